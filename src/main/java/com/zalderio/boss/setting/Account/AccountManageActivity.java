/*
 * Shows a list of accounts fetched from the server and opens EditAccountActivity, either to edit a
 * tapped row or to add a new sub-account. initView builds the dialogs, the list, its adapter and
 * the listeners, and shows the loading dialog. Each onResume then calls getAccountListData. That
 * method runs RequestApi.accountList on an io thread and handles the answer on the main thread,
 * replacing the adapter's rows and dismissing the loading dialog. initView also asks StoreListData
 * for store data and copies the list it reports into the shared
 * WholeSituation.mBaseStoreListInfoList.
 */
package com.zalderio.boss.setting.Account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.AccountManageAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AccountListInfo;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.setting.storemanager.StoreListData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AccountManageActivity extends CustomBaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_account_manage)
    RecyclerView mRecyclerAccountManage;
    @BindView(R.id.btn_add_sub_account)
    Button btnAddSubAccount;
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    /**
     * Holds the rows from the last successful accountList response. Row clicks read id, master,
     * status and name from its data by position.
     */
    private AccountManageAdapter mAccountManageAdapter;
    /**
     * Shown once in initView and dismissed after the first response or error of
     * getAccountListData. Later reloads dismiss it again, but they never show it.
     */
    private LoadingDialog loadingDialog;
    private ErrorRemindDialog mRemindDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog.Builder(this).create();
        mRemindDialog = new ErrorRemindDialog(this);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // With nested scrolling off, the RecyclerView does not pass its scroll on to a
        // nested-scrolling parent.
        mRecyclerAccountManage.setNestedScrollingEnabled(false);
        // The action bar's back button calls setTransitionAnimation(false), the same call
        // AddSubAccountActivity makes for its own back button.
        actionBar.initActionBar(true, "账户管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        mRecyclerAccountManage.setLayoutManager(new LinearLayoutManager(this));
        mAccountManageAdapter = new AccountManageAdapter();
        mRecyclerAccountManage.setAdapter(mAccountManageAdapter);
        btnAddSubAccount.setOnClickListener(this);
        // Must run after mAccountManageAdapter is assigned above, because the listener is attached
        // to that adapter object.
        setAccountListItemClickListener();

        // Requests store data with argument 0. The listener is registered after that request call,
        // and it copies whatever list it receives into the app-wide WholeSituation field.
        StoreListData storeListData = StoreListData.getGetInstance(this);
        storeListData.setBaseStoreListData(0);
        storeListData.setOnBaseStoreListListener(new StoreListData.OnBaseStoreListListener() {
            @Override
            public void onBaseStoreListListener(List<BaseStoreListInfo> baseStoreListInfoList) {
                WholeSituation.mBaseStoreListInfoList = baseStoreListInfoList;
            }
        });

    }

    @Override
    protected void onResume() {
        // The list reloads on every resume, so returning from EditAccountActivity shows the
        // server's current list.
        super.onResume();
        getAccountListData();
    }

    /**
     * A tap opens EditAccountActivity with type 2 and the tapped row's id, master flag, status and
     * name. The position indexes straight into the adapter's current data.
     */
    private void setAccountListItemClickListener() {
        mAccountManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putInt("user_id", mAccountManageAdapter.getData().get(position).id);
                bundle.putBoolean("master", mAccountManageAdapter.getData().get(position).master);
                bundle.putInt("status", mAccountManageAdapter.getData().get(position).status);
                bundle.putString("user_name", mAccountManageAdapter.getData().get(position).name);
                startActivity(AccountManageActivity.this, EditAccountActivity.class, bundle);
            }
        });
    }

    /**
     * Replaces the adapter's data only when error_code is 0. A non-zero code keeps the old rows
     * but still dismisses the loading dialog. A thrown error is only printed. NotNetWorkRemind is
     * called before every request, whatever the outcome.
     */
    public void getAccountListData() {
        mRemindDialog.NotNetWorkRemind();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // subscribeOn moves the network call onto the io scheduler. observeOn brings both
        // callbacks back to the main thread, where the adapter and the dialog are touched.
        requestApi.accountList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountListInfo>() {
                    @Override
                    public void accept(AccountListInfo accountListInfo) throws Exception {
                        if (accountListInfo.error_code == 0) {
                            mAccountManageAdapter.setNewData(accountListInfo.data);
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the add-sub-account button is handled. It opens EditAccountActivity with type 1 and
        // user_id 0, unlike the type 2 that row taps send.
        switch (v.getId()) {
            case R.id.btn_add_sub_account:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("user_id", 0);
                startActivity(AccountManageActivity.this, EditAccountActivity.class, bundle);
                break;
        }
    }
}
