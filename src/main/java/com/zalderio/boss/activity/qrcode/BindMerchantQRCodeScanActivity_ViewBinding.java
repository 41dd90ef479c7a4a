/*
 * Assigns the scanner view, hint text and title of a BindMerchantQRCodeScanActivity from a view
 * tree, and unbind clears them again. The one-argument constructor looks them up in the activity's
 * decor view. Each binding may be unbound only once, because unbind nulls its target and then
 * throws on a second call.
 */
package com.zalderio.boss.activity.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.zalderio.boss.R;

/**
 * Binds the scanner views this screen takes from QRCodeScanActivity.
 */
public class BindMerchantQRCodeScanActivity_ViewBinding implements Unbinder {
  private BindMerchantQRCodeScanActivity target;

  @UiThread
  public BindMerchantQRCodeScanActivity_ViewBinding(BindMerchantQRCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMerchantQRCodeScanActivity_ViewBinding(BindMerchantQRCodeScanActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the tree or its view is not of the given
    // class, and the quoted string names the field in that error.
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMerchantQRCodeScanActivity target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZBarView = null;
    target.tvRemind = null;
    target.mTitle = null;
  }
}
