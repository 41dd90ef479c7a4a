/*
 * Binds the activity's @BindView fields for Butter Knife. The constructor looks up each id in the
 * given root view (the window's decor view by default), casts the view to the field's type and
 * stores it in the activity. unbind sets those fields back to null and drops the activity
 * reference.
 */
package com.zalderio.boss.activity.home.Report.salesanalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.MyListView;

public class CommodityErrorAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private CommodityErrorAnalysisActivity target;

  @UiThread
  public CommodityErrorAnalysisActivity_ViewBinding(CommodityErrorAnalysisActivity target) {
    // With only an activity, the whole window content is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityErrorAnalysisActivity_ViewBinding(CommodityErrorAnalysisActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has the wrong type, naming the
    // field from the description string.
    target.rl_error_filter = Utils.findRequiredViewAsType(source, R.id.rl_error_filter, "field 'rl_error_filter'", RelativeLayout.class);
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", CustomActionBarView.class);
    target.hometime_filter = Utils.findRequiredViewAsType(source, R.id.hometime_filter, "field 'hometime_filter'", HomeTimeFilter.class);
    target.ll_error_low = Utils.findRequiredViewAsType(source, R.id.ll_error_low, "field 'll_error_low'", LinearLayout.class);
    target.list_RefundGiftGeneralize = Utils.findRequiredViewAsType(source, R.id.list_RefundGiftGeneralize, "field 'list_RefundGiftGeneralize'", MyListView.class);
    target.list_RefundReason = Utils.findRequiredViewAsType(source, R.id.list_RefundReason, "field 'list_RefundReason'", MyListView.class);
    target.list_GiftReason = Utils.findRequiredViewAsType(source, R.id.list_GiftReason, "field 'list_GiftReason'", MyListView.class);
    target.list_RemarkInfo = Utils.findRequiredViewAsType(source, R.id.list_RemarkInfo, "field 'list_RemarkInfo'", MyListView.class);
    target.rl_RefundGiftGeneralize = Utils.findRequiredViewAsType(source, R.id.rl_RefundGiftGeneralize, "field 'rl_RefundGiftGeneralize'", RelativeLayout.class);
    target.rl_RefundReason = Utils.findRequiredViewAsType(source, R.id.rl_RefundReason, "field 'rl_RefundReason'", RelativeLayout.class);
    target.rl_GiftReason = Utils.findRequiredViewAsType(source, R.id.rl_GiftReason, "field 'rl_GiftReason'", RelativeLayout.class);
    target.rl_RemarkInfo = Utils.findRequiredViewAsType(source, R.id.rl_RemarkInfo, "field 'rl_RemarkInfo'", RelativeLayout.class);
    target.rl_nothing_info = Utils.findRequiredViewAsType(source, R.id.rl_nothing_info, "field 'rl_nothing_info'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityErrorAnalysisActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so views are not held after
    // unbinding.
    target.rl_error_filter = null;
    target.action_bar = null;
    target.hometime_filter = null;
    target.ll_error_low = null;
    target.list_RefundGiftGeneralize = null;
    target.list_RefundReason = null;
    target.list_GiftReason = null;
    target.list_RemarkInfo = null;
    target.rl_RefundGiftGeneralize = null;
    target.rl_RefundReason = null;
    target.rl_GiftReason = null;
    target.rl_RemarkInfo = null;
    target.rl_nothing_info = null;
  }
}
