/*
 * Binding for the delete prompt. The constructor finds the camera, album and cancel buttons,
 * stores the first two as Button fields on the popup and gives all three a debouncing listener
 * that calls its onClick. unbind nulls those fields, removes the listeners and throws if called a
 * second time.
 */
package com.zalderio.boss.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

/**
 * Binds the delete prompt's two buttons and routes taps on them and on cancel to its onClick.
 */
public class DeleteImagePopupWindow_ViewBinding implements Unbinder {
  private DeleteImagePopupWindow target;

  private View viewPopuCamera;

  private View viewPopuAlbum;

  private View viewPopuCancel;

  @UiThread
  public DeleteImagePopupWindow_ViewBinding(final DeleteImagePopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_popu_camera, "field 'mButtonPopupCamera' and method 'onClick'");
    // castView throws if the view found is not a Button, so the layout must use a Button for this
    // id.
    target.mButtonPopupCamera = Utils.castView(view, R.id.btn_popu_camera, "field 'mButtonPopupCamera'", Button.class);
    viewPopuCamera = view;
    // The shared debouncing listener drops rapid repeat taps, so one burst of taps reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_popu_album, "field 'mButtonPopupAlbum' and method 'onClick'");
    target.mButtonPopupAlbum = Utils.castView(view, R.id.btn_popu_album, "field 'mButtonPopupAlbum'", Button.class);
    viewPopuAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel is only wired to onClick; no field on the popup receives it.
    view = Utils.findRequiredView(source, R.id.btn_popu_cancel, "method 'onClick'");
    viewPopuCancel = view;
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
    // Local copy so the popup's fields can still be cleared after this.target is nulled.
    DeleteImagePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the popup from keeping the buttons after unbind.
    target.mButtonPopupCamera = null;
    target.mButtonPopupAlbum = null;

    viewPopuCamera.setOnClickListener(null);
    viewPopuCamera = null;
    viewPopuAlbum.setOnClickListener(null);
    viewPopuAlbum = null;
    viewPopuCancel.setOnClickListener(null);
    viewPopuCancel = null;
  }
}
