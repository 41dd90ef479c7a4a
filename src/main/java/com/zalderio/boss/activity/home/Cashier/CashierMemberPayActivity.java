/*
 * Runs the member checkout screen. The cashier picks a member by search, list popup or scanned
 * code, types a bill amount, adjusts coupons, points, discount, wipe and remark, and then picks a
 * payment method. Two request objects are kept in step: preparePayWayModule is sent to the
 * presenter for a pre-settlement quote whenever an input changes, and quickPaySaveModule gathers
 * the same choices and travels in the bundle to the chosen payment screen. Each quote comes back
 * through RetrunPrepareQuickPayData, which caches it in mpreparePayWayDiscountInfo and fills the
 * price rows. The global WholeSituation.mEmptyTextData flag, read in onResume, wipes the whole
 * form, and onActivityResult feeds scan results back into the member flow or the finished-payment
 * flow.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.qrcode.MemberCodeScanActivity;
import com.zalderio.boss.activity.qrcode.PayAuthCodeScanActivity;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.base.DialogContentInterface;
import com.zalderio.boss.common.CashierInputFilter;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.membercashier.MemberPayContract;
import com.zalderio.boss.data.QuickPaySaveData;
import com.zalderio.boss.model.membercashier.MemberPayModelRequest;
import com.zalderio.boss.network.api.entity.MemberCouponInfo;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.MemberManageMessage;
import com.zalderio.boss.network.api.entity.PreparePayWayDiscountInfo;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.network.api.localentity.PreparePayWayModule;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.CouponPopupWindow;
import com.zalderio.boss.popup.MemberListPopupWindow;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.popup.ShowPayMentMethodPopWindow;
import com.zalderio.boss.popup.ShowRegisterDiscountsPop;
import com.zalderio.boss.presenter.memberpay.MemberPayPresenter;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.RoundTransform;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 *     描述:会员收款
 */
public class CashierMemberPayActivity extends BaseActivity<MemberPayPresenter, MemberPayModelRequest> implements MemberPayContract.MemberPayView, TextView.OnEditorActionListener {
    @BindView(R.id.iv_MemberIcon)
    ImageView ivMemberIcon;
    @BindView(R.id.tv_MemberName)
    TextView tvMemberName;
    @BindView(R.id.tv_MemberNumber)
    TextView tvMemberNumber;
    @BindView(R.id.tv_MemberDiscount)
    TextView tvMemberDiscount;
    @BindView(R.id.tv_SwiperAmount)
    TextView tvSwiperAmount;
    @BindView(R.id.RL_SearchMemberView)
    RelativeLayout RLSearchMemberView;
    @BindView(R.id.RL_ShowMemberInfoView)
    RelativeLayout RLShowMemberInfoView;
    @BindView(R.id.et_MemberSearchInput)
    EditText etMemberSearchInput;
    /**
     * The bill amount input is bound to the et_CashierPayInput view. Its text drives both
     * bill_amount fields through the debounced watcher in PayAmountInput.
     */
    @BindView(R.id.et_CashierPayInput)
    EditText etCashierMemberInput;
    @BindView(R.id.tv_DiscountAmount)
    TextView tvDiscountAmount;
    @BindView(R.id.tv_MemberPayAmount)
    TextView tvMemberPayAmount;
    @BindView(R.id.LL_BottomPayButton)
    LinearLayout LLBottomPayButton;
    @BindView(R.id.rl_CashierMemberSearch)
    RelativeLayout rlCashierMemberSearch;
    @BindView(R.id.RL_DiscountLayout)
    RelativeLayout RLDiscountLayout;
    @BindView(R.id.RL_SwiperLayout)
    RelativeLayout RLSwiperLayout;
    @BindView(R.id.RL_MemberDiscountLayout)
    RelativeLayout RLMemberDiscountLayout;
    @BindView(R.id.RL_ManualDiscount)
    RelativeLayout RLManualDiscount;
    @BindView(R.id.tv_ManualDiscount)
    TextView tvManualDiscount;
    @BindView(R.id.rl_CashierMemberTitle)
    RelativeLayout rlCashierMemberTitle;
    @BindView(R.id.tv_Remark)
    TextView tvRemark;
    @BindView(R.id.RL_CouponCount)
    RelativeLayout RLCouponCount;
    @BindView(R.id.tv_CouponNum)
    TextView tvCouponNum;
    @BindView(R.id.LL_CouponClickLayout)
    LinearLayout LLCouponClickLayout;
    @BindView(R.id.RL_RemarkInfo)
    RelativeLayout RL_RemarkInfo;
    @BindView(R.id.LL_CashierMemberPayDiscount)
    LinearLayout LL_CashierMemberPayDiscount;
    @BindView(R.id.cb_PointChoose)
    CheckBox cbPointChoose;
    @BindView(R.id.RL_PonitLayout)
    RelativeLayout RLPonitLayout;
    @BindView(R.id.tv_PonitAmount)
    TextView tvPonitAmount;
    @BindView(R.id.tv_PayAmount)
    TextView tvPayAmount;
    @BindView(R.id.tv_MemberPoint)
    TextView tvMemberPoint;
    @BindView(R.id.tv_MemberBalance)
    TextView tvMemberBalance;
    @BindView(R.id.tv_MemberLevel)
    TextView tvMemberLevel;
    @BindView(R.id.tv_MemberPhoneNum)
    TextView tvMemberPhoneNum;
    /**
     * Loading dialog shown through showLoading and hideLoading, and also around creating Alipay
     * and WeChat QR orders. It is created in InitHint, so those calls need initView to have run
     * first.
     */
    ChrLoadingDialog mPopupAnim;
    /**
     * Payment payload that mirrors preparePayWayModule. It also holds remark and pay_way, which
     * are never sent for a quote, and it is put into the bundle handed to every payment screen.
     */
    QuickPaySaveModule quickPaySaveModule;
    /**
     * Request code for the member code scan. It differs from REQ_CODE_BAR_CODE_PAY so
     * onActivityResult can tell the two results apart.
     */
    private static final int SCANNING_CODE = 10011;
    /**
     * Pre-settlement request. It is changed in place and sent again after every change to amount,
     * member, coupons, points, discount or wipe.
     */
    private PreparePayWayModule preparePayWayModule;
    /**
     * Store id from the launching intent's "store_id" extra. It stays 0 until InitHint runs.
     */
    public int storeId = 0;
    /**
     * Selected member, or null when none is chosen. Coupon selection, member-only price rows and
     * wallet payment all check or dereference it.
     */
    public MemberDetails mMemberDetails;
    /**
     * Latest quote from the presenter, or null before the first one arrives. Only
     * RetrunPrepareQuickPayData assigns it. The coupon popup and the payment listener both read
     * their figures from it rather than from the live text.
     */
    public PreparePayWayDiscountInfo mpreparePayWayDiscountInfo;
    /**
     * A new instance is built each time the discount menu opens.
     */
    public ShowRegisterDiscountsPop showRegisterDiscountsPop;
    /**
     * Created in InitHint and used for both camera permission requests: the member QR scan and
     * bar-code payment.
     */
    RxPermissions rxPermissions;
    /**
     * True when the account roles include "business.master". In that case a payment-channel
     * failure shows an alert with an action button instead of a plain dialog.
     */
    boolean isMaster;
    @Override
    protected void initView() {
        // All setup is delegated to InitHint.
        InitHint();
    }

    public void InitHint() {
        // The launching intent must carry extras. getInt returns 0 when the "store_id" key is
        // absent.
        storeId = getIntent().getExtras().getInt("store_id");
        rxPermissions=new RxPermissions(this);
        // Both modules must exist before PayAmountInput subscribes, because its subscriber writes
        // bill_amount into them.
        preparePayWayModule = new PreparePayWayModule();
        quickPaySaveModule = new QuickPaySaveModule();
        preparePayWayModule.setStore_id(storeId);
        // Points start enabled in both modules and in the checkbox, so the first tap on the points
        // row turns them off everywhere together.
        preparePayWayModule.setIs_use_points(true);
        quickPaySaveModule.setStore_id(storeId);
        quickPaySaveModule.setIs_use_points(true);
        cbPointChoose.setChecked(true);
        // The hint gets an absolute 18dp span (the true flag means dip) so the empty field shows a
        // small prompt while typed digits use the larger px80 size.
        SpannableString ss = new SpannableString("请输入消费金额");
        AbsoluteSizeSpan hintSizeSpan = new AbsoluteSizeSpan(18, true);
        ss.setSpan(hintSizeSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both inputs send their keyboard actions to onEditorAction, which decides by focus which
        // field acted.
        etMemberSearchInput.setOnEditorActionListener(this);
        etCashierMemberInput.setOnEditorActionListener(this);
        etCashierMemberInput.setHint(ss);
        mPopupAnim = new ChrLoadingDialog(this);
        // The order here matters. PayAmountInput focuses the amount field and starts the debounced
        // quote stream, Listener adds the size watcher and the coupon click, and ISMasterAccount
        // reads the role once.
        PayAmountInput();
        Listener();
        ISMasterAccount();
    }

    /**
     * 输入金额监听
     */
    private void Listener() {
        // Swaps the text size between a small hint and a large amount. An empty field shows 18sp
        // with the hint; any text shows the px80 dimension.
        etCashierMemberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the field is still empty just before the first character arrives, it is
                // enlarged and the hint cleared, so that character already appears at full size.
                if (etCashierMemberInput.getText().toString().length() <= 0) {
                    etCashierMemberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px80));
                    etCashierMemberInput.setHint("");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etCashierMemberInput.getText().toString().length() <= 0) {
                    // The hint is restored as a plain string here, so from now on its size comes
                    // from this 18sp setting rather than the span set in InitHint.
                    etCashierMemberInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    etCashierMemberInput.setHint("请输入消费金额");
                } else {
                    etCashierMemberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px80));
                }
            }
        });
        // throttleFirst drops taps that come within 1000 ms of the last accepted one, so a quick
        // double tap opens one coupon popup, not two.
        RxView.clicks(RLCouponCount).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A member is checked first and a quote second. For example, with a member but no
                // amount typed yet, the cashier sees "请先输入支付金额".
                if (mMemberDetails == null) {
                    Toast.makeText(CashierMemberPayActivity.this, "请先输入会员", Toast.LENGTH_SHORT).show();
                } else if (mpreparePayWayDiscountInfo == null) {
                    Toast.makeText(CashierMemberPayActivity.this, "请先输入支付金额", Toast.LENGTH_SHORT).show();
                } else {
                    closeSoftKeyboard();
                    // The two least-cost values come from the cached quote, so they match the
                    // amount at the last pre-settlement response.
                    CouponPopupWindow couponPopupWindow = new CouponPopupWindow(LLBottomPayButton, CashierMemberPayActivity.this,  storeId, mMemberDetails.memebr_info.no, mpreparePayWayDiscountInfo.result.order_coupon_least_cost, mpreparePayWayDiscountInfo.result.order_coupon_least_cost_no_dis);
                    couponPopupWindow.setCouponListListener(new CouponPopupWindow.CouponListListener() {
                        @Override
                        public void getCoupon(ArrayList<Integer> couponId, ArrayList<MemberCouponInfo> memberCouperInfoList) {
                            // An empty selection replaces the ids with fresh empty lists, which
                            // drops coupons chosen earlier. A non-empty selection puts the same
                            // list instance into both modules. Either way a new quote follows.
                            if (couponId.size() > 0) {
                                preparePayWayModule.setCoupon_detail_ids(couponId);
                                quickPaySaveModule.setCoupon_detail_ids(couponId);
                            } else {
                                preparePayWayModule.setCoupon_detail_ids(new ArrayList<Integer>());
                                quickPaySaveModule.setCoupon_detail_ids(new ArrayList<Integer>());
                            }
                            getPrepareQuickPayData(preparePayWayModule);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cashiermemberlayout;
    }

    @Override
    public void succeed() {
    }

    @Override
    public void failed(String error) {
        // Presenter errors are only shown as a toast; the form keeps its state.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void delSucceed() {

    }

    @Override
    public void showLoading() {
        // Presenter-driven loading indicator. It uses the dialog created in InitHint.
        mPopupAnim.show();
    }

    @Override
    public void hideLoading() {
        mPopupAnim.dismiss();

    }

    /**
     * 输入金额
     */
    public void getInputFocusable() {
        // The view is made focusable, including in touch mode, before requestFocus, because a view
        // that cannot take focus ignores that request. showInput then opens the keyboard on it.
        etCashierMemberInput.setFocusable(true);
        etCashierMemberInput.setFocusableInTouchMode(true);
        etCashierMemberInput.requestFocus();
        showInput(etCashierMemberInput);
    }

    @Override
    public void RetrunMemberInfo(MemberDetails memberDetails) {
        if (memberDetails.error_code == 0) {
            RLCouponCount.setVisibility(View.VISIBLE);
            mMemberDetails = memberDetails;
            // The search text is cleared and the search panel swapped for the member panel, so
            // hiding the member later starts from an empty search.
            etMemberSearchInput.setText("");
            tvCouponNum.setText("共 " + memberDetails.memebr_info.my_coupon_count + " 张优惠券");
            RLSearchMemberView.setVisibility(View.GONE);
            RLShowMemberInfoView.setVisibility(View.VISIBLE);
            tvMemberName.setText(memberDetails.memebr_info.real_name);
            // A null or empty telephone shows as "无".
            tvMemberPhoneNum.setText(memberDetails.memebr_info.telephone == null || memberDetails.memebr_info.telephone.equals("") ? "无": memberDetails.memebr_info.telephone);
            tvMemberNumber.setText(memberDetails.memebr_info.no);
            tvMemberLevel.setText(memberDetails.memebr_info.level);
            // The balance is always printed with two decimals; for example, 12.5 becomes
            // "余额:12.50".
            tvMemberBalance.setText("余额:" + String.format("%.2f", memberDetails.memebr_info.my_balance));
            tvMemberPoint.setText("积分:" + memberDetails.memebr_info.my_points);
            // Picking a member zeroes manual discount and wipe amount in both modules.
            // wipe_zero_type, coupons and the points flag are left as they were.
            preparePayWayModule.setCard_no(memberDetails.memebr_info.no);///设置会员卡号
            preparePayWayModule.setManual_discount(0);
            preparePayWayModule.setWipe_amount(0);
            //预生成订单 相关
            quickPaySaveModule.setCard_no(memberDetails.memebr_info.no);//  会员卡号
            quickPaySaveModule.setWipe_amount(0);
            quickPaySaveModule.setManual_discount(0);//手动打折

            // The avatar is loaded only for a non-empty URL, and the default head icon replaces it
            // if loading fails. Otherwise the view keeps its current image.
            if (memberDetails.memebr_info.headimgurl != null && !memberDetails.memebr_info.headimgurl.equals("")) {
                Picasso.get().load(memberDetails.memebr_info.headimgurl).transform(new RoundTransform(10)).error(R.drawable.icon_member_head).fit().into(ivMemberIcon);
            }

            // A quote is requested only if the amount parses to a positive number. An empty field
            // or "0" sends nothing, and a parse failure on input such as "." is swallowed.
            try {
                if (etCashierMemberInput.getText().toString().length() > 0 && Float.parseFloat(etCashierMemberInput.getText().toString()) > 0) {
                    getPrepareQuickPayData(preparePayWayModule);
                }
            } catch (Exception e) {

            }
        }else {
            // On failure the coupon row is hidden and the message logged. The member panels and
            // mMemberDetails are left unchanged.
            RLCouponCount.setVisibility(View.GONE);
            Log.i("我的会员信息", "" + memberDetails.error_msg);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void RetrunPrepareQuickPayData(PreparePayWayDiscountInfo preparePayWayDiscountInfo) {
        // The quote is cached before any view work so the coupon popup and payment listener can
        // read it right away.
        mpreparePayWayDiscountInfo = preparePayWayDiscountInfo;
        // The pay amount is formatted with "#0.00", so 8.5 shows as "￥8.50". The button text below
        // joins the raw number instead, so the same value shows as "￥8.5 收款".
        tvPayAmount.setText("￥" + new DecimalFormat("#0.00").format(preparePayWayDiscountInfo.result.pay_amount));
        // The wipe row appears only when the quote's wipe_amount is above zero.
        RLSwiperLayout.setVisibility(preparePayWayDiscountInfo.result.wipe_amount > 0 ? View.VISIBLE : View.GONE);
        // The button text is white only for a positive amount. Zero or less uses the same #E49693
        // color that the reset paths apply.
        if (preparePayWayDiscountInfo.result.pay_amount > 0) {
            tvMemberPayAmount.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvMemberPayAmount.setTextColor(Color.parseColor("#E49693"));
        }
        tvMemberPayAmount.setText("￥" + preparePayWayDiscountInfo.result.pay_amount + " 收款");
        tvDiscountAmount.setText("￥" + new DecimalFormat("#0.00").format(preparePayWayDiscountInfo.result.all_dis_amount));
        tvSwiperAmount.setText("￥" + new DecimalFormat("#0.00").format(preparePayWayDiscountInfo.result.wipe_amount));
        // Coupon, member discount and points rows depend on a selected member. Without one, only
        // the general rows are filled and the member rows are hidden.
        if (mMemberDetails != null) {
            // A positive coupon discount shows its amount in dark text. Otherwise the row falls
            // back to the grey coupon count from the member record.
            if (preparePayWayDiscountInfo.result.coupon_dis_amount > 0) {
                tvCouponNum.setTextColor(Color.parseColor("#12263C"));
                tvCouponNum.setText("￥" + preparePayWayDiscountInfo.result.coupon_dis_amount);
            } else {
                tvCouponNum.setTextColor(Color.parseColor("#9EAAB6"));
                tvCouponNum.setText("共 " + mMemberDetails.memebr_info.my_coupon_count + " 张优惠券");
            }
            // The member discount row is hidden when member_dis is exactly 0.
            RLMemberDiscountLayout.setVisibility(preparePayWayDiscountInfo.result.member_dis == 0 ? View.GONE : View.VISIBLE);
            RLPonitLayout.setVisibility(View.VISIBLE);
            tvPonitAmount.setText("可使用" + preparePayWayDiscountInfo.result.use_points + "积分抵扣" + preparePayWayDiscountInfo.result.points_dis_amount + "元");
            tvMemberDiscount.setText("￥" + new DecimalFormat("#0.00").format(preparePayWayDiscountInfo.result.member_dis_amount) + "(" + AppUtils.isIntegerDouble(preparePayWayDiscountInfo.result.member_dis) + "折)");
        } else {
            RLMemberDiscountLayout.setVisibility(View.GONE);
            RLPonitLayout.setVisibility(View.GONE);
        }
        // The manual discount row shows only when manual_dis is above zero. With manual_dis 9.5
        // and manual_dis_amount 5.0 it reads "￥5.0(9.5折)".
        if (preparePayWayDiscountInfo.result.manual_dis > 0) {
            RLManualDiscount.setVisibility(View.VISIBLE);
            tvManualDiscount.setText("￥" + preparePayWayDiscountInfo.result.manual_dis_amount + "(" + preparePayWayDiscountInfo.result.manual_dis + "折)");
        } else {
            RLManualDiscount.setVisibility(View.GONE);
        }
        Log.i("预结算", "" + preparePayWayDiscountInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The global flag requests a full form reset when the screen returns. It is cleared first
        // so the reset runs only once per request.
        if (WholeSituation.mEmptyTextData) {
            WholeSituation.mEmptyTextData = false;
            // Clearing the text also fires the debounced watcher. After 400 ms its empty branch
            // posts to handler and resets the price labels again.
            etCashierMemberInput.setText("");
            preparePayWayModule.setCoupon_detail_ids(new ArrayList<Integer>());
            preparePayWayModule.setCard_no("");//会员卡卡号
            preparePayWayModule.setManual_discount(0);//手动打折
            preparePayWayModule.setWipe_amount(0);//抹零
            preparePayWayModule.setIs_use_points(true);//积分
            preparePayWayModule.setPay_way("");
            preparePayWayModule.setRemark("");//备注
            // bill_amount is a public field written directly. The reset zeroes it here because
            // clearing the text never sends a new quote.
            preparePayWayModule.bill_amount=0.0f;
            quickPaySaveModule.bill_amount=0.0f;
            quickPaySaveModule.setRemark("");
            quickPaySaveModule.setPay_way("");
            quickPaySaveModule.setIs_use_points(true);//积分
            quickPaySaveModule.setManual_discount(0);//手动打折
            quickPaySaveModule.setWipe_amount(0);//抹零
            quickPaySaveModule.setCard_no("");//会员卡卡号
            quickPaySaveModule.setCoupon_detail_ids(new ArrayList<Integer>());
            mMemberDetails = null;
            RLCouponCount.setVisibility(View.GONE);
            RLShowMemberInfoView.setVisibility(View.GONE);
            RLMemberDiscountLayout.setVisibility(View.GONE);
            RLSwiperLayout.setVisibility(View.GONE);
            RLManualDiscount.setVisibility(View.GONE);
            RLPonitLayout.setVisibility(View.GONE);
            RLSearchMemberView.setVisibility(View.VISIBLE);
            tvDiscountAmount.setText("--.--");
            tvPayAmount.setText("--.--");
            tvMemberPayAmount.setTextColor(Color.parseColor("#E49693"));
            tvMemberPayAmount.setText("￥0 收款");
            // Focus returns to the amount field and the keyboard opens, so the next sale can be
            // typed at once.
            getInputFocusable();
        }
        // The wipe preferences are applied on every resume, not only after a reset. The wipePoints
        // check comes second, so with both flags true the type ends up 1. Either flag also
        // overrides a wipe choice made earlier from the discount menu.
        SharedPreferences spf = getSharedPreferences("sql", MODE_PRIVATE);
        if (spf.getBoolean("wipeCorner", false)) {
            preparePayWayModule.setWipe_zero_type(2);
            quickPaySaveModule.setWipe_zero_type(2);
        }
        if (spf.getBoolean("wipePoints", false)) {
            preparePayWayModule.setWipe_zero_type(1);
            quickPaySaveModule.setWipe_zero_type(1);
        }
    }

    /**
     * Drives quotes from typing. debounce waits until 400 ms pass with no change, so typing "12.5"
     * quickly produces one quote for 12.5 rather than one per keystroke.
     */
    public void PayAmountInput() {
        getInputFocusable();
        CashierMemberPayActivity activity=this;
        // observeOn moves the subscriber onto an io thread. That is why the empty case posts to
        // handler instead of changing views itself.
        RxTextView.textChanges(etCashierMemberInput).debounce(400,TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).subscribe(value->{
            if (!value.equals("") && value.toString().length() > 0) {
                try {
                    // The same parsed value goes into both modules so the quote and the later
                    // payment agree on the bill. Text that fails to parse, such as ".", is
                    // ignored, and the previous amount stays.
                    activity.preparePayWayModule.bill_amount=Float.parseFloat(value.toString());
                    activity.quickPaySaveModule.bill_amount=Float.parseFloat(value.toString());
                    getPrepareQuickPayData(activity.preparePayWayModule);
                } catch (Exception e) {

                }
            }else {
                // An empty field resets the price labels through the handler instead of requesting
                // a quote.
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * The handler is built with the no-argument constructor while the activity is being created,
     * so handleMessage runs on that thread. Any message, whatever its what value, resets the three
     * price labels.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvDiscountAmount.setText("--.--");
            tvPayAmount.setText("--.--");
            tvMemberPayAmount.setTextColor(Color.parseColor("#E49693"));
            tvMemberPayAmount.setText("￥0 收款");
        }
    };

    /**
     * 获取预结算数据
     */
    public void getPrepareQuickPayData(PreparePayWayModule preparePayWayModule) {
        // The single path to the presenter's quote request. The callers shown here all pass the
        // preparePayWayModule field, and the answer comes back through RetrunPrepareQuickPayData.
        mPresenter.getPrepareQuickPayData(preparePayWayModule);
    }

    /**
     * ButterKnife routes clicks on these seven views here, and the view id picks the action.
     */
    @OnClick({R.id.ibtn_back, R.id.rl_CashierMemberSearch, R.id.tv_MemberPayAmount, R.id.rl_CashierMemberQRcode, R.id.RL_ShowMemberHide,R.id.LL_CashierMemberPayDiscount, R.id.RL_PonitLayout})
    public void Onclick(View view) {
        Log.i("我要显示内容", "这里是优惠信息显示");
        switch (view.getId()) {
            // Hiding the member clears it along with its coupons and card number in both modules.
            // The points flag, manual discount and wipe settings stay. A new quote is sent without
            // checking the amount field.
            case R.id.RL_ShowMemberHide://隐藏会员信息
                RLCouponCount.setVisibility(View.GONE);
                RLShowMemberInfoView.setVisibility(View.GONE);
                RLSearchMemberView.setVisibility(View.VISIBLE);
                mMemberDetails = null;
                preparePayWayModule.setCoupon_detail_ids(new ArrayList<Integer>());
                preparePayWayModule.card_no="";//会员卡卡号
                quickPaySaveModule.setCoupon_detail_ids(new ArrayList<Integer>());
                quickPaySaveModule.card_no="";//会员卡卡号
                getPrepareQuickPayData(preparePayWayModule);
                break;
            case R.id.ibtn_back://关闭页面
                closeSoftKeyboard();
                finish();
                break;
            case R.id.rl_CashierMemberQRcode:
                // The camera request is made only when AppUtils.hasWritePermission returns true.
                // Otherwise the tap does nothing. A scan that is granted returns through
                // onActivityResult with SCANNING_CODE.
                if (AppUtils.hasWritePermission(this)) {
                    CashierMemberPayActivity activity = this;
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean->{
                        if (aBoolean) {
                            Intent intent = new Intent(activity, MemberCodeScanActivity.class);
                            activity.startActivityForResult(intent, SCANNING_CODE);
                            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        } else {
                            Toast.makeText(CashierMemberPayActivity.this, "相机权限被拒绝，无法扫描二维码", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.rl_CashierMemberSearch:
                closeSoftKeyboard();
                SearchMemberListInfo();  //搜索会员信息
                break;
            case R.id.tv_MemberPayAmount:  //收款
                try {
                    // Payment options open only for an amount that parses above zero. An input of
                    // "0.00" or one that fails to parse does nothing.
                    if (etCashierMemberInput.getText().toString().length() > 0 && Float.parseFloat(etCashierMemberInput.getText().toString()) > 0) {
                        showPaymentMethodWindow();
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.LL_CashierMemberPayDiscount:
                showSelectDiscountPopWindow();
                break;
            case R.id.RL_PonitLayout:
                // A row tap flips the checkbox itself. The new state is then written straight into
                // both modules before a new quote is sent.
                cbPointChoose.setChecked(!cbPointChoose.isChecked());
                preparePayWayModule.is_use_points = cbPointChoose.isChecked();
                quickPaySaveModule.is_use_points = cbPointChoose.isChecked();
                getPrepareQuickPayData(preparePayWayModule);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for an empty key. Otherwise it shows a list popup for the key, and the chosen
     * entry's no is used to fetch full details through the presenter, which come back in
     * RetrunMemberInfo.
     */
    public void SearchMemberListInfo() {
        String search_key = etMemberSearchInput.getText().toString();
        if (search_key.length() > 0) {
            MemberListPopupWindow memberListPopupWindow = new MemberListPopupWindow(this);
            memberListPopupWindow.setMemberListPayListener(new MemberListPopupWindow.MemberListPayListener() {
                @Override
                public void OnMemberList(MemberManageMessage memberManageMessage) {
                    if (memberManageMessage != null) {
                        mPresenter.SearchMemberInfo(memberManageMessage.no);
                    } else {
                        Toast.makeText(CashierMemberPayActivity.this, "未找到会员", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            memberListPopupWindow.show(LLBottomPayButton, CashierMemberPayActivity.this, search_key);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search, done, next and go are all handled the same way. A member search runs only if the
        // search field has focus, and the keyboard closes in every case. Returning true consumes
        // the action, so the keyboard does not act on it further.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO) {
            if (etMemberSearchInput.hasFocus()) {
                SearchMemberListInfo();
            }
            closeKeyBoard();
            return true;
        }
        return false;
    }

    public void closeKeyBoard() {
        // Both inputs lose focus before the keyboard is hidden, so neither keeps a cursor.
        etMemberSearchInput.clearFocus();
        etCashierMemberInput.clearFocus();
        InputMethodManager inputgMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputgMethodManager != null) {
            // The search field's window token is used; it works for either input because both are
            // in this activity's window.
            inputgMethodManager.hideSoftInputFromWindow(etMemberSearchInput.getWindowToken(), 0);
        }
    }

    //显示优惠
    public void showSelectDiscountPopWindow() {
        // The menu positions map as follows: 0 clears wipe type and manual discount; 1 and 2 set a
        // wipe type; 3 enters a custom discount; 4 enters a custom wipe amount; 5 enters a remark.
        showRegisterDiscountsPop = new ShowRegisterDiscountsPop(this);
        if (showRegisterDiscountsPop != null && showRegisterDiscountsPop.isShowing()) {
            return;
        }
        showRegisterDiscountsPop.show(rlCashierMemberTitle);
        showRegisterDiscountsPop.setOnItemClickListener(new ShowRegisterDiscountsPop.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                switch (position) {
                    // Resets wipe_zero_type and manual discount to 0, but wipe_amount keeps its
                    // value. The quote goes out before quickPaySaveModule is updated, which works
                    // because the quote reads only preparePayWayModule.
                    case 0:
                        preparePayWayModule.setWipe_zero_type(0);
                        preparePayWayModule.setManual_discount(0);//手动打折
                        getPrepareQuickPayData(preparePayWayModule);
                        quickPaySaveModule.setWipe_zero_type(0);
                        quickPaySaveModule.setManual_discount(0);//手动打折
                        break;
                    case 1:
                        // Sets only the wipe type, so a manual discount entered earlier still
                        // applies.
                        preparePayWayModule.setWipe_zero_type(1);
                        getPrepareQuickPayData(preparePayWayModule);
                        quickPaySaveModule.setWipe_zero_type(1);
                        break;
                    case 2:
                        preparePayWayModule.setWipe_zero_type(2);
                        getPrepareQuickPayData(preparePayWayModule);
                        quickPaySaveModule.setWipe_zero_type(2);
                        break;
                    case 3://自定义折扣

                        ShowExampleDialog showExampleDialog = new ShowExampleDialog();
                        // The dialog gets the red accent color and input mode 2.
                        // onDialogClickYesListener then puts a CashierInputFilter built with 9.9
                        // and 1 on the dialog's input.
                        showExampleDialog.showInputTextDialog(CashierMemberPayActivity.this, "自定义折扣", "例如九五折，请输入数字9.5", Color.parseColor("#EF432F"), 2, "");
                        showExampleDialog.setOnDialogContentListener(new DialogContentInterface() {
                            @Override
                            public void onDialogContentListener(String BalancePrices) {
                                // A non-empty entry switches wipe type to 0 and sets the manual
                                // discount in both modules; for example, "9.5" becomes 9.5. An
                                // empty entry still sends a new quote with the settings unchanged.
                                if (!BalancePrices.equals("")) {
                                    preparePayWayModule.setWipe_zero_type(0);
                                    quickPaySaveModule.setWipe_zero_type(0);
                                    preparePayWayModule.setManual_discount(Float.parseFloat(BalancePrices));//手动打折
                                    quickPaySaveModule.setManual_discount(Float.parseFloat(BalancePrices));//手动打折
                                }
                                getPrepareQuickPayData(preparePayWayModule);
                            }
                            @Override
                            public void onDialogClickYesListener(EditText editText, TextView textNumLogth, TextView textView) {
                                double maxValue = 9.9;
                                CashierInputFilter cashierInputFilter = new CashierInputFilter(maxValue, 1);
                                editText.setFilters(new InputFilter[]{cashierInputFilter});
                            }
                        });
                        break;
                    case 4:
                        ShowExampleDialog showExampleDialog2 = new ShowExampleDialog();
                        showExampleDialog2.showInputTextDialog(CashierMemberPayActivity.this, "自定义抹零", "请输入折后实收金额", Color.parseColor("#EF432F"), 2, "");
                        showExampleDialog2.setOnDialogContentListener(new DialogContentInterface() {
                            @Override
                            public void onDialogContentListener(String Prices) {
                                // Wipe type 4 is set even for an empty entry, but wipe_amount
                                // changes only for a non-empty one. For example, "88" sets it to
                                // 88.0, and a new quote follows either way.
                                preparePayWayModule.setWipe_zero_type(4);
                                quickPaySaveModule.setWipe_zero_type(4);
                                if (!Prices.equals("")) {
                                    preparePayWayModule.setWipe_amount(Float.parseFloat(Prices));
                                    quickPaySaveModule.setWipe_amount(Float.parseFloat(Prices));
                                }
                                getPrepareQuickPayData(preparePayWayModule);
                            }
                            @Override
                            public void onDialogClickYesListener(EditText editText, TextView textNumLogth, TextView textView) {
                                // The CashierInputFilter for the wipe amount uses
                                // Integer.MAX_VALUE as its bound and 2 as its second argument.
                                double maxValue = Integer.MAX_VALUE;
                                CashierInputFilter filter = new CashierInputFilter(maxValue, 2);
                                editText.setFilters(new InputFilter[]{filter});
                            }
                        });
                        break;
                    case 5:
                        ShowExampleDialog showExampleDialog3 = new ShowExampleDialog();
                        // The remark dialog uses input mode 1, unlike the two numeric dialogs.
                        showExampleDialog3.showInputTextDialog(CashierMemberPayActivity.this, "备注", "请输入备注内容", Color.parseColor("#EF432F"), 1, "");
                        showExampleDialog3.setOnDialogContentListener(new DialogContentInterface() {
                            @Override
                            public void onDialogContentListener(String Remark) {
                                // The remark goes only into quickPaySaveModule and is not sent for
                                // a quote. An empty remark hides its row but is still stored,
                                // which overwrites an earlier remark.
                                if (Remark.toString().equals("")) {
                                    RL_RemarkInfo.setVisibility(View.GONE);
                                } else {
                                    RL_RemarkInfo.setVisibility(View.VISIBLE);
                                }
                                tvRemark.setText(Remark);
                                quickPaySaveModule.setRemark(Remark);
                            }
                            @Override
                            public void onDialogClickYesListener(EditText editText, TextView textNumLogth, TextView textView) {

                            }
                        });
                        break;
                }
            }

            @Override
            public void popDismiss() {

            }
        });
    }

    public void showPaymentMethodWindow() {
        // The member number, or "" when no member is chosen, is passed to the payment method
        // popup.
        ShowPayMentMethodPopWindow showPaymentMethodPopWindow = new ShowPayMentMethodPopWindow(this, mMemberDetails != null ? mMemberDetails.memebr_info.no : "");
        showPaymentMethodPopWindow.setOnPayWayMethodListener(new ShowPayMentMethodPopWindow.OnPayWayMethodListener() {
            @Override
            public void onPayWayMethodListener(int postion, String payWay) {
                // Nothing happens unless there is amount text and a cached quote.
                if (etCashierMemberInput.getText().toString().equals("") || mpreparePayWayDiscountInfo == null) {
                    return;
                }
                // The amount charged is the quote's pay_amount cast to float, not the typed bill.
                // coupon_detail_id and no_dis_amount are zeroed before the payload is sent.
                float pay_amount = (float) mpreparePayWayDiscountInfo.result.pay_amount;
                quickPaySaveModule.setCoupon_detail_id(0);
                quickPaySaveModule.setNo_dis_amount(0);//不参与优惠折扣的金额
                Bundle bundle = new Bundle();
                bundle.putFloat("pay_amount", pay_amount);//付款金额
                // The module is put into the bundle before pay_way is set. Because the bundle
                // keeps the object itself until it is sent, the pay_way set in each case below
                // goes with it.
                bundle.putSerializable("quickPaySave", quickPaySaveModule);
                bundle.putString("memberNo", mMemberDetails != null ? mMemberDetails.memebr_info.no : "");
                switch (postion) {
                    case 1://扫码支付
                        // The camera is requested again here. When granted, the auth-code scanner
                        // starts for a result under REQ_CODE_BAR_CODE_PAY.
                        quickPaySaveModule.setPay_way("bar_code");
                        rxPermissions.request("android.permission.CAMERA").subscribe(granted->{
                            if (granted) {
                                startActivityForResult(CashierMemberPayActivity.this, PayAuthCodeScanActivity.class, REQ_CODE_BAR_CODE_PAY, bundle);
                            } else {
                                Toast.makeText(CashierMemberPayActivity.this, "相机权限被拒绝，无法扫描二维码", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    case 2://支付宝二维码
                        // The loading dialog covers the asynchronous order creation in
                        // QuickPaySaveData. Each outcome dismisses it, unless the activity has
                        // already been destroyed.
                        mPopupAnim.show();
                        quickPaySaveModule.setPay_way("alipay");
                        QuickPaySaveData.getInstance().setQuickPaySaveDataInfo(quickPaySaveModule, CashierMemberPayActivity.this);
                        QuickPaySaveData.getInstance().setOnQuickPayListener(new QuickPaySaveData.OnQuickPayListener() {
                            @Override
                            public void succeed(QuickPayInfo quickPayInfo) {
                                // pay_status 2 opens PayCodeActivity with the QR URL, pay id and
                                // type 1, which marks this Alipay branch. Any other status shows
                                // pay_msg. Master accounts whose message mentions "支付渠道" get the
                                // alert with a "去开通" button instead.
                                if (quickPayInfo != null && quickPayInfo.pay_status == 2) {
                                    bundle.putString("qrcode_url", quickPayInfo.qrcode_url);
                                    bundle.putInt("pay_id", quickPayInfo.pay_id);
                                    bundle.putInt("type", 1);
                                    startActivity(CashierMemberPayActivity.this, PayCodeActivity.class, bundle);
                                } else {
                                    if(isMaster && quickPayInfo.pay_msg.contains("支付渠道") ) {
                                        ShowExampleDialog.getInstance().showAlertDialog(CashierMemberPayActivity.this, "收款失败", quickPayInfo.pay_msg , "去开通");
                                    }else {
                                        ShowExampleDialog.getInstance().showDialog(CashierMemberPayActivity.this, "收款失败", quickPayInfo.pay_msg);
                                    }
                                }
                                if (!isDestroyed()) {
                                    mPopupAnim.dismiss();
                                }
                            }

                            @Override
                            public void failed(Throwable throwable) {
                                if (!isDestroyed()) {
                                    mPopupAnim.dismiss();
                                }
                            }
                        });

                        break;
                    case 3://微信二维码
                        mPopupAnim.show();
                        // Same flow as the Alipay branch, with pay_way "wx" and type 2 passed to
                        // PayCodeActivity.
                        quickPaySaveModule.setPay_way("wx");
                        QuickPaySaveData.getInstance().setQuickPaySaveDataInfo(quickPaySaveModule, CashierMemberPayActivity.this);
                        QuickPaySaveData.getInstance().setOnQuickPayListener(new QuickPaySaveData.OnQuickPayListener() {
                            @Override
                            public void succeed(QuickPayInfo quickPayInfo) {
                                if (quickPayInfo != null && quickPayInfo.pay_status == 2) {
                                    bundle.putString("qrcode_url", quickPayInfo.qrcode_url);
                                    bundle.putInt("pay_id", quickPayInfo.pay_id);
                                    bundle.putInt("type", 2);
                                    startActivity(CashierMemberPayActivity.this, PayCodeActivity.class, bundle);
                                } else {
                                    if (isMaster && quickPayInfo.pay_msg.contains("支付渠道")) {
                                        ShowExampleDialog.getInstance().showAlertDialog(CashierMemberPayActivity.this, "收款失败", quickPayInfo.pay_msg, "去开通");
                                    } else {
                                        ShowExampleDialog.getInstance().showDialog(CashierMemberPayActivity.this, "收款失败", quickPayInfo.pay_msg);
                                    }
                                }
                                if (!isDestroyed()) {
                                    mPopupAnim.dismiss();
                                }
                            }

                            @Override
                            public void failed(Throwable throwable) {
                                if (!isDestroyed()) {
                                    mPopupAnim.dismiss();
                                }
                            }
                        });

                        break;
                    case 4://现金支付
                        // Cash, POS and other payments all open PayCashActivity. Only the pay_way
                        // value in the payload differs.
                        quickPaySaveModule.setPay_way("cash");
                        startActivity(CashierMemberPayActivity.this, PayCashActivity.class, bundle);
                        break;
                    case 5://会员钱包
                        quickPaySaveModule.setPay_way("wallet");
                        // This dereferences mMemberDetails, so wallet payment requires a selected
                        // member. For example, paying 50.00 against a balance of 30.00 shows the
                        // shortfall dialog with "余额：30.00" instead of opening the wallet screen.
                        if (pay_amount > mMemberDetails.memebr_info.my_balance) {
                            ShowExampleDialog.showDialog(CashierMemberPayActivity.this, "会员卡余额不足", "余额：" + String.format("%.2f", mMemberDetails.memebr_info.my_balance) + "，请先充值或者分批支付");
                        } else {
                            // Balance, telephone and follow id are added to the bundle only for an
                            // affordable wallet payment.
                            bundle.putFloat("balance", mMemberDetails.memebr_info.my_balance);//余额
                            bundle.putString("memberTel", mMemberDetails.memebr_info.telephone);//会员电话
                            bundle.putInt("followId", mMemberDetails.memebr_info.follow_id);//会员关注id
                            startActivity(CashierMemberPayActivity.this, PayStorageActivity.class, bundle);
                        }
                        break;
                    case 6://Pos机刷卡
                        quickPaySaveModule.setPay_way("pos");
                        startActivity(CashierMemberPayActivity.this, PayCashActivity.class, bundle);
                        break;
                    case 7://其他方式
                        // The label "其他" maps to "other". Any other label is sent as pay_way
                        // exactly as given.
                        quickPaySaveModule.setPay_way(payWay.equals("其他") ? "other" : payWay);
                        startActivity(CashierMemberPayActivity.this, PayCashActivity.class, bundle);
                        break;
                }
                // Clears the reset flag after every choice, including choices that only open a
                // dialog or wait for a permission.
                WholeSituation.mEmptyTextData = false;
            }
        });
        showPaymentMethodPopWindow.show(LLBottomPayButton, CashierMemberPayActivity.this);
    }

    // 是否是主账号
    public void ISMasterAccount() {
        // Each level is null-checked. If any level is null, isMaster keeps its default of false.
        // It is computed once during setup, so a role change during the screen's life is not seen.
        if (WholeSituation.mAccountPermission != null) {
            if (WholeSituation.mAccountPermission.data != null) {
                if (WholeSituation.mAccountPermission.data.roles != null) {
                    String[] mstringarray = WholeSituation.mAccountPermission.data.roles;
                    isMaster = Arrays.asList(mstringarray).contains("business.master");
                }
            }
        }
    }

    /**
     * Request code for bar-code payment. onActivityResult uses it to open the finished-payment
     * screen.
     */
    private static final int REQ_CODE_BAR_CODE_PAY = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //付款码收款成功 会返回值
        if (resultCode == 1) {
            switch (requestCode) {
                //扫码支付成功
                case REQ_CODE_BAR_CODE_PAY:
                    // All extras from the payment result are forwarded to PayFinishActivity, which
                    // slides in with the down_to_in animation.
                    Intent intent = new Intent(CashierMemberPayActivity.this, PayFinishActivity.class);
                    intent.putExtras(data);
                    startActivity(intent);
                    overridePendingTransition(R.anim.down_to_in, 0);
                    break;
                case SCANNING_CODE:
                    // The scanner returns member data as JSON under "memberInfo". Gson parses it
                    // into a MemebrInfoBean, which is wrapped in a new MemberDetails and handled
                    // just like a search result.
                    String res = data.getExtras().getString("memberInfo");
                    mMemberDetails = new MemberDetails();
                    mMemberDetails.memebr_info = new Gson().fromJson(res, MemberDetails.MemebrInfoBean.class);
                    RetrunMemberInfo(mMemberDetails);
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down the keyboard closes only when isShouldHideInput is true for both
        // inputs. The event is always passed on to super, so the touched view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(etCashierMemberInput, ev) && isShouldHideInput(etMemberSearchInput, ev)) {
                closeSoftKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
