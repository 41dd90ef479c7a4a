/*
 * Screen listing stored-value templates, with two limit values shown as a money amount and a
 * number of hours. Each onResume builds a new list and adapter and fetches templates and limits
 * again, so changes made on other screens show on return. Tapping a row opens
 * AddWalletTemplateActivity in edit mode with that row's values, and the add row opens it in add
 * mode. A long press asks for confirmation and calls deleteTemplate, whose result dialog leads to
 * onDeleteSucceedListener removing the row. The two limit rows open SingleLeastWalletActivity with
 * the current value and a page code.
 */
package com.zalderio.boss.setting.memberstorage;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.MemberStorageWalletTemplateAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.DataTypeTransform;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.MemberStorageInfo;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.popup.PopupSetting;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberStorageActivity extends CustomBaseActivity implements View.OnClickListener, PopupSetting.OnDialogListener {

    @BindView(R.id.action_bar)
    CustomActionBarView action_bar;
    @BindView(R.id.rl_add_storage_module)
    RelativeLayout rlAddStorageModule;
    private static final String ADD_STORAGE_TEMPLATE = "ADD_STORAGE_TEMPLATE";
    private static final String EDIT_STORAGE_TEMPLATE = "EDIT_STORAGE_TEMPLATE";
    @BindView(R.id.rl_single_min_storage)
    RelativeLayout rlSingleMinStorage;
    @BindView(R.id.tv_single_min_storage)
    TextView tvSingleMinStorageMoney;
    @BindView(R.id.rl_user_limit)
    RelativeLayout rlUserLimit;
    @BindView(R.id.tv_use_limit_hour)
    TextView tvUseLimitHour;
    @BindView(R.id.mlv_storage_template)
    RecyclerView mLvStorageTemplate;
    private MemberStorageWalletTemplateAdapter adapter;
    private static final String JUMP_CHILD_PAGE = "JUMP_CHILD_PAGE";
    /**
     * Page codes put under JUMP_CHILD_PAGE: 0 goes with the limit_money row and 1 with the
     * limit_time row.
     */
    private static final int SINGLE_LEAST_WALLET_CODE = 0;
    private static final int USE_LIMIT_CODE = 1;
    /**
     * Latest limits from the server, both 0.0 until the first successful load; onClick forwards
     * them to the child page.
     */
    private double limit_time;
    private double limit_money;
    /**
     * Backing list shared with the adapter; the click handlers index into it by adapter position.
     */
    List<MemberStorageInfo.DataBean.TemplateBean> templateBeenList;
    private LoadingDialog loadingDialog;
    PopupSetting mPopupSetting;

    @Override
    protected int getContentView() {
        return R.layout.activity_member_storage;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initView() {
        // The dialog appears only when neither Wi-Fi nor any other connection is reported. Setup
        // continues either way, and the fetch in onResume still runs.
        if (!NetworkUtils.isConnectWifi(this)){
            if (!NetworkUtils.isConnectInternet(this)) {
                ShowExampleDialog.netWorkExceptionsDialog(this);
            }
        }
        mPopupSetting=new PopupSetting();
        mPopupSetting.setOnDialogListener(this);

        loadingDialog = new LoadingDialog.Builder(this).create();

        action_bar.initActionBar(true, "会员储值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        rlAddStorageModule.setOnClickListener(this);
        rlSingleMinStorage.setOnClickListener(this);
        rlUserLimit.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        mLvStorageTemplate.setLayoutManager(manager);
    }

    @Override
    protected void onResume() {
        super.onResume();
         // A new list and adapter on every resume keep rows from doubling, because addNewListData
         // appends to the existing list. The click listeners are set again because they belong to
         // the replaced adapter.
         templateBeenList = new ArrayList<>();
        adapter = new MemberStorageWalletTemplateAdapter(this, templateBeenList);
        mLvStorageTemplate.setAdapter(adapter);
        initItemLongClickListener();
        initItemClickListener();
        walletTemplate();
    }


    /**
     * Fetches templates and limits in one request. On error_code 0 it appends the templates and
     * updates both labels; any other code changes nothing on screen. The loading dialog is closed
     * in both callbacks.
     */
    public void walletTemplate() {

        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.memberWalletTemplate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberStorageInfo>() {
                    @Override
                    public void accept(MemberStorageInfo memberStorageInfo) throws Exception {
                        if (memberStorageInfo.error_code == 0) {
                            addNewListData(memberStorageInfo.data.template);
                            limit_money = memberStorageInfo.data.limit_money;
                            limit_time = memberStorageInfo.data.limit_time;
                            // Both doubles are narrowed to float before
                            // DataTypeTransform.isInteger formats them, and the unit is appended
                            // as text.
                            tvSingleMinStorageMoney.setText(DataTypeTransform.isInteger((float)limit_money)+" 元");
                            tvUseLimitHour.setText(DataTypeTransform.isInteger((float) limit_time) +" 小时");
                        }
                        if (loadingDialog != null) {
                            loadingDialog.LoadingDialogDismiss();
                        }
                    }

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

    /**
     * Appends rather than replaces, so it relies on onResume having started with an empty list.
     */
    private void addNewListData(List<MemberStorageInfo.DataBean.TemplateBean> template) {
        templateBeenList.addAll(template);
        adapter.notifyDataSetChanged();
    }

    private void initItemLongClickListener() {
        adapter.setOnItemLongClickListener(new MemberStorageWalletTemplateAdapter.OnItemLongClickListener() {
            @Override
            public void setOnItemLongClickListener(View v, int position) {
                // show() comes before setContentView because AlertDialog installs its own layout
                // when first shown, and that would replace a layout set earlier.
                AlertDialog dialog = new AlertDialog.Builder(MemberStorageActivity.this).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_delete_view);
                TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
                TextView sure = (TextView) window.findViewById(R.id.tv_sure);
                TextView title = (TextView) window.findViewById(R.id.tv_title);
                title.setText("确定删除该储值模板?");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     dialog.dismiss();
                    }
                });
               sure.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // The id is read when the user confirms, using the position captured at the
                       // long press.
                       int id = templateBeenList.get(position).id;
                       deleteTemplate(id,position);
                       dialog.dismiss();
                   }
               });
            }
        });
    }

    private void initItemClickListener() {
        adapter.setOnClickListener(new MemberStorageWalletTemplateAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(View v, int position) {
                // The edit screen checks only for ADD_STORAGE_TEMPLATE, so leaving that key out is
                // what selects edit mode. The other keys must match the names
                // AddWalletTemplateActivity reads.
                Bundle bundle = new Bundle();
                bundle.putString(EDIT_STORAGE_TEMPLATE, EDIT_STORAGE_TEMPLATE);
                bundle.putDouble("amount", templateBeenList.get(position).amount);
                bundle.putDouble("gift_amount", templateBeenList.get(position).gift_amount);
                bundle.putInt("gift_points", templateBeenList.get(position).gift_points);
                List<MemberStorageInfo.DataBean.TemplateBean.CouponDetailBean> coupon_detail = templateBeenList.get(position).coupon_detail;
                // The cast succeeds only if the runtime list is Serializable. The edit screen
                // reads the same list back and puts it in its module.
                bundle.putSerializable("gift_coupon_detail",(Serializable)coupon_detail);
                bundle.putInt("id", templateBeenList.get(position).id);
                startActivity(MemberStorageActivity.this, AddWalletTemplateActivity.class,bundle);
            }
        });
    }

    /**
     * Deletes on the server, then reports through mPopupSetting with the row position, so the row
     * can be removed after the dialog. A thrown error only prints its stack trace: no dialog
     * appears and the row stays.
     */
    public void deleteTemplate(int id, final int position) {

        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.deleteWalletTemplate(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWalletTemplateInfo) throws Exception {
                         if (addWalletTemplateInfo.error_code==0){
                             mPopupSetting.showSucceedAlertDialog(MemberStorageActivity.this,position,"删除成功",null);

                         }else {
                             // A different title is used on failure, with error_msg added;
                             // onDeleteSucceedListener checks only the title, so a failure
                             // skips the removal branch.
                             mPopupSetting.showSucceedAlertDialog(MemberStorageActivity.this,position,"删除失败",addWalletTemplateInfo.error_msg);
                         }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_storage_module:
                Bundle bundle = new Bundle();
                // Any non-null value under this key puts the next screen in add mode.
                bundle.putString(ADD_STORAGE_TEMPLATE, ADD_STORAGE_TEMPLATE);
                startActivity(this, AddWalletTemplateActivity.class,bundle);
                break;
            case R.id.rl_single_min_storage:
                Bundle minStorage = new Bundle();
            // The limit is formatted the same way as its label and sent as a string under
            // limit_condition.
            minStorage.putString("limit_condition", DataTypeTransform.isInteger((float)limit_money));
                minStorage.putInt(JUMP_CHILD_PAGE, SINGLE_LEAST_WALLET_CODE);
                startActivity(this, SingleLeastWalletActivity.class, minStorage);
                break;
            case R.id.rl_user_limit:
                Bundle userLimit = new Bundle();
                userLimit.putString("limit_condition", DataTypeTransform.isInteger((float)limit_time));
                userLimit.putInt(JUMP_CHILD_PAGE, USE_LIMIT_CODE);
                startActivity(this, SingleLeastWalletActivity.class, userLimit);
                break;
        }
    }

    /**
     * Left empty: this screen's confirmation is handled by the dialog in
     * initItemLongClickListener.
     */
    @Override
    public void onDeleteSureListener(int position, String msg) {

    }

    @Override
    public void onDeleteSucceedListener(String title, int position) {
        // The title must exactly equal the success text passed in deleteTemplate; only then is the
        // position handed to the adapter for deletion.
        if (title.equals("删除成功")){
            adapter.setDeleteItemPosition(position);
        }


    }
}
