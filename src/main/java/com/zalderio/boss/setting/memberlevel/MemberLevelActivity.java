/*
 * Shows the member levels, lets the user add, edit and delete them, and lets the user drag them
 * into a new order. Each resume asks the presenter for the upgrade methods in use. On success, its
 * reply fills the upgrade label list, attaches the adapter with a footer row and then loads the
 * levels from the server. The fields rightTitle, status and hasEdit together hold the browse/sort
 * mode. That mode decides whether a click opens the editor, a long press offers deletion and a
 * drag is allowed; a drag rebuilds a sort list that is sent when the finger lifts.
 */
package com.zalderio.boss.setting.memberlevel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.MemberLevelListAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.DefaultItemTouchHelpCallback;
import com.zalderio.boss.common.ErLinearLayoutManager;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.LevelUpBasicInfo;
import com.zalderio.boss.network.api.entity.MemberLevelListInfo;
import com.zalderio.boss.network.api.entity.SortsBean;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.popup.PopupSetting;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives row image callbacks from the adapter, the upgrade-method reply from the presenter and
 * the confirm and result callbacks from the delete dialogs.
 */
public class MemberLevelActivity extends CustomBaseActivity implements View.OnClickListener,
        MemberLevelListAdapter.OnImageResIdListener, MemberLevelPresenter.OnLevelUpStatusListener, PopupSetting.OnDialogListener {

    //会员等级标题
    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;

    //会员等级列表
    @BindView(R.id.mlv_member_level)
    RecyclerView mlvMemberLevel;

    //升级方式信息列表
    @BindView(R.id.ll_level_upgrade)
    LinearLayout llLevelUpGrade;

    //会员升级方式
    @BindView(R.id.tv_level_upgrade_right)
    TextView tvLevelUpGradeRight;

    /**
     * Made visible, together with llLevelUpGrade, once the level list request answers.
     */
    @BindView(R.id.ll_member_level)
    LinearLayout llMemberLevel;

    /**
     * Created in initView but attached to the RecyclerView only in onLevelUpStatusListener, after
     * the upgrade methods are known.
     */
    MemberLevelListAdapter mAdapter;

    /**
     * Shared with the adapter, so an adapter position is an index here; position == size() is the
     * footer "add" row.
     */
    List<MemberLevelListInfo.DataBean> dataBeanList = new ArrayList<>();

    //增加会员等级
    private static final String ADD_MEMBER_LEVEL = "ADD_MEMBER_LEVEL";
    //编辑会员等级
    private static final String EDIT_MEMBER_LEVEL = "EDIT_MEMBER_LEVEL";

    /**
     * Labels of the upgrade methods in use, shared with the adapter and passed to the editor under
     * the key "String"; rebuilt on every presenter reply.
     */
    ArrayList<String> memberLevelUpGradeList = new ArrayList<>();

    private LoadingDialog loadingDialog;
    private ErrorRemindDialog remindDialog;

    /**
     * Shows the delete confirm and result dialogs and reports back through onDeleteSureListener
     * and onDeleteSucceedListener, carrying the row position along.
     */
    private PopupSetting mPopupSetting;

    @Override
    protected int getContentView() {
        return R.layout.activity_member_level;
    }

    @Override
    protected void initView(){
        loadingDialog = new LoadingDialog.Builder(this).create();
        llLevelUpGrade.setOnClickListener(this);
        remindDialog = new ErrorRemindDialog(this);

        mPopupSetting = new PopupSetting();
        mPopupSetting.setOnDialogListener(this);


        mlvMemberLevel.setNestedScrollingEnabled(false);
        // The first call registers the handler that runs setTransitionAnimation(false); the second
        // call registers the edit/done toggle.
        actionBarView.initActionBar1(true, false, "会员等级",rightTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });

        actionBarView.initActionBar1(false, true, "会员等级", rightTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 is browse mode and status 1 is sort mode; the toggle flips status,
                // hasEdit, the title and the drag switch together.
                if (status == 0) {
                    rightTitle = "完成";
                    actionBarView.initEdit(rightTitle);
                    status = 1;
                    hasEdit = true;
                    mCallback.setDragEnable(true);
                }else{
                    rightTitle = "编辑";
                    actionBarView.initEdit(rightTitle);
                    status = 0;
                    hasEdit = false;
                    mCallback.setDragEnable(false);
                }
                // Rebinds every row so each row is drawn for the new mode.
                mAdapter.notifyDataSetChanged();
            }
        });

        final ErLinearLayoutManager manager = new ErLinearLayoutManager(this, ErLinearLayoutManager.VERTICAL, false);
        mlvMemberLevel.setLayoutManager(manager);
        // Not attached yet, so the list stays empty until onLevelUpStatusListener calls
        // setAdapter.
        mAdapter = new MemberLevelListAdapter(this, dataBeanList, memberLevelUpGradeList);

        //长按删除会员等级方式
        itemViewOnLongItemClickDelete();
        //点击子条目进入编辑会员等级
        itemViewOnClickIntoEditMemberLevel();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismissed by the level-list callbacks or by failed().
        if(loadingDialog != null){
            loadingDialog.show();
        }
        // The reply reaches this activity through onLevelUpStatusListener, which in turn triggers
        // memberLevelList.
        MemberLevelPresenter.getLevelUpBasicData();
        MemberLevelPresenter memberLevelPresenter = new MemberLevelPresenter();
        memberLevelPresenter.setOnLevelUpStatusListener(this);
        // Builds a new drag callback and touch helper on every resume, so the drag state must be
        // set again below.
        sortMemberLevelList();
        // Reapplies the saved mode to the new callback; without this the new callback would not
        // follow the mode kept in status.
        if (status == 1){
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
     * Replaces dataBeanList with the server list; it runs after the upgrade methods load and again
     * when a reorder fails.
     */
    public void memberLevelList() {
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.memberCardLevelLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberLevelListInfo>() {
                    @Override
                    public void accept(MemberLevelListInfo memberLevelListInfo) throws Exception {
                        // On a non-zero error_code the old rows stay, but the sections are still
                        // shown and the loading dialog is still closed.
                        if (memberLevelListInfo.error_code == 0) {
                            if (dataBeanList.size() > 0) {
                                dataBeanList.clear();
                            }
                            dataBeanList.addAll(memberLevelListInfo.data);
                            mAdapter.notifyDataSetChanged();
                        }
                        llLevelUpGrade.setVisibility(View.VISIBLE);
                        llMemberLevel.setVisibility(View.VISIBLE);
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loadingDialog.dismiss();
                    }
                });
    }

   /**
     *item子条目长按监听事件(会员等级删除)
     */
    public void itemViewOnLongItemClickDelete() {
        // A long press opens a delete confirmation; the position passes through the dialog and
        // comes back in onDeleteSureListener.
        mAdapter.setOnLongItemListener(new MemberLevelListAdapter.OnLongItemListener() {
            @Override
            public void onLongItemListener(View view,  int position) {
                // Works only in browse mode; the size check drops the footer row at position
                // size().
                if (!hasEdit && dataBeanList.size() > position) {
                    if (dataBeanList.get(position).is_base) {
                        remindDialog.Toast("该信息为基础字段，不能删除");
                    } else {
                        mPopupSetting.showAlertDialog(MemberLevelActivity.this, "确认删除该会员等级?", position);
                    }
                }
            }
        });
    }


    /**
     * 删除会员等级的接口
     */
    public void deleteMemberLevel(int id, final int position) {
        // Posts the delete. Success or failure is shown through showSucceedAlertDialog, whose
        // title decides in onDeleteSucceedListener whether the row is removed.
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.delateMemberLevel( id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        if (addWallentTemplateInfo.error_code == 0) {
                            mPopupSetting.showSucceedAlertDialog(MemberLevelActivity.this, position,"删除成功", null);
                        } else {
                            mPopupSetting.showSucceedAlertDialog(MemberLevelActivity.this, position,"删除失败", addWallentTemplateInfo.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a transport error nothing is shown and the row stays.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 点击子条目进入编辑会员等级
     */
    public void itemViewOnClickIntoEditMemberLevel() {
        // A row click opens MemberLevelEditOrAddActivity, but only in browse mode.
        mAdapter.setOnClickListener(new MemberLevelListAdapter.OnClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                if (rightTitle.equals("编辑")) {
                    // The footer row sits one past the last level, so position == size() means add
                    // rather than edit.
                    if (dataBeanList.size() == position) {
                        Bundle bundle = new Bundle();
                        // The constant serves as both key and value, marking which mode the editor
                        // was opened in.
                        bundle.putString(ADD_MEMBER_LEVEL, ADD_MEMBER_LEVEL);
                        bundle.putStringArrayList("String", memberLevelUpGradeList);
                        startActivity(MemberLevelActivity.this, MemberLevelEditOrAddActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        //传递当前编辑项的id和信息
                        bundle.putString(EDIT_MEMBER_LEVEL, EDIT_MEMBER_LEVEL);
                        bundle.putInt("id", dataBeanList.get(position).id);
                        bundle.putString("name", dataBeanList.get(position).name);
                        bundle.putDouble("cost", dataBeanList.get(position).cost);
                        bundle.putInt("credit", dataBeanList.get(position).credit);
                        bundle.putDouble("balance", dataBeanList.get(position).balance);
                        bundle.putDouble("balance_once", dataBeanList.get(position).balance_once);
                        bundle.putInt("circle_up_level_credit", dataBeanList.get(position).circle_up_level_credit);
                        bundle.putStringArrayList("String", memberLevelUpGradeList);
                        // The bundle is built first, but a base level shows a toast instead of
                        // opening the editor.
                        if (dataBeanList.get(position).is_base) {
                            remindDialog.Toast("基础会员信息不能被编辑");
                        } else {
                            startActivity(MemberLevelActivity.this, MemberLevelEditOrAddActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    /**
     * True in sort mode; blocks long-press deletion while dragging is enabled.
     */
    private boolean hasEdit;
    private DefaultItemTouchHelpCallback mCallback;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Read by the click, touch and image callbacks to tell the mode: "编辑" means browse and "完成"
     * means sort.
     */
    private String rightTitle = "编辑";
    private int status = 0;
    /**
     * 拖拽排序
     */
    private void sortMemberLevelList() {
        // Shared by the drag callback, which fills them, and the touch listener, which sends them.
        final List<SortsBean.Sorts> sorts = new ArrayList<>();
        final SortsBean storeBean = new SortsBean();

        mCallback = new DefaultItemTouchHelpCallback(new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
            @Override
            public void onSwiped(int adapterPosition) {
            }
            @Override
            public boolean onMove(int srcPosition, int targetPosition) {
                // Position 0 and the footer at size() are fixed, so a move onto them, or a move of
                // them, is not applied.
                if (dataBeanList != null) {
                    if (targetPosition != (dataBeanList.size())&&targetPosition != 0) {
                        if (srcPosition > 0 &&srcPosition < dataBeanList.size()) {
                            mAdapter.notifyItemChanged(srcPosition);
                            mAdapter.notifyItemChanged(targetPosition);
                            Collections.swap(dataBeanList, srcPosition, targetPosition);
                            mAdapter.notifyItemMoved(srcPosition, targetPosition);
                        }
                    }else {
                        // This toast covers only a bad target; a bad source is ignored without a
                        // message.
                        Toast.makeText(MemberLevelActivity.this,"排序失败",Toast.LENGTH_SHORT).show();
                    }

                    if (sorts != null) {
                        sorts.clear();
                    }
                    // Rebuilds the whole order after every move callback, even a refused one,
                    // skipping index 0; with three levels this gives (id of item 1, 2) and (id of
                    // item 2, 3).
                    for (int i = 1; i < dataBeanList.size(); i++) {
                        sorts.add(new SortsBean.Sorts(dataBeanList.get(i).id, i + 1));
                    }
                    storeBean.setSorts(sorts);
                    // Returns true whenever the list exists, whether or not a swap happened.
                    return true;
                }
                return false;
            }

        });

        // Disables swiping so rows cannot be dismissed by a side gesture.
        mCallback.setSwipeEnable(false);
        // Detaches the previous helper so only one helper drives the list after repeated resumes.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(mlvMemberLevel);
        mItemTouchHelper = itemTouchHelper;

        mlvMemberLevel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false below leaves the event to the RecyclerView and the touch helper.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    // Sends the order once per gesture, only if a move produced entries and only
                    // in drag mode. The request then clears sorts and tells the outcome.
                    if (sorts.size() > 0 && rightTitle.equals("完成")) {
                        modificationMemberLevelList(storeBean, sorts);
                    }
                }
                return false;
            }
        });

    }

    /**
     * 修改排序接口
     */
    public void modificationMemberLevelList(SortsBean storeBean, final List<SortsBean.Sorts> sortses) {
        // Posts the order built in storeBean. Each outcome clears the shared list, so the next
        // lift sends nothing until another move refills it.
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.memberLevelListSorts(storeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        if (addWallentTemplateInfo.error_code == 0) {
                            Toast.makeText(MemberLevelActivity.this,"排序成功",Toast.LENGTH_SHORT).show();
                            sortses.clear();
                        } else {
                            // A refused order is replaced by the server's order.
                            Toast.makeText(MemberLevelActivity.this,"排序失败",Toast.LENGTH_SHORT).show();
                            sortses.clear();
                            memberLevelList();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Toast.makeText(MemberLevelActivity.this,"排序失败",Toast.LENGTH_SHORT).show();
                        // A transport error also reloads the list, so the rows match the server
                        // again.
                        sortses.clear();
                        memberLevelList();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the upgrade-method row is registered here; it opens MemberLevelUpGradeActivity.
        switch (v.getId()) {
            case R.id.ll_level_upgrade:
                startActivity(MemberLevelActivity.this, MemberLevelUpGradeActivity.class);
                break;
            default:
                break;
        }
    }
    private View footerView;
    @Override
    public void onImageResIdListener(ImageView imageView) {
        // footerView is assigned in onLevelUpStatusListener before this listener is registered. In
        // sort mode the add row is hidden and rows show the sort icon; in browse mode rows show an
        // arrow.
        if (rightTitle.equals("完成")){
            footerView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.icon_sorts);
        }else{
            footerView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.arrow_gray_right);
        }
    }

    @Override
    public void onLevelUpStatusListener(LevelUpBasicInfo levelUpBasicInfo) {
        // Clears the labels before the error check, so a refused reply leaves the list empty.
        if (memberLevelUpGradeList.size() > 0) {
            memberLevelUpGradeList.clear();
        }
        if (levelUpBasicInfo.error_code == 0) {
            String memberLevelUpMethod = "";
            // Only entries marked in use are kept, in server order; unknown names are skipped.
            for (int i = 0; i < levelUpBasicInfo.data.size(); i++) {
                if (levelUpBasicInfo.data.get(i).getIs_use()) {
                    switch (levelUpBasicInfo.data.get(i).name) {
                        case "cost":
                            //累计消费
                            memberLevelUpMethod += "累计消费" + "\n";
                            memberLevelUpGradeList.add("累计消费");
                            break;
                        case "credit":
                            memberLevelUpMethod += "累计积分" + "\n";
                            memberLevelUpGradeList.add("累计积分");
                            break;
                        case "balance":
                            memberLevelUpMethod += "累计储值" + "\n";
                            memberLevelUpGradeList.add("累计储值");
                            break;
                        case "balance_once":
                            memberLevelUpMethod += "单笔储值" + "\n";
                            memberLevelUpGradeList.add("单笔储值");
                            break;
                        default:
                            break;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            if (memberLevelUpMethod.length() > 0) {
                // Every kept label ends with a newline, so this drops the final one;
                // "累计消费\n累计积分\n" becomes "累计消费\n累计积分".
                tvLevelUpGradeRight.setText(memberLevelUpMethod.substring(0, memberLevelUpMethod.length() - 1) + memberLevelUpMethod.substring(memberLevelUpMethod.length() - 1).replace("\n", ""));
            }
            mlvMemberLevel.setAdapter(mAdapter);

            // A new footer is inflated on each reply, but it is added only if the adapter has no
            // footer yet.
            footerView = LayoutInflater.from(this).inflate(R.layout.member_add_level_item, null);
            if (!mAdapter.haveFooterView()){
                mAdapter.addFooterView(footerView);
            }
            mAdapter.setOnImageResIdListener(this);
            // The levels are requested only after the adapter and footer are in place.
            memberLevelList();
        }
    }

    @Override
    public void failed(String error) {
        // Closes the loading dialog shown in onResume and shows the presenter's error text.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        remindDialog.Toast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDeleteSureListener(int position, String msg) {
        // The position comes from the long press; the id is read here, when the user confirms.
        int id = dataBeanList.get(position).id;
        deleteMemberLevel(id, position);
    }

    @Override
    public void onDeleteSucceedListener(String title, int position) {
        // Only the success title removes the row; the failure dialog leaves the list as it is.
        if (title.equals("删除成功")){
            mAdapter.deleteItemData(position);
            mAdapter.notifyDataSetChanged();
        }

    }
}
