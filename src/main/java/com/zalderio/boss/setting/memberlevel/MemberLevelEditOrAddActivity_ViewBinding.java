/*
 * Connects the activity's @BindView fields to views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument one, which looks up each view id and assigns the result to the matching field.
 * unbind sets every field and the stored target to null and may run only once.
 */
package com.zalderio.boss.setting.memberlevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class MemberLevelEditOrAddActivity_ViewBinding implements Unbinder {
  private MemberLevelEditOrAddActivity target;

  @UiThread
  public MemberLevelEditOrAddActivity_ViewBinding(MemberLevelEditOrAddActivity target) {
    // The window must already hold the activity's content, since every lookup below requires its
    // view to be present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLevelEditOrAddActivity_ViewBinding(MemberLevelEditOrAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is not found or
    // the view has another type, so a layout mismatch fails here rather than later.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.etnMemberLevelName = Utils.findRequiredViewAsType(source, R.id.etn_member_level_name, "field 'etnMemberLevelName'", EditText.class);
    target.etnAddUpConsumption = Utils.findRequiredViewAsType(source, R.id.etn_add_up_consumption, "field 'etnAddUpConsumption'", EditText.class);
    target.btnMemberLevelAddOrEdit = Utils.findRequiredViewAsType(source, R.id.btn_member_level_add_or_edit, "field 'btnMemberLevelAddOrEdit'", Button.class);
    target.etnSingleStorage = Utils.findRequiredViewAsType(source, R.id.etn_single_storage, "field 'etnSingleStorage'", EditText.class);
    target.etnAddUpStorage = Utils.findRequiredViewAsType(source, R.id.etn_add_up_storage, "field 'etnAddUpStorage'", EditText.class);
    target.etnAddUpPoints = Utils.findRequiredViewAsType(source, R.id.etn_add_up_points, "field 'etnAddUpPoints'", EditText.class);
    target.llAccumulatedConsumption = Utils.findRequiredViewAsType(source, R.id.ll_accumulated_consumption, "field 'llAccumulatedConsumption'", LinearLayout.class);
    target.llSingleStorage = Utils.findRequiredViewAsType(source, R.id.ll_single_storage, "field 'llSingleStorage'", LinearLayout.class);
    target.llCumulativeStoredValue = Utils.findRequiredViewAsType(source, R.id.ll_cumulative_stored_value, "field 'llCumulativeStoredValue'", LinearLayout.class);
    target.llAccumlativeIntegral = Utils.findRequiredViewAsType(source, R.id.ll_accumulative_integral, "field 'llAccumlativeIntegral'", LinearLayout.class);
    // The three divider lines are bound as plain View, so their type is not checked.
    target.viewAddUpConsumptionLine = Utils.findRequiredView(source, R.id.view_add_up_consumption_line, "field 'viewAddUpConsumptionLine'");
    target.viewSingleStorageLine = Utils.findRequiredView(source, R.id.view_single_storage_line, "field 'viewSingleStorageLine'");
    target.viewAddUpStorageLine = Utils.findRequiredView(source, R.id.view_add_up_storage_line, "field 'viewAddUpStorageLine'");
    target.mLlMemberLevelAndConsumption = Utils.findRequiredViewAsType(source, R.id.ll_member_level_add_consumption_content, "field 'mLlMemberLevelAndConsumption'", LinearLayout.class);
    target.mMemberLevelEditOrAdd = Utils.findRequiredViewAsType(source, R.id.activity_member_level_edit_or_add, "field 'mMemberLevelEditOrAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLevelEditOrAddActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    // Once these fields are null, any use of them in the activity finds no view.
    target.actionBarView = null;
    target.etnMemberLevelName = null;
    target.etnAddUpConsumption = null;
    target.btnMemberLevelAddOrEdit = null;
    target.etnSingleStorage = null;
    target.etnAddUpStorage = null;
    target.etnAddUpPoints = null;
    target.llAccumulatedConsumption = null;
    target.llSingleStorage = null;
    target.llCumulativeStoredValue = null;
    target.llAccumlativeIntegral = null;
    target.viewAddUpConsumptionLine = null;
    target.viewSingleStorageLine = null;
    target.viewAddUpStorageLine = null;
    target.mLlMemberLevelAndConsumption = null;
    target.mMemberLevelEditOrAdd = null;
  }
}
