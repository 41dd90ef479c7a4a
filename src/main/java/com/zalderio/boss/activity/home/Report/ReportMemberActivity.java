/*
 * Shows a member report for one store and date range: new and total member counts, a line chart of
 * new members over time, a member versus non-member consumption chart, and a pie chart with a grid
 * legend of member levels. initView reads the store, range and date type from the intent extras,
 * and setData asks the presenter for the three datasets. The presenter answers through the
 * MemberView callbacks, which turn the records into chart entries. The date filter, the store
 * popup and the amount/count radio group each update the shared storeId, beginTime, endTime,
 * selectDateType or memberConsumeType and fetch again. selectDateType is read when each response
 * is drawn, to pick the x-axis labels.
 */
package com.zalderio.boss.activity.home.Report;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.ReportMemberLevelAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.member.MemberContract;
import com.zalderio.boss.customview.BanScrollView;
import com.zalderio.boss.customview.BrokenMarkView;
import com.zalderio.boss.customview.BrokenMarkViewOneLine;
import com.zalderio.boss.customview.BrokenMarkViewTwoLine;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.LineChartSecond;
import com.zalderio.boss.customview.MemberRatioLineChart;
import com.zalderio.boss.customview.PieChartSecond;
import com.zalderio.boss.model.report.member.MemberModel;
import com.zalderio.boss.network.api.entity.MemberConsumRecodeInfo;
import com.zalderio.boss.network.api.entity.MemberLevelDistributeInfo;
import com.zalderio.boss.network.api.entity.ReportMemberGrowth;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.StorePopupWindow;
import com.zalderio.boss.presenter.Report.member.MemberPresenter;
import com.zalderio.boss.util.AppUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the view for MemberPresenter and as the listener for the date filter, the store popup,
 * the chart mark views and the radio group, so every user action and every presenter result comes
 * back through this one class.
 */
public class ReportMemberActivity extends BaseActivity<MemberPresenter, MemberModel> implements
		MemberContract.MemberView,
		HomeTimeFilter.OnListener, StorePopupWindow.OnPopupListener,
		View.OnClickListener, BrokenMarkView.BrokenMarkViewListener,
		RadioGroup.OnCheckedChangeListener {

	//会员折线图
	@BindView(R.id.lc_member_number_statues)
	LineChartSecond mLineChart;
	//会员占比
	@BindView(R.id.pc_member_level_distribute)
	PieChartSecond mChart;
	/**
	 * Legend for the level pie chart, laid out by initView as a two-column grid.
	 */
	@BindView(R.id.recyclerView_member_level)
	RecyclerView mMemberLevelRecycleView;
	//新增会员数目
	@BindView(R.id.tv_new_add_member_number)
	TextView mTvNewAddMemberNumber;
	//会员总数
	@BindView(R.id.tv_member_total_number)
	TextView mTvMemberTotalNumber;
	/**
	 * Colored member consumption total and its percentage, written as HTML by
	 * setMemberConsumeMoneyAndRatio.
	 */
	@BindView(R.id.tv_member_ratio)
	TextView mTvMemberRatio;
	/**
	 * Non-member counterpart of mTvMemberRatio, filled by setNoMemberConsumeMoneyAndRatio.
	 */
	@BindView(R.id.tv_no_member_ratio)
	TextView mTvNoMemberRatio;
	//日期过滤器
	@BindView(R.id.htf_date_filter)
	HomeTimeFilter mHtfDateFilter;
	//店铺名称
	@BindView(R.id.tv_preStore)
	TextView mTvPreStore;
	//上下箭头图标
	@BindView(R.id.iv_preStoreTag)
	ImageView mIvPreStoreTag;

	//工具栏
	@BindView(R.id.ll_toolBar)
	LinearLayout mLlToolBar;
	//所有内容的父布局
	@BindView(R.id.activity_report_member)
	LinearLayout mReportMember;
	//返回
	@BindView(R.id.ll_back)
	LinearLayout mLlBack;
	//滚动布局,禁止左右滑动
	@BindView(R.id.scoll_report)
	BanScrollView scrollView;
	//popupwindow
	private StorePopupWindow storePopupWindow;
	/**
	 * Tapping this area opens the store popup anchored below the toolbar.
	 */
	@BindView(R.id.rl_click_preStore)
	RelativeLayout mRlBackPreStore;

	private ErrorRemindDialog mRemindDialog;
	private ChrLoadingDialog mChrLoadingDialog;

	/**
	 * Current query range, passed unchanged to the presenter; the date filter replaces it and the
	 * store popup and radio group reuse it.
	 */
	private String beginTime;
	private String endTime;
	/**
	 * Store the data is fetched for; it starts from the "store_id" extra and is replaced by
	 * selectStore.
	 */
	private int storeId;

	String[] weeks = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
	/**
	 * Twenty-four hourly slots with only every third slot labelled (00, 03 … 21), so the today
	 * chart keeps one point per hour without crowding the axis.
	 */
	String[] hours = new String[]{"00点", "", "", "03点",
			"", "", "06点", "", "", "09点", "", "", "12点",
			"", "", "15点", "", "", "18点", "", "", "21点", "", ""};
	/**
	 * Day labels from AppUtils.dayType, rebuilt from the first record's date and the record count
	 * in each growth or consumption response.
	 */
	String[] days;
	int memberConsumeType = 1;//1是金额,2是数量

	/**
	 * Kept across responses and refilled by memberConsumeList; judgeSelectMemberConsumeDate
	 * appends to both together so they stay the same length.
	 */
	ArrayList<Entry> memberEntrys = new ArrayList<>();
	ArrayList<Entry> noMemberEntrys = new ArrayList<>();

	/**
	 * Raw date strings of the latest consumption response (x_flag) and growth response (x_flag1),
	 * used as the mark views' x labels.
	 */
	List<String> x_flag = new ArrayList<>();
	List<String> x_flag1 = new ArrayList<>();

	/**
	 * Y-axis bounds for the consumption chart: max_pre is the larger of the two series' peaks, min
	 * the smaller of their lows, and max is AppUtils.getMaxNumber applied to max_pre.
	 */
	int max = 0;
	int min = 0;
	int max_pre = 0;

	//显示会员收入的rl
	@BindView(R.id.rl_memberIncome)
	RelativeLayout rlMemberIncome;
	@BindView(R.id.rl_member_ratio)
	RelativeLayout rlMemberRatio;
	@BindView(R.id.rg_ChooseSingleNumber)
	RadioGroup rg_ChooseSingleNumber;
	@BindView(R.id.ll_click_amount)
	RadioButton rb_ChooseAmount;
	@BindView(R.id.ll_click_single_number)
	RadioButton rb_ChooseSingelNumber;
	//会员收入 会员已新增
	@BindView(R.id.bmv_member_in)
	BrokenMarkViewOneLine bmv_member_in;
	//会员与非会员消费占比
	@BindView(R.id.bmv_member_ra)
	BrokenMarkViewTwoLine bmv_member_ra;
	//会员与非会员消费金额与次数的左右滑动statues
	@BindView(R.id.lcs_member_ratio)
	MemberRatioLineChart lcsMemberRatio;

	/**
	 * Tracks whether the store popup counts as open, so the arrow icon can be flipped.
	 */
	boolean isShowPopup = false;

	/**
	 * Set once a consumption response has arrived.
	 */
	boolean isRequestDataSucceed = false;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_report_member;
	}

	@Override
	protected void initView() {
		// Dialogs are built first because the presenter may call showLoading as soon as setData
		// runs below.
		mRemindDialog = new ErrorRemindDialog(this);
		mChrLoadingDialog = new ChrLoadingDialog(this);
		// The extras bundle must hold beginTime, endTime, dateType, dateStr and store_id; if the
		// intent has no extras, getExtras returns null and these calls throw.
		beginTime = getIntent().getExtras().getString("beginTime");
		endTime = getIntent().getExtras().getString("endTime");
		selectDateType = getIntent().getExtras().getInt("dateType");
		dateStr = getIntent().getExtras().getString("dateStr");
		storeId = getIntent().getExtras().getInt("store_id");

		bmv_member_ra.memberConsumeAndNnmemberCousumeText("会员： ", "非会员： ", "");
		mMemberLevelRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
		rg_ChooseSingleNumber.setOnCheckedChangeListener(this);
		// Fetching starts before initToolbar wires the mark views; memberIncomeList and
		// memberConsumeList each attach the listener again when their data arrives.
		setData(storeId, beginTime, endTime);
		//监听toolbar的变化
		initToolbar();
	}

	public void setData(int storeid, String beginTime, String endTime) {
		// Three independent requests with the same store and range. The consumption request also
		// carries memberConsumeType, so it matches the radio button currently checked.
		mPresenter.getMemberGrowthData(this, storeid, beginTime, endTime);
		mPresenter.getMemberConsumeData(this, memberConsumeType, storeid, beginTime, endTime);
		//会员数量RecycleView
		mPresenter.getMemberLevelDistributeData(this, storeid, beginTime, endTime);
	}


	public void initToolbar() {
		bmv_member_in.setBrokenMarkViewListener(this);
		bmv_member_ra.setBrokenMarkViewListener(this);
		// Links each mark view to the chart it belongs to: the two-line view to the consumption
		// chart, the one-line view to the growth chart.
		bmv_member_ra.setLineChartSecond(lcsMemberRatio);
		bmv_member_in.setLineChartSecond(mLineChart);
		// The popup starts from the global store id in WholeSituation, not from the store_id
		// extra.
		storePopupWindow = new StorePopupWindow(this, WholeSituation.mStoreId);
		storePopupWindow.setOnPopupListener(this);
		mLlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTransitionAnimation(false);
			}
		});
		mRlBackPreStore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// storePopupWindow was created just above, so the arrow always switches to the up
				// icon here.
				storePopupWindow.showPopupStoreWindow(mLlToolBar);
				if (storePopupWindow != null) {
					mIvPreStoreTag.setImageResource(R.drawable.arrow_white_up);
				} else {
					mIvPreStoreTag.setImageResource(R.drawable.arrow_white_down);
				}
			}
		});

	}

	@Override
	public void showLoading() {
		mChrLoadingDialog.show();
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void hideLoading() {
		// isDestroyed needs API 17, hence the annotation; it keeps a late response from dismissing
		// a dialog whose activity is already gone.
		if (!isDestroyed())
			mChrLoadingDialog.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebound on every resume. setDateType and setDateStr restore the current selection, so
		// the filter matches selectDateType after the activity comes back.
		mHtfDateFilter.setOnListener(this);
		mHtfDateFilter.initCalendarPopupWindow(this, mReportMember);
		mHtfDateFilter.TextViewAndImageTabColor(R.color.color_d43b33, R.color.whiteColor,
				R.color.color_FF918B, R.drawable.white_date_filter_mark, R.color.colorWhite, R.drawable.date_tag);
		mHtfDateFilter.setDateType(selectDateType);
		mHtfDateFilter.setDateStr(dateStr);
		mHtfDateFilter.setOnCheckedChangeListener();

	}


	//触发时间过滤器的监听器
	@Override
	public void onListener(int type, String mBeginTime, String mEndTime) {
		//获取时间过滤器的类型
		selectDateType = type;
		Log.d("beginTime", mBeginTime);
		Log.d("endTime", mEndTime);

		// setData takes the new range from its arguments, so the fields can be stored afterwards.
		// They must still be stored, because the store popup and the radio group read beginTime
		// and endTime.
		setData(storeId, mBeginTime, mEndTime);
		beginTime = mBeginTime;
		endTime = mEndTime;
	}

	@Override
	public void selectStore(String storeName, int StoreId) {
		mTvPreStore.setText(storeName);
		mIvPreStoreTag.setImageResource(R.drawable.arrow_white_down);
		isShowPopup = false;
		storePopupWindow.dismiss();
		// The new id is saved so later date or radio changes query the same store.
		storeId = StoreId;
		setData(StoreId, beginTime, endTime);
	}

	@Override
	public void dismissPop() {
		isShowPopup = false;
		mIvPreStoreTag.setImageResource(R.drawable.arrow_white_down);
		storePopupWindow.dismiss();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Only the action bar id toggles the popup flag and arrow; other clicks are ignored.
		if (viewId == R.id.action_bar) {
			if (!isShowPopup) {
				mIvPreStoreTag.setImageResource(R.drawable.arrow_white_up);
				isShowPopup = true;
			} else {
				mIvPreStoreTag.setImageResource(R.drawable.arrow_white_down);
				isShowPopup = false;
			}
		}
	}


	@Override
	public void showMemberIncome(boolean visible, String tag) {
		// Tags name the chart that was touched: "member_line2" toggles the growth summary and
		// "member_line3" the consumption summary. INVISIBLE hides them but keeps their layout
		// space, so the charts below do not shift.
		if (tag.equals("member_line2")) {
			if (visible) {
				rlMemberIncome.setVisibility(View.VISIBLE);
			} else {
				rlMemberIncome.setVisibility(View.INVISIBLE);
			}
		} else if (tag.equals("member_line3")) {
			if (visible) {
				rlMemberRatio.setVisibility(View.VISIBLE);
			} else {
				rlMemberRatio.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
			// Amount mode (type 1, numberType false): the checked button is darkened, the other
			// greyed, and only consumption data is fetched again for the current store and range.
			case R.id.ll_click_amount:
				memberConsumeType = 1;
				numberType = false;
				rb_ChooseAmount.setTextColor(getResources().getColor(R.color.text_darkColor));
				rb_ChooseSingelNumber.setTextColor(getResources().getColor(R.color.color_AFBCC9));
				mPresenter.getMemberConsumeData(this, memberConsumeType, storeId, beginTime, endTime);
				break;
			// Count mode (type 2, numberType true); numberType is passed to bmv_member_ra when the
			// data is drawn.
			case R.id.ll_click_single_number:
				memberConsumeType = 2;
				numberType = true;
				rb_ChooseAmount.setTextColor(getResources().getColor(R.color.color_AFBCC9));
				rb_ChooseSingelNumber.setTextColor(getResources().getColor(R.color.text_darkColor));
				mPresenter.getMemberConsumeData(this, memberConsumeType, storeId, beginTime, endTime);
				break;
		}
	}

	private boolean numberType = false;
	private int selectDateType;
	private String dateStr;


	@Override
	public void succeed() {

	}

	@Override
	public void memberGrowthfailed(String exception) {

	}

	@Override
	public void newIncomeMember(int number) {
		mTvNewAddMemberNumber.setText(number + "");
	}

	@Override
	public void totalMember(int totalMemberNum) {
		mTvMemberTotalNumber.setText(totalMemberNum + "");
	}

	@Override
	public void memberIncomeList(List<ReportMemberGrowth.GrowthChartBean> growthChartBeenList) {
		// The peak is tracked as a float because AppUtils.getMaxNumber takes it that way. The
		// minimum starts from the first record, not zero, so a series of 4, 9, 6 gives min 4 and
		// peak 9.
		float maxNumber_pre = 0;
		int minNumber = 0;
		int maxNumber = 0;
		// Clears labels from the previous response so x_flag1 matches this list one to one.
		if (x_flag1.size() > 0) {
			x_flag1.clear();
		}

		String time;
		ArrayList<Entry> entries = new ArrayList<>();
		for (int i = 0; i < growthChartBeenList.size(); i++) {
			if (maxNumber_pre < growthChartBeenList.get(i).countNewAddAll) {
				maxNumber_pre = growthChartBeenList.get(i).countNewAddAll;
			}
			if (i == 0) {
				minNumber = growthChartBeenList.get(i).countNewAddAll;
			} else {
				if (minNumber > growthChartBeenList.get(i).countNewAddAll) {
					minNumber = growthChartBeenList.get(i).countNewAddAll;
				}
			}

			time = growthChartBeenList.get(i).time;
			x_flag1.add(time);
			int size = growthChartBeenList.size();
			// Recomputed on every pass with the same size and first date, so it ends the same as
			// if built once.
			days = AppUtils.dayType(size, growthChartBeenList.get(0).time);
			judgeSelectMemberGrowthDate(size, i, time, entries, growthChartBeenList);
		}
		ArrayList<ArrayList<Entry>> objectList = new ArrayList<>();
		objectList.add(entries);
		// Derived from the peak: for example, a peak of 9 goes through AppUtils.getMaxNumber, and
		// only a result below 6 triggers the fallback axis below.
		maxNumber = AppUtils.getMaxNumber(maxNumber_pre);
		bmv_member_in.setArraylist_entry(objectList, true);
		bmv_member_in.setX_info(x_flag1);
		bmv_member_in.setBrokenMarkViewListener(this);

		// Small or empty data gets a fixed 0–5 axis; for example, counts 1, 3, 2 draw against 0–5
		// rather than a range fitted to 1–3.
		if (maxNumber < 6) {
			minNumber = 0;
			maxNumber = 5;
		}
		// Type 1 uses the hourly labels, 2 the weekday labels and 3 the computed day labels. Any
		// other type leaves the chart as it was, although the mark view has already received
		// x_flag1 as its labels.
		if (selectDateType == 1) {//按照时间来划分的
			mLineChart.setData(entries, minNumber, maxNumber, hours, true);
			bmv_member_in.setX_info(hours);
		} else if (selectDateType == 2) {
			mLineChart.setData(entries, minNumber, maxNumber, weeks, true);
			bmv_member_in.setX_info(weeks);
		} else if (selectDateType == 3) {
			mLineChart.setData(entries, minNumber, maxNumber, days, true);
			bmv_member_in.setX_info(days);
		}


	}

	@Override
	public void memberLevelDistributeList(List<MemberLevelDistributeInfo> memberLevelList) {
		List<PieEntry> pieEntries = new ArrayList<>();
		ArrayList<Integer> arrayList_color = new ArrayList<>();
		int memberCount = 0;
		LinkedHashMap<String, Integer> memberLevelMap = new LinkedHashMap<>();
		for (int i = 0; i < memberLevelList.size(); i++) {
			// Every level adds to the total and gets a color keyed by its list index as a string.
			// A repeated level_name keeps its first position in the map but takes the later color.
			memberCount = memberCount + memberLevelList.get(i).member_count;
			memberLevelMap.put(memberLevelList.get(i).level_name, WholeSituation.color_hashMap.get(i + ""));
			// Levels with no members get no slice, but their color stays keyed by their original
			// index. For example, with counts 5, 0, 3 the slices use colors "0" and "2", matching
			// the legend.
			if (memberLevelList.get(i).member_count != 0) {
				pieEntries.add(new PieEntry(Float.valueOf(memberLevelList.get(i).member_count)));
				arrayList_color.add(WholeSituation.color_hashMap.get(i + ""));
			}
		}
		// When every level is zero, one grey slice of value 1 is drawn so the pie still shows as a
		// full ring.
		if (memberCount == 0) {
			pieEntries.add(new PieEntry(1));
			arrayList_color.add(Color.parseColor("#eff3f6"));
		}
		ReportMemberLevelAdapter adapter = new ReportMemberLevelAdapter(memberLevelMap);
		adapter.addData(memberLevelList);
		mMemberLevelRecycleView.setAdapter(adapter);
		mChart.setData(pieEntries, arrayList_color);
	}


	//---------------------------------member_counsume_line3
	@Override
	public void memberConsumeList(List<MemberConsumRecodeInfo> memberComsumeNumModelList) {
		//请求数据成功,可以设置UI
		isRequestDataSucceed = true;
		// Old points are cleared before new ones are appended; entries from the last response are
		// only removed when both lists already hold points.
		if (memberEntrys.size() > 0 && noMemberEntrys.size() > 0) {
			memberEntrys.clear();
			noMemberEntrys.clear();
		}
		if (x_flag.size() > 0) {
			x_flag.clear();
		}
		int count = memberComsumeNumModelList.size();
		String time;
		Entry memberEntry = null;
		Entry noMemberEntry = null;
		//共有多少天,
		days = AppUtils.dayType(count, memberComsumeNumModelList.get(0).date);
		if (memberConsumeType == 1) {
			float memberMaxNumber = 0;
			float memberMinNumber = 0;
			float noMemberMinNumber = 0;
			float noMemberMaxNumber = 0;
			for (int i = 0; i < memberComsumeNumModelList.size(); i++) {
				time = memberComsumeNumModelList.get(i).date;
				x_flag.add(time);
				float member_consume_amount = memberComsumeNumModelList.get(i).member_consume_amount;
				float un_member_consume_amount = memberComsumeNumModelList.get(i).un_member_consume_amount;

				//如果时间段是今日
				if (selectDateType == 1) {
					// All three date types build the same point: x is the record's index and y its
					// member or non-member amount.
					memberEntry = new Entry(i, member_consume_amount);
					noMemberEntry = new Entry(i, un_member_consume_amount);
				} else if (selectDateType == 2) {
					memberEntry = new Entry(i, member_consume_amount);
					noMemberEntry = new Entry(i, un_member_consume_amount);
				} else if (selectDateType == 3) {
					memberEntry = new Entry(i, member_consume_amount);
					noMemberEntry = new Entry(i, un_member_consume_amount);
				}
				judgeSelectMemberConsumeDate(count, time, memberEntry, noMemberEntry, memberEntrys, noMemberEntrys);

				//设置Y轴最大值
				if (memberMaxNumber < member_consume_amount) {
					memberMaxNumber = member_consume_amount;
				}
				if (i == 0) {
					memberMinNumber = member_consume_amount;
				} else {
					if (memberMinNumber > member_consume_amount) {
						memberMinNumber = member_consume_amount;
					}
				}

				if (noMemberMaxNumber < un_member_consume_amount) {
					noMemberMaxNumber = un_member_consume_amount;
				}
				if (i == 0) {
					noMemberMinNumber = un_member_consume_amount;
				} else {
					if (noMemberMinNumber > un_member_consume_amount) {
						noMemberMinNumber = un_member_consume_amount;
					}
				}
				// Updated on every pass so that after the last record max_pre and min hold the
				// combined extremes. For example, member amounts 10.5, 4 and non-member 3, 20 give
				// max_pre 20 and min 3; the int cast drops fractions, so a peak of 10.5 becomes
				// 10.
				if (memberMaxNumber > noMemberMaxNumber) {
					max_pre = (int) memberMaxNumber;
				} else {
					max_pre = (int) noMemberMaxNumber;
				}
				if (memberMinNumber > noMemberMinNumber) {
					min = (int) noMemberMinNumber;
				} else {
					min = (int) memberMinNumber;
				}
			}

		} else if (memberConsumeType == 2) {
			// Same scan as amount mode, but on integer visit counts, so no truncation happens.
			int memberMaxNumber = 0;
			int memberMinNumber = 0;
			int noMemberMinNumber = 0;
			int noMemberMaxNumber = 0;
			for (int i = 0; i < memberComsumeNumModelList.size(); i++) {
				time = memberComsumeNumModelList.get(i).date;
				int member_consume_num = memberComsumeNumModelList.get(i).member_consume_num;
				int un_member_consume_num = memberComsumeNumModelList.get(i).un_member_consume_num;
				x_flag.add(time);


				//如果时间段是今日
				if (selectDateType == 1) {
					memberEntry = new Entry(i, member_consume_num);
					noMemberEntry = new Entry(i, un_member_consume_num);
				} else if (selectDateType == 2) {
					memberEntry = new Entry(i, member_consume_num);
					noMemberEntry = new Entry(i, un_member_consume_num);
				} else if (selectDateType == 3) {
					memberEntry = new Entry(i, member_consume_num);
					noMemberEntry = new Entry(i, un_member_consume_num);
				}
				judgeSelectMemberConsumeDate(count, time, memberEntry, noMemberEntry, memberEntrys, noMemberEntrys);

				//设置Y轴最大值
				if (memberMaxNumber < member_consume_num) {
					memberMaxNumber = member_consume_num;
				}
				if (i == 0) {
					memberMinNumber = member_consume_num;
				} else {
					if (memberMinNumber > member_consume_num) {
						memberMinNumber = member_consume_num;
					}
				}

				if (noMemberMaxNumber < un_member_consume_num) {
					noMemberMaxNumber = un_member_consume_num;
				}
				if (i == 0) {
					noMemberMinNumber = un_member_consume_num;
				} else {
					if (noMemberMinNumber > un_member_consume_num) {
						noMemberMinNumber = un_member_consume_num;
					}
				}

				if (memberMaxNumber > noMemberMaxNumber) {
					max_pre = memberMaxNumber;
				} else {
					max_pre = noMemberMaxNumber;
				}
				if (memberMinNumber > noMemberMinNumber) {
					min = noMemberMinNumber;
				} else {
					min = memberMinNumber;
				}
			}

		}
		// All-zero or empty data would give a flat axis, so a peak of 80 is assumed before
		// deriving max.
		if (max_pre == 0) {
			max_pre = 80;
		}
		// Order matters: the member series is index 0 and the non-member series index 1 in the
		// two-line mark view.
		ArrayList<ArrayList<Entry>> objectList = new ArrayList<>();
		objectList.add(memberEntrys);
		objectList.add(noMemberEntrys);

		//先获取数据整理好
		max = AppUtils.getMaxNumber(max_pre);
		bmv_member_ra.setArraylist_entry(objectList, this.numberType);
		//设置监听
		bmv_member_ra.setBrokenMarkViewListener(this);
		//X轴内容是一样的
		Log.d("memberEntrySize:", memberEntrys.size() + "");
		Log.d("noMemberEntrySize:", noMemberEntrys.size() + "");
		// The chart gets the label array for the date type, and the mark view gets the same
		// labels. The x_flag call at the end then replaces the mark view's labels with the raw
		// dates, while the chart keeps its array.
		if (selectDateType == 1) {
			lcsMemberRatio.setMemberData(min, max, memberEntrys, noMemberEntrys, null, null, hours);
			bmv_member_ra.setX_info(hours);
		}
		if (selectDateType == 2) {
			lcsMemberRatio.setMemberData(min, max, memberEntrys, noMemberEntrys, null, null, weeks);
			bmv_member_ra.setX_info(weeks);
		} else if (selectDateType == 3) {
			lcsMemberRatio.setMemberData(min, max, memberEntrys, noMemberEntrys, null, null, days);
			bmv_member_ra.setX_info(days);
		}
		//会员消费占比X轴数据
		bmv_member_ra.setX_info(x_flag);

	}

	@Override
	public void memberLevelFailed(String exception) {

	}

	@Override
	public void memberConsumeFailed(String exception) {

	}


	public void judgeSelectMemberGrowthDate(int count, int i, String time,
											ArrayList<Entry> memberEntrys,
											List<ReportMemberGrowth.GrowthChartBean> growthChartBeenList) {

		// Point x is the list position i and y that record's new-member count, appended to the
		// list the caller passed in.
		Entry memberEntry = new Entry(i, growthChartBeenList.get(i).countNewAddAll);
		memberEntrys.add(memberEntry);
	}

	public void judgeSelectMemberConsumeDate(int count, String time, Entry memberEntry, Entry noMemberEntry,
											 ArrayList<Entry> memberEntrys, ArrayList<Entry> noMemberEntrys) {
		// Both series grow by one point per call, which keeps them aligned by index.
		memberEntrys.add(memberEntry);
		noMemberEntrys.add(noMemberEntry);
	}

	//会员消费额与非会员消费额占比头部颜色控制
	@Override
	public void setMemberConsumeMoneyAndRatio(String memberConsumeMoney, String memberRatio) {
		// Builds colored HTML for Html.fromHtml: the amount in red, then the percentage in grey.
		// An empty ratio string is shown as (0%).
		String memberConsume = "<font color=\"#D43B33\">  " + memberConsumeMoney + "</font>";
		if (memberRatio.equals("")) {
			memberConsume = memberConsume + "<font color=\"#9EAAB6\">  (0%)</font>";
		} else {
			memberConsume = memberConsume + "<font color=\"#9EAAB6\">  (" + memberRatio + ")</font>";
		}
		mTvMemberRatio.setText(Html.fromHtml(memberConsume));
	}

	//会员消费额与非会员消费额占比头部颜色控制
	@Override
	public void setNoMemberConsumeMoneyAndRatio(String noMemberConsumeMoney, String noMemberRatio) {
		// Same layout as the member header, with the amount in blue.
		String noMemberConsume = "<font color=\"#4D7DFE\">  " + noMemberConsumeMoney + "</font>";
		if (noMemberRatio.equals("")) {
			noMemberConsume = noMemberConsume + "<font color=\"#9EAAB6\">  (0%)</font>";
		} else {
			noMemberConsume = noMemberConsume + "</font><font color=\"#9EAAB6\">  (" + noMemberRatio + ")</font>";
		}
		mTvNoMemberRatio.setText(Html.fromHtml(noMemberConsume));
	}

}
