/*
 * Lets the user enter a store name, branch name, region and detailed address, then creates a new
 * store (page 1) or updates an existing one (page 2). On submit, the region text and detailed
 * address are first sent to a geocoding service. Only when it succeeds does the add or edit
 * request go out, carrying the returned coordinates. The latitude, longitude and area fields are
 * shared: loaded details, the region popup, the map screen result and geocoding all write them,
 * and the requests read them. Text watchers re-run setButtonClickable on every change. The confirm
 * button becomes clickable only once the required fields are filled, and the branch name is
 * required only when WholeSituation.mBaseStoreListInfoList is non-empty.
 */
package com.zalderio.boss.setting.storemanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.activity.User.LoginActivity;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.BossApplication;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.MapGeoCoderInfo;
import com.zalderio.boss.network.api.entity.StoreDetailsInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.popup.ThirdAreaPopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Implements the click, touch and store-list callbacks itself, so initView can register this one
 * instance on the views and on StoreListData.
 */
public class AddStoreActivity extends CustomBaseActivity implements View.OnClickListener,
        StoreListData.OnBaseStoreListListener, View.OnTouchListener {

    //门店名称
    @BindView(R.id.etn_manage_store_name)
    EditText mEtnManageStoreName;
    //分店名称
    @BindView(R.id.etn_manage_subbranch_store_name)
    EditText mEtnManageSubbranchStoreName;
    //省
    @BindView(R.id.tv_input_province)
    TextView mTvInputProvince;
    //地图模式
    @BindView(R.id.ib_map)
    ImageButton mIbMap;
    //详细地址
    @BindView(R.id.etn_details_address)
    EditText mEtnDetailsAddress;
    //确定按钮
    @BindView(R.id.btn_add_store_sure)
    Button mBtnAddStoreSure;
    //actionBar
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBarView;
    //根布局
    @BindView(R.id.activity_add_store)
    RelativeLayout mAddStore;
    //分割线
    @BindView(R.id.view_devider_one)
    View viewDeviderOne;
    //分店名称
    @BindView(R.id.ll_breach_store_name)
    LinearLayout mLlBreachStoreName;

    //三级区域选择
    private ThirdAreaPopWindow mThirdAreaPopWindow;
    //requestCode
    private static final int REQUEST_CODE = 1;
    /**
     * Created at field initialisation on the UI thread; after a successful add or edit it runs the
     * navigation 1000 ms after the success toast.
     */
    private Handler mHandler = new Handler();
    //城市 地区
    private String area;
    //门店id
    private int id;
    //进入添加门店1.或者编辑门店2.
    private int page;
    //错误提示Dialog
    private ErrorRemindDialog mRemindDialog;
    //添加成功
    private SettingSucceedDialog mSettingDialog;
    /**
     * Dims the window to alpha 0.6 while the area popup is open; every popup exit path restores it
     * to 1.
     */
    private PopupPix mPopupPix;
    //经度和纬度
    private double longitude;
    /**
     * Whichever source ran last holds the coordinates: loaded details, the map screen result, or
     * geocoding. Submit always geocodes before sending, so the values sent are the geocoded ones.
     */
    private double latitude;
    //popupAnim
    private ChrLoadingDialog mPopupAnim;
    //生成接口请求方法
    private RequestApi requestApi;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_store;
    }

    /**
     * Calls setButtonClickable before any text is set, so the button starts grey and unclickable.
     * The intent must carry extras with "id" and "PAGE": getExtras() is dereferenced directly, and
     * a missing int reads as 0.
     */
    @Override
    protected void initView() {
        //设置确定按钮的样式
        setButtonClickable();
        //错误提示Dialog
        mRemindDialog = new ErrorRemindDialog(this);
        //添加成功提示
        mSettingDialog = new SettingSucceedDialog(this);
        //加载动画
        mPopupAnim = new ChrLoadingDialog(this);
        //register
        StoreListData.getGetInstance(this).setOnBaseStoreListListener(this);
        //生成接口请求方法
        requestApi = ApiService.createService(RequestApi.class);
        //初始化Bundle对象
        Bundle bundle = getIntent().getExtras();
        //门店id
        id = bundle.getInt("id");
        //进入添加门店1.或者编辑门店2.
        page = bundle.getInt("PAGE");
        // Any page other than 1 or 2 leaves the action bar uninitialised and makes the confirm
        // button do nothing.
        switch (page) {
            case 1:
                mActionBarView.initActionBar(true, "添加门店", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back action depends on the shared WholeSituation.Type: 1 runs
                        // setTransitionAnimation(false), 2 returns to LoginActivity, and any other
                        // value does nothing.
                        if (WholeSituation.Type == 1) {
                            setTransitionAnimation(false);
                        } else if (WholeSituation.Type == 2) {
                            startActivityBack(AddStoreActivity.this, LoginActivity.class);
                        }
                    }
                });
                break;
            case 2:
                mActionBarView.initActionBar(true, "编辑门店", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTransitionAnimation(false);
                    }
                });
                // Only editing loads the existing store; the request is asynchronous, so the
                // fields fill in later and the watchers re-check the button then.
                detailStore(id);
                break;
            default:
                break;
        }
        // When the shared store list is empty, the branch row is hidden and the branch name is
        // filled with "总店", which is then sent as branchName. This setText runs before the
        // watchers are attached, so it does not trigger a re-check.
        if (WholeSituation.mBaseStoreListInfoList.size() == 0) {
            //gone分割线和分店名称框
            viewDeviderOne.setVisibility(View.GONE);
            mLlBreachStoreName.setVisibility(View.GONE);
            mEtnManageSubbranchStoreName.setText("总店");
        } else {
            viewDeviderOne.setVisibility(View.VISIBLE);
            mLlBreachStoreName.setVisibility(View.VISIBLE);
        }
        mTvInputProvince.setOnClickListener(this);
        mIbMap.setOnClickListener(this);
        //设置监听
        mAddStore.setOnTouchListener(this);
        //设置确定按钮点击事件
        mBtnAddStoreSure.setOnClickListener(this);
        mPopupPix = new PopupPix(this);
        //三级区域
        initThirdAreaPopWindow(R.layout.layout_third_area_pop);
        // Attached after all initial text is set. From here on, every change re-runs
        // setButtonClickable, including programmatic ones from detailStore, the area popup and
        // onActivityResult.
        mEtnManageStoreName.addTextChangedListener(textWatcher);
        mEtnManageSubbranchStoreName.addTextChangedListener(textWatcher);
        mTvInputProvince.addTextChangedListener(textWatcher);
        mEtnDetailsAddress.addTextChangedListener(textWatcher);
    }

    //确定按钮监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setButtonClickable();
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择地址
            case R.id.tv_input_province:
                //收起键盘
                closeSoftKeyboard();
                // The keyboard is closed first, so it does not cover the popup.
                showThirdAreaPopWindow();
                break;
            //地图模式
            case R.id.ib_map:
                Bundle bundle = new Bundle();
                // The current page goes to the map screen, which returns it under "page" together
                // with the chosen location (see onActivityResult).
                bundle.putInt("page", page);
                Intent intent = new Intent(this, MapLocationActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            //添加门店(OR编辑门店)
            case R.id.btn_add_store_sure:
                // Moves focus to the root layout, so no EditText keeps focus while the request
                // runs.
                setCursorVisible();
                mPopupAnim.show();
                // Blocks repeated submits. Every failure path in the geocode, add and edit
                // callbacks makes the button clickable again; success does not, because the
                // activity finishes.
                mBtnAddStoreSure.setClickable(false);
                switch (page) {
                    case 1:
                        //添加门店
                        addStore();
                        break;
                    case 2:
                        //编辑门店
                        editStore(id);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    //州府和区域三级联动
    private void initThirdAreaPopWindow(int resId) {
        mThirdAreaPopWindow = new ThirdAreaPopWindow(this, resId);
    }

    //显示三级联动区域pop
    public void showThirdAreaPopWindow() {
        mPopupPix.backgroundAlpha(0.6f);
        // Writes the chosen display string to both the text view and area, so the request sends
        // the same string the user sees.
        mThirdAreaPopWindow.setOnSureAreaStringAndIdListener(new ThirdAreaPopWindow.OnSureAreaStringAndIdListener() {
            @Override
            public void onSureAreaStringAndIdListener(String dateString, String dateIdString) {
                mTvInputProvince.setText(dateString);
                area = dateString;
                mThirdAreaPopWindow.dismiss();
                mPopupPix.backgroundAlpha(1f);
            }
        });
        mThirdAreaPopWindow.setCancelListener(new ThirdAreaPopWindow.CancelListener() {
            @Override
            public void onCancelClick() {
                mThirdAreaPopWindow.dismiss();
                mPopupPix.backgroundAlpha(1f);
            }
        });
        // The popup is anchored to the region text view.
        mThirdAreaPopWindow.show(mTvInputProvince);
    }

    //添加门店
    public void addStore() {
        //请求网络
        mRemindDialog.NotNetWorkRemind();
        // Reads all three fields. The geocode query is the region text directly followed by the
        // detailed address with no separator, e.g. "A-B-C" + "5 Road" gives "A-B-C5 Road". Type 0
        // tells GeoCoderAddressData to call addStoreInterRequest.
        String businessName = mEtnManageStoreName.getText().toString().intern();
        String branchName = mEtnManageSubbranchStoreName.getText().toString().intern();
        String address = mEtnDetailsAddress.getText().toString().intern();
        GeoCoderAddressData(mTvInputProvince.getText().toString().intern() +
                mEtnDetailsAddress.getText().toString().intern(), businessName, branchName, address, 0);
    }

    //添加门店接口请求
    public void addStoreInterRequest(String businessName, String branchName, String address) {
        // Sends area from the field, not from the text view, plus the coordinates that geocoding
        // has just stored.
        requestApi.addStore(businessName, branchName, area, address, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        // An error_code of 0 means success; any other code shows error_msg and
                        // makes the button clickable again.
                        if (addWallentTemplateInfo.error_code == 0) {
                            // Passes 0 to the shared StoreListData instance before navigating
                            // away.
                            StoreListData.getGetInstance(AddStoreActivity.this).
                                    setBaseStoreListData(0);
                            mSettingDialog.Toast("添加成功");
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After the 1000 ms delay, Type 1 opens StoreManagerActivity
                                    // and Type 2 opens MainActivity with the account's roles array
                                    // as extras. The activity finishes in every case, including
                                    // any other Type.
                                    if (WholeSituation.Type == 1) {
                                        startActivity(AddStoreActivity.this, StoreManagerActivity.class);

                                    } else if (WholeSituation.Type == 2) {
                                        Bundle boundle = new Bundle();
                                        boundle.putStringArray("roles", WholeSituation.mAccountPermission.data.roles);
                                        Intent intent = new Intent(AddStoreActivity.this, MainActivity.class);
                                        intent.putExtras(boundle);
                                        startActivity(intent, boundle);
                                    }
                                    finish();
                                }
                            }, 1000);
                        } else {
                            mRemindDialog.Toast(addWallentTemplateInfo.error_msg);
                            mBtnAddStoreSure.setClickable(true);
                        }
                        // The loading dialog, shown since the click in onClick, is dismissed on
                        // both the success and error-code paths.
                        mPopupAnim.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure only makes the button clickable again and hides
                        // loading; unlike the geocode failure, no message is shown.
                        throwable.printStackTrace();
                        mBtnAddStoreSure.setClickable(true);
                        mPopupAnim.dismiss();
                    }
                });
    }


    //编辑门店,进入填充门店数据
    public void detailStore(int id) {
        //请求网络
        mRemindDialog.NotNetWorkRemind();
        // Fills every form field from the stored record. The dialog dismissed here was never shown
        // on this path, since only the confirm click shows it.
        requestApi.detailStore(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StoreDetailsInfo>() {
                    @Override
                    public void accept(StoreDetailsInfo storeDetailsInfo) throws Exception {
                        //错误码为0请求成功
                        if (storeDetailsInfo.error_code == 0) {
                            mEtnManageStoreName.setText(storeDetailsInfo.data.business_name);
                            mEtnManageSubbranchStoreName.setText(storeDetailsInfo.data.branch_name);
                            // area_cn must hold at least three entries, which are joined with "-",
                            // e.g. {"A","B","C"} gives "A-B-C". The same string is stored in area
                            // so an unchanged region is sent back as it was.
                            mTvInputProvince.setText(storeDetailsInfo.data.area_cn[0] +
                                    "-" + storeDetailsInfo.data.area_cn[1] + "-" + storeDetailsInfo.data.area_cn[2]);
                            mEtnDetailsAddress.setText(storeDetailsInfo.data.address);
                            // These loaded coordinates are replaced by geocoding when the user
                            // submits.
                            longitude = storeDetailsInfo.data.longitude;
                            latitude = storeDetailsInfo.data.latitude;
                            area = storeDetailsInfo.data.area_cn[0] +
                                    "-" + storeDetailsInfo.data.area_cn[1] + "-" + storeDetailsInfo.data.area_cn[2];
                        } else {
                            mRemindDialog.Toast(storeDetailsInfo.error_msg);
                        }
                        mPopupAnim.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        //错误提示信息
                        mRemindDialog.Toast(throwable.getMessage());
                        mPopupAnim.dismiss();
                    }
                });
    }

    //编辑门店
    public void editStore(int id) {
        // Same as addStore, but type 1 routes the geocode result to editStoreInterRequest.
        String businessName = mEtnManageStoreName.getText().toString().intern();
        String branchName = mEtnManageSubbranchStoreName.getText().toString().intern();
        String address = mEtnDetailsAddress.getText().toString().intern();
        GeoCoderAddressData(mTvInputProvince.getText().toString().intern() +
                mEtnDetailsAddress.getText().toString().intern(), businessName, branchName, address, 1);
    }

    //编辑门店请求
    public void editStoreInterRequest(String businessName, String branchName, String address) {
        mRemindDialog.NotNetWorkRemind();
        // Uses the id field set in initView, not the parameter of editStore.
        requestApi.editStore(id, businessName, branchName, area, address, longitude, latitude)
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
                                    // Editing always returns to StoreManagerActivity after 1000
                                    // ms, whatever WholeSituation.Type is.
                                    startActivity(AddStoreActivity.this, StoreManagerActivity.class);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            mRemindDialog.Toast(addWallentTemplateInfo.error_msg);
                            mBtnAddStoreSure.setClickable(true);
                        }
                        mPopupAnim.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mBtnAddStoreSure.setClickable(true);
                        mPopupAnim.dismiss();
                    }
                });
    }

    //调用接口将地址解析为经纬度
    public void GeoCoderAddressData(String address, final String businessName, final String branchName, final String addr, final int type) {
        //请求网络
        mRemindDialog.NotNetWorkRemind();
        // The geocoder is on the map web service, with its own host and key (settings).
        RequestApi requestApi = ApiService.createTencent(RequestApi.class);
        // A separate service instance, local to this call, which shadows the requestApi field.
        requestApi.detailsAddress(address, BossApplication.tcKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapGeoCoderInfo>() {
                    @Override
                    public void accept(MapGeoCoderInfo mapGeoCoderInfo) throws Exception {
                        // Status 0 means success. The coordinates are written to the fields before
                        // dispatching, because both request methods read them from there. Type 0
                        // means add and any other value means edit.
                        if (mapGeoCoderInfo.status == 0) {
                            latitude = mapGeoCoderInfo.result.location.lat;
                            longitude = mapGeoCoderInfo.result.location.lng;
                            // On success the loading dialog stays up; the add or edit callback
                            // dismisses it.
                            if (type == 0) {
                                addStoreInterRequest(businessName, branchName, addr);
                            } else {
                                editStoreInterRequest(businessName, branchName, addr);
                            }
                        } else {
                            // Failure ends the submit here: the message is shown, the button is
                            // clickable again and loading is hidden.
                            mRemindDialog.Toast(mapGeoCoderInfo.message);
                            mBtnAddStoreSure.setClickable(true);
                            mPopupAnim.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mBtnAddStoreSure.setClickable(true);
                        mPopupAnim.dismiss();
                        mRemindDialog.Toast(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 接收地图模式返回的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the map screen is applied; any other result leaves every field
        // unchanged. When it matches, data must carry extras.
        if (requestCode == REQUEST_CODE && resultCode == 2) {
            Bundle bundle = data.getExtras();
            latitude = bundle.getDouble("lat");
            longitude = bundle.getDouble("lng");
            // page is replaced with the value the map screen returns, the one passed to it in
            // onClick.
            page = bundle.getInt("page");
            String addressTitle = bundle.getString("addressTitle");
            String address = bundle.getString("address");
            area = bundle.getString("proviceAndCity");
            // Builds text like "5 Road(Park)". Both setText calls trigger the watchers, so the
            // button state is re-checked.
            mEtnDetailsAddress.setText(address + "(" + addressTitle + ")");
            mTvInputProvince.setText(area);
        }
    }

    /**
     * 按下手机按键的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For Type 2, the back key returns to LoginActivity and the event is consumed; otherwise
        // default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (WholeSituation.Type == 2) {
                startActivityBack(this,LoginActivity.class);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 下级门店列表数据
     *
     * @param baseStoreListInfoList
     */
    @Override
    public void onBaseStoreListListener(List<BaseStoreListInfo> baseStoreListInfoList) {
        // Replaces the shared list that initView and setButtonClickable read. The branch row
        // visibility is not recomputed here.
        WholeSituation.mBaseStoreListInfoList = baseStoreListInfoList;
    }

    //获得焦点,重新设置下EdiText的焦点
    public void setCursorVisible() {
        // The root must be focusable in touch mode for requestFocus to take focus away from an
        // EditText.
        mAddStore.setFocusable(true);
        mAddStore.setFocusableInTouchMode(true);
        mAddStore.requestFocus();
    }

    //设置确定按钮的样式
    public void setButtonClickable() {
        // Store name, region and detailed address must all be non-empty. The branch name is also
        // required only if the shared list has entries, e.g. with 2 stores and an empty branch
        // name the button stays grey and unclickable.
        if (TextUtils.isEmpty(mEtnManageStoreName.getText().toString().intern())
                || TextUtils.isEmpty(mTvInputProvince.getText().toString().intern())
                || TextUtils.isEmpty(mEtnDetailsAddress.getText().toString().intern())) {
            mBtnAddStoreSure.setBackgroundResource(R.drawable.bg_gray_button);
            mBtnAddStoreSure.setClickable(false);
        } else {
            if (WholeSituation.mBaseStoreListInfoList.size() > 0) {
                if (TextUtils.isEmpty(mEtnManageSubbranchStoreName.getText().toString().intern())) {
                    mBtnAddStoreSure.setBackgroundResource(R.drawable.bg_gray_button);
                    mBtnAddStoreSure.setClickable(false);
                } else {
                    mBtnAddStoreSure.setBackgroundResource(R.drawable.bg_button);
                    mBtnAddStoreSure.setClickable(true);
                }
            } else {
                mBtnAddStoreSure.setBackgroundResource(R.drawable.bg_button);
                mBtnAddStoreSure.setClickable(true);
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //获得焦点
        setCursorVisible();
        closeSoftKeyboard();
        // Returns false, so the touch is not consumed and normal handling continues.
        return false;
    }
}
