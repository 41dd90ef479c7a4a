/*
 * Binds PayCodeActivity's annotated fields in the same way: the constructors look up each bound
 * view by id under a root view and assign it to the activity's field, failing on a missing or
 * mistyped view. unbind nulls those fields, and it can do so only once.
 */
package com.zalderio.boss.activity.home.Cashier;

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

public class PayCodeActivity_ViewBinding implements Unbinder {
    private PayCodeActivity target;

    @UiThread
    public PayCodeActivity_ViewBinding(PayCodeActivity target) {
        // Searches the whole window's decor view, which contains the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayCodeActivity_ViewBinding(PayCodeActivity target, View source) {
        this.target = target;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
        target.tvPayWayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_amount, "field 'tvPayWayAmount'", TextView.class);
        target.ivAlipayWechatQR = Utils.findRequiredViewAsType(source, R.id.iv_alipay_wechat_QR, "field 'ivAlipayWechatQR'", ImageView.class);
        target.tvScanPay = Utils.findRequiredViewAsType(source, R.id.tv_scan_pay, "field 'tvScanPay'", TextView.class);
        target.rlPayWayQrCode = Utils.findRequiredViewAsType(source, R.id.rl_pay_way_qr_code, "field 'rlPayWayQrCode'", RelativeLayout.class);
        target.ivPayWayLogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_way_logo, "field 'ivPayWayLogo'", ImageView.class);
        target.activityAlipayAndWeChatPay = Utils.findRequiredViewAsType(source, R.id.activity_alipay_and_we_chat_pay, "field 'activityAlipayAndWeChatPay'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PayCodeActivity target = this.target;
        // A second unbind throws here, because the target reference is nulled before the fields
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.actionBar = null;
        target.tvPayWayAmount = null;
        target.ivAlipayWechatQR = null;
        target.tvScanPay = null;
        target.rlPayWayQrCode = null;
        target.ivPayWayLogo = null;
        target.activityAlipayAndWeChatPay = null;
    }
}
