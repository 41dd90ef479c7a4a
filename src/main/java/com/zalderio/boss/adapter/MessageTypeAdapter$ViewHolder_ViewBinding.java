/*
 * Sets a MessageTypeAdapter row holder's two view fields from its row view and nulls them in
 * unbind. The holder is bound when it is created, so the same views serve every later bind of that
 * recycled row. Unbind throws if called twice.
 */
package com.zalderio.boss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

/**
 * Binds the type name and check mark fields to views that must exist in the item layout.
 */
public class MessageTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageTypeAdapter.ViewHolder target;

  @UiThread
  public MessageTypeAdapter$ViewHolder_ViewBinding(MessageTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view there is not a TextView.
    target.tv_message_type = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tv_message_type'", TextView.class);
    target.iv_show_checked_type = Utils.findRequiredViewAsType(source, R.id.iv_show_checked_type, "field 'iv_show_checked_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_type = null;
    target.iv_show_checked_type = null;
  }
}
