/*
 * Binds MainActivity's view pager and bottom radio group out of a view tree by id and expected
 * type. unbind() then sets both fields back to null and drops the activity, and a second call to
 * unbind() throws instead of running again.
 */
package com.zalderio.boss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form takes the window's decor view as the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.rgMainBottom = Utils.findRequiredViewAsType(source, R.id.rg_MainBottom, "field 'rgMainBottom'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rgMainBottom = null;
  }
}
