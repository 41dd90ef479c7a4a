/*
 * Butter Knife binding that finds the action bar, WebView and ll_pro layout of
 * ChainMerchantRoutingActivity by id, stores them in its fields, and clears them on unbind.
 */
package com.zalderio.boss.setting.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class ChainMerchantRoutingActivity_ViewBinding implements Unbinder {
  private ChainMerchantRoutingActivity target;

  @UiThread
  public ChainMerchantRoutingActivity_ViewBinding(ChainMerchantRoutingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChainMerchantRoutingActivity_ViewBinding(ChainMerchantRoutingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", WebView.class);
    target.ll_pro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'll_pro'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainMerchantRoutingActivity target = this.target;
    // unbind is single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.mWebview = null;
    target.ll_pro = null;
  }
}
