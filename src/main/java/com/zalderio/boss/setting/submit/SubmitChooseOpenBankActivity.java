/*
 * Lets the user pick a bank and a province/city/district area, then loads and lists the branch
 * banks for that pair, with a local name filter; tapping a branch posts a ChooseOpenBankEvent on
 * EventBus and finishes the screen. On start, initView fetches provinces and, while init is true,
 * chains to the first province's cities and that city's districts to fill the area popup.
 * Confirming a bank (onSureClick) or an area (SureArea) calls HideShowRLBranchInfo, which fetches
 * branches once both are chosen. BranchBankContrastList keeps the full fetched result,
 * BranchBankList is what the adapter shows, and search fills BranchBankSearchList from the former
 * before the handler pushes it into the latter.
 */
package com.zalderio.boss.setting.submit;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.BranchBankAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.ChooseOpenBankEvent;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AreaEntity;
import com.zalderio.boss.network.api.entity.BankEntity;
import com.zalderio.boss.network.api.entity.BranchBank;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.OpenBankPopWindow;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.popup.ThirdAreaBankPopWindow;
import com.zalderio.boss.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitChooseOpenBankActivity extends CustomBaseActivity implements OpenBankPopWindow.CancelListener,
        OpenBankPopWindow.SureListener, TextWatcher, TextView.OnEditorActionListener {
    private RequestApi requestApi;
    /**
     * Stays empty until onSureClick sets it; HideShowRLBranchInfo keeps the branch section hidden
     * while it is empty.
     */
    public String BankName = "";//银行名称
    /**
     * Set in SureArea to the selected names joined by "-", e.g. "A-B-C".
     */
    public String AreaName = "";//开户地区
    public String branch_bank_Code;//支行编码
    /**
     * True only during the startup chain of area requests; cleared after the district response or
     * on any area request error. While true, province and city responses fetch the next level from
     * the first entry instead of restoring the saved selection.
     */
    private boolean init = true;


    /**
     * Positions of the saved selection inside ProvinceList, CityList and DistrictList, passed to
     * showHistory; -1 means that level has no restored position.
     */
    public int province = -1;
    public int city = -1;
    public int district = -1;
    

    @BindView(R.id.tv_ChooseOpenBankName)
    TextView tvChooseOpenBankName;
    @BindView(R.id.tv_ChooseOpenArea)
    TextView tvChooseOpenArea;
    @BindView(R.id.rl_ChooseOpenBank1)
    RelativeLayout rlChooseOpenBank1;
    @BindView(R.id.rl_ChooseOpenBank2)
    RelativeLayout rlChooseOpenBank2;
    @BindView(R.id.rc_BranchBankList)
    RecyclerView rcBranchBankList;
    @BindView(R.id.rl_CotrollerBranchInfo)
    RelativeLayout rlCotrollerBranchInfo;
    @BindView(R.id.rl_OpenBankParentView)
    LinearLayout rlOpenBankParentView;
    //搜索
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBarView;
    @BindView(R.id.tv_no_search)
    TextView mLlNoSearchResult;
    @BindView(R.id.et_search_member)
    EditText mEtnQuery;
    @BindView(R.id.button_close)
    ImageButton mButtonClose;
    @BindView(R.id.button_scan)
    ImageButton mButtonScan;

    private OpenBankPopWindow openBankPopWindow;
    private ErrorRemindDialog mRemindDialog;// Toast提示框
    private ThirdAreaBankPopWindow mThirdAreaPopWindow;
    public PopupPix mPopupPix;

    public BankEntity mBankEntity;

    /**
     * Last confirmed area path, province first; its size decides both how deep OpenArea restores
     * and whether the popup opens with history.
     */
    public ArrayList<AreaEntity> mAreaEntity=new ArrayList<>();
    // Adapter
    private BranchBankAdapter branchBankAdapter;

    /**
     * The list bound to the adapter; item clicks index into it, so it must mirror what is on
     * screen.
     */
    private List<BranchBank> BranchBankList = new ArrayList<>();
    /**
     * Matches from the most recent search, appended to BranchBankList by handler message 2.
     */
    private List<BranchBank> BranchBankSearchList = new ArrayList<>();
    /**
     * Full branch list from the last fetch, used as the search source and to restore the list
     * after the query is cleared.
     */
    private List<BranchBank> BranchBankContrastList = new ArrayList<>();
    /**
     * Typed as Object so it can be handed straight to the bank popup.
     */
    private List<Object> BankList = new ArrayList<>();
    /**
     * Area levels filled by getProvinceList according to its type argument and handed to the area
     * popup.
     */
    private List<Object> ProvinceList = new ArrayList<>();
    private List<Object> CityList = new ArrayList<>();
    private List<Object> DistrictList = new ArrayList<>();
    // 搜索相关
    private boolean isSearch=false;//是否在搜索
    /**
     * 处理得到的数据
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 rebinds the list after a fetch; message 2 appends search matches to
            // BranchBankList, which search empties first, so only matches show.
            switch (msg.what) {
                case 1:
                    branchBankAdapter.setNewData(BranchBankList);
                    break;
                case 2:
                    BranchBankList.addAll(BranchBankSearchList);
                    branchBankAdapter.setNewData(BranchBankList);
                    break;
            }
        }
    };
    /**
     * of_bank_code of the deepest selected area level, sent as the city code in the branch
     * request.
     */
    public String bank_of_code;
    /**
     * Code of the chosen bank, sent with the branch request and in the ChooseOpenBankEvent.
     */
    public String bankCode;
    private String superCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_chooseopenbank;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initView() {
        mButtonScan.setVisibility(View.GONE);
        // The service must exist before getProvinceList below uses it.
        requestApi = ApiService.createService(RequestApi.class);
        this.mPopupPix = new PopupPix(this);
        branchBankAdapter = new BranchBankAdapter(SubmitChooseOpenBankActivity.this);
        this.mRemindDialog = new ErrorRemindDialog(SubmitChooseOpenBankActivity.this);
        // The adapter receives the BranchBankList reference, so later changes to that list show
        // after notifyDataSetChanged or setNewData.
        branchBankAdapter.setNewData(BranchBankList);
        rcBranchBankList.setLayoutManager(new LinearLayoutManager(SubmitChooseOpenBankActivity.this));
        rcBranchBankList.setAdapter(branchBankAdapter);
        // The area popup is created before the first area request because the response path may
        // call showThirdAreaPopWindow.
        initThirdAreaPopWindow();
        // Type 0 with an empty code requests provinces and starts the startup chain.
        getProvinceList(0, "");
        mActionBarView.initActionBar(true, "选择开户行", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        setListener();
        initSearchView();
    }

    private void setListener() {

        branchBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click position past the end of the list, e.g. while a search
                // has just emptied it.
                if (BranchBankList.size() > position) {
                    BranchBank branchBank = BranchBankList.get(position);
                    branch_bank_Code = branchBank.getCode();
                    // The event carries the bank code, branch code, branch name and super code.
                    EventBus.getDefault().post(new ChooseOpenBankEvent(bankCode,branch_bank_Code,branchBank.getName(),superCode));
                    /**
                     * 返回上个页面
                     * */
                    finish();
                }
            }
        });


    }

    private void initSearchView() {
        mEtnQuery.setHint("搜索支行名称");
        mEtnQuery.addTextChangedListener(this);
        mEtnQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtnQuery.setInputType(InputType.TYPE_CLASS_TEXT); // 设置输入类型
        mEtnQuery.setOnEditorActionListener(this);
    }

    @OnClick({2131297523, 2131297953, 2131297954})
    public void OpenBank() {
        openBankPopWindow = new OpenBankPopWindow(SubmitChooseOpenBankActivity.this, this);
        openBankPopWindow.setCancelListener(this);
        openBankPopWindow.setSureListener(this);
        getBankList();
    }

    @OnClick({2131297524, 2131297951, 2131297952})
    public void OpenArea() {
        // With a saved path, recompute the province position and re-request its cities; the type 1
        // response then restores city and district and opens the popup.
        if (mAreaEntity.size()>0){
            province= AppUtils.indexOF(ProvinceList,mAreaEntity.get(0));
            getProvinceList(1,mAreaEntity.get(0).getCode());
        }else{
            // No saved path: open the popup with whatever levels are already loaded.
            showThirdAreaPopWindow();
        }

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSureClick(BankEntity bankEntity) {
        mBankEntity=bankEntity;
        BankName = mBankEntity.getName();
        bankCode = mBankEntity.getCode();
        superCode = mBankEntity.getSuper_code();
        tvChooseOpenBankName.setText(BankName);
        tvChooseOpenBankName.setTextColor(getResources().getColor(R.color.black));
        HideShowRLBranchInfo();

    }
    public void getBankList() {
        mRemindDialog.NotNetWorkRemind();
        /*网络请求*/
        requestApi.getBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BankEntity>>() {
                    @Override
                    public void accept(List<BankEntity> bankEntity) throws Exception {
                        BankList.clear();
                        BankList.addAll(bankEntity);
                        // The popup is shown only from the success callback, after BankList holds
                        // the fresh result.
                        openBankPopWindow.show(rlOpenBankParentView, BankList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * Appends each name followed by "-", so names "A" and "B" give "A-B-"; the caller strips the
     * trailing dash. An empty list gives an empty buffer.
     */
    public StringBuffer getAreaStringBuffer(ArrayList<AreaEntity> Entity){
        StringBuffer stringBuffer=new StringBuffer();
        for (AreaEntity entity:Entity) {
            stringBuffer.append(entity.getName()+"-");
        }
        return stringBuffer;
    }
    //初始化三级地址选择框
    private void initThirdAreaPopWindow() {
        mThirdAreaPopWindow = new ThirdAreaBankPopWindow(SubmitChooseOpenBankActivity.this, this);
    }

    /**
     * Type selects the level (0 province, 1 city, 2 district) and code is the parent's code, empty
     * for provinces.
     */
    public void getProvinceList(final int type, String code) {
        mRemindDialog.NotNetWorkRemind();
        /*网络请求*/
        requestApi.getOpenArea(type,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AreaEntity>>() {
                    @Override
                    public void accept(List<AreaEntity> areaEntity) throws Exception {
                        if (type==0){
                            ProvinceList.clear();
                            ProvinceList.addAll(areaEntity);
                            // Startup only: load cities of the first province so the popup has all
                            // three levels ready.
                            if (init){
                                if (ProvinceList.size()>0){
                                    getProvinceList(1,((AreaEntity)ProvinceList.get(0)).getCode());
                                }
                            }

                        }else if (type==1){
                            CityList.clear();
                            CityList.addAll(areaEntity);
                            // During startup, continue to the first city's districts; otherwise
                            // this response belongs to OpenArea restoring a saved path.
                            if (init && CityList.size() > 0){
                                getProvinceList(2,((AreaEntity)CityList.get(0)).getCode());
                            }else{
                                // A saved city exists, e.g. path [P, C, D] has size 3, so C's
                                // position is found and its districts requested.
                                if(mAreaEntity.size()>1) {
                                    city = AppUtils.indexOF(CityList, mAreaEntity.get(1));
                                    getProvinceList(2,mAreaEntity.get(1).getCode());
                                }else{
                                    // Only a province was saved: clear the lower positions and
                                    // show the popup with the province's fresh cities.
                                    city = -1;
                                    district = -1;
                                    showThirdAreaPopWindow();
                                }
                            }
                        }else if (type==2){
                            DistrictList.clear();
                            DistrictList.addAll(areaEntity);
                            // For a path of size 3 the saved district's position is looked up; for
                            // size 2 no district is restored.
                            if (mAreaEntity.size()>2){
                                district= AppUtils.indexOF(DistrictList,mAreaEntity.get(2));
                            }else if (mAreaEntity.size()==2){
                                district=-1;
                            }
                            // The popup opens only outside startup; clearing init afterwards sends
                            // later city responses down the restore path.
                            if (!init){
                                showThirdAreaPopWindow();
                            }
                            init=false;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clearing init here keeps a failed startup request from leaving later
                        // responses in startup mode.
                        init=false;
                        throwable.printStackTrace();
                    }
                });


    }

    /*初始化开通地区三级地址信息*/
    public void showThirdAreaPopWindow() {
        // Dims the screen behind the popup to 60 percent opacity.
        mPopupPix.backgroundAlpha(0.6f);
        mThirdAreaPopWindow.setCancelAreaListener(new ThirdAreaBankPopWindow.CancelAreaListener() {
            @Override
            public void CancelArea() {
            }
        });
        mThirdAreaPopWindow.setSureAreaListener(new ThirdAreaBankPopWindow.SureAreaListener() {
            @Override
            public void SureArea(ArrayList<AreaEntity> areaEntity) {
                // Replaces the saved path with the new selection; the deepest level supplies
                // bank_of_code.
                mAreaEntity.clear();
                mAreaEntity.addAll(areaEntity);
                if (areaEntity.size()>0) {
                    bank_of_code = areaEntity.get(areaEntity.size() - 1).getOf_bank_code();
                }
                StringBuffer  sbuffer=getAreaStringBuffer(mAreaEntity);
                // Drops the trailing dash, e.g. "A-B-C-" becomes "A-B-C"; an empty selection
                // leaves the label and AreaName unchanged.
                if(sbuffer.length() > 0){
                    sbuffer.delete(sbuffer.length() - 1, sbuffer.length());
                    AreaName=sbuffer.toString();
                    tvChooseOpenArea.setText(sbuffer.toString());
                    tvChooseOpenArea.setTextColor(getResources().getColor(R.color.black));
                    HideShowRLBranchInfo();
                }
            }
        });
        // A saved path opens the popup at the saved positions; otherwise it opens fresh.
        if (mAreaEntity.size()>0){
            mThirdAreaPopWindow.showHistory(rlOpenBankParentView, ProvinceList, CityList, DistrictList, province, city, district);
        }else{
            mThirdAreaPopWindow.show(rlOpenBankParentView, ProvinceList, CityList, DistrictList);
        }


    }

    /**
     * Both the displayed list and the full copy are replaced together so search and clear work
     * from the same data.
     */
    private void getBranchBankList(String bank_code, String city_code, String super_code) {
        mRemindDialog.NotNetWorkRemind();
        /*网络请求*/
        requestApi.getBranchBank(bank_code,city_code,super_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BranchBank>>() {
                    @Override
                    public void accept(List<BranchBank> branchbankEntity) throws Exception {
                        BranchBankList.clear();
                        BranchBankContrastList.clear();
                        BranchBankContrastList.addAll(branchbankEntity);
                        BranchBankList.addAll(branchbankEntity);
                        handler.sendEmptyMessage(1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure both lists are emptied and rebound, so branches from an
                        // earlier bank or area are not left on screen.
                        BranchBankList.clear();
                        BranchBankContrastList.clear();
                        handler.sendEmptyMessage(1);
                        throwable.printStackTrace();
                    }
                });
    }

    public void HideShowRLBranchInfo() {
        // Both a bank and an area must be chosen; each later confirmation of either one refetches
        // the branches.
        if (BankName.equals("")||AreaName.equals("")){
            rlCotrollerBranchInfo.setVisibility(View.GONE);
        }else{
            rlCotrollerBranchInfo.setVisibility(View.VISIBLE);
            getBranchBankList(bankCode, bank_of_code, superCode);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is visible only while the query has text.
        String query = mEtnQuery.getText().toString();
        if (TextUtils.isEmpty(query)) {
            mButtonClose.setVisibility(View.GONE);
        } else {
            mButtonClose.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_close)
    public void onClick() {
        mEtnQuery.setText("");
        // Only needed after a search has run; before that the list already holds the full result.
        if (isSearch){
            // restore the full list instead of appending to the search results
            BranchBankList.clear();
            BranchBankList.addAll(BranchBankContrastList);
            branchBankAdapter.notifyDataSetChanged();
        }
        mLlNoSearchResult.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning true consumes it so the default
        // action does not run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            isSearch = true;
            search();
            closeSoftKeyboard();//关闭软键盘
            return true;
        }
        return false;
    }
    /**
     * Filters the full list by case-sensitive substring of the branch name; an empty query matches
     * every branch. For example, query "East" over names "East Road" and "West Road" keeps only
     * "East Road".
     */
    private void search() {
        String query = mEtnQuery.getText().toString();
        // The displayed list is emptied first so handler message 2, which appends, leaves only the
        // matches.
        if (BranchBankList.size() > 0) {
            BranchBankList.clear();
            branchBankAdapter.notifyDataSetChanged();
        }
        if (BranchBankSearchList.size() > 0) {
            BranchBankSearchList.clear();
        }
        for (int i = 0; i < BranchBankContrastList.size(); i++) {
            if (BranchBankContrastList.get(i).getName().contains(query)) {
                BranchBankSearchList.add(BranchBankContrastList.get(i));
            }
        }
        if (BranchBankSearchList.size() > 0) {
            mLlNoSearchResult.setVisibility(View.GONE);
            handler.sendEmptyMessage(2);

        } else {
            // With no match the list stays empty and the no-result text is shown.
            mLlNoSearchResult.setVisibility(View.VISIBLE);
        }

    }



}
