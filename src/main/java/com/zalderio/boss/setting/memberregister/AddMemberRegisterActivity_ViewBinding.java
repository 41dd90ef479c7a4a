/*
 * Binds the twenty view fields of AddMemberRegisterActivity to views in its layout and releases
 * them again. Each field is found by its id under a root view and cast to the field's declared
 * type: containers as LinearLayout, labels as TextView, inputs as EditText, the confirm control as
 * Button, the outer root as RelativeLayout and the action bar as CustomActionBarView. The
 * constructor must run before the activity reads any of these fields. After unbind, every one of
 * them is null.
 */
package com.zalderio.boss.setting.memberregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AddMemberRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity only until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private AddMemberRegisterActivity target;

  @UiThread
  public AddMemberRegisterActivity_ViewBinding(AddMemberRegisterActivity target) {
    // Looks the views up under the window's decor view, so the content layout has to be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberRegisterActivity_ViewBinding(AddMemberRegisterActivity target, View source) {
    // The target is saved before lookups begin, so unbind can later clear the same activity's
    // fields.
    this.target = target;

    // Each lookup fails when its id is missing from the layout or the view has a different type.
    // The quoted field name shows which binding failed.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.llMemberMessageRequired = Utils.findRequiredViewAsType(source, R.id.ll_member_register_message_required, "field 'llMemberMessageRequired'", LinearLayout.class);
    target.llMemberMessageType = Utils.findRequiredViewAsType(source, R.id.ll_add_member_register_message_type, "field 'llMemberMessageType'", LinearLayout.class);
    target.llMemberCanEdit = Utils.findRequiredViewAsType(source, R.id.ll_member_can_edit, "field 'llMemberCanEdit'", LinearLayout.class);
    target.btnMemberRegisterSure = Utils.findRequiredViewAsType(source, R.id.btn_member_register_sure, "field 'btnMemberRegisterSure'", Button.class);
    target.tvRegisterMessageType = Utils.findRequiredViewAsType(source, R.id.tv_register_message_type, "field 'tvRegisterMessageType'", TextView.class);
    target.tvMemberRegisterIsRequired = Utils.findRequiredViewAsType(source, R.id.tv_member_register_is_required, "field 'tvMemberRegisterIsRequired'", TextView.class);
    target.tvMemberMessageCanEdit = Utils.findRequiredViewAsType(source, R.id.tv_message_can_edit, "field 'tvMemberMessageCanEdit'", TextView.class);
    target.llUserDefinedContent = Utils.findRequiredViewAsType(source, R.id.ll_user_defined_content, "field 'llUserDefinedContent'", LinearLayout.class);
    target.llFieldNameType = Utils.findRequiredViewAsType(source, R.id.ll_field_name_type, "field 'llFieldNameType'", LinearLayout.class);
    target.llShowNameMessage = Utils.findRequiredViewAsType(source, R.id.ll_show_name_message, "field 'llShowNameMessage'", LinearLayout.class);
    target.tvMessageRegisterFieldType = Utils.findRequiredViewAsType(source, R.id.tv_message_register_field_type, "field 'tvMessageRegisterFieldType'", TextView.class);
    target.llRadioFillView = Utils.findRequiredViewAsType(source, R.id.ll_radio_view, "field 'llRadioFillView'", LinearLayout.class);
    target.llSelectOptionContent = Utils.findRequiredViewAsType(source, R.id.ll_select_option_content, "field 'llSelectOptionContent'", LinearLayout.class);
    target.llAddSingleSelect = Utils.findRequiredViewAsType(source, R.id.ll_add_single_select, "field 'llAddSingleSelect'", LinearLayout.class);
    // The show-name field and the two single-option fields are the only EditText inputs bound
    // here, and they are read directly from the activity's fields.
    target.etnShowName = Utils.findRequiredViewAsType(source, R.id.etn_show_name, "field 'etnShowName'", EditText.class);
    target.etnSingleOptionOne = Utils.findRequiredViewAsType(source, R.id.etn_single_option_one, "field 'etnSingleOptionOne'", EditText.class);
    target.etnSingleOptionTwo = Utils.findRequiredViewAsType(source, R.id.etn_single_option_two, "field 'etnSingleOptionTwo'", EditText.class);
    target.mLlMessage = Utils.findRequiredViewAsType(source, R.id.ll_message_content, "field 'mLlMessage'", LinearLayout.class);
    // The outer RelativeLayout is bound as well, so the activity can reach the screen's root
    // container.
    target.mAddMemberRegister = Utils.findRequiredViewAsType(source, R.id.activity_add_member_register, "field 'mAddMemberRegister'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberRegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is released even if
    // a later step fails.
    this.target = null;

    // Every field bound in the constructor is set to null here, which stops the activity from
    // holding views after teardown. Any field added to the constructor needs a matching line here.
    target.actionBarView = null;
    target.llMemberMessageRequired = null;
    target.llMemberMessageType = null;
    target.llMemberCanEdit = null;
    target.btnMemberRegisterSure = null;
    target.tvRegisterMessageType = null;
    target.tvMemberRegisterIsRequired = null;
    target.tvMemberMessageCanEdit = null;
    target.llUserDefinedContent = null;
    target.llFieldNameType = null;
    target.llShowNameMessage = null;
    target.tvMessageRegisterFieldType = null;
    target.llRadioFillView = null;
    target.llSelectOptionContent = null;
    target.llAddSingleSelect = null;
    target.etnShowName = null;
    target.etnSingleOptionOne = null;
    target.etnSingleOptionTwo = null;
    target.mLlMessage = null;
    target.mAddMemberRegister = null;
  }
}
