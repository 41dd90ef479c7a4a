/*
 * ButterKnife binding for the payout ratio fragment. The constructor assigns the pie chart, both
 * recycler views and the scroll view from the inflated layout. unbind clears those references so
 * the fragment no longer points at them.
 */
package com.zalderio.boss.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.PieChartSecond;

public class PayoutRatioFragment_ViewBinding implements Unbinder {
  private PayoutRatioFragment target;

  @UiThread
  public PayoutRatioFragment_ViewBinding(PayoutRatioFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or is a different view type, so
    // layout edits must keep these ids and classes.
    target.mPieChartSecond = Utils.findRequiredViewAsType(source, R.id.pcs_payoutRatio, "field 'mPieChartSecond'", PieChartSecond.class);
    target.mRcvDiffTypeCharge = Utils.findRequiredViewAsType(source, R.id.rcv_differentTypeCharge, "field 'mRcvDiffTypeCharge'", RecyclerView.class);
    target.mRcvAllKindsOfChangerStatus = Utils.findRequiredViewAsType(source, R.id.rcv_allKindsOfChargeState, "field 'mRcvAllKindsOfChangerStatus'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewPayout, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayoutRatioFragment target = this.target;
    // The binding can be cleared once; calling unbind again throws because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChartSecond = null;
    target.mRcvDiffTypeCharge = null;
    target.mRcvAllKindsOfChangerStatus = null;
    target.mScrollView = null;
  }
}
