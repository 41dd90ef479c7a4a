/*
 * Looks up eleven views in SmallChangeAmountActivity's layout, stores each in the matching field
 * of the activity, and clears those same fields again in unbind. Binding has to happen after the
 * activity's content is set, and unbind works only once per binding.
 */
package com.zalderio.boss.setting.register_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class SmallChangeAmountActivity_ViewBinding implements Unbinder {
  private SmallChangeAmountActivity target;

  @UiThread
  public SmallChangeAmountActivity_ViewBinding(SmallChangeAmountActivity target) {
    // With no root view given, the activity window's whole decor view is searched, so every bound
    // ID must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallChangeAmountActivity_ViewBinding(SmallChangeAmountActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by ID and casts it to the given class. Butter Knife throws
    // IllegalStateException naming the quoted field if the ID is absent or the view has another
    // type, so a layout change fails here rather than later.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.switchSmallChange = Utils.findRequiredViewAsType(source, R.id.switch_small_change, "field 'switchSmallChange'", Switch.class);
    target.tvAccountSmallChange = Utils.findRequiredViewAsType(source, R.id.tv_account_small_change, "field 'tvAccountSmallChange'", TextView.class);
    target.ivWipePoints = Utils.findRequiredViewAsType(source, R.id.iv_wipe_points, "field 'ivWipePoints'", ImageView.class);
    target.ivWipeCorner = Utils.findRequiredViewAsType(source, R.id.iv_wipe_corner, "field 'ivWipeCorner'", ImageView.class);
    target.llSwipeContent = Utils.findRequiredViewAsType(source, R.id.ll_swipe_content, "field 'llSwipeContent'", LinearLayout.class);
    target.tvWipeCorner = Utils.findRequiredViewAsType(source, R.id.tv_wipe_corner, "field 'tvWipeCorner'", TextView.class);
    target.llWipeCornerClick = Utils.findRequiredViewAsType(source, R.id.ll_wipe_corner_click, "field 'llWipeCornerClick'", LinearLayout.class);
    target.tvWipePoints = Utils.findRequiredViewAsType(source, R.id.tv_wipe_points, "field 'tvWipePoints'", TextView.class);
    target.llWipePointsClick = Utils.findRequiredViewAsType(source, R.id.ll_wipe_points_click, "field 'llWipePointsClick'", LinearLayout.class);
    target.mLlWipeContent = Utils.findRequiredViewAsType(source, R.id.ll_wipe_content, "field 'mLlWipeContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallChangeAmountActivity target = this.target;
    // target doubles as the bound flag: it is read and nulled before the fields are cleared, so a
    // second unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mActionBar = null;
    target.switchSmallChange = null;
    target.tvAccountSmallChange = null;
    target.ivWipePoints = null;
    target.ivWipeCorner = null;
    target.llSwipeContent = null;
    target.tvWipeCorner = null;
    target.llWipeCornerClick = null;
    target.tvWipePoints = null;
    target.llWipePointsClick = null;
    target.mLlWipeContent = null;
  }
}
