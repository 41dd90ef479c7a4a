/*
 * Shows three linked scroll wheels over a three-level category tree that is read from the bundled
 * category_data.xml asset. The constructors parse the asset with SAX into Category_1Module
 * entries. They seed the second and third lists with the first entry's children, so the lists must
 * be filled before onFinishInflate binds them to the wheels. Finishing a scroll on an upper wheel
 * rebuilds the lists below it and resets those wheels to row 0. Every finished selection posts
 * REFRESH_VIEW, so OnSelectingListener hears about it on the handler's thread. setDefault restores
 * a selection from a comma-separated name path, and getThirdAreaString and getThirdAreaId read the
 * current one.
 */
package com.zalderio.boss.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.XmlParserHandler1;
import com.zalderio.boss.network.api.entity.Category_1Module;
import com.zalderio.boss.network.api.entity.Category_2Module;
import com.zalderio.boss.network.api.entity.Category_3Module;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ThirdBusinessCategoryPicker extends LinearLayout {
	private ScrollerNumberPicker provincePicker;
	private ScrollerNumberPicker cityPicker;
	private ScrollerNumberPicker districtPicker;
	private String city_code_string;
	private List<Object> provinceList;
	private List<Object> cityList;
	private List<Object> districtList;
	/**
	 * Last finished index and text from the first and second wheels, and the last index from the
	 * third wheel, as written by the select listeners.
	 */
	private int tempYearIndex = -1, tempMonthIndex = -1, tempDayIndex = 0;//暂时拖到这选的数据
	private String tempYear = "", tempMonth = "";
	private Context context;
	private OnSelectingListener onSelectingListener;
	private String dateString;
	private int dateIdString;
	private final static int REFRESH_VIEW = 0x001;

	public ThirdBusinessCategoryPicker(Context context) {
		super(context);
		this.context = context;
		initProvinceDatas();
	}


	
	public ThirdBusinessCategoryPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initProvinceDatas();
	}

	/**
	 * addAll runs only after both get(0) calls succeed. A missing asset, malformed XML or an empty
	 * top-level list therefore leaves all three lists empty, and the Throwable is printed rather
	 * than thrown.
	 */
	protected void initProvinceDatas() {
		provinceList=new ArrayList<Object>(); 
        cityList=new ArrayList<Object>();
        districtList=new ArrayList<Object>();
        AssetManager asset = context.getAssets();
        try {
			InputStream input = asset.open("category_data.xml");
			           SAXParserFactory spf = SAXParserFactory.newInstance();
			            SAXParser parser = spf.newSAXParser();
			                XmlParserHandler1 handler = new XmlParserHandler1();
			                parser.parse(input, handler);
			                input.close(); 
			            List<Category_1Module> proinceList = handler.getDataList();
			           // Seeds the lower levels with the first top-level entry's children and that
			           // child's own children, so the wheels open consistent with row 0 on every
			           // level.
			           List<Category_2Module> defaultCity=proinceList.get(0).getCategory_2List();
			          List<Category_3Module> defaultDistric=defaultCity.get(0).getCategory_3List();

			                provinceList.addAll(proinceList);
			                cityList.addAll(defaultCity);
			                districtList.addAll(defaultDistric);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * The wheels exist only after this inflation, so setDefault, getThirdAreaString and
	 * getThirdAreaId need this method to have run first.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(
				R.layout.third_area_picker, this);

		provincePicker = (ScrollerNumberPicker) findViewById(R.id.area_picker_province);
		cityPicker = (ScrollerNumberPicker) findViewById(R.id.area_picker_city);
		districtPicker = (ScrollerNumberPicker) findViewById(R.id.area_picker_district);


		provincePicker.setData(provinceList);

		cityPicker.setData(cityList);

		districtPicker.setData(districtList);


		// 设置监听事件
		provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

			@Override
			public void endSelect(int id, String text) {// 选择第一个滚动的选择事件
				tempYearIndex = id;
				tempYear = text;
				// Rebuilds the lower lists from the chosen top-level entry. districtList is filled
				// only when the new second-level list is non-empty, so an entry without children
				// leaves both lower wheels empty.
				cityList.clear();
				cityList.addAll(((Category_1Module) provinceList.get(id)).getCategory_2List());

		          districtList.clear();
		          if(cityList.size()>0){
		        	  districtList.addAll(((Category_2Module) cityList.get(0)).getCategory_3List());
		          }

				cityPicker.setData(cityList);

				districtPicker.setData(districtList);

				// Resets both lower wheels to row 0, because their old indices may be past the end
				// of the new lists.
				cityPicker.setDefault(0);
				districtPicker.setDefault(0);

				 // Notifies through the handler instead of calling the listener directly, so the
				 // callback runs in a later pass of the handler's message loop.
				 Message message = new Message();
				    message.what = REFRESH_VIEW;
				    handler.sendMessage(message);

			}

			@Override
			public void selecting(int id, String text) {
			}
			@Override
			public void endSelect(Object object) {
				
			}
		});

			cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

			@Override
			public void endSelect(int id, String text) {
				tempMonthIndex = id;
				tempMonth = text;
				districtList.clear();
				// The id comes from cityPicker, whose data is cityList, so it indexes the same
				// list.
				districtList.addAll(((Category_2Module) cityList.get(id)).getCategory_3List());

				districtPicker.setData(districtList);

				districtPicker.setDefault(0);
				

				 Message message = new Message();
				    message.what = REFRESH_VIEW;
				    handler.sendMessage(message);

			}

			@Override
			public void selecting(int id, String text) {
			}
			@Override
			public void endSelect(Object object) {

			}
		});

			districtPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

			@Override
			public void endSelect(int id, String text) {
				tempDayIndex = id;

					 Message message = new Message();
				    message.what = REFRESH_VIEW;
				    handler.sendMessage(message);
			}

			@Override
			public void selecting(int id, String text) {
			}
			@Override
			public void endSelect(Object object) {

			}
		});

	}

	/**
	 * The no-argument Handler constructor binds it to the Looper of the thread that builds this
	 * view.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case REFRESH_VIEW:
				if(onSelectingListener!=null)
				onSelectingListener.selected(true);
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
	 * Joins the selected texts with "-" and drops empty trailing levels. For example, "A","B","C"
	 * gives "A-B-C", and "A","","" gives "A".
	 */
	public String getThirdAreaString() {

		if(TextUtils.isEmpty(cityPicker.getSelectedText())&&TextUtils.isEmpty(districtPicker.getSelectedText()))
			  dateString=provincePicker.getSelectedText();
		  else if(TextUtils.isEmpty(districtPicker.getSelectedText())&&(!TextUtils.isEmpty(cityPicker.getSelectedText())))
			 dateString=provincePicker.getSelectedText()+"-"+cityPicker.getSelectedText();
		  else
			  dateString=provincePicker.getSelectedText()+"-"+cityPicker.getSelectedText()+"-"+districtPicker.getSelectedText();
		  
		return dateString;
	}
	
	/**
	 * Returns the content id of the deepest wheel that has text, using the same branching as
	 * getThirdAreaString. With only the first two levels selected, it returns the second wheel's
	 * id.
	 */
	public int getThirdAreaId() {

		if(TextUtils.isEmpty(cityPicker.getSelectedText())&&TextUtils.isEmpty(districtPicker.getSelectedText()))
			  dateIdString=provincePicker.getSelectedContentId();
		  else if((!TextUtils.isEmpty(cityPicker.getSelectedText()))&&TextUtils.isEmpty(districtPicker.getSelectedText()))
			 dateIdString=cityPicker.getSelectedContentId();
		  else
			  dateIdString=districtPicker.getSelectedContentId();
		  
		return dateIdString;
	}

	/**
	 * areaInList also reloads the lower lists to match the named path. Each index is then checked
	 * against its wheel's size, and an out-of-range index resets that level and every level below
	 * it to 0.
	 */
	public void setDefault(String selectStr) {
		int[] areaDex = areaInList(selectStr);
		if (areaDex[0] >= provincePicker.getListSize()) {
			provincePicker.setDefault(0);
			cityPicker.setDefault(0);
			districtPicker.setDefault(0);

		} else {
			provincePicker.setDefault(areaDex[0]);
			if (areaDex[1] >= cityPicker.getListSize()) {
				cityPicker.setDefault(0);
				districtPicker.setDefault(0);
				
			} else {
				cityPicker.setDefault(areaDex[1]);
				if (areaDex[2] >= districtPicker.getListSize()) {
					districtPicker.setDefault(0);
				} else {
					districtPicker.setDefault(areaDex[2]);
				}
			}
		}

	}

	/**
	 * Parses "first,second[,third]" names into row indices. "X,Y" yields [index of X, index of Y,
	 * 0]. With fewer than two parts, the lower lists are rebuilt from the first top-level entry
	 * and every index is 0.
	 */
	private int[] areaInList(String selectStr) {
		int[] areaDex = new int[3];
        String[] selectStrSplit = selectStr.split(",");
        if (selectStrSplit.length < 2) {
            areaDex[0] = 0;
            areaDex[1] = 0;
            areaDex[2] = 0;
            if (provinceList.size() > 0) {
                cityList.clear();
                cityList.addAll(((Category_1Module) provinceList.get(0)).getCategory_2List());
                cityPicker.setData(cityList);
                districtList.clear();
                if (cityList.size() > 0) {
                    districtList.addAll(((Category_2Module) cityList.get(0)).getCategory_3List());
                }
                districtPicker.setData(districtList);
            }

        } else {
            int provinceDex = provinceInList(selectStrSplit[0]);
            if (provinceDex < 0) {
            	areaDex[0] = 0;
                areaDex[1] = 0;
                areaDex[2] = 0;
            }
		else {
			areaDex[0] = provinceDex;
			cityList.clear();
            // The second-level list is reloaded before cityInList runs, because that lookup
            // searches cityList.
            cityList.addAll(((Category_1Module) provinceList.get(provinceDex)).getCategory_2List());
			cityPicker.setData(cityList);

				int cityDex = cityInList(selectStrSplit[1]);
				if (cityDex < 0) {
					areaDex[1] = 0;
					areaDex[2] = 0;
				}
				else {
					areaDex[1] = cityDex;
					districtList.clear();
					districtList.addAll(((Category_2Module) cityList.get(cityDex)).getCategory_3List());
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
	 * Linear search by getName(). When no entry matches, or the list is empty, it returns 0, so an
	 * unknown name selects the first row.
	 */
	private int provinceInList(String province) {
		int proSize = provinceList.size();
		for (int i = 0; i < proSize; i++) {
			if (((Category_1Module) provinceList.get(i)).getName().equals(province)) {
				return i;
			}
		}
		return 0;
	}

	private int cityInList(String city) {
		int citySize = cityList.size();
		for (int i = 0; i < citySize; i++) {
			if (((Category_2Module) cityList.get(i)).getName().equals(city)) {
				return i;
			}
		}
		return 0;
	}

	private int districtInList(String district) {
		int districtSize = districtList.size();
		for (int i = 0; i < districtSize; i++) {
			if (((Category_3Module) districtList.get(i)).getName().equals(district)) {
				return i;
			}
		}
		return 0;
	}

}
