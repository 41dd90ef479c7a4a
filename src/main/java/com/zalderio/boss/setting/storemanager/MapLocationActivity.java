/*
 * Lets the user pick a store location on a Tencent map and returns it to the calling screen. Each
 * time the camera stops, the map center is reverse-geocoded into a paged list of nearby places,
 * and the first place becomes the selection. Keyword search queries places in the current city,
 * and results flow back through a handler into a second paged list. Tapping a search result moves
 * the camera, which refreshes the nearby list. Tapping a nearby place sets the selection directly
 * and suppresses that refresh. The confirm button returns the chosen coordinates, address, title
 * and region as result data.
 */
package com.zalderio.boss.setting.storemanager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.LocationPoiAdapter;
import com.zalderio.boss.adapter.PoiLocationAdapter;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.MapSearchView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.BossApplication;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.TencentGeoAddressInfo;
import com.zalderio.boss.network.api.entity.TencentSearchInfo;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.zalderio.boss.util.PermissionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapActivity;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Both map and search flows share the selection fields, the two page counters and
 * isRefreshPoiListView. Their values decide what the confirm button returns and whether the next
 * camera stop replaces the nearby list.
 */
public class MapLocationActivity extends MapActivity implements View.OnClickListener, SensorEventListener {
    @BindView(R.id.gs_map)
    MapView mGsMap;
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBarView;
    @BindView(R.id.map_recycler)
    RecyclerView mMapRecyclerView;
    @BindView(R.id.cn_location_reset)
    Button mCnLocationReset;
    @BindView(R.id.iv_location_pin)
    ImageView mIvLocationPin;
    @BindView(R.id.map_search_view)
    MapSearchView mMapSearchView;
    @BindView(R.id.rl_search_location_map)
    RelativeLayout mRlSearchLocationMap;
    @BindView(R.id.relativeLayout_search_location)
    RelativeLayout mRelativeSearchLocation;
    @BindView(R.id.search_location_recycler)
    RecyclerView mSearchLocationRecycler;
    @BindView(R.id.ll_search_location_map)
    LinearLayout mLlSearchLocationMap;
    @BindView(R.id.activity_map_location)
    RelativeLayout mMapLocation;
    @BindView(R.id.tv_no_result)
    TextView mTvNoResult;

    private TencentMap tencentMap;
    private TencentLocationManager myLocationManager;  // 腾讯定位的定位管理器
    private TencentLocationRequest locationRequest; // 腾讯定位的定位请求
    /**
     * Last successful location fix; stays null until the first fix arrives, so the reset button
     * only recenters once a fix exists.
     */
    private LatLng latLng;
    private PoiLocationAdapter mPoiLocationAdapter;
    /**
     * Taken from the launching intent's extras and sent back unchanged in the result bundle.
     */
    private int page;

    private LoadingDialog mLoadingDialog;
    private LocationPoiAdapter mLocationPoiAdapter;
    private SensorManager sensorManager; // 传感器管理器
    private Sensor oritationSensor;
    /**
     * Created on the first successful fix and reused for later fixes; the orientation sensor
     * rotates it.
     */
    private Marker myLocation;
    private ErrorRemindDialog mRemindDialog;
    /**
     * Current selection returned on confirm. It is set from the first place of each page-1
     * reverse-geocode result, or from a tapped nearby place.
     */
    private String selectorSetAddress;
    private double selectorSetLat;
    private double selectorSetLng;
    /**
     * Result code passed to setResult when the user confirms a selection.
     */
    private static final int RESULT_CODE = 2;
    private InputMethodManager imm;
    private String proviceAndCity;

    /**
     * Holds only a weak reference to this activity, so queued messages never keep it alive.
     */
    private final MyHandler handler = new MyHandler(this);
    /**
     * Message code whose obj is a TencentSearchInfo from the keyword search.
     */
    private static final int MSG_SUGGESTION = 100000;
    /**
     * Message code whose obj is the raw keyword typed into the search view.
     */
    private static final int KEYWORD_SUGGESTION = 20000;
    /**
     * Next keyword-search page to request. It is reset to 1 for each new keyword and advanced by
     * showAutoComplet after each non-empty page.
     */
    private int tc_page_index = 1; //默认第一页
    /**
     * Page of the reverse-geocode place list. It is reset to 1 on every camera stop and
     * incremented before each load-more request.
     */
    private int tc_geo_page_index = 1;

    private String addressTitle = "";
    private static final String TAG = "MapLocationActivity";
    public TencentLocation tencentLocation;
    private static final int REQUEST_CONTACTS = 1000;
    private String mKeyWord;
    private List<TencentGeoAddressInfo.ResultBean.PoisBean> poisBeanList = new ArrayList<>();
    /**
     * When false, the next reverse-geocode response is ignored for the list and selection, and the
     * flag then resets to true. A tapped place uses this so its own camera move does not overwrite
     * the choice.
     */
    private boolean isRefreshPoiListView = true;
    /**
     * City of the first nearby place. It bounds the keyword search and stays empty until the first
     * page-1 reverse-geocode response with places arrives.
     */
    private String TencentSearchCity = "";
    public ArrayList<TencentSearchInfo.DataBean> dataBeanArrayList;


    /**
     * handler处理
     *
     * @param msg
     */
    public void handleMessage(Message msg) {
        // Called from MyHandler on the main thread.
        switch (msg.what) {
            case MSG_SUGGESTION:
                showAutoComplet((TencentSearchInfo) msg.obj);
                break;
            case KEYWORD_SUGGESTION:     // 自定义关键字查询模糊提示
                // A new keyword always restarts paging at page 1.
                tc_page_index = 1;
                String keyWord = (String) msg.obj;
                try {
                    // The keyword is searched before mKeyWord is updated. The load-more listener
                    // reads mKeyWord later, so it asks for further pages of this same keyword.
                    suggestion(keyWord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mKeyWord = keyWord;
                // A non-null keyword is assumed here. An empty one hides the result panel instead
                // of lowering the search view background.
                if (!keyWord.equals("")) {
                    mMapSearchView.setBackGroundLow();
                } else {
                    mRelativeSearchLocation.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_map_location);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //透明状态栏
            // Translucent status bar  透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//底部导航栏设为黑色
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        //给时间一刻时间加载地图
        ButterKnife.bind(this);
        // The loading dialog covers the 1500 ms during which the map, pin and reset button stay
        // hidden.
        mLoadingDialog = new LoadingDialog.Builder(this).create();
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
        Handler mapHandler = new Handler();
        mapHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGsMap.setVisibility(View.VISIBLE);
                mIvLocationPin.setVisibility(View.VISIBLE);
                mCnLocationReset.setVisibility(View.VISIBLE);
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        }, 1500);
        // The launching intent must carry extras with an int "page". getExtras() returning null
        // would throw here.
        page = getIntent().getExtras().getInt("page");
        initView();
    }

    protected void initView() {
        // On API 23 and above, permissions are requested only when coarse location is not granted.
        // init() runs either way, and onRequestPermissionsResult runs it again once all requested
        // permissions are granted.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_CONTACTS);
            }
        }
        init();
    }

    private void init() {
        dataBeanArrayList = new ArrayList<>();
        // Registers the handler that closes the screen without setting a result.
        mActionBarView.initActionBar2(true, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Confirm handler. It returns a selection when any of address, lat or lng is set.
        // Otherwise it shows a prompt through mRemindDialog, which exists by the time a click can
        // happen.
        mActionBarView.initActionBar2(false, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorSetAddress != null || selectorSetLat != 0 || selectorSetLng != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", selectorSetLat);
                    bundle.putDouble("lng", selectorSetLng);
                    bundle.putString("address", selectorSetAddress);
                    bundle.putInt("page", page);
                    bundle.putString("addressTitle", addressTitle);
                    bundle.putString("proviceAndCity", proviceAndCity);
                    // The intent only carries the result bundle back to the caller through
                    // setResult, so the class it names is not started here.
                    Intent intent = new Intent(MapLocationActivity.this, AddStoreActivity.class);
                    intent.putExtras(bundle);
                    MapLocationActivity.this.setResult(RESULT_CODE, intent);
                    MapLocationActivity.this.finish();
                } else {
                    mRemindDialog.Toast("请选择详细地址");
                }
            }
        });
        mRemindDialog = new ErrorRemindDialog(this);
        mRlSearchLocationMap.setOnClickListener(this);
        mMapRecyclerView.setLayoutManager(new LinearLayoutManager(this)); // list布局
        mSearchLocationRecycler.setLayoutManager(new LinearLayoutManager(this)); // list布局
        mPoiLocationAdapter = new PoiLocationAdapter();
        mMapRecyclerView.setAdapter(mPoiLocationAdapter);
        // tencentMap must be set before poiClickItem, setOnCameraFinishListener and the location
        // listener use it.
        tencentMap = mGsMap.getMap();  //获取腾迅地
        poiClickItem();
        poiLoadMore();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor's first value is an azimuth in degrees, which onSensorChanged
        // applies to the location marker's rotation. The sensor listener is registered only when
        // the reset button is clicked.
        oritationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        //腾讯定位器
        myLocationManager = TencentLocationManager.getInstance(this); // 获取定位管理器实例
        // Requests fixes every 10000 ms at POI level, allowing cached fixes and device direction.
        locationRequest = TencentLocationRequest.create();
        // 设置定位周期（位置监听器回调周期）为10s
        locationRequest.setInterval(10000)
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI)
                .setAllowCache(true) // 1.2 设置是否允许使用缓存定位
                .setAllowDirection(true); // 1.3 设置是否需要获取手机方向
        myLocationManager.requestLocationUpdates(locationRequest, listener);
        setOnCameraFinishListener();
        bindListener();
        //模糊提示
        if (mLocationPoiAdapter == null) {
            mLocationPoiAdapter = new LocationPoiAdapter();
            mSearchLocationRecycler.setAdapter(mLocationPoiAdapter);
        }
        mMapSearchView.setOnSearchListener(new MapSearchView.OnSearchListener() {

            @Override
            public void search(String keyWord) {
                // Typed keywords go through the handler, so each search is started from the main
                // message queue in handleMessage.
                Message message = new Message();
                message.what = KEYWORD_SUGGESTION;
                message.obj = keyWord;
                handler.sendMessage(message);
            }

            @Override
            public void cancelSearch() {
                mMapSearchView.closeKeyBoard();
                mMapSearchView.setBackGroundLow();
                mMapSearchView.setVisibility(View.GONE);
                mRlSearchLocationMap.setVisibility(View.VISIBLE);
                mActionBarView.setVisibility(View.VISIBLE);
                mRelativeSearchLocation.setVisibility(View.GONE);

            }
        });
        //自动添加上拉加载更多
        mLocationPoiAdapter.setEnableLoadMore(true);
        mLocationPoiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.i("加载更多", "onLoadMoreRequested");
                // 延迟500ms后加载下一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        suggestionLoadMore(mKeyWord, tc_page_index);
                    }
                }, 500);
            }
        }, mSearchLocationRecycler);
        // Hides the soft keyboard once the user scrolls the result list to its bottom.
        mSearchLocationRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isScrollToBottom(mSearchLocationRecycler)) {
                    MapLocationActivity.this.closeSoftKeyboard();
                }
            }
        });
    }


    //判断是否滑到RecyclerView的底部
    protected boolean isScrollToBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        // True when the visible extent plus the scrolled offset reaches the total range. For
        // example, range 2000, extent 800 and offset 1200 give 2000 >= 2000, which is true. A list
        // shorter than the view, with extent equal to range and offset 0, also counts as at the
        // bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        else
            return false;
    }


    private void setOnCameraFinishListener() {
        tencentMap.setOnMapCameraChangeListener(new TencentMap.OnMapCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A drag or other camera move clears the reset button's selected look; the reset
                // click sets it again.
                mCnLocationReset.setSelected(false);
                tc_geo_page_index = 1;
                if (isRefreshPoiListView) {
                    TranslationLocationMark();
                }
                Geo2AddressLatAndLng();

            }
        });
    }


    protected void printResult(final String result) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

            }
        });
    }


    protected void bindListener() {
        mCnLocationReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recenters on the last fix if there is one. It then re-registers location
                // updates, which Geo2AddressLatAndLng removes after each camera stop, so this
                // click is what resumes fixes.
                if (v.getId() == R.id.cn_location_reset) {
                    if (latLng != null) {
                        tencentMap.animateTo(latLng); // 恢复为我当前的位置
                    }
                    mCnLocationReset.setSelected(true);
                }
                int error = myLocationManager.requestLocationUpdates(locationRequest, listener);
                // The return code of requestLocationUpdates is only logged: 0 means the listener
                // registered, and 1 to 3 mean missing device prerequisites, a wrong manifest key
                // or a failed native library load.
                switch (error) {
                    case 0:
                        Log.e("location", "成功注册监听器");
                        mCnLocationReset.setSelected(true);
                        break;
                    case 1:
                        Log.e("location", "设备缺少使用腾讯定位服务需要的基本条件");
                        break;
                    case 2:
                        Log.e("location", "manifest 中配置的 key 不正确");
                        break;
                    case 3:
                        Log.e("location", "自动加载libtencentloc.so失败");
                        break;
                    default:
                        break;
                }
                // Starts orientation updates for the marker; onDestroy unregisters them.
                sensorManager.registerListener(MapLocationActivity.this, oritationSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        });
    }


    //反地址解析、通过经纬度查询更详细的地址poi信息
    private void Geo2AddressLatAndLng() { //经度、纬度
        RequestApi requestApi = ApiService.createTencent(RequestApi.class);
        // The center coordinates are narrowed to float before being formatted as "lat,lng" for the
        // request.
        float lat = (float) tencentMap.getMapCenter().getLatitude();//获取中心点坐标的纬度
        float lng = (float) tencentMap.getMapCenter().getLongitude();//获取中心点坐标的经度
        Log.d("latAndLng", "lat:" + lat + "lng:" + lng);
        String location = lat + "," + lng;
        //5000米范围内，定位加搜索,默认只有十条数据
        String poi_options = "address_format=short;radius=5000;page_size=10;policy=2;page_index=" + tc_geo_page_index;
        Observable<TencentGeoAddressInfo> data = requestApi.geocodeAddress(location, 1, poi_options, BossApplication.tcKey);
        data.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TencentGeoAddressInfo>() {
                    @Override
                    public void accept(TencentGeoAddressInfo tencentGeoAddressInfo) throws Exception {
                        // The flag is checked only when the response arrives. A place tap made
                        // after the request was sent still suppresses this response.
                        if (isRefreshPoiListView) {
                            // Page 1 replaces the accumulated list and later pages append to it,
                            // and the adapter is then given the whole list again.
                            if (tc_geo_page_index == 1) {
                                poisBeanList.clear();
                                poisBeanList.addAll(tencentGeoAddressInfo.result.pois);
                            } else {
                                poisBeanList.addAll(poisBeanList.size(), tencentGeoAddressInfo.result.pois);
                            }
                            mPoiLocationAdapter.setNewData(poisBeanList);
                            if (tc_geo_page_index == 1) {
                                // Highlights the first row of a fresh list to match the automatic
                                // selection below.
                                mPoiLocationAdapter.setClickItemPosition(0);
                            }
                            // Whenever a new list starts at page 1, the first place becomes the
                            // selection, so pressing confirm without tapping an item returns the
                            // nearest result. An empty response leaves the previous selection in
                            // place.
                            if (tc_geo_page_index == 1 && mPoiLocationAdapter.getData().size() > 0) {
                                selectorSetLat = mPoiLocationAdapter.getData().get(0).location.lat;
                                selectorSetLng = mPoiLocationAdapter.getData().get(0).location.lng;
                                selectorSetAddress = mPoiLocationAdapter.getData().get(0).address;//String，当前定位点的地址描述
                                addressTitle = mPoiLocationAdapter.getData().get(0).title;
                                TencentSearchCity = mPoiLocationAdapter.getData().get(0).ad_info.city;//所在省城市
                                proviceAndCity = mPoiLocationAdapter.getData().get(0).ad_info.province + "-" + mPoiLocationAdapter.getData().get(0).ad_info.city + "-" + mPoiLocationAdapter.getData().get(0).ad_info.district;//所在省城市
                            }
                            // poisBeanList.size() is the running total. Load-more on the nearby
                            // list stops when page 2 leaves fewer than 10 places, or when a
                            // response for page 6 or higher arrives, since the index is checked
                            // only after loading.
                            if (tc_geo_page_index == 2 && poisBeanList.size() < 10) {  //第二页少于十条数据，关闭加载更多
                                mPoiLocationAdapter.setEnableLoadMore(false);
                                mLocationPoiAdapter.loadMoreEnd();
                            } else if (tc_geo_page_index > 5) {         //加载数据超过五页，关闭加载更多
                                mPoiLocationAdapter.setEnableLoadMore(false);
                                mLocationPoiAdapter.loadMoreEnd();
                            }
                        }
                        // The suppression set by a place tap lasts for exactly one response.
                        isRefreshPoiListView = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        //释放定位
        myLocationManager.removeUpdates(listener);
    }



    private void poiLoadMore() {
        mPoiLocationAdapter.setEnableLoadMore(true);
        mPoiLocationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the delayed request, so Geo2AddressLatAndLng reads
                // the new index. A camera stop resets it to 1.
                tc_geo_page_index++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Geo2AddressLatAndLng();
                    }
                }, 500);
            }
        }, mMapRecyclerView);
    }


    TencentLocationListener listener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // The latest location is stored even when the fix failed. latLng and the marker update
            // only for ERROR_OK.
            tencentLocation = location;
            if (error == TencentLocation.ERROR_OK) {
                latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()); // 获取纬度和经度
                // 定位成功
                if (myLocation == null) {
                    myLocation = tencentMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.navigation))
                            .anchor(0.5f, 0.5f));
                }
                myLocation.setPosition(latLng);
                // Every good fix recenters at zoom 16. When that camera move stops,
                // onCameraChangeFinish reverse-geocodes the position and removes this listener.
                tencentMap.animateTo(latLng); // 动画将我的位置移动到地图中心上面
                tencentMap.setZoom(16); // 缩放级别设为16
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and the orientation sensor so neither keeps calling into a
        // destroyed activity.
        myLocationManager.removeUpdates(listener);
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the search bar row uses this listener. It swaps the action bar and bar row for the
        // search view and opens the keyboard.
        if (view.getId() == R.id.rl_search_location_map) {
            mMapSearchView.setVisibility(View.VISIBLE);
            mActionBarView.setVisibility(View.GONE);
            mRlSearchLocationMap.setVisibility(View.GONE);
            mMapSearchView.showSoftInputFromWindow(this);
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //弹出软键盘
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            mMapSearchView.setBackGroundLow();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //这个传感器返回来的值是一个三元数组
        if (myLocation != null) {
            myLocation.setRotation(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    /**
     * Static handler class. It never keeps the activity alive, and it drops messages that arrive
     * after the activity has been collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<MapLocationActivity> mActivity;

        public MyHandler(MapLocationActivity activity) {
            mActivity = new WeakReference<MapLocationActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MapLocationActivity activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    //输入查询
    protected void showAutoComplet(TencentSearchInfo result) {
        // This assumes getData() is not null. An empty later page ends loading more. An empty
        // first page with a keyword shows the no-result text, and with no keyword it hides the panel.
        if (result.getData().size() == 0) {
            // An empty page after page 1 only ends load-more. tc_page_index is not advanced, and
            // the list keeps its earlier results.
            if (tc_page_index > 1) {
                mLocationPoiAdapter.loadMoreEnd();
                return;
            }
            if (mKeyWord == null || mKeyWord.equals("")) {
                mRelativeSearchLocation.setVisibility(View.GONE);
                mSearchLocationRecycler.setVisibility(View.GONE);
            } else {
                mRelativeSearchLocation.setVisibility(View.VISIBLE);
                mSearchLocationRecycler.setVisibility(View.GONE);
                mTvNoResult.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            // Page 1 replaces the accumulated results and later pages append. The adapter is then
            // given the whole list along with the keyword.
            if (tc_page_index == 1) {
                dataBeanArrayList.clear();
                dataBeanArrayList.addAll(result.getData());
            } else {
                dataBeanArrayList.addAll(dataBeanArrayList.size(), result.getData());
            }
            mLocationPoiAdapter.setKeyWords(mKeyWord);
            mLocationPoiAdapter.setNewData(dataBeanArrayList);
            mLocationPoiAdapter.notifyDataSetChanged();
            mSearchLocationRecycler.setVisibility(View.VISIBLE);
            mRelativeSearchLocation.setVisibility(View.VISIBLE);
            mTvNoResult.setVisibility(View.GONE);
            // Re-registers the item click handler after each non-empty page, replacing the
            // previous one.
            searchKeyWordClickItem();
        }
        // Advanced only after a non-empty page, so it names the next page to request. After page 5
        // it becomes 6 and load-more stops, which caps the search at 5 pages of 10.
        tc_page_index++;
        if (tc_page_index > 5) {//查询超过五页关闭加载
            mLocationPoiAdapter.setEnableLoadMore(false);
            mLocationPoiAdapter.loadMoreEnd();
        } else if (tc_page_index == 2 && dataBeanArrayList.size() < 10) {////第二页少于十条数据，关闭加载
            mLocationPoiAdapter.setEnableLoadMore(false);
            mLocationPoiAdapter.loadMoreEnd();
        }
    }


    /**
     * 提供给输入框的一级联想词
     *
     * @param keyword
     */
    protected void suggestion(String keyword) {
        // A blank or whitespace-only keyword hides the result list and sends no request.
        if (keyword.trim().length() == 0) {
            mSearchLocationRecycler.setVisibility(View.GONE);
        } else {
            suggestionLoadMore(keyword, tc_page_index);
        }
    }

    protected void suggestionLoadMore(String keyword, final int page_index) {
        // Limits the search to the city of the last nearby place, ordered by distance, 10 per
        // page. Before any reverse-geocode result, the city part of the region string is empty.
        String boundry = "region(" + TencentSearchCity + ",0)";
        //指定城市搜索各类专业的实时数据
        int pagesize = 10;
        RequestApi requestApi = ApiService.createTencent(RequestApi.class);
        Observable<TencentSearchInfo> data = requestApi.searchKeyWord(boundry, pagesize, page_index, keyword, "_distance", BossApplication.tcKey);
        data.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TencentSearchInfo>() {
                    @Override
                    public void accept(TencentSearchInfo tencentSearchInfo) throws Exception {
                        Log.i("完成搜索", tencentSearchInfo.getData() + "");
                        // Hides the list right away for an empty first page. The no-result text
                        // is still chosen on the main thread, in showAutoComplet.
                        if (tencentSearchInfo.getData().size() <= 0 && page_index == 1) {
                            mSearchLocationRecycler.setVisibility(View.GONE);
                        }
                        Message msg = new Message();
                        msg.what = MSG_SUGGESTION;
                        msg.obj = tencentSearchInfo;
                        handler.sendMessage(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed search shows only the error message; the page index and lists
                        // stay as they were.
                        Toast.makeText(MapLocationActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    public void searchKeyWordClickItem() {
        mLocationPoiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which is the accumulated
                // dataBeanArrayList.
                double lat = mLocationPoiAdapter.getData().get(position).getLocation().getLat();
                double lng = mLocationPoiAdapter.getData().get(position).getLocation().getLng();
                mMapSearchView.setmEtQuery("");
                mRelativeSearchLocation.setVisibility(View.GONE);
                mSearchLocationRecycler.setVisibility(View.GONE);
                mMapSearchView.setVisibility(View.GONE);
                mLlSearchLocationMap.setVisibility(View.VISIBLE);
                mActionBarView.setVisibility(View.VISIBLE);
                mRlSearchLocationMap.setVisibility(View.VISIBLE);
                mMapSearchView.closeKeyBoard();
                mMapSearchView.setBackGroundLow();
                // Clears the query, returns to map mode and moves the camera. The camera stop then
                // reverse-geocodes the new center and, with the flag still true, replaces the
                // nearby list and selects its first place.
                tencentMap.animateTo(new com.tencent.mapsdk.raster.model.LatLng(lat, lng));
            }
        });
    }

    public void poiClickItem() {
        mPoiLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before moving the camera, so the reverse-geocode that follows the move
                // leaves this selection and the list untouched.
                isRefreshPoiListView = false;
                selectorSetLat = mPoiLocationAdapter.getData().get(position).location.lat;
                selectorSetLng = mPoiLocationAdapter.getData().get(position).location.lng;
                selectorSetAddress = mPoiLocationAdapter.getData().get(position).address;//String，当前定位点的地址描述
                addressTitle = mPoiLocationAdapter.getData().get(position).title;
                proviceAndCity = mPoiLocationAdapter.getData().get(position).ad_info.province + "-" + mPoiLocationAdapter.getData().get(position).ad_info.city + "-" + mPoiLocationAdapter.getData().get(position).ad_info.district;//所在省城市
                mPoiLocationAdapter.setClickItemPosition(position);
                tencentMap.animateTo(new com.tencent.mapsdk.raster.model.LatLng(selectorSetLat, selectorSetLng));
            }
        });
    }


    //权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs init() again only if every requested permission was granted; other request codes go
        // to the superclass.
        if (requestCode == REQUEST_CONTACTS) {//判断权限跟权限申请成功后的请求码

            if (PermissionUtil.verifyPermissions(grantResults)) {
                init();
            }
        } else {
            // super使用Activity对权限申请的结果进行处理
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void TranslationLocationMark() {
        // Plays the shack animation on the center pin to mark a new camera position.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shack);
        mIvLocationPin.startAnimation(animation);
    }

    /**
     * 关闭软键盘
     */
    public void closeSoftKeyboard() {
        // Uses the decor view's window token so the keyboard closes whichever view holds focus.
        View view = getWindow().peekDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
