/*
 * Butter Knife view binding for AddEntityCardActivity. The constructor looks up eleven views by id
 * under a root view and writes them into the activity's fields, and unbind sets those fields back
 * to null. The single-argument constructor uses the window's decor view as the root, so it must
 * run after the activity's layout has been set.
 */
package com.zalderio.boss.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AddEntityCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the binding as cleared.
   */
  private AddEntityCardActivity target;

  @UiThread
  public AddEntityCardActivity_ViewBinding(AddEntityCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEntityCardActivity_ViewBinding(AddEntityCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has this id or the view has another type. The
    // quoted field name goes into that error message, so the layout ids and the field types must
    // match.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.memberCardIdEt = Utils.findRequiredViewAsType(source, R.id.et_member_card_id, "field 'memberCardIdEt'", EditText.class);
    target.memberCardLevelLl = Utils.findRequiredViewAsType(source, R.id.ll_member_card_level, "field 'memberCardLevelLl'", LinearLayout.class);
    target.memberCardLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_member_card_level, "field 'memberCardLevelTv'", TextView.class);
    target.memberInfoLl = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'memberInfoLl'", LinearLayout.class);
    target.registerStoreLl = Utils.findRequiredViewAsType(source, R.id.ll_register_store, "field 'registerStoreLl'", LinearLayout.class);
    target.selectStoreTv = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'selectStoreTv'", TextView.class);
    target.mAddEntityCardActivity = Utils.findRequiredViewAsType(source, R.id.addEntityCardActivity, "field 'mAddEntityCardActivity'", LinearLayout.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mScrollAddMemberCard = Utils.findRequiredViewAsType(source, R.id.scv_add_member_card, "field 'mScrollAddMemberCard'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEntityCardActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.tvSure = null;
    target.actionBarView = null;
    target.memberCardIdEt = null;
    target.memberCardLevelLl = null;
    target.memberCardLevelTv = null;
    target.memberInfoLl = null;
    target.registerStoreLl = null;
    target.selectStoreTv = null;
    target.mAddEntityCardActivity = null;
    target.mLlParent = null;
    target.mScrollAddMemberCard = null;
  }
}
