/*
 * Shows a single reversed-checkout bill: store, checkout and opening info, bill numbers, guest,
 * totals, payment and partial-refund breakdowns, and returned, refunded or gifted items. Its work
 * is done in hooks overridden from ActionBarActivity. addData takes a MessageDetailsInfo and fills
 * the views through payWayMethodTotalAmount and detailOpenMsg, which then runs abnormalStatus and
 * apartRefundAmount. goodsDetailsAdapterExpandable and favorableAdapterExpandable receive already
 * grouped data and bind it to expandable lists. abnormalDetailsList is state shared by
 * abnormalStatus and goodsDetailsAdapterExpandable, and both only append to it.
 */
package com.zalderio.boss.massage.details;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.AbnormalDetailsAdapter;
import com.zalderio.boss.adapter.ApartRefundAmountAdapter;
import com.zalderio.boss.adapter.FavorableExpandableListViewAdapter;
import com.zalderio.boss.adapter.GoodsExpandableListViewAdapter;
import com.zalderio.boss.base.ActionBarActivity;
import com.zalderio.boss.common.NoWifiAddView;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.CanteenRevertResult;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.network.api.entity.ShopParentDetailsInfo;
import com.zalderio.boss.network.api.entity.WalletRevokeResult;
import com.zalderio.boss.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反结账明细
 */
public class CounterAccountDetailsActivity extends ActionBarActivity implements NoWifiAddView.OnClickListener {
    @BindView(R.id.action_bar)
    CustomActionBarView action_bar;
    @BindView(R.id.tv_meal_receipt_member_name)
    TextView tv_meal_receipt_member_name;
    @BindView(R.id.tv_meal_receipt_funding_time)
    TextView tv_meal_receipt_funding_time;
    @BindView(R.id.tv_meal_receipt_table_number)
    TextView tv_meal_receipt_table_number;
    /*异常处理；没有退货时隐藏*/
    @BindView(R.id.rl_meal_receipt_abnormal)
    RelativeLayout rl_meal_receipt_abnormal;
    @BindView(R.id.tv_counter_account_gathering_storesId)
    TextView tv_counter_account_gathering_storesId;//收款门店
    @BindView(R.id.tv_counter_account_check_out_timeId)
    TextView tv_counter_account_check_out_timeId;//结账时间
    @BindView(R.id.tv_counter_account_single_numberId)
    TextView tv_counter_account_single_numberId;//单号
    @BindView(R.id.tv_counter_account_order_numberId)
    TextView tv_counter_account_order_numberId;//账单单号
    @BindView(R.id.tv_counter_account_order_commentId)
    TextView tv_counter_account_order_commentId;//备注
    @BindView(R.id.tv_counter_account_member_nameId)
    TextView tv_counter_account_member_nameId;//宾客
    @BindView(R.id.tv_counter_account_funding_timeId)
    TextView tv_counter_account_funding_timeId;//开台时间

    @BindView(R.id.tv_counter_account_table_numberId)
    TextView tv_counter_account_table_numberId;//台位
    @BindView(R.id.tv_counter_account_pay_sumId)
    TextView tv_counter_account_pay_sumId;//应收合计
    @BindView(R.id.tv_counter_account_bill_sumId)
    TextView tv_counter_account_bill_sumId;//已收合计
    @BindView(R.id.tv_counter_account_favorable_sumId)
    TextView tv_counter_account_favorable_sumId;//优惠合计
    @BindView(R.id.tv_counter_account_favorable_sum)
    TextView tv_counter_account_favorable_sum;//优惠合计加载
    @BindView(R.id.tv_counter_account_collection_all_paymentMethod)
    TextView tv_counter_account_collection_all_paymentMethod;//收款方式
    @BindView(R.id.tv_counter_account_all_moneyValues)
    TextView tv_counter_account_all_moneyValues;//金额

    @BindView(R.id.elv_goods_account)
    ExpandableListView elv_goods_account;//商品

    @BindView(R.id.ll_no_wifi_content)
    LinearLayout ll_no_wifi_content;
    private static final int RESULT_INVOICING_DETAILS_CODE = 1;
    @BindView(R.id.elv_favorable_account)
    ExpandableListView elv_favorable_account;//优惠列表

    /*商品*/
    private GoodsExpandableListViewAdapter goodsAdapter;
    /**
     * Adapter for the abnormal-items list; created in initView, so initView must run before
     * abnormalStatus uses it.
     */
    private AbnormalDetailsAdapter adapter;
    @BindView(R.id.lv_abnormal)
    ListView lv_abnormal;//异常详情
    private FavorableExpandableListViewAdapter favorableAdapter;
    @BindView(R.id.tv_part_refund_text_money)
    TextView mTvPartRefundTextMoney;
    @BindView(R.id.tv_counter_part_refund_money)
    TextView mTvCounterPartRefundMoney;//部分退款金额
    @BindView(R.id.elv_counter_apart_refund)
    ExpandableListView elvCounterApartRefund;//部分退款详情
    @BindView(R.id.tv_the_operating_account)
    TextView tv_the_operating_account;

    /**
     * Holds the single group header for the partial-refund list; rebuilt on each apartRefundAmount
     * call.
     */
    private List<ShopParentDetailsInfo> apartRefundList;
    private List<MessageDetailsInfo.RefundWayListBean> refundWayListBeenList;
    /**
     * Maps that one header object to its refund rows; the adapter looks rows up by the same
     * instance that was added to apartRefundList.
     */
    private Map<ShopParentDetailsInfo, List<MessageDetailsInfo.RefundWayListBean>> refundWayListMap;
    private ApartRefundAmountAdapter apartRefundAmountAdapter;
    private List<MessageDetailsInfo.PayListBean> payListBeanList;
    /**
     * Created once with the activity and only appended to: type 1 entries are returned goods, type
     * 2 amount refunds and type 3 gifts.
     */
    private List<MessageDetailsInfo.AbnormalDetailsBean> abnormalDetailsList = new ArrayList<>();

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_counter_account_details;
    }

    /**
     * Only delegates to super; this overload is the one Android calls for activities with a
     * persistable mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void initView() {
        // The back action closes the screen and plays the right-slide animation, keeping the same
        // exit transition as the action-bar button.
        initActionBar(true, getString(R.string.the_invoicing_details), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.right_from_in, R.anim.right_from_out);
            }
        });
        // setNavigationBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        NoWifiAddView.initWIFIView(CounterAccountDetailsActivity.this, ll_no_wifi_content);
        // A fresh NoWifiAddView instance is given this activity as listener, so onClickListener
        // below receives the retry clicks.
        NoWifiAddView noWifiAddView = new NoWifiAddView();
        noWifiAddView.setOnClickListener(this);
        adapter = new AbnormalDetailsAdapter();//异常详情

    }

    @Override
    public void initData() {
        // Both expandable lists are made non-focusable, as the existing notes say, so they do not
        // take focus from the surrounding layout.
        elv_favorable_account.setFocusable(false);//不处理内部点击事件
        elv_goods_account.setFocusable(false);//不处理内部点击
    }

    /**
     * Fills the payment line first, then the opening details; detailOpenMsg goes on to fill the
     * abnormal and refund sections.
     */
    @Override
    protected void addData(MessageDetailsInfo messageDetailsInfo) {
        /*收款方式*/
        payWayMethodTotalAmount(messageDetailsInfo);
        /*开台信息*/
        detailOpenMsg(messageDetailsInfo);

        // coupon and gift_points count as present only when non-null, non-empty and not the
        // literal text "null". Each is cleared after its dialog, so the same message is not shown
        // again on a later addData call.
        if (coupon != null && !coupon.equals("") && !coupon.equals("null")) {
            if (gift_points != null && !gift_points.equals("") && !gift_points.equals("null")) {
                showDialog("消费赠送的优惠券" + "  " + coupon + "  " + "已使用" + "\n" + gift_points);
                gift_points = "";
                coupon = "";
            } else {
                showDialog("消费赠送的优惠券" + "  " + coupon + "  " + "已使用");
                coupon = "";
            }
        } else {
            if (gift_points != null && !gift_points.equals("") && !gift_points.equals("null")) {
                showDialog(gift_points);
                gift_points = "";
            }
            // Reached whether or not a points-only dialog was shown; it only logs.
            Log.e("当前灭有", "没有优惠券");
        }
    }

    /**
     * The four revert callbacks are deliberately empty here: this screen only displays a bill and
     * starts no revert.
     */
    @Override
    protected void canteenRevert(CanteenRevertResult canteenRevertResult) {
    }

    @Override
    protected void retailRevert(RequestResult requestResult) {
    }

    @Override
    protected void walletFundRevoke(WalletRevokeResult walletRevokeResult) {
    }

    @Override
    protected void quickPayRevert(WalletRevokeResult walletRevokeResult) {
    }

    /*收款方式*/
    private void payWayMethodTotalAmount(MessageDetailsInfo messageDetailsInfo) {
        /*收款方式 组合*/
        payListBeanList = messageDetailsInfo.pay_list;
        // Sums the amounts as floats, while the text shows each with two decimals.
        float moneyPrice = 0;
        String collectionWay = "";
        for (int i = 0; i < payListBeanList.size(); i++) {
            // Builds "way:amount " pairs. Example: cash 30 and card 20.5 give "cash:30.00
            // card:20.50 " and a total of 50.5.
            collectionWay = collectionWay + payListBeanList.get(i).pay_way + ":" + String.format("%.2f", payListBeanList.get(i).amount) + " ";
            moneyPrice += payListBeanList.get(i).amount;
        }
        // The shown amount subtracts the partial refund: with the example above and
        // part_refund_amount 10, it shows "40.50".
        tv_counter_account_all_moneyValues.setText(String.format("%.2f", moneyPrice - messageDetailsInfo.part_refund_amount));
        // collectionWay is still the initial empty literal only when pay_list had no entries; any
        // loop pass replaces it with a new string, so the row is then shown.
        if (collectionWay == "") {
            tv_counter_account_collection_all_paymentMethod.setVisibility(View.GONE);
        } else {
            tv_counter_account_collection_all_paymentMethod.setVisibility(View.VISIBLE);
            // The non-empty case wraps the pairs, trailing space included, as "反结账 (cash:30.00
            // card:20.50 )".
            tv_counter_account_collection_all_paymentMethod.setText("反结账" + " " + "(" + collectionWay + ")");
        }
    }

    /*反结账单开台信息*/
    private void detailOpenMsg(MessageDetailsInfo messageDetailsInfo) {
        tv_counter_account_gathering_storesId.setText(messageDetailsInfo.store_name);//收款门店
        // Checkout time and the closing user share one label, separated by a space.
        String checkOutTime = messageDetailsInfo.end_time + " " + messageDetailsInfo.close_user;
        tv_counter_account_check_out_timeId.setText(checkOutTime);//结账时间
        float seq = messageDetailsInfo.seq;
        String singleNumber = "";
        // Pads single-digit sequence numbers to two digits: 7 becomes "07", 12 stays "12". The
        // float is truncated by the int cast, so 7.9 also shows "07".
        if (seq < 10) {
            singleNumber = "0" + (int) seq;
        } else {
            singleNumber = (int) seq + "";
        }
        tv_counter_account_single_numberId.setText(singleNumber);//单号
        String orderNumber = messageDetailsInfo.no;
        tv_counter_account_order_numberId.setText(orderNumber);//账单号
        String orderComment = messageDetailsInfo.remarks;
        // remarks must be non-null here; an empty string is shown as "无".
        if (orderComment.equals("")) {
            tv_counter_account_order_commentId.setText("无");
        } else {
            tv_counter_account_order_commentId.setText(orderComment);//备注
        }
        // The guest label and its value are hidden together when there is no member_info, so name
        // is read only when member_info exists.
        if (messageDetailsInfo.member_info == null) {
            tv_meal_receipt_member_name.setVisibility(View.GONE);
            tv_counter_account_member_nameId.setVisibility(View.GONE);
        } else {
            tv_meal_receipt_member_name.setVisibility(View.VISIBLE);
            tv_counter_account_member_nameId.setVisibility(View.VISIBLE);
            String memberName = messageDetailsInfo.member_info.name;
            tv_counter_account_member_nameId.setText(memberName);//宾客
        }
        // bill_amount, paid_amount and pay_amount are three separate fields; the discount uses
        // pay_amount, while the received total uses paid_amount.
        float shouldPayAmount = messageDetailsInfo.bill_amount;//账单应收总额
        float payAmount = messageDetailsInfo.paid_amount;//账单已收金额
        // Example: bill_amount 100 and pay_amount 85 give a discount of 15, shown as "15.00".
        float discount_amount = shouldPayAmount - messageDetailsInfo.pay_amount;//账单优惠金额
        tv_counter_account_pay_sumId.setText(String.format("%.2f", shouldPayAmount));//应收合计
        // The received total also has the partial refund removed: paid_amount 85 with a refund of
        // 10 shows "75.00".
        tv_counter_account_bill_sumId.setText(String.format("%.2f", (payAmount - messageDetailsInfo.part_refund_amount)));//已收合计
        // Only an exact float zero hides the discount row; any tiny nonzero difference left by
        // subtraction is still shown.
        if (discount_amount == 0) {
            tv_counter_account_favorable_sumId.setVisibility(View.GONE);
            tv_counter_account_favorable_sum.setVisibility(View.GONE);
        } else {
            tv_counter_account_favorable_sumId.setVisibility(View.VISIBLE);
            tv_counter_account_favorable_sum.setVisibility(View.VISIBLE);
            tv_counter_account_favorable_sumId.setText(String.format("%.2f", discount_amount));//优惠合计
        }
        // For order_type 2 the opening time and table rows are hidden and their text is left
        // unset; every other type fills them.
        if (messageDetailsInfo.order_type == 2) {//桌号 和时间不显示 现金流水
            tv_meal_receipt_funding_time.setVisibility(View.GONE);
            tv_counter_account_funding_timeId.setVisibility(View.GONE);
            tv_meal_receipt_table_number.setVisibility(View.GONE);
            tv_counter_account_table_numberId.setVisibility(View.GONE);
        } else {
            tv_meal_receipt_funding_time.setVisibility(View.VISIBLE);
            tv_counter_account_funding_timeId.setVisibility(View.VISIBLE);
            tv_meal_receipt_table_number.setVisibility(View.VISIBLE);
            tv_counter_account_table_numberId.setVisibility(View.VISIBLE);
            String fundingTime = messageDetailsInfo.created_at + " " + messageDetailsInfo.open_user;
            tv_counter_account_funding_timeId.setText(fundingTime);//开台(开始时间)
            String tablePosition = messageDetailsInfo.position;
            // The guest count is truncated to int and appended in brackets, e.g. position "A3"
            // with 4.0 people gives "A3[4人]".
            tv_counter_account_table_numberId.setText(tablePosition + "[" + (int) messageDetailsInfo.num_people + "人]");//桌号
        }
        /*判断商品是否有异常*/
        abnormalStatus(messageDetailsInfo);
        /*部分退款详情*/
        apartRefundAmount(messageDetailsInfo);
    }

    /*部分退款金额 使用可扩展列表 商品格式*/
    public void apartRefundAmount(MessageDetailsInfo messageDetailsInfo) {
        // The header list is replaced on every call; the map and row list below are only rebuilt
        // when there are refund rows.
        apartRefundList = new ArrayList<>();
        /*退款详情显示数据*/
        if (messageDetailsInfo.refund_way_list.size() > 0) {
            elvCounterApartRefund.setVisibility(View.VISIBLE);
            /*退款金额*/
            mTvCounterPartRefundMoney.setText(String.format("%.2f", messageDetailsInfo.part_refund_amount));
            apartRefundList.add(new ShopParentDetailsInfo("退款详情", messageDetailsInfo.refund_way_list.size()));
            refundWayListBeenList = new ArrayList<>();
            // The rows are copied into a new list, so later changes to refund_way_list do not
            // reach the adapter.
            refundWayListBeenList.addAll(messageDetailsInfo.refund_way_list);
            refundWayListMap = new HashMap<>();
            refundWayListMap.put(apartRefundList.get(0), refundWayListBeenList);
            apartRefundAmountAdapter = new ApartRefundAmountAdapter(CounterAccountDetailsActivity.this, apartRefundList, refundWayListMap);
            elvCounterApartRefund.setAdapter(apartRefundAmountAdapter);
        } else {
            elvCounterApartRefund.setVisibility(View.GONE);
        }
        // The amount row's visibility follows part_refund_amount alone, not the refund list: with
        // rows but a zero amount, the list shows while the amount row is hidden.
        if (messageDetailsInfo.part_refund_amount == 0) {
            mTvPartRefundTextMoney.setVisibility(View.GONE);
            mTvCounterPartRefundMoney.setVisibility(View.GONE);
        } else {
            mTvPartRefundTextMoney.setVisibility(View.VISIBLE);
            mTvCounterPartRefundMoney.setVisibility(View.VISIBLE);
            /*退款金额*/
            mTvCounterPartRefundMoney.setText(String.format("%.2f", messageDetailsInfo.part_refund_amount));
        }
    }


    /**
     * Returns true unconditionally to the base activity.
     */
    @Override
    public boolean onHasGoodsDetails() {
        return true;
    }

    /*判断 商品是否有异常*/
    private void abnormalStatus(MessageDetailsInfo messageDetailsInfo) {
        // Both lists must be non-null. The section is hidden only when both are empty; otherwise
        // entries from each list are appended in order.
        if (messageDetailsInfo.refund_goods_arr.size() <= 0 && messageDetailsInfo.refund_amount_of_goods.size() <= 0) {//没有退货
            rl_meal_receipt_abnormal.setVisibility(View.GONE);
        } else {//有退货
            rl_meal_receipt_abnormal.setVisibility(View.VISIBLE);
            if (messageDetailsInfo.refund_goods_arr.size() > 0) {
                for (int i = 0; i < messageDetailsInfo.refund_goods_arr.size(); i++) {
                    MessageDetailsInfo.AbnormalDetailsBean abnormalDetailsBean = new MessageDetailsInfo.AbnormalDetailsBean();
                    abnormalDetailsBean.setGoods_name(messageDetailsInfo.refund_goods_arr.get(i).getGoods_name());
                    abnormalDetailsBean.setReason(messageDetailsInfo.refund_goods_arr.get(i).reason);
                    abnormalDetailsBean.setOperate_user(messageDetailsInfo.refund_goods_arr.get(i).operate_user);
                    abnormalDetailsBean.setNum(messageDetailsInfo.refund_goods_arr.get(i).num);//退货数量 num
                    abnormalDetailsBean.setIs_weight(messageDetailsInfo.refund_goods_arr.get(i).is_weight);//根据是否称重判断显示数量种类
                    // The type value tells the adapter which kind of entry it is: 1 for returned
                    // goods, 2 for amount refunds below.
                    abnormalDetailsBean.setType(1);
                    abnormalDetailsList.add(abnormalDetailsBean);
                }
            }
            if (messageDetailsInfo.refund_amount_of_goods.size() > 0) {
                for (int i = 0; i < messageDetailsInfo.refund_amount_of_goods.size(); i++) {
                    MessageDetailsInfo.AbnormalDetailsBean abnormalDetailsBean = new MessageDetailsInfo.AbnormalDetailsBean();
                    abnormalDetailsBean.setGoods_name(messageDetailsInfo.refund_amount_of_goods.get(i).goods_name);
                    abnormalDetailsBean.setReason(messageDetailsInfo.refund_amount_of_goods.get(i).reason);
                    abnormalDetailsBean.setOperate_user(messageDetailsInfo.refund_amount_of_goods.get(i).operate_user);
                    abnormalDetailsBean.setNum(messageDetailsInfo.refund_amount_of_goods.get(i).num);//退款 number
                    abnormalDetailsBean.setIs_weight(messageDetailsInfo.refund_amount_of_goods.get(i).is_weight);//根据是否称重判断显示数量种类
                    abnormalDetailsBean.setType(2);
                    abnormalDetailsList.add(abnormalDetailsBean);
                }
            }
            // If goodsDetailsAdapterExpandable has already run, its type 3 gift entries are in
            // this list too and are shown with the rest.
            adapter.reset(abnormalDetailsList);
            lv_abnormal.setAdapter(adapter);
            /*操作人去重*/
            List<String> operate_userList = new ArrayList<>();
            // Collects distinct operators in first-seen order; entries without an operator, such
            // as gift entries, add their unset value once.
            for (int i = 0; i < abnormalDetailsList.size(); i++) {
                if (!operate_userList.contains(abnormalDetailsList.get(i).operate_user)) {
                    operate_userList.add(abnormalDetailsList.get(i).operate_user);
                }
            }
            String operate_user = "";
            // More than two distinct operators show the first two plus "等等". For example, A, B, A,
            // C gives distinct A, B, C and the text "A、B等等"; two give "A、B"; one gives just that
            // name.
            if (operate_userList.size() > 2) {
                operate_user = operate_userList.get(0) + "、" + operate_userList.get(1) + "等等";
            } else if (operate_userList.size() > 1 && operate_userList.size() <= 2) {
                operate_user = operate_userList.get(0) + "、" + operate_userList.get(1);
            } else {
                // The list has at least one element here, because this branch only runs after
                // abnormalDetailsList gained at least one entry.
                operate_user = operate_userList.get(0);
            }
            // An empty operator name is shown as "-" instead of a blank label.
            if (operate_user.equals("")) {
                tv_the_operating_account.setText("-");
            } else {
                tv_the_operating_account.setText(operate_user + "");
            }
        }
    }

    @Override
    protected void goodsDetailsAdapterExpandable(Map<ShopParentDetailsInfo, List<List<MessageDetailsInfo.DetailsBaseInfo>>> goods_map,
                                                 List<ShopParentDetailsInfo> goods_parent_list, List<MessageDetailsInfo.DetailsBean> detailsBeanList) {
        // The goods list gets the grouped map, parent list and flat detail list as they are passed
        // in.
        goodsAdapter = new GoodsExpandableListViewAdapter(CounterAccountDetailsActivity.this, goods_map, goods_parent_list, detailsBeanList);
        elv_goods_account.setAdapter(goodsAdapter);
        // Each detail marked is_gift is appended to the shared abnormal list as type 3, with no
        // operator set. abnormalStatus shows these only if it runs after this method, because it
        // binds the list at that time.
        for (int yy = 0; yy < detailsBeanList.size(); yy++) {
            if (detailsBeanList.get(yy).is_gift) {
                MessageDetailsInfo.AbnormalDetailsBean abnormalDetailsBean = new MessageDetailsInfo.AbnormalDetailsBean();
                abnormalDetailsBean.setGoods_name(detailsBeanList.get(yy).goods_name);
                abnormalDetailsBean.setReason(detailsBeanList.get(yy).reason);
                abnormalDetailsBean.setNum(detailsBeanList.get(yy).num);
                abnormalDetailsBean.setIs_weight(detailsBeanList.get(yy).is_weight);//根据是否称重判断显示数量种类
                abnormalDetailsBean.setType(3);
                abnormalDetailsList.add(abnormalDetailsBean);
            }
        }
    }

    @Override
    protected void favorableAdapterExpandable(List<ShopParentDetailsInfo> favorableParentList, Map<ShopParentDetailsInfo, List<Map<String, Float>>> favorableMapList, MessageDetailsInfo messageDetailsInfo) {
        // The trailing true is a flag passed to the shared favorable adapter; messageDetailsInfo
        // is handed over as well.
        favorableAdapter = new FavorableExpandableListViewAdapter(CounterAccountDetailsActivity.this, favorableParentList, favorableMapList, messageDetailsInfo, true);
        elv_favorable_account.setAdapter(favorableAdapter);
    }

    @Override
    public void onClickListener(LinearLayout noWifiContent) {
        /*需要判断网络是否连接*/
        boolean isConnectWifi = NetworkUtils.isConnectWifi(CounterAccountDetailsActivity.this);
        boolean isConnectInternet = NetworkUtils.isConnectInternet(CounterAccountDetailsActivity.this);
        // The placeholder is cleared and hidden only when either Wi-Fi or another connection is
        // reported; otherwise the click does nothing.
        if (isConnectWifi || isConnectInternet) {
            ll_no_wifi_content.removeAllViews();
            noWifiContent.setVisibility(View.GONE);
        }
    }
}
