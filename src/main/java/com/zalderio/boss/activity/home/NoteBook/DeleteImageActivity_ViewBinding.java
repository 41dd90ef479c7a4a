/*
 * Connects a picture-viewing screen's three fields to its layout: a relative layout, the ViewPager
 * and a title text, each looked up by id under the given root. unbind nulls them and refuses a
 * second call, as the target is cleared on the first.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

/**
 * Binds the picture pager's annotated view fields to views in its layout, and clears them again
 * on unbind.
 */
public class DeleteImageActivity_ViewBinding implements Unbinder {
  private DeleteImageActivity target;

  @UiThread
  public DeleteImageActivity_ViewBinding(DeleteImageActivity target) {
    // Uses the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteImageActivity_ViewBinding(DeleteImageActivity target, View source) {
    this.target = target;

    target.mRlDeleteImage = Utils.findRequiredViewAsType(source, R.id.rl_delete_image, "field 'mRlDeleteImage'", RelativeLayout.class);
    // The view with this id must be a ViewPager or this lookup throws.
    target.mVpBitmapImage = Utils.findRequiredViewAsType(source, R.id.vp_bitmapImage, "field 'mVpBitmapImage'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlDeleteImage = null;
    target.mVpBitmapImage = null;
    target.mTvTitle = null;
  }
}
