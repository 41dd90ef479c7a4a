package com.zalderio.boss.base;

import java.lang.ref.WeakReference;

/**
 * Presenter base: holds the model and a weak reference to the view it was attached to.
 */
public abstract class BasePresenter<M, V> {
    protected M mModel;
    /**
     * Weak, so a presenter that outlives its view does not keep the view alive; getView then
     * returns null.
     */
    private WeakReference<V> mView;

    public void attachModelView(M model, V view) {
        mModel = model;
        mView = new WeakReference<>(view);
    }

    public V getView() {
        return mView == null ? null : mView.get();
    }

    public void onDettach() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }
}
