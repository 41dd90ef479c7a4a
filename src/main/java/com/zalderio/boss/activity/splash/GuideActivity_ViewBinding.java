/*
 * Wires the guide screen: it finds the pager, the red-dot image, the page text and the layout, and
 * routes taps on the last two to GuideActivity.onClick. Both clickable views are kept in fields so
 * unbind can detach their listeners after nulling the activity's fields. Unbind throws if called
 * twice.
 */
package com.zalderio.boss.activity.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view_rl_guide;

  private View view_tv_guide_page;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    // One local is reused. Each clickable view is found first as a plain View and then cast, so
    // the same object serves as field value, listener owner and kept reference.
    View view;
    target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.iv_redDot, "field 'mIvRedDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_page, "field 'mTvGuidePage' and method 'onClick'");
    target.mTvGuidePage = Utils.castView(view, R.id.tv_guide_page, "field 'mTvGuidePage'", TextView.class);
    view_tv_guide_page = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share one handler, which receives the tapped view so it can tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guide, "field 'mRlGuide' and method 'onClick'");
    target.mRlGuide = Utils.castView(view, R.id.rl_guide, "field 'mRlGuide'", RelativeLayout.class);
    view_rl_guide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpGuide = null;
    target.mIvRedDot = null;
    target.mTvGuidePage = null;
    target.mRlGuide = null;

    // Removing the listeners means the views no longer hold the activity through them.
    view_rl_guide.setOnClickListener(null);
    view_rl_guide = null;
    view_tv_guide_page.setOnClickListener(null);
    view_tv_guide_page = null;
  }
}
