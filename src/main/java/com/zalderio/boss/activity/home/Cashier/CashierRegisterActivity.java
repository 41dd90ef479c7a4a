/*
 * Collects a bill amount typed on a custom keypad, where several amounts can be joined with "+",
 * and lets the cashier attach a member found by search, by QR scan or by picking from a paged
 * list. It then applies discount options and hands the order to the chosen payment screen or
 * payment request. Two request models are kept in step: preparePayWayModule is posted to
 * prepareQuickPayWay for a discount preview, and quickPaySaveModule is what gets put in the
 * payment bundle. The preview result travels through mHandler, which fills the discount rows and
 * the two totals. Member lookups go through the MemberListData singleton, whose callbacks both end
 * in newAddLists. onResume re-registers this activity with that singleton and, when
 * WholeSituation.mEmptyTextData is set, clears the previous order.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.qrcode.MemberCodeScanActivity;
import com.zalderio.boss.activity.qrcode.PayAuthCodeScanActivity;
import com.zalderio.boss.adapter.DiscountMethodAdapter;
import com.zalderio.boss.adapter.MemberMessageAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.base.DialogContentInterface;
import com.zalderio.boss.common.CashierInputFilter;
import com.zalderio.boss.common.PullToRefreshLayout;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.KeyboardView;
import com.zalderio.boss.customview.RegionNumberEditText;
import com.zalderio.boss.customview.SimpleSearchView;
import com.zalderio.boss.data.MemberListData;
import com.zalderio.boss.data.QuickPaySaveData;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.MemberManageMessage;
import com.zalderio.boss.network.api.entity.PreparePayWayDiscountInfo;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.network.api.localentity.PreparePayWayModule;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;
import com.zalderio.boss.network.api.localentity.RegisterDiscountMethodModule;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.popup.ShowPayMentMethodPopWindow;
import com.zalderio.boss.popup.ShowRegisterDiscountsPop;
import com.zalderio.boss.setting.payment.IncomeAccountActivity;
import com.zalderio.boss.util.AppUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * This activity is the listener for its own views, the keypad, the search view, pull-to-refresh,
 * the member-data singleton and the shared dialog singleton. Every callback therefore lands on
 * this one instance and reads or writes the same fields, so a flag changed in one callback changes
 * how the others behave.
 */
public class CashierRegisterActivity extends CustomBaseActivity implements View.OnClickListener, SimpleSearchView.OnTouchListener,
        MemberListData.OnMemberListDataListener, PullToRefreshLayout.OnRefreshListener, SimpleSearchView.OnDeleteClickListener
        , KeyboardView.OnKeyboardClickListener, ShowExampleDialog.OnDialogSureListener {

    @BindView(R.id.activity_cashier_gister)
    RelativeLayout activityCashierGister;
    @BindView(R.id.rl_action_bar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.rl_discount_register)
    RelativeLayout mRlDiscountRegister;
    @BindView(R.id.ibtn_add)
    ImageView ibtnAdd;
    @BindView(R.id.register_simple_search_view)
    SimpleSearchView registerSimpleSearchView;
    @BindView(R.id.rl_remind_input_member)
    RelativeLayout mRlRemindInputMember;
    @BindView(R.id.tv_member_cancel)
    TextView mTvMemberCancel;
    @BindView(R.id.ptr_refresh_layout)
    PullToRefreshLayout ptr_refresh_layout;
    @BindView(R.id.lv_member_data)
    RecyclerView mLvMemberData;
    @BindView(R.id.ll_member_list)
    LinearLayout mLlMemberList;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;
    @BindView(R.id.tv_pay_amount_input)
    RegionNumberEditText tvPayAmountInput;
    @BindView(R.id.recycler_register_coupon)
    RecyclerView recyclerRegisterCoupon;
    @BindView(R.id.tv_register_comment)
    TextView tvRegisterComment;
    @BindView(R.id.ll_register_comment)
    LinearLayout mLlRegisterComment;
    @BindView(R.id.rl_register_line_content)
    RelativeLayout rlRegisterLineContent;
    @BindView(R.id.tv_register_pay_amount)
    TextView tvRegisterPayAmount;
    @BindView(R.id.tv_register_bill_amount)
    TextView tvRegisterBillAmount;
    @BindView(R.id.ll_no_member)
    LinearLayout ll_no_member;
    @BindView(R.id.ll_no_search_member)
    LinearLayout ll_no_search_member;
    /**
     * This dialog is not bound by ButterKnife but created in initView. It is shown before member
     * searches and online payments and dismissed in newAddLists or in the payment callbacks, each
     * time only if the activity is not destroyed.
     */
    ChrLoadingDialog mPopupAnim;
    @BindView(R.id.view_recycler_line)
    View viewRecyclerLine;
    @BindView(R.id.visibility_pull_load)
    RelativeLayout visibility_pull_load;
    @BindView(R.id.tv_show_total_member_message)
    TextView tv_show_total_member_message;
    /**
     * The amount field is prefilled by initComponent only when this is non-empty.
     */
    private String initValue = "";
    /**
     * This is read from the launching intent's "store_id" extra in initView and copied into both
     * request models by initData.
     */
    private int storeId;
    /**
     * This is true while the discount popup is not open. showSelectDiscountPopWindow shows the
     * popup only when it is true, and both popup callbacks set it back to true, so a second tap
     * cannot stack popups.
     */
    private boolean isClose = true;
    /**
     * This is true while the cashier is in member-search mode. It decides whether the member list
     * panel appears in newAddLists and whether a tap on rl_discount_register cancels the search or
     * opens the discount popup.
     */
    private boolean isTouchSearch = false;
    private List<MemberManageMessage> memberList = new ArrayList<>();
    private MemberMessageAdapter memberMessageAdapter;
    /**
     * When this is true, newAddLists appends the incoming page to memberList and finishes the
     * load-more animation. When it is false, the list is replaced. Only onLoadMore sets it to
     * true; a new search and onRefresh reset it.
     */
    private boolean isLoading = false;
    /**
     * This holds the last query sent by the search listener. Refresh and load-more reuse it, and
     * they send no request while it is still null, before any search.
     */
    private String mEtQuery;
    /**
     * This is the selected member's card number, and "" means no member is attached. It goes to
     * the payment popup and into the payment bundle, and it decides in onClick whether the search
     * text is cleared on cancel.
     */
    String memberNo = "";
    public String memberTel = "";
    public int follow_id = 0;
    private DiscountMethodAdapter discountMethodAdapter;
    private ShowRegisterDiscountsPop showRegisterDiscountsPop;
    /**
     * This request code marks the payment-code scan, whose result onActivityResult forwards to
     * PayFinishActivity.
     */
    private static final int REQ_CODE_BAR_CODE_PAY = 10001;
    private List<RegisterDiscountMethodModule> discountMethodList = new ArrayList<>();
    private PreparePayWayModule preparePayWayModule;
    QuickPaySaveModule quickPaySaveModule;
    private String searchMemberName = "";
    /**
     * This is also set by a scanned member in onActivityResult. It picks which empty-state view
     * newAddLists shows, and only while it is true is a single result auto-selected as the member.
     * Refresh and load-more reset it to false.
     */
    private boolean hasSearchMember; // 每次搜索完时改为true
    /**
     * This is the selected member's stored balance. The wallet payment compares it with the
     * previewed pay amount and passes it on to PayStorageActivity.
     */
    float balance;
    /**
     * This request code marks the member QR scan started from the search view. Its result is
     * handled in onActivityResult.
     */
    private static final int SCANNING_CODE = 1;
    RxPermissions rxPermissions;
    private RequestApi requestApi;
    private boolean isSearchType = false;
    /**
     * This is filled by ISMasterAccount. Only a master account, on a failed online payment whose
     * message mentions the payment channel, is offered the dialog that leads to
     * IncomeAccountActivity.
     */
    boolean isMaster; // 是否主账号
    @Override
    protected int getContentView() {
        return R.layout.activity_cashier_gister;
    }

    /**
     * storeId must be read before initData, because initData copies it into both request models.
     * The listeners, the API service and the loading dialog are created first because initData and
     * the watchers it installs can fire preview requests that use requestApi. This method needs
     * the "store_id" extra in the intent.
     */
    @Override
    protected void initView() {
        storeId = getIntent().getExtras().getInt("store_id");
        ibtnBack.setOnClickListener(this);
        mRlDiscountRegister.setOnClickListener(this);
        registerSimpleSearchView.setOnTouchListener(this);
        registerSimpleSearchView.SetListenerForKeyBroad(this);
        ptr_refresh_layout.setOnRefreshListener(this);
        mKeyboardView.setOnKeyboardClickListener(this);
        registerSimpleSearchView.setOnDeleteClickListener(this);
        mLvMemberData.setNestedScrollingEnabled(false);
        recyclerRegisterCoupon.setNestedScrollingEnabled(false);
        rxPermissions = new RxPermissions(this);
        requestApi = ApiService.createService(RequestApi.class);
        mPopupAnim = new ChrLoadingDialog(this);
        initData();
        initEditTextInputNumber();
        ISMasterAccount();
        // The dialog is a shared singleton, so this registration routes its confirm button, the
        // "去开通" alert from a failed payment, to onDialogSureListener on this instance.
        ShowExampleDialog.getInstance().setOnDialogSureListener(this);
    }

    /**
     * Both models start with the store id and with use of points switched on. Every preview and
     * payment afterwards carries these values unless they are changed elsewhere.
     */
    public void initData() {
        preparePayWayModule = new PreparePayWayModule();
        quickPaySaveModule = new QuickPaySaveModule();
        preparePayWayModule.setStore_id(storeId);
        preparePayWayModule.setIs_use_points(true);
        registerSimpleSearchView.initDrawableView(R.color.color_d43b33, Color.parseColor("#c82f27"),
                R.drawable.icon_white_search, R.drawable.icon_white_scan, R.drawable.icon_white_cancel);
        registerSimpleSearchView.setmEtQueryHintText("搜索会员");
        registerSimpleSearchView.searchTextColor(getResources().getColor(R.color.color_B3FFFFFF));
        initComponent();
        initOnItemClickListener();
        quickPaySaveModule.setStore_id(storeId);
        quickPaySaveModule.setIs_use_points(true);
    }

    public void initEditTextInputNumber() {

    }

    /**
     * The coupon list's adapter receives its rows later from mHandler through setNewData. It
     * starts empty.
     */
    public void initComponent() {
        if (initValue.length() > 0) {
            tvPayAmountInput.setText(initValue);
        }
        recyclerRegisterCoupon.setLayoutManager(new LinearLayoutManager(this));
        discountMethodAdapter = new DiscountMethodAdapter();
        recyclerRegisterCoupon.setAdapter(discountMethodAdapter);
    }

    /**
     * memberList is passed to the adapter and is then changed in place by the search, refresh and
     * selection code, which calls notifyDataSetChanged afterwards to redraw.
     */
    private void initOnItemClickListener(){
        mLvMemberData.setLayoutManager(new LinearLayoutManager(this));
        if(memberList.size() > 0)
            memberList.clear();
        memberMessageAdapter = new MemberMessageAdapter(this,memberList);
        mLvMemberData.setAdapter(memberMessageAdapter);
        registerSimpleSearchView.setOnSearchListener(new SimpleSearchView.OnSearchListener() {
            @Override
            public void search(String query) {
                // A new search resets isLoading so the results replace the list instead of being
                // appended. It sets hasSearchMember so a single hit is auto-selected. The request
                // asks for the first page with offset 0, and its answer arrives in
                // onMemberListListener.
                tv_show_total_member_message.setVisibility(View.GONE);
                mEtQuery= query;
                hasSearchMember = true;
                isLoading = false;
                mPopupAnim.show();
                MemberListData.getInstance().getMemberListData(query,0);
            }
        });
        memberMessageAdapter.setOnItemClickListener(new MemberMessageAdapter.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                // Picking a member copies the member's balance, card number, phone and follow id
                // into fields. The card number is set on both models, and any manual discount is
                // reset to 0 so the new member's own discount is previewed without a leftover
                // custom rate.
                balance = memberList.get(position).balance;
                memberNo = memberList.get(position).no;
                memberTel = memberList.get(position).telephone;
                follow_id = memberList.get(position).follow_id;
                mLlMemberList.setVisibility(View.GONE);
                mRlRemindInputMember.setVisibility(View.GONE);
                preparePayWayModule.setCard_no(memberNo);
                quickPaySaveModule.setCard_no(memberNo);
                preparePayWayModule.setManual_discount(0);
                quickPaySaveModule.setManual_discount(0);
                getPrepareQuickPayData(preparePayWayModule);
                ibtnAdd.setVisibility(View.VISIBLE);
                mKeyboardView.setVisibility(View.VISIBLE);
                mTvMemberCancel.setText("");
                isTouchSearch = false;
                // The member's real name replaces the query text. It is kept in searchMemberName
                // so a later cancel in onClick can restore it, and the list is emptied now that a
                // choice is made.
                searchMemberName = memberList.get(position).real_name;
                registerSimpleSearchView.setEtQueryText().setText(searchMemberName);
                if (memberList != null) {
                    memberList.clear();
                }
                memberMessageAdapter.notifyDataSetChanged();
            }
        });

        // 相机权限
        registerSimpleSearchView.setOnScanListener(() -> {
            // The camera is requested only after hasWritePermission passes. A granted camera
            // starts MemberCodeScanActivity under SCANNING_CODE, and the scanned member comes back
            // through onActivityResult.
            if (AppUtils.hasWritePermission(CashierRegisterActivity.this)) {
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                Intent intent = new Intent(CashierRegisterActivity.this, MemberCodeScanActivity.class);
                                startActivityForResult(intent, SCANNING_CODE);
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            } else {
                                Toast.makeText(CashierRegisterActivity.this, "相机权限被拒绝，无法扫描二维码" , Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        // This runs last in setup, so the totals start at "0.00" and the text watchers are
        // attached only after the adapters exist.
        showDiscountAmountText();
    }

    /**
     * 显示折扣金额
     */
    private void showDiscountAmountText(){
        tvRegisterPayAmount.setText("0.00");
        tvRegisterBillAmount.setText("0.00");
        // The watcher updates the local totals immediately. watchPayAmountForPreview() separately sends the debounced
        // server preview.
        tvPayAmountInput.addTextChangedListener(mTextWatcher);
        watchPayAmountForPreview();
    }
    /**
     * Each change of the amount text restarts a 400 ms wait, so typing "1", "2", "5" quickly sends
     * a single preview for "125" once typing pauses. RxBinding's textChanges also emits the
     * current text on subscribe, which sends one preview shortly after startup. By the time the
     * preview fires, mTextWatcher has already written the new bill amount into
     * preparePayWayModule.
     */
    public void watchPayAmountForPreview(){
        RxTextView.textChanges(tvPayAmountInput)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    getPrepareQuickPayData(preparePayWayModule);
                });
    }

    /**
     * This holds the latest local total parsed from the amount field. isInputNumber uses it to cap
     * further keypad input.
     */
    private float billAmount;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The local total is shown at once, while the discounted amount waits for the server
            // preview. For example, "12+3.5+" becomes "12,3.5,", split gives "12" and "3.5", and
            // the sum 15.5 is shown as "15.50". Empty and "." segments are skipped, so "5+." sums
            // to 5.
            if (!s.toString().equals("")) {
                //中间点击加号
                if (s.toString().contains("+")) {
                    ArrayList<String> allInputAmountStrList = new ArrayList<>();
                    Collections.addAll(allInputAmountStrList, s.toString().replace("+", ",").split(","));
                    CashierRegisterActivity.this.billAmount = 0f;
                    for (int i = 0; i < allInputAmountStrList.size(); i++) {
                        Log.d("tag_error", allInputAmountStrList.get(i) + "*****" + i);
                        if ((!allInputAmountStrList.get(i).equals("") && !allInputAmountStrList.get(i).equals("."))) {
                            CashierRegisterActivity.this.billAmount += Float.parseFloat(allInputAmountStrList.get(i));
                        }
                    }
                } else if ((!s.toString().equals("") && !s.toString().equals("."))) {
                    CashierRegisterActivity.this.billAmount = Float.parseFloat(s.toString());
                }
                tvRegisterPayAmount.setText(String.format("%.2f", billAmount));
                // This placeholder marks the pay amount as unknown until mHandler writes the
                // preview result. The payment popup ignores any choice while it is shown.
                tvRegisterBillAmount.setText("···");
                preparePayWayModule.setBill_amount(billAmount);
                quickPaySaveModule.setBill_amount(billAmount);
                mKeyboardView.getTextViewListener().setBackgroundResource(R.color.color_F6483B);
            } else {
                // With the field empty, the local total and both models go back to 0.
                tvRegisterPayAmount.setText(String.format("0.00"));
                preparePayWayModule.setBill_amount(0);
                quickPaySaveModule.setBill_amount(0);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The discount button doubles as "取消", the cancel action, while searching. onTouchListener
        // sets that text and hides the add icon.
        switch (v.getId()) {
            case R.id.ibtn_back:
                setTransitionAnimation(false);
                break;
            case R.id.rl_discount_register:
                if (isTouchSearch) {
                    mRlRemindInputMember.setVisibility(View.GONE);
                    mTvMemberCancel.setText("");
                    ibtnAdd.setVisibility(View.VISIBLE);
                    isTouchSearch = false;
                    mLlMemberList.setVisibility(View.GONE);
                    ll_no_search_member.setVisibility(View.GONE);
                    ll_no_member.setVisibility(View.GONE);
                    closeSoftKeyboard();
                    // The query text is cleared only when no member is attached. The following
                    // lines then restore the attached member's name, if there is one, so
                    // cancelling does not drop a member who was picked earlier.
                    if (memberNo.equals("")) {
                        registerSimpleSearchView.setEtQueryText().setText("");
                    }
                    if (memberList.size() > 0) {
                        memberList.clear();
                    }
                    memberMessageAdapter.notifyDataSetChanged();
                    registerSimpleSearchView.setEtQueryText().setText(searchMemberName);
                } else {
                    // Outside search mode the same button opens the discount options.
                    showSelectDiscountPopWindow();
                }
                mKeyboardView.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 优惠方式
     */
    public void showSelectDiscountPopWindow() {
        showRegisterDiscountsPop = new ShowRegisterDiscountsPop(CashierRegisterActivity.this);
        if (isClose) {
            ibtnAdd.setSelected(true);
            isClose = false;
            showRegisterDiscountsPop.show(mRlActionBar);
            closeSoftKeyboard();
        }
        showRegisterDiscountsPop.setOnItemClickListener(new ShowRegisterDiscountsPop.OnItemClickListener() {
            @Override
            public void onItemClickListener(int type) {
                ibtnAdd.setSelected(false);
                isClose = true;
                switch (type) {
                    case 0:
                        // The preview is requested before quickPaySaveModule is updated. The order
                        // does not matter, since the preview reads only preparePayWayModule.
                        preparePayWayModule.setWipe_zero_type(0);
                        preparePayWayModule.setManual_discount(0);
                        getPrepareQuickPayData(preparePayWayModule);
                        quickPaySaveModule.setWipe_zero_type(0);
                        quickPaySaveModule.setManual_discount(0);
                        break;
                    case 1:
                        preparePayWayModule.setWipe_zero_type(1);
                        getPrepareQuickPayData(preparePayWayModule);
                        quickPaySaveModule.setWipe_zero_type(1);
                        break;
                    case 2:
                        preparePayWayModule.setWipe_zero_type(2);
                        getPrepareQuickPayData(preparePayWayModule);
                        quickPaySaveModule.setWipe_zero_type(2);
                        break;
                    case 3:
                        ShowExampleDialog inputDiscountDialog = new ShowExampleDialog();
                        // The typed value, such as 9.5 for the example in the hint, is stored
                        // unchanged as manual_discount on both models. An empty input keeps the
                        // previous discount but still refreshes the preview.
                        inputDiscountDialog.showInputTextDialog(CashierRegisterActivity.this, "自定义折扣", "例如九五折，请输入数字9.5",
                                Color.parseColor("#EF432F"), 2, "");
                        inputDiscountDialog.setOnDialogContentListener(new DialogContentInterface() {
                            @Override
                            public void onDialogContentListener(String dialogTextStr) {
                                if(!dialogTextStr.equals("")){
                                    preparePayWayModule.setManual_discount(Float.parseFloat(dialogTextStr));
                                    quickPaySaveModule.setManual_discount(Float.parseFloat(dialogTextStr));
                                }
                                getPrepareQuickPayData(preparePayWayModule);
                            }
                            @Override
                            public void onDialogClickYesListener(EditText dialogTextStr, TextView dialogViewYes, TextView dialogTextTitle) {
                                // The filter is attached when the dialog calls back with its
                                // EditText, and it limits what the cashier can type as a discount.
                                CashierInputFilter cashierInputFilter = new CashierInputFilter(9.9,1);
                                dialogTextStr.setFilters(new InputFilter[]{cashierInputFilter});
                            }
                        });
                        break;
                    case 4:
                        ShowExampleDialog wipeDialog = new ShowExampleDialog();
                        wipeDialog.showInputTextDialog(CashierRegisterActivity.this, "自定义抹零", "请输入折后实收金额",
                                Color.parseColor("#EF432F"), 2, "");
                        wipeDialog.setOnDialogContentListener(new DialogContentInterface() {
                            @Override
                            public void onDialogContentListener(String dialogTextStr) {
                                // Wipe type 4 is set even when the input is empty. In that case
                                // wipe_amount keeps its old value, and the preview is still
                                // requested.
                                preparePayWayModule.setWipe_zero_type(4);
                                quickPaySaveModule.setWipe_zero_type(4);
                                if(!dialogTextStr.equals("")){
                                    preparePayWayModule.setWipe_amount(Float.parseFloat(dialogTextStr));
                                    quickPaySaveModule.setWipe_amount(Float.parseFloat(dialogTextStr));
                                }
                                getPrepareQuickPayData(preparePayWayModule);
                            }
                            @Override
                            public void onDialogClickYesListener(EditText dialogTextStr, TextView dialogViewYes, TextView dialogTextTitle) {
                                // Integer.MAX_VALUE is passed as the filter's upper bound together
                                // with 2.
                                CashierInputFilter filter = new CashierInputFilter((double) Integer.MAX_VALUE,2);
                                dialogTextStr.setFilters(new InputFilter[]{filter});
                            }
                        });
                        break;
                    case 5:
                        ShowExampleDialog remarkDialog = new ShowExampleDialog();
                        remarkDialog.showInputTextDialog(CashierRegisterActivity.this,"备注", "请输入备注内容",
                                Color.parseColor("#EF432F"), 1,"");
                        remarkDialog.setOnDialogContentListener(new DialogContentInterface() {
                            @Override
                            public void onDialogContentListener(String dialogTextStr) {
                                // An empty remark hides the comment row. The text is stored only
                                // on quickPaySaveModule, so it reaches the payment request but not
                                // the preview.
                                if(dialogTextStr.toString().equals(""))
                                    mLlRegisterComment.setVisibility(View.GONE);
                                else
                                    mLlRegisterComment.setVisibility(View.VISIBLE);
                                tvRegisterComment.setText(dialogTextStr);
                                quickPaySaveModule.setRemark(dialogTextStr);
                            }
                            @Override
                            public void onDialogClickYesListener(EditText dialogTextStr, TextView dialogViewYes, TextView dialogTextTitle) {

                            }
                        });
                        break;
                }
            }

            @Override
            public void popDismiss() {
                ibtnAdd.setSelected(false);
                isClose = true;
            }
        });
    }

    @Override
    public void onTouchListener() {
        isTouchSearch = true;
        if (isTouchSearch && mRlRemindInputMember != null && mTvMemberCancel != null && ibtnAdd != null) {
            mRlRemindInputMember.setVisibility(View.VISIBLE);
            mTvMemberCancel.setText("取消");
            ibtnAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMemberListListener(List<MemberManageMessage> memberManageMessages) {
        mLvMemberData.setVisibility(View.GONE);
        newAddLists(memberManageMessages);

    }

    @Override
    public void onMemberDetailInfoListener(MemberDetails memberDetails) {
        // A member scanned with a "D" number resolves here. The card number from the details
        // response is set on both models, and the member is wrapped into a single-item list so
        // newAddLists handles it like a search result.
        quickPaySaveModule.setCard_no(memberDetails.memebr_info.no);
        preparePayWayModule.setCard_no(memberDetails.memebr_info.no);
        mLvMemberData.setVisibility(View.GONE);
        MemberManageMessage memberManageMessage = new MemberManageMessage(memberDetails.memebr_info.headimgurl,
                1, memberDetails.memebr_info.level, memberDetails.memebr_info.no,
                memberDetails.memebr_info.real_name, memberDetails.memebr_info.telephone, memberDetails.memebr_info.my_balance,
                memberDetails.memebr_info.my_points);
        List<MemberManageMessage> memberManageMessageList = new ArrayList<>();
        memberManageMessageList.add(memberManageMessage);
        newAddLists(memberManageMessageList);

    }

    /**
     * This merges a page of members into memberList and updates the loading, empty-state and
     * paging views. It auto-selects the member when a search returns exactly one. Both member
     * callbacks end here, and its behaviour depends on isTouchSearch, isLoading and
     * hasSearchMember as set by the caller.
     */
    public void newAddLists(List<MemberManageMessage> memberManageMessageList) {
        if (isTouchSearch)
            mRlRemindInputMember.setVisibility(View.VISIBLE);
        else
            mRlRemindInputMember.setVisibility(View.GONE);
        // During load-more the page is appended and the footer's load animation is finished.
        // Otherwise the old list is cleared first.
        if (isLoading) {
            ptr_refresh_layout.loadmoreFinish(0);
        } else {
            if(memberList.size() > 0)
            memberList.clear();
        }
        if (!isDestroyed()) {
            mPopupAnim.dismiss();
        }
        if (isTouchSearch) {
            mLlMemberList.setVisibility(View.VISIBLE);
        }
        memberList.addAll(memberManageMessageList);
        memberMessageAdapter.notifyDataSetChanged();
        // A search that finds nothing shows ll_no_search_member, while a plain listing with
        // nothing shows ll_no_member. An empty page during load-more is not treated as empty,
        // because earlier pages are still in the list.
        if (hasSearchMember) {
            if (memberManageMessageList.size() > 0) {
                ll_no_search_member.setVisibility(View.GONE);
            } else {
                if (isLoading) {
                    ll_no_search_member.setVisibility(View.GONE);
                } else {
                    ll_no_search_member.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (memberManageMessageList.size() > 0) {
                ll_no_member.setVisibility(View.GONE);
            } else {
                if (isLoading) {
                    ll_no_member.setVisibility(View.GONE);
                } else {
                    ll_no_member.setVisibility(View.VISIBLE);
                }
            }
        }
        // A page with fewer than 15 entries is taken as the last page. For example, 7 results show
        // the total message and hide the pull-to-load footer, while 15 results keep the footer so
        // more can be loaded.
        if (memberManageMessageList.size() < 15) {
            tv_show_total_member_message.setVisibility(View.VISIBLE);
            visibility_pull_load.setVisibility(View.GONE);
        } else {
            tv_show_total_member_message.setVisibility(View.GONE);
            visibility_pull_load.setVisibility(View.VISIBLE);
        }
        // Exactly one result after a search or scan is applied as the chosen member, with the same
        // steps as a tap in the list. Its name goes into the search field, its balance is kept and
        // search mode ends. With one result from refresh or load-more, hasSearchMember is false
        // and nothing is selected.
        if (memberManageMessageList.size() == 1) {
            if (hasSearchMember) {
                memberNo = memberManageMessageList.get(0).no;
                memberTel = memberManageMessageList.get(0).telephone;
                follow_id = memberManageMessageList.get(0).follow_id;
                ibtnAdd.setVisibility(View.VISIBLE);
                mTvMemberCancel.setText("");
                mRlRemindInputMember.setVisibility(View.GONE);
                mLlMemberList.setVisibility(View.GONE);
                preparePayWayModule.setCard_no(memberNo);
                quickPaySaveModule.setCard_no(memberNo);
                preparePayWayModule.setManual_discount(0);
                quickPaySaveModule.setManual_discount(0);

                getPrepareQuickPayData(preparePayWayModule);
                searchMemberName = memberManageMessageList.get(0).real_name;
                registerSimpleSearchView.setEtQueryText().setText(searchMemberName);
                balance = memberManageMessageList.get(0).balance;
                isTouchSearch = false;
                mKeyboardView.setVisibility(View.VISIBLE);
            }
        } else {
            mLvMemberData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The no-argument Handler posts back to the main thread's looper here, so the reload runs
        // 500 ms later on the UI thread. It resets paging and the search flag, requests the first
        // page again with offset 0 and ends the refresh animation.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                isLoading = false;
                hasSearchMember = false;
                if (memberList.size() > 0)
                    memberList.clear();
                if (mEtQuery != null) {
                    MemberListData.getInstance().getMemberListData(mEtQuery, 0);
                }
                visibility_pull_load.setVisibility(View.VISIBLE);
                ptr_refresh_layout.refreshFinish(0);

            }
        }.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // After 500 ms the next page is requested from the id that MemberListData reports as
        // current. isLoading is set so newAddLists appends the page, and hasSearchMember is
        // cleared so a one-item page is not auto-selected.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mEtQuery != null) {
                    MemberListData.getInstance().getMemberListData(mEtQuery,
                            MemberListData.getInstance().getCurrentId());
                }
                isLoading = true;
                hasSearchMember = false;
            }
        }.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 点击收款
     */
    public void showPaymentMethodWindow() {
        // The popup receives memberNo, and its listener reports the chosen type and a label. Types
        // are handled as follows: 1 is a scanned payment code, 2 is alipay, 3 is wx, 4 is cash, 5
        // is the member wallet, 6 is pos and 7 is a named custom way.
        final ShowPayMentMethodPopWindow showPaymentMethodPopWindow = new ShowPayMentMethodPopWindow(this, memberNo);
        showPaymentMethodPopWindow.setOnPayWayMethodListener(new ShowPayMentMethodPopWindow.OnPayWayMethodListener() {
            @Override
            public void onPayWayMethodListener(int type,String payway) {
                // The pay amount comes from the server preview. While the preview is still
                // pending, the choice is ignored and mEmptyTextData is left untouched.
                if (tvRegisterBillAmount.getText().toString().equals("···")) {
                    return;
                }
                final float payAmount = Float.parseFloat(tvRegisterBillAmount.getText().toString());
                // Coupon and non-discount amounts are reset to 0 on every payment. The same
                // bundle, holding the amount, the save model and the member number, is reused by
                // whichever branch runs.
                quickPaySaveModule.setCoupon_detail_id(0);
                quickPaySaveModule.setNo_dis_amount(0);
                final Bundle bundle = new Bundle();
                bundle.putFloat("pay_amount", payAmount);
                bundle.putSerializable("quickPaySave", quickPaySaveModule);
                bundle.putString("memberNo", memberNo);
                switch (type) {
                    case 1:
                        quickPaySaveModule.setPay_way("bar_code");
                        rxPermissions = new RxPermissions(CashierRegisterActivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe((Boolean granted) -> {
                                    if (granted) {
                                        startActivityForResult(CashierRegisterActivity.this, PayAuthCodeScanActivity.class, REQ_CODE_BAR_CODE_PAY, bundle);
                                    } else {
                                        Toast.makeText(CashierRegisterActivity.this, "相机权限被拒绝，无法扫描二维码" , Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        mPopupAnim.show();
                        quickPaySaveModule.setPay_way("alipay");
                        QuickPaySaveData.getInstance().setQuickPaySaveDataInfo(quickPaySaveModule, CashierRegisterActivity.this);
                        QuickPaySaveData.getInstance().setOnQuickPayListener(new QuickPaySaveData.OnQuickPayListener() {
                            @Override
                            public void succeed(QuickPayInfo mQuickPayInfo) {
                                // A pay_status of 2 opens PayCodeActivity with the QR url, the pay
                                // id and type 1 for this branch. Any other status shows the
                                // returned message, and a master account whose message mentions
                                // the payment channel is instead offered the dialog leading to
                                // IncomeAccountActivity.
                                if (mQuickPayInfo != null && mQuickPayInfo.pay_status == 2) {
                                    bundle.putString("qrcode_url", mQuickPayInfo.qrcode_url);
                                    bundle.putInt("pay_id", mQuickPayInfo.pay_id);
                                    bundle.putInt("type", 1);
                                    startActivity(CashierRegisterActivity.this, PayCodeActivity.class, bundle);
                                }else{
                                    if(isMaster && mQuickPayInfo.pay_msg.contains("支付渠道")){
                                        ShowExampleDialog.getInstance().showAlertDialog(CashierRegisterActivity.this, "收款失败", mQuickPayInfo.pay_msg, "去开通");
                                    }else{
                                        ShowExampleDialog.getInstance().showDialog(CashierRegisterActivity.this,"收款失败", mQuickPayInfo.pay_msg);
                                    }

                                }
                                if (!isDestroyed()) {
                                    mPopupAnim.dismiss();
                                }
                            }

                            @Override
                            public void failed(Throwable e) {
                                if (!isDestroyed()) {
                                    mPopupAnim.dismiss();
                                }
                            }
                        });
                        break;
                    case 3:
                        mPopupAnim.show();
                        quickPaySaveModule.setPay_way("wx");
                        QuickPaySaveData.getInstance().setQuickPaySaveDataInfo(quickPaySaveModule, CashierRegisterActivity.this);
                        QuickPaySaveData.getInstance().setOnQuickPayListener(new QuickPaySaveData.OnQuickPayListener() {
                            @Override
                            public void succeed(QuickPayInfo mQuickPayInfo) {
                                if (mQuickPayInfo != null && mQuickPayInfo.pay_status == 2) {
                                    bundle.putString("qrcode_url", mQuickPayInfo.qrcode_url);
                                    bundle.putInt("pay_id", mQuickPayInfo.pay_id);
                                    bundle.putInt("type", 2);
                                    startActivity(CashierRegisterActivity.this, PayCodeActivity.class, bundle);
                                }else{
                                    if(isMaster && mQuickPayInfo.pay_msg.contains("支付渠道")){
                                        ShowExampleDialog.getInstance().showAlertDialog(CashierRegisterActivity.this, "收款失败", mQuickPayInfo.pay_msg, "去开通");
                                    }else{
                                        ShowExampleDialog.getInstance().showDialog(CashierRegisterActivity.this,"收款失败", mQuickPayInfo.pay_msg);
                                    }
                                }
                                if (!isDestroyed()) {
                                    mPopupAnim.dismiss();
                                }
                            }
                            @Override
                            public void failed(Throwable e) {
                                if (!isDestroyed()) {
                                    mPopupAnim.dismiss();
                                }
                            }
                        });
                        break;
                    case 4:
                        quickPaySaveModule.setPay_way("cash");
                        startActivity(CashierRegisterActivity.this, PayCashActivity.class, bundle);
                        break;
                    case 5:
                        quickPaySaveModule.setPay_way("wallet");
                        // The wallet path checks the previewed amount against the member's
                        // balance. For example, paying 50 with a balance of 30 shows a shortage
                        // dialog that says "余额：30.00" and does not open PayStorageActivity.
                        if (payAmount > balance)
                            ShowExampleDialog.showDialog(CashierRegisterActivity.this, "会员卡余额不足", "余额：" + String.format("%.2f", balance) + "，请先充值或者分批支付");
                        else {
                            bundle.putFloat("balance", balance);
                            bundle.putString("memberTel", memberTel);
                            bundle.putInt("followId", follow_id);
                            startActivity(CashierRegisterActivity.this, PayStorageActivity.class, bundle);
                        }
                        break;
                    case 6:
                        quickPaySaveModule.setPay_way("pos");
                        startActivity(CashierRegisterActivity.this, PayCashActivity.class, bundle);
                        break;
                    case 7:
                        // The label "其他" is sent as "other". Any other label is used as the
                        // pay_way value unchanged.
                        quickPaySaveModule.setPay_way(payway.equals("其他") ? "other" : payway);
                        startActivity(CashierRegisterActivity.this, PayCashActivity.class, bundle);
                        break;
                }
                // Clearing this flag means onResume keeps the current order on screen when the
                // cashier comes back.
                WholeSituation.mEmptyTextData = false;
            }
        });
        showPaymentMethodPopWindow.show(mKeyboardView, this);
    }

    @Override
    public void onDeleteClickListener() {
        mLlMemberList.setVisibility(View.GONE);
        if (!isTouchSearch) {
            memberNo = "";
            preparePayWayModule.setCard_no(memberNo);
            quickPaySaveModule.setCard_no(memberNo);
            searchMemberName = "";
        }
        getPrepareQuickPayData(preparePayWayModule);
        mKeyboardView.setVisibility(View.VISIBLE);
    }


    /**
     * 获取快捷收款的优惠信息
     */
    public void getPrepareQuickPayData(PreparePayWayModule perparePayWayModule) {
        requestApi.prepareQuickPayWay(perparePayWayModule)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .subscribe(new Consumer<PreparePayWayDiscountInfo>() {
                    @Override
                    public void accept(PreparePayWayDiscountInfo mDiscountInfo) throws Exception {
                        if (mDiscountInfo.error_code == 0) {
                            Message msgOnlineGoodsList = mHandler.obtainMessage();
                            msgOnlineGoodsList.obj = mDiscountInfo;
                            msgOnlineGoodsList.what = 0xff;
                            mHandler.sendMessage(msgOnlineGoodsList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with the same code used in getPrepareQuickPayData are handled.
            if (msg.what == 0xff) {
                try {
                    PreparePayWayDiscountInfo discountAmountInfo = (PreparePayWayDiscountInfo) msg.obj;
                    // The discount rows are rebuilt from scratch on each preview. A row is added
                    // for each discount amount above 0: member discount, custom discount, points
                    // and wipe. For example, member_dis_amount 3.5 with member_dis 9.5 gives
                    // "-3.50(9.5折)".
                    if (discountMethodList.size() > 0)
                        discountMethodList.clear();
                    if (discountAmountInfo.result.member_dis_amount > 0) {
                        discountMethodList.add(new RegisterDiscountMethodModule("会员折扣",
                                "-" + String.format("%.2f", discountAmountInfo.result.member_dis_amount) + "("
                                        + discountAmountInfo.result.member_dis + "折)"));
                    }
                    if (discountAmountInfo.result.manual_dis_amount > 0) {
                        discountMethodList.add(new RegisterDiscountMethodModule("自定义折扣",
                                "-" + String.format("%.2f", discountAmountInfo.result.manual_dis_amount) + "("
                                        + discountAmountInfo.result.manual_dis + "折)"));
                    }
                    if (discountAmountInfo.result.points_dis_amount > 0) {
                        discountMethodList.add(new RegisterDiscountMethodModule("积分抵扣",
                                "-" + String.format("%.2f", discountAmountInfo.result.points_dis_amount) + "("
                                        + discountAmountInfo.result.use_points + "积分)"));
                    }
                    if (discountAmountInfo.result.wipe_amount > 0) {
                        discountMethodList.add(new RegisterDiscountMethodModule("抹零",
                                "-" + String.format("%.2f", discountAmountInfo.result.wipe_amount)));
                    }
                    // With no discount above 0, the coupon list is hidden instead of showing stale
                    // rows.
                    if (discountMethodList.size() > 0 && discountMethodList != null) {
                        if (recyclerRegisterCoupon != null)
                            recyclerRegisterCoupon.setVisibility(View.VISIBLE);
                        discountMethodAdapter.setNewData(discountMethodList);
                    } else {
                        if (recyclerRegisterCoupon != null)
                            recyclerRegisterCoupon.setVisibility(View.GONE);
                    }
                    // The server's bill_amount replaces the local total, and its pay_amount
                    // replaces the "···" placeholder. That pay_amount is what
                    // showPaymentMethodWindow parses as the amount to charge.
                    tvRegisterPayAmount.setText(String.format("%.2f", discountAmountInfo.result.bill_amount));
                    tvRegisterBillAmount.setText(String.format("%.2f", discountAmountInfo.result.pay_amount));
                    // The points to be awarded are kept in a shared global for other screens to
                    // read.
                    WholeSituation.mSendPoints = discountAmountInfo.result.send_points;
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public TextView numberKeyboard() {
        return tvPayAmountInput;
    }

    @Override
    public void numberLongDelete() {

    }

    @Override
    public void numberDelete() {
        // This removes the last character. The setText fires the watchers, so the totals and the
        // preview follow. When the field becomes empty, the discount rows are hidden as well.
        if (!"".equals(tvPayAmountInput.getText().toString())) {
            tvPayAmountInput.setText( tvPayAmountInput.getText().toString().
                    substring(0, tvPayAmountInput.getText().length() - 1));
            if (tvPayAmountInput.getText().toString().length() == 0){
                tvPayAmountInput.setText("");
                recyclerRegisterCoupon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void numberAdd() {
        // "+" is appended only after a digit, so "12" becomes "12+". A field ending in "+" or "."
        // is set to the same text, which still fires the watchers. An empty field gets no "+".
        if (!"".equals(tvPayAmountInput.getText().toString())) {
            if (tvPayAmountInput.getText().toString().substring(
                    tvPayAmountInput.getText().length() - 1, tvPayAmountInput.getText().length()).equals("+"))
                tvPayAmountInput.setText("" + tvPayAmountInput.getText().toString());
            else if(tvPayAmountInput.getText().toString().substring(
                    tvPayAmountInput.getText().length() - 1, tvPayAmountInput.getText().length()).equals("."))
                tvPayAmountInput.setText("" + tvPayAmountInput.getText().toString());
             else
                tvPayAmountInput.setText(tvPayAmountInput.getText().toString() + "+");
        }
    }

    @Override
    public void numberKeyboardYes(TextView mTextView) {
        // This checks the shown total, which is either the local sum or the server's bill_amount,
        // not the discounted amount. Both empty and 0.00 show the same prompt and stop before the
        // payment popup.
        if(tvRegisterPayAmount.getText().toString().equals("")){
            Toast.makeText(this, "请输入应收金额" , Toast.LENGTH_SHORT).show();
            return;
        }else if(Double.parseDouble(tvRegisterPayAmount.getText().toString())==0){
            Toast.makeText(this, "请输入应收金额" , Toast.LENGTH_SHORT).show();
            return;
        }
        showPaymentMethodWindow();
    }

    @Override
    public boolean isInputNumber() {
        // Keypad input is accepted while the local total is at most 9999999. A total of 9999999.5
        // returns false.
        return !(billAmount > 9999999.0f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared each time a payment method is chosen. When it is set, the amount,
        // member, custom discount, wipe amount and remark are all dropped. Clearing the text also
        // sets both bill amounts to 0 through mTextWatcher.
        if (WholeSituation.mEmptyTextData) {
            tvPayAmountInput.setText("");
            preparePayWayModule.setCard_no("");
            preparePayWayModule.setManual_discount(0);
            preparePayWayModule.setWipe_amount(0);
            quickPaySaveModule.setManual_discount(0);
            quickPaySaveModule.setWipe_amount(0);
            quickPaySaveModule.setCard_no("");
            registerSimpleSearchView.setEtQueryText().setText("");
            memberNo = "";
            searchMemberName = "";
            quickPaySaveModule.setRemark("");
            mLlRegisterComment.setVisibility(View.GONE);
        }
        // The stored wipe preference is re-applied on every resume and overrides a wipe type
        // chosen in the popup. wipePoints is checked after wipeCorner, so if both are true, type 1
        // wins.
        SharedPreferences spf = getSharedPreferences("sql", Context.MODE_PRIVATE);
        if (spf.getBoolean("wipeCorner", false)) {
            preparePayWayModule.setWipe_zero_type(2);
            quickPaySaveModule.setWipe_zero_type(2);
        }
        if (spf.getBoolean("wipePoints", false)) {
            preparePayWayModule.setWipe_zero_type(1);
            quickPaySaveModule.setWipe_zero_type(1);
        }
        // Re-registering on each resume makes the singleton's member callbacks reach this activity
        // again after returning from another screen.
        MemberListData.getInstance().setOnMemberListDataListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a resultCode of 1 is handled, so a cancelled scan changes nothing.
        if (resultCode == 1) {
            if (requestCode == REQ_CODE_BAR_CODE_PAY) {
                // The scan screen's extras are passed on unchanged to PayFinishActivity.
                Intent intent = new Intent(this, PayFinishActivity.class);
                intent.putExtras(data);
                startActivity(intent);
                overridePendingTransition(R.anim.down_to_in, 0);
            } else if (requestCode == SCANNING_CODE) {
                // The scan returns the member as a JSON string under "memberInfo". The member
                // fields are taken from it, and the wipe amount and custom discount are reset for
                // the new member.
                String shop_payment_result = data.getExtras().getString("memberInfo");
                MemberDetails.MemebrInfoBean shopBean = new Gson().fromJson(shop_payment_result, MemberDetails.MemebrInfoBean.class);
                memberNo = shopBean.no;
                memberTel = shopBean.telephone;
                follow_id = shopBean.follow_id;
                preparePayWayModule.setWipe_amount(0);
                quickPaySaveModule.setWipe_amount(0);
                preparePayWayModule.setManual_discount(0);
                quickPaySaveModule.setManual_discount(0);
                // A number starting with "D" is resolved through the member-detail lookup, which
                // ends in onMemberDetailInfoListener. Any other number is searched as a list
                // query, which ends in onMemberListListener, and its card number is set on both
                // models right away.
                if (memberNo.startsWith("D")) {
                    MemberListData.getInstance().getMemeberDetailInfo(memberNo);
                } else{
                    quickPaySaveModule.setCard_no(memberNo);
                    preparePayWayModule.setCard_no(memberNo);
                    MemberListData.getInstance().getMemberListData(memberNo,0);
                }
                // This makes newAddLists treat a single returned member as the selection.
                hasSearchMember = true;
            }
        }
    }

    /**
     *
     * 登录是否是主账号
     */

    public void ISMasterAccount() {
        if(WholeSituation.mAccountPermission != null){
            if (WholeSituation.mAccountPermission.data != null) {
                if (WholeSituation.mAccountPermission.data.roles != null) {
                    String[] account = WholeSituation.mAccountPermission.data.roles;
                    isMaster = Arrays.asList(account).contains("business.master");
                }
            }
        }

    }

    // 点击dialog监听
    @Override
    public void onDialogSureListener(AlertDialog dialog, String str) {
        // Any confirm on the shared dialog opens the income-account settings. This is the "去开通"
        // offer shown to a master account after a channel-related payment failure.
        startActivity(this,IncomeAccountActivity.class);
    }

    @Override
    public void onDialogErrorListener(AlertDialog dialog) {

    }
}
