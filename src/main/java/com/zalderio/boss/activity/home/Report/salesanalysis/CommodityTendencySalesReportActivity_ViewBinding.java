/*
 * Connects the sales-tendency report activity's fields to the views of its layout, and later
 * disconnects them. A constructor looks up each required view by resource id under a root view and
 * stores it on the activity. unbind then clears the activity reference and sets every bound field
 * to null. Binding must come before unbind, and unbind may run only once for each binding object.
 */
package com.zalderio.boss.activity.home.Report.salesanalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.BrokenMarkViewOneLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.customview.SimpleSearchView;

public class CommodityTendencySalesReportActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private CommodityTendencySalesReportActivity target;

    @UiThread
    public CommodityTendencySalesReportActivity_ViewBinding(CommodityTendencySalesReportActivity target) {
        // Binds against the window's decor view, so each id is searched across the whole activity
        // window. The content layout must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityTendencySalesReportActivity_ViewBinding(CommodityTendencySalesReportActivity target, View source) {
        this.target = target;

        // Each lookup finds the view with the given id under source and casts it to the given
        // class. ButterKnife throws when the id is absent or the type does not match, and it uses
        // the quoted field name in that error message.
        target.customActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'customActionBarView'", CustomActionBarView.class);
        target.lc_CommodityVolumeLineChartSecond = Utils.findRequiredViewAsType(source, R.id.lc_CommodityVolumeLineChartSecond, "field 'lc_CommodityVolumeLineChartSecond'", LineChartSecond.class);
        target.bmv_CommodityVolumeMark = Utils.findRequiredViewAsType(source, R.id.bmv_CommodityVolumeMark, "field 'bmv_CommodityVolumeMark'", BrokenMarkViewOneLine.class);
        target.homeTimeFilter = Utils.findRequiredViewAsType(source, R.id.hometime_filter, "field 'homeTimeFilter'", HomeTimeFilter.class);
        target.ll_commoditytendencyreport = Utils.findRequiredViewAsType(source, R.id.ll_commoditytendencyreport, "field 'll_commoditytendencyreport'", LinearLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.commodity_tendency_searchview, "field 'searchView'", SimpleSearchView.class);
        // This field is bound as a LinearLayout, so the layout element with this id must be a
        // LinearLayout for the cast to succeed.
        target.rl_SalesVolumeReport = Utils.findRequiredViewAsType(source, R.id.rl_SalesVolumeReport, "field 'rl_SalesVolumeReport'", LinearLayout.class);
        target.rl_CommodityChartTendency = Utils.findRequiredViewAsType(source, R.id.rl_CommodityChartTendency, "field 'rl_CommodityChartTendency'", RelativeLayout.class);
        target.tv_CommodityVolume = Utils.findRequiredViewAsType(source, R.id.tv_CommodityVolume, "field 'tv_CommodityVolume'", TextView.class);
        target.tv_CommodityAmount = Utils.findRequiredViewAsType(source, R.id.tv_CommodityAmount, "field 'tv_CommodityAmount'", TextView.class);
        target.tv_commodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodityName, "field 'tv_commodityName'", TextView.class);
        target.rc_KeyWordsCommodity = Utils.findRequiredViewAsType(source, R.id.rc_KeyWordsCommodity, "field 'rc_KeyWordsCommodity'", RecyclerView.class);
        target.rl_ShowKeyWordsCommodity = Utils.findRequiredViewAsType(source, R.id.rl_ShowKeyWordsCommodity, "field 'rl_ShowKeyWordsCommodity'", RelativeLayout.class);
        target.rl_ShowCommodityTendency = Utils.findRequiredViewAsType(source, R.id.rl_ShowCommodityTendency, "field 'rl_ShowCommodityTendency'", RelativeLayout.class);
        target.rl_search_no_data = Utils.findRequiredViewAsType(source, R.id.rl_search_no_data, "field 'rl_search_no_data'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityTendencySalesReportActivity target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, and the local copy is used to null the fields below.
        this.target = null;

        // Nulling each field releases the activity's references to these views, and any later use
        // of a field fails with a NullPointerException.
        target.customActionBarView = null;
        target.lc_CommodityVolumeLineChartSecond = null;
        target.bmv_CommodityVolumeMark = null;
        target.homeTimeFilter = null;
        target.ll_commoditytendencyreport = null;
        target.searchView = null;
        target.rl_SalesVolumeReport = null;
        target.rl_CommodityChartTendency = null;
        target.tv_CommodityVolume = null;
        target.tv_CommodityAmount = null;
        target.tv_commodityName = null;
        target.rc_KeyWordsCommodity = null;
        target.rl_ShowKeyWordsCommodity = null;
        target.rl_ShowCommodityTendency = null;
        target.rl_search_no_data = null;
    }
}
