/*
 * Lets staff top up a member's stored value in two steps: clickNext settles an amount from the
 * chosen template or the typed field and opens PayWayMethodPop, whose callbacks on this activity
 * send that amount down one of three routes. fundAmount is the state the steps share, so the
 * pay-way callbacks depend on clickNext having run first; templateId and giftDiscount are read
 * when a way is picked. Picking a template empties the field and typing drops the template, so at
 * most one source is live. walletTemplate, run once from initView, fills the template list and the
 * minimum typed amounts must meet.
 */
package com.zalderio.boss.activity.home.Member;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zalderio.boss.R;
import com.zalderio.boss.activity.qrcode.WalletFundScanActivity;
import com.zalderio.boss.adapter.StorageAmountModelAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.DataTypeTransform;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.data.PayWayMethodModule;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberStorageInfo;
import com.zalderio.boss.network.api.entity.PayWayFundAmountInfo;
import com.zalderio.boss.popup.PayWayMethodPop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员储值
 * Tops up a member's stored value: a template from wallet/template or an amount of one's own, then
 * a pay way from PayWayMethodPop (WeChat or Alipay by QR code, cash, bank card, other, or the
 * customer's payment code).
 */
public class StorageActivity extends CustomBaseActivity implements PayWayMethodPop.Listener {

    @BindView(R.id.action_bar)
    CustomActionBarView action_bar;
    @BindView(R.id.rl_income_stores)
    RelativeLayout rlIncomeStores;
    @BindView(R.id.tv_member_storage_store)
    TextView tvMemberStorageStore;
    @BindView(R.id.et_input_amount)
    EditText etInputAmount;
    @BindView(R.id.btn_click_next)
    Button mBtnClickNext;
    @BindView(R.id.tv_remind_storage)
    TextView tvRemindStorage;
    @BindView(R.id.mlv_show_storage_amount)
    RecyclerView mlvShowStorageAmount;
    @BindView(R.id.tv_up_to_recharge_limit_time)
    TextView rechargeLimitTime;
    @BindView(R.id.rl_input_amount_content)
    RelativeLayout rlInputAmountContent;
    @BindView(R.id.rl_input_amount_warn)
    RelativeLayout rlInputAmountWarn;
    @BindView(R.id.rl_storage_module)
    RelativeLayout mRlStorageModule;
    @BindView(R.id.iv_UsbGift)
    ImageView ivUsbGift;

    /** Keys AlipayAndWeChatPayActivity tells its two styles apart by. */
    private static final String TO_ALIPAY = "进入支付宝页面";
    private static final String TO_WECHAT = "进入微信支付页面";
    /** 储值渠道: this app, as the scan top-up sends it. */
    private static final int SOURCE = 3;
    /**
     * Request code for the scan top-up; onActivityResult finishes this screen only when a result
     * comes back under it with RESULT_OK.
     */
    private static final int REQ_CODE_SCAN_FUND = 10002;

    /**
     * Member card no. from the extra "memberNo"; every pay route sends it as card_no.
     */
    private String memberNo;
    /**
     * Store from the extra "store_id"; every pay route sends it, though under different key names.
     */
    private int storeId;
    private StorageAmountModelAdapter mAdapter;
    /** The chosen template; null while an amount is typed. */
    private MemberStorageInfo.DataBean.TemplateBean selectedTemplate;
    /** 单次最低储值 */
    private double limitMoney;
    /**
     * Amount settled by clickNext and read by the pay-way callbacks; it keeps its last value (0 at
     * first) until clickNext runs again.
     */
    private double fundAmount;
    /**
     * Created in initView; it asks for the camera only when the scan route is picked.
     */
    private RxPermissions rxPermissions;

    @Override
    protected int getContentView() {
        return R.layout.activity_storage;
    }

    @Override
    protected void initView() {
        // getExtras must not be null here: the caller has to pass memberNo, store_id and
        // store_name, or the first getString call throws.
        Bundle bundle = getIntent().getExtras();
        memberNo = bundle.getString("memberNo");
        storeId = bundle.getInt("store_id");
        tvMemberStorageStore.setText(bundle.getString("store_name"));
        rxPermissions = new RxPermissions(this);

        action_bar.initActionBar(true, "会员储值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });

        mAdapter = new StorageAmountModelAdapter();
        mlvShowStorageAmount.setLayoutManager(new LinearLayoutManager(this));
        mlvShowStorageAmount.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The typed amount and its warning are dropped; an empty field leaves the selection
                // alone.
                etInputAmount.setText("");
                mAdapter.setSelected(position);
                // The template object itself is kept, so clickNext later takes its amount and
                // templateId its id; template amounts skip the minimum check that typed amounts
                // face.
                selectedTemplate = mAdapter.getData().get(position);
            }
        });

        editTextLimitTwoDecimal(etInputAmount);
        etInputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field, whether by the user or by a template click, leaves
                // selectedTemplate as it is; only non-empty text drops it.
                if (s.length() > 0) {
                    // An amount of one's own replaces the template.
                    selectedTemplate = null;
                    mAdapter.setInputAmount();
                }
                // Any edit hides the below-minimum warning, so it stays up only until the amount
                // is changed.
                rlInputAmountWarn.setVisibility(View.GONE);
            }
        });

        // The template's gifts (送 … 元 / 积分 / 券) go with the top-up while the gift mark is on.
        ivUsbGift.setSelected(true);
        ivUsbGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivUsbGift.setSelected(!ivUsbGift.isSelected());
            }
        });

        mBtnClickNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNext();
            }
        });

        // Loaded after the adapter and listeners exist, because the reply fills mAdapter and the
        // reminder views.
        walletTemplate();
    }

    /**
     * Loads the templates and the top-up limits.
     */
    private void walletTemplate() {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.memberWalletTemplate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberStorageInfo>() {
                    @Override
                    public void accept(MemberStorageInfo memberStorageInfo) throws Exception {
                        // On a non-zero error_code the limits are never read, so limitMoney keeps
                        // 0 and any positive typed amount passes clickNext's minimum check.
                        if (memberStorageInfo.error_code != 0) {
                            Toast.makeText(StorageActivity.this, memberStorageInfo.error_msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        MemberStorageInfo.DataBean data = memberStorageInfo.data;
                        limitMoney = data.limit_money;
                        // limitMoney is cast to float only for this text; the check in clickNext
                        // uses the double.
                        tvRemindStorage.setText("单次储值金额不能低于" + DataTypeTransform.isInteger((float) limitMoney) + "元");
                        // A limit_time of 0 or less hides the waiting note; for example 24 shows
                        // it with 24 hours.
                        if (data.limit_time > 0) {
                            rechargeLimitTime.setText("储值" + DataTypeTransform.isInteger((float) data.limit_time) + "小时后可用");
                            rechargeLimitTime.setVisibility(View.VISIBLE);
                        } else {
                            rechargeLimitTime.setVisibility(View.GONE);
                        }
                        // A null or empty template list hides the whole template block, leaving
                        // only the typed amount.
                        if (data.template != null && data.template.size() > 0) {
                            mAdapter.setNewData(data.template);
                            mRlStorageModule.setVisibility(View.VISIBLE);
                        } else {
                            mRlStorageModule.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure only prints the trace; limitMoney stays 0 and the list
                        // stays empty.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Takes the template's amount or the typed one, checks it against the single minimum and
     * offers the pay ways.
     */
    private void clickNext() {
        // A chosen template wins over the field, and its amount is taken as is.
        if (selectedTemplate != null) {
            fundAmount = selectedTemplate.amount;
        } else {
            String input = etInputAmount.getText().toString().trim();
            fundAmount = 0;
            // A lone "." would make parseDouble throw, so it and an empty field both count as 0.
            if (input.length() > 0 && !input.equals(".")) {
                fundAmount = Double.parseDouble(input);
            }
            // For example "0.00" parses to 0 and gets this toast rather than the minimum warning.
            if (fundAmount <= 0) {
                Toast.makeText(this, "请选择或输入储值金额", Toast.LENGTH_SHORT).show();
                return;
            }
            // With limitMoney 100, typing 80 shows the warning row and no pay ways; 100 itself
            // passes because the test is strictly less-than.
            if (fundAmount < limitMoney) {
                rlInputAmountWarn.setVisibility(View.VISIBLE);
                return;
            }
        }
        closeSoftKeyboard();
        // This activity is the popup's listener, so the choice comes back through the to…Pay
        // callbacks below, which read fundAmount as set just above.
        new PayWayMethodPop(this, this).show();
    }

    private int templateId() {
        // 0 when an amount was typed rather than a template chosen.
        return selectedTemplate != null ? selectedTemplate.id : 0;
    }

    private int giftDiscount() {
        // 1 while the gift mark is selected, 0 otherwise; it starts selected in initView.
        return ivUsbGift.isSelected() ? 1 : 0;
    }

    @Override
    public void toWechatPay() {
        // The two QR routes differ only in the pay_way string sent and the page key passed on.
        codePay("wx", TO_WECHAT);
    }

    @Override
    public void toApliyPay() {
        codePay("alipay", TO_ALIPAY);
    }

    @Override
    public void toCashPay() {
        // Cash, pos and other share one route and differ only in the pay_way string.
        cashOrBankPay("cash");
    }

    @Override
    public void toBankPay() {
        cashOrBankPay("pos");
    }

    @Override
    public void toOtherPay() {
        cashOrBankPay("other");
    }

    /**
     * The customer's payment code is scanned by WalletFundScanActivity, which needs the camera.
     */
    @Override
    public void toScanPay() {
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("storeId", storeId);
                        bundle.putString("card_no", memberNo);
                        bundle.putInt("template_id", templateId());
                        bundle.putInt("gift_discount", giftDiscount());
                        // Here the amount goes as a float under fund_amount and the store as
                        // storeId, unlike the other routes; key names and types must match what
                        // the receiving screen reads.
                        bundle.putFloat("fund_amount", (float) fundAmount);
                        // Started for a result so that a successful top-up can close this screen
                        // in onActivityResult.
                        startActivityForResult(this, WalletFundScanActivity.class, REQ_CODE_SCAN_FUND, bundle);
                    } else {
                        Toast.makeText(this, "相机权限被拒绝，无法扫描二维码", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Cash, bank card and other are confirmed on StorageAndBankPayActivity, which sends the top-up.
     */
    private void cashOrBankPay(String payWay) {
        Bundle bundle = new Bundle();
        // Here the amount goes as a double under fundAmount and the store under store_id.
        bundle.putDouble("fundAmount", fundAmount);
        bundle.putString("card_no", memberNo);
        bundle.putString("pay_way", payWay);
        bundle.putInt("store_id", storeId);
        bundle.putInt("source", SOURCE);
        bundle.putInt("template_id", templateId());
        bundle.putInt("gift_discount", giftDiscount());
        startActivity(this, StorageAndBankPayActivity.class, bundle);
    }

    /**
     * WeChat and Alipay: the top-up is sent here, and its QR code is shown on
     * AlipayAndWeChatPayActivity, which polls until it is paid.
     */
    private void codePay(String payWay, final String pageKey) {
        new PayWayMethodModule().setOnPayWayListener(new PayWayMethodModule.OnPayWayListener() {
            @Override
            public void onPayWayListener(PayWayFundAmountInfo payWayFundAmountInfo) {
                // Only a pay_status of 2 opens the QR page with pay_id and the code url; any other
                // status shows pay_msg as a toast and stays here.
                if (payWayFundAmountInfo.pay_status == 2) {
                    Bundle bundle = new Bundle();
                    // The page key is put in as both key and value.
                    bundle.putString(pageKey, pageKey);
                    bundle.putInt("pay_id", payWayFundAmountInfo.pay_id);
                    bundle.putString("QRCode", payWayFundAmountInfo.qrcode_url);
                    bundle.putDouble("fund_amount", fundAmount);
                    bundle.putString("card_no", memberNo);
                    startActivity(StorageActivity.this, AlipayAndWeChatPayActivity.class, bundle);
                } else {
                    Toast.makeText(StorageActivity.this, payWayFundAmountInfo.pay_msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Sends the same store, card no., amount, template id and gift flag the other routes pass
        // on, plus the pay_way chosen.
        PayWayMethodModule.getFundAmoundWallet(this, storeId, memberNo, fundAmount, payWay, SOURCE, templateId(), "", giftDiscount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Topped up by the scanned code: back to the member, who reloads (need_refresh is set).
        if (requestCode == REQ_CODE_SCAN_FUND && resultCode == RESULT_OK) {
            finish();
        }
    }
}
