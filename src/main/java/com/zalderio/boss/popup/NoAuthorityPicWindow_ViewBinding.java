package com.zalderio.boss.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

/**
 * Routes the camera, album and cancel buttons of the picture sheet to its onClick.
 */
public class NoAuthorityPicWindow_ViewBinding implements Unbinder {
  private NoAuthorityPicWindow target;

  private View viewBtnPopuCancel;

  private View viewBtnPopuCamera;

  private View viewBtnPopuAlbum;

  @UiThread
  public NoAuthorityPicWindow_ViewBinding(final NoAuthorityPicWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so all three buttons must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_popu_cancel, "method 'onClick'");
    viewBtnPopuCancel = view;
    // Debounced: a repeat tap arriving before the previous one was handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One onClick serves all three buttons and must switch on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_popu_camera, "method 'onClick'");
    viewBtnPopuCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_popu_album, "method 'onClick'");
    viewBtnPopuAlbum = view;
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
    // Unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the buttons stop holding the popup.
    viewBtnPopuCancel.setOnClickListener(null);
    viewBtnPopuCancel = null;
    viewBtnPopuCamera.setOnClickListener(null);
    viewBtnPopuCamera = null;
    viewBtnPopuAlbum.setOnClickListener(null);
    viewBtnPopuAlbum = null;
  }
}
