/*
 * Finds the two text views of a member key/value row inside the given row view, stores them on the
 * holder, and sets them back to null on unbind. The constructor binds and unbind releases, and
 * unbind can succeed only once.
 */
package com.zalderio.boss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class MemberBaseMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberBaseMsgAdapter.ViewHolder target;

  @UiThread
  public MemberBaseMsgAdapter$ViewHolder_ViewBinding(MemberBaseMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row view or the view has the
    // wrong type, so a bad layout fails when the holder is built.
    target.tv_member_key = Utils.findRequiredViewAsType(source, R.id.tv_member_key, "field 'tv_member_key'", TextView.class);
    target.tv_member_value = Utils.findRequiredViewAsType(source, R.id.tv_member_value, "field 'tv_member_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBaseMsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.tv_member_key = null;
    target.tv_member_value = null;
  }
}
