/*
 * Three-level area picker whose lists come from the network through RequestApi.getOpenArea(level,
 * code), not from an asset. The constructors only create the service and empty lists. Data arrives
 * either from a caller through initProvinceDatas with ready lists and indices, or from
 * getProvinceList. The first two wheels call getProvinceList when a scroll ends; it replaces the
 * lower lists, chains a request for the next level and finishes in RefreshProvinceDatas, which
 * rebinds the wheels. BankPickerListener.checkCLickable gets false while any wheel scrolls and
 * true once a selection or reload finishes. Those listeners call it directly, so it is set through
 * setBankPickerListener before the wheels are used.
 */
package com.zalderio.boss.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AreaEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ThirdInterBankAreaPicker extends LinearLayout {
	private ScrollerNumberPicker provincePicker;
	private ScrollerNumberPicker cityPicker;
	private ScrollerNumberPicker districtPicker;
	private String city_code_string;
	private List<Object> provinceList;
	private List<Object> cityList;
	private List<Object> districtList;
	private int tempYearIndex = -1, tempMonthIndex = -1, tempDayIndex = 0;//暂时拖到这选的数据
	private String tempYear = "", tempMonth = "";
	private Context context;
	private RequestApi requestApi;
	/**
	 * The single in-flight area request. getProvinceList disposes it before starting another, so a
	 * slower earlier response cannot overwrite the lists after a newer selection.
	 */
	private Disposable disposable;
	public BankPickerListener bankPickerListener;
	private OnSelectingListener onSelectingListener;
	private String dateString;
	private String dateIdString;
	private final static int REFRESH_VIEW = 0x001;


	public ThirdInterBankAreaPicker(Context context) {
		super(context);
		this.context = context;
		initRequestApi();
		initProvinceDatas();
	}



	public ThirdInterBankAreaPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initRequestApi();
		initProvinceDatas();
	}

	public BankPickerListener getBankPickerListener() {
		return bankPickerListener;
	}

	public void setBankPickerListener(BankPickerListener bankPickerListener) {
		this.bankPickerListener = bankPickerListener;
	}

	private void initRequestApi() {
		requestApi= ApiService.createService(RequestApi.class);
	}


	/**
	 * Dereferences the wheels, so it runs only after onFinishInflate. It replaces the three lists
	 * with new ones holding the given items. An index of -1 means row 0, and a default is applied
	 * only to a non-empty list. For example, province=-1 and city=3 select province row 0 and city
	 * row 3.
	 */
	public void initProvinceDatas(List<Object> provinces, List<Object> defaultCity, List<Object> defaultDistric, int province, int city, int district) {
		provinceList = new ArrayList<Object>();
		cityList = new ArrayList<Object>();
		districtList = new ArrayList<Object>();
		provinceList.addAll(provinces);
		cityList.addAll(defaultCity);
		districtList.addAll(defaultDistric);

		provincePicker.setData(provinceList);
		cityPicker.setData(cityList);
		districtPicker.setData(districtList);
		if (provinceList.size() > 0){
			provincePicker.setDefault(province==-1?0:province);
		}

		if (cityList.size() > 0){
			cityPicker.setDefault(city==-1?0:city);
		}

		if (districtList.size() > 0){
			districtPicker.setDefault(district==-1?0:district);
		}

		Message message = new Message();
		message.what = REFRESH_VIEW;
		handler.sendMessage(message);
	}

	/**
	 * Runs at the end of a load chain. With type "city", the second-level list did not change, so
	 * only the district wheel is rebound. Any other type also rebinds the city wheel and resets it
	 * to row 0.
	 */
	public void RefreshProvinceDatas(String type){


			bankPickerListener.checkCLickable(true);
			districtPicker.setData(districtList);
			if (!type.equals("city")) {
				cityPicker.setData(cityList);
				if (cityList.size()>0){
					cityPicker.setDefault(0);
				}

			}

			if (districtList.size()>0) {
				districtPicker.setDefault(0);
			}

			Message message = new Message();
			message.what = REFRESH_VIEW;
			handler.sendMessage(message);
	}

	/**
	 * Leaves empty lists so that onFinishInflate can bind the wheels before any data has arrived.
	 */
	public void initProvinceDatas() {//初始化列表
		provinceList = new ArrayList<Object>();
		cityList = new ArrayList<Object>();
		districtList = new ArrayList<Object>();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(
				R.layout.third_area_picker, this);

		provincePicker = (ScrollerNumberPicker) findViewById(R.id.area_picker_province);
		cityPicker = (ScrollerNumberPicker) findViewById(R.id.area_picker_city);
		districtPicker = (ScrollerNumberPicker) findViewById(R.id.area_picker_district);


		// setDefault is guarded by a size check on each level, because a wheel may still be empty
		// when inflation finishes.
		provincePicker.setData(provinceList);
		if (provinceList.size()>0){
			provincePicker.setDefault(0);
		}

		cityPicker.setData(cityList);
		if (cityList.size()>0){
			cityPicker.setDefault(0);
		}

		districtPicker.setData(districtList);
		if (districtList.size()>0){
			districtPicker.setDefault(0);
		}

		// 设置监听事件
		provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {//省数据列表

			@Override
			public void endSelect(int id, String text) {

			}

			@Override
			public void selecting(int id, String text) {
				bankPickerListener.checkCLickable(false);
			}

			@Override
			public void endSelect(Object object) {
				 // Loading starts from the object overload, which carries the selected AreaEntity.
				 // Its code fetches the level-1 children, and the "province" tag makes the chain
				 // continue down to that list's first entry's districts.
				 getProvinceList(1,((AreaEntity) object).getCode(),"province");
			}
		});

		cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {//市数据列表

			@Override
			public void endSelect(int id, String text) {
			}

			@Override
			public void selecting(int id, String text) {
				bankPickerListener.checkCLickable(false);
			}

			@Override
			public void endSelect(Object object) {
				 // Fetches the level-2 children of the chosen city. The "city" tag keeps the city
				 // wheel unchanged on refresh.
				 getProvinceList(2,((AreaEntity) object).getCode(),"city");
			}
		});

		districtPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {//区域数据列表

			@Override
			public void endSelect(int id, String text) {
				// A district selection needs no reload, so it only re-enables the listener's
				// state.
				bankPickerListener.checkCLickable(true);
			}

			@Override
			public void selecting(int id, String text) {
				bankPickerListener.checkCLickable(false);
			}
			@Override
			public void endSelect(Object object) {
				bankPickerListener.checkCLickable(true);
			}
		});

	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case REFRESH_VIEW:
					if (onSelectingListener != null) {
						onSelectingListener.selected(true);
					}
					break;

				default:
					break;

			}


		}

	};

	public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
		this.onSelectingListener = onSelectingListener;
	}

	public interface OnSelectingListener {
		public void selected(boolean selected);
	}

	public String getCity_code_string() {
		return city_code_string;
	}

	/**
	 * Drops the district part when it has no text. "A","B","" gives "A-B", and "A","B","C" gives
	 * "A-B-C".
	 */
	public String getThirdAreaString() {
		  if(TextUtils.isEmpty(districtPicker.getSelectedText())){
			  dateString=provincePicker.getSelectedText()+"-"+cityPicker.getSelectedText();
		  }else{
			  dateString=provincePicker.getSelectedText()+"-"+cityPicker.getSelectedText()+"-"+districtPicker.getSelectedText();
		  }
		return dateString;
	}

	public interface cityListListener{
		 void onCity();
	}

	public interface districtListListener{
		 void onDistrict();
	}

	public interface provinceListListener{
		 void onProvince();
	}

	public interface BankPickerListener{
		 void checkCLickable(boolean isCLick);
	}

	/**
	 * Adds one AreaEntity per level whose list is non-empty and whose wheel reports a non-empty
	 * getOfBankCode, built from that wheel's selected row. The result holds zero to three entries,
	 * in top-to-bottom order.
	 */
	public ArrayList<AreaEntity>  getOfAreaEntity(){
		ArrayList<AreaEntity> areaEntityArrayList = new ArrayList<>();
		if (provinceList.size()>0&&!TextUtils.isEmpty(provincePicker.getOfBankCode())){
			areaEntityArrayList.add(new AreaEntity(provincePicker.getBankCode(),provincePicker.getSelectedText(),provincePicker.getOfBankCode()));
		}

		if (cityList.size()>0&&!TextUtils.isEmpty(cityPicker.getOfBankCode())){
			areaEntityArrayList.add(new AreaEntity(cityPicker.getBankCode(),cityPicker.getSelectedText(),cityPicker.getOfBankCode()));
		}

		if (districtList.size()>0&&!TextUtils.isEmpty(districtPicker.getOfBankCode())){
			areaEntityArrayList.add(new AreaEntity(districtPicker.getBankCode(),districtPicker.getSelectedText(),districtPicker.getOfBankCode()));
		}
		return areaEntityArrayList;
	}

	/**
	 * Unlike in the category picker, areaInList does not reload the lower lists here. Indices are
	 * matched against the lists already loaded. An out-of-range district index falls back to 0.
	 */
	public void setDefault(String selectStr) {
		int[] areaDex = areaInList(selectStr);
		if (areaDex[0] >= provincePicker.getListSize()) {
            if (provinceList.size()>0){
				provincePicker.setDefault(0);
			}

			if (cityList.size()>0) {
				cityPicker.setDefault(0);
			}

			if (districtList.size()>0) {
				districtPicker.setDefault(0);

			}


		} else {
            if (provinceList.size()>0){
				provincePicker.setDefault(0);
			}
			provincePicker.setDefault(areaDex[0]);
			if (areaDex[1] >= cityPicker.getListSize()) {
				if (cityList.size()>0) {
					cityPicker.setDefault(0);
				}

				if (districtList.size()>0) {
					districtPicker.setDefault(0);
				}
			} else {
				cityPicker.setDefault(areaDex[1]);
				districtPicker.setDefault(areaDex[2] < districtPicker.getListSize() ? areaDex[2] : 0);
			}
		}

	}

	/**
	 * Matches names only against the current lists. The second and third names must therefore
	 * belong to lists already loaded for the chosen top-level entry. A name that matches nothing
	 * yields index 0.
	 */
	private int[] areaInList(String selectStr) {
		int[] areaDex = new int[3];
		String[] selectStrSplit = selectStr.split(",");
		if (selectStrSplit.length < 2) {
			areaDex[0] = 0;
			areaDex[1] = 0;
			areaDex[2] = 0;

		} else {
			int provinceDex = provinceInList(selectStrSplit[0]);
			if (provinceDex < 0) {
				areaDex[0] = 0;
				areaDex[1] = 0;
				areaDex[2] = 0;
			}
			else {
				areaDex[0] = provinceDex;
				cityPicker.setData(cityList);

				int cityDex = cityInList(selectStrSplit[1]);
				if (cityDex < 0) {
					areaDex[1] = 0;
					areaDex[2] = 0;
				}
				else {
					areaDex[1] = cityDex;
					districtPicker.setData(districtList);
					if(selectStrSplit.length==2)
						areaDex[2] =0;
					else
						areaDex[2] = districtInList(selectStrSplit[2]);
				}
			}

		}
		return areaDex;
	}

	/**
	 * Linear search by getName(). It returns 0 when nothing matches or the list is empty.
	 */
	private int provinceInList(String province) {
		int proSize = provinceList.size();
		for (int i = 0; i < proSize; i++) {
			if (((AreaEntity) provinceList.get(i)).getName().equals(province)) {
				return i;
			}
		}
		return 0;
	}

	private int cityInList(String city) {
		int citySize = cityList.size();
		for (int i = 0; i < citySize; i++) {
			if (((AreaEntity) cityList.get(i)).getName().equals(city)) {
				return i;
			}
		}
		return 0;
	}

	private int districtInList(String district) {
		int districtSize = districtList.size();
		for (int i = 0; i < districtSize; i++) {
			if (((AreaEntity) districtList.get(i)).getName().equals(district)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Example chain for picker "province", level 1, code P: the response fills cityList, then
	 * level 2 is requested with the first city's code, which fills districtList and calls
	 * RefreshProvinceDatas("province"). Level 0 fills provinceList and then requests level 1 with
	 * the same code. Results arrive on the main thread. On error, the Throwable is only printed
	 * and the lists keep their previous contents.
	 */
	public void getProvinceList(final int level, final String code, final String picker){
		if(disposable!=null&&!disposable.isDisposed()){
			disposable.dispose();
		}
		disposable=requestApi.getOpenArea(level,code)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<List<AreaEntity>>() {
					@Override
					public void accept(List<AreaEntity> areaEntity) throws Exception {
						if (picker.equals("province")) {
							if (level==0) {
								provinceList.clear();
								provinceList.addAll(areaEntity);
								getProvinceList(1, code, picker);
							}else if (level==1){

								cityList.clear();
								cityList.addAll(areaEntity);
								if (cityList.size()>0) {
									getProvinceList(2, ((AreaEntity) cityList.get(0)).getCode(), picker);
								}else {
									RefreshProvinceDatas(picker);
								}
							}else if(level==2){
								districtList.clear();
								districtList.addAll(areaEntity);
								RefreshProvinceDatas(picker);
							}
						}else if (picker.equals("city")){

							if (level==1){
								cityList.clear();
								cityList.addAll(areaEntity);
								if (cityList.size()>0) {
									// For the "city" tag, the same code is passed down to level 2
									// instead of the first city's code.
									getProvinceList(2, code, picker);
								}else {
									RefreshProvinceDatas(picker);
								}
							}else if(level==2){
								districtList.clear();
								districtList.addAll(areaEntity);
								RefreshProvinceDatas(picker);
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
					}
				});
	}


}
