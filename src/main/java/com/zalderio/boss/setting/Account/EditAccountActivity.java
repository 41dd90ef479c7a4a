/*
 * Drives a screen that sets a sub-account's permissions and the stores it may use, in either an
 * add flow or an edit flow chosen by the "type" extra. Seven 0/1 flags hold the permission toggles
 * and mirror the selected state of their icons. In edit mode they are filled from the
 * accountAuthority response, and the store rows are checked from StoreListData. Store rows come
 * from the shared WholeSituation.mBaseStoreListInfoList, whose row 0 is a select-all row. The
 * confirm button packs both into one AccountRequestBody, which is either sent through
 * accountSubEdit or handed to AddSubAccountActivity; the on/off switch and the password dialog
 * reuse the same body with a different request type.
 */
package com.zalderio.boss.setting.Account;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.SubAccountPermissionAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.base.DialogContentInterface;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AccountPermission;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.setting.storemanager.StoreListData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for three kinds of callback: view clicks, the store list that StoreListData loads for a
 * user, and text returned by the ShowExampleDialog singleton.
 */
public class EditAccountActivity extends CustomBaseActivity implements View.OnClickListener , StoreListData.OnBaseStoreListListener, DialogContentInterface {

    private int watchMemeberInfoType = 0; // 0:没有权限，1有权限
    private int editMemeberInfoType = 0; // 0:没有权限，1有权限、
    /**
     * Uses the same convention as the flags around it: 0 means the permission is off and 1 means
     * on. Each of the seven flags is flipped by its row in onClick, set to 1 by
     * getAccountDetailsData, and turned into exactly one permission string when confirm is
     * pressed.
     */
    private int watchReportInfoType = 0;
    private int watchIncomeAndBank = 0;
    private int wallentType = 0;
    private int subOptionWallentType = 0; // 0:没有权限，1有权限、
    private int revertType = 0; // 0:没有权限，1有权限、
    /**
     * Created along with the activity; used only to delay closing the screen for one second after
     * a successful confirm.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_account;
    }

    @BindView(R.id.ll_account_back)
    LinearLayout mLlAccountBack;
    @BindView(R.id.tv_account_title)
    TextView mTvAccountTitle;
    @BindView(R.id.iv_WatchIncomeAndBank)
    ImageView iv_WatchIncomeAndBank;
    @BindView(R.id.iv_WatchMemeberInfo)
    ImageView iv_WatchMemeberInfo;
    @BindView(R.id.iv_EditMemeberInfo)
    ImageView iv_EditMemeberInfo;
    @BindView(R.id.iv_WatchReport)
    ImageView iv_WatchReport;
    @BindView(R.id.iv_revert)
    ImageView iv_revert;
    @BindView(R.id.rl_account_storage_permission)
    RelativeLayout mRlAccountOption;
    @BindView(R.id.tv_modification_password)
    TextView mTvModificationPassword;

    /**
     * loading
     */
    private ChrLoadingDialog mPopupAnim;

    @BindView(R.id.view_content)
    View mViewContent;
    @BindView(R.id.rl_button_account_sure)
    RelativeLayout mRlBittonAccountSure;
    /**
     * One body is shared by every request from this screen, and its type field picks the action: 1
     * is confirm, 2 is password, 3 is the on/off switch. Fields set by an earlier action, such as
     * the password or the permission list, are still present in later requests.
     */
    private AccountRequestBody accountRequestBody;
    /**
     * Read from the extras only in edit mode and left false otherwise. When true, the switch and
     * confirm button are hidden and taps on permission and store rows change nothing.
     */
    private boolean isMaster;
    private String[] permissions;
    @BindView(R.id.tv_edit_account_store_user)
    TextView mTvEditAccountStoreUser;
    @BindView(R.id.btn_edit_account_sure)
    Button btnEditAccountSure;
    @BindView(R.id.rl_store_submit)
    RelativeLayout mRlStoreSubmit;
    @BindView(R.id.rl_WatchMemeberInfo)
    RelativeLayout mRlWatchMemeberInfo;
    @BindView(R.id.rl_EditMemeberInfo)
    RelativeLayout mRlEditMemeberInfo;
    @BindView(R.id.rl_WatchReport)
    RelativeLayout mRlWatchReport;
    @BindView(R.id.rl_revert_permission)
    RelativeLayout mRlRevertPermission;
    @BindView(R.id.rl_WatchIncomeAndBank)
    RelativeLayout mRlWatchIncomeAndBank;
    @BindView(R.id.iv_store_submit)
    ImageView ivStoreSubmit;
    @BindView(R.id.tv_edit_account_name)
    TextView tvEditAccountName;
    @BindView(R.id.rl_user_name_content)
    RelativeLayout rlUserNameContent;
    @BindView(R.id.recycler_sub_store)
    RecyclerView mRecyclerSubStore;
    private SubAccountPermissionAdapter mSubAccountAdapter;
    /**
     * Rebuilt from the checked store rows on each confirm, then copied into stores for the request
     * body.
     */
    private List<Integer> storeList;
    private int[] stores;
    private ErrorRemindDialog mRemindDialog;
    @BindView(R.id.activity_edit_account)
    RelativeLayout activityEditAccount;
    @BindView(R.id.switch_account_user)
    Switch mSwitchAccountUser;
    /**
     * Mirrors the select-all row: 1 after every store row became checked through row 0 or the
     * store list load, 0 after any row was cleared.
     */
    private int type = 0;
    @BindView(R.id.iv_account_storage)
    ImageView mIvAccountStorage;  //账务
    private int user_id;
    /**
     * 1 runs the add flow and 2 the edit flow; any other value skips both branches of the switch
     * in initView.
     */
    private int typePage;

    @Override
    protected void initView() {
        // Registers this screen with the singleton dialog, so the password typed there comes back
        // through onDialogContentListener and is checked by onDialogClickYesListener.
        ShowExampleDialog.getInstance().setOnDialogContentListener(this);
        Bundle bundle = getIntent().getExtras();
        // The extras must carry "type" and "user_id"; edit mode also reads "master", "status" and
        // "user_name".
        typePage = bundle.getInt("type");
        mRecyclerSubStore.setLayoutManager(new LinearLayoutManager(this));
        mSubAccountAdapter = new SubAccountPermissionAdapter();
        mPopupAnim = new ChrLoadingDialog(this);
        mSettingDialog = new SettingSucceedDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mRecyclerSubStore.setAdapter(mSubAccountAdapter);
        // Row 0 of the shared store list is the "全选" (select all) row. Any earlier one is removed
        // before a new one is inserted, so reopening this screen never stacks two. An empty list
        // has no entry to remove.
        if (!WholeSituation.mBaseStoreListInfoList.isEmpty() && WholeSituation.mBaseStoreListInfoList.get(0).branch_name.equals("全选")){
            WholeSituation.mBaseStoreListInfoList.remove(0);
        }
        // The select-all row is inserted unchecked at index 0, so real stores start at index 1 in
        // every loop below.
        WholeSituation.mBaseStoreListInfoList.add(0,new BaseStoreListInfo("全选", false));
        if (mSubAccountAdapter != null) {
            mSubAccountAdapter.getData().clear();
        }
        user_id = bundle.getInt("user_id");
        mSubAccountAdapter.setNewData(WholeSituation.mBaseStoreListInfoList);
        // Nested scrolling is off so the list scrolls with its enclosing page. Making it not
        // focusable stops it from taking focus and scrolling the page when the screen opens.
        mRecyclerSubStore.setNestedScrollingEnabled(false);
        mRecyclerSubStore.setFocusable(false);
        accountRequestBody = new AccountRequestBody();
        switch (typePage) {
            // Add flow: hides the name row, clears every store check, and keeps the button, which
            // reads as a next step, gray and disabled until the item listener sees a checked row.
            case 1:
                rlUserNameContent.setVisibility(View.GONE);
                mTvAccountTitle.setText("添加子账户(1/2)");
                mTvModificationPassword.setText("");
                mTvModificationPassword.setEnabled(false);
                mViewContent.setVisibility(View.GONE);
                btnEditAccountSure.setText("下一步");
                for (int i = 0; i < mSubAccountAdapter.getData().size(); i++) {
                    mSubAccountAdapter.getData().get(i).setPermission(false);
                }
                btnEditAccountSure.setBackgroundResource(R.drawable.bg_gray_button);
                btnEditAccountSure.setEnabled(false);
                break;
            case 2:
                // Dismissed by either callback of getAccountDetailsData.
                mPopupAnim.show();
                isMaster = bundle.getBoolean("master");
                int status = bundle.getInt("status");
                String userName = bundle.getString("user_name");
                rlUserNameContent.setVisibility(View.VISIBLE);
                tvEditAccountName.setText(userName);
                // A master account gets a read-only view: no status switch and no confirm button.
                if (isMaster) {
                    mSwitchAccountUser.setVisibility(View.GONE);
                    mRlBittonAccountSure.setVisibility(View.GONE);
                } else {
                    mSwitchAccountUser.setVisibility(View.VISIBLE);
                    mRlBittonAccountSure.setVisibility(View.VISIBLE);
                }
                // The switch state is set here, before setOnOffCheckListener attaches its
                // listener, so showing the current status does not send a request. Any status
                // other than 0 or 1 leaves the text and switch untouched.
                switch (status) {
                    case 0:
                        mTvEditAccountStoreUser.setText("该账户已停用");
                        mSwitchAccountUser.setChecked(false);
                        break;
                    case 1:
                        mTvEditAccountStoreUser.setText("该帐户使用中");
                        mSwitchAccountUser.setChecked(true);
                        break;
                }
                // Loads the stores this user already has; the result arrives in
                // onBaseStoreListListener and checks the matching rows.
                StoreListData storeListData = StoreListData.getGetInstance(this);
                storeListData.setOnBaseStoreListListener(this);
                storeListData.setBaseStoreListData(user_id);
                // Only edit mode puts the user id on the body, so later edit requests target this
                // user.
                accountRequestBody.setUserId(user_id);
                mTvModificationPassword.setEnabled(true);
                mViewContent.setVisibility(View.VISIBLE);
                btnEditAccountSure.setText("确认");
                setOnOffCheckListener();
                btnEditAccountSure.setBackgroundResource(R.drawable.bg_button);
                btnEditAccountSure.setEnabled(true);
                break;
        }
        // Runs in both modes. In add mode the response does not touch the flags, but its callbacks
        // still dismiss the loading dialog.
        getAccountDetailsData(user_id);
        mLlAccountBack.setOnClickListener(this);
        mTvModificationPassword.setOnClickListener(this);
        btnEditAccountSure.setOnClickListener(this);
        mRlRevertPermission.setOnClickListener(this);
        mRlStoreSubmit.setOnClickListener(this);
        mRlWatchMemeberInfo.setOnClickListener(this);
        mRlEditMemeberInfo.setOnClickListener(this);
        mRlWatchReport.setOnClickListener(this);
        mRlWatchIncomeAndBank.setOnClickListener(this);
        mRlAccountOption.setOnClickListener(this);
        // Runs after isMaster is read, so a master account gets no item listener and its store
        // rows cannot be toggled.
        setAccountItemClickListener();
    }

    /**
     * Attached only in edit mode. Each change of the switch sends a type 3 request carrying the
     * new status and updates the status text at once, before the server replies.
     */
    private void setOnOffCheckListener() {
        //子账户开关
        mSwitchAccountUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The type is set before sending, so the success handler in accountSubEdit sees 3
                // and leaves the screen open.
                accountRequestBody.setType(3);
                //当checkbox被选中时，会回调此接口，在此接口中isChecked = true;当没被选中时，会回调此接口，但是isChecked=false;
                if (isChecked) {
                    accountRequestBody.setStatus(1);
                    if (typePage == 2) {
                        accountSubEdit(accountRequestBody);
                        mTvEditAccountStoreUser.setText("该帐户使用中");
                    }
                } else {
                    accountRequestBody.setStatus(0);
                    if (typePage == 2) {
                        accountSubEdit(accountRequestBody);
                        mTvEditAccountStoreUser.setText("该账户已停用");
                    }
                }
            }
        });
    }

    /**
     * Fetches the user's permission strings. In edit mode each known string sets its flag to 1 and
     * selects its icon, and unknown strings are ignored. Flags are only ever raised here, never
     * reset to 0.
     */
    public void getAccountDetailsData(int user_id) {
        RequestApi mRequestAPI = ApiService.createService(RequestApi.class);
        mRequestAPI.accountAuthority(user_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountPermission>() {
                    @Override
                    public void accept(AccountPermission accountAuthorityInfo) throws Exception {
                        // A nonzero error code leaves every flag at its default of 0, yet the
                        // loading dialog is still dismissed below.
                        if (accountAuthorityInfo.error_code == 0) {
                            if (typePage == 2) {
                                for (String string : accountAuthorityInfo.data.permissions) {
                                    if (string.equals("payment.channel.auth")) { //有收单银行的权限
                                        watchIncomeAndBank = 1;
                                        iv_WatchIncomeAndBank.setSelected(true);
                                    } else if (string.equals("boss.card.wallet.fund")) { //门店金钱提现
                                        wallentType = 1;
                                        ivStoreSubmit.setSelected(true);
                                    } else if (string.equals("book.account")) { //账务的权限
                                        subOptionWallentType = 1;
                                        mIvAccountStorage.setSelected(true);
                                    } else if (string.equals("boss.order.refund")) { //退款申请
                                        revertType = 1;
                                        iv_revert.setSelected(true);
                                    } else if (string.equals("boss.report.business")) {     //经营情况的权限
                                        watchReportInfoType = 1;
                                        iv_WatchReport.setSelected(true);
                                    } else if (string.equals("boss.card.list")) {   //查看会员信息的权限
                                        watchMemeberInfoType = 1;
                                        iv_WatchMemeberInfo.setSelected(true);
                                    } else if (string.equals("boss.card.info.edit")) {      //编辑会员信息权限
                                        editMemeberInfoType = 1;
                                        iv_EditMemeberInfo.setSelected(true);
                                    }
                                }
                            }
                        }
                        mPopupAnim.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mPopupAnim.dismiss();
                    }
                });
    }

    /**
     * Tapping row 0 checks every row when type is 0, otherwise clears every row. Tapping any other
     * row toggles that row, and clearing a row also clears row 0. Row 0 and the confirm button are
     * then recomputed from the whole list.
     */
    private void setAccountItemClickListener() {
        if (!isMaster) {
            mSubAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (position == 0) {
                        if (type == 0) {
                            for (int i = 0; i < mSubAccountAdapter.getData().size(); i++) {
                                mSubAccountAdapter.getData().get(i).setPermission(true);
                            }
                            type = 1;
                        } else {
                            for (int i = 0; i < mSubAccountAdapter.getData().size(); i++) {
                                if (mSubAccountAdapter.getData().get(i).getIsPermission()) {
                                    mSubAccountAdapter.getData().get(i).setPermission(false);
                                }
                            }
                            type = 0;
                        }
                    } else {
                        // Example with three stores, all checked: tapping row 2 clears rows 2 and
                        // 0 and sets type to 0. Tapping row 2 again checks it, and the loop below
                        // sees rows 1 to 3 checked and checks row 0 again.
                        if (mSubAccountAdapter.getData().get(position).getIsPermission()) {
                            mSubAccountAdapter.getData().get(position).setPermission(false);
                            mSubAccountAdapter.getData().get(0).setPermission(false);
                            type = 0;
                        } else {
                            mSubAccountAdapter.getData().get(position).setPermission(true);
                        }
                    }
                    // Row 0 ends up checked only when every store row from 1 on is checked. With
                    // no stores the loop does not run and row 0 keeps its state.
                    for (int k = 1; k < mSubAccountAdapter.getData().size(); k++) {
                        if (!mSubAccountAdapter.getData().get(k).getIsPermission()) {
                            mSubAccountAdapter.getData().get(0).setPermission(false);
                            break;
                        } else {
                            mSubAccountAdapter.getData().get(0).setPermission(true);
                        }
                    }
                    // Any checked row, row 0 included, enables confirm; if none is checked it
                    // stays gray and disabled.
                    boolean isCheck = false;
                    for (int i = 0; i < mSubAccountAdapter.getData().size(); i++) {
                        isCheck = mSubAccountAdapter.getData().get(i).getIsPermission();
                        if (isCheck) {
                            btnEditAccountSure.setEnabled(true);
                            btnEditAccountSure.setBackgroundResource(R.drawable.bg_button);
                            break;
                        } else {
                            btnEditAccountSure.setEnabled(false);
                            btnEditAccountSure.setBackgroundResource(R.drawable.bg_gray_button);
                        }
                    }
                    mSubAccountAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * For each adapter row, checks it when its id matches a store in the loaded list and clears it
     * otherwise. An empty loaded list skips the inner loop and leaves rows as they were. The
     * select-all sync and refresh run after every outer pass, and the pass after the last row
     * decides the final state.
     */
    @Override
    public void onBaseStoreListListener(List<BaseStoreListInfo> baseStoreListInfoList) {
        for (int i = 0; i < mSubAccountAdapter.getData().size(); i++) {
            for (int j = 0; j < baseStoreListInfoList.size(); j++) {
                if (mSubAccountAdapter.getData().get(i).id == baseStoreListInfoList.get(j).id) {
                    mSubAccountAdapter.getData().get(i).setPermission(true);
                    break;
                } else {
                    mSubAccountAdapter.getData().get(i).setPermission(false);
                }
            }
            for (int k = 1; k < mSubAccountAdapter.getData().size(); k++) {
                if (!mSubAccountAdapter.getData().get(k).getIsPermission()) {
                    mSubAccountAdapter.getData().get(0).setPermission(false);
                    type = 0;
                    break;
                } else {
                    mSubAccountAdapter.getData().get(0).setPermission(true);
                    type = 1;
                }
            }
            mSubAccountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_account_back:
                setTransitionAnimation(false);
                break;
            case R.id.btn_edit_account_sure:
                // Dismissed directly in the add branch, or by the callbacks of accountSubEdit in
                // edit mode.
                mPopupAnim.show();
                // The strings are added in this fixed order, whatever order the rows were tapped
                // in. For example, with refund and report on, the array is ["boss.order.refund",
                // "boss.report.business"].
                List<String> permissions_list = new ArrayList<>();
                if (watchIncomeAndBank == 1) {
                    permissions_list.add("payment.channel.auth");
                }
                if (wallentType == 1) {
                    permissions_list.add("boss.card.wallet.fund");
                }
                if (subOptionWallentType == 1) {
                    permissions_list.add("book.account");
                }
                if (revertType == 1) {
                    permissions_list.add("boss.order.refund");
                }
                if (watchMemeberInfoType == 1) {
                    permissions_list.add("boss.card.list");
                }
                if (editMemeberInfoType == 1) {
                    permissions_list.add("boss.card.info.edit");
                }
                if (watchReportInfoType == 1) {
                    permissions_list.add("boss.report.business");
                }
                permissions = permissions_list.toArray(new String[permissions_list.size()]);
                accountRequestBody.setPermission(permissions);
                storeList = new ArrayList<>();
                // Row 0 is skipped because it is the select-all row, not a store; only the ids of
                // checked store rows are sent.
                for (int i = 0; i < mSubAccountAdapter.getData().size(); i++) {
                    if (i > 0) {
                        if (mSubAccountAdapter.getData().get(i).getIsPermission()) {
                            storeList.add(mSubAccountAdapter.getData().get(i).id);
                        }
                    }
                }
                if (storeList.size() > 0 || storeList != null) {
                    stores = new int[storeList.size()];
                    for (int j = 0; j < storeList.size(); j++) {
                        stores[j] = storeList.get(j);
                    }
                    accountRequestBody.setStores(stores);
                }
                // In edit mode, type 1 makes a successful reply close the screen after one second.
                // In add mode the body, still without a user id, goes to AddSubAccountActivity as
                // a Serializable extra.
                if (typePage == 2) {
                    accountRequestBody.setType(1);
                    accountSubEdit(accountRequestBody);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("accountRequestBody", accountRequestBody);
                    startActivity(this, AddSubAccountActivity.class, bundle);
                    mPopupAnim.dismiss();
                }
                break;
            case R.id.tv_modification_password:
                // The entered text returns through onDialogContentListener. The confirm text in
                // the dialog is only enabled by onDialogClickYesListener once the input reaches
                // the minimum length.
                ShowExampleDialog.getInstance().showInputTextDialog(EditAccountActivity.this, "修改密码", "请输入密码，至少6位", Color.parseColor("#9EAAB6"), 3, "");
                break;
            // This row and the ones below each flip one flag and its icon together. A master
            // account cannot change them.
            case R.id.rl_store_submit: //门店金钱提现
                if (!isMaster) {
                    if (wallentType == 0) {
                        ivStoreSubmit.setSelected(true);
                        wallentType = 1;
                    } else {
                        ivStoreSubmit.setSelected(false);
                        wallentType = 0;
                    }
                }
                break;
            case R.id.rl_WatchMemeberInfo: //查看会员信息
                if (!isMaster) {
                    if (watchMemeberInfoType == 0) {
                        iv_WatchMemeberInfo.setSelected(true);
                        watchMemeberInfoType = 1;
                    } else {
                        iv_WatchMemeberInfo.setSelected(false);
                        watchMemeberInfoType = 0;
                    }
                }
                break;
            case R.id.rl_EditMemeberInfo:
                if (!isMaster) {
                    if (editMemeberInfoType == 0) {
                        iv_EditMemeberInfo.setSelected(true);
                        editMemeberInfoType = 1;
                    } else {
                        iv_EditMemeberInfo.setSelected(false);
                        editMemeberInfoType = 0;
                    }
                }
                break;
            case R.id.rl_WatchReport:
                if (!isMaster) {
                    if (watchReportInfoType == 0) {
                        iv_WatchReport.setSelected(true);
                        watchReportInfoType = 1;

                    } else {
                        iv_WatchReport.setSelected(false);
                        watchReportInfoType = 0;
                    }
                }
                break;
            case R.id.rl_WatchIncomeAndBank:
                if (!isMaster) {
                    if (watchIncomeAndBank == 0) {
                        iv_WatchIncomeAndBank.setSelected(true);
                        watchIncomeAndBank = 1;
                    } else {
                        iv_WatchIncomeAndBank.setSelected(false);
                        watchIncomeAndBank = 0;
                    }
                }
                break;
            case R.id.rl_account_storage_permission:
                if (!isMaster) {
                    if (subOptionWallentType == 0) {
                        mIvAccountStorage.setSelected(true);
                        subOptionWallentType = 1;
                    } else {
                        mIvAccountStorage.setSelected(false);
                        subOptionWallentType = 0;
                    }
                }
                break;
            case R.id.rl_revert_permission: //退款
                if (!isMaster) {
                    if (revertType == 0) {
                        iv_revert.setSelected(true);
                        revertType = 1;
                    }else {
                        iv_revert.setSelected(false);
                        revertType = 0;
                    }
                }
                break;
            default:
                break;

        }
    }

    private SettingSucceedDialog mSettingDialog;

    /**
     * Posts the body. On error code 0 it shows a success toast, and for type 1 only it closes the
     * screen one second later. Other codes show the server's message. The loading dialog is
     * dismissed in every outcome, failures included.
     */
    public void accountSubEdit(AccountRequestBody accountRequestBody) {
        RequestApi mRequestAPI = ApiService.createService(RequestApi.class);
        mRequestAPI.AccountSubEdit(accountRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        if (addWallentTemplateInfo.error_code == 0) {
                            mSettingDialog.Toast("编辑成功");
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // This reads the type when the runnable runs, one second
                                    // later, from the same body object that was passed in.
                                    if (accountRequestBody.getType() == 1) {
                                        setTransitionAnimation(false);
                                    }
                                }
                            }, 1000);
                        } else {
                            mRemindDialog.Toast(addWallentTemplateInfo.error_msg);
                        }
                        mPopupAnim.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mPopupAnim.dismiss();
                    }
                });
    }

    @Override
    public void onDialogContentListener(String dialogTextStr) {
        // The password stays on the shared body, so later switch or confirm requests carry it too.
        // It is only sent right away in edit mode.
        accountRequestBody.setPwd(dialogTextStr);
        accountRequestBody.setType(2);
        if (typePage == 2) {
            accountSubEdit(accountRequestBody);
        }
    }

    @Override
    public void onDialogClickYesListener(EditText editText, TextView sure_assist, TextView textView) {
        // Enables the dialog's confirm text once the input has at least six characters: "12345"
        // leaves it gray and disabled, while "123456" enables it and turns it red.
        if (editText.getText().toString().intern().length() < 6) {
            sure_assist.setEnabled(false);
            sure_assist.setTextColor(getResources().getColor(R.color.text_grayColor));
        } else {
            sure_assist.setEnabled(true);
            sure_assist.setTextColor(getResources().getColor(R.color.text_redColor));
        }
    }
}
