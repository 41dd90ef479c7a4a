/*
 * Butter Knife view binding for GoodsDetailsAdapter.ViewHolder. The constructor finds four views
 * in source by id, assigns them to the holder's fields, and fails with an exception naming the
 * field when a view is missing or has the wrong type. unbind clears the target and nulls those
 * fields; it may run only once per binding.
 */
package com.zalderio.boss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class GoodsDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailsAdapter.ViewHolder target;

  @UiThread
  public GoodsDetailsAdapter$ViewHolder_ViewBinding(GoodsDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goods_name = Utils.findRequiredViewAsType(source, R.id.tv_message_goods_name, "field 'goods_name'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.tv_message_goods_num, "field 'goods_num'", TextView.class);
    target.goods_sum = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'goods_sum'", TextView.class);
    target.rl_padding = Utils.findRequiredViewAsType(source, R.id.rl_goods_content, "field 'rl_padding'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_name = null;
    target.goods_num = null;
    target.goods_sum = null;
    target.rl_padding = null;
  }
}
