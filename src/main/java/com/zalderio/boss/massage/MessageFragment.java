/*
 * Shows a filterable, paged list of payment and stored-value messages, and prints a daily report
 * on demand. initView sets up two copies of the filter bar (one bound from the fragment layout,
 * one added as a list header), the message type and store popups and the pull-to-refresh frame,
 * then requests the first page. Picking a type, store or date sets messageTypeTag, storeId or
 * topTextTime and, after a short delay, calls autoRefresh; the refresh handler clears the list and
 * asks refreshMessageInformationParams for the first page, while pulling up asks
 * loadingMessageInformationParams for the page after currentId. Both paths go through msgId, which
 * builds the time window, and notifyInformationData, which appends the results through addLists
 * and rebinds item taps to the detail screens. The store list arrives through the StoreListData
 * callback, and the title bar button chains two report requests that print tickets.
 */
package com.zalderio.boss.massage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.AllStoreAdapter;
import com.zalderio.boss.adapter.MessageTypeAdapter;
import com.zalderio.boss.adapter.NotifyInformationAdapter;
import com.zalderio.boss.base.BaseFragment;
import com.zalderio.boss.common.DecideDateBits;
import com.zalderio.boss.common.DefaultTimeApiParam;
import com.zalderio.boss.common.JudgeDay;
import com.zalderio.boss.common.UltraCustomerHeader;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.format.QuickDayMemberReportFormat;
import com.zalderio.boss.format.QuickDayReportFormat;
import com.zalderio.boss.massage.details.CounterAccountDetailsActivity;
import com.zalderio.boss.massage.details.MealReceiptActivity;
import com.zalderio.boss.massage.details.MemberReserveDetailsActivity;
import com.zalderio.boss.massage.details.QuickPayForDetailsActivity;
import com.zalderio.boss.massage.details.QuickPayRevertForDetailsActivity;
import com.zalderio.boss.massage.details.RepealStorageDetailActivity;
import com.zalderio.boss.massage.details.StorageValueDeductionDetailActivity;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.PayWayDetailsMessageInfo;
import com.zalderio.boss.network.api.entity.QuickPayWayInfo;
import com.zalderio.boss.popup.ShowDatePickerPopWindow;
import com.zalderio.boss.setting.storemanager.StoreListData;
import com.zalderio.boss.util.ActivityUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener,StoreListData.OnBaseStoreListListener {

    private static String TAG = MessageFragment.class.getSimpleName();

    @BindView(R.id.click_message_date)
    RelativeLayout click_message_date;//点击日期布局
    @BindView(R.id.click_message_all_stores)
    RelativeLayout click_message_all_stores;//点击全部门店布局
    @BindView(R.id.click_message_cashier_pay)
    RelativeLayout click_message_cashier_pay;//点击收银付款布局
    @BindView(R.id.message_date)
    TextView messageDate;//消息日期
    @BindView(R.id.cbn_message_date_tag)
    ImageView cbnMessageDateTag;//消息日期箭头标签
    @BindView(R.id.message_allStores)
    TextView messageAllStores;//全部门店
    @BindView(R.id.cbn_message_allStores_tag)
    ImageView cbnMessageAllStoresTag;//全部门店箭头标签
    @BindView(R.id.message_cashier_pay)
    TextView message_cashier_pay;//消息通知分类
    @BindView(R.id.cbn_message_cashier_pay_tag)
    ImageView cbnMessageCashierPayTag;//消息通知箭头标签

    @BindView(R.id.message_list_view)
    ListView message_list_view;//消息页面ListView
    @BindView(R.id.iv_no_message)
    TextView iv_no_message;//无消息展示页面
    @BindView(R.id.standard_refresh_layout)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.ll_dialog)
    LinearLayout ll_dialog;//数据加载图标
    /**
     * The scroll listener shows this layout once the first list row has scrolled out of view, and
     * hides it again when that row is back.
     */
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.ll_message_cash_store_date_title)
    LinearLayout llMessageCashStoreDateTitle;

    /**
     * Content of the store popup, inflated once in initStoreView and reused each time the popup
     * opens.
     */
    private View menuView;
    /**
     * Content of the message type popup, inflated once in initMsgTypeView and reused each time the
     * popup opens.
     */
    private View messagaTypeView;
    private ListView mlv_stores,mListMessageType;//全部门店ListView
    private RelativeLayout rl_dismiss,rl2_dismiss;//全部门店界面消失
    /**
     * Popup helper shared by the store and message type popups. It opens with
     * reconsitutionPopupWindow and closes with popupWindowDismiss.
     */
    private com.zalderio.boss.popup.PopupWindow popupWindow;
    private MessageTypeAdapter messageTypeAdapter;
    private AllStoreAdapter storeAdapter;
    /**
     * The index of each entry is the value stored in messageTypeTag, so this order must match the
     * switches in refreshMessageInformationParams and loadingMessageInformationParams.
     */
    private List<MessageType> messageTypeList;
    /**
     * Entry 0 is the synthetic all-stores row with id 0, inserted in onBaseStoreListListener.
     * Later entries come from the store list callback.
     */
    private List<BaseStoreListInfo> storesMessageList;
    private DefaultTimeApiParam defaultTimeApiParam;
    /**
     * Id of the last message in the most recent non-empty response. loadingMessageType sends it as
     * begin_msg_id, so the next page starts after it.
     */
    private int currentId;
    private StoreListData storeListData;
    /**
     * Built over payWayDetailsMessageInfoList itself, so the list is changed in place and the
     * adapter is only notified.
     */
    private NotifyInformationAdapter notifyInformationAdapter;
    private PopupWindow mPopupWindow;
    private int year1;
    private int month1;
    private int day1;
    private String mCurrentStore;

    /**
     * Never reassigned after initList, because the adapter holds this instance. Refresh clears it
     * and addLists appends to it.
     */
    private ArrayList<PayWayDetailsMessageInfo> payWayDetailsMessageInfoList;
    private ShowDatePickerPopWindow datePopWin;

    /**
     * Always 0. refreshMessageType sends it so the server returns messages from the start.
     */
    int beginId = 0;                   //开始消息ID
    /**
     * Upper cap on the value returned by notifyInformationData.
     */
    int maxMsgId = Integer.MAX_VALUE;  //结束消息ID
    private ActivityUtils activityUtils;//跳转工具类
    /**
     * The date picked in the date popup, as "yyyy-MM-dd". It stays empty until a date is picked,
     * and while it is empty msgId and the day report use defaults or today's date.
     */
    private String topTextTime="";//日期
    /**
     * 0 selects the all-stores entry. It is sent as store_id by msgId and by the day report
     * button.
     */
    private int storeId;//门店ID
    private String storeName;//门店名称
    private RelativeLayout flowMsgTypeClickRl;
    private RelativeLayout flowStoreClickRl;
    private RelativeLayout flowDateClickRl;
    private TextView flowMsgTypeTv;
    private TextView flowStoreTv;
    private TextView flowDateTv;
    private ImageView flowMsgTypeIv;
    private ImageView flowStoreIv;
    private ImageView flowDateIv;
    /**
     * Mirrors ll_tab's visibility. When true, popups anchor to the fragment-layout bar and that
     * bar's labels are highlighted; otherwise the list-header bar's views are used.
     */
    private boolean isFlowVisibility;
    /**
     * Position chosen in the message type popup, 0 to 3, mapped to the module constants below.
     */
    private int messageTypeTag = 0;
    /**
     * The four values below are sent as the module parameter. CASHIER and the "QuickPay" literal
     * are also compared with each message's type to pick a detail screen.
     */
    public static final String ALLINFORMATIONMMESSAGE="All";
    public static final String CASHIER="Cashier";
    public static final String QUICKPAY="QuickPay";
    public static final String WALLET="Wallet";
    /**
     * Set to false when the day report button starts a request. It is set back to true on success,
     * on a non-zero error code and on any error, so a second tap is ignored while a report is
     * running.
     */
    public boolean can_click = true;

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        // Clears the global flag so that the first onResume after creation does not trigger a
        // second refresh on top of the initial load.
        WholeSituation.please_autoRefresh = false;
        defaultTimeApiParam = new DefaultTimeApiParam(getActivity());
        popupWindow = new com.zalderio.boss.popup.PopupWindow(getActivity(), mPopupWindow);
        activityUtils = new ActivityUtils(MessageFragment.this);
        // Both popups must be inflated before getMessageTypeData and the store callback set
        // adapters on their ListViews. initList must also run before getMessageTypeData and
        // initTextDate, which write to the flow* views it creates.
        initStoreView();
        initMsgTypeView();
        initList();
        getMessageTypeData();
        // The first load uses type 0 and storeId 0, because no store has been picked yet.
        refreshMessageInformationParams(messageTypeTag);
        initRefresh();
        storeListData=StoreListData.getGetInstance(getActivity());
        // The listener is registered before setBaseStoreListData is called, so a result from that
        // call reaches onBaseStoreListListener.
        storeListData.setOnBaseStoreListListener(this);
        storeListData.setBaseStoreListData(0);
        // The loading view is hidden by either callback of notifyInformationData. Those callbacks
        // are delivered on the main thread, so they run after this line even though the request
        // began earlier.
        initShowLoading();
        initTextDate();
        initOnClick();
    }

    //初始化全部门店弹窗
    private void initStoreView() {
        menuView = LayoutInflater.from(getActivity()).inflate(R.layout.show_popup_all_stores, null);
        // Detaches the inflated view from any parent before it is used as popup content. A view
        // that already has a parent cannot be added to another one.
        if (menuView.getParent() != null) {
            ((ViewGroup) menuView.getParent()).removeView(menuView);
        }
        mlv_stores = (ListView) menuView.findViewById(R.id.lv_all_stores);
        rl2_dismiss = (RelativeLayout) menuView.findViewById(R.id.rl2_dismiss);
    }

    //初始化消息分类弹窗
    private void initMsgTypeView() {
        messagaTypeView = LayoutInflater.from(getActivity()).inflate(R.layout.show_popup_message_type, null);
        if (messagaTypeView.getParent() != null) {
            ((ViewGroup) messagaTypeView.getParent()).removeView(messagaTypeView);
        }
        mListMessageType = (ListView) messagaTypeView.findViewById(R.id.list_message_type);
        rl_dismiss = (RelativeLayout) messagaTypeView.findViewById(R.id.rl_dismiss);
    }

    //配置点击事件
    private void initOnClick() {
        // Only the fragment-layout bar is registered here. initList registers the list-header bar,
        // and because both bars use the same ids, onClick handles them with one switch.
        click_message_all_stores.setOnClickListener(this);
        click_message_cashier_pay.setOnClickListener(this);
        click_message_date.setOnClickListener(this);
    }

    //消息列表：标题头部、悬浮分类头部和底部布局
    private void initList() {
        payWayDetailsMessageInfoList = new ArrayList<>();
        // The adapter keeps this list, so adapter position i is list index i. ListView positions
        // are shifted by the headers added below.
        notifyInformationAdapter = new NotifyInformationAdapter(getContext(), payWayDetailsMessageInfoList);
        message_list_view.setFocusable(false);
        View footer = View.inflate(getActivity().getApplicationContext(), R.layout.footer_contain, null);
        View header = View.inflate(getActivity().getApplicationContext(), R.layout.message_title_layout, null);
        // The title header is added as not selectable. Together with flowView, added later, it
        // means that message rows start at ListView position 2.
        message_list_view.addHeaderView(header, null, false);
        final View flowView = View.inflate(getActivity().getApplicationContext(), R.layout.tab_layout, null);
        header.setPadding(0,header.getHeight()*(-1),0,0);
        CustomActionBarView actionBarView = (CustomActionBarView) header.findViewById(R.id.action_bar);
        actionBarView.initActionBar(false, "消息", "日结单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets can_click to false before the request starts, so repeated taps do nothing
                // until getTodayQuickPay resets it.
                if (can_click){
                     can_click = false;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String timeStr = format.format(new Date());
                    // The window covers one whole day: the picked day, or today's device date if
                    // none was picked. For a picked day D it runs from "D 00:00:00" to "D
                    // 23:59:59".
                    getTodayQuickPay(storeId, topTextTime.equals("")?timeStr+" 00:00:00":topTextTime+" 00:00:00", topTextTime.equals("")?timeStr+" 23:59:59":topTextTime+ " 23:59:59");
                }
            }
        });
        // flowView is a second copy of the filter bar that scrolls with the list. It reuses the
        // same view ids, so clicks on it reach the same onClick cases.
        flowMsgTypeTv = (TextView) flowView.findViewById(R.id.message_cashier_pay);
        flowStoreTv = (TextView) flowView.findViewById(R.id.message_allStores);
        flowDateTv = (TextView) flowView.findViewById(R.id.message_date);
        flowMsgTypeIv = (ImageView) flowView.findViewById(R.id.cbn_message_cashier_pay_tag);
        flowStoreIv = (ImageView) flowView.findViewById(R.id.cbn_message_allStores_tag);
        flowDateIv = (ImageView) flowView.findViewById(R.id.cbn_message_date_tag);
        flowMsgTypeClickRl = (RelativeLayout) flowView.findViewById(R.id.click_message_cashier_pay);
        flowMsgTypeClickRl.setOnClickListener(this);
        flowStoreClickRl = (RelativeLayout) flowView.findViewById(R.id.click_message_all_stores);
        flowStoreClickRl.setOnClickListener(this);
        flowDateClickRl = (RelativeLayout) flowView.findViewById(R.id.click_message_date);
        flowDateClickRl.setOnClickListener(this);
        message_list_view.addHeaderView(flowView);
        message_list_view.addFooterView(footer);
        message_list_view.setAdapter(notifyInformationAdapter);
        message_list_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem is 0 while the title header is on screen. From 1 on, the header
                // has scrolled away and the fixed bar takes over.
                if (firstVisibleItem>=1){
                    ll_tab.setVisibility(View.VISIBLE);
                    isFlowVisibility = true;
                }else {
                    ll_tab.setVisibility(View.GONE);
                    isFlowVisibility = false;
                }
            }
        });
    }

    private void initTextDate() {
        messageDate.setText(DecideDateBits.getInstance(getContext()).currentTextDate());
        flowDateTv.setText(DecideDateBits.getInstance(getContext()).currentTextDate());
    }

    private void initShowLoading() {
        ll_dialog.setVisibility(View.VISIBLE);
    }

    private void initRefresh() {
        UltraCustomerHeader.setUltraCustomerHeader(mPtrFrame,getActivity().getApplicationContext());
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The 300 ms delay runs the load after the pull gesture. The request itself is
                // asynchronous: refreshComplete only ends the loading animation, and the new page
                // is appended later by addLists.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //上拉时，请求下一页数据，追加显示在列表控件上。
                        loadingMessageInformationParams(messageTypeTag);
                        mPtrFrame.refreshComplete();
                        // A size that is not a multiple of 10 is taken to mean a short final page.
                        // For example, 23 items shows the toast, and 20 does not.
                        if (payWayDetailsMessageInfoList.size()%10 != 0 && payWayDetailsMessageInfoList!=null){
                            Toast.makeText(mContext, "没有更多了...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 300);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新时清空列表，从第一条开始重新请求。
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first makes the refreshed first page replace the old rows
                        // instead of being appended after them.
                        if (payWayDetailsMessageInfoList.size()!=0){
                            payWayDetailsMessageInfoList.clear();
                            notifyInformationAdapter.notifyDataSetInvalidated();
                        }
                        // Requests from beginId, so the list starts again at the first message for
                        // the current type, store and date.
                        refreshMessageInformationParams(messageTypeTag);
                        mPtrFrame.refreshComplete();
                    }
                }, 300);
            }

            @Override
            public boolean checkCanDoLoadMore(final PtrFrameLayout frame, final View content, View footer) {
                // Keeps the library's default test for whether pull-up loading may start.
                return super.checkCanDoLoadMore(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, View header) {
                /*第一个参数为自定义的PtrFrameLayout对象，第二个参数为需要刷新的view，第三个参数时下拉刷新时的那个view*/
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
    }

    //显示消息分类弹窗
    public  void popupNotifyInformationTypeWindow(){
        // The popup anchors to whichever bar is visible. The listeners below are set again on each
        // opening and replace the earlier ones.
        if (isFlowVisibility){
            popupWindow.reconsitutionPopupWindow(messagaTypeView, click_message_all_stores,R.id.linear_msg_type_layout);
        }else {
            popupWindow.reconsitutionPopupWindow(messagaTypeView, flowMsgTypeClickRl,R.id.linear_msg_type_layout);
        }
        //选择消息类型item事件
        mListMessageType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // The chosen type is read from the row view's tag under R.id.tag_second, not from
                // messageTypeList.
                MessageType messageType = (MessageType) view.getTag(R.id.tag_second);
                messageTypeAdapter.setCheckItemPosition(position);
                popupWindow.popupWindowDismiss();
                message_cashier_pay.setText(messageType.module);
                flowMsgTypeTv.setText(messageType.module);
                // The row position becomes the type index. For example, position 2 maps to
                // QUICKPAY on the next refresh.
                messageTypeTag = position;
                // Waits 500 ms after the popup closes, then refreshes the list and scrolls it to
                // the top.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoRefresh();
                    }
                },500);
                if (payWayDetailsMessageInfoList.size() == 0 && payWayDetailsMessageInfoList==null){
                    Toast.makeText(mContext, "暂无消息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rl_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.popupWindowDismiss();
            }
        });
    }
    //消息分类数据填充
    public void getMessageTypeData(){
        // Rebuilt on each call. Its entry order defines what each messageTypeTag value means.
        messageTypeList = new ArrayList<MessageType>();
        messageTypeList.add(new MessageType("全部类型"));
        messageTypeList.add(new MessageType("收银买单"));
        messageTypeList.add(new MessageType("快速买单"));
        messageTypeList.add(new MessageType("会员储值"));
        messageTypeAdapter = new MessageTypeAdapter();
        messageTypeAdapter.reset(messageTypeList);
        mListMessageType.setAdapter(messageTypeAdapter);
        // Both bars start with entry 0, which matches the initial messageTypeTag of 0.
        message_cashier_pay.setText(messageTypeList.get(0).module);
        flowMsgTypeTv.setText(messageTypeList.get(0).module);
    }

    private void showPopupStoreWindow() {
        // The popup anchors to whichever bar is visible, and the item listener is set again on
        // each opening.
        if (isFlowVisibility){
            popupWindow.reconsitutionPopupWindow(menuView, click_message_all_stores, R.id.linear_layout);
        }else {
            popupWindow.reconsitutionPopupWindow(menuView, flowStoreClickRl, R.id.linear_layout);
        }
        mlv_stores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                messageAllStores.setText(storesMessageList.get(position).branch_name);
                flowStoreTv.setText(storesMessageList.get(position).branch_name);
                // storeId and storeName are what later requests and the day report use. Position 0
                // is the all-stores entry with id 0.
                storeId = storesMessageList.get(position).id;
                storeName = storesMessageList.get(position).branch_name;
                storeAdapter.setCheckItemPosition(position);
                popupWindow.popupWindowDismiss();
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoRefresh();
                    }
                },500);
                if (payWayDetailsMessageInfoList.size() == 0 && payWayDetailsMessageInfoList == null){
                    Toast.makeText(mContext, "暂无消息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rl2_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.popupWindowDismiss();
            }
        });
    }

    public void showDatePopWindow() {
        // A popup that is still showing is closed first, and a fresh picker is created on every
        // call.
        if (datePopWin != null && datePopWin.isShowing()) {
            datePopWin.dismiss();
        }
        datePopWin = new ShowDatePickerPopWindow(getActivity());
        datePopWin.setEnSureListener(new ShowDatePickerPopWindow.EnsureListener() {
            @Override
            public void onSureListener(String time) {
                // The picked text must be "yyyy-MM-dd". It is split on "-" and parsed, so any
                // other shape throws here.
                topTextTime = time;
                String temporaryTime=time;
                String[] split = temporaryTime.split("-");
                year1 = Integer.parseInt(split[0]);
                month1 = Integer.parseInt(split[1]);
                day1 = Integer.parseInt(split[2]);
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoRefresh();
                    }
                },500);
                // The labels show only month and day, for example "05-12" from a picked
                // "yyyy-05-12".
                String dateStr=split[1]+"-"+split[2];
                messageDate.setText(dateStr);
                flowDateTv.setText(dateStr);
                if (payWayDetailsMessageInfoList.size() == 0 && payWayDetailsMessageInfoList == null){
                    Toast.makeText(mContext, "暂无消息", Toast.LENGTH_SHORT).show();
                }
                datePopWin.dismiss();
            }
        });
        datePopWin.setDismissListener(new ShowDatePickerPopWindow.DismissListener() {
            @Override
            public void onDismissListener() {
                datePopWin.dismiss();
            }
        });
        // Anchors to whichever bar is visible, following the same rule as the other popups.
        if (isFlowVisibility){
            datePopWin.show(click_message_all_stores);
        }else {
            datePopWin.show(flowDateClickRl);
        }

    }

    //触发下拉刷新并滚动回列表顶部
    private void autoRefresh() {
        // Starts a pull-down refresh, which runs onRefreshBegin: clear the list, then request the
        // first page.
        mPtrFrame.autoRefresh();
        message_list_view.setSelectionFromTop(0,0);
    }

    /**
     * Sends one asynchronous page request and returns right away. The return value is the smaller
     * of maxMsgId and currentId at call time, so it reflects the previous response, not this one.
     */
    public int notifyInformationData(String module, String begin_time, String end_time, int store_id, int begin_msg_id) {
        RequestApi requestApi= ApiService.createService(RequestApi.class);
        requestApi.getNotifyInfomation(module, begin_time, end_time, store_id, begin_msg_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PayWayDetailsMessageInfo>>() {
                    @Override
                    public void accept(List<PayWayDetailsMessageInfo> payWayDetailsMessageInfo) throws Exception {
                        // The loading view is hidden on success and on error alike.
                        ll_dialog.setVisibility(View.GONE);
                        // Keeps the id of the last message in the response. An empty response
                        // leaves currentId unchanged, so the next pull-up repeats the same begin
                        // id.
                        for (PayWayDetailsMessageInfo message : payWayDetailsMessageInfo){
                            currentId = message.id;
                        }
                        addLists(payWayDetailsMessageInfo);
                        // The row click listener is installed again after each response, because
                        // it reads from the list as it is when a row is tapped.
                        displayMsgLvOnItemClickListener();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list is left as it was, and only the stack trace is
                        // printed.
                        ll_dialog.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }
                });

        if (maxMsgId > currentId){
            return currentId;
        }else {
            return maxMsgId;
        }
    }

    /**
     * 获取当天快速买单打印。
     * */
    public void getTodayQuickPay(final int store_id, final String begin_time,final String end_time) {
        // Runs two report requests in sequence and prints a ticket for each. Both printing steps
        // come before observeOn, so they run off the main thread. A non-zero error code from the
        // first request stops the chain before the second request is made.
        RequestApi requestApi= ApiService.createService(RequestApi.class);
        requestApi.ReportPayWay(store_id, begin_time, end_time)
                .subscribeOn(Schedulers.io())
                .concatMap(new Function<QuickPayWayInfo, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> apply(QuickPayWayInfo quickPayWayInfo) throws Exception {
                        if (quickPayWayInfo.getError_code() == 0){
                            QuickDayReportFormat quickDayReportFormat = new QuickDayReportFormat();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String timeStr = format.format(new Date());
                            // The ticket date is the picked day or, if none was picked, today's
                            // device date as "yyyy-MM-dd".
                            quickDayReportFormat.setTimeStr(topTextTime.equals("")?timeStr:topTextTime);
                            quickDayReportFormat.setStore_id(store_id);
                            quickDayReportFormat.setStore_name(storeName);
                            quickDayReportFormat.printTicket(WholeSituation.localPrinter,quickPayWayInfo);
                            Log.i("请求成功",""+quickPayWayInfo.toString());
                        }else{
                            can_click = true;
                            // This runs on the io thread, where no toast can be shown; the error
                            // handler below shows the message on the main thread.
                            throw new Exception(""+quickPayWayInfo.getError_msg());
                        }
                        return Observable.just(store_id);
                    }
                })
                .concatMap(new Function<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> apply(final Integer store_id) throws Exception {
                        // Starts the second request only after the first ticket has printed. It
                        // uses the same time window as the first.
                        return requestApi.abnormalWalletAnalysis(storeId,begin_time,end_time,"1.7.0")
                                .concatMap(new Function<AbnormalWalletAnalysisInfo, ObservableSource<? extends Integer>>() {
                                    @Override
                                    public ObservableSource<? extends Integer> apply(AbnormalWalletAnalysisInfo abnormalWalletAnalysisInfo) throws Exception {
                                        QuickDayMemberReportFormat quickDayMemberReportFormat = new QuickDayMemberReportFormat();
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                        String timeStr = format.format(new Date());
                                        quickDayMemberReportFormat.setTimeStr(topTextTime.equals("")?timeStr:topTextTime);
                                        quickDayMemberReportFormat.setStore_id(store_id);
                                        quickDayMemberReportFormat.setStore_name(storeName);
                                        quickDayMemberReportFormat.printTicket(WholeSituation.localPrinter,abnormalWalletAnalysisInfo);
                                        Log.i("请求成功",""+abnormalWalletAnalysisInfo.toString());
                                        return Observable.just(store_id);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer store_id) throws Exception {
                        // Reached once both tickets have printed. This re-enables the title bar
                        // button.
                        can_click = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        can_click = true;
                        // Shows the first request's error_msg, or the message of any other
                        // failure, on the main thread.
                        Toast.makeText(mContext, ""+throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //每一条消息的点击事件
    private void displayMsgLvOnItemClickListener() {
        // Maps a tapped row to a detail screen and passes the message id, the store name and
        // "message" as the "button" value. The list position is used as the request code.
        message_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onFocusTextAndTag();
                //列表前有两个头部，消息下标为position-2
                if (payWayDetailsMessageInfoList.size() >0 && position >= 2 && payWayDetailsMessageInfoList.size()+2 > position) {
                    int msg_id =payWayDetailsMessageInfoList.get(position-2).id;
                    String store_name = payWayDetailsMessageInfoList.get(position-2).store_name;
                    Bundle bundle = new Bundle();
                    bundle.putInt("msg_id",msg_id);
                    bundle.putString("store_name",store_name);
                    bundle.putString("button","message");
                    // For Cashier messages, action "revert" opens the counter account screen, and
                    // any other action opens the meal receipt.
                    if (payWayDetailsMessageInfoList.get(position-2).type.equals(CASHIER)){
                        if (payWayDetailsMessageInfoList.get(position-2).content.action.equals("revert")){
                            activityUtils.startActivityForResult(CounterAccountDetailsActivity.class, position, bundle);
                            getActivity().overridePendingTransition(R.anim.left_to_in,R.anim.left_to_out);
                        }else {
                            activityUtils.startActivityForResult(MealReceiptActivity.class, position,bundle);
                            getActivity().overridePendingTransition(R.anim.left_to_in,R.anim.left_to_out);
                        }
                    }else if (payWayDetailsMessageInfoList.get(position-2).type.equals("QuickPay")){
                        if (payWayDetailsMessageInfoList.get(position - 2).content.action != null && payWayDetailsMessageInfoList.get(position - 2).content.action.equals("revert")) {
                            activityUtils.startActivityForResult(QuickPayRevertForDetailsActivity.class,position,bundle);
                            getActivity().overridePendingTransition(R.anim.left_to_in,R.anim.left_to_out);
                        } else {
                            activityUtils.startActivityForResult(QuickPayForDetailsActivity.class, position, bundle);
                            getActivity().overridePendingTransition(R.anim.left_to_in, R.anim.left_to_out);
                        }
                    }else {
                        // Every other type is routed by action: "fund", "refund", or any other
                        // value, which opens the repeal storage screen.
                        if (payWayDetailsMessageInfoList.get(position-2).content.action.equals("fund")){
                            activityUtils.startActivityForResult(MemberReserveDetailsActivity.class, position, bundle);
                            getActivity().overridePendingTransition(R.anim.left_to_in,R.anim.left_to_out);
                        }else if (payWayDetailsMessageInfoList.get(position-2).content.action.equals("refund")){
                            activityUtils.startActivityForResult(StorageValueDeductionDetailActivity.class, position, bundle);
                            getActivity().overridePendingTransition(R.anim.left_to_in,R.anim.left_to_out);
                        }else {
                            activityUtils.startActivityForResult(RepealStorageDetailActivity.class, position, bundle);
                            getActivity().overridePendingTransition(R.anim.left_to_in,R.anim.left_to_out);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The two filter bars share ids, so a tap on either bar lands in
        // the same case.
        switch (view.getId()) {
            case R.id.click_message_all_stores://点击全部门店
                showPopupStoreWindow();
                selectStoreTag();
                break;
            case R.id.click_message_date://点击日期
                showDatePopWindow();
                selectDateTag();
                break;
            case R.id.click_message_cashier_pay://点击消息分类
                popupNotifyInformationTypeWindow();
                selectMsgTypeTag();
                break;
            case R.id.btn_afresh_loading://重新加载
                // Requests the first page for the current type without clearing the list first.
                refreshMessageInformationParams(messageTypeTag);
                break;
            case R.id.net_status_bar_top://无网络状态
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    /**
     * Highlights the type arrow and label on the visible bar only. The other bar keeps its earlier
     * state.
     */
    private void selectMsgTypeTag(){
        //修改消息类型选中状态
        if (isFlowVisibility){
            cbnMessageCashierPayTag.setSelected(true);
            cbnMessageAllStoresTag.setSelected(false);
            cbnMessageDateTag.setSelected(false);
            message_cashier_pay.setSelected(true);
            messageAllStores.setSelected(false);
            messageDate.setSelected(false);
        }else {
            flowMsgTypeIv.setSelected(true);
            flowStoreIv.setSelected(false);
            flowDateIv.setSelected(false);
            flowMsgTypeTv.setSelected(true);
            flowStoreTv.setSelected(false);
            flowDateTv.setSelected(false);
        }
    }

    /**
     * 取消所有分类标签和文字的选中状态。
     * */
    private void onFocusTextAndTag(){
        if (isFlowVisibility){
            cbnMessageCashierPayTag.setSelected(false);
            cbnMessageAllStoresTag.setSelected(false);
            cbnMessageDateTag.setSelected(false);
            message_cashier_pay.setSelected(false);
            messageAllStores.setSelected(false);
            messageDate.setSelected(false);
        }else {
            flowMsgTypeIv.setSelected(false);
            flowStoreIv.setSelected(false);
            flowDateIv.setSelected(false);
            flowMsgTypeTv.setSelected(false);
            flowStoreTv.setSelected(false);
            flowDateTv.setSelected(false);
        }
    }

    /**
     * Highlights the store arrow and label on the visible bar and clears the other two items on
     * that bar.
     */
    private void selectStoreTag(){
        if (isFlowVisibility){
            cbnMessageCashierPayTag.setSelected(false);
            cbnMessageAllStoresTag.setSelected(true);
            cbnMessageDateTag.setSelected(false);
            message_cashier_pay.setSelected(false);
            messageAllStores.setSelected(true);
            messageDate.setSelected(false);
        }else {
            flowMsgTypeIv.setSelected(false);
            flowStoreIv.setSelected(true);
            flowDateIv.setSelected(false);
            flowMsgTypeTv.setSelected(false);
            flowStoreTv.setSelected(true);
            flowDateTv.setSelected(false);
        }
    }

    /**
     * Highlights the date arrow and label on the visible bar and clears the other two items on
     * that bar.
     */
    private void selectDateTag(){
        if (isFlowVisibility){
            cbnMessageCashierPayTag.setSelected(false);
            cbnMessageAllStoresTag.setSelected(false);
            cbnMessageDateTag.setSelected(true);
            message_cashier_pay.setSelected(false);
            messageAllStores.setSelected(false);
            messageDate.setSelected(true);
        }else {
            flowMsgTypeIv.setSelected(false);
            flowStoreIv.setSelected(false);
            flowDateIv.setSelected(true);
            flowMsgTypeTv.setSelected(false);
            flowStoreTv.setSelected(false);
            flowDateTv.setSelected(true);
        }
    }

    //按消息分类从第一条开始请求
    public void refreshMessageInformationParams(int messageTypeTag){
        // Tag values outside 0 to 3 match no case, so no request is sent.
        switch (messageTypeTag){
            case 0:
                refreshMessageType(ALLINFORMATIONMMESSAGE);
                break;
            case 1:
                refreshMessageType(CASHIER);
                break;
            case 2:
                refreshMessageType(QUICKPAY);
                break;
            case 3:
                refreshMessageType(WALLET);
                break;
        }
    }
    //按消息分类从上次最后一条之后继续请求
    public void loadingMessageInformationParams(int messageTypeTag){
        // Same mapping as refreshMessageInformationParams, but the request starts after currentId.
        switch (messageTypeTag){
            case 0:
                loadingMessageType(ALLINFORMATIONMMESSAGE);
                break;
            case 1:
                loadingMessageType(CASHIER);
                break;
            case 2:
                loadingMessageType(QUICKPAY);
                break;
            case 3:
                loadingMessageType(WALLET);
                break;
        }
    }
    public void refreshMessageType(String messageType){
        // Sends beginId, which is 0, so the server returns the first page.
        msgId(messageType,beginId);
    }
    public void loadingMessageType(String messageType){
        // Sends currentId, which is the last id already shown, so the server returns the next
        // page.
        msgId(messageType,currentId);
    }
    public void msgId(String module,int currentId){
        // A saved value must be "<day>,<HH:mm>". The first part is compared with "今日", and the
        // second becomes the reset time of the window; text without a comma throws at split[1].
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("end_date",0);
        String resetEndDate = sharedPreferences.getString("endDateTime", null);
        boolean noPickedDate = topTextTime == null || topTextTime.isEmpty();
        // With no saved reset time, the window is either DefaultTimeApiParam's default range or
        // the picked day from 00:00:00 to 23:59:59.
        if (resetEndDate==null){
            if (noPickedDate){
                notifyInformationData(module, defaultTimeApiParam.transmitApiParamDefaultBeginTime(),defaultTimeApiParam.transmitApiParamDefaultEndTime(), storeId,currentId);
            }else {
                String pickerSelectBeginTime = topTextTime + " 00:00:00";
                String pickerSelectEndTime = topTextTime + " 23:59:59";
                notifyInformationData(module, pickerSelectBeginTime, pickerSelectEndTime, storeId,currentId);
            }
        }else{
            String[] split = resetEndDate.split(",");
            String resetDay = split[0];
            String resetHourAndMinute = split[1];
            DecideDateBits decideDateBits = new DecideDateBits(getContext());
            String s1=decideDateBits.currentTextDate();
            Calendar cal = Calendar.getInstance();//使用日历类
            int currentYear = cal.get(Calendar.YEAR);//得到年份
            // Adds the current year to DecideDateBits' text date. The result is split on "-" as
            // year, month and day, so that text must be month-day.
            String current_time = currentYear+"-"+s1;
            if (noPickedDate){
                // With "今日", the window ends at the reset time on the chosen day and starts at the
                // reset time on the day before. For example, reset 05:00 on day 12 gives day 11
                // 05:00:00 to day 12 05:00:59.
                if (resetDay.equals("今日")){
                    // On the 1st of the month, the day before cannot be made by subtracting 1 from
                    // the day. Instead the day before is worked out with the calendar.
                    if(Integer.parseInt(current_time.split("-")[2])-1 == 0){
                        String begin_time=shiftDay(current_time, -1)+" "+resetHourAndMinute+":00";
                        String end_time=current_time.split("-")[0]+"-"+current_time.split("-")[1]+"-"+current_time.split("-")[2]+" " + resetHourAndMinute+":59";
                        notifyInformationData(module, begin_time, end_time, storeId,currentId);
                    }else {
                        String begin_time=current_time.split("-")[0]+"-"+current_time.split("-")[1]+"-"+ (Integer.parseInt(current_time.split("-")[2])-1)+" "+resetHourAndMinute+":00";
                        String end_time=current_time.split("-")[0]+"-"+current_time.split("-")[1]+"-"+current_time.split("-")[2]+" "+resetHourAndMinute+":59";
                        notifyInformationData(module, begin_time, end_time, storeId,currentId);
                    }
                }else {
                    // Finds the last day of the current month using JudgeDay. Only its day part is
                    // compared with today's day.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd");
                    Date lastDate = JudgeDay.getSupportEndDayofMonth(Integer.parseInt(current_time.split("-")[0]),Integer.parseInt(current_time.split("-")[1]));
                    String last = simpleDateFormat.format(lastDate);
                    String[] split1 = last.split("-");
                    String lastDay = split1[2];
                    if(lastDay.equals(current_time.split("-")[2])){
                        String begin_time=current_time.split("-")[0]+"-"+ current_time.split("-")[1]+"-"+current_time.split("-")[2]+" "+resetHourAndMinute+":00";
                        // The end of the window here falls on the first day of the next month.
                        // For 2024-05-31, that gives "2024-06-01 HH:mm:59".
                        String end_time=shiftDay(current_time, 1)+" "+resetHourAndMinute+":59";
                        notifyInformationData(module, begin_time, end_time, storeId,currentId);
                    }else {
                        // For any other saved day value, the window starts at the reset time today
                        // and ends at the reset time tomorrow. Here tomorrow is built by adding 1
                        // to the day number.
                        String begin_time=current_time.split("-")[0]+"-"+current_time.split("-")[1]+"-"+current_time.split("-")[2]+" "+resetHourAndMinute+":00";
                        String end_time=current_time.split("-")[0]+"-"+current_time.split("-")[1]+"-"+ (Integer.parseInt(current_time.split("-")[2])+1)+" "+resetHourAndMinute+":59";
                        notifyInformationData(module, begin_time, end_time, storeId,currentId);
                    }
                }
            }else {
                // Same windows as above, but built from the picked date instead of today.
                if (resetDay.equals("今日")){
                    // If the picked day is the 1st, the day before is found with shiftDay, so the
                    // month changes correctly.
                    if(Integer.parseInt(topTextTime.split("-")[2])-1 == 0){
                        String begin_time=shiftDay(topTextTime, -1)+" "+resetHourAndMinute+":00";
                        String end_time=topTextTime.split("-")[0]+"-"+topTextTime.split("-")[1]+"-"+topTextTime.split("-")[2]+" "+resetHourAndMinute+":59";
                        notifyInformationData(module, begin_time, end_time, storeId,currentId);
                    }else {
                        String begin_time=topTextTime.split("-")[0]+"-"+topTextTime.split("-")[1]+"-"+ (Integer.parseInt(topTextTime.split("-")[2])-1)+" "+resetHourAndMinute+":00";
                        String end_time=topTextTime.split("-")[0]+"-"+topTextTime.split("-")[1]+"-"+topTextTime.split("-")[2]+" "+resetHourAndMinute+":59";
                        notifyInformationData(module, begin_time, end_time, storeId,currentId);
                    }
                }else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd");
                    Date lastDate = JudgeDay.getSupportEndDayofMonth(Integer.parseInt(topTextTime.split("-")[0]),Integer.parseInt(topTextTime.split("-")[1]));
                    String last = simpleDateFormat.format(lastDate);
                    String[] split1 = last.split("-");
                    String lastDay = split1[2];
                    // If the picked day is the last of its month, the end of the window is found
                    // with shiftDay and moves into the next month.
                    if(lastDay.equals(topTextTime.split("-")[2])){
                        String begin_time=topTextTime.split("-")[0]+"-"+topTextTime.split("-")[1]+"-"+topTextTime.split("-")[2]+" "+ resetHourAndMinute+":00";
                        String end_time=shiftDay(topTextTime, 1)+" "+resetHourAndMinute+":59";
                        notifyInformationData(module, begin_time, end_time, storeId,currentId);
                    }else {
                        String begin_time=topTextTime.split("-")[0]+"-"+topTextTime.split("-")[1]+"-"+topTextTime.split("-")[2]+" "+resetHourAndMinute+":00";
                        String end_time=topTextTime.split("-")[0]+"-"+topTextTime.split("-")[1]+"-"+ (Integer.parseInt(topTextTime.split("-")[2])+1)+" "+resetHourAndMinute+":59";
                        notifyInformationData(module, begin_time, end_time, storeId,currentId);
                    }
                }
            }
        }
    }
    /**
     * Adds days to a "yyyy-MM-dd" date through Calendar, so month and year boundaries roll over.
     * For example, shifting the 1st of March by -1 gives February 28, or 29 in a leap year, with
     * zero-padded month and day.
     */
    private static String shiftDay(String date, int days) {
        String[] parts = date.split("-");
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the date set next counts. The month is
        // reduced by 1 because Calendar months start at 0.
        c.clear();
        c.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
    public void addLists(List<PayWayDetailsMessageInfo> lists) {
        // Appends the page and notifies the adapter. The empty-state text is shown only while the
        // whole list, not just this page, is empty.
        payWayDetailsMessageInfoList.addAll(lists); //往已存在的list中追加下一页的数据
        notifyInformationAdapter.notifyDataSetChanged();
        if (payWayDetailsMessageInfoList.size() > 0) {
            iv_no_message.setVisibility(View.GONE);
        } else {
            iv_no_message.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates. Results from the detail screens do not change the list here.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onResume() {
        super.onResume();
        //当Fragment所依附的Activity被执行了onResume()时，就会执行Fragment的onResume()方法
        if(WholeSituation.please_autoRefresh){
            WholeSituation.please_autoRefresh = false;
            mPtrFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoRefresh();
                }
            },500);
        }
        Log.i("反结账回来","onResume");
    }
    @Override
    public void onBaseStoreListListener(List<BaseStoreListInfo> baseStoreListInfos) {
        // Keeps the received list itself and inserts the all-stores entry at index 0 of it, so
        // every store index shifts up by one.
        storesMessageList = baseStoreListInfos;
        storesMessageList.add(0, new BaseStoreListInfo(0, "全部门店"));
        storeAdapter = new AllStoreAdapter();
        storeAdapter.reset(storesMessageList);
        mlv_stores.setAdapter(storeAdapter);
        mCurrentStore = storesMessageList.get(0).branch_name;
        // Each delivery resets the selection to all stores with id 0 and updates both bar labels
        // to match.
        storeId = storesMessageList.get(0).id;
        storeName = storesMessageList.get(0).branch_name;
        storeAdapter.setCheckItemPosition(0);
        messageAllStores.setText(mCurrentStore);
        flowStoreTv.setText(mCurrentStore);
    }
}
