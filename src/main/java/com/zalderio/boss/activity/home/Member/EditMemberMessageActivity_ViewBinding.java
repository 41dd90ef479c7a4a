/*
 * Binds seven views of EditMemberMessageActivity to its fields by id when constructed, and clears
 * them on unbind, which may run only once.
 */
package com.zalderio.boss.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class EditMemberMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private EditMemberMessageActivity target;

  @UiThread
  public EditMemberMessageActivity_ViewBinding(EditMemberMessageActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMemberMessageActivity_ViewBinding(EditMemberMessageActivity target, View source) {
    this.target = target;

    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", CustomActionBarView.class);
    // Bound as a TextView, so the view with this id only has to be a TextView or a subclass of it.
    target.et_member_card_number = Utils.findRequiredViewAsType(source, R.id.et_member_card_number, "field 'et_member_card_number'", TextView.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
    target.ll_member_level = Utils.findRequiredViewAsType(source, R.id.ll_member_level, "field 'll_member_level'", LinearLayout.class);
    target.memberModifyInfoLl = Utils.findRequiredViewAsType(source, R.id.memberModifyInfoLl, "field 'memberModifyInfoLl'", LinearLayout.class);
    // Field names do not always match ids: memberStoreLl comes from ll_edit_member_store and
    // selectStoreTv from tv_select_store.
    target.memberStoreLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_member_store, "field 'memberStoreLl'", LinearLayout.class);
    target.selectStoreTv = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'selectStoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMemberMessageActivity target = this.target;
    // Throws on a repeated unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.action_bar = null;
    target.et_member_card_number = null;
    target.tv_member_level = null;
    target.ll_member_level = null;
    target.memberModifyInfoLl = null;
    target.memberStoreLl = null;
    target.selectStoreTv = null;
  }
}
