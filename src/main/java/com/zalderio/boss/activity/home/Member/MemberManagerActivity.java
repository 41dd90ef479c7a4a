/*
 * Shows a store's members, lets the user search them, page through them and open one member's
 * details. initView binds the RecyclerView to an adapter over memberMessageList and starts the
 * first request. Search, clear, pull-to-refresh and load-more all call getMemberListManagerMessage
 * with a query string and a starting id. Each response goes to newAddLists, which appends it, sets
 * the empty-state views and footer, and may open the details screen. currentId, the id of the last
 * member received, is the cursor that load-more sends next, while isLoading and hasSearchMember
 * decide how a response is shown.
 */
package com.zalderio.boss.activity.home.Member;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.MemberMessageAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.NoWifiAddView;
import com.zalderio.boss.common.PullToRefreshLayout;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.SimpleSearchView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.MemberManageMessage;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.setting.AddEntityCardActivity;
import com.zalderio.boss.util.NetworkUtils;
import com.zalderio.boss.util.SoftKeyboradUtil;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The API 23 requirement matches View.OnScrollChangeListener, which Android only provides from
 * Android M; the activity is also its own listener for button clicks, the no-network view and
 * pull-to-refresh.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class MemberManagerActivity extends CustomBaseActivity implements View.OnClickListener,
                                                NoWifiAddView.OnClickListener, PullToRefreshLayout.OnRefreshListener, View.OnScrollChangeListener {
    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;
    @BindView(R.id.lv_member_data)
    RecyclerView lv_member_data;
    @BindView(R.id.btn_manage_member)
    Button  btn_manage_member;
    @BindView(R.id.search_view)
    SimpleSearchView mSearchView;
    @BindView(R.id.rl_no_content)
    RelativeLayout view_no_content;
    @BindView(R.id.ll_no_member)
    LinearLayout ll_no_member;
    @BindView(R.id.ll_no_search_member)
    LinearLayout ll_no_search_member;
    @BindView(R.id.tv_show_total_member_message)
    TextView tv_show_total_member_message;
    @BindView(R.id.ptr_refresh_layout)
    PullToRefreshLayout ptr_refresh_layout;
    @BindView(R.id.visibility_pull_load)
    RelativeLayout visibility_pull_load;
    @BindView(R.id.pull_scrollView)
    ScrollView pullScrollView;
    /**
     * Empty query sent whenever no search text applies, so the request asks for the unfiltered
     * list.
     */
    private static final String currentInput = "";
    private MemberMessageAdapter  messageAdapter;
    private LoadingDialog         loadingDialog;
    private List<MemberManageMessage> memberMessageList;
    /**
     * Set to true once a load-more runs, so both the response and the failure path call
     * loadmoreFinish; onRefresh sets it back to false.
     */
    private boolean isLoading; //是否加载更多
    /**
     * Set by the first search or clear and never reset, so from then on newAddLists toggles the
     * no-search-result view and may auto-open a single result.
     */
    private boolean hasSearchMember;
    /**
     * Upper cap on the value returned by getMemberListManagerMessage.
     */
    private int maxId =Integer.MAX_VALUE; //后台允许最大id
    /**
     * Never reassigned, so the first page, every refresh and every new search start from id 0.
     */
    private int beginId=0;//从第几个id开始返回后续数据
    /**
     * Id of the last member in the latest non-empty page; onLoadMore sends it as the next start
     * id, e.g. a page ending with id 42 makes the next load-more start at 42.
     */
    private int currentId;//当前id
    private ErrorRemindDialog mRemindDialog;
    /**
     * Null until the user searches or clears; while null, refresh and load-more send currentInput
     * instead.
     */
    private String mEtQuery;
    RxPermissions rxPermissions;
    //进入特定门店详情的ID
    private int storeId;
    private String storeName;

    @Override
    protected int getContentView() {
            return R.layout.activity_member_manager;
    }

    @Override
    protected void initView() {
        actionBarView.initActionBar1(true, "会员管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        // The launching intent must carry extras, otherwise getExtras() returns null and this line
        // throws.
        storeId = getIntent().getExtras().getInt("store_id");
        storeName = getIntent().getExtras().getString("store_name");
        ptr_refresh_layout.setOnRefreshListener(this);
        btn_manage_member.setOnClickListener(this);
        lv_member_data.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        lv_member_data.setLayoutManager(mLayoutManager);
        memberMessageList = new ArrayList<>();
        // The adapter is given this same list instance, so every clear() or addAll() on
        // memberMessageList needs a notifyDataSetChanged afterwards.
        messageAdapter = new MemberMessageAdapter(this, memberMessageList);
        mRemindDialog = new ErrorRemindDialog(this);
        lv_member_data.setAdapter(messageAdapter);


        //获取会员管理信息的数据
        getMemberListManagerMessage(currentInput,beginId);
        itemClickListener();

        mSearchView.setmEtQueryHintText("手机号、会员姓名、会员卡号");
        mSearchView.SetListenerForKeyBroad(this);
        //接口的回调
        mSearchView.setOnSearchListener(new SimpleSearchView.OnSearchListener() {
            @Override
            public void search(String query) {
                mEtQuery = query;
                // Each submitted query empties the list and restarts from beginId.
                initSearchQuery();
            }
        });


        //扫码获取会员号
        rxPermissions = new RxPermissions(this);
        mSearchView.setOnScanListener(new MemberManagerScanListener(this));
            mSearchView.setOnDeleteClickListener(new SimpleSearchView.OnDeleteClickListener() {
                @Override
                public void onDeleteClickListener() {
                    // Clearing stores an empty string rather than null, so later refresh and
                    // load-more keep sending the empty query through the mEtQuery branch.
                    mEtQuery = "";
                    initSearchQuery();
                }
            });


        initLoadingShowAnimation();

        // Every scroll of pullScrollView then closes the soft keyboard through onScrollChange.
        if (Build.VERSION.SDK_INT>=23){
            pullScrollView.setOnScrollChangeListener(this);
        }
    }

    //刷新框效果
    private void initLoadingShowAnimation() {
        // Shown before the first request finishes; whichever callback of
        // getMemberListManagerMessage runs first dismisses it.
        loadingDialog = new LoadingDialog.Builder(this).create();
        if (null != loadingDialog){
            loadingDialog.show();
        }
    }


    //获取会员管理中信息的数据
    public int getMemberListManagerMessage(String searchFir,int beginId){
        // Runs the remind dialog's network check before each request.
        mRemindDialog.NotNetWorkRemind();
        RequestApi mApiService =
                ApiService.createService(RequestApi.class);
                // The request runs on the io scheduler and its result arrives on the main thread,
                // so both consumers below may change views and the list directly.
                mApiService.searchMemberListManage(searchFir, beginId)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Consumer<List<MemberManageMessage>>() {
                      @Override
                      public void accept(List<MemberManageMessage> memberManageMessageList) throws Exception {
                           int  size = memberManageMessageList.size();
                          // An empty page leaves currentId as it was, so the next load-more asks
                          // for the same start id again.
                          if (size>0){
                              currentId = memberManageMessageList.get(size-1).id;
                          }
                          newAddLists(memberManageMessageList);
                          // isDestroyed keeps the dialog from being dismissed after the activity
                          // has finished while the request was still running.
                          if (null != loadingDialog && !MemberManagerActivity.this.isDestroyed()) {
                              loadingDialog.dismiss();
                          }
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                          throwable.printStackTrace();
                          // On failure only a pending load-more is closed; the list stays as it
                          // was.
                          if (isLoading){
                              ptr_refresh_layout.loadmoreFinish(0);
                          }
                          if (null != loadingDialog && !MemberManagerActivity.this.isDestroyed()) {
                              loadingDialog.dismiss();
                          }
                      }
                  });
          // This returns before the request completes, so currentId is still the value left by an
          // earlier response and the result is the smaller of it and maxId; after a page ending at
          // id 42 the next call returns 42.
          return maxId>currentId?currentId:maxId;

    }


    /**
     * Empties the list, requests mEtQuery from beginId and switches into search mode.
     */
    private void initSearchQuery() {
        if (memberMessageList.size() > 0) {
            memberMessageList.clear();
        }
        if (null != mEtQuery) {
            //开启网络请求，查询信息
            getMemberListManagerMessage(mEtQuery,beginId);
            // Notifying right after the clear removes the old rows while the new page is still
            // loading.
            messageAdapter.notifyDataSetChanged();
        }
        hasSearchMember = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null){
            return;
        }
        // A result with SCANNING_CODE carries member info as JSON; its member number opens the
        // details screen together with the store id and name.
        if (resultCode == SCANNING_CODE){
            Gson gson = new Gson();
            MemberDetails.MemebrInfoBean memebrInfoBean = gson.fromJson(data.getStringExtra("memberInfo"), MemberDetails.MemebrInfoBean.class);
            Intent intent = new Intent(this,MemberDetailsActivity.class);
            intent.putExtra("memberNo",memebrInfoBean.no);
            intent.putExtra("store_id", storeId);
            intent.putExtra("store_name", storeName);
            startActivity(intent);
        }
    }

    //点击条目事件
    private void itemClickListener() {
        // Tapping a row opens MemberDetailsActivity with that row's member number and the store
        // fields, sliding in from the right.
        messageAdapter.setOnItemClickListener(new MemberMessageAdapter.OnItemClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("memberNo",memberMessageList.get(position).no);
                bundle.putInt("store_id", storeId);
                bundle.putString("store_name", storeName);
                Intent intent = new Intent(MemberManagerActivity.this, MemberDetailsActivity.class);
                intent.putExtras(bundle);
                // The same bundle is passed both as intent extras and as the start-options
                // argument.
                startActivity(intent, bundle);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_manage_member:
                startActivity(new Intent(this, AddEntityCardActivity.class));
                break;
         }
    }



    //加入list集合
    public void newAddLists(List<MemberManageMessage> memberMessageList) {
        //新加的集合加入总集合中
        this.memberMessageList.addAll(memberMessageList);
        // Pages are appended, never replaced, so callers that want a fresh list clear it before
        // they request.
        messageAdapter.notifyDataSetChanged();
        //更新适配器
        //刷新
        if (isLoading){
            ptr_refresh_layout.loadmoreFinish(0);
        }
        // hasSearchMember picks which empty-state view reflects the accumulated list size.
        if (hasSearchMember){
            if (this.memberMessageList.size() >0){
                ll_no_search_member.setVisibility(View.GONE);
            }else {
                ll_no_search_member.setVisibility(View.VISIBLE);
            }
        }else {
            if (this.memberMessageList.size() >0){
                ll_no_member.setVisibility(View.GONE);
            }else{
                ll_no_member.setVisibility(View.VISIBLE);
            }
        }
        //判断加载更多是否显示
        if (memberMessageList.size() <15){
            // The parameter shadows the field on the line above, so the latest page alone decides:
            // under 15 members shows the end-of-list text and hides the load-more footer, e.g. a
            // final page of 14 hides the footer even after earlier pages of 15.
            tv_show_total_member_message.setVisibility(View.VISIBLE);
            visibility_pull_load.setVisibility(View.GONE);
        }else {
            tv_show_total_member_message.setVisibility(View.GONE);
            visibility_pull_load.setVisibility(View.VISIBLE);
        }

        // A search whose results hold exactly one member opens that member's details directly.
        if (this.memberMessageList.size() ==1 && hasSearchMember ){
            // The check uses the accumulated list, so a refresh in search mode that returns one
            // member also opens its details.
            Bundle bundle = new Bundle();
            bundle.putString("memberNo",this.memberMessageList.get(0).no);
            bundle.putInt("store_id", storeId);
            bundle.putString("store_name", storeName);
            Intent intent = new Intent(this,MemberDetailsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent, bundle);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    public void onClickListener(LinearLayout noWifiContent) {
        // Only once a connection is back are the no-member container's children removed and the
        // no-network view hidden.
        if(NetworkUtils.isConnectInternet(this)||NetworkUtils.isConnectWifi(this)){
            ll_no_member.removeAllViews();
            noWifiContent.setVisibility(View.GONE);

        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The refresh work runs 500 ms later on a Handler created on the main thread; it ends the
        // refresh animation at once, without waiting for the response.
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                isLoading=false;
                if (memberMessageList.size() > 0) {
                    memberMessageList.clear();
                    messageAdapter.notifyDataSetChanged();
                }
                if (null != mEtQuery) {
                    //开启网络请求，查询信息
                    getMemberListManagerMessage(mEtQuery,beginId);
                } else {
                    getMemberListManagerMessage(currentInput,beginId);
                }
                // The footer is shown for now; newAddLists sets it again from the size of the page
                // once data arrives.
                visibility_pull_load.setVisibility(View.VISIBLE);
                tv_show_total_member_message.setVisibility(View.GONE);

                ptr_refresh_layout.refreshFinish(0);
            }
        }.sendEmptyMessageDelayed(0,500);

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        //加载更多
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Load-more continues from currentId with the active query; isLoading is set
                // before the response can be delivered on the main thread, so newAddLists still
                // sees it as true.
                if (null != mEtQuery) {
                    //开启网络请求，查询信息
                    getMemberListManagerMessage(mEtQuery,currentId);
                } else {
                    getMemberListManagerMessage(currentInput,currentId);
                }
                isLoading = true;
            }
        }.sendEmptyMessageDelayed(0, 500);
    }
    /**
     * The resultCode that onActivityResult treats as a scan result carrying member info.
     */
    private static final  int SCANNING_CODE = 0x01;

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scroll of the outer view hides the soft keyboard.
        SoftKeyboradUtil.closeSoftKeyboard(this);
    }
}
