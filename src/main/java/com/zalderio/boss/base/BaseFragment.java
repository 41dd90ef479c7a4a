package com.zalderio.boss.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment without a presenter for the pages of a ViewPager: initView runs once, only after its
 * activity is created and the page is visible to the user.
 */
public abstract class BaseFragment extends TransitionFragment {
    /**
     * Set in onActivityCreated; until then initView is held back even if the page is already
     * marked visible.
     */
    private boolean isPrepared;
    private boolean isFirst = true;
    public Context mContext;
    private View mRootView;
    private Unbinder mUnbinder;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before or after onActivityCreated; lazyLoad waits until both have
        // happened. A fragment outside a pager keeps the default hint, visible.
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity, taken once in onCreate; it is never cleared afterwards.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept and reused if the view is created again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getResId(), container, false);
        }
        // Binding runs on every onCreateView, also when mRootView is reused, so the fields refer
        // to the tree returned here.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // isFirst makes initView run only once, even if visibility toggles afterwards.
        if (!isPrepared || !getUserVisibleHint() || !isFirst) {
            return;
        }
        initView();
        // isFirst is cleared only after initView returns; if initView throws, it stays true and
        // the next lazyLoad call tries again.
        isFirst = false;
    }

    protected abstract int getResId();

    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        mUnbinder = null;
    }
}
