/*
 * Binds five views from the activity's layout to its fields, and later clears them. A constructor
 * looks up each view by id under a root view. The lookup fails if a view is missing or has the
 * wrong type. unbind nulls the fields and may run only once per binding.
 */
package com.zalderio.boss.activity.home.Report.business.rapid_pay;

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

public class RapidPayManageRatioActivity_ViewBinding implements Unbinder {
  private RapidPayManageRatioActivity target;

  @UiThread
  public RapidPayManageRatioActivity_ViewBinding(RapidPayManageRatioActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RapidPayManageRatioActivity_ViewBinding(RapidPayManageRatioActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class; the quoted field name goes
    // into that error message.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mHomeTimeFiler = Utils.findRequiredViewAsType(source, R.id.homeTimeFiler, "field 'mHomeTimeFiler'", HomeTimeFilter.class);
    target.mBusinessAnalyzeContent = Utils.findRequiredViewAsType(source, R.id.rapid_business_analyze, "field 'mBusinessAnalyzeContent'", RelativeLayout.class);
    target.mOperateAnalyzeContent = Utils.findRequiredViewAsType(source, R.id.rapid_operate_analyze, "field 'mOperateAnalyzeContent'", RelativeLayout.class);
    target.mLlDateTag = Utils.findRequiredViewAsType(source, R.id.ll_date_tag, "field 'mLlDateTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RapidPayManageRatioActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references means the activity no longer holds its views after teardown.
    target.mActionBar = null;
    target.mHomeTimeFiler = null;
    target.mBusinessAnalyzeContent = null;
    target.mOperateAnalyzeContent = null;
    target.mLlDateTag = null;
  }
}
