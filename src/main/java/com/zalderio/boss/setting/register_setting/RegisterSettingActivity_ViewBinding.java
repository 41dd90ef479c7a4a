/*
 * Binds the views of the RegisterSettingActivity layout into the activity's package-visible
 * fields, and clears them again on unbind. The two-argument constructor looks up each view by id
 * under a given root and casts it to the field's type. The one-argument form uses the window's
 * decor view as that root. Views must be bound before the activity reads these fields. Unbind
 * works once per binding: it nulls the stored target and throws on a second call.
 */
package com.zalderio.boss.setting.register_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class RegisterSettingActivity_ViewBinding implements Unbinder {
  private RegisterSettingActivity target;

  @UiThread
  public RegisterSettingActivity_ViewBinding(RegisterSettingActivity target) {
    // Searches the whole window, so it must run after the activity's content view has been set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSettingActivity_ViewBinding(RegisterSettingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description names the field. A layout change therefore fails at bind time instead of
    // surfacing later as a null field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.tvMemberDeduction = Utils.findRequiredViewAsType(source, R.id.tv_member_deduction, "field 'tvMemberDeduction'", TextView.class);
    target.tvPointsDeduction = Utils.findRequiredViewAsType(source, R.id.tv_points_deduction, "field 'tvPointsDeduction'", TextView.class);
    target.tvSendPoints = Utils.findRequiredViewAsType(source, R.id.tv_send_points, "field 'tvSendPoints'", TextView.class);
    target.tvSmallChange = Utils.findRequiredViewAsType(source, R.id.tv_small_change, "field 'tvSmallChange'", TextView.class);
    target.switchSendNewMessage = Utils.findRequiredViewAsType(source, R.id.switch_send_new_message, "field 'switchSendNewMessage'", Switch.class);
    target.switchSendNewMessageSong = Utils.findRequiredViewAsType(source, R.id.switch_send_new_message_song, "field 'switchSendNewMessageSong'", Switch.class);
    target.rlMemberDeductionClick = Utils.findRequiredViewAsType(source, R.id.rl_member_deduction_click, "field 'rlMemberDeductionClick'", LinearLayout.class);
    target.rlPointsDeductionClick = Utils.findRequiredViewAsType(source, R.id.rl_points_deduction_click, "field 'rlPointsDeductionClick'", LinearLayout.class);
    target.rlSendPointsClick = Utils.findRequiredViewAsType(source, R.id.rl_send_points_click, "field 'rlSendPointsClick'", LinearLayout.class);
    target.rlSmallChangeClick = Utils.findRequiredViewAsType(source, R.id.rl_small_change_click, "field 'rlSmallChangeClick'", LinearLayout.class);
    target.mLlMessageSong = Utils.findRequiredViewAsType(source, R.id.ll_message_song, "field 'mLlMessageSong'", LinearLayout.class);
    // The three divider fields are taken as plain Views with no cast, so any widget type under
    // these ids is accepted.
    target.viewDevideOne = Utils.findRequiredView(source, R.id.view_devider_one, "field 'viewDevideOne'");
    target.viewDeviderTwo = Utils.findRequiredView(source, R.id.view_devider_two, "field 'viewDeviderTwo'");
    target.viewDeviderThree = Utils.findRequiredView(source, R.id.view_devider_three, "field 'viewDeviderThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled. A second
    // unbind therefore hits the null check and throws instead of doing nothing.
    RegisterSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each bound field drops the activity's references to its views; after this the
    // activity must not use them.
    target.actionBar = null;
    target.tvMemberDeduction = null;
    target.tvPointsDeduction = null;
    target.tvSendPoints = null;
    target.tvSmallChange = null;
    target.switchSendNewMessage = null;
    target.switchSendNewMessageSong = null;
    target.rlMemberDeductionClick = null;
    target.rlPointsDeductionClick = null;
    target.rlSendPointsClick = null;
    target.rlSmallChangeClick = null;
    target.mLlMessageSong = null;
    target.viewDevideOne = null;
    target.viewDeviderTwo = null;
    target.viewDeviderThree = null;
  }
}
