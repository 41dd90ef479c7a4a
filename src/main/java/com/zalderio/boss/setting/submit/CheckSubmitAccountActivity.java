/*
 * Lists the stores' settlement accounts and opens the screen that a tapped store's state calls
 * for. Each onResume shows a loading dialog through ChannelAccountListApi, requests the list and
 * registers this activity as listener. onChannelList keeps entries whose audit_status is not -1
 * and shows an empty view when none remain. A tap first loads the store's merchant detail. On
 * success, status 3 opens SubmitAccountActivity, status 2 with audit_status 1 loads the account
 * detail and opens VerificationSubmitAccountActivity with a prompt, and any other state opens
 * AddSubmitAccountActivity, each receiving store_id, status and audit_status.
 */
package com.zalderio.boss.setting.submit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.CheckSubmitStoreAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.ChannelAccountDetailInfo;
import com.zalderio.boss.network.api.entity.ChannelListInfo;
import com.zalderio.boss.network.api.entity.MerchantDetailInfo;
import com.zalderio.boss.network.api.localentity.ChannelAccountDetailModule;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.setting.payment.BusinessmenInformationMaterial;
import com.zalderio.boss.util.ExitAppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看结算账户
 */

public class CheckSubmitAccountActivity extends CustomBaseActivity implements ChannelAccountListApi.OnChannelListListener {
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.recycler_check_submit_store)
    RecyclerView mCheckSubmitStore;      // 通道商户展示列表
    @BindView(R.id.rl_no_empty)
    RelativeLayout mRlNoEmpty;

    CheckSubmitStoreAdapter mCheckSubmitStoreAdapter;
    /**
     * Shows error_msg when the merchant detail request returns a non-zero error_code.
     */
    private ErrorRemindDialog mRemindDialog;

    /**
     * Reused for every response: cleared, then refilled with the entries that pass the filter.
     */
    private List<ChannelListInfo.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Each tap on a status 2, audit_status 1 entry overwrites this, so onDestroy disposes only the
     * latest detail request.
     */
    private Disposable accountDetailDisposable;

    @Override
    protected int getContentView() {
        return R.layout.activity_check_submit_account;
    }

    @Override
    protected void initView() {
        ExitAppUtils.getInstance().addActivity(this);
        //设置标题
        actionBar.initActionBar(true, "结算账户", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        mCheckSubmitStore.setLayoutManager(new LinearLayoutManager(this));
        mCheckSubmitStoreAdapter = new CheckSubmitStoreAdapter();
        mRemindDialog = new ErrorRemindDialog(this);
        mCheckSubmitStore.setAdapter(mCheckSubmitStoreAdapter);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning to this screen shows the loading dialog again and
        // refetches the list.
        ChannelAccountListApi channelAccountListApi = ChannelAccountListApi.getInstance(this) ;
        channelAccountListApi.getChannelAccountList();
        // Set after the request starts; this works because ChannelAccountListApi reads the
        // listener only when the reply arrives.
        channelAccountListApi.setOnChannelListListener(this)  ;
        // Replaces the adapter's click listener on every resume.
        setSubmitStoreListItemClickLister();
        super.onResume();
    }

    // 处理返回的商户信息，并显示在列表
    @Override
    public void onChannelList(ChannelListInfo channelListInfo) {
        // With a non-zero error_code, the list and empty view keep their previous state and no
        // message is shown.
        if (channelListInfo.error_code == 0) {
            if (dataBeanList.size() > 0) {
                dataBeanList.clear();
            }
            // Drops entries with audit_status -1; for example statuses 1, -1, 0 keep the first and
            // third entries.
            for (int i = 0; i < channelListInfo.data.size(); i++) {
                boolean isAddData;
                if (channelListInfo.data.get(i).audit_status == -1) {
                    isAddData = false;
                } else {
                    isAddData = true;
                }
                if (isAddData) {
                    dataBeanList.add(channelListInfo.data.get(i));
                }
            }
            if (dataBeanList.size() > 0) {
                mRlNoEmpty.setVisibility(View.GONE);
            } else {
                mRlNoEmpty.setVisibility(View.VISIBLE);
            }
            // setNewData is also called when every entry is filtered out, so the adapter drops
            // the rows of an earlier response behind the empty view.
            mCheckSubmitStoreAdapter.setNewData(dataBeanList);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (accountDetailDisposable != null) accountDetailDisposable.dispose();
    }

    // 设置 RecyclerView 列表点击监听
    private void setSubmitStoreListItemClickLister() {
        mCheckSubmitStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 传递信息
                Bundle bundle = new Bundle();
                // Captured as final for the nested callbacks, which put it in the bundle and
                // request the account detail with it.
                final int storeId = mCheckSubmitStoreAdapter.getData().get(position).store_id;
                bundle.putInt("store_id", storeId);
                // The shared merchant detail is cleared before the request and set again only when
                // the reply succeeds.
                WholeSituation.mMerchantDetailInfo = null;
                final BusinessmenInformationMaterial businessmenInformationMaterial = new BusinessmenInformationMaterial();
                businessmenInformationMaterial.getMerchantMessageDetailData(CheckSubmitAccountActivity.this, mCheckSubmitStoreAdapter.getData().get(position).store_id);
                businessmenInformationMaterial.setOnBusinessMessageData(new BusinessmenInformationMaterial.OnBusinessMessageDataListener() {
                    @Override
                    public void onBusinessMessageDataListener(MerchantDetailInfo merchantDetailInfo) {
                        if (merchantDetailInfo.error_code == 0) {
                            // 获取点击项数据模型
                            ChannelListInfo.DataBean clickedListData = mCheckSubmitStoreAdapter.getData().get(position);
                            int status = clickedListData.status;
                            // AddSubmitAccountActivity reads both of these keys in initView.
                            bundle.putInt("status", status);
                            bundle.putInt("audit_status", clickedListData.audit_status);
                            if (clickedListData.status == 3) {
                                startActivity(CheckSubmitAccountActivity.this, SubmitAccountActivity.class, bundle);
                            } else if (clickedListData.status == 2 && clickedListData.audit_status == 1) {
                                ChannelAccountDetailModule channelAccountDetailModule = ChannelAccountDetailModule.getInstance();
                                accountDetailDisposable = channelAccountDetailModule.setChannelAccountDetailModuleData(storeId);
                                channelAccountDetailModule.setOnChannelAccountDetailData(new ChannelAccountDetailModule.OnChannelAccountDetailDataListener() {
                                    @Override
                                    public void onChannelAccountDetailsListener(ChannelAccountDetailInfo channelAccountDetailInfo) {
                                        // Reads data directly, without looking at error_code.
                                        String phoneNumber = channelAccountDetailInfo.data.mobile_phone;
                                        String id_type = channelAccountDetailInfo.data.id_type;
                                        String bankName = channelAccountDetailInfo.data.bank_name;
                                        String bankCardId = channelAccountDetailInfo.data.bank_card_id;

                                        // When id_type is neither "1" nor "68", isPublicSubmit
                                        // keeps whatever value it already held.
                                        if (id_type.equals("1")) {
                                            WholeSituation.isPublicSubmit = false;
                                        } else if (id_type.equals("68")) {
                                            WholeSituation.isPublicSubmit = true;
                                        }
                                        if (WholeSituation.isPublicSubmit) {
                                            // The last four digits of the card number are shown,
                                            // for example "...5678" gives "5678".
                                            bundle.putString("bankMsg", "已向" + bankName + "银行尾号" + bankCardId.substring(bankCardId.length() - 4, bankCardId.length()) + "的银行卡转入一笔验证金额，请查询并输入该金额进行验证");
                                        } else {
                                            // The phone number needs at least four characters, or
                                            // substring throws; for example "13912345678" gives
                                            // "5678".
                                            bundle.putString("bankMsg", "请输入手机尾号" + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()) + " 收到的验证码");
                                        }
                                        // The bundle now holds store_id, status, audit_status and
                                        // bankMsg.
                                        startActivity(CheckSubmitAccountActivity.this, VerificationSubmitAccountActivity.class, bundle);
                                    }

                                    // On failure nothing opens and no message is shown.
                                    @Override
                                    public void onFailedListener() {

                                    }
                                });
                            } else {
                                // Every other state ends here, for example status 1, or status 2
                                // with audit_status 0.
                                startActivity(CheckSubmitAccountActivity.this, AddSubmitAccountActivity.class, bundle);
                            }
                            // Stored only on success, after the next screen has been requested.
                            WholeSituation.mMerchantDetailInfo = merchantDetailInfo;
                        } else {
                            mRemindDialog.Toast(merchantDetailInfo.error_msg);
                        }

                    }
                });
            }
        });
    }
}
