/*
 * Lets the user pick one store from the shared store list and then act on it. In mode 5 it binds a
 * scanned code to that store; in mode 3, or any other mode, it fetches and saves that store's
 * collection code. The mode comes from the launching intent and also sets the title and prompt.
 * Single selection is kept by the permission flag on each store object plus storeId: item clicks
 * update both together and the finish button reads storeId. Saving follows the same path as
 * RegisterMaterialActivity, where result() renders the code, a background thread captures the
 * layout after a short pause and mHandler saves it on the main thread.
 */
package com.zalderio.boss.setting.registermaterial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.BindStoreAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.setting.registermaterial.RegisterMaterialContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.model.setting.registermaterial.BindStoreCodeModelImpl;
import com.zalderio.boss.model.setting.registermaterial.MVPBindStoreListener;
import com.zalderio.boss.model.setting.registermaterial.RegisterMaterialModelImpl;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.presenter.setting.registermaterial.RegisterMaterialPresenter;
import com.zalderio.boss.util.ImgUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreBindActivity extends BaseActivity<RegisterMaterialPresenter,RegisterMaterialModelImpl> implements RegisterMaterialContract.RegisterMaterialView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.recycler_stores)
    RecyclerView recyclerStores;
    @BindView(R.id.btn_finish)
    Button mBtnFinish;
    @BindView(R.id.rl_welcome_scan_gathering)
    RelativeLayout mRlSaveCode;
    @BindView(R.id.iv_gathering_code)
    ImageView mIvGatheringCode;
    @BindView(R.id.tv_remind_bind_store)
    TextView mTvRemindBindStore;
    @BindView(R.id.tv_material_code)
    TextView mTvMaterialCode;

    /**
     * Screen mode from the intent extra "type": 3 saves a code and 5 binds one; any other value
     * leaves the title empty and the prompt unchanged.
     */
    private int type;
    private Bitmap bitmap;
   private SettingSucceedDialog settingSucceedDialog;
    BindStoreAdapter mBindStoreAdapter;
    private ChrLoadingDialog mChrLoadingDialog;
    private ErrorRemindDialog mRemindDialog;
    List<BaseStoreListInfo> storeList = new ArrayList<>();
    /**
     * Id of the selected store; it starts as the first store's id and changes on each item click.
     */
    private int storeId;

    @Override
    protected void initView() {
        ImgUtils.verifyStoragePermissions(this);
        // The launching intent must carry extras; RegisterMaterialActivity passes type 3.
        type = getIntent().getExtras().getInt("type");
        String title = "";
        if (type == 3) {
            title = "保存收款码";
        } else if (type == 5) {
            title = "绑定收款码";
        }
        actionBar.initActionBar(true, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        mRemindDialog = new ErrorRemindDialog(this);
        mChrLoadingDialog = new ChrLoadingDialog(this);
        settingSucceedDialog=new SettingSucceedDialog(this);
        recyclerStores.setLayoutManager(new LinearLayoutManager(this));
        // The list is this activity's own, but the store objects are shared, so the permission
        // flags set below are written to the shared objects too.
        storeList.addAll(WholeSituation.mBaseStoreListInfoList);
        // Requires at least one store, since get(0) is read here and again for storeId below.
        if ((storeList.get(0).branch_name).equals("全选")){
            storeList.remove(0);
        }
        // Flags the first store as selected and clears the rest, matching the initial storeId;
        // e.g. stores A (id 7) and B (id 9) start with A flagged and storeId 7.
        for (int i = 0; i < storeList.size(); i++) {
            if (i == 0) {
                storeList.get(i).setPermission(true);
            } else {
                storeList.get(i).setPermission(false);
            }
        }
        if (type == 3) {
            mTvRemindBindStore.setText("请选择收款码对应的门店");
        } else if (type == 5) {
            mTvRemindBindStore.setText("请选择需要绑定的门店");
        }
        mBindStoreAdapter = new BindStoreAdapter();
        mBindStoreAdapter.setNewData(storeList);
        storeId = storeList.get(0).id;
        recyclerStores.setAdapter(mBindStoreAdapter);
        mBindStoreAdapter.setOnItemClickListener(this);
        mBtnFinish.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_bind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps exactly one store flagged: clicking position 1 in the example flags B, clears A
        // and sets storeId to 9, then the whole list is redrawn.
        for (int i = 0; i < storeList.size(); i++) {
            if (i == position) {
                storeList.get(i).setPermission(true);
            } else {
                storeList.get(i).setPermission(false);
            }
        }
        storeId = storeList.get(position).id;
        mBindStoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String error) {
        mRemindDialog.Toast(error);
    }

    @Override
    public void succeed() {
        // Closes the screen after a one-second delay instead of at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTransitionAnimation(false);
            }
        },1000);
    }

    @Override
    public void result(String result, String no) {
        mTvMaterialCode.setText("物料编码：" + no);
        Bitmap codeBitmap = ImgUtils.stringtoBitmap(result);
        mIvGatheringCode.setImageBitmap(codeBitmap);
        // Same capture flow as RegisterMaterialActivity: pause 300 ms so the layout shows the new
        // code, capture it off the main thread, then post message 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    bitmap=ImgUtils.createViewBitmap(mRlSaveCode);
                    mHandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void showLoading() {
        mChrLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mChrLoadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Mode 5 binds the selected store to the code number passed in the "no" extra, using its
        // own model rather than the presenter.
        if (type == 5){
            BindStoreCodeModelImpl bindStoreCodeModel = new BindStoreCodeModelImpl();
            bindStoreCodeModel.getBindStoreCode(storeId, getIntent().getExtras().getString("no"), new MVPBindStoreListener() {
                @Override
                public void succeed() {
                    settingSucceedDialog.Toast("绑定成功");
                    // After the success toast, waits one second, opens RegisterMaterialActivity
                    // and closes this screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent=new Intent(StoreBindActivity.this,RegisterMaterialActivity.class);
                            startActivity(intent);
                            setTransitionAnimation(false);
                        }
                    },1000);

                }

                @Override
                public void error(String error) {
                    ShowExampleDialog.getInstance().errorAlertDialog(StoreBindActivity.this, error);
                }
            });
        }else {
            // Any other mode requests the selected store's code; its image and number come back
            // through result().
            mPresenter.getGatheringCode(this,storeId);
        }
    }
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 triggers a save; the flag passed here is true, where
            // RegisterMaterialActivity passes false.
            if (msg.what==0){
                ImgUtils.saveImageToGallery(StoreBindActivity.this, bitmap,settingSucceedDialog,true);
            }
        }
    };
}
