/*
 * Drives the home report screen, which shows turnover, per-channel sales, member growth and
 * stored-value figures for one store and date range, and opens detail screens that carry that
 * store and range. initView builds the store popup, the time filter and the pull-to-refresh, and a
 * refresh chains the loads: paramData asks the presenter for totalSale, the totalSaleAlready
 * callback then requests memberGrowth, and memberGrowthAlready finishes the refresh. onResume
 * reloads the store list, and its allStore callback picks the current store, may fetch the
 * print-device config and requests the report config that sets REPORT_TYPE. State is shared
 * through WholeSituation statics such as mStoreId, need_refresh and cashier, and the chosen store
 * ID is also written to SharedPreferences. When the print-device config reports a printer, the
 * contain callback restarts the Bluetooth print service, after a location permission check on API
 * 23 and above.
 */
package com.zalderio.boss.fragment.home;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.activity.home.Cashier.CashierMemberPayActivity;
import com.zalderio.boss.activity.home.Cashier.CashierRegisterActivity;
import com.zalderio.boss.activity.home.Member.MemberManagerActivity;
import com.zalderio.boss.activity.home.NoteBook.AccountBookActivity;
import com.zalderio.boss.activity.home.Report.ReportMemberActivity;
import com.zalderio.boss.activity.home.Report.SalesVolumeReportActivity;
import com.zalderio.boss.activity.home.Report.StoreAnalyzeActivity;
import com.zalderio.boss.activity.home.Report.StoreValueActivity;
import com.zalderio.boss.activity.home.Report.business.BusinessReportActivity;
import com.zalderio.boss.activity.home.Report.business.cash_register.ManageReportActivity;
import com.zalderio.boss.activity.home.Report.business.rapid_pay.RapidPayManageReportActivity;
import com.zalderio.boss.activity.home.Report.realtime_table.RealTimeTableActivity;
import com.zalderio.boss.activity.home.Verification.CheckCouponActivity;
import com.zalderio.boss.adapter.AllStoreAdapter;
import com.zalderio.boss.adapter.MyGridViewAdapter;
import com.zalderio.boss.base.BaseLazyMVPFragment;
import com.zalderio.boss.blueTooth.BlueToothPrintService;
import com.zalderio.boss.common.DecideDateBits;
import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.ReportContract;
import com.zalderio.boss.customview.HomePageHeaderView;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.customview.MyNestedScrollView;
import com.zalderio.boss.customview.RaiseNumberAnimTextView;
import com.zalderio.boss.model.report.ReportModel;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.ConfigList;
import com.zalderio.boss.network.api.entity.OperateResultConfig;
import com.zalderio.boss.network.api.entity.ReportSales;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.presenter.Report.ReportPresenter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/*报表界面*/
public class ReportFormFragment extends BaseLazyMVPFragment<ReportPresenter, ReportModel>
		implements View.OnClickListener, ReportContract.ReportView, HomeTimeFilter.OnListener, BaseLazyMVPFragment.PrintDeviceConfigReturn {
	/**
	 * App bar whose offset listener toggles pull-to-refresh; its first child's scroll flags are
	 * cleared when the account lacks report permission.
	 */
	@BindView(R.id.ab_AppBarLayout)
	AppBarLayout appBarLayout;
	@BindView(R.id.report_pull_refresh_scroll_view)
	MyNestedScrollView reportPullRefreshScrollView;
	/**
	 * Pull-to-refresh container; starting a refresh on it is how every data reload in this screen
	 * begins.
	 */
	@BindView(R.id.pto_TwinklingRefresh)
	TwinklingRefreshLayout ptoHeadFresh;
	@BindView(R.id.tv_port_center)
	TextView tvPortCenter;
	/**
	 * Per-channel sales list, filled and given its click handler in cashierTypeAndPerMoney.
	 */
	@BindView(R.id.recycler_cashier_type)
	ListView LvCashierType;
	//总体营业额
	@BindView(R.id.tv_home_turnover_sum)
	RaiseNumberAnimTextView tvHomeTurnoverSum;

	/**
	 * Shown only when the organisation's software_license is 2, like ll_real_table_state.
	 */
	@BindView(R.id.ll_sale_report)
	LinearLayout ll_sale_report;
	@BindView(R.id.rl_store_new_add_member)
	RelativeLayout rlStoreNewAddMember;
	@BindView(R.id.rl_member_storage)
	RelativeLayout rlMemberStorage;

	@BindView(R.id.ll_operate_statement)
	LinearLayout ll_operate_statement;
	@BindView(R.id.ll_real_table_state)
	LinearLayout ll_real_table_state;
	@BindView(R.id.ll_store_report)
	LinearLayout ll_store_report;

	//会员充值与撤销
	@BindView(R.id.tv_storage_cancel_and_charge)
	TextView tvStorageCancelAndCharge;
	//门店新增会员数
	@BindView(R.id.tv_store_new_member_number)
	TextView tvStoreNewMemberNumber;
	//与上周期对比
	@BindView(R.id.tv_compare_balance_team_sum)
	TextView tvCompareBalanceTeamSum;
	//会员储值点数
	@BindView(R.id.tv_member_storage_number)
	TextView tvMemberStorageNumber;
	//会员储值金额
	@BindView(R.id.tv_member_storage_sum)
	TextView tvMemberStorageSum;

	@BindView(R.id.tv_form_title)
	TextView mTvFormTitle;
	@BindView(R.id.cbn_form_title_tag)
	ImageView cbnFormTitleTag;
	@BindView(R.id.rl_form_store)
	RelativeLayout rlFormStore;
	@BindView(R.id.rl_form_contain_toolbar)
	RelativeLayout rlFormContainToolbar;
	@BindView(R.id.ll_calendar)
	HomeTimeFilter mHomeTimeFilter;

	@BindView(R.id.tv_text_member_storage)
	TextView tvTextMemberStorage;
	@BindView(R.id.ll_report_center)
	LinearLayout mLlReportCenter;


	/**
	 * Branch name of the store picked in allStore, shown as the screen title.
	 */
	private String mCurrentStore = "";
	private PopupPix popupPix;
	private PopupWindow mPopupWindow;
	/**
	 * App-specific popup wrapper used to show the store list; it is created in initView around
	 * mPopupWindow.
	 */
	private com.zalderio.boss.popup.PopupWindow popupWindow;
	/**
	 * 筛选时间
	 */
	private String beginTime;
	/**
	 * Written as "YYYY-<month-day> HH:mm:ss"; onResume splits this text on "-" to restore the
	 * filter, so the format must stay the same.
	 */
	private String endTime;
	private Calendar calendar;
	/**
	 * Filter type reported by HomeTimeFilter.onListener; it starts at 1 and is forwarded to the
	 * detail screens.
	 */
	private int dateType = 1;
	private DecideDateBits decideDateBits;


	@BindView(R.id.rl_click_WriteOff)
	RelativeLayout rlClickWriteOff;
	@BindView(R.id.rl_click_accountBook)
	RelativeLayout rlClickAccountBook;
	@BindView(R.id.rl_click_cashier)
	RelativeLayout rlClickCashier;
	@BindView(R.id.rl_click_member)
	RelativeLayout rlClickMember;
	@BindView(R.id.rl_hasNoPermission)
	RelativeLayout rlHasNoPermission;

	//跳转界面时传输的数据
	private Bundle bundle;
	/**
	 * True while a refresh runs; the app bar listener keeps refresh enabled while this is set, and
	 * onFinishRefresh clears it.
	 */
	public boolean refreshing = false;
	/**
	 * 全部门店数据
	 */
	public List<BaseStoreListInfo> storesMessageList;
	private ListView mlv_stores;
	private AllStoreAdapter storeAdapter;
	/**
	 * Store sent with every report request and detail screen; 0 when the appended unassigned-store
	 * entry is chosen.
	 */
	private int storeId;
	private View menuView;
	private RelativeLayout dismissRl;
	private MyGridViewAdapter myGridViewAdapter;

	//保存当前门店ID
	public SharedPreferences sharedPreferences;

	//报表中心配置类型
	public int REPORT_TYPE = -1;

	//是否使用新版收银
	public boolean use_new_cashierpay = false;

	@Override
	protected int getResId() {
		return R.layout.fragment_reportform;
	}

	@Override
	public void initView() {
		// Opened first, because later steps such as store selection write to it.
		sharedPreferences = getContext().getSharedPreferences("storeId", Context.MODE_PRIVATE);
		initDisPlayPix();
		initStoreView();
		decideDateBits = new DecideDateBits(getContext());

		// Keeps the list from taking focus inside the scrolling report layout.
		LvCashierType.setFocusable(false);
		popupWindow = new com.zalderio.boss.popup.PopupWindow(getActivity(), mPopupWindow);

		calendar = Calendar.getInstance();
		bundle = new Bundle();

		mHomeTimeFilter.setOnCheckedChangeListener();
		mHomeTimeFilter.setInitDay();
		mHomeTimeFilter.TextViewAndImageTabColor(R.drawable.bg_home_form,
				R.color.color_d43b33, R.color.color_62717F, R.drawable.tag_calendar, R.color.color_62717F, R.drawable.icon_date);
		mHomeTimeFilter.setOnListener(this);
		mHomeTimeFilter.initCalendarPopupWindow(getActivity(), mLlReportCenter);

		// initListener already starts a refresh, but onRefresh delays paramData by 500 ms, so
		// beginTime and endTime set on the next two lines exist by the time the request is made.
		initListener();
		// Default range is today from 00:00:00 to 23:59:59; e.g. "YYYY-MM-DD 00:00:00", where
		// currentTextDate must supply the "MM-DD" part for onResume's parsing to work.
		beginTime = calendar.get(Calendar.YEAR) + "-" + decideDateBits.currentTextDate() + " " + "00:00:00";
		endTime = calendar.get(Calendar.YEAR) + "-" + decideDateBits.currentTextDate() + " " + "23:59:59";
		setNormalOrAdvance();
		ptoHeadFresh.setAutoLoadMore(false);
		// A negative offset means the header is collapsed; pull-to-refresh is then turned off
		// unless a refresh is already running, and it is turned back on once the header is fully
		// expanded.
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

			@Override
			public void onOffsetChanged(AppBarLayout mAppBarLayout, int verticalOffset) {
				if (verticalOffset < 0 && !refreshing) {
					ptoHeadFresh.setEnableRefresh(false);
					ptoHeadFresh.setEnableOverScroll(true);
				} else if (verticalOffset >= 0) {
					ptoHeadFresh.setEnableRefresh(true);
					ptoHeadFresh.setEnableOverScroll(true);
				}
			}

		});
		initConfig();
	}

	/**
	 * Shows or hides entries from the static account permission data; when that data, its data or
	 * its org_info is null, all visibilities stay as in the layout. The account book entry ends
	 * visible only if "book.account" appears, because each non-matching entry hides it until a
	 * match shows it and stops the loop; the member entry needs "boss.card.list".
	 */
	private void setNormalOrAdvance() {
		if(WholeSituation.mAccountPermission!=null
				&&WholeSituation.mAccountPermission.data!=null
				&&WholeSituation.mAccountPermission.data.org_info!=null){
			if(WholeSituation.mAccountPermission.data.org_info.software_license==2){
				ll_sale_report.setVisibility(View.VISIBLE);
				ll_real_table_state.setVisibility(View.VISIBLE);
			}else{
				ll_sale_report.setVisibility(View.GONE);
				ll_real_table_state.setVisibility(View.GONE);
			}
			if(WholeSituation.mAccountPermission.data.permissions!=null){
				for (String permission:WholeSituation.mAccountPermission.data.permissions){
					if(permission.equals("book.account")){
						rlClickAccountBook.setVisibility(View.VISIBLE);
						break;
					}else {
						rlClickAccountBook.setVisibility(View.GONE);
					}
				}
				if(Arrays.asList(WholeSituation.mAccountPermission.data.permissions).contains("boss.card.list")){
					rlClickMember.setVisibility(View.VISIBLE);
				}else {
					rlClickMember.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * PopupPix is later used to restore the window background alpha to 1 after a store is chosen.
	 */
	private void initDisPlayPix() {
		popupPix = new PopupPix(getActivity());
	}

	private void initListener() {
		rlStoreNewAddMember.setOnClickListener(this);
		rlMemberStorage.setOnClickListener(this);
		ll_operate_statement.setOnClickListener(this);
		ll_store_report.setOnClickListener(this);
		ll_sale_report.setOnClickListener(this);
		ll_real_table_state.setOnClickListener(this);
		rlFormStore.setOnClickListener(this);
		rlClickWriteOff.setOnClickListener(this);
		rlClickCashier.setOnClickListener(this);
		rlClickMember.setOnClickListener(this);
		rlClickAccountBook.setOnClickListener(this);
		// Set before startRefresh so the app bar listener does not disable refresh during the
		// first load.
		refreshing = true;
		ptoHeadFresh.setEnableRefresh(true);
		ptoHeadFresh.startRefresh();
		ptoHeadFresh.setEnableLoadmore(false);
		ptoHeadFresh.setHeaderView(new HomePageHeaderView(getActivity()));
		ptoHeadFresh.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
				// A Handler built here uses the calling thread's looper; the 500 ms delay runs
				// paramData, which only starts the first request of the chain.
				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						paramData();
					}
				};
				handler.sendEmptyMessageDelayed(0, 500);
			}

			@Override
			public void onFinishRefresh() {
				super.onFinishRefresh();
				refreshing = false;
			}
		});
		// With "boss.report.business" the report scroll view is shown; without it the header's
		// scroll flags are set to 0 so it stays fixed, and the no-permission panel replaces the
		// reports.
		if(WholeSituation.mAccountPermission!=null){
			if(Arrays.asList(WholeSituation.mAccountPermission.data.permissions).contains("boss.report.business")){//有报表权限
				reportPullRefreshScrollView.setVisibility(View.VISIBLE);
				rlHasNoPermission.setVisibility(View.GONE);
			}else{//没有报表权限
				View mAppBarChildAt = appBarLayout.getChildAt(0);
				AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
				mAppBarParams.setScrollFlags(0);
				reportPullRefreshScrollView.setVisibility(View.GONE);
				rlHasNoPermission.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * The popup content is inflated once here and reused every time showPopupStoreWindow runs.
	 */
	private void initStoreView(){
		menuView = LayoutInflater.from(getActivity()).inflate(R.layout.show_popup_all_stores_pop, null);
		//listview
		mlv_stores = (ListView) menuView.findViewById(R.id.lv_all_stores_pop);
		//dismiss
		dismissRl = (RelativeLayout) menuView.findViewById(R.id.rl2_dismiss_pop);
	}

	/**
	 * Date-based entries pass beginTime, endTime, dateType and dateStr, and some also pass
	 * store_id. The shortcut entries set WholeSituation.cashier ("4" write-off, "0" cashier, "1"
	 * member, "2" account book), and onResume reads "0" and "1" together with need_refresh to
	 * choose what to reload.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			/*实收营业汇总*/
			case R.id.ll_operate_statement:
				Bundle bundle4 = new Bundle();
				bundle4.putString("beginTime", beginTime);
				bundle4.putString("endTime", endTime);
				bundle4.putInt("dateType", dateType);
				bundle4.putString("dateStr", mHomeTimeFilter.getDateStr());
				bundle4.putInt("store_id", storeId);
				startActivity(getActivity(), BusinessReportActivity.class, bundle4);
				break;
			/*实时桌台状态*/
			case R.id.ll_real_table_state:
				startActivity(getActivity(), RealTimeTableActivity.class);
				break;

			/*修改日期条件跳转*/
			case R.id.ll_sale_report:
				Bundle bundle3 = new Bundle();
				bundle3.putString("beginTime", beginTime);
				bundle3.putString("endTime", endTime);
				bundle3.putInt("dateType", dateType);
				bundle3.putString("dateStr", mHomeTimeFilter.getDateStr());
				startActivity(getActivity(), SalesVolumeReportActivity.class, bundle3);
				break;
			case R.id.ll_store_report:
				Bundle bundle2 = new Bundle();
				bundle2.putString("beginTime", beginTime);
				bundle2.putString("endTime", endTime);
				bundle2.putInt("dateType", dateType);
				bundle2.putString("dateStr", mHomeTimeFilter.getDateStr());
				bundle2.putInt("SubsidiaryType", 0);
				startActivity(getActivity(), StoreValueActivity.class, bundle2);
				break;
			/*门店*/
			case R.id.rl_form_store:
				//显示全部门店
				showPopupStoreWindow();
				// The title arrow is marked selected while the popup is open; the dismiss area and
				// a store pick clear it again.
				if (popupWindow != null) {
					cbnFormTitleTag.setSelected(true);
				} else {
					cbnFormTitleTag.setSelected(false);
				}
				break;
			case R.id.rl_member_storage:
				// Reuses the bundle field, so each click overwrites the same keys before
				// launching.
				bundle.putString("beginTime", beginTime);
				bundle.putString("endTime", endTime);
				bundle.putInt("dateType", dateType);
				bundle.putString("dateStr", mHomeTimeFilter.getDateStr());
				bundle.putInt("SubsidiaryType", 0);
				startActivity(getActivity(), StoreAnalyzeActivity.class, bundle);
				break;
			case R.id.rl_store_new_add_member:
				Bundle bundle1 = new Bundle();
				bundle1.putInt("store_id", storeId);
				bundle1.putString("beginTime", beginTime);
				bundle1.putString("endTime", endTime);
				bundle1.putInt("dateType", dateType);
				bundle1.putString("dateStr", mHomeTimeFilter.getDateStr());
				startActivity(getActivity(), ReportMemberActivity.class, bundle1);
				break;
			case R.id.net_status_bar_top:
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				break;

			case R.id.rl_click_WriteOff:
				Bundle bundle_writeoff = new Bundle();
				bundle_writeoff.putString("beginTime", beginTime);
				bundle_writeoff.putString("endTime", endTime);
				bundle_writeoff.putInt("store_id", storeId);
				WholeSituation.cashier = "4";
				startActivity(getActivity(), CheckCouponActivity.class, bundle_writeoff);
				break;

			case R.id.rl_click_cashier:
				Bundle bundle = new Bundle();
				bundle.putInt("store_id", storeId);
				WholeSituation.cashier = "0";
				// Chooses the cashier screen from the flag that initConfig set; before that
				// response arrives it is false.
				if (use_new_cashierpay) {
					startActivity(getActivity(), CashierMemberPayActivity.class, bundle);
				} else {
					startActivity(getActivity(), CashierRegisterActivity.class, bundle);
				}

				break;

			case R.id.rl_click_member:
				Bundle bundle_member = new Bundle();
				bundle_member.putInt("store_id", storeId);
				bundle_member.putString("store_name", mTvFormTitle.getText().toString());
				WholeSituation.cashier = "1";
				startActivity(getActivity(), MemberManagerActivity.class, bundle_member);
				break;

			case R.id.rl_click_accountBook:
				WholeSituation.cashier = "2";
				startActivity(getActivity(), AccountBookActivity.class);
				break;

		}
	}
	/**
	 * Shows the store popup under the toolbar and sets up the click handlers for this showing.
	 * Picking a store updates the title, storeId, the saved preference and the check mark, closes
	 * the popup, starts a refresh, and then refetches the print-device config and the report
	 * config for the new store.
	 */
	private void showPopupStoreWindow() {
		popupWindow.reconsitutionPopupWindowPop(menuView, rlFormContainToolbar);
		mlv_stores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mTvFormTitle.setText(storesMessageList.get(position).branch_name);
				storeId = storesMessageList.get(position).id;
				// commit writes synchronously, so the stored ID is current before the refresh
				// starts.
				sharedPreferences.edit().putInt("store_ID",storeId).commit();
				storeAdapter.setCheckItemPosition(position);
				popupWindow.popupWindowDismiss();
				popupPix.backgroundAlpha(1f);
				refreshing = true;
				ptoHeadFresh.setEnableRefresh(true);
				ptoHeadFresh.startRefresh();
				cbnFormTitleTag.setSelected(false);

				WholeSituation.mStoreId = storeId;
				// Set and consumed at once, so every store pick refetches the print-device config.
				WholeSituation.need_useStoreId = true;
				if (WholeSituation.need_useStoreId) {
					WholeSituation.need_useStoreId = false;
					setPrintDeviceConfigReturn(ReportFormFragment.this);
					getPrintDevice(WholeSituation.mStoreId, JPushInterface.getRegistrationID(getActivity().getApplicationContext()));
				}
				mPresenter.getConfig(WholeSituation.mStoreId);
			}
		});
		ViewGroup parent = (ViewGroup) rlFormContainToolbar.getParent();
		if (parent != null) {
			parent.removeAllViews();
		}
		parent.addView(rlFormContainToolbar);
		dismissRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.popupWindowDismiss();
				}
				cbnFormTitleTag.setSelected(false);
			}
		});
	}
	/**
	 * Requests only the sales totals; the member-growth request follows from totalSaleAlready.
	 */
	public void paramData() {
		mPresenter.totalSale(getActivity(), storeId, beginTime, endTime);
	}
	@Override
	public void onResume() {
		super.onResume();
		// The store list is reloaded on every resume, and its callback reselects the store and
		// refetches the report config.
		mPresenter.allStore(getActivity());
		if (beginTime != null && endTime != null) {
			// For "YYYY-MM-DD 00:00:00", split("-") yields "YYYY", "MM" and "DD 00:00:00"; the
			// third part is cut at ":" to "DD 00", and its first two characters give the day.
			int beginYear = Integer.parseInt(beginTime.split("-")[0].trim());
			int beginMonth = Integer.parseInt(beginTime.split("-")[1].trim());
			int beginDay = Integer.parseInt(beginTime.split("-")[2].split(":")[0].substring(0, 2).trim());
			int endYear = Integer.parseInt(endTime.split("-")[0].trim());
			int endMonth = Integer.parseInt(endTime.split("-")[1].trim());
			int endDay = Integer.parseInt(endTime.split("-")[2].split(":")[0].substring(0, 2).trim());
			mHomeTimeFilter.setDateBeginAndEnd(beginYear, beginMonth, beginDay, 0, endYear, endMonth, endDay, -1);
			mPresenter.allStore(getActivity());

			// After returning from the cashier screen ("0") the full sales load runs; after the
			// member screen ("1") totals and member growth are reloaded separately.
			if (WholeSituation.need_refresh && WholeSituation.cashier.equals("0")) {
				mPresenter.totalSale(getActivity(), storeId, beginTime, endTime);
			} else if (WholeSituation.need_refresh && WholeSituation.cashier.equals("1")) {
				mPresenter.totalSaleOnly(getActivity(), storeId, beginTime, endTime,false);
				mPresenter.memberGrowth(getActivity(), storeId, beginTime, endTime);
			}
			// Both flags are reset so that a later resume does not repeat the reload.
			WholeSituation.need_refresh = false;
			WholeSituation.cashier = "-1";
		}
	}
	@Override
	public void showLoading() {
	}
	@Override
	public void hideLoading() {
	}
	@Override
	public void succeed() {
	}
	@Override
	public void compareLastCycle(String compareLastSum) {
		tvCompareBalanceTeamSum.setText(compareLastSum);
	}

	@Override
	public void cashierTypeAndPerMoney(Map<String, ReportSales.value_bean> valueBeanMap) {
		final List<String> list_key = new ArrayList<>();
		if (WholeSituation.mAccountPermission != null && WholeSituation.mAccountPermission.data.org_info.software_license == 1) {
			valueBeanMap.remove("cashier_order");
			valueBeanMap.remove("take_away");
		}
		for (String key : valueBeanMap.keySet()) {
			list_key.add(key);
		}
		myGridViewAdapter = new MyGridViewAdapter(getActivity(), valueBeanMap);
		LvCashierType.setAdapter(myGridViewAdapter);

		// The item-click extras carry the selected store_id along with the date range.
		final Bundle bundle = new Bundle();
		bundle.putInt("store_id", storeId);
		bundle.putString("beginTime", beginTime);
		bundle.putString("endTime", endTime);
		bundle.putInt("dateType", dateType);
		bundle.putString("dateStr", mHomeTimeFilter.getDateStr());
		LvCashierType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Without a report configuration there is no report_type to send, so the click
				// does nothing.
				if(REPORT_TYPE==-1){
					return;
				}
				// The same bundle is reused across clicks; report_type and BuiType are overwritten
				// each time. cashier_order maps to BuiType 1, quick_pay to 2 and any other key to
				// 3.
				bundle.putInt("report_type",REPORT_TYPE);
				if (list_key.get(position).equals("cashier_order")) {
					bundle.putInt("BuiType",1);
					startActivity(getActivity(), ManageReportActivity.class, bundle);
				} else if (list_key.get(position).equals("quick_pay")) {
					bundle.putInt("BuiType",2);
					startActivity(getActivity(), RapidPayManageReportActivity.class, bundle);
				} else {
					bundle.putInt("BuiType",3);
					startActivity(getActivity(), RapidPayManageReportActivity.class, bundle);
				}
			}
		});
	}

	@Override
	public void allStore(List<BaseStoreListInfo> storesMessage) {
		storesMessageList = new ArrayList<>();
		storesMessageList.addAll(storesMessage);
		if (storesMessageList.size() > 1) {
			storesMessageList.add(storesMessageList.size(), new BaseStoreListInfo(0, "无归属门店"));
		}
		storeAdapter = new AllStoreAdapter();
		storeAdapter.reset(storesMessageList);
		mlv_stores.setAdapter(storeAdapter);

		for (int i = 0; i < storesMessageList.size(); i++) {
			if (storesMessageList.get(i).id != WholeSituation.mStoreId) {
				mCurrentStore = storesMessageList.get(0).branch_name;
				storeId = storesMessageList.get(0).id;
				storeAdapter.setCheckItemPosition(0);
				sharedPreferences.edit().putInt("store_ID",storeId).commit();
			} else {
				mCurrentStore = storesMessageList.get(i).branch_name;
				storeId = storesMessageList.get(i).id;
				storeAdapter.setCheckItemPosition(i);
				sharedPreferences.edit().putInt("store_ID",storeId).commit();
				break;
			}
		}

		mTvFormTitle.setText(mCurrentStore);
		// Publishes the chosen store so other screens and later popup picks use the same ID.
		WholeSituation.mStoreId = storeId;
		// need_useStoreId makes this print-device fetch happen once per setting of the flag, not
		// on every store-list reload.
		if (WholeSituation.need_useStoreId) {
			WholeSituation.need_useStoreId = false;
			setPrintDeviceConfigReturn(ReportFormFragment.this);
			getPrintDevice(WholeSituation.mStoreId, JPushInterface.getRegistrationID(getActivity().getApplicationContext()));
		}
		// Its answer arrives in configList, which sets REPORT_TYPE for channel-list clicks.
		mPresenter.getConfig(WholeSituation.mStoreId);
	}

	@Override
	public void allStoreFailed(String error) {

	}

	@Override
	public void totelTurnOver(String allSum) {
		tvHomeTurnoverSum.setDuration(1000);
		tvHomeTurnoverSum.setNumberWithAnim(Float.parseFloat(allSum));
		tvHomeTurnoverSum.setAnimInterpolator(new AccelerateInterpolator());
	}

	@Override
	public void memberStoragePointNumber(String number) {
		tvMemberStorageNumber.setText(number);
	}

	@Override
	public void memberStorageMoney(String storageSum) {
		tvMemberStorageSum.setText(storageSum);
	}

	@Override
	public void memberStorageChargeAndRevoke(String changeAndRevoke) {
		// An empty or null value hides the recharge-and-revoke line instead of showing blank text.
		if (TextUtils.isEmpty(changeAndRevoke)) {
			tvStorageCancelAndCharge.setVisibility(View.GONE);
		} else {
			tvStorageCancelAndCharge.setVisibility(View.VISIBLE);
			tvStorageCancelAndCharge.setText(changeAndRevoke);
		}
	}

	@Override
	public void storeNewAddMember(int newMember) {
		// Concatenated with "" so that setText receives a String rather than an int resource ID.
		tvStoreNewMemberNumber.setText("" + newMember);
	}

	@Override
	public void salefailed(String error) {

	}

	@Override
	public void memberGrowthFailed(String error) {

	}

	@Override
	public void configList(ConfigList configList) {
		REPORT_TYPE = configList.result.type;
	}

	@Override
	public void onListener(int type, String beginTime, String endTime) {
		this.beginTime = beginTime;
		this.endTime = endTime;
		dateType = type;

		if(WholeSituation.mAccountPermission!=null
				&&WholeSituation.mAccountPermission.data!=null
				&&WholeSituation.mAccountPermission.data.permissions!=null
				&&Arrays.asList(WholeSituation.mAccountPermission.data.permissions).contains("boss.report.business")){//有报表权限
			refreshing = true;
			ptoHeadFresh.setEnableRefresh(true);
			ptoHeadFresh.startRefresh();
		}
	}

	@Override
	public void totalSaleAlready() {
		mPresenter.memberGrowth(getActivity(), storeId, beginTime, endTime);
	}

	@Override
	public void memberGrowthAlready() {
		// Last step of the chain; finishing the refresh triggers onFinishRefresh, which clears
		// refreshing.
		if (ptoHeadFresh != null) {
			ptoHeadFresh.finishRefreshing();
		}
	}

	/**
	 * Sends two independent requests on the io scheduler and handles the results on the main
	 * thread; errors go to RxExceptionHandle(0), and the flags keep their earlier values. Each
	 * flag is true only when error_code is 0 and its field matches: is_wallet_consumption_sms_code
	 * "1", send_object "entity", new_quick_pay 1.
	 */
	public void initConfig() {
		ApiService.createService(RequestApi.class)
				.SmsConfig()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<OperateResultConfig>() {
					@Override
					public void accept(OperateResultConfig operateResultConfig) throws Exception {
						if (operateResultConfig.error_code == 0 && operateResultConfig.data.is_wallet_consumption_sms_code.equals("1")) {
							MainActivity.sms_verification = true;
						} else {
							MainActivity.sms_verification = false;
						}

						if (operateResultConfig.error_code == 0 && operateResultConfig.data.send_object.equals("entity")) {
							MainActivity.send_verification = true;
						} else {
							MainActivity.send_verification = false;
						}
						if (operateResultConfig.error_code == 0 && operateResultConfig.data.new_quick_pay == 1) {
							use_new_cashierpay = true;
						} else {
							use_new_cashierpay = false;
						}
					}
				}, new RxExceptionHandle(0));
		ApiService.createService(RequestApi.class)
				.getMorePayWay()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<List<String>>() {

					@Override
					public void accept(List<String> strings) throws Exception {
						// Replaces the shared payment-way list with the server's list, minus
						// "other".
						WholeSituation.payway_list.clear();
						WholeSituation.payway_list.addAll(strings);
						if (WholeSituation.payway_list.contains("other")) {
							// The index is looked up in strings, which matches payway_list because
							// it was just refilled from strings in the same order; only the first
							// "other" is removed.
							WholeSituation.payway_list.remove(strings.indexOf("other"));
						}
					}
				}, new RxExceptionHandle(0));
	}

	@Override
	public void contain(boolean contain_printO) {
		if (contain_printO) {
			if (MainActivity.bluePrint_sevices) {
				if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
					if (Build.VERSION.SDK_INT >= 23) {
						checkBluetoothAndLocationPermission();
					} else {
						getActivity().stopService(new Intent(getActivity(), BlueToothPrintService.class));

						getActivity().startService(new Intent(getActivity(), BlueToothPrintService.class));
					}
				} else {
					Toast.makeText(getActivity(), "请先打开蓝牙", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}





	/**
	 * Android6.0相关动态权限的申请
	 */
	private int LOCATION_PERMISSION_CODE = 100;

	/**
	 * 检查定位权限，已授予则重启蓝牙打印服务，否则申请权限
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private void checkBluetoothAndLocationPermission() {

		// Both coarse and fine location must already be granted for the service to restart without
		// a prompt.
		if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
				&& PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
			getActivity().stopService(new Intent(getActivity(), BlueToothPrintService.class));

			getActivity().startService(new Intent(getActivity(), BlueToothPrintService.class));

		} else {
			// Requested through the fragment, so the result comes back to this fragment's
			// onRequestPermissionsResult.
			requestPermissions(
					new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
					LOCATION_PERMISSION_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		boolean granted = true;

		if (requestCode == LOCATION_PERMISSION_CODE) {
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					granted = false;
				}
			}
		}

		if (!granted) {

			Toast.makeText(getActivity(), "Permission error !!!", Toast.LENGTH_SHORT).show();
		} else {
			getActivity().stopService(new Intent(getActivity(), BlueToothPrintService.class));

			getActivity().startService(new Intent(getActivity(), BlueToothPrintService.class));
		}
	}

}
