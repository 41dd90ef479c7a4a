/*
 * Shows a full-width payment-method chooser at the bottom of the activity window and reports the
 * chosen method through Listener. The constructor inflates the layout, binds the check-box
 * ImageViews with ButterKnife and creates a PopupPix for the activity; show() must follow
 * construction to display it. A tap on any method row goes to onClick. onClick updates the check
 * boxes' selected state, calls the matching Listener method, sets the background alpha back to 1f
 * and closes the popup, so the popup does not stay open after a choice.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.boss.R;

/**
 * @功能介绍：收银---付款方式popupWindow
 */
public class PayWayMethodPop extends android.widget.PopupWindow {
    private final Activity activity;

    /**
     * May be null: every callback in onClick is guarded, so a null listener still updates the
     * check boxes and closes the popup.
     */
    private final Listener listener;
    private PopupPix popupPix;

    /**
     * Package-visible so ButterKnife can assign it; the selected state of each of these ImageViews
     * is what marks a method as chosen.
     */
    @BindView(R.id.check_box_bank)
    ImageView checkBoxBank;
    @BindView(R.id.check_box_wechat)
    ImageView checkBoxWechat;
    @BindView(R.id.check_box_alipay)
    ImageView checkBoxAlipay;
    @BindView(R.id.check_box_cash)
    ImageView checkBoxCash;
    @BindView(R.id.check_box_other)
    ImageView checkBoxOther;
    @BindView(R.id.check_box_scan)
    ImageView checkBoxScan;


    public PayWayMethodPop(Activity context, Listener listener) {
        super(context.getLayoutInflater().inflate(R.layout.popup_income_pay_way, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // Binding has to run on the inflated content view after super has attached it, or the
        // @BindView fields stay null and onClick fails on its first setSelected call.
        ButterKnife.bind(this,getContentView());
        this.activity = context;
        this.listener = listener;
        popupPix = new PopupPix(activity);
        // Focusable so the popup takes key input; the empty BitmapDrawable gives it a non-null
        // background.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void show() {
        // Anchored to the decor view with Gravity.BOTTOM and zero offsets, so it sits flush with
        // the bottom of the screen whichever view opened it.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.rl_wechat_pay_way, R.id.rl_alipay_pay_way, R.id.rl_cash_pay_way,R.id.rl_bank_pay_way,R.id.rl_other_pay_way,R.id.Rl_scan_pay})
    public void onClick(View view) {
        // The 0.6f set here is overwritten by the 1f call after the switch within the same click,
        // so the activity is at full opacity when dismiss runs.
        popupPix.backgroundAlpha(0.6f);
        // Each case sets its own check box selected and the other boxes it names unselected, then
        // calls the one Listener method for that row.
        switch (view.getId()) {
            case R.id.rl_wechat_pay_way:        //微信
                checkBoxWechat.setSelected(true);
                checkBoxAlipay.setSelected(false);
                checkBoxCash.setSelected(false);
                checkBoxBank.setSelected(false);
                checkBoxOther.setSelected(false);
                checkBoxScan.setSelected(false);
                if (listener != null) {
                    listener.toWechatPay();
                }
                break;
            case R.id.rl_alipay_pay_way:        //支付宝
                checkBoxWechat.setSelected(false);
                checkBoxAlipay.setSelected(true);
                checkBoxCash.setSelected(false);
                checkBoxBank.setSelected(false);
                checkBoxOther.setSelected(false);
                checkBoxScan.setSelected(false);
                if (listener != null) {
                    listener.toApliyPay();
                }
                break;
            case R.id.rl_cash_pay_way:      //现金
                checkBoxWechat.setSelected(false);
                checkBoxAlipay.setSelected(false);
                checkBoxCash.setSelected(true);
                checkBoxBank.setSelected(false);
                checkBoxOther.setSelected(false);
                checkBoxScan.setSelected(false);
                if (listener != null) {
                    listener.toCashPay();
                }
                break;
            case R.id.rl_bank_pay_way:      //银行卡
                checkBoxWechat.setSelected(false);
                checkBoxAlipay.setSelected(false);
                checkBoxCash.setSelected(false);
                checkBoxBank.setSelected(true);
                checkBoxOther.setSelected(false);
                if (listener != null) {
                    listener.toBankPay();
                }
                break;
            case R.id.rl_other_pay_way:     //其他
                checkBoxWechat.setSelected(false);
                checkBoxAlipay.setSelected(false);
                checkBoxCash.setSelected(false);
                checkBoxBank.setSelected(false);
                checkBoxOther.setSelected(true);
                if (listener != null) {
                    listener.toOtherPay();
                }
                break;

            case R.id.Rl_scan_pay:     //去扫一扫跳转
                checkBoxScan.setSelected(true);
                checkBoxWechat.setSelected(false);
                checkBoxAlipay.setSelected(false);
                checkBoxCash.setSelected(false);
                if (listener != null) {
                    listener.toScanPay();
                }
                break;
        }
        popupPix.backgroundAlpha(1f);
        // Closing here means another choice needs a new show() call; the selected state stays on
        // the views, so reopening the same instance shows the last choice.
        dismiss();
    }

    /**
     * Implemented by the caller to act on the chosen method; one of these is called per tapped
     * row.
     */
    public interface Listener {
        void toWechatPay();         //微信
        void toApliyPay();          //支付宝
        void toCashPay();           //现金
        void toBankPay();           //银行卡
        void toOtherPay();          //其他
        void toScanPay();           //二维码
    }
}
