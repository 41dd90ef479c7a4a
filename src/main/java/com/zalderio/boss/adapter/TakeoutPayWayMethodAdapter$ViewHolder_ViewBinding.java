/*
 * Connects the four views of a TakeoutPayWayMethodAdapter.ViewHolder to their layout ids when the
 * holder is built and releases them on unbind. The constructor must run before unbind, and unbind
 * may be called only once per binding object.
 */
package com.zalderio.boss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class TakeoutPayWayMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TakeoutPayWayMethodAdapter.ViewHolder target;

  @UiThread
  public TakeoutPayWayMethodAdapter$ViewHolder_ViewBinding(TakeoutPayWayMethodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails when the holder is created rather than later as a null field.
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
    target.tv_discount_amount_count = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count, "field 'tv_discount_amount_count'", TextView.class);
    target.tv_discount_amount_count_percent = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_count_percent, "field 'tv_discount_amount_count_percent'", TextView.class);
    target.prb_payWay = Utils.findRequiredViewAsType(source, R.id.prb_payWay, "field 'prb_payWay'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutPayWayMethodAdapter.ViewHolder target = this.target;
    // A second unbind sees target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the views referenced after release.
    target.tv_discount_amount = null;
    target.tv_discount_amount_count = null;
    target.tv_discount_amount_count_percent = null;
    target.prb_payWay = null;
  }
}
