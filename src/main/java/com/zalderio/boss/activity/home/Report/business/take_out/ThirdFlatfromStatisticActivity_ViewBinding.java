/*
 * Connects the five annotated view fields of the third-party statistics activity to views in its
 * layout, and clears them again, as a ButterKnife Unbinder. Only the two panel layouts are bound
 * here; the activity finds the charts, grids and titles inside them itself. Each lookup throws if
 * its id is missing or the view has the wrong type.
 */
package com.zalderio.boss.activity.home.Report.business.take_out;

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

public class ThirdFlatfromStatisticActivity_ViewBinding implements Unbinder {
  private ThirdFlatfromStatisticActivity target;

  @UiThread
  public ThirdFlatfromStatisticActivity_ViewBinding(ThirdFlatfromStatisticActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdFlatfromStatisticActivity_ViewBinding(ThirdFlatfromStatisticActivity target,
      View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mLlDateTag = Utils.findRequiredViewAsType(source, R.id.ll_date_tag, "field 'mLlDateTag'", LinearLayout.class);
    target.mHomeTimeFiler = Utils.findRequiredViewAsType(source, R.id.homeTimeFiler, "field 'mHomeTimeFiler'", HomeTimeFilter.class);
    target.mOrderAmountStatistic = Utils.findRequiredViewAsType(source, R.id.orderAmountStatistic, "field 'mOrderAmountStatistic'", RelativeLayout.class);
    target.mOrderCountStatistic = Utils.findRequiredViewAsType(source, R.id.orderCountStatistic, "field 'mOrderCountStatistic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFlatfromStatisticActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity gives a NullPointerException.
    target.mActionBar = null;
    target.mLlDateTag = null;
    target.mHomeTimeFiler = null;
    target.mOrderAmountStatistic = null;
    target.mOrderCountStatistic = null;
  }
}
