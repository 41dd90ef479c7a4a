/*
 * Collects one account-book expense entry and sends it to the presenter. The entry is either a new
 * record dated today or an edit of an existing record whose id and time arrive in the launching
 * Intent. Every input is written into the shared OnePaintModul: the amount from the custom number
 * keyboard, the category from a five-column grid, the date from a popup, the remark text and the
 * uploaded pictures. numberKeyboardYes hands that model to the presenter for saving. The presenter
 * answers through the view callbacks: categoryListData fills the grid, accountBookDetail loads an
 * existing record, addSucceed and delSucceed follow category changes, and setSucceed or failed end
 * a save.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.AlbumAdapter;
import com.zalderio.boss.adapter.CostCategoryAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.base.DialogContentInterface;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.account_book.RememberOnePaintContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.KeyBoardSecondView;
import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.model.report.account_book.RememberOnePaintModel;
import com.zalderio.boss.network.api.entity.AccountBookDetailInfo;
import com.zalderio.boss.network.api.localentity.CategoryCostBean;
import com.zalderio.boss.network.api.localentity.LoadPictureBean;
import com.zalderio.boss.network.api.localentity.OnePaintModul;
import com.zalderio.boss.popup.CategoryAndDeletePopupWindow;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.popup.MemberDatePopWindow;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.presenter.account_book.RememberOnePaintPresenter;
import com.zalderio.boss.util.DisplayUtil;
import com.zalderio.boss.util.ImgUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.widget.divider.Api20ItemDivider;
import com.yanzhenjie.album.widget.divider.Api21ItemDivider;
import com.yanzhenjie.album.widget.divider.Divider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RememberOnePaintActivity extends BaseActivity<RememberOnePaintPresenter,RememberOnePaintModel> implements
        RememberOnePaintContract.RememberOnePaintView,View.OnClickListener,KeyBoardSecondView.OnKeyboardClickListener {
    /**
     * Backing list of the category grid. The click listener treats its last entry as the "add
     * category" button, so selectable categories occupy indexes 0 to size-2.
     */
    List<CategoryCostBean> categoryCostBeenList = new ArrayList<>();
    CategoryAndDeletePopupWindow categoryPopupWindow;
    CostCategoryAdapter costCategoryAdapter;
    @BindView(R.id.tv_delete_remarks)
    TextView mTvDateRemarksContent;//清空备注
    @BindView(R.id.tv_add_remarks)
    TextView mTvAddRemarks;//添加备注
    @BindView(R.id.recycler_image_remark)
    RecyclerView mRecyclerImageRemark;
    @BindView(R.id.rl_click_camera)
    RelativeLayout mRvOpenCameraAndGallery;
    @BindView(R.id.iv_member_one_paint_mark)
    ImageView mIvMark;
    @BindView(R.id.tv_remind_content)//备注的内容
    TextView mTvRemindContent;
    @BindView(R.id.rl_remark_content)//备注的内容
    RelativeLayout mRlRemarkContent;
    @BindView(R.id.tv_remember_one_paint)
    TextView mTvDate;
    @BindView(R.id.rl_remember_one_paint_date)
    RelativeLayout mRlRememberOnePaintDate;
    @BindView(R.id.tv_InputFloatNumber)
    TextView mTvInputFloatNumber;
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;
    private MemberDatePopWindow datePopWindow;//日期的弹出框
    @BindView(R.id.keyboard_view)
    KeyBoardSecondView mKeyboardView;
    /*适配器*/
    private AlbumAdapter albumAdapter;
    private PopupPix mPopupPix;
    @BindView(R.id.recycler_consume_type)
    RecyclerView mRecyclerConsumeType;

    private LoadingDialog loadingDialog;//加载的dialog
    private SettingSucceedDialog mSucceedDialog;//成功的dialog
    private ChrLoadingDialog mPopupAnim;
    private ErrorRemindDialog mRemindDialog;
    /**
     * Static, so it outlives this activity. It is filled from the "time" extra in edit mode and
     * reset to an empty string only by the action bar's back handler.
     */
    public  static String mCurrentTime = "";//上一页传过的时间

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_remember_ome_paint;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog.Builder(this).create();
        mPopupAnim = new ChrLoadingDialog(this);
        mActionBar.initActionBar(true, "记一笔", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the static time before closing; no other path in this class resets it.
                mCurrentTime = "";
                setTransitionAnimation(false);
            }
        });
        // Built before the presenter requests below, whose callbacks write into it.
        onePaintModul = new OnePaintModul();
        //适配删除照片的器
        initPicAdapter();
        //获取分类的请求
           mPresenter.accountBookCategoryListData(WholeSituation.mStoreId);
           // getExtras() must be non-null and carry a boolean "type". True means editing the
           // record identified by "id", with "time" kept in mCurrentTime; false means a new
           // record.
           if (getIntent().getExtras().getBoolean("type")) {//上一页传过来的参数
              int id = getIntent().getExtras().getInt("id");
               mCurrentTime = getIntent().getExtras().getString("time");
              onePaintModul.setId(id);
              // The record detail arrives later in accountBookDetail, separately from the category
              // list that categoryListData receives.
              mPresenter.accountBookDetail(id, WholeSituation.mStoreId);
            } else {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DATE);
            int month = 1 + calendar.get(Calendar.MONTH);
            String dayAstrict;
            // Day and month are zero-padded for display only, so day 5 of month 3 shows as "03 月
            // 05日".
            if (day < 10) {
               dayAstrict = ("0" + day);
            }else {
               dayAstrict = ("" + day);
            }
            String monthAstrict;
            if (month < 10) {
                monthAstrict = ("0" + month);
            }else {
                monthAstrict = ("" + month);
            }
            mTvDate.setText(monthAstrict + " 月 "+ dayAstrict + "日");
            // The stored time is not padded, so the same day is saved as the year followed by
            // "-3-5". MONTH is zero-based, hence the +1.
            String time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
            onePaintModul.setTime(time);
        }
        // The amount starts as "0.00" tagged "NeedClear"; numberDelete restores the same pair when
        // it is asked to delete from an empty text.
        mTvInputFloatNumber.setText("0.00");
        mTvInputFloatNumber.setTag("NeedClear");

        mRecyclerConsumeType.setLayoutManager(new GridLayoutManager(this,5));
        mRecyclerImageRemark.setLayoutManager(new GridLayoutManager(this,3));
        /*背景变暗*/
        mPopupPix = new PopupPix(this);
        mKeyboardView.setOnKeyboardClickListener(this);
        costCategoryAdapter = new CostCategoryAdapter();
        costCategoryAdapter.setNewData(categoryCostBeenList);
        mRecyclerConsumeType.setAdapter(costCategoryAdapter);
        mSucceedDialog = new SettingSucceedDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        mPopupAnim = new ChrLoadingDialog(this);
        //监听
        mRlRememberOnePaintDate.setOnClickListener(this);//选择日期的监听
        mTvDateRemarksContent.setOnClickListener(this);//清空备注
        mTvAddRemarks.setOnClickListener(this);//添加备注
        mRvOpenCameraAndGallery.setOnClickListener(this);//图片选择的弹框
        // One watcher serves both the remark and the amount. On a change to either, it re-reads
        // both into onePaintModul.
        mTvRemindContent.addTextChangedListener(mTextWatcher);
        mTvInputFloatNumber.addTextChangedListener(mTextWatcher);
        // The clear-remark button is shown only while a remark exists; afterTextChanged keeps this
        // in step from then on.
        mTvDateRemarksContent.setVisibility(TextUtils.isEmpty(mTvRemindContent.getText().toString())?View.GONE : View.VISIBLE);

        initDatePopupWindow(R.layout.layout_member_date_pop);//日期的弹出框
        initOnItemClickListener();//分类的监听事件
    }
    /*分类的监听事件*/
    private void initOnItemClickListener() {
        costCategoryAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only custom categories (is_system 0) can be edited or deleted. System ones (1)
                // just get a warning, and any other value does nothing. Returning false leaves the
                // long press unconsumed.
                int isSystem = categoryCostBeenList.get(position).getIs_system();
                if (isSystem == 1) {//系统的不能编辑
                    mRemindDialog.Toast("不能编辑默认分类!");
                }else if (isSystem == 0){
                    // Remembered because the edit and delete handlers in categoryListener, and
                    // delSucceed, all act on categoryPosition rather than on a passed index.
                    categoryPosition = position;
                    showCategoryPopupWindow();
                }
                return false;
            }
        });

        costCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last item opens the add-category dialog instead of being selected. Any other
                // tap selects exactly that item and clears the rest; for example, tapping index 2
                // of 6 marks only index 2 and stores its id as the entry's category.
                if (position < categoryCostBeenList.size()) {
                    if (position == categoryCostBeenList.size() - 1) {//添加分类
                        showAddCategoryDialog();
                    }else {
                        for (int i = 0; i < categoryCostBeenList.size(); i++) {
                            if (position == i)
                                categoryCostBeenList.get(i).setSelect(true);
                            else categoryCostBeenList.get(i).setSelect(false);
                        }
                        costCategoryAdapter.notifyDataSetChanged();
                        onePaintModul.setCate_id(categoryCostBeenList.get(position).getId());
                    }
                }
            }
        });
    }

    private void initDatePopupWindow(int dayPopupLayout) {
        datePopWindow = new MemberDatePopWindow(this, dayPopupLayout);
    }


    /*日期的弹框*/
    private void showDatePopupWindow() {
        // The arrow flips up while the popup is open and back down on cancel or confirm. The
        // background is dimmed to 0.6 alpha here and restored to 1 in both paths.
        mIvMark.setImageResource(R.drawable.arrow_up_time);
        datePopWindow.setCancelListener(new MemberDatePopWindow.CancelListener() {
            @Override
            public void onCancelClick() {
                mIvMark.setImageResource(R.drawable.arrow_down_time);
                mPopupPix.backgroundAlpha(1f);
            }
        });

        datePopWindow.setGetDateSureListener(new MemberDatePopWindow.OnGetDateSureListener() {
            @Override
            public void onSureListener(String date) {
                // The picker's date is split on "-" as year-month-day. A null or empty date leaves
                // the shown date and the model unchanged, but the overlay is still undimmed.
                if (date != null && !date.equals("")) {
                         mTvDate.setText(date.split("-")[1]+ " 月 " +date.split("-")[2] + " 日");
                        onePaintModul.setTime(date);
                     }
                mPopupPix.backgroundAlpha(1f);
                mIvMark.setImageResource(R.drawable.arrow_down_time);
            }
        });
        mPopupPix.backgroundAlpha(0.6f);
        datePopWindow.show(mKeyboardView);
    }

    /*图片的适配器*/
    private void initPicAdapter() {
        // Picture grid of three columns with white dividers sized by getDivider.
        mRecyclerImageRemark.setLayoutManager(new GridLayoutManager(this, 3));
        Divider divider = getDivider(Color.WHITE);
        mRecyclerImageRemark.addItemDecoration(divider);
        // Tapping a picture opens DeleteImageActivity with the tapped position and the whole
        // picture list. The edited list comes back through onActivityResult under REQUEST_CODE.
        albumAdapter = new AlbumAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//点击上面的图片到删除图片的界面
                if (pictureBeanLoadList == null || pictureBeanLoadList.size() == 0) {//为空
                    Toast.makeText(RememberOnePaintActivity.this, R.string.no_selected, Toast.LENGTH_LONG).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position",position);
                    bundle.putSerializable("picturePathAndId",pictureBeanLoadList);
                    startActivityForResult(RememberOnePaintActivity.this,DeleteImageActivity.class,REQUEST_CODE,bundle);
                }
            }
        });
        mRecyclerImageRemark.setAdapter(albumAdapter);
    }

    @NonNull
    public Divider getDivider(@ColorInt int color) {
        // Dividers are 6dp on API 21 and later and 2dp on older versions, with the same size used
        // for both directions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int size = DisplayUtil.dp2px(this, 6);
            return new Api21ItemDivider(color, size, size);
        } else {
            int size = DisplayUtil.dp2px(this, 2);
            return new Api20ItemDivider(color, size, size);
        }
    }

    /*弹出分类编辑和删除*/
    private void showCategoryPopupWindow() {
        // A new popup is built on each long press, and cancelPop dismisses the most recent one.
        categoryPopupWindow = new CategoryAndDeletePopupWindow(this, categoryListener);
        categoryPopupWindow.show();
    }

    /*更多分的监听*/
    private CategoryAndDeletePopupWindow.Listener categoryListener = new CategoryAndDeletePopupWindow.Listener() {
        @Override
        public void showEditCategoryDialog() {//编辑的弹框
            ShowExampleDialog categoryDialog = new ShowExampleDialog();
            categoryDialog.showInputTextDialog(RememberOnePaintActivity.this, "编辑分类","分类名称不能超过4个字", Color.parseColor("#EF432F"), 1, categoryCostBeenList.get(categoryPosition).getCostName());
            categoryDialog.setOnDialogContentListener(new DialogContentInterface() {//dialog的监听事件
                @Override
                public void onDialogContentListener(String dialogTextStr) {
                    // The name is changed locally and the grid refreshed before the edit request
                    // is sent to the presenter.
                    categoryCostBeenList.get(categoryPosition).setCostName(dialogTextStr);
                    costCategoryAdapter.notifyDataSetChanged();
                    mPresenter.categoryOperation("edit",WholeSituation.mStoreId,categoryCostBeenList.get(categoryPosition).getId(),dialogTextStr);
                }

                @Override
                public void onDialogClickYesListener(EditText editText, TextView textView, TextView mTextViewTitle) {

                }


            });
        }

        @Override
        public void showDeleteCategoryDialog() {//删除的弹框
            ShowExampleDialog dialog = new ShowExampleDialog();
            dialog.showAlertDialog(RememberOnePaintActivity.this,"删除后相关的支出无法归类，\n确定删除？");
            dialog.setOnDialogSureListener(new ShowExampleDialog.OnDialogSureListener() {//dialog的点击事件
                @Override
                public void onDialogSureListener(AlertDialog dialog, String payContent) {
                    // Deletion waits for the server: the item leaves the grid only in delSucceed,
                    // which removes it at categoryPosition.
                    mPresenter.categoryOperation("del",WholeSituation.mStoreId,categoryCostBeenList.get(categoryPosition).getId(),"");
                    dialog.dismiss();
                }

                @Override
                public void onDialogErrorListener(AlertDialog dialog) {

                }
            });
        }

        @Override
        public void cancelPop() {
            categoryPopupWindow.dismiss();
        }
    };

    /**
     * Request code for DeleteImageActivity; the picture picker uses its own code 200.
     */
    public static final int REQUEST_CODE = 1;
    /*是否添加了分类*/
    private boolean isAddCate = false;
    /*添加分类的弹框*/
    public void showAddCategoryDialog() {
        ShowExampleDialog dialog = new ShowExampleDialog();
        dialog.showInputTextDialog(this, "添加分类","分类名称不能超过4个字", Color.parseColor("#EF432F"), 1,"");
        dialog.setOnDialogContentListener(new DialogContentInterface() {
            @Override
            public void onDialogContentListener(String dialogTextStr) {
                // Empty names are ignored. The add request passes -1 as the id, and on success
                // addSucceed reloads the list, which triggers the selection in categoryListData.
                if (!TextUtils.isEmpty(dialogTextStr)) {//不为空
                    isAddCate = true;
                    costCategoryAdapter.notifyDataSetChanged();
                    if (mPopupAnim != null) mPopupAnim.show();
                    mPresenter.categoryOperation("add",WholeSituation.mStoreId,-1,dialogTextStr);
                }
            }

            @Override
            public void onDialogClickYesListener(EditText editText, TextView textView, TextView mTextViewTitle) {

            }
        });
    }

    @Override
    public void showLoading() {
        // During a pending add, only the ChrLoadingDialog started in showAddCategoryDialog is
        // shown.
        if (loadingDialog != null && !isAddCate) {  loadingDialog.show(); }
    }

    @Override
    public void hideLoading() {
        // isDestroyed needs API 17, so older devices skip that check.
        if (loadingDialog != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {  loadingDialog.dismiss(); }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_remember_one_paint_date://选择日期
                showDatePopupWindow();
                break;
            case R.id.tv_delete_remarks://清空备注
                ShowExampleDialog dialog = new ShowExampleDialog();
                dialog.showAlertDialog(this, "确定清空备注?");
                dialog.setOnDialogSureListener(new ShowExampleDialog.OnDialogSureListener() {//dialog的确定事件
                    @Override
                    public void onDialogSureListener(AlertDialog dialog, String payContent) {
                        // Clearing the text runs the watcher, which hides the clear button and
                        // empties the model's remark; message 0 then hides the remark container.
                        mTvRemindContent.setText("");
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onDialogErrorListener(AlertDialog dialog) {

                    }

                });
                break;
            case R.id.tv_add_remarks://添加备注
                ShowExampleDialog dialog1 = new ShowExampleDialog();
                dialog1.showInputTextDialog(this, "备注", "请输入备注内容", Color.parseColor("#ef432f"), 4, mTvRemindContent.getText().toString());
                dialog1.setOnDialogContentListener(new DialogContentInterface() {
                    @Override
                    public void onDialogContentListener(String dialogTextStr) {
                        // An empty result hides the remark container. Setting the text then runs
                        // the watcher, which updates the model and the clear button.
                        mRlRemarkContent.setVisibility(TextUtils.isEmpty(dialogTextStr)?View.GONE:View.VISIBLE);
                        mTvRemindContent.setText(dialogTextStr);
                    }

                    @Override
                    public void onDialogClickYesListener(EditText editText, TextView textView, TextView mTextViewTitle) {

                    }
                });
                break;
            case R.id.rl_click_camera://选择图片
                selectImage();
                break;
        }
    }

    private void selectImage() {
        // Multi-choice picker with a camera option, two columns and at most 9 images per pick.
        // Picked files are uploaded before they are shown.
        Album.image(this)
                .multipleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .selectCount(9)
                .widget(
                        Widget.newDarkBuilder(this)
                                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                .mediaItemCheckSelector(ContextCompat.getColor(this, R.color.whiteColor), ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                .bucketItemCheckSelector(ContextCompat.getColor(this, R.color.whiteColor), ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // Paths are copied into a plain list for ImgUtil.synUploadAll, and
                        // pictureBeanPreList is replaced with a fresh list on each pick.
                        ArrayList<String> pictureCopy = new ArrayList<>();
                        pictureBeanPreList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            pictureCopy.add(result.get(i).getPath());
                        }
                        // The same animation is passed to the upload call as well.
                        mPopupAnim.show();
                        ImgUtil.synUploadAll(pictureCopy, pictureBeanPreList, new ImgUtil.FinishUploadAll() {//同步图片
                            @Override
                            public void finish(List<LoadPictureBean> fileBeans) {
                                // New uploads are appended to what is already shown; picking 2
                                // when 3 exist gives 5 pictures. An empty result changes nothing.
                                if (fileBeans.size() > 0) {
                                    for (int i = 0; i < fileBeans.size(); i++) {//照片的路径
                                          filePath.add(fileBeans.get(i).getFilePath());
                                    }
                                    albumAdapter.notifyDataSetChanged(filePath);
                                    pictureBeanLoadList.addAll(fileBeans);//照片的id
                                    // Message 0 re-syncs the remark container with the remark
                                    // text.
                                    mHandler.sendEmptyMessage(0);
                                    // Rebuilds the comma-separated id string from the grown list;
                                    // the grid is shown only while at least one picture exists.
                                    setPicId();//获取照片id
                                    mRecyclerImageRemark.setVisibility(filePath.size() > 0?View.VISIBLE:View.GONE);
                                }
                            }

                            @Override
                            public void failed(String error) {
                                // An upload error only shows a toast, and the picture lists are
                                // left as they were.
                                mRemindDialog.Toast(error);
                            }
                        }, mPopupAnim);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                    }
                })
                .start();
    }

    /*数字键盘*/
    @Override
    public TextView numberKeyboard() {
        // Gives the keyboard listener the amount view it works on.
        return mTvInputFloatNumber;
    }

    /*删除文字*/
    @Override
    public void numberDelete() {
        // Drops the last character, so "12.5" becomes "12." and "5" becomes "", which the watcher
        // stores as 0. Only a delete on an already empty text restores "0.00" with its tag.
        String text_info = mTvInputFloatNumber.getText().toString();
        if (!TextUtils.isEmpty(text_info)) {
            mTvInputFloatNumber.setText(text_info.substring(0, text_info.length() - 1));
        }else {
            mTvInputFloatNumber.setText("0.00");
            mTvInputFloatNumber.setTag("NeedClear");
        }
    }

    @Override/*完成的监听事件*/
    public void numberKeyboardYes(final TextView mTextView) {
        // The DateEvent is posted with the global time range before the save request is sent, so
        // subscribers receive it whether or not the save succeeds.
        EventBus.getDefault().post(new DateEvent(WholeSituation.mBeginTime, WholeSituation.mEndTime, WholeSituation.mTime, true));
        onePaintModul.setStore_id(WholeSituation.mStoreId);
        mPresenter.accountBookSet(onePaintModul);
        // isText false makes isInputText report closed input. The done view is disabled and kept
        // in mYesView so that failed can re-enable it.
        isText = false;
        mTextView.setClickable(false);
        mYesView = mTextView;
        WholeSituation.mIsFreshView = true;
        if (mPopupAnim != null) {
            mPopupAnim.show();
        }

    }
    @Override
    public boolean isInputText() {
        // Reflects isText: true until a save starts, and true again after a failed save.
        return isText;
    }

    @Override
    public void categoryListData(List<CategoryCostBean> beanList) {
        // Dismisses the animation that showAddCategoryDialog shows before its request.
        if (mPopupAnim != null) {//隐藏上传的dialog
            mPopupAnim.dismiss();
        }
        // Refills the same list object in place, because the adapter was given this instance in
        // initView.
        if (categoryCostBeenList.size() > 0) {
            categoryCostBeenList.clear();
        }
        categoryCostBeenList.addAll(beanList);
        // For a new entry with no pending add, the first category is preselected and becomes the
        // model's category; this needs a non-empty list. In edit mode, accountBookDetail does the
        // selection instead.
        if (!getIntent().getExtras().getBoolean("type")) {//添加的
            if(!isAddCate) {
                categoryCostBeenList.get(0).setSelect(true);
                onePaintModul.setCate_id(beanList.get(0).getId());
            }
        }
        // After an add, the item just before the trailing add entry is selected. With 7 items,
        // index 5 is selected and its id stored.
        if (isAddCate) {
            categoryCostBeenList.get(categoryCostBeenList.size()-2).setSelect(true);
            onePaintModul.setCate_id(categoryCostBeenList.get(categoryCostBeenList.size()-2).getId());
        }

        isAddCate = false;
        costCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void succeed() {

    }

    @Override
    public void failed(String error) {
        mRemindDialog.Toast(error);
        mPopupAnim.dismiss();
        // Reopens input and re-enables the done view disabled in numberKeyboardYes. mYesView is
        // still null if no save was attempted.
        isText = true;
        if (mYesView != null) mYesView.setClickable(true);
    }

    @Override
    public void operateSucceed() {
        mSucceedDialog.Toast("操作成功");
    }

    @Override
    public void addSucceed() {//添加成功
        mPresenter.accountBookCategoryListData(WholeSituation.mStoreId);
    }

    @Override
    public void delSucceed() {
        // Removes the item at the index remembered on the long press, so categoryPosition must
        // still point at the deleted category.
        categoryCostBeenList.remove(categoryPosition);
        costCategoryAdapter.notifyDataSetChanged();
    }
    @Override
    public void setSucceed() {//设置成功
        if (mPopupAnim != null) {
            mPopupAnim.dismiss();
        }

        // Returns RESULT_OK and closes with the transition one second after the animation is
        // dismissed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                setTransitionAnimation(false);
            }
        },1000);

    }

    /*账单详情*/
    @Override
    public void accountBookDetail(AccountBookDetailInfo.ResultBean resultBean) {
        // Server time is split on "-" like the picker's date, but shown without the spaces used on
        // the other paths.
        mTvDate.setText(resultBean.time.split("-")[1] + "月" + resultBean.time.split("-")[2]+ "日");
        // Selection is delayed 200 ms and matches cate_id against whatever categoryCostBeenList
        // holds then. If the list arrives later, this path selects nothing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i=0;i<categoryCostBeenList.size();i++) {
                    if(categoryCostBeenList.get(i).getId()==resultBean.cate_id){
                        categoryCostBeenList.get(i).setSelect(true);
                    }else {
                        categoryCostBeenList.get(i).setSelect(false);
                    }
                }
                costCategoryAdapter.notifyDataSetChanged();
            }
        },200);

        // The amount is shown with two decimals; 12.5 shows as "12.50". Setting it runs the
        // watcher, which parses it back into the model.
        mTvInputFloatNumber.setText(String.format("%.2f",resultBean.amount));
        mTvRemindContent.setText(resultBean.remark);
        // Each non-empty URL at index i is paired with the i-th id of the comma-separated pic_ids,
        // so URLs u0 and u1 with "31,32" give (u0,31) and (u1,32). Empty URLs are skipped but
        // still use up their index.
        for (int i = 0; i < resultBean.pic.pic_url.size(); i++) {
            if(!TextUtils.isEmpty(resultBean.pic.pic_url.get(i))){
                filePath.add(resultBean.pic.pic_url.get(i));
                pictureBeanLoadList.add(new LoadPictureBean(resultBean.pic.pic_url.get(i), Integer.parseInt(resultBean.pic.pic_ids.split(",")[i])));
            }
        }
        albumAdapter.notifyDataSetChanged(filePath);//更新图片
        mRlRemarkContent.setVisibility(TextUtils.isEmpty(resultBean.remark)?View.GONE:View.VISIBLE);
        mRecyclerImageRemark.setVisibility(filePath.size()>0?View.VISIBLE : View.GONE);
        // These values come straight from the server record. The remark and amount were already
        // written once by the watcher when their texts were set above.
        onePaintModul.setCate_id(resultBean.cate_id);
        onePaintModul.setTime(resultBean.time);
        onePaintModul.setAmount(resultBean.amount);
        onePaintModul.setRemark(resultBean.remark);
        onePaintModul.setPics(resultBean.pic.pic_ids);
    }

    /**
     * The entry being built. Inputs and presenter callbacks write into it, and numberKeyboardYes
     * sends it.
     */
    private OnePaintModul onePaintModul;
    /**
     * Latest comma-separated picture id string built by setPicId.
     */
    private String pics;
    /*回调的数据*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only DeleteImageActivity's RESULT_CODE under REQUEST_CODE is handled. The returned
        // "pictureAndId" list replaces pictureBeanLoadList entirely, and the ids and paths are
        // rebuilt from it in the same order.
        if (requestCode == REQUEST_CODE && resultCode == DeleteImageActivity.RESULT_CODE) {
            if (pictureBeanLoadList.size() > 0) pictureBeanLoadList.clear();
                pictureBeanLoadList.addAll((ArrayList<LoadPictureBean>) data.getSerializableExtra("pictureAndId"));
                setPicId();//刷新id
            if (filePath.size() > 0) filePath.clear();
                if (pictureBeanLoadList.size() > 0) {
                    for (int i = 0; i < pictureBeanLoadList.size(); i++) {
                        filePath.add(pictureBeanLoadList.get(i).getFilePath());
                    }
                }
                albumAdapter.notifyDataSetChanged();
                mRecyclerImageRemark.setVisibility(filePath.size() > 0?View.VISIBLE:View.GONE);
        }
    }

     /*上传图片的id*/
    public void setPicId(){
        // Joins the ids in list order, for example ids 12, 15 and 20 give "12,15,20". If the list
        // is empty, pics is stored as an empty string.
        pics = "";
        if (pictureBeanLoadList.size() > 0) {
            for (int i = 0; i < pictureBeanLoadList.size(); i++) {
                if (i == 0) {
                    pics = "" + pictureBeanLoadList.get(i).getId();
                }else {
                    pics = pics + "," + pictureBeanLoadList.get(i).getId();
                }
            }
        }
        onePaintModul.setPics(pics);//图片的id
    }

    /**
     * List handed to ImgUtil on the most recent pick.
     */
    private ArrayList<LoadPictureBean> pictureBeanPreList;
    /**
     * Paths shown in the picture grid, kept in the same order as pictureBeanLoadList.
     */
    private ArrayList<String> filePath = new ArrayList<>();
    /**
     * Uploaded pictures with their server ids. This list is the source for pics and for
     * DeleteImageActivity.
     */
    private ArrayList<LoadPictureBean> pictureBeanLoadList = new ArrayList<>();
    /**
     * Stays -1 until a custom category is long-pressed.
     */
    private int categoryPosition = -1;//当前要编辑的分类所在的位置
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one handled: it shows the remark container exactly when the
            // remark text is non-empty.
            if (msg.what == 0) {
                mRlRemarkContent.setVisibility(TextUtils.isEmpty(mTvRemindContent.getText().toString())?View.GONE:View.VISIBLE);
            }
        }
    };
    /**
     * True while amount input is open; cleared in numberKeyboardYes and restored in failed.
     */
    boolean isText = true;
    private TextView mYesView;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are re-read whichever view changed, so the model always matches the two
            // texts after any edit.
            String remark = mTvRemindContent.getText().toString();
            String amount = mTvInputFloatNumber.getText().toString();
            onePaintModul.setRemark(remark);
            // An empty amount is stored as zero. A non-numeric amount makes
            // parseFloat throw.
            onePaintModul.setAmount(TextUtils.isEmpty(amount) ? 0f : Float.parseFloat(amount));
            // The clear-remark button follows the remark text on every change.
            mTvDateRemarksContent.setVisibility(TextUtils.isEmpty(remark)?View.GONE : View.VISIBLE);
        }
    };

    @Override
    protected void onDestroy() {
        // Only the base class teardown runs here.
        super.onDestroy();
    }
}
