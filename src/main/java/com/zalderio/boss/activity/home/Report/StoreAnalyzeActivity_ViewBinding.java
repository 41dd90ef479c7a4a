/*
 * Fills each view field of a StoreAnalyzeActivity with the view of the matching id under a root
 * view, and clears those fields again in unbind. The one-argument constructor takes the window's
 * decor view as the root, so it can only run after the activity's content view is set. Each lookup
 * throws if the view is missing or has a different type, and the quoted field description appears
 * in that error. unbind needs the target still set and nulls it first, so a second call throws
 * instead of clearing twice.
 */
package com.zalderio.boss.activity.home.Report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.BrokenMarkViewTwoLine;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.MemberRatioLineChart;
import com.zalderio.boss.customview.MyListView;

public class StoreAnalyzeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is what marks
   * this binding as already cleared.
   */
  private StoreAnalyzeActivity target;

  @UiThread
  public StoreAnalyzeActivity_ViewBinding(StoreAnalyzeActivity target) {
    // The decor view is the top of the window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAnalyzeActivity_ViewBinding(StoreAnalyzeActivity target, View source) {
    this.target = target;

    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", CustomActionBarView.class);
    target.hmvChooseTypeDate = Utils.findRequiredViewAsType(source, R.id.hmv_chooseTypeDate, "field 'hmvChooseTypeDate'", HomeTimeFilter.class);
    target.activityStoreAnalyze = Utils.findRequiredViewAsType(source, R.id.activity_store_analyze, "field 'activityStoreAnalyze'", LinearLayout.class);
    target.lineChartAnalyzeStoreValue = Utils.findRequiredViewAsType(source, R.id.lineChartAnalyzeStoreValue, "field 'lineChartAnalyzeStoreValue'", MemberRatioLineChart.class);
    target.bmvTwoLineAnalyzeStoreValue = Utils.findRequiredViewAsType(source, R.id.bmv_twoline_AnalyzeStoreValue, "field 'bmvTwoLineAnalyzeStoreValue'", BrokenMarkViewTwoLine.class);
    target.rlMemberRatio = Utils.findRequiredViewAsType(source, R.id.rl_member_ratio, "field 'rlMemberRatio'", RelativeLayout.class);
    // The field named rlPaywayAnalyze is filled from the mylistview_storevalue_payview id as a
    // MyListView. The field name and the id do not match here, so a rename on either side must
    // keep this line in step.
    target.rlPaywayAnalyze = Utils.findRequiredViewAsType(source, R.id.mylistview_storevalue_payview, "field 'rlPaywayAnalyze'", MyListView.class);
    target.rg_Analyze = Utils.findRequiredViewAsType(source, R.id.rg_Analyze, "field 'rg_Analyze'", RadioGroup.class);
    // This field and the next have ll prefixes but are typed as RadioButton. If the layout puts
    // another widget type under these ids, the lookup throws.
    target.llAnalyzeAmount = Utils.findRequiredViewAsType(source, R.id.ll_Analyze_amount, "field 'llAnalyzeAmount'", RadioButton.class);
    target.llAnalyzeSingleNumber = Utils.findRequiredViewAsType(source, R.id.ll_Analyze_single_number, "field 'llAnalyzeSingleNumber'", RadioButton.class);
    target.mTvStoreValueAmount = Utils.findRequiredViewAsType(source, R.id.tv_storevalueAmount, "field 'mTvStoreValueAmount'", TextView.class);
    target.mTvStoreValueConsume = Utils.findRequiredViewAsType(source, R.id.tv_storevalueConsume, "field 'mTvStoreValueConsume'", TextView.class);
    target.mTvErrorConsume = Utils.findRequiredViewAsType(source, R.id.tv_error_consume, "field 'mTvErrorConsume'", TextView.class);
    target.mTvErrorConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_error_consumeNumber, "field 'mTvErrorConsumeNum'", TextView.class);
    target.mTvErrorRevert = Utils.findRequiredViewAsType(source, R.id.tv_error_revert, "field 'mTvErrorRevert'", TextView.class);
    target.mTvErrorRevertNum = Utils.findRequiredViewAsType(source, R.id.tv_error_revertNumber, "field 'mTvErrorRevertNum'", TextView.class);
    target.mTvStoreValue = Utils.findRequiredViewAsType(source, R.id.tv_storevalue, "field 'mTvStoreValue'", TextView.class);
    target.mTvStoreValueNum = Utils.findRequiredViewAsType(source, R.id.tv_storevalueNumber, "field 'mTvStoreValueNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAnalyzeActivity target = this.target;
    // A binding can be cleared only once. Reading the target into a local before nulling it lets
    // the lines below still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after teardown. No
    // listeners were set by this binding, so none are removed.
    target.action_bar = null;
    target.hmvChooseTypeDate = null;
    target.activityStoreAnalyze = null;
    target.lineChartAnalyzeStoreValue = null;
    target.bmvTwoLineAnalyzeStoreValue = null;
    target.rlMemberRatio = null;
    target.rlPaywayAnalyze = null;
    target.rg_Analyze = null;
    target.llAnalyzeAmount = null;
    target.llAnalyzeSingleNumber = null;
    target.mTvStoreValueAmount = null;
    target.mTvStoreValueConsume = null;
    target.mTvErrorConsume = null;
    target.mTvErrorConsumeNum = null;
    target.mTvErrorRevert = null;
    target.mTvErrorRevertNum = null;
    target.mTvStoreValue = null;
    target.mTvStoreValueNum = null;
  }
}
