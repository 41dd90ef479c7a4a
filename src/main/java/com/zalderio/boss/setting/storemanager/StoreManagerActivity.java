/*
 * Shows the account's stores in a list, lets the user open one for editing or add a new one, and
 * hides the add option when the account's store quota is used up. initView builds the list and
 * shows a loading dialog. Each onResume asks StoreListData for the full list and registers this
 * activity as its listener, and onStoreListListener fills the list, updates the quota state and
 * closes the dialog. Adding and editing both open AddStoreActivity, told apart by the PAGE value
 * in the bundle.
 */
package com.zalderio.boss.setting.storemanager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.StoreListAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.StoreListInfo;
import com.zalderio.boss.popup.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class StoreManagerActivity extends CustomBaseActivity implements
        View.OnClickListener,BaseQuickAdapter.OnItemClickListener, StoreListData.StoreListListener {
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBarView;
    @BindView(R.id.rl_manage_store)
    RecyclerView mRlManageStore;
    @BindView(R.id.btn_add_store)
    Button mBtnAddStore;
    @BindView(R.id.tv_remind_store_num)
    TextView mTvRemindStoreNum;
    @BindView(R.id.rl_add_store)
    RelativeLayout mRlAddStore;
    StoreListAdapter storeListAdapter;
    /**
     * Becomes true once used stores reach the allowed count; set back to false when a reload shows
     * free quota.
     */
    private boolean isNotAddStore;
    private LoadingDialog loadingDialog;
    /**
     * Sent under the PAGE key to AddStoreActivity: 1 for adding a store, 2 for editing one.
     */
    private static final int ADD_STORE_PAGE = 1;
    private static final int EDIT_STORE_PAGE = 2;

    @Override
    protected int getContentView() {
        return R.layout.activity_store_manager;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog.Builder(this).create();
        mActionBarView.initActionBar(true, "门店管理", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });
        mBtnAddStore.setOnClickListener(this);
        mRlManageStore.setLayoutManager(new LinearLayoutManager(this));
        storeListAdapter = new StoreListAdapter();
        mRlManageStore.setAdapter(storeListAdapter);
        storeListAdapter.setOnItemClickListener(this);

        // The dialog stays up until onStoreListListener dismisses it.
        if (loadingDialog!=null){
            loadingDialog.show();// 网络加载
        }
    }

    /*
     * 添加店铺
     * */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_store:
                // When the quota is full, a tap on add does nothing, which matches the hidden add
                // row.
                if (isNotAddStore) {//判断是否有店铺添加权限
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("PAGE", ADD_STORE_PAGE);
                WholeSituation.Type = 1;
                startActivity(this, AddStoreActivity.class, bundle);
                break;
        }
    }
    /*
    * 修改店铺
    * */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores any position outside the loaded store list, so the lookup never reads past its
        // end.
        if (position < storeListAdapter.getData().size()) {
            int storeId =  storeListAdapter.getData().get(position).id;
            Bundle bundle = new Bundle();
            bundle.putInt("id", storeId);
            bundle.putInt("PAGE", EDIT_STORE_PAGE);
            WholeSituation.Type = 1;
            startActivity(this, AddStoreActivity.class, bundle);
        }
    }
    /*
    * 页面可见时刷新门店列表
    * */
    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume, the list reloads each time the screen comes back, for
        // example after returning from AddStoreActivity.
        StoreListData storeListData=StoreListData.getGetInstance(this);
        storeListData.setStoreListData();
        storeListData.setOnStoreListListener(this);
    }

    @Override
    public void onStoreListListener(StoreListInfo storeListInfo) {
        // A non-zero error code leaves the list and the quota text unchanged, but the loading
        // dialog is still closed below.
        if (storeListInfo.error_code==0) {
            storeListAdapter.setNewData(storeListInfo.data.store_lists);
            View footerView = View.inflate(this, R.layout.layout_content_100px, null);
            storeListAdapter.setFooterView(footerView);
            storeListAdapter.notifyDataSetChanged();
            // Adding is blocked once the stores in use reach the allowed count: with can_use_num 3
            // and now_use_num 3 the add row is hidden; with 5 and 2 it is shown again.
            if (storeListInfo.data.can_use_num <= storeListInfo.data.now_use_num) {//判断是否有店铺添加权限
                isNotAddStore = true;
                mRlAddStore.setVisibility(View.GONE);
            } else {
                isNotAddStore = false;
                mRlAddStore.setVisibility(View.VISIBLE);
                mBtnAddStore.setBackgroundResource(R.drawable.bg_button);
            }
            // The text shows the allowed count, not how many stores are in use.
            mTvRemindStoreNum.setText("当前账户支持的门店数量：" + storeListInfo.data.can_use_num + "家门店");
        }
        loadingDialog.LoadingDialogDismiss();
    }
}
