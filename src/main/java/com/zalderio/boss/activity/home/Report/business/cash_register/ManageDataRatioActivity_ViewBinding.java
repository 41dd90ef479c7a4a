/*
 * Looks up nine views of the activity's layout by resource id and stores each in the matching
 * field of a ManageDataRatioActivity, then clears those fields on unbind. Either constructor does
 * every lookup once, and unbind may then run only once, since the held target reference is the
 * sole record that the binding is still live.
 */
package com.zalderio.boss.activity.home.Report.business.cash_register;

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

public class ManageDataRatioActivity_ViewBinding implements Unbinder {
  private ManageDataRatioActivity target;

  @UiThread
  public ManageDataRatioActivity_ViewBinding(ManageDataRatioActivity target) {
    // The decor view is the search root, so the activity's content layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageDataRatioActivity_ViewBinding(ManageDataRatioActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mViewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'mViewBottom'", LinearLayout.class);
    target.mHTFDateFilter = Utils.findRequiredViewAsType(source, R.id.homeTimeFiler, "field 'mHTFDateFilter'", HomeTimeFilter.class);
    target.mDgtRlBusinessAnalyze = Utils.findRequiredViewAsType(source, R.id.manage_data_ratio_business_analyze, "field 'mDgtRlBusinessAnalyze'", RelativeLayout.class);
    target.mDgtRlOperateAnalyze = Utils.findRequiredViewAsType(source, R.id.manage_data_ratio_operate_analyze, "field 'mDgtRlOperateAnalyze'", RelativeLayout.class);
    target.mDgtRlTableAnalyze = Utils.findRequiredViewAsType(source, R.id.manage_data_ratio_table_location_analyze, "field 'mDgtRlTableAnalyze'", RelativeLayout.class);
    target.mDgtRlAbnormal = Utils.findRequiredViewAsType(source, R.id.manage_data_ratio_abnormal, "field 'mDgtRlAbnormal'", RelativeLayout.class);
    target.mDgtRlBillAnalyze = Utils.findRequiredViewAsType(source, R.id.manage_data_ratio_bill_analyze, "field 'mDgtRlBillAnalyze'", RelativeLayout.class);
    // Taken as a plain View with no class check, so any view type under this id is accepted.
    target.vNeedHide = Utils.findRequiredView(source, R.id.v_need_hide, "field 'vNeedHide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDataRatioActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mViewBottom = null;
    target.mHTFDateFilter = null;
    target.mDgtRlBusinessAnalyze = null;
    target.mDgtRlOperateAnalyze = null;
    target.mDgtRlTableAnalyze = null;
    target.mDgtRlAbnormal = null;
    target.mDgtRlBillAnalyze = null;
    target.vNeedHide = null;
  }
}
