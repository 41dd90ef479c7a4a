/*
 * Shows one of two paged, month-grouped record lists chosen by the SubsidiaryType extra:
 * store-value entries (top-up, revoke, deduction) when it is 1, or store-value consumption entries
 * when it is 2. Every reload or next page goes through getListData to the presenter for page
 * beginPage. The presenter's callbacks flatten each response into header rows (type 0) and record
 * rows (type 1) in the activity's lists, which the inner adapters read directly. succeed then
 * advances the page. Handler message codes 0 to 5 perform all list, footer and loading-dialog
 * updates. Any reset must call initRequestData before getListData so that page 1 clears the
 * tracking lists.
 */
package com.zalderio.boss.activity.home.Report;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.BaseMvpCalendarActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.contract.report.store.StoreValueContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;
import com.zalderio.boss.customview.PinnedSectionListView;
import com.zalderio.boss.customview.SimpleSearchView;
import com.zalderio.boss.massage.details.CounterAccountDetailsActivity;
import com.zalderio.boss.massage.details.MealReceiptActivity;
import com.zalderio.boss.massage.details.MemberReserveDetailsActivity;
import com.zalderio.boss.massage.details.QuickPayForDetailsActivity;
import com.zalderio.boss.massage.details.RepealStorageDetailActivity;
import com.zalderio.boss.massage.details.StorageValueDeductionDetailActivity;
import com.zalderio.boss.model.report.storevalue.StoreModel;
import com.zalderio.boss.network.api.entity.StoreConsumeDetailEntity;
import com.zalderio.boss.network.api.entity.StoreValueDetailEntity;
import com.zalderio.boss.network.api.localentity.LocalContentBean;
import com.zalderio.boss.network.api.localentity.StoreConsumeContentBean;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.presenter.Report.storevalue.StoreValuePresenter;
import com.zalderio.boss.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

//储值明细与储值消费明细Activity
public class StoreValueConsumeSubsidiaryActivity extends BaseMvpCalendarActivity<StoreValuePresenter, StoreModel> implements LoadListView.IloadListener, StoreValueContract.StoreValueView ,SimpleSearchView.OnSearchListener,SimpleSearchView.OnDeleteClickListener, LoadListView.IFirstListener{

    @BindView(R.id.action_bar)
    CustomActionBarView costomActionBarView;
    @BindView(R.id.search_view_storevalue_subsidiary)
    SimpleSearchView searchView;
    @BindView(R.id.storevalue_list)
    LoadListView loadListView;
    @BindView(R.id.rl_details_empty)
    RelativeLayout rlDetailsEmpty;
    @BindView(R.id.iv_remind_store_value)
    ImageView mIvRemindStoreValue;
    @BindView(R.id.tv_remind_store_value)
    TextView mTvNoDateRemind;
    @BindView(R.id.view_bottom_consumedetails)
    View viewBottomConsumeDetails;
    //初始化三个list
    public ArrayList<LocalContentBean> list_ContentBean = new ArrayList<>();
    /**
     * list_ContentBean holds the rows on screen. This list holds each month header added so far,
     * so a month that continues onto the next page does not get a second header. The child list
     * below holds each record row received, and its size drives last-page detection.
     */
    public ArrayList<LocalContentBean> list_ContentBeanParent = new ArrayList<>();
    public ArrayList<LocalContentBean> list_ContentBeanChild = new ArrayList<>();

    //储值消费三个list
    public ArrayList<StoreConsumeContentBean> list_ConsumeContentBean = new ArrayList<>();
    /**
     * These play the same roles as the three store-value lists above, but for consumption mode:
     * displayed rows, headers already added, and all record rows received.
     */
    public ArrayList<StoreConsumeContentBean> list_ConsumeContentParent = new ArrayList<>();
    public ArrayList<StoreConsumeContentBean> list_ConsumeContentChild = new ArrayList<>();

    public boolean the_lastItem = false;            //是否为最后一个
    /**
     * Any value other than 1 or 2 means getListData sends no request and no adapter is attached.
     */
    public int SubsidiaryType = 0;                //1代表储值明细进来的  2代表储值消费明细进来的
    public StoreValueAdapter storeValueAdapter;     //储值明细的适配器
    public StoreConsumeValueAdapter storeConsumeValueAdapter;//储值消费明细的适配器
    public Bundle sub_bundle;                       //用来传递参数bundle
    /**
     * The next page to request. It starts at 1, succeed increments it after each successful
     * response, and initRequestData resets it.
     */
    private int beginPage = 1;
    /**
     * search sets this to false and initFormData sets it to true, so an empty result shows either
     * the no-search-result text or the no-records text.
     */
    private boolean noFirstDataType = true;//表示初始化请求的时候，哪个数据没有返回——false代表没有搜索到相关数据，true代表数据为零

    /**
     * Created with no looper argument, so it binds to the thread that builds the activity. All
     * view changes below therefore run there, even when a message is sent from the worker thread
     * in onLoad. Message codes: 0 refreshes the list, 1 marks the end of data, 2 and 3 remove the
     * footer, 4 shows the loading dialog, 5 hides it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Refreshes the adapter for the current mode and toggles the empty-state layout.
                // The empty layout's text and image depend on whether the last reset came from a
                // search.
                case 0:
                    if (SubsidiaryType == 1) {
                        if (list_ContentBean.size() == 0) {
                            rlDetailsEmpty.setVisibility(View.VISIBLE);
                            if(noFirstDataType){
                                mTvNoDateRemind.setText("暂无储值记录");
                                mIvRemindStoreValue.setImageResource(R.drawable.no_member_empty);
                            }else {
                                mTvNoDateRemind.setText("未搜索到相关结果，请修改关键词重试");
                                mIvRemindStoreValue.setImageResource(R.drawable.icon_no_search_member);
                            }

                        } else {
                            rlDetailsEmpty.setVisibility(View.GONE);
                        }
                        storeValueAdapter.notifyDataSetChanged();
                    } else if (SubsidiaryType == 2) {
                        if (list_ConsumeContentBean.size() == 0) {
                            rlDetailsEmpty.setVisibility(View.VISIBLE);
                            if(noFirstDataType){
                                mTvNoDateRemind.setText("暂无储值消费记录");
                                mIvRemindStoreValue.setImageResource(R.drawable.no_member_empty);
                            }else {
                                mTvNoDateRemind.setText("未搜索到相关结果，请修改关键词重试");
                                mIvRemindStoreValue.setImageResource(R.drawable.icon_no_search_member);
                            }
                        } else {
                            rlDetailsEmpty.setVisibility(View.GONE);
                        }
                        storeConsumeValueAdapter.notifyDataSetChanged();
                    }
                    break;
                // Moves to the end of data. The footer is removed first so it is never added
                // twice. It is only re-added when either row list (headers included) holds more
                // than 15 rows. For example, a final result of 1 header and 10 records is 11 rows,
                // so no footer appears.
                case 1:
                    if (loadListView.getFooterViewsCount() > 0) {
                        loadListView.removeFooterView(view);
                    }
                    if (list_ContentBean.size() > 15 || list_ConsumeContentBean.size() > 15) {
                        loadListView.addFooterView(view);
                    }

                    // This stops onLoad from requesting further pages until initRequestData clears
                    // the flag.
                    the_lastItem = true;
                    if (SubsidiaryType == 1) {
                        view.setText("已显示所有储值记录");
                    } else if (SubsidiaryType == 2) {
                        view.setText("已显示所有储值消费记录");
                    }
                    break;
                case 2:
                    loadListView.removeFooterView(view);
                    break;
                // Unlike case 2, this checks that a footer exists before removing it.
                // initRequestData sends it on every reset, including ones where no footer was ever
                // added.
                case 3:
                    if (loadListView.getFooterViewsCount() > 0) {
                        loadListView.removeFooterView(view);
                    }
                    break;
                // The dialog is created in initView, so the null check covers any message handled
                // before that. Dismissing first means a dialog already on screen is shown again
                // rather than opened a second time.
                case 4:
                    if (chrLoadingDialog != null) {
                        chrLoadingDialog.dismiss();
                        chrLoadingDialog.show();
                    }
                    break;
                case 5:
                    if (chrLoadingDialog != null) {
                        chrLoadingDialog.dismiss();
                    }
                    break;
            }
        }

    };
    private ChrLoadingDialog chrLoadingDialog;
    private ErrorRemindDialog mRemindDialog;

    /**
     * The date range and search query sent with every request, kept so that paging and searches
     * reuse the current filters.
     */
    public String beginTime = "";
    public String endTime = "";
    public String query = "";
    public int select_Type = 0;

    @Override
    protected void initView() {
        //隐藏底部虚拟键
        hideBottomUIMenu();

        //设置搜索框的提示文本
        searchView.setmEtQueryHintText("手机号、会员姓名、会员卡号");

        // The extras supply the date range, the dateType (defaulting to 1 when absent) and
        // SubsidiaryType.
        sub_bundle = getIntent().getExtras();
        //清空列表数据
        list_ContentBean.clear();
        list_ConsumeContentBean.clear();

        //设置监听事件
        searchView.setQuery_show(false);
        searchView.SetListenerForKeyBroad(this);

        storeValueAdapter = new StoreValueAdapter(this, -1);
        storeConsumeValueAdapter = new StoreConsumeValueAdapter(this, -1);
        // The page size of 15 given to the list matches the modulo-15 end-of-data checks in the
        // two detail callbacks.
        loadListView.setSimple_size(15);
        loadListView.setInterface(this);
        loadListView.setFirstListener(this);

        //搜索监听
        searchView.setOnSearchListener(this);

        chrLoadingDialog = new ChrLoadingDialog(this);
        mRemindDialog = new ErrorRemindDialog(this);
        // Shows the loading dialog before the first request. showLoading only does this again when
        // page 1 is requested.
        handler.sendEmptyMessage(4);

        // The footer text shown after the last page. Handler cases 1 to 3 add and remove this same
        // view.
        view = (TextView) View.inflate(this, R.layout.footer_recode_item, null);

        // This must be read before getListData, because both the request branch and the adapter
        // choice depend on it. A missing key gives 0, so no request is sent.
        SubsidiaryType = getIntent().getExtras().getInt("SubsidiaryType");

        beginTime = sub_bundle.getString("beginTime");
        endTime = sub_bundle.getString("endTime");
        select_Type = sub_bundle.getInt("dateType", 1);
        searchView.setOnDeleteClickListener(this);
        getListData(query, beginTime, endTime, WholeSituation.mStoreId, beginPage);


        //根据类型给列表设置Adapter
        if (SubsidiaryType == 1) {
            loadListView.setAdapter(storeValueAdapter);
        } else if (SubsidiaryType == 2) {
            loadListView.setAdapter(storeConsumeValueAdapter);
        }

        initClickListener();
    }

    /**
     * Sends one page request for the current mode. The clear step checks the field beginPage
     * rather than the mbeginPage argument. Callers pass the field itself, so both agree. On page 1
     * the header and child tracking lists for both modes are cleared, so header de-duplication and
     * the record count start fresh.
     */
    public void getListData(String mquery, String mbeginTime, String mendTime, final int mStoreId, int mbeginPage) {
        if (beginPage == 1) {
            list_ContentBeanParent.clear();
            list_ContentBeanChild.clear();
            list_ConsumeContentParent.clear();
            list_ConsumeContentChild.clear();
        }

        if (SubsidiaryType == 1) {
            mPresenter.getDetails(mquery, mbeginTime, mendTime, mStoreId, mbeginPage);
        } else if (SubsidiaryType == 2) {
            mPresenter.getStoreConsumeDetails(mquery, mbeginTime, mendTime, mStoreId, mbeginPage);
        }

    }

    //列表项点击事件，跳转到对应的详情页
    public void initClickListener() {
        // A list position is used directly as an index into the row list. A click beyond the
        // list's size, such as the footer, fails the size check and does nothing. Only record rows
        // (type 1) open a detail screen, and each one receives the record's "no" in the bundle.
        loadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                if (SubsidiaryType == 1) {
                    if (list_ContentBean.size() - 1 >= position && list_ContentBean.get(position).bean_type == 1) {
                        bundle.putString("no", list_ContentBean.get(position).listsBean.getNo());

                        if (isLastItemVisible && storeValueAdapter.getCount() + 1 == position){
                            view.setEnabled(false);
                        }
                        view.setEnabled(true);

                        // Record type 1 opens the top-up details, 2 the revoke details and 3 the
                        // deduction details. Type 0 and any other value open nothing.
                        switch (list_ContentBean.get(position).listsBean.getType()) {
                            case 0:
                                break;

                            case 1:
                                startActivity(StoreValueConsumeSubsidiaryActivity.this,MemberReserveDetailsActivity.class, bundle);
                                break;
                            case 2:
                                startActivity(StoreValueConsumeSubsidiaryActivity.this,RepealStorageDetailActivity.class, bundle);
                                break;
                            case 3:
                                startActivity(StoreValueConsumeSubsidiaryActivity.this,StorageValueDeductionDetailActivity.class, bundle);
                                break;
                            default:
                                break;
                        }


                    }
                } else if (SubsidiaryType == 2) {
                    if (list_ConsumeContentBean.size() - 1 >= position && list_ConsumeContentBean.get(position).beanType == 1) {
                        bundle.putString("no", list_ConsumeContentBean.get(position).listsBean.no);

                        // Only QuickPay and Cashier records navigate, and these are the two
                        // modules the consumption adapter gives a pressed background. A Cashier
                        // record of type 1 opens the meal receipt, and any other type opens the
                        // counter account details. TakeAway rows open nothing.
                        if (list_ConsumeContentBean.get(position).listsBean.module.equals("QuickPay")) {
                            startActivity(StoreValueConsumeSubsidiaryActivity.this,QuickPayForDetailsActivity.class, bundle);
                        } else if (list_ConsumeContentBean.get(position).listsBean.module.equals("Cashier")) {
                            if (list_ConsumeContentBean.get(position).listsBean.type == 1) {
                                startActivity(StoreValueConsumeSubsidiaryActivity.this,MealReceiptActivity.class,bundle);
                            } else {
                                startActivity(StoreValueConsumeSubsidiaryActivity.this,CounterAccountDetailsActivity.class,bundle);
                            }
                        }
                        if (isLastItemVisible && storeConsumeValueAdapter.getCount() + 1 == position){
                            view.setEnabled(false);
                        }
                        view.setEnabled(true);
                    } else {
                        view.setEnabled(false);
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_storevalue_consumesubsidiary;
    }

    @Override
    protected String getInitTile() {
        // Any SubsidiaryType other than 1, including 0, gets the consumption-detail title.
        String title;
        if (SubsidiaryType == 1) {
            title = "储值明细";
        } else {
            title = "储值消费明细";
        }
        return title;
    }

    @Override
    protected View getTargetView() {
        return viewBottomConsumeDetails;
    }

    @Override
    protected void initFormData(int store_id, String begin_time, String end_time) {
        noFirstDataType = true;
        initRequestData();
        endTime = end_time;
        beginTime = begin_time;
        list_ContentBeanParent.clear();
        list_ContentBeanChild.clear();
        list_ConsumeContentParent.clear();
        list_ConsumeContentChild.clear();
        getListData(query, beginTime, endTime, WholeSituation.mStoreId, beginPage);
    }

    /**
     * Set when the latest response was a partial page, meaning the final row is on screen. The
     * click listener reads it.
     */
    private boolean isLastItemVisible;

    @Override
    public void onLoad() {
        if (!the_lastItem) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(500);
                        getListData(query, beginTime, endTime, WholeSituation.mStoreId, beginPage);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            loadListView.loadComplete();
        }
    }

    //储值明细列表适配器
    public class StoreValueAdapter extends ArrayAdapter<LocalContentBean> implements PinnedSectionListView.PinnedSectionListAdapter {
        LayoutInflater inflater;

        public StoreValueAdapter(Context context, int resource) {
            super(context, resource);
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getViewTypeCount() {
            // Two view types, header 0 and record 1. bean_type must stay within 0..1, because a
            // ListView requires each type index to be below this count.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return list_ContentBean.get(position).bean_type;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is ignored. Because of this,
            // the red amount colour set for types 2 and 3 never carries over to a row of another
            // type.
            int type = list_ContentBean.get(position).bean_type;
            if (type == 0) {
                convertView = inflater.inflate(R.layout.layout_sticky_header_view, null);
                TextView pinned_selection_list_view = (TextView) convertView.findViewById(R.id.tv_year_and_month);
                TextView tv_recode_storage_amount = (TextView) convertView.findViewById(R.id.tv_recode_storage_amount);
                pinned_selection_list_view.setText(list_ContentBean.get(position).time);
                tv_recode_storage_amount.setText("");
            } else if (type == 1) {
                convertView = inflater.inflate(R.layout.item_recode, null);
                ImageView ivPayWay = (ImageView) convertView.findViewById(R.id.iv_pay_way);
                TextView tvPayWayStorageRecode = (TextView) convertView.findViewById(R.id.tv_pay_way_storage_recode);
                TextView tvPayWayRecodeDate = (TextView) convertView.findViewById(R.id.tv_pay_way_recode_date);
                TextView tvPayWayRecodeAmount = (TextView) convertView.findViewById(R.id.tv_pay_way_recode_amount);
                TextView tvPayWayName = (TextView) convertView.findViewById(R.id.tv_pay_way_name);
                View viewLineDivider = convertView.findViewById(R.id.view_line_divider);
                RelativeLayout rlContentWrapper = (RelativeLayout) convertView.findViewById(R.id.rl_content_wrapper);
                //背景添加选择器
                rlContentWrapper.setBackgroundResource(R.drawable.selector_pressed_widget);
                StoreValueDetailEntity.ResultBean.ContentBean.ListsBean listsBean = (StoreValueDetailEntity.ResultBean.ContentBean.ListsBean) getItem(position).listsBean;
                switch (listsBean.getType()) {
                    case 0:
                        break;
                    case 1:
                        ivPayWay.setImageResource(R.drawable.icon_storage_recode);
                        tvPayWayStorageRecode.setText("储值 - " + listsBean.getMember_name());
                        tvPayWayName.setText(listsBean.getPay_way_ch());
                        tvPayWayRecodeAmount.setText("+" + listsBean.getAmount());
                        // Reformats created_at by splitting it. For a value shaped yyyy-MM-dd
                        // HH:mm:ss, split("-")[1] gives MM, and split("-")[2] gives "dd HH:mm:ss",
                        // whose first ":" part is "dd HH". The text after the first colon,
                        // split(":")[1], gives mm. The result is "MM-dd HH:mm". A value without at
                        // least two "-" and one ":" would throw an index error.
                        tvPayWayRecodeDate.setText(listsBean.getCreated_at().split("-")[1] + "-" + listsBean.getCreated_at().split("-")[2].split(":")[0] + ":" + listsBean.getCreated_at().split(":")[1]);
                        break;
                    case 2:
                        ivPayWay.setImageResource(R.drawable.icon_repeal_recode);
                        tvPayWayStorageRecode.setText("撤销储值 - " + listsBean.getMember_name());
                        tvPayWayName.setText(listsBean.getPay_way_ch());
                        tvPayWayRecodeAmount.setText("-" + listsBean.getAmount());
                        tvPayWayRecodeAmount.setTextColor(Color.parseColor("#D23737"));
                        tvPayWayRecodeDate.setText(listsBean.getCreated_at().split("-")[1] + "-" + listsBean.getCreated_at().split("-")[2].split(":")[0] + ":" + listsBean.getCreated_at().split(":")[1]);
                        break;
                    case 3:
                        ivPayWay.setImageResource(R.drawable.icon_charge_recode);
                        tvPayWayStorageRecode.setText("储值扣款" + " - " + listsBean.getMember_name());
                        tvPayWayName.setText(listsBean.getPay_way_ch());
                        tvPayWayRecodeAmount.setText("-" + listsBean.getAmount());
                        tvPayWayRecodeAmount.setTextColor(Color.parseColor("#D23737"));
                        tvPayWayRecodeDate.setText(listsBean.getCreated_at().split("-")[1] + "-" + listsBean.getCreated_at().split("-")[2].split(":")[0] + ":" + listsBean.getCreated_at().split(":")[1]);
                        break;
                }

                // The divider is hidden under the last row of the list.
                if (position == getCount() - 1) {
                    viewLineDivider.setVisibility(View.GONE);
                } else {
                    viewLineDivider.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }


        @Nullable
        @Override
        public LocalContentBean getItem(int position) {
            return list_ContentBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return list_ContentBean.size();
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            switch (viewType) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return false;
            }
        }
    }

    //储值消费明细列表适配器
    public class StoreConsumeValueAdapter extends ArrayAdapter<StoreConsumeContentBean> implements PinnedSectionListView.PinnedSectionListAdapter {
        LayoutInflater inflater;

        public StoreConsumeValueAdapter(Context context, int resource) {
            super(context, resource);
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return list_ConsumeContentBean.get(position).beanType;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = list_ConsumeContentBean.get(position).beanType;
            if (type == 0) {
                convertView = inflater.inflate(R.layout.layout_sticky_header_view, null);
                TextView mTvHeadDate = (TextView) convertView.findViewById(R.id.tv_year_and_month);
                TextView mTvHeadConsumeAmount = (TextView) convertView.findViewById(R.id.tv_recode_storage_amount);
                mTvHeadDate.setText(list_ConsumeContentBean.get(position).time);
                mTvHeadConsumeAmount.setText("");
            } else if (type == 1) {
                convertView = inflater.inflate(R.layout.item_recode, null);
                ImageView mIvPayTypeIcon = (ImageView) convertView.findViewById(R.id.iv_pay_way);
                TextView mTvPayTypeName = (TextView) convertView.findViewById(R.id.tv_pay_way_storage_recode);
                TextView mTvPayCodeDate = (TextView) convertView.findViewById(R.id.tv_pay_way_recode_date);
                TextView mTvPayAmount = (TextView) convertView.findViewById(R.id.tv_pay_way_recode_amount);
                View mLineDevider = convertView.findViewById(R.id.view_line_divider);
                RelativeLayout rlContentWrapper = (RelativeLayout) convertView.findViewById(R.id.rl_content_wrapper);

                StoreConsumeDetailEntity.ResultBean.ContentBean.ListsBean listsBean = (StoreConsumeDetailEntity.ResultBean.ContentBean.ListsBean) getItem(position).listsBean;
                // Only Cashier and QuickPay rows get the pressed-state background, matching the
                // rows the click listener opens. A module value not listed here leaves the
                // inflated template's text unchanged. Amounts are shown as received, with no sign
                // added.
                switch (listsBean.module) {
                    case "Cashier":
                        rlContentWrapper.setBackgroundResource(R.drawable.selector_pressed_widget);
                        mIvPayTypeIcon.setImageResource(R.drawable.store_consume_cash);
                        mTvPayTypeName.setText("收银买单" + " - " + listsBean.member_name);
                        // Drops the last three characters of the day part. For yyyy-MM-dd
                        // HH:mm:ss, "dd HH:mm:ss" becomes "dd HH:mm", so the text reads "MM-dd
                        // HH:mm".
                        mTvPayCodeDate.setText(listsBean.created_at.split("-")[1] + "-" + listsBean.created_at.split("-")[2].substring(0, (listsBean.created_at.split("-")[2]).length() - 3));
                        mTvPayAmount.setText(listsBean.amount);
                        break;
                    case "TakeAway":
                        mIvPayTypeIcon.setImageResource(R.drawable.store_consume_takeway);
                        mTvPayTypeName.setText("外卖配送" + " - " + listsBean.member_name);
                        mTvPayCodeDate.setText(listsBean.created_at.split("-")[1] + "-" + listsBean.created_at.split("-")[2].substring(0, (listsBean.created_at.split("-")[2]).length() - 3));
                        mTvPayAmount.setText(listsBean.amount);
                        break;
                    case "QuickPay":
                        rlContentWrapper.setBackgroundResource(R.drawable.selector_pressed_widget);
                        mIvPayTypeIcon.setImageResource(R.drawable.store_consume_quick);
                        mTvPayTypeName.setText("快速买单" + " - " + listsBean.member_name);
                        mTvPayCodeDate.setText(listsBean.created_at.split("-")[1] + "-" + listsBean.created_at.split("-")[2].substring(0, (listsBean.created_at.split("-")[2]).length() - 3));
                        mTvPayAmount.setText(listsBean.amount);
                        break;
                }

                if (position == getCount() - 1) {
                    mLineDevider.setVisibility(View.GONE);
                } else {
                    mLineDevider.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

        @Nullable
        @Override
        public StoreConsumeContentBean getItem(int position) {
            return list_ConsumeContentBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return list_ConsumeContentBean.size();
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            switch (viewType) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return false;
            }
        }
    }

    //接口成功回调，页码加一并刷新列表
    @Override
    public void succeed() {
        // Increments after every successful response, so the next onLoad requests the following
        // page. Sending message 0 again refreshes the list a second time after the detail
        // callback.
        beginPage++;
        loadListView.loadComplete();
        handler.sendEmptyMessage(0);
    }

    //接口失败回调
    @Override
    public void failed(String error) {
        // Only ends the loading state. beginPage is unchanged, so the next onLoad retries the same
        // page.
        loadListView.loadComplete();
        mRemindDialog.Toast(error);
    }

    //储值明细
    @Override
    public void storeVauleDetails(StoreValueDetailEntity storeValueDetailEntity) {
        // Flattens one page into rows. Page 1 clears the displayed list here rather than in
        // getListData, so earlier rows stay visible until the new data arrives.
        isLastItemVisible = false;
        if (beginPage == 1) {
            if (list_ContentBean != null) {
                list_ContentBean.clear();
            }
        }
        ArrayList<LocalContentBean> localContentBeanArrayList = new ArrayList<>();
        // Each result group contributes one header when it has at least one record, followed by
        // one row per record. A group with no records adds nothing. The header is skipped when its
        // time equals the last header already added. For example, if page 1 ends inside group T
        // with 15 records and page 2 begins with 3 more from T and then 2 from U, page 2 adds 3
        // rows, a U header and 2 rows.
        for (int i = 0; i < storeValueDetailEntity.getResult().size(); i++) {
            StoreValueDetailEntity.ResultBean contentBeanParent = (StoreValueDetailEntity.ResultBean) storeValueDetailEntity.getResult().get(i);
            List<StoreValueDetailEntity.ResultBean.ContentBean.ListsBean> contentBeanChild = contentBeanParent.getContent().getLists();
            for (int j = 0; j < contentBeanChild.size(); j++) {
                if (j == 0) {
                    if (list_ContentBeanParent.size() > 0) {
                        if (!(list_ContentBeanParent.get(list_ContentBeanParent.size() - 1).time).equals(contentBeanParent.getTime())) {
                            list_ContentBeanParent.add(new LocalContentBean(0, contentBeanParent.getTime(), contentBeanParent.getContent().getAmount() + "", null));
                            localContentBeanArrayList.add(new LocalContentBean(0, contentBeanParent.getTime(), contentBeanParent.getContent().getAmount() + "", null));
                        }
                    } else {
                        list_ContentBeanParent.add(new LocalContentBean(0, contentBeanParent.getTime(), contentBeanParent.getContent().getAmount() + "", null));
                        localContentBeanArrayList.add(new LocalContentBean(0, contentBeanParent.getTime(), contentBeanParent.getContent().getAmount() + "", null));
                    }
                }
                StoreValueDetailEntity.ResultBean.ContentBean.ListsBean listsBean = contentBeanChild.get(j);
                localContentBeanArrayList.add(new LocalContentBean(1, "", "", listsBean));
                list_ContentBeanChild.add(new LocalContentBean(1, "", "", listsBean));
            }
        }
        list_ContentBean.addAll(localContentBeanArrayList);
        // The total given to the list counts records only, so headers are subtracted.
        loadListView.setTotal_size(list_ContentBean.size() - list_ContentBeanParent.size());
        // The end of data is detected when the total number of records received is not a multiple
        // of the page size of 15. For example, 15 on page 1 and 5 on page 2 gives 20, and 20 % 15
        // = 5, so message 1 marks the end.
        if (list_ContentBeanChild.size() % 15 != 0) {
            isLastItemVisible = true;
            handler.sendEmptyMessage(1);
        }
        handler.sendEmptyMessage(0);
    }

    //储值消费明细
    @Override
    public void storeValueConsumeDetails(StoreConsumeDetailEntity storeConsumeDetailEntity) {
        // Uses the same flattening, header de-duplication and modulo-15 end check as
        // storeVauleDetails, applied to the consumption lists.
        isLastItemVisible = false;
        if (beginPage == 1) {
            if (list_ConsumeContentBean != null) {
                list_ConsumeContentBean.clear();
            }
        }
        ArrayList<StoreConsumeContentBean> consumeContentBeanArrayList = new ArrayList<>();
        for (int i = 0; i < storeConsumeDetailEntity.result.size(); i++) {
            StoreConsumeDetailEntity.ResultBean contentBeanParent = storeConsumeDetailEntity.result.get(i);
            List<StoreConsumeDetailEntity.ResultBean.ContentBean.ListsBean> contentBeanChild = contentBeanParent.content.lists;
            for (int j = 0; j < contentBeanChild.size(); j++) {
                if (j == 0) {
                    if (list_ConsumeContentParent.size() > 0) {
                        if (!(list_ConsumeContentParent.get(list_ConsumeContentParent.size() - 1).time).equals(contentBeanParent.time)) {
                            list_ConsumeContentParent.add(new StoreConsumeContentBean(0, contentBeanParent.time, contentBeanParent.content.amount + "", null));
                            consumeContentBeanArrayList.add(new StoreConsumeContentBean(0, contentBeanParent.time, contentBeanParent.content.amount + "", null));
                        }
                    } else {
                        list_ConsumeContentParent.add(new StoreConsumeContentBean(0, contentBeanParent.time, contentBeanParent.content.amount + "", null));
                        consumeContentBeanArrayList.add(new StoreConsumeContentBean(0, contentBeanParent.time, contentBeanParent.content.amount + "", null));
                    }
                }
                StoreConsumeDetailEntity.ResultBean.ContentBean.ListsBean listsBean = contentBeanChild.get(j);
                consumeContentBeanArrayList.add(new StoreConsumeContentBean(1, "", "", listsBean));
                list_ConsumeContentChild.add(new StoreConsumeContentBean(1, "", "", listsBean));
            }
        }
        list_ConsumeContentBean.addAll(consumeContentBeanArrayList);
        loadListView.setTotal_size(list_ConsumeContentBean.size() - list_ConsumeContentParent.size());
        if (list_ConsumeContentChild.size() % 15 != 0) {
            handler.sendEmptyMessage(1);
            isLastItemVisible = true;
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public void showLoading() {
        // Only a first-page request shows the dialog. Later pages rely on the list's own loading
        // state, which loadComplete ends.
        if (beginPage == 1) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void hideLoading() {
        handler.sendEmptyMessage(5);
    }

    //搜索
    @Override
    public void search(String mquery) {
        // Sets the empty state to the no-search-result text, then reloads page 1 with the new
        // query. Clearing the tracking lists here repeats what getListData does once beginPage is
        // 1.
        noFirstDataType = false;
        query = mquery;
        initRequestData();
        list_ContentBeanParent.clear();
        list_ContentBeanChild.clear();
        list_ConsumeContentParent.clear();
        list_ConsumeContentChild.clear();
        getListData(query, beginTime, endTime, WholeSituation.mStoreId, beginPage);
    }

    public void initRequestData() {
        // Every reload path calls this before getListData, because getListData clears the tracking
        // lists only when beginPage is 1. Message 3 removes any end-of-data footer.
        beginPage = 1;
        the_lastItem = false;
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onDeleteClickListener() {
        // Reloads page 1 with no query and leaves noFirstDataType unchanged. The search box
        // regains focus only when the soft keyboard is not already showing.
        query = "";
        initRequestData();
        getListData("", beginTime, endTime, WholeSituation.mStoreId, beginPage);
        if (!searchView.isSoftShowing(this)) {
            searchView.setEditTextFocus(this);
        }
    }

    @Override
    public void onVisible(boolean visible) {

    }


    /**
     * The footer TextView inflated in initView and shared by handler cases 1 to 3.
     */
    TextView view;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Dismisses the loading dialog on back before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.sendEmptyMessage(5);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 隐藏软键盘
     * 点击屏幕关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down, closes the keyboard when AppUtils reports that the touch falls outside
        // the focused input and the search view has focus. The event is always passed on to the
        // default dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText
            View v = getCurrentFocus();
            if (AppUtils.isShouldHideInput(v, ev) && searchView.hasFocus()) {
                searchView.closeKeyBoard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the hide-navigation and immersive flags on the window's layout attributes, so the
        // system navigation bar is hidden.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE; // hide nav bar
        window.setAttributes(params);
    }


}
