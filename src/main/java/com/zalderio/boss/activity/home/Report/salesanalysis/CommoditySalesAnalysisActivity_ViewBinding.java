/*
 * Connects the views of CommoditySalesAnalysisActivity to its fields through ButterKnife's Utils
 * lookups and releases them again in unbind. The one-argument constructor searches from the
 * activity window's decor view, so the content view must already be set. unbind may run only once
 * per binding, because it clears the target and a second call throws.
 */
package com.zalderio.boss.activity.home.Report.salesanalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LoadListView;

public class CommoditySalesAnalysisActivity_ViewBinding implements Unbinder {
  private CommoditySalesAnalysisActivity target;

  @UiThread
  public CommoditySalesAnalysisActivity_ViewBinding(CommoditySalesAnalysisActivity target) {
    // The decor view contains everything set with setContentView, so every id below can be found
    // from it; run before the layout is inflated, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommoditySalesAnalysisActivity_ViewBinding(CommoditySalesAnalysisActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with a message naming the quoted field when the id is absent from
    // the layout or the view is not of the given class.
    target.customActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'customActionBarView'", CustomActionBarView.class);
    target.homeTimeFilter = Utils.findRequiredViewAsType(source, R.id.hometime_filter, "field 'homeTimeFilter'", HomeTimeFilter.class);
    // The class passed here must match both the field's declared type and the inflated view,
    // whatever the id's prefix suggests.
    target.rl_commodityanalysis_parent = Utils.findRequiredViewAsType(source, R.id.rl_commodityanalysis_parent, "field 'rl_commodityanalysis_parent'", LinearLayout.class);
    target.loadListView = Utils.findRequiredViewAsType(source, R.id.salesvolumeAnalysis_list, "field 'loadListView'", LoadListView.class);
    target.rl_sortby_sales_volume = Utils.findRequiredViewAsType(source, R.id.rl_sortby_sales_volume, "field 'rl_sortby_sales_volume'", RelativeLayout.class);
    target.ll_Sales_Amount = Utils.findRequiredViewAsType(source, R.id.ll_Sales_Amount, "field 'll_Sales_Amount'", LinearLayout.class);
    target.tv_sortby_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sortby_sales_volume, "field 'tv_sortby_sales_volume'", TextView.class);
    target.tv_Sales_Amount = Utils.findRequiredViewAsType(source, R.id.tv_Sales_Amount, "field 'tv_Sales_Amount'", TextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySalesAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call stop at the check above
    // instead of touching the activity again.
    this.target = null;

    // Dropping every view reference lets the activity stop holding the old view tree.
    target.customActionBarView = null;
    target.homeTimeFilter = null;
    target.rl_commodityanalysis_parent = null;
    target.loadListView = null;
    target.rl_sortby_sales_volume = null;
    target.ll_Sales_Amount = null;
    target.tv_sortby_sales_volume = null;
    target.tv_Sales_Amount = null;
    target.tvBusinessName = null;
  }
}
