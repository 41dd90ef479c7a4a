/*
 * Shows a member's paged records, either consumption or stored-value, picked by which intent extra
 * is nonzero; the consumption type wins wherever both are tested. Each page is requested with
 * RxJava on an IO thread and handled on the main thread. newListData flattens the server's month
 * groups into GROUP header items, each followed by its CHILD items, in memberRecodeItems, which
 * the inner RecodeAdapter reads directly. Reaching the bottom calls onLoad, which asks for
 * beginPage + 1. Tapping a child row opens a details screen chosen by its module or child_type.
 */
package com.zalderio.boss.activity.home.Member;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;
import com.zalderio.boss.customview.PinnedSectionListView;
import com.zalderio.boss.massage.details.CounterAccountDetailsActivity;
import com.zalderio.boss.massage.details.MealReceiptActivity;
import com.zalderio.boss.massage.details.MemberReserveDetailsActivity;
import com.zalderio.boss.massage.details.QuickPayForDetailsActivity;
import com.zalderio.boss.massage.details.RepealStorageDetailActivity;
import com.zalderio.boss.massage.details.StorageValueDeductionDetailActivity;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberRecodeModule;
import com.zalderio.boss.network.api.localentity.MemberRecodeItem;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 * 会员储值记录
 */
public class RecodeActivity extends CustomBaseActivity implements LoadListView.IloadListener {

    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;
    @BindView(R.id.pinned_selection_list_view)
   LoadListView pinnedSectionListView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.tv_no_recode)//暂无记录提示
    TextView tvNoRecode;

    /**
     * A header always comes before the children of its month, and list positions map one-to-one
     * onto indices here, so click handling and the adapter share these indices.
     */
    private ArrayList<MemberRecodeItem> memberRecodeItems = new ArrayList<>();//列表数据（header与子条目）
    /**
     * Both types are read once from the intent extras. When both are 0, every branch falls through
     * to the stored-value case.
     */
    public int consumption_recode_type;//消费记录的类型
    public int storage_recode_type;//储值记录的类型
    /**
     * Set true once a page ends the data (short total or empty page). After that, onLoad only ends
     * the loading state and stops fetching.
     */
    private boolean isLastItemVisible;//底部区域是否可见
    private RecodeAdapter mRecodeAdapter;
    /**
     * ListView requires every value returned by getItemViewType to lie in 0..count-1. The item
     * type field is used as the view type, so the GROUP and CHILD values must be 0 and 1.
     */
    private final int VIEW_TYPE_COUNT = 2;//该Adapter中view的布局类型，item和header各一个，故总数为2
    private String memberNo;
    /**
     * The last page that loaded successfully. newListData reads it to decide whether page 1's
     * first group must always get a header.
     */
    private int beginPage = 1;//开始的页数
    /**
     * Raw child records from all pages. Its size modulo 15 tells whether the last page came back
     * short.
     */
    private List<Object> itemCount = new ArrayList<>();//已加载的全部记录
    private LoadingDialog loadingDialog;
    private ErrorRemindDialog mRemindDialog;
    /**
     * Once cleared by a page with fewer than 15 children, nothing sets it back, so load-more stays
     * off for the life of the activity.
     */
    private boolean need_load = true;


    @Override
    protected int getContentView() {
        return R.layout.activity_recode;
    }

    /**
     * API 17 is required because the request callbacks this calls use Activity.isDestroyed, which
     * was added at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView() {
        // The dialog is created before the first request, so the callbacks can dismiss it.
        loadingDialog = new LoadingDialog.Builder(this).create();
        mRemindDialog=new ErrorRemindDialog(this);

        // The caller must pass extras; getExtras returns null when there are none, and the getInt
        // calls below would then throw.
        Bundle bundle = getIntent().getExtras();
        consumption_recode_type = bundle.getInt("CONSUMPTION_RECODE_TYPE");//消费记录
        storage_recode_type = bundle.getInt("STORAGE_RECODE_TYPE");//储值记录
        memberNo = bundle.getString("memberNo");
        //动态设置标题
        String title = null;
        // When both types are 0, title stays null.
        if (consumption_recode_type != 0) {
            title = getString(R.string.consumption_recode);//消费记录
        } else if (storage_recode_type != 0) {
            title = getString(R.string.storage_recode);//储值记录
        }

        //初始化actionBar
        actionBarView.initActionBar(true, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });

        if (loadingDialog != null){
            loadingDialog.show();
        }

        // The request starts before the adapter is assigned. This still works because
        // observeOn(mainThread) posts the result to the main looper, which runs it only after
        // initView returns, and by then mRecodeAdapter is set.
        memberConsumptionRecodeData(memberNo, beginPage);//获取数据
        // The resource -1 is never inflated: getView inflates its own layouts, and
        // getCount/getItem read memberRecodeItems instead of ArrayAdapter's own list.
        mRecodeAdapter = new RecodeAdapter(this, -1);

        //设置一页显示的数据数量
        pinnedSectionListView.setSimple_size(15);

        pinnedSectionListView.setAdapter(mRecodeAdapter);

        // Registers this activity so LoadListView calls onLoad when the user scrolls to the end.
        pinnedSectionListView.setInterface(this);

        clickListItemIntoMessageDetails();


    }

    /**
     * 列表点击事件
     */
    private void clickListItemIntoMessageDetails() {
        pinnedSectionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Positions beyond the last data item belong to the footer added by newListData.
                // For example, with 20 items the footer is at position 20, and 19 < 20 disables it
                // instead of indexing past the list.
                if (memberRecodeItems.size() - 1 < position) {
                    view.setEnabled(false);
                } else {
                    Bundle bundle = new Bundle();
                    // Header items never get a no set by newListData. They don't open a screen, so
                    // only child values are used.
                    bundle.putString("no", memberRecodeItems.get(position).no);

                    if (consumption_recode_type != 0) {//消费记录
                        if (memberRecodeItems.get(position).type == MemberRecodeItem.CHILD) {
                            // module must be non-null here. TakeAway and Card records match
                            // neither branch and open nothing.
                            if (memberRecodeItems.get(position).module.equals("QuickPay")) {//快速买单详情
                                startActivity(RecodeActivity.this, QuickPayForDetailsActivity.class, bundle);
                            } else if (memberRecodeItems.get(position).module.equals("Cashier")) {
                                // child_type 1 opens the meal receipt. Every other Cashier
                                // child_type opens the counter-account details.
                                if (memberRecodeItems.get(position).child_type == 1) {//餐饮消费详情
                                    startActivity(RecodeActivity.this, MealReceiptActivity.class, bundle);
                                } else {
                                    startActivity(RecodeActivity.this, CounterAccountDetailsActivity.class, bundle);//挂账详情
                                }
                            }

                            if (isLastItemVisible && mRecodeAdapter.getCount() + 1 == position) {
                                view.setEnabled(false);
                            }

                            view.setEnabled(true);

                        } else if (memberRecodeItems.get(position).type == MemberRecodeItem.GROUP) {
                            view.setEnabled(false);
                       }
                    } else {//储值记录
                        if (memberRecodeItems.get(position).type == MemberRecodeItem.CHILD) {
                            if (isLastItemVisible && mRecodeAdapter.getCount() + 1 == position) {
                                view.setEnabled(false);
                            }

                            view.setEnabled(true);

                            // Stored-value child_type 1, 2 and 3 map to deposit, reversal and
                            // deduction details. Any other value opens nothing.
                            switch (memberRecodeItems.get(position).child_type) {
                                case 1://储值

                                    startActivity(RecodeActivity.this, MemberReserveDetailsActivity.class, bundle);
                                    break;
                                case 2://撤销储值

                                    startActivity(RecodeActivity.this, RepealStorageDetailActivity.class, bundle);
                                    break;
                                case 3://扣款

                                    startActivity(RecodeActivity.this, StorageValueDeductionDetailActivity.class, bundle);
                                    break;
                            }

                        } else if (memberRecodeItems.get(position).type == MemberRecodeItem.GROUP) {
                            view.setEnabled(false);
                        }
                    }
                }
            }
        });

    }

    /**
     * 获取会员的消费记录 、储值记录
     *
     * @param no   会员编号
     * @param page 页码
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void memberConsumptionRecodeData(String no, final int page) {

        mRemindDialog.NotNetWorkRemind();
        // A new service proxy is created on each call. The two branches below differ only in the
        // endpoint they call.
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        if (consumption_recode_type != 0) {//消费记录
            requestApi.memberConsumptionRecode(no, page).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MemberRecodeModule>() {
                @Override
                public void accept(MemberRecodeModule memberRecodeModule) throws Exception {
                    // error_code 0 means success. beginPage advances only here, so a failed
                    // load-more asks for the same page again next time. The isDestroyed check
                    // keeps newListData from touching the views of a finished activity.
                    if (memberRecodeModule.error_code == 0 && !RecodeActivity.this.isDestroyed()) {
                        beginPage = page;
                        newListData(memberRecodeModule);
                    } else {
                        // A failed response shows its numeric code. loadComplete ends the list's
                        // loading state so another pull can be made.
                        Toast.makeText(RecodeActivity.this, String.valueOf(memberRecodeModule.error_code), Toast.LENGTH_SHORT).show();
                        pinnedSectionListView.loadComplete();
                    }
                    if (loadingDialog!=null&&!RecodeActivity.this.isDestroyed()){
                        loadingDialog.dismiss();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network or parsing errors end the loading state and dismiss the dialog
                    // without advancing the page.
                    pinnedSectionListView.loadComplete();
                    throwable.printStackTrace();
                    if (loadingDialog!=null&&!RecodeActivity.this.isDestroyed()){
                        loadingDialog.dismiss();
                    }
                }
            });
        } else {//储值记录
            requestApi.memberStorageRecode(no, page).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MemberRecodeModule>() {
                @Override
                public void accept(MemberRecodeModule memberRecodeModule) throws Exception {
                    // This is the same flow as the consumption branch, run against the
                    // stored-value endpoint.
                    if (memberRecodeModule.error_code == 0 && !RecodeActivity.this.isDestroyed()) {
                        beginPage = page;
                        newListData(memberRecodeModule);
                    } else {
                        Toast.makeText(RecodeActivity.this, String.valueOf(memberRecodeModule.error_code), Toast.LENGTH_SHORT).show();
                        pinnedSectionListView.loadComplete();
                    }
                    if (loadingDialog!=null&&!RecodeActivity.this.isDestroyed()){
                        loadingDialog.dismiss();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    pinnedSectionListView.loadComplete();
                    throwable.printStackTrace();
                    if (loadingDialog!=null&&!RecodeActivity.this.isDestroyed()){
                        loadingDialog.dismiss();
                    }

                }
            });
        }
    }


    /**
     * 向集合中加入数据
     *
     * @param memberRecodeModule 接口返回的记录数据
     */
    private void newListData(final MemberRecodeModule memberRecodeModule) {
        //本页子条目数目
        int child_size = 0;

        // Example: the last page ended with header M1, and this page holds [M1 with 3 records, M2
        // with 12]. At i=0 the time equals lastGroupTime, so no header is added and 3 children
        // join the old M1. At i=1 M2 differs from M1, so a header and 12 children are added, and
        // child_size ends at 15.
        for (int i = 0; i < memberRecodeModule.data.size(); i++) {
            //放置Header数据
            MemberRecodeItem group = new MemberRecodeItem();
            // A header object is built on every pass but added only when the month changes.
            group.type = MemberRecodeItem.GROUP;

            //拿数据中的时间与上一条数据的时间进行比较
            if (i > 0) {
                //如果数据的时间不等于上一条数据的时间
                if (!memberRecodeModule.data.get(i).time.equals(memberRecodeModule.data.get(i - 1).time)) {
                    //向集合中添加新的时间
                    group.time = memberRecodeModule.data.get(i).time;
                    // The header keeps the group total from the page that first introduced the
                    // month. A month continued on a later page does not update it.
                    group.groupAmount = memberRecodeModule.data.get(i).content.amount;
                    memberRecodeItems.add(group);
                }
            } else {//本页第一条数据
                // The caller has already set beginPage to the page just loaded, so page 1 always
                // opens with a header. On later pages, a header is added only when the month
                // differs from the last one shown, or when lastGroupTime returns null.
                if (beginPage == 1 || !memberRecodeModule.data.get(i).time.equals(lastGroupTime())) {//第一页或与上一页最后的月份不同时，则向集合中添加数据
                    group.time = memberRecodeModule.data.get(i).time;
                    group.groupAmount = memberRecodeModule.data.get(i).content.amount;
                    memberRecodeItems.add(group);
                }
            }

            // Children are appended in server order right after their header.
            for (int j = 0; j < memberRecodeModule.data.get(i).content.lists.size(); j++) {
                //放置子条目数据
                MemberRecodeItem child = new MemberRecodeItem();
                child.type = MemberRecodeItem.CHILD;
                child.child_type = memberRecodeModule.data.get(i).content.lists.get(j).type;
                child.childAmount = memberRecodeModule.data.get(i).content.lists.get(j).amount;
                child.no = memberRecodeModule.data.get(i).content.lists.get(j).no;
                child.module = memberRecodeModule.data.get(i).content.lists.get(j).module;
                child.created_at = memberRecodeModule.data.get(i).content.lists.get(j).created_at;

                // Consumption rows keep the display text pay_way_ch and the refund status used by
                // ItemTitle. Stored-value rows keep the raw pay_way code, which getPayWay
                // translates when drawing.
                if (consumption_recode_type != 0) {//消费记录的item 对应的界面不同
                    child.pay_way = memberRecodeModule.data.get(i).content.lists.get(j).pay_way_ch;
                    child.status = memberRecodeModule.data.get(i).content.lists.get(j).status;
                } else {//储值记录
                    child.pay_way = memberRecodeModule.data.get(i).content.lists.get(j).pay_way;
                }
                //向集合中添加子条目数据
                memberRecodeItems.add(child);
                child_size++;
            }
            // Only raw records are added here, not headers, so the modulo-15 test below counts
            // real records.
            itemCount.addAll(memberRecodeModule.data.get(i).content.lists);
        }

        // The empty-state layout shows only when no item has been loaded across all pages.
        if (memberRecodeItems.size() > 0 && memberRecodeItems != null) {
            rlNoEmpty.setVisibility(View.GONE);
        } else {//无记录时显示
            rlNoEmpty.setVisibility(View.VISIBLE);
            if (consumption_recode_type != 0) {//消费记录
                tvNoRecode.setText("暂无消费记录");
            } else {//储值记录
                tvNoRecode.setText("暂无储值记录");
            }
        }

        //底部布局
        TextView view = (TextView) View.inflate(RecodeActivity.this, R.layout.footer_recode_item, null);

        //计算type属性为0的数量
        int parent_size = 0;
        // Headers are counted so that total_size covers child rows only. For example, 32 items
        // with 2 headers give 30.
        for (int i = 0; i < memberRecodeItems.size(); i++) {
            if (memberRecodeItems.get(i).type == MemberRecodeItem.GROUP) {
                parent_size++;
            }
        }

        pinnedSectionListView.setTotal_size(memberRecodeItems.size() - parent_size);
        pinnedSectionListView.setSimple_size(15);//设置一页显示的数据数量
        // A full page of 15 children means more may follow. Any other count, such as 12, turns
        // load-more off for good.
        if (child_size != 15) {
           need_load=false;
        }
        pinnedSectionListView.setCanLoad(need_load);

        //已加载记录不满整页或本页无数据时，视为已全部加载
        if (itemCount.size() % 15 != 0 || memberRecodeModule.data.size() == 0) {
            if (pinnedSectionListView.getFooterViewsCount() > 0) {
                pinnedSectionListView.removeFooterView(view);
            }
            //***** 一页显示的数据过小时不显示底部布局******
            if (memberRecodeItems.size() > 15) {
                pinnedSectionListView.addFooterView(view);
            }
            // onLoad checks this flag and stops requesting pages.
            isLastItemVisible = true;
            if (consumption_recode_type != 0) {
                view.setText("已显示所有消费记录");
            } else {
                view.setText("已显示所有储值记录");
            }
        }

        //刷新列表
        mRecodeAdapter.notifyDataSetChanged();


        // This ends the loading indicator started by the scroll that asked for this page.
        pinnedSectionListView.loadComplete();
    }


    /**
     * Scans backwards for the newest header's month. It returns null when no header exists yet, so
     * the comparison in newListData is false and a header is added.
     */
    private String lastGroupTime() {
        for (int k = memberRecodeItems.size() - 1; k >= 0; k--) {
            if (memberRecodeItems.get(k).type == MemberRecodeItem.GROUP) {
                return memberRecodeItems.get(k).time;
            }
        }
        return null;
    }


    //上拉加载
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onLoad() {
        // When the end is already reached, this only ends the loading state the list entered,
        // without a request.
        if (!isLastItemVisible) {
            // Fetching the next page is delayed by 1.5 s. beginPage is only advanced once the
            // next page has loaded successfully.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    memberConsumptionRecodeData(memberNo, beginPage + 1);
                }
            }, 1500);
        } else {
            pinnedSectionListView.loadComplete();
        }
    }


    /**
     * 消费记录与储值记录的适配器
     */
    public class RecodeAdapter extends ArrayAdapter<MemberRecodeItem> implements PinnedSectionListView.PinnedSectionListAdapter {

        /**
         * Obtained once from the context and used for every row, since rows are inflated afresh on
         * each getView call.
         */
        private LayoutInflater inflater = null;

        public RecodeAdapter(Context context, int resource) {
            super(context, resource);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // The item's own type field serves as the view type, so headers and children use
            // separate layouts and pinning.
            MemberRecodeItem item = getItem(position);
            return item.type;
        }

        @Override
        public MemberRecodeItem getItem(int position) {
           // This reads the activity's list, not ArrayAdapter's internal storage, so items must be
           // added there.
           MemberRecodeItem item= memberRecodeItems.get(position);
          return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // The count covers data items only; ListView places footer positions after these.
            return memberRecodeItems.size() == 0 ? 0 : memberRecodeItems.size();
        }


        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // convertView is not reused: each call inflates a new header or child layout, so no
            // state such as text color carries over from an earlier row.
            final int type = getItemViewType(position);

            if (type == MemberRecodeItem.GROUP) {//header消费记录信息，时间、消费数
                convertView = inflater.inflate(R.layout.layout_sticky_header_view, null);
                TextView timeTv = convertView.findViewById(R.id.tv_year_and_month);
                TextView storageAmountTv = convertView.findViewById(R.id.tv_recode_storage_amount);

                //与上一条数据时间相同时隐藏header
                if (position > 0) {
                    // This compares with the preceding item. newListData never sets time on
                    // children, so after a child row the test is false and the header stays
                    // visible; it hides only a header directly after another header with the same
                    // month.
                    if (getItem(position).time.equals(getItem(position - 1).time)) {
                        convertView.setVisibility(View.GONE);
                    } else {
                        convertView.setVisibility(View.VISIBLE);
                    }
                }
                //显示月份
                timeTv.setText(getItem(position).time);
                //显示当前月份的总金额
                if (consumption_recode_type != 0) {//消费记录
                    // The month total is shown with two decimals; for example, 123.4 becomes
                    // 123.40.
                    storageAmountTv.setText("消费：" + String.format("%.2f", Double.valueOf(getItem(position).groupAmount)));
                } else {//储值记录
                    storageAmountTv.setText("储值：" + String.format("%.2f", Double.valueOf(getItem(position).groupAmount)));
                }
            }

            //消费记录的item 对应的界面不同(页面包括 子type、子金额、支付方式、时间)
            if (type == MemberRecodeItem.CHILD) {
                convertView = inflater.inflate(R.layout.item_recode, null);

                ImageView ivPayWay = convertView.findViewById(R.id.iv_pay_way);//icon标识
                TextView tvPayWayStorageRecode = convertView.findViewById(R.id.tv_pay_way_storage_recode);//类型
                TextView tvPayWayRecodeDate = convertView.findViewById(R.id.tv_pay_way_recode_date);//类型时间
                TextView tvPayWayRecodeAmount = convertView.findViewById(R.id.tv_pay_way_recode_amount);//金额
                TextView tv_pay_way_name = convertView.findViewById(R.id.tv_pay_way_name);//支付方式
                View viewLineDivider = convertView.findViewById(R.id.view_line_divider);//下划线
                RelativeLayout rlContentWrapper = convertView.findViewById(R.id.rl_content_wrapper);//背景布局


                if (consumption_recode_type != 0) {//消费记录的item 对应的界面不同(页面包括 子type、子金额、支付方式、时间)
                    rlContentWrapper.setBackgroundResource(R.drawable.selector_pressed_widget);
                    // A module outside these four keeps the icon and title from the row layout.
                    if (getItem(position).module.equals("QuickPay")) {//快速买单
                        ivPayWay.setImageResource(R.drawable.quickpay);
                        ItemTitle(tvPayWayStorageRecode, getItem(position).status, "快速买单");
                    } else if (getItem(position).module.equals("Cashier")) {//收银买单
                        ivPayWay.setImageResource(R.drawable.cashierpay);
                        ItemTitle(tvPayWayStorageRecode, getItem(position).status, "收银买单");
                    } else if (getItem(position).module.equals("TakeAway")) {//外卖配送
                        ivPayWay.setImageResource(R.drawable.takeoutdistribution);
                        ItemTitle(tvPayWayStorageRecode, getItem(position).status, "外卖配送");
                    } else if (getItem(position).module.equals("Card")) {//会员充次
                        ivPayWay.setImageResource(R.drawable.memberrecharge);
                        ItemTitle(tvPayWayStorageRecode, getItem(position).status, "会员充次");
                    }

                    tvPayWayRecodeAmount.setText(getItem(position).childAmount);//消费的金额
                    tv_pay_way_name.setText(getItem(position).pay_way);//支付方式
                    // For a created_at shaped like yyyy-MM-dd HH:mm:ss, split("-")[1] gives MM,
                    // split("-")[2].split(":")[0] gives "dd HH", and split(":")[1] gives mm. The
                    // result is "MM-dd HH:mm". Other shapes can throw
                    // ArrayIndexOutOfBoundsException.
                    tvPayWayRecodeDate.setText(getItem(position).created_at.split("-")[1]
                            + "-" + getItem(position).created_at.split("-")[2].split(":")[0]
                            + ":" + (getItem(position).created_at).split(":")[1]);//时间

                } else {//储值记录

                    rlContentWrapper.setBackgroundResource(R.drawable.selector_pressed_widget);
                    // The stored-value labels follow the same child_type 1/2/3 codes used for the
                    // click targets.
                    switch (getItem(position).child_type) {
                        case 1:
                            ivPayWay.setImageResource(R.drawable.icon_storage_recode);
                            tvPayWayStorageRecode.setText("储值");
                            break;
                        case 2:
                            ivPayWay.setImageResource(R.drawable.icon_repeal_recode);
                            tvPayWayStorageRecode.setText("撤销储值");
                            break;
                        case 3:
                            ivPayWay.setImageResource(R.drawable.icon_charge_recode);
                            tvPayWayStorageRecode.setText("扣款");
                            break;
                    }

                    tvPayWayRecodeAmount.setText(getItem(position).childAmount);
                    tvPayWayRecodeDate.setText(getItem(position).created_at.split("-")[1]
                            + "-" + getItem(position).created_at.split("-")[2].split(":")[0]
                            + ":" + (getItem(position).created_at).split(":")[1]);
                    tv_pay_way_name.setText(getPayWay(getItem(position).pay_way));//支付方式

                }
                // The divider is hidden only under the very last data row.
                if (position == this.getCount()-1){
                    viewLineDivider.setVisibility(View.GONE);
                }else {
                    viewLineDivider.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only view type 0 stays pinned at the top while scrolling; every other type scrolls
            // normally.
            boolean type;
            switch (viewType) {
                case 0:
                    type = true;
                    break;
                case 1:
                    type = false;
                    break;
                default:
                    type = false;
            }
            return type;
        }
    }

    /**
     * This maps raw stored-value payment codes to display names, and any unknown code becomes
     * "其他". pay_str must not be null, or equals throws.
     */
    public String getPayWay(String pay_str) {
        String pay_way;
        if (pay_str.equals("alipay")) {
            pay_way = "支付宝";
        } else if (pay_str.equals("wx")) {
            pay_way = "微信";
        } else if (pay_str.equals("wallet")) {
            pay_way = "储值金";
        } else if (pay_str.equals("cash")) {
            pay_way = "现金";
        } else {
            pay_way = "其他";
        }
        return pay_way;
    }


    /**
     * Status "1" shows the plain title. Statuses "2" and "3" add a refund suffix in red. Any other
     * status leaves the text unchanged. Color is never reset, which works only because each row is
     * freshly inflated.
     */
    public void ItemTitle(TextView tv, String status, String title_p) {
        if (status.equals("1")) {
            tv.setText(title_p);
        } else if (status.equals("2")) {
            tv.setTextColor(Color.parseColor("#d43b33"));
            tv.setText(title_p + " - 部分退款");
        } else if (status.equals("3")) {
            tv.setTextColor(Color.parseColor("#d43b33"));
            tv.setText(title_p + " - 已全额退款");
        }
    }
}
