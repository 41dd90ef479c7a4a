/*
 * Lets a user choose which level-up methods apply to members and then sends that choice to the
 * server. initView shows a loading dialog, sets up a RecyclerView with a LevelUpGradeAdapter,
 * starts the presenter's data load and registers this activity as the presenter's listener. When
 * data arrives, onLevelUpStatusListener removes entries named "credit" and hands the rest to the
 * adapter; if loading fails, failed shows the error instead. Tapping a row flips its is_use flag.
 * The confirm button turns the flagged rows into a list of strategy numbers, and levelUpModify
 * posts that list through RequestApi on an io thread and handles the reply on the main thread.
 */
package com.zalderio.boss.setting.memberlevel;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.LevelUpGradeAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.LevelUpBasicInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click handler for the confirm button and as the presenter's callback for the
 * loaded level-up data.
 */
public class MemberLevelUpGradeActivity extends CustomBaseActivity implements View.OnClickListener, MemberLevelPresenter.OnLevelUpStatusListener {

    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;

    @BindView(R.id.rv_up_grade)
    RecyclerView rvLevelUpGrade;
    @BindView(R.id.btn_sure_up_grade)
    Button btnSureUpGrade;

    //进度弹窗
    private LoadingDialog loadingDialog;
    private int i = 0;
    private ErrorRemindDialog mRemindDialog;
    private ChrLoadingDialog mPopAnim;
    /**
     * Holds the rows shown in the list; each row's is_use flag is the only selection state, and
     * onClick reads it back when the user confirms.
     */
    LevelUpGradeAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_member_level_up_grade;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initView() {
        // Both dialogs are created before any request is made, because levelUpModify and failed
        // use them without checking for null.
        mRemindDialog = new ErrorRemindDialog(this);
        mPopAnim = new ChrLoadingDialog(this);
        //等待数据加载对话框
        loadingDialog = new LoadingDialog.Builder(this).create();
        actionBarView.initActionBar(true, "等级升级方式", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        rvLevelUpGrade.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LevelUpGradeAdapter();
        rvLevelUpGrade.setAdapter(mAdapter);
        MemberLevelPresenter.getLevelUpBasicData();
        MemberLevelPresenter memberLevelPresenter = new MemberLevelPresenter();
        memberLevelPresenter.setOnLevelUpStatusListener(this);
        levelUpBasicItemViewChoice();
        btnSureUpGrade.setOnClickListener(this);
    }

    private void levelUpBasicItemViewChoice() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //切换该项的选中状态
                if (mAdapter.getData().get(position).getIs_use()) {
                    mAdapter.getData().get(position).setIs_use(false);
                } else {
                    mAdapter.getData().get(position).setIs_use(true);
                }
                // Redraws every row so the toggled flag becomes visible, since the click handler
                // changes the data object directly.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        //确定升级按钮
        if (v.getId() == R.id.btn_sure_up_grade) {
            // Disables the button so the request can't be sent twice. The success path closes the
            // screen, while an error code or a thrown error turns the button back on.
            btnSureUpGrade.setClickable(false);
            List<Integer> level_strategy = new ArrayList<>();
            //遍历适配器中的数据
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                //确定选中哪一个策略
                if (mAdapter.getData().get(i).getIs_use()) {
                    // Maps row positions to strategy numbers: row 0 sends 0 and any later row i
                    // sends i + 1. Selecting rows 0 and 2 gives [0, 3], and row 1 sends 2, so the
                    // value 1 is never produced.
                    if (i > 0) {
                        level_strategy.add(i + 1);
                    }else {
                        level_strategy.add(0);
                    }
                }
            }
            //确定升级请求网络并返回请求结果
            levelUpModify(level_strategy);
        }
    }

    //点击确定发送请求到升级方式
    public void levelUpModify(List<Integer> level_strategy) {
        // The progress animation stays up until one of the two subscriber callbacks dismisses it.
        mPopAnim.show();
        mRemindDialog.NotNetWorkRemind();
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        // The request runs on an io thread and its result arrives on the main thread, so the
        // callbacks can touch views and start activities.
        reportApi.levelUpModify(level_strategy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWalletTemplateInfo) throws Exception {
                        // An error_code of 0 opens MemberLevelActivity and finishes this screen,
                        // so the button is left disabled. Any other code turns it back on so the
                        // user can retry.
                        if (addWalletTemplateInfo.error_code == 0) {
                            startActivity(new Intent(MemberLevelUpGradeActivity.this, MemberLevelActivity.class));
                            finish();
                        }else {
                            btnSureUpGrade.setClickable(true);
                        }
                        // The server's message is shown as a toast for both success and failure
                        // codes.
                        Toast.makeText(MemberLevelUpGradeActivity.this,addWalletTemplateInfo.error_msg,Toast.LENGTH_SHORT).show();
                        mPopAnim.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When the request itself fails, no toast is shown: the button comes back
                        // and the spinner closes.
                        throwable.printStackTrace();
                        btnSureUpGrade.setClickable(true);
                        mPopAnim.dismiss();
                    }
                });
    }

    @Override
    public void onLevelUpStatusListener(LevelUpBasicInfo levelUpBasicInfo) {
        if (loadingDialog != null) {
            // The loading dialog closes 300 ms after the data arrives, not right away.
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 300);
        }
        //"credit" 方式不在此处展示
        for (int i = 0; i < levelUpBasicInfo.data.size(); i++) {
            if ( levelUpBasicInfo.data.get(i).name.equals("credit")) {
                // Removes entries from the response's own list in place, before that list is
                // passed to the adapter.
                levelUpBasicInfo.data.remove(i);
            }
        }
        mAdapter.setNewData(levelUpBasicInfo.data);
        mAdapter.tagStatus(true);
    }

    @Override
    public void failed(String error) {
        // Shows the error through the remind dialog and closes the loading dialog after the same
        // 300 ms delay, which leaves the list empty.
        mRemindDialog.Toast(error);
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                loadingDialog.dismiss();
            }
        }, 300);
    }

}
