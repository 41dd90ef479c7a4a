/*
 * Shows three linked wheels, for province, city and district, whose entries are loaded from a
 * remote area service. Ending a scroll on the province wheel requests its cities, then the
 * districts of the first returned city, and only then rebinds the city and district wheels. Ending
 * a scroll on the city wheel requests its districts and rebinds the district wheel alone. Each
 * response clears and refills the shared list fields, and getProvinceList keeps a single
 * subscription, disposing any earlier request still in flight. PickerListener is told to block
 * clicking while a wheel scrolls and to allow it again after a refresh or a district stop, and
 * OnSelectingListener hears of each refresh through the handler.
 */
package com.zalderio.boss.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AreaEntity;
import com.zalderio.boss.network.api.entity.BaseAreaInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ThirdAreaPicker extends LinearLayout {

    private RequestApi requestApi;

    private Context context;
    private ScrollerNumberPicker provincePicker;
    private ScrollerNumberPicker cityPicker;
    private ScrollerNumberPicker districtPicker;

    private int tempYearIndex = -1;
    private int tempMonthIndex = -1;
    private int tempDayIndex = 0;

    private String tempYear = "";
    private String tempMonth = "";

    private List<Object> provinceList;
    private List<Object> cityList;
    private List<Object> districtList;

    private OnSelectingListener onSelectingListener;
    /**
     * This field is public and is also set through setPickerListener. It must be non-null before
     * any wheel scrolls or RefreshProvinceDatas runs, because every call site dereferences it
     * directly.
     */
    public PickerListener pickerListener;
    /**
     * Holds the newest area request so that getProvinceList can dispose of it before starting
     * another.
     */
    private Disposable disposable;
    /**
     * 选中的地址文字
     */
    private String dateString;
    /**
     * 选中的地址对应的id
     */
    private String dateIdString;
    private String city_code_string;

    private static final int REFRESH_VIEW = 0x001;
    /**
     * Bound to the looper of the thread that builds the view. A REFRESH_VIEW message turns into
     * selected(true) when a listener is set.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:
                    if (null != onSelectingListener)
                        onSelectingListener.selected(true);
                    break;
                default:
                    break;
            }
        }
    };

    public PickerListener getPickerListener() {
        return pickerListener;
    }

    public void setPickerListener(PickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public ThirdAreaPicker(Context context) {
        super(context);
        this.context = context;
        // The API service and the empty lists are both created before inflation, so
        // onFinishInflate finds non-null lists to bind.
        initRequestApi();
        initProvinceDatas();

    }

    public ThirdAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initRequestApi();
        initProvinceDatas();


    }

    private void initRequestApi(){
        requestApi = ApiService.createService(RequestApi.class);
    }

    /**
     * Seeds all three wheels from lists the caller supplies, with no network request. The fields
     * get new copies, so a later clear-and-refill does not touch the caller's lists. An index of
     * -1 means the first entry: pro=-1 selects index 0, while pro=3 selects index 3. Each index is
     * applied only when its list is non-empty. Inflation must have run first, and the method ends
     * with a REFRESH_VIEW notice.
     */
    public void initProvinceDatas(List<Object> provinceDef, List<Object> cityDef,List<Object> districtDef,int pro,int cit,int dis) {
        provinceList = new ArrayList<Object>();
        cityList = new ArrayList<Object>();
        districtList = new ArrayList<Object>();

        provinceList.addAll(provinceDef);
        cityList.addAll(cityDef);
        districtList.addAll(districtDef);
        provincePicker.setData(provinceList);
        cityPicker.setData(cityList);
        districtPicker.setData(districtList);
        if (provinceList.size() > 0)
            provincePicker.setDefault(pro==-1?0:pro);
        if (cityList.size() > 0)
            cityPicker.setDefault(cit==-1?0:cit);
        if (districtList.size() > 0)
            districtPicker.setDefault(dis==-1?0:dis);
        Message message = new Message();
        message.what = REFRESH_VIEW;
        handler.sendMessage(message);
    }

    public interface provinceListListener {
        void onProvince();
    }

    public interface cityListListener {
        void onCity();
    }

    public interface districtListListener {
        void onDistrict();
    }

    /**
     * 刷新市和县级数据
     */
    public void RefreshProvinceDatas(String picker) {

        // Runs at the end of a load chain. It allows clicking again, then rebinds the district
        // wheel to the refilled list.
        pickerListener.checkCLickable(true);

            districtPicker.setData(districtList);

        // In a province-driven chain the city list was replaced too, so the city wheel is rebound
        // and reset to its first entry. In a city-driven chain the city wheel stays where the user
        // left it. picker must be non-null.
        if (!picker.equals("city")) {
            cityPicker.setData(cityList);
            if (cityList.size() > 0)
                cityPicker.setDefault(0);
        }
        // The district selection always returns to the first entry.
        if (districtList.size() > 0)
            districtPicker.setDefault(0);

        Message message = new Message();
        message.what = REFRESH_VIEW;
        handler.sendMessage(message);
    }


    /**
     * Replaces the three list fields with new, empty lists. Both constructors call it.
     */
    public void initProvinceDatas() {
        provinceList = new ArrayList<Object>();
        cityList = new ArrayList<Object>();
        districtList = new ArrayList<Object>();


    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout's children must be attached before the three wheels can be found by id.
        LayoutInflater.from(getContext()).inflate(R.layout.third_area_picker, this);
        provincePicker = (ScrollerNumberPicker) findViewById(R.id.area_picker_province);
        cityPicker = (ScrollerNumberPicker) findViewById(R.id.area_picker_city);
        districtPicker = (ScrollerNumberPicker) findViewById(R.id.area_picker_district);

        // Binds each wheel to its list field. An empty list gets no default selection.
        provincePicker.setData(provinceList);
        if (provinceList.size() > 0)
            provincePicker.setDefault(0);

        cityPicker.setData(cityList);
        if (cityList.size() > 0)
            cityPicker.setDefault(0);

        districtPicker.setData(districtList);
        if (districtList.size() > 0)
            districtPicker.setDefault(0);
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                Log.i("结束", "endSelect()");

                    // The id the wheel reports is sent as the id of a type 1 request, whose
                    // response fills cityList.
                    getProvinceList(1, id, "province");

            }

            @Override
            public void endSelect(Object o) {

               // This form carries the selected entry itself. It is cast to BaseAreaInfo.DataBean,
               // so the entries must be of that type, and the entry's own id drives the same city
               // load.
               BaseAreaInfo.DataBean areaInfoBean = (BaseAreaInfo.DataBean) o;
                int areaId = areaInfoBean.getId();
                getProvinceList(1,areaId,"province");
            }

            @Override
            public void selecting(int id, String text) {
                // Blocks clicking while the wheel is still moving. Clicking is allowed again by
                // RefreshProvinceDatas or by the district wheel stopping.
                pickerListener.checkCLickable(false);

            }
        });
        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                Log.i("结束", "endSelect()");

                    // A type 2 request, whose response fills districtList and refreshes only the
                    // district wheel.
                    getProvinceList(2, id, "city");

            }

            @Override
            public void selecting(int id, String text) {
                pickerListener.checkCLickable(false);
            }

            @Override
            public void endSelect(Object object) {
                BaseAreaInfo.DataBean areaInfoBean = (BaseAreaInfo.DataBean) object;
                int areaId = areaInfoBean.getId();
                getProvinceList(2,areaId,"city");

            }
        });
        districtPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // The district wheel starts no further load, so stopping it is enough to allow
                // clicking again.
                pickerListener.checkCLickable(true);

                Log.i("结束", "endSelect()");
            }

            @Override
            public void endSelect(Object object) {
            }

            @Override
            public void selecting(int id, String text) {
                pickerListener.checkCLickable(false);
            }
        });
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public interface OnSelectingListener {
        void selected(boolean selected);
    }

    public interface PickerListener {
        void checkCLickable(boolean clickable);
    }

    public String getCity_code_string() {
        return city_code_string;
    }

    /**
     * 判断，如果已经得到第三级地址，就取第三级地址。
     */
    public String getThirdAreaString() {
        // The district's text decides whether it is included. Selections A, B and an empty
        // district give A-B, while A, B and C give A-B-C.
        if (TextUtils.isEmpty(districtPicker.getSelectedText()))
            dateString = provincePicker.getSelectedText() + "-" + cityPicker.getSelectedText();
        else
            dateString = provincePicker.getSelectedText() + "-" + cityPicker.getSelectedText() + "-" + districtPicker.getSelectedText();
        return dateString;
    }


    /**
     * 判断，如果已经得到第三级地址，就取第三级地址的id。
     */
    public String getThirdAreaId() {
        // The district's text, not its id, decides whether the district id is added. Ids 11, 1101
        // and 110101 join as 11,1101,110101.
        if (TextUtils.isEmpty(districtPicker.getSelectedText()))
            dateIdString = provincePicker.getSelectedContentId()+","+cityPicker.getSelectedContentId();
        else
            dateIdString=provincePicker.getSelectedContentId()+","+cityPicker.getSelectedContentId()+","+districtPicker.getSelectedContentId();
        return dateIdString;
    }

    /**
     * 设置默认地址
     */
    public void setDefault(String str) {
        // str names the entries as "province,city" or "province,city,district" and must be
        // non-null. areaInList turns the names into indices and also rebinds the city and district
        // wheels to the current lists.
        int[] dex = areaInList(str);

        // A province index at or past the wheel's size resets all three wheels to their first
        // entries.
        if (dex[0] >= provincePicker.getListSize()) {
            if (provinceList.size() > 0)
                provincePicker.setDefault(0);
            if (cityList.size() > 0)
                cityPicker.setDefault(0);
            if (districtList.size() > 0)
                districtPicker.setDefault(0);
        } else {
            if (provinceList.size() > 0)
                provincePicker.setDefault(0);
            provincePicker.setDefault(dex[0]);
            // The same size check applies to the city index. If it fails, city and district go
            // back to the first entry.
            if (dex[1] >= cityPicker.getListSize()) {
                if (cityList.size() > 0)
                    cityPicker.setDefault(0);
                if (districtList.size() > 0)
                    districtPicker.setDefault(0);
            } else {
                cityPicker.setDefault(dex[1]);
                // A district index out of range falls back to the first entry.
                districtPicker.setDefault(dex[2] < districtPicker.getListSize() ? dex[2] : 0);
            }
        }
    }

    /**
     * Returns the indices as province, city, district. Fewer than two comma-separated parts gives
     * 0,0,0. For example, "P,C" with P at index 2 and C at index 5 gives 2,5,0. Each lookup yields
     * 0 for an unknown name, so that level falls back to its first entry.
     */
    private int[] areaInList(String str) {
        int[] dex = new int[3];
        String[] parts = str.split(",");
        int tmp = -1;
        if (parts.length < 2) {
            dex[0]=0;
            dex[1]=0;
            dex[2]=0;
            return  dex;
        }
        tmp = provinceInList(parts[0]);
        if (tmp < 0) {
            dex[0]=0;
            dex[1]=0;
            dex[2]=0;
            return  dex;
        } else {
            dex[0] = tmp;
            cityPicker.setData(cityList);
        }
        tmp = cityInList(parts[1]);
        if (tmp < 0) {
            dex[1] = 0;
            dex[2] = 0;
            return dex;
        } else {
            dex[1] = tmp;
            districtPicker.setData(districtList);
            if (parts.length == 2) {
                dex[2] = 0;
                return dex;
            } else {
                dex[2] = districtInList(parts[2]);
                return dex;
            }
        }
    }

    /**
     * A linear search for an exact name match. Each entry is cast to AreaEntity, and 0 is returned
     * when nothing matches, the same result as a match at index 0.
     */
    private int provinceInList(String str) {
        int size = provinceList.size();
        for (int i = 0; i < size; i++) {
            if (((AreaEntity) provinceList.get(i)).getName().equals(str)) {
                return i;
            }
        }
        return 0;

    }

    /**
     * The same search over cityList.
     */
    private int cityInList(String str) {
        int size = cityList.size();
        for (int i = 0; i < size; i++) {
            if (((AreaEntity) cityList.get(i)).getName().equals(str)) {
                return i;
            }
        }
        return 0;

    }

    /**
     * The same search over districtList.
     */
    private int districtInList(String str) {
        int size = districtList.size();
        for (int i = 0; i < size; i++) {
            if (((AreaEntity) districtList.get(i)).getName().equals(str)) {
                return i;
            }
        }
        return 0;

    }

    /**
     * type picks which list the response fills: 0 for provinces, 1 for cities, 2 for districts. id
     * is passed to baseArea along with type. picker names the wheel that started the chain and
     * decides how far the chain runs and which wheels RefreshProvinceDatas rebinds.
     */
    public void getProvinceList(int type,int id,String picker) {

        // Disposes of the previous request, so a response for an older selection cannot refill the
        // lists after a newer one has started.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

        // The request runs on the io scheduler, and the response is handled on the Android main
        // thread, where the lists and wheels are changed.
        disposable = requestApi.baseArea(type, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseAreaInfo>() {
            @Override
            public void accept(BaseAreaInfo baseAreaInfo) throws Exception {
                if (picker.equals("province")) {
                    if (type == 0) {
                        //获取省
                        provinceList.clear();
                        provinceList.addAll(baseAreaInfo.data);
                        // After provinces are loaded, cities are requested with the same id that
                        // was passed in.
                        getProvinceList(1, id,picker);

                    } else if (type == 1) {
                        //市
                        cityList.clear();
                        cityList.addAll(baseAreaInfo.data);
                        if (cityList.size() > 0) {
                            // Districts follow the first city in the new list. For example, cities
                            // with ids 21 and 22 lead to a type 2 request for 21. An empty city
                            // list skips the district load and refreshes at once, so districtList
                            // keeps its earlier contents.
                            int firstCityId = ((BaseAreaInfo.DataBean) cityList.get(0)).getId();
                            getProvinceList(2, firstCityId, picker);
                        } else {
                            RefreshProvinceDatas(picker);
                        }


                    } else if (type == 2) {
                        districtList.clear();
                        districtList.addAll(baseAreaInfo.data);
                        RefreshProvinceDatas(picker);

                    }

                } else if (picker.equals("city")) {

                    if (type == 1) {
                        //市
                        cityList.clear();
                        cityList.addAll(baseAreaInfo.data);
                        if (cityList.size() > 0) {
                            // Here the district request reuses the id passed in, not the id of a
                            // returned city.
                            getProvinceList(2, id, picker);
                        } else {
                            RefreshProvinceDatas(picker);
                        }


                    } else if (type == 2) {
                        districtList.clear();
                        districtList.addAll(baseAreaInfo.data);
                        RefreshProvinceDatas(picker);



                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On an error only the stack trace is printed. The lists and wheels keep their
                // contents, and no refresh or listener call follows.
                throwable.printStackTrace();
            }
        });

    }
}
