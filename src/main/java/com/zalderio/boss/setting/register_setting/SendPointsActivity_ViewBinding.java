/*
 * Binds SendPointsActivity's views into its fields and routes taps on the confirm button to the
 * activity's onClick. The constructor finds each view by id under the given root, defaulting to
 * the window's decor view. unbind clears the fields, detaches the click listener and may run only
 * once per binding.
 */
package com.zalderio.boss.setting.register_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class SendPointsActivity_ViewBinding implements Unbinder {
  private SendPointsActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the listener after that field is
   * nulled.
   */
  private View buttonPointsSendSureView;

  @UiThread
  public SendPointsActivity_ViewBinding(SendPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPointsActivity_ViewBinding(final SendPointsActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.switchPointsSend = Utils.findRequiredViewAsType(source, R.id.switch_points_send, "field 'switchPointsSend'", Switch.class);
    target.recyclerMemberListSendPoints = Utils.findRequiredViewAsType(source, R.id.recycler_member_list_send_points, "field 'recyclerMemberListSendPoints'", RecyclerView.class);
    View view;
    // The button is looked up once as a plain View, so the same instance feeds both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.button_points_send_sure, "field 'buttonPointsSendSure' and method 'onClick'");
    target.buttonPointsSendSure = Utils.castView(view, R.id.button_points_send_sure, "field 'buttonPointsSendSure'", Button.class);
    buttonPointsSendSureView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a burst of taps
    // reaches onClick at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtnSingleMostSendPoints = Utils.findRequiredViewAsType(source, R.id.etn_single_most_send_points, "field 'mEtnSingleMostSendPoints'", EditText.class);
    target.mRlSendPointsContent = Utils.findRequiredViewAsType(source, R.id.rl_send_points_content, "field 'mRlSendPointsContent'", LinearLayout.class);
    target.mLlSendsPointsButton = Utils.findRequiredViewAsType(source, R.id.ll_sends_points_button, "field 'mLlSendsPointsButton'", LinearLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.activity_send_points, "field 'parentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before nulling the views makes a repeated unbind throw.
    SendPointsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.actionBar = null;
    target.switchPointsSend = null;
    target.recyclerMemberListSendPoints = null;
    target.buttonPointsSendSure = null;
    target.mEtnSingleMostSendPoints = null;
    target.mRlSendPointsContent = null;
    target.mLlSendsPointsButton = null;
    target.parentView = null;

    // Detaches the listener so the button no longer calls into the activity once the binding is
    // released.
    buttonPointsSendSureView.setOnClickListener(null);
    buttonPointsSendSureView = null;
  }
}
