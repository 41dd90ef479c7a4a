/*
 * QR-code checkout screen. It shows the amount due and a QR image built from the "qrcode_url"
 * extra, styles the page by the "type" extra, and polls the payment by the "pay_id" extra from the
 * moment it opens. LooperPollThread calls pollNetData, and onPollingResponseBody ends the flow:
 * status 1 opens the finish screen, status 3 shows the message and closes this screen, and any
 * other status keeps the loop running. Polling is stopped again in onDestroy.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.util.ExitAppUtils;

//收银的支付宝支付和微信支付都是该界面
public class PayCodeActivity extends CustomBaseActivity implements PollInterface {
    private final static String TAG = "PayCodeActivity";
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.rl_pay_way_qr_code)
    RelativeLayout rlPayWayQrCode;
    @BindView(R.id.tv_pay_way_amount)
    TextView tvPayWayAmount;
    @BindView(R.id.iv_alipay_wechat_QR)
    ImageView ivAlipayWechatQR;
    @BindView(R.id.tv_scan_pay)
    TextView tvScanPay;
    @BindView(R.id.iv_pay_way_logo)
    ImageView ivPayWayLogo;
    @BindView(R.id.activity_alipay_and_we_chat_pay)
    RelativeLayout activityAlipayAndWeChatPay;

    private float payAmount;
    private String memberNo;
    private PopupPix mPopuppix;
    private int payId;

    @Override
    protected int getContentView() {
        return R.layout.activity_alipay_and_we_chat_pay;
    }

    @Override
    protected void initView() {
        mPopuppix = new PopupPix(this);
        mPopuppix.setWindowBrightness(1.0f); //调整亮度
        ExitAppUtils.getInstance().addActivity(this);
        actionBar.initActionBar(true, "收款", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });

        Bundle bundle = getIntent().getExtras();    //获取传递过来的数据
        payAmount = bundle.getFloat("pay_amount");
        String qrcodeUrl = bundle.getString("qrcode_url");
        // The pay id comes straight from the extras, so this screen has no submission step before
        // polling.
        payId = bundle.getInt("pay_id");
        memberNo = bundle.getString("memberNo");
        tvPayWayAmount.setText(String.format("%.2f",payAmount));
        ivAlipayWechatQR.setImageBitmap(stringtoBitmap(qrcodeUrl));
        // Only types 1 and 2 restyle the page; any other value keeps the layout's own background,
        // logo and text.
        if (bundle.getInt("type") == 1) {
            activityAlipayAndWeChatPay.setBackgroundResource(R.color.color_alipay_bg);
            ivPayWayLogo.setImageResource(R.drawable.bg_storage_alipay);
            tvPayWayAmount.setTextColor(Color.parseColor("#43A6EF"));
            tvScanPay.setTextColor(Color.parseColor("#43A6EF"));
            tvScanPay.setText("支付宝扫一扫，开始付钱");
        } else if (bundle.getInt("type") == 2) {
            activityAlipayAndWeChatPay.setBackgroundResource(R.color.color_wechat_bg);
            ivPayWayLogo.setImageResource(R.drawable.bg_storage_we_chat);
            tvPayWayAmount.setTextColor(Color.parseColor("#56AB2F"));
            tvScanPay.setTextColor(Color.parseColor("#56AB2F"));
            tvScanPay.setText("微信扫一扫，开始付钱");
        }
        // Polling starts at once and this screen is registered as its target; pollNetData then
        // queries by the pay id read above.
        LooperPollThread.startLoop();
        LooperPollThread.getInstance().serLoopPollThread(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LooperPollThread.stopLoop();
        mPopuppix.setWindowBrightness(-1.0f);  //关闭时恢复亮度
    }

    @Override
    public void pollNetData() {
        NormalPayPolling.getInstance().payQueryPolling(payId);
    }

    @Override
    public void onPollingResponseBody(QuickPayInfo quickPayInfo) {
        switch (quickPayInfo.pay_status) {
            case 1:
                LooperPollThread.stopLoop();
                Bundle bundle = new Bundle();
                bundle.putFloat("payAmount",payAmount);
                // memberNo is passed as read from the extras, so it may be null here.
                bundle.putString("memberNo",memberNo);
                startActivity(this, PayFinishActivity.class ,bundle,true);
                break;
            case 3:
                LooperPollThread.stopLoop();
                Toast.makeText(PayCodeActivity.this,quickPayInfo.pay_msg,Toast.LENGTH_SHORT).show();
                // A refused payment closes this screen after its message is shown.
                finish();
        }
    }
}
