/*
 * Connects PayCashActivity's annotated view fields to the views of its layout and clears them
 * again on unbind. Each lookup is by resource id, and the string argument names the field in the
 * error raised when a view is missing or has the wrong type.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.KeyboardView;
import com.zalderio.boss.customview.RegionNumberEditText;

public class PayCashActivity_ViewBinding implements Unbinder {
    private PayCashActivity target;

    @UiThread
    public PayCashActivity_ViewBinding(PayCashActivity target) {
        // Uses the window's decor view as the search root, so every view of the content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayCashActivity_ViewBinding(PayCashActivity target, View source) {
        this.target = target;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
        target.tvPayAmountText = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_text, "field 'tvPayAmountText'", TextView.class);
        target.tvCashPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay_amount, "field 'tvCashPayAmount'", TextView.class);
        // This divider is used only as a plain View, so it needs no type check.
        target.viewRegisterCashLine = Utils.findRequiredView(source, R.id.view_register_cash_line, "field 'viewRegisterCashLine'");
        target.tvRegisterChangeAmount = Utils.findRequiredViewAsType(source, R.id.tv_register_change_amount, "field 'tvRegisterChangeAmount'", TextView.class);
        target.rlPayAmountContent = Utils.findRequiredViewAsType(source, R.id.rl_pay_amount_content, "field 'rlPayAmountContent'", RelativeLayout.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
        target.activityPayCash = Utils.findRequiredViewAsType(source, R.id.activity_pay_cash, "field 'activityPayCash'", RelativeLayout.class);
        target.tvCistomerPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_customer_pay_amount, "field 'tvCistomerPayAmount'", RegionNumberEditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind hits the null
        // check and throws instead of running twice.
        PayCashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.actionBar = null;
        target.tvPayAmountText = null;
        target.tvCashPayAmount = null;
        target.viewRegisterCashLine = null;
        target.tvRegisterChangeAmount = null;
        target.rlPayAmountContent = null;
        target.keyboardView = null;
        target.activityPayCash = null;
        target.tvCistomerPayAmount = null;
    }
}
