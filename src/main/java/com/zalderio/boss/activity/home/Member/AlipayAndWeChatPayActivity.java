/*
 * Shows a payment QR code, the amount and Alipay or WeChat styling, all taken from the launching
 * intent's extras. It then registers itself with LooperPollThread and starts the loop, and each
 * poll queries pay_id through NormalPayPolling. Results arrive in onPollingResponseBody. Status 1
 * prints a fund receipt, loads member details and shows a success dialog, while status 3 shows the
 * failure message; both stop the loop, and onDestroy stops it as well. The dialog's confirm button
 * sets WholeSituation.need_refresh, opens MemberDetailsActivity for the same card and finishes
 * this screen.
 */
package com.zalderio.boss.activity.home.Member;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.LooperPollThread;
import com.zalderio.boss.common.NormalPayPolling;
import com.zalderio.boss.common.PollInterface;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.data.MemberDetailsData;
import com.zalderio.boss.format.StoredValueFormat;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.FundInfo;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.popup.PopupPix;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信支付或则支付宝支付
 */
public class AlipayAndWeChatPayActivity extends CustomBaseActivity implements PollInterface{
    private static final String TAG = "微信支付或则支付宝支付";

    /**
     * Extra keys that initView checks only for presence, not for value: if both are present Alipay
     * wins, and if neither is present the layout's default colours stay.
     */
    private static final String TO_ALIPAY="进入支付宝页面";
    private static final String TO_WECHAT="进入微信支付页面";
    /**
     * Card number from the extras, used to reload member details and passed on as memberNo to the
     * details screen.
     */
    private String card_no;
    /**
     * Kept so onDestroy can reset the brightness that initView raises.
     */
    private PopupPix mPopupPix;
    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;
    @BindView(R.id.rl_pay_way_qr_code)
    RelativeLayout rlPayWayQrCode;
    @BindView(R.id.iv_pay_way_logo)
    ImageView ivPayWayLogo;
    @BindView(R.id.tv_pay_way_amount)
    TextView tvPayWayAmount;
    @BindView(R.id.iv_alipay_wechat_QR)
    ImageView ivAlipayWechatQR;
    @BindView(R.id.tv_scan_pay)
    TextView tvScanPay;
    @BindView(R.id.activity_alipay_and_we_chat_pay)
    RelativeLayout activityAlipayAndWeChatPay;
    /**
     * Payment id from the extras; every poll queries this id.
     */
    private int pay_id;
    @Override
    protected int getContentView() {

        return R.layout.activity_alipay_and_we_chat_pay;
    }

    @Override
    protected void initView() {
        mPopupPix = new PopupPix(this);
        // Full brightness while the code is on screen; onDestroy passes -1.0 to undo it.
        mPopupPix.setWindowBrightness(1.0f);
        // The launching intent must carry extras, because the bundle is used directly with no null
        // branch.
        Bundle bundle = getIntent().getExtras();

        String alipay = bundle.getString(TO_ALIPAY);
        String wxlipay = bundle.getString(TO_WECHAT);
        pay_id = bundle.getInt("pay_id");
        String RQCode = bundle.getString("QRCode");
        // getDouble returns 0.0 when fund_amount is absent, so the screen would show 0.00.
        Double  fund_amount = bundle.getDouble("fund_amount");

        card_no = bundle.getString("card_no");

        ivAlipayWechatQR.setImageBitmap(stringtoBitmap(RQCode));

        // Formats to two decimals, so 12.5 shows as 12.50; the default locale decides the decimal
        // separator.
        tvPayWayAmount.setText(String.format("%.2f",fund_amount));

        if(alipay!=null){//支付宝支付状态
            activityAlipayAndWeChatPay.setBackgroundResource(R.color.color_alipay_bg);
            ivPayWayLogo.setImageResource(R.drawable.bg_storage_alipay);
            tvPayWayAmount.setTextColor(Color.parseColor("#43A6EF"));
            tvScanPay.setTextColor(Color.parseColor("#43A6EF"));
            tvScanPay.setText("支付宝扫一扫，开始付钱");
        } else if (wxlipay!=null){//微信支付状态
            activityAlipayAndWeChatPay.setBackgroundResource(R.color.color_wechat_bg);
            ivPayWayLogo.setImageResource(R.drawable.bg_storage_we_chat);
            tvPayWayAmount.setTextColor(Color.parseColor("#56AB2F"));
            tvScanPay.setTextColor(Color.parseColor("#56AB2F"));
            tvScanPay.setText("微信扫一扫，开始付钱");
        }
        // The back action delegates to setTransitionAnimation(false) from the base class.
        actionBarView.initActionBar(true, "收款", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });

        // Registers this activity before starting the loop, so each poll calls pollNetData here.
        LooperPollThread.getInstance().serLoopPollThread(this);
        LooperPollThread.startLoop();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LooperPollThread.stopLoop();
        mPopupPix.setWindowBrightness(-1.0f);
    }

    @Override
    public void pollNetData() {
        NormalPayPolling.getInstance().payQueryPolling(pay_id);
    }

    @Override
    public void onPollingResponseBody(QuickPayInfo quickPayInfo) {
        Bundle  bundle = new Bundle();
        bundle.putString("memberNo", card_no);
        if(quickPayInfo.pay_status == 1){//支付成功
            // Fetches the order's fund info and prints a receipt, separately from the
            // member-details lookup below.
            getWalletFundInfo(quickPayInfo.order_no);
            MemberDetailsData.getInstance(this).getMemberDetailsData(card_no);
            MemberDetailsData.getInstance(this).setOnMemberDetailsInfoListener(new MemberDetailsData.OnMemberDetailsInfoListener() {
                @Override
                public void onMemberDetailsInfo(MemberDetails memberDetails) {
                    // my_balance is parsed as a Float and shown to two decimals, so "88.5" becomes
                    // ￥88.50.
                    showSucceedStorageAlertDialog("储值成功", "钱包余额：￥"+ String.format("%.2f", Float.valueOf(memberDetails.memebr_info.my_balance)));
                }
            });
            // Stops the loop after success, so no further queries are made for this payment.
            LooperPollThread.stopLoop();

        }else if(quickPayInfo.pay_status == 2){//支付中

        }else if (quickPayInfo.pay_status == 3){//支付失败
            Toast.makeText(this, quickPayInfo.pay_msg, Toast.LENGTH_SHORT).show();
            LooperPollThread.stopLoop();
        }
    }


    /**
     * Requests the fund record on an IO thread and handles it on the main thread. Printing
     * exceptions are caught and logged inside the success consumer, and request errors show their
     * message as a toast.
     */
    public void getWalletFundInfo(String order_no) {
        ApiService.createService(RequestApi.class).getWalletFundInfo(order_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FundInfo>() {
                    @Override
                    public void accept(FundInfo fundInfo) throws Exception {
                        StoredValueFormat  ticketFormat = new StoredValueFormat();
                        try {
                            // The store name comes from shared WholeSituation state and is set
                            // before printTicket sends the ticket to the local printer.
                            ticketFormat.setStore_name(WholeSituation.Branch_Name);
                            ticketFormat.printTicket(WholeSituation.localPrinter, fundInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(AlipayAndWeChatPayActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * 储值成功提示框
     */
    public void showSucceedStorageAlertDialog(String title, String message) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        // show() runs first, so getWindow() returns the window that setContentView then fills with
        // the custom layout; touches outside cannot close it.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.remind_dialog_view);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) window.findViewById(R.id.tv_message);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_show_dialog_sure);
        tv_title.setText(title);
        tv_message.setText(message);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle  bundle = new Bundle();
                bundle.putString("memberNo", card_no);
                // Sets the shared refresh flag, opens the details screen for the same card, then
                // finishes this screen and dismisses the dialog.
                WholeSituation.need_refresh = true;
                startActivity(AlipayAndWeChatPayActivity.this,MemberDetailsActivity.class,bundle);
                finish();
                dialog.dismiss();
            }
        });
    }
}
