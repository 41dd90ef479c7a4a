package com.zalderio.boss.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * Binds the about-us action bar, the grade, protocol and phone rows, and the version text.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // The window's decor view is the root, so every id must lie in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.mActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBarView'", CustomActionBarView.class);
    target.mLlGoGrade = Utils.findRequiredViewAsType(source, R.id.ll_go_grade, "field 'mLlGoGrade'", LinearLayout.class);
    target.llAboutUsProtocol = Utils.findRequiredViewAsType(source, R.id.ll_AboutUsProtocol, "field 'llAboutUsProtocol'", LinearLayout.class);
    target.mRlTellCallPhone = Utils.findRequiredViewAsType(source, R.id.rl_tell_call_phone, "field 'mRlTellCallPhone'", RelativeLayout.class);
    target.mTvBossVersionsCode = Utils.findRequiredViewAsType(source, R.id.tv_boss_versions_code, "field 'mTvBossVersionsCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    AboutUsActivity target = this.target;
    // Unbind may run once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are null after unbind; activity code running later must not use them.
    target.mActionBarView = null;
    target.mLlGoGrade = null;
    target.llAboutUsProtocol = null;
    target.mRlTellCallPhone = null;
    target.mTvBossVersionsCode = null;
  }
}
