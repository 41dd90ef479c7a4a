/*
 * Lists the store's settlement accounts and shows the merchant's own account status, loading both
 * from one channelAccount request. initView sets up the dialogs, the list and two clickable hint
 * texts, and hides the merchant block for the business.sub role. onResume reloads the data each
 * time the screen comes back. newListData takes the entry with store_id 0 as the merchant entry,
 * shows its status text and keeps it in p_dataBean, then gives the remaining entries to the
 * adapter. Taps on list items and taps on the merchant row both go through ItemOnClickAndTop,
 * which picks the next screen from audit_status and status.
 */
package com.zalderio.boss.setting.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.IncomeAccountAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.ChannelListInfo;
import com.zalderio.boss.network.api.entity.MerchantDetailInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.setting.submit.VerificationSubmitAccountActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//支付收款之结算账号

public class IncomeAccountActivity extends CustomBaseActivity implements View.OnClickListener {

    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;

    @BindView(R.id.rv_income_account_store)
    RecyclerView rvIncomeAccountStore;

    @BindView(R.id.tv_operate_step)
    TextView tvOperateStep;

    @BindView(R.id.tv_look_operate_method)
    TextView tvLookOperateMethod;

    @BindView(R.id.rl_business_message)
    RelativeLayout mRlBusinessMessage;//商户信息点击

    @BindView(R.id.ll_pay_way_business_message)
    LinearLayout mLlBusinessMessageContent;//商户信息，除特殊角色可见

    @BindView(R.id.ll_chain_business_content)
    RelativeLayout mLlChainBusinessContent;//子商户整个显示

    @BindView(R.id.tv_business_message_status)
    TextView mTvBusinessMessageStatus;//商户信息状态显示

    /**
     * Holds the store entries left after the merchant entry is removed; item taps read the tapped
     * entry from its data by position.
     */
    private IncomeAccountAdapter mAdapter;

    /**
     * Role names copied from WholeSituation.mAccountPermission in initView; they are only checked
     * there, for business.sub.
     */
    private List<String> permissionList;

    /**
     * Created and shown once in initView; the success and error callbacks of the list request both
     * dismiss it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Merchant entry (store_id 0) from the last response; the merchant row's click handler routes
     * with it and ignores taps while it is null.
     */
    private ChannelListInfo.DataBean p_dataBean;
    private ErrorRemindDialog mRemindDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_income_account;
    }


    @Override
    protected void initView() {
        rvIncomeAccountStore.setNestedScrollingEnabled(false);
        loadingDialog = new LoadingDialog.Builder(this).create();
        mRemindDialog = new ErrorRemindDialog(this);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        actionBarView.initActionBar(true, "结算账户",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTransitionAnimation(false);
                    }
                }
        );
        mRlBusinessMessage.setOnClickListener(this);

        rvIncomeAccountStore.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IncomeAccountAdapter(this);
        rvIncomeAccountStore.setAdapter(mAdapter);
        clickItemViewJudgeCorrespondingPage();
        setTellPhoneListener();
        setLookOperationListener();
        // The checks are nested so that a missing permission object, data or roles array leaves
        // the merchant block at its layout default visibility.
        if (WholeSituation.mAccountPermission != null) {
            if (WholeSituation.mAccountPermission.data != null) {
                if (WholeSituation.mAccountPermission.data.roles != null) {
                    permissionList = Arrays.asList(WholeSituation.mAccountPermission.data.roles);//判断是什么角色
                    // Sub-merchants do not see the merchant information block; every other role
                    // does.
                    if (permissionList.contains("business.sub")) {

                        mLlBusinessMessageContent.setVisibility(View.GONE);
                    } else {
                        mLlBusinessMessageContent.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the statuses after the user returns from any screen opened from
        // this one, such as the material or verification pages.
        setRvIncomeAccountStore();
    }

    private void setTellPhoneListener() {
        String payWayOperationStepStr = getResources().getString(R.string.custom_tel);
        showRequestFailInviteRecord(payWayOperationStepStr, "400-123-4567", tvOperateStep, 1);
    }

    private void setLookOperationListener() {
        String operateMethodStr = getResources().getString(R.string.business_message_text);
        showRequestFailInviteRecord(operateMethodStr, "查看操作方法", tvLookOperateMethod, 2);
    }

    /**
     * Puts a clickable span over each match of str in mClickText and colours a fixed range counted
     * from the end of the text. str is compiled as a regular expression, so any metacharacters in
     * it act as pattern syntax. On tap, Type 1 opens the phone dialog and any other value opens
     * ChainMerchantRoutingActivity. If str never matches, the TextView keeps its old text and
     * movement method.
     */
    public void showRequestFailInviteRecord(String mClickText, String str, TextView mTextView, final int Type) {
        final SpannableString mStyledText = new SpannableString(mClickText);
        Pattern mPattern = Pattern.compile(str);
        final Matcher mMatcher = mPattern.matcher(mClickText);
        while (mMatcher.find()) {
            ClickableSpan what = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (Type == 1) {
                        showAlertDialog("400-123-4567");
                    } else {
                        startActivity(IncomeAccountActivity.this, ChainMerchantRoutingActivity.class);
                    }
                }
            };
            mStyledText.setSpan(what, mMatcher.start(), mMatcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (Type == 1) {
                // For Type 1 the coloured range runs from length-28 to length-15, which is 13
                // characters; with a 40-character text that is indices 12 to 24. The text must be
                // at least 28 characters long. For other types, the colour covers the last 7
                // characters.
                mStyledText.setSpan(new ForegroundColorSpan(Color.parseColor("#4D7DFE")), mClickText.length() - 28, mClickText.length() - 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分字色
            } else {
                mStyledText.setSpan(new ForegroundColorSpan(Color.parseColor("#4D7DFE")), mClickText.length() - 7, mClickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分字色
            }
            // The text and LinkMovementMethod are set again after each match. The movement method
            // is what makes the clickable span respond to taps.
            mTextView.setText(mStyledText);
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    //对各Item 进行对应点击事件跳转与提示
    private void clickItemViewJudgeCorrespondingPage() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is needed because the listener gets an untyped adapter; position
                // indexes the adapter's current data.
                ItemOnClickAndTop((ChannelListInfo.DataBean) mAdapter.getData().get(position));
            }
        });
    }


    /**
     * Requests the channel accounts on an IO thread and handles the result on the main thread.
     * Only error_code 0 updates the views. Any other code, or a thrown error, only dismisses the
     * loading dialog and leaves the previous list on screen.
     */
    public void setRvIncomeAccountStore() {
        mRemindDialog.NotNetWorkRemind();
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.channelAccount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelListInfo>() {

                    @Override
                    public void accept(ChannelListInfo channelListInfo) throws Exception {

                        if (channelListInfo.error_code == 0) {
                            newListData(channelListInfo.data);
                        }
                        if (loadingDialog != null) {
                            loadingDialog.LoadingDialogDismiss();
                        }
                    }
                    // Consumer处理onError事件
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.LoadingDialogDismiss();
                        }
                    }
                });
    }

    private void newListData(List<ChannelListInfo.DataBean> dataBeanList) {
        if (dataBeanList.size() > 0) {
            for (int j = 0; j < dataBeanList.size(); j++) {
                // p_dataBean is only set here. If no entry has store_id 0, tapping the merchant
                // row does nothing.
                if (dataBeanList.get(j).store_id == 0) {//若返回的标识为0,则为商户信息的状态返回
                    // Status text: audit_status -1, or 1 with status 1, asks in red to open the
                    // account; 2 or 9 shows rejected in grey; 1 with status 3 shows opened; 1 with
                    // status 2 asks in red for verification. Any other pair, such as audit_status
                    // 0, leaves the previous text.
                    ChannelListInfo.DataBean dataBean = dataBeanList.get(j);
                    p_dataBean = dataBean;
                    //状态判断
                    if (dataBean.audit_status == -1 || (dataBean.audit_status == 1 && dataBean.status == 1)) {
                        //去激活
                        mTvBusinessMessageStatus.setText("点击开通结算账户");
                        mTvBusinessMessageStatus.setTextColor(getResources().getColor(R.color.color_d43b33));
                    } else if (dataBean.audit_status == 2 || dataBean.audit_status == 9) {
                        //已拒绝
                        mTvBusinessMessageStatus.setText("审核未通过");
                        mTvBusinessMessageStatus.setTextColor(getResources().getColor(R.color.color_9cb5cb));
                    } else if (dataBean.audit_status == 1 && dataBean.status == 3) {
                        //已开通
                        mTvBusinessMessageStatus.setText("已开通");
                        mTvBusinessMessageStatus.setTextColor(getResources().getColor(R.color.color_9cb5cb));
                    }else if(dataBean.audit_status == 1 && dataBean.status == 2){
                        mTvBusinessMessageStatus.setText("点击验证");
                        mTvBusinessMessageStatus.setTextColor(getResources().getColor(R.color.color_d43b33));
                    }
                    // Removing the merchant entry keeps it out of the adapter, so the list and the
                    // size checks below count stores only.
                    dataBeanList.remove(j);
                }
            }
        }
        // Both branches give the same result: the store section is shown when at least one entry
        // remains after the merchant entry is removed. A response holding only the merchant entry
        // leaves 0 entries, so the section is GONE.
        if (Arrays.asList(WholeSituation.mAccountPermission.data.roles).contains("business.sub")) {//子商户时，需要判断是否有账户
            if (dataBeanList.size() < 1) {
                mLlChainBusinessContent.setVisibility(View.GONE);
            } else {
                mLlChainBusinessContent.setVisibility(View.VISIBLE);
            }
        } else {
            if (dataBeanList.size() > 0) {
                mLlChainBusinessContent.setVisibility(View.VISIBLE);
            } else {
                mLlChainBusinessContent.setVisibility(View.GONE);
            }
        }
        // With nothing left, setNewData is not called and the adapter keeps what it showed before.
        if (dataBeanList.size() > 0) {
            if (dataBeanList != null) {
                mAdapter.setNewData(dataBeanList);
            }
        }
    }


    /**
     * 商户信息点击
     */
    @Override
    public void onClick(View v) {
        // Only the merchant row is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.rl_business_message://商户信息
                if (p_dataBean != null) {
                    ItemOnClickAndTop(p_dataBean);
                }
                break;
        }
    }

    /**
     * Routes a merchant or store entry to its next screen, passing id (the store_id), status and
     * audit_status in the bundle. audit_status 0, or the pair 1 and 3, opens
     * IntoMaterialsActivity. audit_status 1 with status -1, 1 or 9 opens the fill-in page. 1 with
     * status 2 loads the merchant details first and then opens verification. Anything else, such
     * as audit_status 2, opens InA_1MaterialActivity.
     */
    public void ItemOnClickAndTop(final ChannelListInfo.DataBean dataBean) {
        final Bundle bundle = new Bundle();
        bundle.putInt("id", dataBean.store_id);
        bundle.putInt("status", dataBean.status);//激活状态
        bundle.putInt("audit_status", dataBean.audit_status);//审核状态

        //状态判断
        if (dataBean.audit_status == 0 || (dataBean.audit_status == 1 && dataBean.status == 3)) {
            //已开通
            startActivity(this, IntoMaterialsActivity.class, bundle);
        } else if (dataBean.audit_status == 1 && (dataBean.status == -1 || dataBean.status == 1||dataBean.status == 9 )) {
            //未激活
            startActivity(this, InA_2MaterialActivity.class, bundle);//填写信息页面
        } else if(dataBean.audit_status == 1 && dataBean.status == 2){
            // This case waits for the merchant detail callback because the verification message
            // needs the bank info's id_type and phone.
            BusinessmenInformationMaterial businessmenInformationMaterial = new BusinessmenInformationMaterial();
            businessmenInformationMaterial.getMerchantMessageDetailData(IncomeAccountActivity.this, dataBean.store_id, 1);
            businessmenInformationMaterial.setOnBusinessMessageData(new BusinessmenInformationMaterial.OnBusinessMessageDataListener() {
                @Override
                public void onBusinessMessageDataListener(MerchantDetailInfo bankInfo) {
                    // substring(length-4) keeps the last four characters, so a value ending in
                    // 5678 gives 5678; the string needs at least four characters.
                    String phoneNumber=bankInfo.data.getBank_info().getMobile_phone();
                    // id_type "1" selects a code sent to the phone, "68" selects a small transfer
                    // to the card, and WholeSituation.isPublicSubmit records the choice in shared
                    // state. For any other id_type no bankMsg is put, but the verification screen
                    // still opens.
                    if (bankInfo.data.bank_info.id_type .equals("1")){
                        WholeSituation.isPublicSubmit=false;//手机尾号验证
                        bundle.putString("bankMsg","请输入手机尾号"+phoneNumber.substring(phoneNumber.length()-4,phoneNumber.length())+" 收到的验证码");
                    }else if(bankInfo.data.bank_info.id_type.equals("68")){
                        WholeSituation.isPublicSubmit=true;//一笔验证
                        bundle.putString("bankMsg","已向"+dataBean.bank_name+"银行尾号"+dataBean.bank_card.substring(dataBean.bank_card.length()-4,dataBean.bank_card.length())+" 的银行卡转入一笔验证金额，请查询并输入该金额进行验证");
                    }
                    // store_id is added next to id, which holds the same value, before
                    // verification starts.
                    bundle.putInt("store_id", dataBean.store_id);
                    startActivity(IncomeAccountActivity.this, VerificationSubmitAccountActivity.class, bundle);
                }
            });

        } else {
            //拒绝
            startActivity(this, InA_1MaterialActivity.class, bundle);
        }

    }


}
