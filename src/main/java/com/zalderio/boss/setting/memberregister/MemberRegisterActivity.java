/*
 * Shows the member-registration fields from the server as a list and lets the user browse, open,
 * add, delete and drag-sort them. onResume rebuilds the list, adapter, listeners and drag helper
 * each time, then loads the fields, so returning from the add/edit screen shows the server's
 * current data. The action-bar button switches between browse mode (label "编辑", tapping opens
 * rows, long-press deletes) and sort mode (label "完成", dragging reorders). rightTitle, clickItem
 * and hasEdit hold that mode and are read by all these handlers. After a drag, lifting the finger
 * sends the whole new order to the server.
 */
package com.zalderio.boss.setting.memberregister;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.RegisterMemberBaseMessageAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.DefaultItemTouchHelpCallback;
import com.zalderio.boss.common.ErLinearLayoutManager;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.MemberRegisterFieldInfo;
import com.zalderio.boss.network.api.entity.SortsBean;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.popup.PopupSetting;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会员注册信息管理
 */

public class MemberRegisterActivity extends CustomBaseActivity implements RegisterMemberBaseMessageAdapter.OnRightTitleListener, PopupSetting.OnDialogListener {

    /**
     * Each of these two constants is used as both key and value in the Bundle, telling
     * AddMemberRegisterActivity whether it opens to add a new field or edit an existing one.
     */
    private static final String ADD_REGISTER_MESSAGE = "ADD_REGISTER_MESSAGE";
    private static final String EDIT_REGISTER_MESSAGE = "EDIT_REGISTER_MESSAGE";
    private DefaultItemTouchHelpCallback mCallback;
    private ItemTouchHelper mItemTouchHelper;
    private RegisterMemberBaseMessageAdapter mAdapter;
    /**
     * True in sort mode; while set, long-press deletion is ignored.
     */
    private boolean hasEdit;
    /**
     * The same list instance is given to the adapter, so it must be changed in place
     * (clear/addAll) rather than reassigned while that adapter is in use.
     */
    List<MemberRegisterFieldInfo.DataBean> fieldList;
    private PopupSetting mPopupSetting;
    private LoadingDialog loadingDialog;
    private ErrorRemindDialog remindDialog;
    /**
     * Mode flag: 0 is browse, 1 is sort. It is kept across onResume, so the mode survives a trip
     * to another screen.
     */
    int clickItem = 0;
    /**
     * Row appended after the data that opens the add screen; its adapter position equals
     * fieldList.size().
     */
    private View mFoolterView;

    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;
    @BindView(R.id.rv_member_base_message)
    RecyclerView rlMemberBaseMessage;

    /**
     * The button label also acts as the mode test: the click, touch and icon callbacks compare it
     * with "编辑" or "完成".
     */
    private String rightTitle = "编辑";

    @Override
    protected int getContentView() {
        return R.layout.activity_member_register;
    }

    @Override
    protected void initView() {
        // 判断是否有网络
        if (!NetworkUtils.isConnectWifi(this) && !NetworkUtils.isConnectInternet(this)) {
            // 网络异常弹窗
            ShowExampleDialog.netWorkExceptionsDialog(this);
        }
        rlMemberBaseMessage.setNestedScrollingEnabled(false);
        // Popup弹窗
        mPopupSetting = new PopupSetting();
        mPopupSetting.setOnDialogListener(this);
        // 提示请稍后调用接口弹框
        loadingDialog = new LoadingDialog.Builder(this).create();
        // 错误提示弹窗
        remindDialog = new ErrorRemindDialog(this);
        ErLinearLayoutManager manager = new ErLinearLayoutManager(this, ErLinearLayoutManager.VERTICAL, false);
        rlMemberBaseMessage.setLayoutManager(manager);
        //actionBar 返回
        actionBarView.initActionBar1(true, false, "会员注册", rightTitle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);

            }
        });
        //actionBar 编辑
        actionBarView.initActionBar1(false, true, "会员注册",  rightTitle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the mode, e.g. clickItem 0 → label "完成", drag on, hasEdit true,
                // clickItem 1; a second tap reverses it. mCallback and mAdapter are assigned in
                // onResume, so this handler needs onResume to have run first.
                if (clickItem == 0) {
                    rightTitle = "完成";
                    actionBarView.initEdit(rightTitle);
                    mCallback.setDragEnable(true);
                    hasEdit = true;
                    clickItem = 1;
                } else {
                    rightTitle = "编辑";
                    actionBarView.initEdit(rightTitle);
                    mCallback.setDragEnable(false);
                    hasEdit = false;
                    clickItem = 0;
                }
                // Rebinds every row so that icons and the footer follow the new rightTitle.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list and adapter on each resume drop rows from before; the server reload below
        // fills them again.
        fieldList = new ArrayList<MemberRegisterFieldInfo.DataBean >();
        mAdapter = new RegisterMemberBaseMessageAdapter (this, fieldList );
        mAdapter.setOnRightTitleListener(this);
        rlMemberBaseMessage.setAdapter(mAdapter);
        // 删除列表的数据
        deleteListItemData();
        // 排序列表数据
        editRegisterFieldListData();
        // 获取列表数据
        registerFieldListData();
        // 点击item 跳转到编辑页
        clickItemRealizeSkipEditPage();

        // Runs after editRegisterFieldListData, which creates the new mCallback, and reapplies the
        // saved mode to the new drag helper and the action bar.
        if (clickItem == 1){
            rightTitle = "完成";
            actionBarView.initEdit(rightTitle);
            mCallback.setDragEnable(true);
        }else {
            rightTitle = "编辑";
            actionBarView.initEdit(rightTitle);
            mCallback.setDragEnable(false);
        }
    }

    /**
     * 点击item 跳转到编辑页
     */
    private void clickItemRealizeSkipEditPage() {
        mAdapter.setOnItemClickListener(new RegisterMemberBaseMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int i) {
                // Taps do nothing in sort mode. With 5 fields, positions 0–4 are data rows and
                // position 5 is the footer, which opens the add screen.
                if (fieldList != null && rightTitle.equals("编辑")){
                    if (fieldList.size() == i) {
                        Bundle bundle = new Bundle();
                        bundle.putString(ADD_REGISTER_MESSAGE, ADD_REGISTER_MESSAGE);
                        // 添加注册信息点击跳转
                        startActivity(MemberRegisterActivity.this, AddMemberRegisterActivity.class, bundle);
                    } else {
                        String title = fieldList.get(i).show_name;
                        boolean is_required = fieldList.get(i).is_required;
                        boolean can_edit = fieldList.get(i).can_edit;
                        Bundle bundle = new Bundle();
                        bundle.putString(EDIT_REGISTER_MESSAGE, EDIT_REGISTER_MESSAGE);
                        // 其他界面点击跳转到编辑界面
                        if (!fieldList.get(i).is_base){
                            bundle.putString("show_name", title);
                            bundle.putBoolean("is_required", is_required);
                            bundle.putBoolean("can_edit", can_edit);
                            bundle.putInt("id", fieldList.get(i).id);
                            bundle.putString("type", fieldList.get(i).type);
                            bundle.putString("option", fieldList.get(i).option);
                            bundle.putBoolean("is_custom",  fieldList.get(i).is_custom);
                            startActivity(MemberRegisterActivity.this, AddMemberRegisterActivity.class, bundle);
                        }else {// 基础信息不能被编辑
                            remindDialog.Toast("该注册信息不能被编辑！");
                        }
                    }
                }
            }
        });
    }

    /**
     * 删除列表的数据
     */
    private void deleteListItemData() {

        mAdapter.setOnLongItemClickListener(new RegisterMemberBaseMessageAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClickListener(View view, int i) {

                if (!hasEdit) {
                    // The size check leaves out the footer position, so a long press on it does
                    // nothing.
                    if (fieldList.size() > i){
                        if (!fieldList.get(i).is_base){
                            // 自定义删除弹窗
                            mPopupSetting.showDeleteOrRemindDialog(MemberRegisterActivity.this, i, "删除所选注册信息", "删除后，会员资料中不再显示该信息");
                        }else {
                            // 点击无法删除基础信息弹窗
                            mPopupSetting.showAlertDialog(MemberRegisterActivity.this,"基础信息不能被删除",i);
                        }
                    }
                }
            }
        });
    }


    /**
     * 排序列表数据处理
     */
    private void editRegisterFieldListData() {
        // sorts and storeBean are shared by the drag callback, which fills them, and the touch
        // listener, which submits them; each call of this method makes new ones.
        final List<SortsBean.Sorts> sorts = new ArrayList<>();
        final SortsBean storeBean = new SortsBean();
        mCallback = new DefaultItemTouchHelpCallback(new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
            @Override
            public void onSwiped(int adapterPosition) {
            }
            @Override
            public boolean onMove(int srcPosition, int targetPosition) {

                if (fieldList != null) {
                    // A target equal to the list size is the footer, so the move is refused and
                    // the footer stays last.
                    if (targetPosition != fieldList.size()) {
                        mAdapter.notifyItemChanged(srcPosition);
                        mAdapter.notifyItemChanged(targetPosition);
                        // 更新数据源，交换Item在数据源中的位置
                        Collections.swap(fieldList, srcPosition, targetPosition);
                        if (srcPosition != fieldList.size()) {
                            mAdapter.notifyItemMoved(srcPosition, targetPosition);
                        }
                    } else {
                        Toast.makeText(MemberRegisterActivity.this, "排序失败", Toast.LENGTH_SHORT).show();
                    }
                    if (sorts != null) {
                        sorts.clear();
                    }
                    // Rebuilds the full order with 1-based positions, not just the moved pair.
                    // E.g. ids [7,3,9], swap 0 and 1 → [3,7,9] → (3,1),(7,2),(9,3).
                    for (int i = 0; i < fieldList.size(); i++) {
                        sorts.add(new SortsBean.Sorts(fieldList.get(i).id, (i + 1)));
                    }
                    storeBean.setSorts(sorts);
                    // Returning true tells ItemTouchHelper the move was applied, so the drag goes
                    // on from the new position.
                    return true;
                }
                return false;
            }
        });
        // Only dragging is used; onSwiped is left empty.
        mCallback.setSwipeEnable(false);
        // This method runs on each onResume, so the previous helper is detached first; otherwise
        // several helpers would handle touches on the same RecyclerView.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(rlMemberBaseMessage);
        mItemTouchHelper = itemTouchHelper;
        rlMemberBaseMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 拖动结束（手指抬起）后提交排序
                if (motionEvent.getAction() == motionEvent.ACTION_UP && sorts.size() > 0) {
                    if (rightTitle.equals("完成")) {
                        // 接口调用
                        editMemberRegisterData(storeBean, sorts);

                    }
                }
                // Returning false lets the event reach the RecyclerView and the drag helper, so
                // this listener only watches for the finger lifting.
                return false;
            }
        });
    }

    /**
     * 获取列表数据
     */
    public void registerFieldListData() {
        // The dialog is dismissed in both the success and the error handler, so it does not stay
        // open after a failed request.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.registerFieldList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberRegisterFieldInfo>() {
                    @Override
                    public void accept(MemberRegisterFieldInfo memberRegisterFieldInfo) throws Exception {
                        // A non-zero error_code leaves the current list as it is.
                        if (memberRegisterFieldInfo.error_code == 0) {
                            // 初始化列表数据
                            newListData(memberRegisterFieldInfo.data);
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
     * 初始化列表数据
     */
    private void newListData(List<MemberRegisterFieldInfo.DataBean> data) {
        // Changes the list in place because the adapter holds this same instance.
        if (fieldList != null) {
            fieldList.clear();
        }
        fieldList.addAll(data);
        // 给列表添加脚布局添加注册信息
        mFoolterView = LayoutInflater.from(this).inflate(R.layout.member_add_register_item, null);
        mAdapter.addFooterView(mFoolterView);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 排序注册字段列表
     */
    public void editMemberRegisterData(SortsBean sorts, final List<SortsBean.Sorts> sortsList) {
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.memberRegisterEditFieldSort(sorts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        // A refused order is replaced by the server's order.
                        if (addWallentTemplateInfo.error_code != 0) {
                            Toast.makeText(MemberRegisterActivity.this, addWallentTemplateInfo.error_msg, Toast.LENGTH_SHORT).show();
                            registerFieldListData();
                        } else {
                            Toast.makeText(MemberRegisterActivity.this, "排序成功", Toast.LENGTH_SHORT).show();
                        }
                        // Clearing the pending order keeps the next ACTION_UP from sending it
                        // again when no new move has been made.
                        sortsList.clear();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Toast.makeText(MemberRegisterActivity.this, "排序失败", Toast.LENGTH_SHORT).show();
                        sortsList.clear();
                        registerFieldListData();
                    }
                });
    }

    /**
     * 删除注册字段
     */
    public void deleteRegisterField(int id) {
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        // The response is not checked; onDeleteSureListener removes the row from the list without
        // waiting for it.
        reportApi.deleteMemberRegisterField(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        int code = addWallentTemplateInfo.error_code;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Adapter 右侧图标回调，按编辑状态切换图标和脚布局
     */
    @Override
    public void onRightTitleListener(ImageView floImag) {
        // In sort mode the add footer is hidden and each row shows the sort icon; in browse mode
        // the footer and the arrow come back.
        if (rightTitle.equals("完成")) {
            mFoolterView.setVisibility(View.GONE);
            floImag.setImageResource(R.drawable.icon_sorts);
        } else {
            floImag.setImageResource(R.drawable.arrow_gray_right);
            mFoolterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除弹窗监听
     */
    @Override
    public void onDeleteSureListener(int i, String msg) {
        if (msg != null) {
            // The id is read before mAdapter.deleteData(i) changes the row at i.
            deleteRegisterField(fieldList.get(i).id);
            mAdapter.deleteData(i);
        }
    }

    /**
     * No action is taken after a delete succeeds.
     */
    @Override
    public void onDeleteSucceedListener(String succeedTitle, int i) {

    }
}
