/*
 * Lets the user pick stores, adds their IDs to the configuration object passed in the intent,
 * sends it, and then polls the server for the sync job's progress until it finishes. Store rows
 * come from the shared WholeSituation.mBaseStoreListInfoList, with a select-all row kept at index
 * 0. The send button hands the configuration to DiscountConfigData. Its response callback saves
 * the job ID and starts LooperPollThread, whose pollNetData hook writes progress into one reused
 * dialog. When the job reports is_ok, deleteListTag is requested, a success toast shows, and
 * ExitAppUtils.exitActivity runs a second later.
 */
package com.zalderio.boss.setting.register_setting;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.StoreSynchronizationConfigAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.LooperPollThread;
import com.zalderio.boss.common.PollInterface;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.OperateResponseInfo;
import com.zalderio.boss.network.api.entity.OperationSucceedInfo;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.network.api.entity.SyncDisResultConfigInfo;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.util.ExitAppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步配置门店
 */

public class SynchronizationConfigStoreActivity extends CustomBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
    DiscountConfigData.OnCardDiscountDataListener, PollInterface {
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.recycler_sync_config_store)
    RecyclerView recyclerSyncConfigStore;
    @BindView(R.id.btn_sync_config_store)
    Button btnSyncConfigStore;
    /**
     * Shows the store rows with the select-all row at position 0; onItemClick edits the rows
     * through its getData().
     */
    private StoreSynchronizationConfigAdapter mAdapter;

    //门店ID
    private List<Integer> storeId;
    //全选状态：0 未全选，1 已全选
    private int type = 0;
    // 轮训任务的job_id
    private String jobId = "";

    /**
     * Used only to toast the success text once the deleteListTag request returns.
     */
    private SettingSucceedDialog mSettingDialog;

    /**
     * Created when the activity is constructed and used to delay the exit call by 1000 ms after
     * success.
     */
    private Handler mHandler = new Handler();

    /**
     * Progress dialog, created on the first showProgressDialog call and reused for every later
     * progress update.
     */
    private AlertDialog dialog;
    @Override
    protected int getContentView() {
        return R.layout.activity_synchronization_config;
    }

    @Override
    protected void initView() {
        // Registered with ExitAppUtils, the same helper whose exitActivity runs after a successful
        // sync.
        ExitAppUtils.getInstance().addActivity(this);
        recyclerSyncConfigStore.setLayoutManager(new LinearLayoutManager(this));
        recyclerSyncConfigStore.setNestedScrollingEnabled(false);
        mAdapter = new StoreSynchronizationConfigAdapter();
        mSettingDialog = new SettingSucceedDialog(this);
        // Index 0 is read before anything is inserted, so the shared list must already hold at
        // least one entry. A select-all row left there by an earlier visit is removed first, so
        // returning to this screen never stacks two of them.
        if (WholeSituation.mBaseStoreListInfoList.get(0).branch_name.equals("全选")) {
            WholeSituation.mBaseStoreListInfoList.remove(0);
        }
        // The new select-all row starts unchecked, while store rows keep whatever checked state
        // the shared list already had.
        WholeSituation.mBaseStoreListInfoList.add(0, new BaseStoreListInfo("全选", false));
        mAdapter.setNewData(WholeSituation.mBaseStoreListInfoList);
        recyclerSyncConfigStore.setAdapter(mAdapter);
        btnSyncConfigStore.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        actionBar.initActionBar(true, "同步配置到门店", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        // Registers this activity as DiscountConfigData's response listener and as
        // LooperPollThread's PollInterface, the two hooks the sync flow below depends on.
        DiscountConfigData.getInstance(this).setOnCardDiscountDataListener(this);
        LooperPollThread.getInstance().serLoopPollThread(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh list is built on every click, so IDs from an earlier press never carry over.
        storeId = new ArrayList<>();
        if (v.getId() == R.id.btn_sync_config_store) {
            for (int i = 1; i < WholeSituation.mBaseStoreListInfoList.size(); i++) {
                // Row 0 is the select-all row and is skipped, so only real stores go into
                // storeId.
                if (WholeSituation.mBaseStoreListInfoList.get(i).getIsPermission()) {
                    storeId.add(Integer.valueOf(WholeSituation.mBaseStoreListInfoList.get(i).id));
                }
            }
            // mType decides which class the intent's "discountConfig" extra is cast to and which
            // DiscountConfigData setter sends it: MemberLevelDiscount for 1 and 2,
            // SendPointsModule for 3. Any other value sends nothing, and a cast that does not
            // match the extra's real class throws ClassCastException.
            switch (WholeSituation.mType) {
                case 1:
                    MemberLevelDiscount memberLevelDiscount = (MemberLevelDiscount) getIntent().getExtras().getSerializable("discountConfig");
                    memberLevelDiscount.setStores(storeId);
                    DiscountConfigData.getInstance(this).setCardDiscountData(memberLevelDiscount);
                    break;
                case 2:
                    MemberLevelDiscount memberLevelDiscount1 = (MemberLevelDiscount) getIntent().getExtras().getSerializable("discountConfig");
                    memberLevelDiscount1.setStores(storeId);
                    DiscountConfigData.getInstance(this).setPointsDiscountConfig(memberLevelDiscount1);
                    break;
                case 3:
                    SendPointsModule sendPointsModule = (SendPointsModule) getIntent().getExtras().getSerializable("discountConfig");
                    sendPointsModule.setStores(storeId);
                    DiscountConfigData.getInstance(this).setPointsGiveConfig(sendPointsModule);
                    break;

            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping row 0 toggles every row, using type as the current select-all state: with type 0
        // all rows including row 0 are checked, and with type 1 all are unchecked.
        if (position == 0) {
            if (type == 0) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setPermission(true);
                }
                type = 1;
            } else {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getIsPermission()) {
                        mAdapter.getData().get(i).setPermission(false);
                    }
                }
                type = 0;
            }
        } else {
            // Unchecking one store also unchecks row 0 and resets type, because the list can no
            // longer be fully selected.
            if (mAdapter.getData().get(position).getIsPermission()) {
                mAdapter.getData().get(position).setPermission(false);
                mAdapter.getData().get(0).setPermission(false);
                type = 0;
            } else {
                mAdapter.getData().get(position).setPermission(true);
            }
        }
        // Recomputes row 0 from the store rows, so it ends checked only when every row from index
        // 1 on is checked. Example: rows [all, A checked, B unchecked] set row 0 true at k=1 and
        // false at k=2, then break. With no stores the loop is skipped, and row 0 keeps what the
        // branch above set.
        for (int k = 1; k < mAdapter.getData().size(); k++) {
            if(!mAdapter.getData().get(k).getIsPermission()){
                mAdapter.getData().get(0).setPermission(false);
                break;
            }else{
                mAdapter.getData().get(0).setPermission(true);
            }
        }
        // A single full refresh redraws both the tapped row and row 0.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCardDiscountDataListener(OperationSucceedInfo operationSucceedInfo) {
        // A nonzero error_code ends the flow here: no job ID is saved and polling never starts.
        if (operationSucceedInfo.error_code == 0) {
            jobId = operationSucceedInfo.result.job_id;

            // The loop starts before the dialog opens at 0%, and each later pollNetData tick reads
            // the jobId saved just above.
            LooperPollThread.startLoop();
            showProgressDialog(this, "已完成0%", "确定", true);
        }
    }

    /**
     * Fetches one progress snapshot for job_id on an IO thread and handles it on the main thread,
     * where the dialog can be touched. Each success rewrites the dialog text; for example, ratio
     * 40 gives "已完成40%". Errors are only printed and leave the loop running.
     */
    public void sycnConfigChackoutResult(final String job_id) {
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.syncDisResultConfig(job_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SyncDisResultConfigInfo>() {
                    @Override
                    public void accept(final SyncDisResultConfigInfo syncDisResultConfigInfo) throws Exception {
                        if (syncDisResultConfigInfo.error_code == 0) {
                            showProgressDialog(SynchronizationConfigStoreActivity.this, "已完成" + syncDisResultConfigInfo.result.ratio + "%", "确定", true);
                            // Only when is_ok is true does the flow move on to getDeleteListTag
                            // and stop the loop; until then, each response just refreshes the
                            // percentage.
                            if (syncDisResultConfigInfo.result.is_ok) {
                                //请求成功
                                getDeleteListTag(job_id);
                                LooperPollThread.stopLoop();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Final step after the job completes. Any reply to deleteListTag, whatever its content, toasts
     * the success text and calls exitActivity after 1000 ms. A failed request is only printed, so
     * neither the toast nor the exit follows.
     */
    public void getDeleteListTag(String job_id) {
        // Dismissing first relies on showProgressDialog having already created the dialog.
        dialog.dismiss();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.deleteListTag(job_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OperateResponseInfo>() {
                    @Override
                    public void accept(OperateResponseInfo operationSucceedInfo) throws Exception {
                        mSettingDialog.Toast("设置成功");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ExitAppUtils.getInstance().exitActivity();
                            }
                        }, 1000);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }
    /**
     * Builds the dialog only on the first call. Each call then re-shows it and sets a fresh
     * dialog_paying layout as its content, so repeated progress updates reuse one window.
     */
    public void showProgressDialog(Context mContext, String message, String clickStr, boolean isVisibleSure) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext).create();
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        // The width is 80% of the display width; for example, 1080 px gives 864 px, and the int
        // cast drops any fraction.
        lp.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);
        window.setContentView(R.layout.dialog_paying);
        TextView mTvCancelPay = (TextView) window.findViewById(R.id.tv_cancel_pay);
        TextView tvProgressRemind = (TextView) window.findViewById(R.id.tv_paying_remind_language);
        View view = window.findViewById(R.id.view_paying_line_dialog);
        // Both calls in this activity pass true, so the button and its divider line are hidden;
        // clickStr is still written into the hidden button.
        if (isVisibleSure) {
            mTvCancelPay.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        tvProgressRemind.setText(message);
        mTvCancelPay.setText(clickStr);
    }

    @Override
    public void pollNetData() {
        sycnConfigChackoutResult(jobId);
    }

    @Override
    public void onPollingResponseBody(QuickPayInfo quickPayInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the loop here ends polling if the activity is destroyed before the job reports
        // is_ok.
        LooperPollThread.stopLoop();
    }
}
