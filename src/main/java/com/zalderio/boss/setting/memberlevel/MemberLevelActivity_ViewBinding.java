/*
 * Binds the views that MemberLevelActivity marks with @BindView to their layout ids, and clears
 * them again on unbind. Each view lookup is required, so a missing id or a wrong view type stops
 * the binding.
 */
package com.zalderio.boss.setting.memberlevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class MemberLevelActivity_ViewBinding implements Unbinder {
  private MemberLevelActivity target;

  @UiThread
  public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
    // Binds against the activity's decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLevelActivity_ViewBinding(MemberLevelActivity target, View source) {
    this.target = target;

    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.mlvMemberLevel = Utils.findRequiredViewAsType(source, R.id.mlv_member_level, "field 'mlvMemberLevel'", RecyclerView.class);
    target.llLevelUpGrade = Utils.findRequiredViewAsType(source, R.id.ll_level_upgrade, "field 'llLevelUpGrade'", LinearLayout.class);
    target.tvLevelUpGradeRight = Utils.findRequiredViewAsType(source, R.id.tv_level_upgrade_right, "field 'tvLevelUpGradeRight'", TextView.class);
    target.llMemberLevel = Utils.findRequiredViewAsType(source, R.id.ll_member_level, "field 'llMemberLevel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLevelActivity target = this.target;
    // A second unbind throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarView = null;
    target.mlvMemberLevel = null;
    target.llLevelUpGrade = null;
    target.tvLevelUpGradeRight = null;
    target.llMemberLevel = null;
  }
}
