/*
 * Binds EventCouponStatisticsFragment's list and empty-state view by id and clears both on unbind;
 * the header TextViews are not handled here because the fragment finds them itself.
 */
package com.zalderio.boss.fragment.cashier_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class EventCouponStatisticsFragment_ViewBinding implements Unbinder {
  private EventCouponStatisticsFragment target;

  @UiThread
  public EventCouponStatisticsFragment_ViewBinding(EventCouponStatisticsFragment target,
      View source) {
    this.target = target;

    target.lv_favorable = Utils.findRequiredViewAsType(source, R.id.lv_favorable, "field 'lv_favorable'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", TextView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventCouponStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_favorable = null;
    target.iv_empty = null;
  }
}
