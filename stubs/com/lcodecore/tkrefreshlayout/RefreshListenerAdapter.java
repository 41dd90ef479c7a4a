// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a small working replacement.
package com.lcodecore.tkrefreshlayout;

/** Refresh callbacks of a {@link TwinklingRefreshLayout}; override the ones needed. */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onFinishRefresh() {
    }
}
