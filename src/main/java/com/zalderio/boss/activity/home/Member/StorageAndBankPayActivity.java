/*
 * Shows a stored-value top-up amount and payment way received through intent extras, and on
 * confirm submits the charge and follows its result. initView reads the extras, styles the screen
 * and registers this activity with LooperPollThread as the poll target, and the confirm click
 * calls PayWayMethodModule with a listener that branches on pay_status. Status 2 keeps pay_id and
 * starts the loop, whose pollNetData queries NormalPayPolling with that id, and
 * onPollingResponseBody handles each answer. On status 1 a receipt is fetched and printed and the
 * member details screen opens, and the loop is stopped on a final status and in onDestroy.
 */
package com.zalderio.boss.activity.home.Member;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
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
import com.zalderio.boss.data.PayWayMethodModule;
import com.zalderio.boss.format.StoredValueFormat;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.FundInfo;
import com.zalderio.boss.network.api.entity.PayWayFundAmountInfo;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 输入储值金额进入   银行卡支付或现金支付   界面。
 */

public class StorageAndBankPayActivity extends CustomBaseActivity implements View.OnClickListener, PollInterface {
    private static final String TO_CHASH = "进入现金页面";
    private static final String TO_BANK = "进入银行卡支付页面";
    private static final String TO_OTHER = "进入其他页面";
    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;
    @BindView(R.id.tv_storage_amount_pay)
    TextView tvStorageAmountPay;
    @BindView(R.id.tv_pay_way_text)
    TextView tvPayWayText;
    @BindView(R.id.btn_storage_amount_sure)
    Button btnStorageAmountSure;
    /**
     * Displayed with two decimals, so an extra of 12.5 is shown as "12.50".
     */
    private double fundAmount;//支付金额
    private int store_id;//储值目标id号
    private String card_no;//储值买单人id号
    private String pay_way;//支付方式（现金、银行卡、其他）
    @BindView(R.id.iv_cash_pay_way_logo)
    ImageView ivCashPayWayLogo;
    @BindView(R.id.activity_storage_and_bank_pay)
    RelativeLayout activityStorageAndBankPay;
    private int source;//储值渠道
    private int templateId;//卡模板id
    /**
     * Read from the extras as an int and passed unchanged into the payment request.
     */
    private int gift_discount;

    /**
     * Used only for the delayed navigation after a polled success; created with the activity, so
     * its posts run on the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * 轮询支付结果所需的pay_id
     */
    private int pay_id;

    /**
     * Each dialog is built once in initView with this activity as its context and reused across
     * payment results.
     */
    private ErrorRemindDialog mRemindDialog;
    private ChrLoadingDialog mPopupAnim;
    private SettingSucceedDialog mSettingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_storage_and_bank_pay;
    }

    @Override
    protected void initView() {
        mPopupAnim = new ChrLoadingDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mSettingDialog = new SettingSucceedDialog(this);
        actionBarView.initActionBar(true, "收款", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        btnStorageAmountSure.setOnClickListener(this);
        // Missing numeric keys read back as 0 from the Bundle getters, so store_id, source,
        // templateId and gift_discount default to 0 when the caller omits them.
        Bundle bundle = getIntent().getExtras();
        fundAmount = bundle.getDouble("fundAmount");
        card_no = bundle.getString("card_no");
        pay_way = bundle.getString("pay_way");
        store_id = bundle.getInt("store_id");
        source = bundle.getInt("source");
        templateId = bundle.getInt("template_id");
        gift_discount = bundle.getInt("gift_discount");
        tvStorageAmountPay.setText(String.format("%.2f", fundAmount));
        tvPayWayText.setTextColor(Color.parseColor("#e43f4f"));
        tvStorageAmountPay.setTextColor(Color.parseColor("#e43f4f"));
        ivCashPayWayLogo.setImageResource(R.drawable.bg_storage_cash);
        activityStorageAndBankPay.setBackgroundResource(R.color.color_cash_bg);
        btnStorageAmountSure.setBackgroundResource(R.drawable.bg_button_cash);

        // The label is chosen from three recognised values, and any other pay_way keeps the text
        // set in the layout.
        if (pay_way.equals("cash")) {
            tvPayWayText.setText("现金储值");
        } else if (pay_way.equals("pos")) {
            tvPayWayText.setText("银行卡储值");
        } else if (pay_way.equals("other")) {
            tvPayWayText.setText("其他储值");
        }

        // Registers this activity as the poll target before any loop starts; startLoop in the
        // click handler relies on this registration having happened.
        LooperPollThread.getInstance().serLoopPollThread(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_storage_amount_sure:
                // The loading dialog stays up while the request runs and, on status 2, through the
                // polling that follows; the other branches dismiss it.
                mPopupAnim.show();
                PayWayMethodModule.getFundAmoundWallet(this, store_id, card_no, fundAmount, pay_way, source, templateId, "", gift_discount);
                PayWayMethodModule mPayWayMethodModule = new PayWayMethodModule();
                mPayWayMethodModule.setOnPayWayListener(new PayWayMethodModule.OnPayWayListener() {
                    @Override
                    public void onPayWayListener(PayWayFundAmountInfo payWayFundAmountInfo) {
                        // Status 1 completes at once: the receipt is fetched asynchronously, and
                        // this screen is replaced by the member details screen for card_no.
                        if (payWayFundAmountInfo.pay_status == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("memberNo", card_no);
                            WholeSituation.need_refresh = true;
                            getWalletFundInfo(payWayFundAmountInfo.order_no);
                            startActivity(StorageAndBankPayActivity.this, MemberDetailsActivity.class, bundle);
                            finish();
                            mPopupAnim.dismiss();
                        } else if (payWayFundAmountInfo.pay_status == 2) {
                            // pay_id must be stored before startLoop, because pollNetData reads it
                            // on every tick.
                            pay_id = payWayFundAmountInfo.pay_id;
                            LooperPollThread.startLoop();
                        } else if (payWayFundAmountInfo.pay_status == 3) {
                            Toast.makeText(StorageAndBankPayActivity.this, payWayFundAmountInfo.pay_msg, Toast.LENGTH_SHORT).show();
                            mPopupAnim.dismiss();
                        }
                    }
                });
                // Disabled right after submitting so a second tap cannot send the same charge
                // again; among the shown paths, only a polled status 1 re-enables it.
                btnStorageAmountSure.setEnabled(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared loop so it no longer polls on behalf of a destroyed activity.
        LooperPollThread.stopLoop();
    }

    //小票打印
    public void getWalletFundInfo(String no){
        // Requests the FundInfo for the order number on an io thread, then prints it on the main
        // thread through StoredValueFormat using the branch name and the shared local printer; a
        // failed request only shows its message as a toast.
        ApiService.createService(RequestApi.class)
                .getWalletFundInfo(no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FundInfo>() {
                    @Override
                    public void accept(FundInfo fundInfo) throws Exception {
                        StoredValueFormat storedValueFormat = new StoredValueFormat();
                        // Printing errors are caught and logged here, so a failed print never
                        // reaches the error consumer or changes the payment flow.
                        try {
                            storedValueFormat.setStore_name(WholeSituation.Branch_Name);
                            storedValueFormat.printTicket(WholeSituation.localPrinter,fundInfo);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(StorageAndBankPayActivity.this,throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void pollNetData() {
        // Runs on each loop tick and queries the payment stored at status 2.
        NormalPayPolling.getInstance().payQueryPolling(pay_id);
    }

    @Override
    public void onPollingResponseBody(QuickPayInfo quickPayInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("memberNo", card_no);
        // Status 1 ends polling: the success dialog shows, the receipt is printed, and the member
        // details screen opens 1000 ms later so the dialog is visible first.
        if (quickPayInfo.pay_status == 1) {
            mSettingDialog.Toast(quickPayInfo.pay_msg);
            LooperPollThread.stopLoop();

            getWalletFundInfo(quickPayInfo.order_no); // 打印小票

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WholeSituation.need_refresh = true;
                    startActivity(StorageAndBankPayActivity.this, MemberDetailsActivity.class, bundle);
                    finish();

                }
            }, 1000);

            btnStorageAmountSure.setEnabled(true);
            // Dismissing a dialog is skipped once the activity is destroyed, since the response
            // may arrive after the user has left.
            if (!isDestroyed()){
                mPopupAnim.dismiss();
            }
        } else if (quickPayInfo.pay_status == 2) {
            // Status 2 means still pending: the loop keeps running and the button stays disabled.
            btnStorageAmountSure.setEnabled(false);
        } else if (quickPayInfo.pay_status == 3) {
            // Status 3 shows the returned message in the error dialog, closes the loading dialog
            // and stops polling.
            mRemindDialog.Toast(quickPayInfo.pay_msg);
            if (!isDestroyed()){
                mPopupAnim.dismiss();
            }
            LooperPollThread.stopLoop();
        }
    }
}
