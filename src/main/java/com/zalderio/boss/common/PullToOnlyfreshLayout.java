package com.zalderio.boss.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link PullToRefreshLayout} that only refreshes: pulling up does nothing, and the listener hears
 * only of refreshes.
 */
public class PullToOnlyfreshLayout extends PullToRefreshLayout {

    public PullToOnlyfreshLayout(Context context) {
        this(context, null);
    }

    public PullToOnlyfreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToOnlyfreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor every other constructor reaches, so pulling up is off however the
        // view is created.
        setLoadMoreEnabled(false);
    }

    /**
     * Overloads the base setter rather than overriding it: a listener passed to the base method is
     * not wrapped and hears load-more too. listener must not be null, since it is called on each
     * refresh.
     */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                listener.onOnlyRefresh(PullToOnlyfreshLayout.this);
            }

            // Empty because load-more is switched off.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
    }

    /**
     * Ends a refresh: shows the result, then hides the header.
     *
     * @param refreshResult {@link #SUCCEED} or {@link #FAIL}
     */
    public void refreshOnlyFinish(int refreshResult) {
        refreshFinish(refreshResult);
    }

    public interface OnRefreshListener {
        /** Pulled down and released past the header: reload, then call refreshOnlyFinish. */
        void onOnlyRefresh(PullToOnlyfreshLayout pullToOnlyfreshLayout);
    }
}
