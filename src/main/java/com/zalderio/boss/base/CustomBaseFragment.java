package com.zalderio.boss.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.boss.util.StatusBarUtils;

/**
 * Fragment base without a presenter: inflates the layout, binds its views and runs initView once
 * the view exists.
 */
public abstract class CustomBaseFragment extends TransitionFragment {
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh view is inflated and bound on every onCreateView, unlike BaseFragment, which
        // reuses its root.
        View parent = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, parent);
        // Runs on every view creation and acts on the hosting activity's window.
        StatusBarUtils.setTransparent(getActivity());
        return parent;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after onCreateView, so the bound views already exist.
        initView();
    }

    @LayoutRes
    protected abstract int getContentView();

    protected abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mUnbinder is set only in onCreateView; unbind clears the bound fields.
        mUnbinder.unbind();
        mUnbinder = null;
    }
}
