/*
 * Base fragment that inflates the subclass layout, binds its views, makes the status bar
 * transparent and, from API 21, paints the navigation bar black. It creates the presenter (index
 * 0) and model (index 1) through CreateUtil.getT and attaches them. initView runs in
 * onViewCreated, and onDestroy unbinds the views and detaches the presenter.
 */
package com.zalderio.boss.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.boss.util.CreateUtil;
import com.zalderio.boss.util.StatusBarUtils;

public abstract class BaseMVPFragment<P extends BasePresenter, M extends BaseModel> extends TransitionFragment {
    public P mPresenter;
    public M mModel;
    private Unbinder mUnbinder;
    private View parent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated against the container with attachToRoot false. This applies the
        // container's layout params, while the fragment manager does the actual adding of the
        // view.
        parent=inflater.inflate(getContentView(),container,false);
        mUnbinder=ButterKnife.bind(this,parent);
        StatusBarUtils.setTransparent(getActivity());
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setNavigationBarColor(0xFF000000);
        }
        mPresenter=CreateUtil.getT(this,0);
        mModel=CreateUtil.getT(this,1);
        mPresenter.attachModelView(mModel,this);
        return parent;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after onCreateView has returned, so the bound views and the presenter are
        // ready when it runs.
        initView();
    }

    @LayoutRes
    protected abstract int getContentView();
    protected abstract void initView();

    /**
     * Returns the inflated root view. It is null before onCreateView.
     */
    public View getParentView(){
        return parent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        mUnbinder=null;
        mPresenter.onDettach();
    }
}
