/*
 * Binds WebViewActivity's action bar, WebView, progress layout and agree button. Taps on the agree
 * button are routed to the activity's onClick through a debouncing listener. The button view is
 * also kept here so that unbind() can detach that listener before dropping its own reference.
 * unbind() throws if the bindings were already cleared.
 */
package com.zalderio.boss.activity.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View btnWebAgreeView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", WebView.class);
    target.ll_pro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'll_pro'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, and the description names both uses;
    // castView then checks the type under the field's own description.
    View view = Utils.findRequiredView(source, R.id.btn_web_agree, "field 'mBtnAgree' and method 'onClick'");
    target.mBtnAgree = Utils.castView(view, R.id.btn_web_agree, "field 'mBtnAgree'", Button.class);
    btnWebAgreeView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
    // handled, so a quick double tap starts LoginActivity only once.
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
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.mWebview = null;
    target.ll_pro = null;
    target.mBtnAgree = null;

    // Removing the listener breaks the link from the still-living view back to the released
    // activity; it must come before the reference is set to null.
    btnWebAgreeView.setOnClickListener(null);
    btnWebAgreeView = null;
  }
}
