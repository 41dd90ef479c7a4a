/*
 * Binds MemberLevelUpGradeActivity's action bar, RecyclerView and confirm button to views looked
 * up by id, then clears them on unbind. findRequiredViewAsType finds each view under the source
 * root and casts it to the field's type. The field name string is used in the error it raises when
 * a view is missing.
 */
package com.zalderio.boss.setting.memberlevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class MemberLevelUpGradeActivity_ViewBinding implements Unbinder {
  private MemberLevelUpGradeActivity target;

  @UiThread
  public MemberLevelUpGradeActivity_ViewBinding(MemberLevelUpGradeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLevelUpGradeActivity_ViewBinding(MemberLevelUpGradeActivity target, View source) {
    this.target = target;

    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.rvLevelUpGrade = Utils.findRequiredViewAsType(source, R.id.rv_up_grade, "field 'rvLevelUpGrade'", RecyclerView.class);
    target.btnSureUpGrade = Utils.findRequiredViewAsType(source, R.id.btn_sure_up_grade, "field 'btnSureUpGrade'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLevelUpGradeActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarView = null;
    target.rvLevelUpGrade = null;
    target.btnSureUpGrade = null;
  }
}
