/*
 * Binds the four TextViews of an abnormal-details row to the holder's fields by view id and sets
 * them back to null on unbind. The binding keeps its holder until unbind, which can succeed only
 * once.
 */
package com.zalderio.boss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class AbnormalDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AbnormalDetailsAdapter.ViewHolder target;

  @UiThread
  public AbnormalDetailsAdapter$ViewHolder_ViewBinding(AbnormalDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name is used in that error message.
    target.tv_goods_name_remark = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_remark, "field 'tv_goods_name_remark'", TextView.class);
    target.tv_message_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_message_shop_name, "field 'tv_message_shop_name'", TextView.class);
    target.tv_message_shop_number = Utils.findRequiredViewAsType(source, R.id.tv_message_shop_number, "field 'tv_message_shop_number'", TextView.class);
    target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_name_remark = null;
    target.tv_message_shop_name = null;
    target.tv_message_shop_number = null;
    target.tv_goods_amount = null;
  }
}
