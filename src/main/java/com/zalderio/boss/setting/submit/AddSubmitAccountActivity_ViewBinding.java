/*
 * Connects AddSubmitAccountActivity's view fields to the views of its layout, and disconnects them
 * again. The one-argument constructor searches under the window's decor view, and the two-argument
 * one searches the given view. findRequiredViewAsType fails when an id is missing or has another
 * type, naming the field in its message. unbind sets every field back to null.
 */
package com.zalderio.boss.setting.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AddSubmitAccountActivity_ViewBinding implements Unbinder {
  private AddSubmitAccountActivity target;

  @UiThread
  public AddSubmitAccountActivity_ViewBinding(AddSubmitAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubmitAccountActivity_ViewBinding(AddSubmitAccountActivity target, View source) {
    this.target = target;

    target.mActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBarView'", CustomActionBarView.class);
    target.rg_ChooseSubmitType = Utils.findRequiredViewAsType(source, R.id.rg_ChooseSubmitType, "field 'rg_ChooseSubmitType'", RadioGroup.class);
    target.tvSubmitSelfLine = Utils.findRequiredViewAsType(source, R.id.tv_SubmitSelfLine, "field 'tvSubmitSelfLine'", TextView.class);
    target.flSubmitFragmentType = Utils.findRequiredViewAsType(source, R.id.fl_SubmitFragmentType, "field 'flSubmitFragmentType'", FrameLayout.class);
    target.rgSubmitSelf = Utils.findRequiredViewAsType(source, R.id.tv_SubmitSelf, "field 'rgSubmitSelf'", RadioButton.class);
    target.rgSubmitPublic = Utils.findRequiredViewAsType(source, R.id.tv_SubmitPublic, "field 'rgSubmitPublic'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubmitAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind stops at the check above with
    // IllegalStateException instead of running again.
    this.target = null;

    target.mActionBarView = null;
    target.rg_ChooseSubmitType = null;
    target.tvSubmitSelfLine = null;
    target.flSubmitFragmentType = null;
    target.rgSubmitSelf = null;
    target.rgSubmitPublic = null;
  }
}
