/*
 * Lists stores waiting for settlement and submits the selected ones. initView wires the
 * RecyclerView, adapter and click listeners, and requests the channel list from
 * ChannelAccountListApi. onChannelList filters the result into dataBeanList and hands it to the
 * adapter. Item clicks toggle selection for status-3 stores, keeping storeIdList in step with each
 * item's select flag and enabling submit while anything is selected; other stores open
 * AddSubmitAccountActivity. Submit copies storeIdList into an int array and posts it through
 * RequestApi; on error_code 0 it opens SubmitSucceedActivity with the success and error lists.
 */
package com.zalderio.boss.setting.submit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.SubmitAccountAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.ChannelListInfo;
import com.zalderio.boss.network.api.entity.PaymentBankWithdrawInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户待结算界面
 */

public class SubmitActivity extends CustomBaseActivity implements View.OnClickListener, ChannelAccountListApi.OnChannelListListener {
    @BindView(R.id.recycler_submit_account)
    RecyclerView mSubmitAccount;
    @BindView(R.id.btn_submit_sure)
    Button btnSubmitSure;
    @BindView(R.id.ll_channel_back)
    LinearLayout mChannelBack;
    @BindView(R.id.tv_look_channel_account)
    TextView mTvLookChannelAccount;
    @BindView(R.id.rl_no_empty)
    RelativeLayout mRlNoEmpty;
    private SubmitAccountAdapter mSubmitAccountAdapter;
    /**
     * Snapshot of storeIdList taken at submit time, in the order the stores were selected.
     */
    private int[] storesId;
    /**
     * Ids of the selected stores; each add or remove mirrors a change to an item's select flag,
     * which keeps the list and the flags consistent.
     */
    private List<Integer> storeIdList;
    private ErrorRemindDialog mRemindDialog;
    private LoadingDialog loadingDialog;
    /**
     * The stores actually shown; the look-account link also reads it to decide which screen to
     * open.
     */
    private List<ChannelListInfo.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_submit;
    }

    @Override
    protected void initView() {
        //创建自定义加载框
        loadingDialog = new LoadingDialog
                .Builder(this)
                .create();
        mSubmitAccount.setNestedScrollingEnabled(false);
        btnSubmitSure.setOnClickListener(this);
        mChannelBack.setOnClickListener(this);
        mTvLookChannelAccount.setOnClickListener(this);
        mSubmitAccount.setLayoutManager(new LinearLayoutManager(this));
        mSubmitAccountAdapter = new SubmitAccountAdapter(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mSubmitAccount.setAdapter(mSubmitAccountAdapter);
        //获取账户列表
        ChannelAccountListApi channelAccountListApi = ChannelAccountListApi.getInstance(this);
        channelAccountListApi.getChannelAccountList();
        //请求数据回掉 添加数据
        channelAccountListApi.setOnChannelListListener(this);
        setChannelListClickItemListener();
        storeIdList =new ArrayList<>();
    }

    /*
     * 列表点击：可结算门店切换勾选，其他门店跳转添加账户
     * */
    private void setChannelListClickItemListener() {
        mSubmitAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Built on every click but only used when a non-status-3 store opens
                // AddSubmitAccountActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("store_id", mSubmitAccountAdapter.getData().get(position).store_id);
                // Only status 3 items toggle selection; any other status goes to the add-account
                // screen with the store id.
                if (mSubmitAccountAdapter.getData().get(position).status == 3) {
                    if(!mSubmitAccountAdapter.getData().get(position).isSelectItem()){
                        mSubmitAccountAdapter.getData().get(position).setSelectItem(true);
                        mSubmitAccountAdapter.notifyDataSetChanged();
                        //添加勾选的门店id
                        storeIdList.add(mSubmitAccountAdapter.getData().get(position).store_id);
                    }else {
                        mSubmitAccountAdapter.getData().get(position).setSelectItem(false);
                        mSubmitAccountAdapter.notifyDataSetChanged();
                        // The Integer cast makes List.remove match by value; without it
                        // remove(int) would treat the id as an index, so id 12 would remove the
                        // thirteenth entry or throw.
                        storeIdList.remove((Integer) mSubmitAccountAdapter.getData().get(position).store_id);
                    }
                    // Enables submit on the first selected item found and stops. If no item is
                    // selected, every pass disables it, so the button ends grey and disabled.
                    for (int i = 0; i < mSubmitAccountAdapter.getData().size(); i++) {
                        if (mSubmitAccountAdapter.getData().get(i).isSelectItem()){
                            btnSubmitSure.setEnabled(true);
                            btnSubmitSure.setBackgroundResource(R.drawable.bg_button);
                            break;
                        }else {
                            btnSubmitSure.setEnabled(false);
                            btnSubmitSure.setBackgroundResource(R.drawable.bg_gray_button);
                        }
                    }
                } else {
                    startActivity(SubmitActivity.this, AddSubmitAccountActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_channel_back:
                this.setTransitionAnimation(false);
                break;
            case R.id.tv_look_channel_account:
                // A single listed store with status 3 goes straight to its account detail; with
                // two stores, or one store of another status, the account list screen opens
                // instead.
                if (dataBeanList.size() > 0 && dataBeanList.size() == 1 && dataBeanList.get(0).status == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("store_id", dataBeanList.get(0).store_id);
                    startActivity(SubmitActivity.this, SubmitAccountActivity.class, bundle);
                } else {
                    startActivity(this, CheckSubmitAccountActivity.class);
                }
                break;
            case R.id.btn_submit_sure:
                //开启自定义加载框
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                //创建数组保存选中后门店的id
                storesId = new int[storeIdList.size()];
                for (int i = 0; i < storeIdList.size(); i++) {
                    storesId[i] =storeIdList.get(i);
                }
                // Blocks repeat taps while the request runs. It becomes clickable again on a
                // non-zero error_code or a thrown error, but stays blocked after success because
                // another screen opens.
                btnSubmitSure.setClickable(false);
                submitSucceed(storesId);
                break;
        }
    }


    @Override
    public void onChannelList(ChannelListInfo channelListInfo) {
        // A non-zero error_code leaves the list and the empty-state views as they were.
        if (channelListInfo.error_code == 0) {
            // A single settleable store is listed already selected.
            if (channelListInfo.data.size() == 1 && channelListInfo.data.get(0).status ==3){
                // The id also goes into storeIdList, so the preselected store can be submitted
                // without a click.
                dataBeanList.add(channelListInfo.data.get(0));
                dataBeanList.get(0).setSelectItem(true);
                storeIdList.add(dataBeanList.get(0).store_id);
            }else {
                // Drops stores with status 9 or higher from the response list; i-- re-checks the
                // index after the shift. Example: for statuses [3, 9, 10, 1], the 9 at index 1 is
                // removed, index 1 now holds 10 and is removed too, then 1 is kept.
                for (int i = 0; i < channelListInfo.data.size(); i++) {
                    if (channelListInfo.data.get(i).status >= 9) {
                        channelListInfo.data.remove(i);
                        i--;
                    } else {
                        dataBeanList.add(channelListInfo.data.get(i));
                    }
                }
            }
            // The empty-state layout and the look-account link swap visibility depending on
            // whether any store remained.
            if (dataBeanList.size() > 0) {
                mRlNoEmpty.setVisibility(View.GONE);
                mTvLookChannelAccount.setVisibility(View.VISIBLE);
                mTvLookChannelAccount.setEnabled(true);
            } else {
                mRlNoEmpty.setVisibility(View.VISIBLE);
                mTvLookChannelAccount.setVisibility(View.GONE);
                mTvLookChannelAccount.setEnabled(false);
            }
            // Called even when the list is empty, so the adapter replaces its rows with none.
            mSubmitAccountAdapter.setNewData(dataBeanList);
        }
    }

    /*
     * 提交得到的结算门店ID进行结算操作及接取相关结算信息
     * */
    public void submitSucceed(int[] storesId) {
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // The request runs on the io scheduler and both callbacks run on the main thread, where
        // the button and the dialog may be touched.
        requestApi.paymentSucceedSubmit(storesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PaymentBankWithdrawInfo>() {
                    @Override
                    public void accept(PaymentBankWithdrawInfo paymentBankWithdrawInfo) throws Exception {
                        if (paymentBankWithdrawInfo.error_code == 0) {
                            Bundle bundle = new Bundle();
                            // The success and error lists are cast to Serializable to travel in
                            // the Bundle under "success" and "error"; the cast throws if the list
                            // type is not Serializable.
                            bundle.putSerializable("success", (Serializable) paymentBankWithdrawInfo.data.success);
                            bundle.putSerializable("error", (Serializable) paymentBankWithdrawInfo.data.error);
                            startActivity(SubmitActivity.this, SubmitSucceedActivity.class, bundle);
                        } else {
                            btnSubmitSure.setClickable(true);
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The server's error_msg is toasted on every response, whether error_code
                        // is 0 or not.
                        Toast.makeText(SubmitActivity.this, paymentBankWithdrawInfo.error_msg, Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a thrown error no toast appears; only the button is re-enabled and
                        // the dialog dismissed.
                        throwable.printStackTrace();
                        btnSubmitSure.setClickable(true);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
