/*
 * Looks up each of the seven views that AlipayAndWeChatPayActivity uses by id and assigns them to
 * its fields, and fails if any view is missing or of the wrong type. unbind clears the same fields
 * and may run only once.
 */
package com.zalderio.boss.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AlipayAndWeChatPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private AlipayAndWeChatPayActivity target;

  @UiThread
  public AlipayAndWeChatPayActivity_ViewBinding(AlipayAndWeChatPayActivity target) {
    // The single-argument form searches the activity's whole decor view, so binding must happen
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAndWeChatPayActivity_ViewBinding(AlipayAndWeChatPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name appears in that message.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.rlPayWayQrCode = Utils.findRequiredViewAsType(source, R.id.rl_pay_way_qr_code, "field 'rlPayWayQrCode'", RelativeLayout.class);
    target.ivPayWayLogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_way_logo, "field 'ivPayWayLogo'", ImageView.class);
    target.tvPayWayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_amount, "field 'tvPayWayAmount'", TextView.class);
    target.ivAlipayWechatQR = Utils.findRequiredViewAsType(source, R.id.iv_alipay_wechat_QR, "field 'ivAlipayWechatQR'", ImageView.class);
    target.tvScanPay = Utils.findRequiredViewAsType(source, R.id.tv_scan_pay, "field 'tvScanPay'", TextView.class);
    target.activityAlipayAndWeChatPay = Utils.findRequiredViewAsType(source, R.id.activity_alipay_and_we_chat_pay, "field 'activityAlipayAndWeChatPay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayAndWeChatPayActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.actionBarView = null;
    target.rlPayWayQrCode = null;
    target.ivPayWayLogo = null;
    target.tvPayWayAmount = null;
    target.ivAlipayWechatQR = null;
    target.tvScanPay = null;
    target.activityAlipayAndWeChatPay = null;
  }
}
