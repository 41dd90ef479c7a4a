/*
 * Shows one cashier receipt in detail and offers two actions on it: reverting the bill and sending
 * a pickup reminder to the customer. addData receives a MessageDetailsInfo and fills, in order,
 * the per-payment-way totals, the header fields, the returned and refunded goods list and the
 * partial-refund group. The goods and discount hooks each install their own expandable-list
 * adapter. cashierDetailsMsgData stores store_id, no and order_type, which the button handler and
 * the reminder dialog read back later. Revert outcomes arrive in canteenRevert or retailRevert,
 * which toast the result and, on success, open the account details screen once the toast closes
 * and then finish.
 */
package com.zalderio.boss.massage.details;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.AbnormalDetailsAdapter;
import com.zalderio.boss.adapter.ApartRefundAmountAdapter;
import com.zalderio.boss.adapter.FavorableExpandableListViewAdapter;
import com.zalderio.boss.adapter.GoodsExpandableListViewAdapter;
import com.zalderio.boss.base.ActionBarActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.CanteenRevertResult;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.OperateResult;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.network.api.entity.ShopParentDetailsInfo;
import com.zalderio.boss.network.api.entity.WalletRevokeResult;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.util.ActivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MealReceiptActivity extends ActionBarActivity {
	private static final int CASHIER_DETAIL_RESULT_CODE = 2;
	@BindView(R.id.action_bar)
	CustomActionBarView  action_bar;
	@BindView(R.id.text_operate_number)
	TextView text_operate_number;
	//优惠明细
	@BindView(R.id.elv_meal_receipt)
	ExpandableListView elv_meal_receipt;
	//商品明细
	@BindView(R.id.elv_meal_goods_details)
	ExpandableListView elv_meal_goods_details;
	@BindView(R.id.lv_abnormal)
	ListView lv_abnormal;
	@BindView(R.id.tv_collection_all_paymentMethod)
	TextView tv_collection_all_paymentMethod;//收款方式
	@BindView(R.id.tv_meal_receipt_gathering_storesId)
	TextView tv_meal_receipt_gathering_storesId;//收款门店   
	@BindView(R.id.tv_meal_receipt_order_numberId)
	TextView tv_meal_receipt_order_numberId;//订单号
	@BindView(R.id.tv_meal_receipt_order_commentId)
	TextView tv_meal_receipt_order_commentId;//订单备注
	@BindView(R.id.tv_meal_receipt_member_nameId)
	TextView tv_meal_receipt_member_nameId;//会员名称
	@BindView(R.id.tv_meal_receipt_favorable_sumId)
	TextView tv_meal_receipt_favorable_sumId;//优惠款
	@BindView(R.id.tv_meal_receipt_bill_sumId)
	TextView tv_meal_receipt_bill_sumId;//账单款
	@BindView(R.id.tv_meal_receipt_pay_sumId)
	TextView tv_meal_receipt_pay_sumId;//原价款
	@BindView(R.id.tv_meal_receipt_funding_timeId)
	TextView tv_meal_receipt_funding_timeId;//开台时间
	@BindView(R.id.tv_meal_receipt_funding_time)
	TextView tv_meal_receipt_funding_time;//开台时间左边显示
	@BindView(R.id.tv_meal_receipt_table_numberId)
	TextView tv_meal_receipt_table_numberId;//开台桌号
	@BindView(R.id.tv_meal_receipt_table_number)
	TextView tv_meal_receipt_table_number;//开台桌号左边显示  
	@BindView(R.id.tv_the_operating_account)
	TextView tv_the_operating_account;//操作账号
	@BindView(R.id.tv_meal_receipt_check_out_timeId)
	TextView tv_meal_receipt_check_out_timeId;//结账时间
	@BindView(R.id.tv_meal_receipt_single_numberId)
	TextView tv_meal_receipt_single_numberId;//单号
	@BindView(R.id.tv_meal_receipt_member_name)
	TextView tv_meal_receipt_member_name;//会员三方姓名
	@BindView(R.id.tv_meal_receipt_all_moneyValues)
	TextView tv_meal_receipt_all_moneyValues;//顾客实付金额
	@BindView(R.id.tv_meal_receipt_favorable_sum)
	TextView tv_meal_receipt_favorable_sum;//优惠款金额
	@BindView(R.id.rl_ReceiptRevert)
	RelativeLayout rlReceiptRevert;//账单退回
	@BindView(R.id.btn_ReceiptRevert)
	Button btnReceiptRevert;//账单退回button
	@BindView(R.id.rl_CashierReminderDining)
	RelativeLayout rlCashierReminderDining;
	@BindView(R.id.btn_CashierReminderDining)
	Button btnCashierReminderDining;
	//部分退款金额
	@BindView(R.id.cashier_apart_refund_list_view)
	ExpandableListView mCashierApartRefundListView;
	@BindView(R.id.tv_part_refund_text_money)
	TextView mTvPartRefundTextMoney;
	@BindView(R.id.tv_part_refund_money)
	TextView mTvPartRefundMoney;
    //退款内容隐藏
	@BindView(R.id.rl_meal_receipt_abnormal)
	RelativeLayout rl_meal_receipt_abnormal;
	@BindView(R.id.ll_margin)
	LinearLayout llmargin;
	@BindView(R.id.rl_meal_receipt_line3)
	RelativeLayout rl_meal_receipt_line3;
	@BindView(R.id.cashier_scrollView)
	ScrollView cashier_scrollView;
	/**
	 * Recreated on every abnormalDetailsMsgData call and fed the shared abnormalDetailsBeanList.
	 */
	AbnormalDetailsAdapter  abnormalDetailsAdapter;
	private GoodsExpandableListViewAdapter goodsAdapter;//商品明细适配器
	private FavorableExpandableListViewAdapter favorableAdapter; //优惠明细适配器
	private ApartRefundAmountAdapter apartRefundAmountAdapter;
	private List<ShopParentDetailsInfo> parentList;
	private List<MessageDetailsInfo.RefundWayListBean> childrenList;
	private List<MessageDetailsInfo.PayListBean> payListBeanList;
	/**
	 * Shared by abnormalDetailsMsgData, which adds type 1 and type 2 rows, and
	 * goodsDetailsAdapterExpandable, which adds type 3 gift rows. It is created once with the
	 * activity and is only appended to in this class.
	 */
	private List<MessageDetailsInfo.AbnormalDetailsBean> abnormalDetailsBeanList = new ArrayList<>();
	/**
	 * Net amount per payment way, keyed by way name. Its iteration order becomes the order of the
	 * summary text; see payWayMethodTotalAmount for how an update moves a key to the end.
	 */
	private LinkedHashMap<String,Float> payWayMethodAmountMap = new  LinkedHashMap<String,Float>();
	private Map<ShopParentDetailsInfo,List<MessageDetailsInfo.RefundWayListBean>> setData;
	/**
	 * Total refunded per refund way. Because this is a HashMap, the order of the refund rows does
	 * not follow the order of refund_way_list.
	 */
	private Map<String,Float> refundAmountMap = new HashMap<>();
	/**
	 * -1 here and an empty no act as not-loaded markers: bottomOnclick refuses the revert while
	 * either still holds its default.
	 */
	private int store_id = -1;//门店id
	private String no = "";//订单号
	/**
	 * The default -1 matches neither type 1 nor type 2, so a revert click before data arrives does
	 * nothing even if the other guard passed.
	 */
	private int order_type = -1;//订单类型
	@Override
	protected int getContentViewLayout() {
		return R.layout.activity_meal_receipt;
	}

	@Override
	public void initView() {
		// Resets the scroll position so the screen opens at the top of the receipt.
		cashier_scrollView.scrollTo(0,0);
		// The action bar back button closes the screen with the right-slide animation pair.
		initActionBar(true, getString(R.string.cashier_details), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(
						R.anim.right_from_in,
						R.anim.right_from_out
				);
			}
		});
		//拿数据
		tag = getIntent().getStringExtra("button");
		if (Build.VERSION.SDK_INT >= 21) {
			//底部虚拟按键颜色设置为黑色
			getWindow().setNavigationBarColor(Color.BLACK);
		}
	}

	/**
	 * The initializer runs at construction, before initView, so the intent value assigned in
	 * initView is not overwritten even though this declaration appears below it.
	 */
	private String tag = "";
	@Override
	public void initData() {
		lv_abnormal.setFocusable(false);
		//去除展开折叠箭头
		elv_meal_receipt.setGroupIndicator(null);
		elv_meal_goods_details.setGroupIndicator(null);
		elv_meal_receipt.setFocusable(false);
		elv_meal_goods_details.setFocusable(false);
	}

	@Override
	protected void addData(MessageDetailsInfo messageDetailsInfo) {
		// The order matters: cashierDetailsMsgData stores store_id, no and order_type for the
		// buttons, and abnormalDetailsMsgData builds the shared abnormal list.
		payWayMethodTotalAmount(messageDetailsInfo);//收款方式总金额
		cashierDetailsMsgData(messageDetailsInfo);//数据回显
		abnormalDetailsMsgData(messageDetailsInfo);//退款数据回显	
		partRefundMoneyData(messageDetailsInfo);
		llmargin.setVisibility(View.VISIBLE);

		// Only order type 2 gets the pickup reminder row. Its button is enabled only while
		// operation_state equals "finish", and showAlertDialog applies the same disabled look
		// after a successful reminder.
		if (messageDetailsInfo.order_type == 2) {
			if (messageDetailsInfo.operation_state.equals("finish")) {
				//可点击
				btnCashierReminderDining.setClickable(true);
				btnCashierReminderDining.setBackground(getResources().getDrawable( R.drawable.button_can_click));
			}else{
				//不可点击
				btnCashierReminderDining.setClickable(false);
				btnCashierReminderDining.setBackground(getResources().getDrawable( R.drawable.button_cannot_click));
			}
			rlCashierReminderDining.setVisibility(View.VISIBLE);
		}else{
			rlCashierReminderDining.setVisibility(View.GONE);
		}
	}
	@Override
	protected void canteenRevert(CanteenRevertResult canteenRevertResult) {
		// On a nonzero error code only the error toast is shown and no dismiss listener is set, so
		// the screen stays open.
		if (canteenRevertResult.getError_code() == 0){
			mRemindDialog.ToastSucc(canteenRevertResult.getError_msg());
		}else{
			mRemindDialog.Toast(canteenRevertResult.getError_msg());
			return;
		}
		// The navigation is deferred until the toast is dismissed, so the success message is seen
		// before this screen is replaced.
		mRemindDialog.setToastDismissListener(new ErrorRemindDialog.ToastDismissListener() {
			@Override
			public void onToastDismissListener() {
				WholeSituation.please_autoRefresh = true;
				Bundle revert_bundle = new Bundle();
				revert_bundle.putString("no",no);
				//优惠活动增值劵displayData
				if (canteenRevertResult.data.gift_use_coupon != null && canteenRevertResult.data.gift_use_coupon.size()>0){
					StringBuffer stringBuffer = new StringBuffer();
					for (CanteenRevertResult.DataBean.GiftUseCoupon item : canteenRevertResult.data.gift_use_coupon) {
						stringBuffer.append(item.name + "，");
					}
					stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
					revert_bundle.putString("coupon", stringBuffer.toString());
				}
				//会员增值积分 displayData
				if (canteenRevertResult.data.use_gift_points_desc != null && canteenRevertResult.data.use_gift_points_desc.length() > 0){
					revert_bundle.putString("gift_points", canteenRevertResult.data.use_gift_points_desc);
				}
				// The account details screen is opened only after the result toast is dismissed,
				// and this screen then closes itself.
				new ActivityUtils(MealReceiptActivity.this).startActivityForResult(CounterAccountDetailsActivity.class, 0, revert_bundle);
				overridePendingTransition(
						R.anim.left_to_in,
						R.anim.left_to_out
				);
				finish();
			}
		});

	}
	@Override
	protected void retailRevert(RequestResult requestResult) {
		// Follows the same flow as canteenRevert but reads RequestResult fields. A failure toasts
		// and returns; a success waits for the toast to close, then passes no, the joined coupon
		// names and the gift point text to CounterAccountDetailsActivity and finishes.
		if (requestResult.error_code == 0){
			mRemindDialog.ToastSucc(requestResult.error_msg);
		}else{
			mRemindDialog.Toast(requestResult.error_msg);
			return;
		}
		mRemindDialog.setToastDismissListener(new ErrorRemindDialog.ToastDismissListener() {
			@Override
			public void onToastDismissListener() {
				WholeSituation.please_autoRefresh = true;
				Bundle revert_bundle = new Bundle();
				revert_bundle.putString("no",no);
				//优惠活动增值劵displayData
				if (requestResult.data.gift_use_coupon != null && requestResult.data.gift_use_coupon.size() > 0){
					StringBuffer stringBuffer = new StringBuffer();
					for (RequestResult.GiftUseCoupon item: requestResult.data.gift_use_coupon) {
						stringBuffer.append( item.name + "，");
					}
					// Strips the single trailing comma left by the loop; this is valid because the
					// list had at least one item.
					stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
					revert_bundle.putString("coupon",stringBuffer.toString());
				}
				//会员增值积分 displayData
				if (requestResult.data.use_gift_points_desc != null && requestResult.data.use_gift_points_desc.length() > 0){
					revert_bundle.putString("gift_points",requestResult.data.use_gift_points_desc);
				}
				new ActivityUtils(MealReceiptActivity.this).startActivityForResult(CounterAccountDetailsActivity.class, 0,revert_bundle);
				overridePendingTransition(
						R.anim.left_to_in,
						R.anim.left_to_out
				);
				finish();
			}
		});
	}

	@Override
	protected void walletFundRevoke(WalletRevokeResult walletRevokeResult) {

	}

	@Override
	protected void quickPayRevert(WalletRevokeResult walletRevokeResult) {

	}

	@Override
	public boolean onHasGoodsDetails() {
		return true;
	}

	//收款方式总金额
	private void payWayMethodTotalAmount(MessageDetailsInfo messageDetailsInfo) {
		//顾客实付
		tv_meal_receipt_all_moneyValues.setText(String.format("%.2f",messageDetailsInfo.paid_amount - messageDetailsInfo.part_refund_amount));
		payListBeanList = new ArrayList<>();
		payListBeanList.addAll(messageDetailsInfo.pay_list);
		String total_pay_amount = "";
		// With an empty pay_list nothing is summed and the payment-way text is left unchanged,
		// even when refunds exist.
		if (payListBeanList.size() > 0) {
			for (int i= 0;i < payListBeanList.size();i++){
				// An existing key is removed and then put again, which moves it to the end of the
				// LinkedHashMap. For example, a:10, b:3, a:5.5 ends as b:3 followed by a:15.5.
				if (payWayMethodAmountMap.containsKey(payListBeanList.get(i).pay_way)){
					float values = payWayMethodAmountMap.get(payListBeanList.get(i).pay_way) + payListBeanList.get(i).amount;
					payWayMethodAmountMap.remove(payListBeanList.get(i).pay_way);
					payWayMethodAmountMap.put(payListBeanList.get(i).pay_way,values);
				}else{
					payWayMethodAmountMap.put(payListBeanList.get(i).pay_way,payListBeanList.get(i).amount);
				}
			}
			//退款金额
			if (messageDetailsInfo.refund_way_list.size() > 0) {
				for (int i = 0; i < messageDetailsInfo.refund_way_list.size(); i++) {
					// Refunds are subtracted from the matching way. A refund way with no payment
					// gets a negative entry, so a refund of 2 shows as "-2.00".
					if (payWayMethodAmountMap.containsKey(messageDetailsInfo.refund_way_list.get(i).refund_way)) {
						float values = payWayMethodAmountMap.get(messageDetailsInfo.refund_way_list.get(i).refund_way) - messageDetailsInfo.refund_way_list.get(i).refund_amount;
						payWayMethodAmountMap.remove(messageDetailsInfo.refund_way_list.get(i).refund_way);
						payWayMethodAmountMap.put(messageDetailsInfo.refund_way_list.get(i).refund_way, values);
					} else {
						payWayMethodAmountMap.put(messageDetailsInfo.refund_way_list.get(i).refund_way, -messageDetailsInfo.refund_way_list.get(i).refund_amount);
					}
				}
			}
			// Each key adds " key:amount " to the text, so a:15.5 and b:3 produce "( a:15.50
			// b:3.00 )" with double spaces between entries.
			for (String key : payWayMethodAmountMap.keySet()) {
				total_pay_amount = total_pay_amount + " "+ key + ":" + String.format("%.2f",payWayMethodAmountMap.get(key)) + " "; //f表示变量是浮点型
			}
			tv_collection_all_paymentMethod.setText("(" + total_pay_amount + ")");
		}
	}

	private void cashierDetailsMsgData(MessageDetailsInfo messageDetailsInfo){
		store_id = messageDetailsInfo.store_id;
		no = messageDetailsInfo.no;
		order_type = messageDetailsInfo.order_type;
		//账单撤销权限
		if (messageDetailsInfo.can_revert && tag != null && !tag.equals("") && tag.equals("message")) {
			if (WholeSituation.mAccountPermission != null && Arrays.asList(WholeSituation.mAccountPermission.data.permissions).contains("boss.order.refund")){
				rlReceiptRevert.setVisibility(View.VISIBLE);
			}else{
				rlReceiptRevert.setVisibility(View.GONE);
			}
		}else{
			rlReceiptRevert.setVisibility(View.GONE);
		}
		tv_meal_receipt_gathering_storesId.setText(messageDetailsInfo.store_name);//收款门店
		tv_meal_receipt_check_out_timeId.setText(messageDetailsInfo.end_time +" "+ messageDetailsInfo.close_user);//结账时间
		// Pads to two digits, so 7 shows as "07" and 12 as "12". The int cast drops any fraction.
		String strSeq = messageDetailsInfo.seq < 10 ? ("0" + (int) messageDetailsInfo.seq) : (""+(int)messageDetailsInfo.seq);
		tv_meal_receipt_single_numberId.setText(strSeq);//单号
		tv_meal_receipt_order_numberId.setText(messageDetailsInfo.no);//订单号
		// An empty remark is displayed as "无" rather than left blank.
		if (messageDetailsInfo.remarks.equals("")){
			tv_meal_receipt_order_commentId.setText("无");//订单备注
		}else{
			tv_meal_receipt_order_commentId.setText(messageDetailsInfo.remarks);//订单备注
		}
		// Both member name views are hidden when there is no member_info.
		if (messageDetailsInfo.member_info == null){
			tv_meal_receipt_member_name.setVisibility(View.GONE);//会员姓名
			tv_meal_receipt_member_nameId.setVisibility(View.GONE);//会员姓名右
		}else{
			tv_meal_receipt_member_name.setVisibility(View.VISIBLE);//会员姓名
			tv_meal_receipt_member_nameId.setVisibility(View.VISIBLE);//会员姓名右
			tv_meal_receipt_member_nameId.setText(messageDetailsInfo.member_info.name);
		}
		tv_meal_receipt_pay_sumId.setText(String.format("%.2f",messageDetailsInfo.bill_amount));//原价款
		// Shows paid minus partial refund. The discount below is bill minus paid, so a bill of 100
		// paid at 88 shows "12.00", and an exact difference of zero hides both discount views.
		tv_meal_receipt_bill_sumId.setText(String.format("%.2f",messageDetailsInfo.paid_amount - messageDetailsInfo.part_refund_amount));//账单款
		if (messageDetailsInfo.bill_amount - messageDetailsInfo.paid_amount == 0){
			tv_meal_receipt_favorable_sumId.setVisibility(View.GONE);
			tv_meal_receipt_favorable_sum.setVisibility(View.GONE);
		}else{
			tv_meal_receipt_favorable_sumId.setVisibility(View.VISIBLE);
			tv_meal_receipt_favorable_sum.setVisibility(View.VISIBLE);
			tv_meal_receipt_favorable_sumId.setText(String.format("%.2f",messageDetailsInfo.bill_amount - messageDetailsInfo.paid_amount));//优惠款
		}
		//零售不显示 餐饮显示
		if (messageDetailsInfo.order_type == 2){
			tv_meal_receipt_funding_time.setVisibility(View.GONE);
			tv_meal_receipt_funding_timeId.setVisibility(View.GONE);
			tv_meal_receipt_table_number.setVisibility(View.GONE);
			tv_meal_receipt_table_numberId.setVisibility(View.GONE);
		}else {
			tv_meal_receipt_funding_time.setVisibility(View.VISIBLE);
			tv_meal_receipt_funding_timeId.setVisibility(View.VISIBLE);
			tv_meal_receipt_table_number.setVisibility(View.VISIBLE);
			tv_meal_receipt_table_numberId.setVisibility(View.VISIBLE);
			// Builds the table text as position plus the people count in brackets, for example
			// "A3[4人]".
			tv_meal_receipt_table_numberId.setText(messageDetailsInfo.position+"["+(int)messageDetailsInfo.num_people+"人]");//开台桌号
			tv_meal_receipt_funding_timeId.setText(messageDetailsInfo.created_at+" "+messageDetailsInfo.open_user);//开台时间
		}
	}


	//部分退款金额
	public void partRefundMoneyData(MessageDetailsInfo messageDetailsInfo) {
		// The refund group appears only when refund_way_list has entries; otherwise the list view
		// is hidden.
		if (messageDetailsInfo.refund_way_list.size() > 0) {
			mCashierApartRefundListView.setVisibility(View.VISIBLE);
			parentList = new ArrayList<ShopParentDetailsInfo>();
			List<MessageDetailsInfo.RefundWayListBean> listBeanList = new ArrayList<MessageDetailsInfo.RefundWayListBean>();

			if (messageDetailsInfo.refund_way_list.size() > 0) {
				for (int i = 0; i < messageDetailsInfo.refund_way_list.size(); i++) {
					// Amounts of the same way are summed into one child row, so a:2 and a:3 become
					// a single row a:5.
					if (refundAmountMap.containsKey(messageDetailsInfo.refund_way_list.get(i).refund_way)) {
						float values = refundAmountMap.get(messageDetailsInfo.refund_way_list.get(i).refund_way) + messageDetailsInfo.refund_way_list.get(i).refund_amount;
						refundAmountMap.remove(messageDetailsInfo.refund_way_list.get(i).refund_way);
						refundAmountMap.put(messageDetailsInfo.refund_way_list.get(i).refund_way, values);
					} else {
						refundAmountMap.put(messageDetailsInfo.refund_way_list.get(i).refund_way, messageDetailsInfo.refund_way_list.get(i).refund_amount);
					}
				}
				//遍历
				for (String objeect : refundAmountMap.keySet()) {
					float value = refundAmountMap.get(objeect);
					listBeanList.add(new MessageDetailsInfo.RefundWayListBean(objeect,value));
				}
			}
			// Builds a single parent group labelled with the child count, and setData maps that
			// group to its children for the adapter.
			parentList.add(new ShopParentDetailsInfo("退款详情", listBeanList.size()));
			childrenList = new ArrayList<MessageDetailsInfo.RefundWayListBean>();
			childrenList.addAll(listBeanList);
			setData = new HashMap<ShopParentDetailsInfo, List<MessageDetailsInfo.RefundWayListBean>>();
			setData.put(parentList.get(0), childrenList);
			apartRefundAmountAdapter = new ApartRefundAmountAdapter(this, parentList, setData);
			mCashierApartRefundListView.setAdapter(apartRefundAmountAdapter);
		} else {
			mCashierApartRefundListView.setVisibility(View.GONE);
		}
		// The partial refund row is hidden only when part_refund_amount is exactly 0.
		if (messageDetailsInfo.part_refund_amount == 0) {
			mTvPartRefundTextMoney.setVisibility(View.GONE);
			mTvPartRefundMoney.setVisibility(View.GONE);
		} else {
			mTvPartRefundMoney.setText(String.format("%.2f",messageDetailsInfo.part_refund_amount));
			mTvPartRefundTextMoney.setVisibility(View.VISIBLE);
			mTvPartRefundMoney.setVisibility(View.VISIBLE);
		}
	}

	//退货数据回显
	private void abnormalDetailsMsgData(MessageDetailsInfo messageDetailsInfo){
		abnormalDetailsAdapter = new AbnormalDetailsAdapter();
		//退货
		if (messageDetailsInfo.refund_goods_arr.size() > 0){
			for (int i = 0;i < messageDetailsInfo.refund_goods_arr.size();i++){
				MessageDetailsInfo.AbnormalDetailsBean abnormalDetailsBean = new MessageDetailsInfo.AbnormalDetailsBean();
				abnormalDetailsBean.setGoods_name(messageDetailsInfo.refund_goods_arr.get(i).goods_name);
				abnormalDetailsBean.setReason(messageDetailsInfo.refund_goods_arr.get(i).reason);
				//退货商品
				abnormalDetailsBean.setType(1);
				abnormalDetailsBean.setIs_weight(messageDetailsInfo.refund_goods_arr.get(i).is_weight);
				abnormalDetailsBean.setOperate_user(messageDetailsInfo.refund_goods_arr.get(i).operate_user);
				abnormalDetailsBean.setNum(messageDetailsInfo.refund_goods_arr.get(i).num);
				abnormalDetailsBeanList.add(abnormalDetailsBean);
			}
		}
		//退款
		if (messageDetailsInfo.refund_amount_of_goods.size() > 0){
			for (int i = 0;i < messageDetailsInfo.refund_amount_of_goods.size();i++){
				MessageDetailsInfo.AbnormalDetailsBean abnormalDetailsBean = new MessageDetailsInfo.AbnormalDetailsBean();
				abnormalDetailsBean.setGoods_name(messageDetailsInfo.refund_amount_of_goods.get(i).goods_name);
				abnormalDetailsBean.setReason(messageDetailsInfo.refund_amount_of_goods.get(i).reason);
				abnormalDetailsBean.setOperate_user(messageDetailsInfo.refund_amount_of_goods.get(i).operate_user);
				abnormalDetailsBean.setNum(messageDetailsInfo.refund_amount_of_goods.get(i).num);
				abnormalDetailsBean.setIs_weight(messageDetailsInfo.refund_amount_of_goods.get(i).is_weight);
				//退款商品
				abnormalDetailsBean.setType(2);
				abnormalDetailsBeanList.add(abnormalDetailsBean);
			}
		}
		// Visibility follows the size of the shared list at this moment, which includes any rows
		// added before this call.
		if (abnormalDetailsBeanList.size()>0){
			rl_meal_receipt_abnormal.setVisibility(View.VISIBLE);
		}else{
			rl_meal_receipt_abnormal.setVisibility(View.GONE);
		}

		abnormalDetailsAdapter.reset(abnormalDetailsBeanList);
		lv_abnormal.setAdapter(abnormalDetailsAdapter);
		//遍历得到操作账号
		String operateUser = "";
		List<String> operateUserList = new ArrayList<>();
		for (int i = 0;i < abnormalDetailsBeanList.size();i++){
			// The contains check drops repeated operators, so each name appears at most once in
			// the summary.
			if (!operateUserList.contains(abnormalDetailsBeanList.get(i).operate_user)){
				operateUserList.add(abnormalDetailsBeanList.get(i).operate_user);
			}
		}
		if (operateUserList.size() > 2){
			operateUser = operateUserList.get(0) + "、" + operateUserList.get(1) +"等等";
		}else if (operateUserList.size() > 1 && operateUserList.size() <= 2){
			operateUser = operateUserList.get(0) + "、" + operateUserList.get(1);
		}else if (operateUserList.size()==1){
			operateUser = operateUserList.get(0);
		}
		if (operateUser.equals("")){
			tv_the_operating_account.setText("-");
		}else {
			tv_the_operating_account.setText(operateUser);
		}
	}

	//商品详情
	@Override
	protected void goodsDetailsAdapterExpandable(Map<ShopParentDetailsInfo, List<List<MessageDetailsInfo.DetailsBaseInfo>>> goods_map, List<ShopParentDetailsInfo> goods_parent_list, List<MessageDetailsInfo.DetailsBean> detailsBeanList) {
		goodsAdapter = new GoodsExpandableListViewAdapter(this, goods_map, goods_parent_list, detailsBeanList);
		elv_meal_goods_details.setAdapter(goodsAdapter);
		// Gift items are copied into the shared abnormal list as type 3 rows, taking their reason,
		// name, quantity, weight flag and operator from the goods detail.
		for (int i = 0;i < detailsBeanList.size();i++){
			if (detailsBeanList.get(i).is_gift){
				MessageDetailsInfo.AbnormalDetailsBean abnormalDetailsBean = new MessageDetailsInfo.AbnormalDetailsBean();
				abnormalDetailsBean.setReason(detailsBeanList.get(i).reason);
				abnormalDetailsBean.setGoods_name(detailsBeanList.get(i).goods_name);
				abnormalDetailsBean.setNum(detailsBeanList.get(i).num);
				abnormalDetailsBean.setIs_weight(detailsBeanList.get(i).is_weight);
				abnormalDetailsBean.setOperate_user(detailsBeanList.get(i).operate_user);
				abnormalDetailsBean.setType(3);
				abnormalDetailsBeanList.add(abnormalDetailsBean);
			}
		}

	}

	//优惠明细
	@Override
	protected void favorableAdapterExpandable(List<ShopParentDetailsInfo> favorableParentList, Map<ShopParentDetailsInfo, List<Map<String, Float>>> favorableMapList, MessageDetailsInfo messageDetailsInfo) {
		favorableAdapter = new FavorableExpandableListViewAdapter(this, favorableParentList, favorableMapList, messageDetailsInfo, true);
		elv_meal_receipt.setAdapter(favorableAdapter);
	}

	@OnClick({R.id.btn_CashierReminderDining, R.id.btn_ReceiptRevert})
	public void bottomOnclick(View view) {
		switch (view.getId()) {
			case R.id.btn_CashierReminderDining:   //通知取餐按钮
				showAlertDialog("商品已制作完成，发送取餐提醒给顾客?", store_id, no);
				break;
			case R.id.btn_ReceiptRevert:    //账单撤销按钮
				// Both guards must pass; otherwise a "数据异常" toast is shown and no request is sent.
				if (store_id != -1 && !no.equals("")) {
					//零售
					if (order_type == 2) {
						retailRevertRequest(store_id, no, "");
					} else if (order_type == 1) {//餐饮
						canteenRevertRequest(store_id, no, "");
					}
				} else {
					Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}



	/**
	 * The store_id and no parameters shadow the fields of the same name; bottomOnclick passes the
	 * field values in.
	 */
	public void showAlertDialog(String title1,int store_id,String no) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		// show() must come before setContentView, because AlertDialog installs its own layout when
		// it is first shown, which would replace custom content set earlier.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_delete_view);
		TextView title = (TextView) window.findViewById(R.id.tv_title);
		// Draws the title in a fixed color parsed from a hex string.
		title.setTextColor(Color.parseColor("#d43b33"));
		TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
		TextView sure = (TextView) window.findViewById(R.id.tv_sure);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		title.setText(title1);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//发送到后台取餐提醒
				dialog.dismiss();
				// Runs the reminder request on the IO scheduler and delivers the result on the
				// main thread, so the views can be updated inside the consumers.
				ApiService.createService(RequestApi.class)
						.OrderDining(store_id,no)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<OperateResult>() {
							@Override
							public void accept(OperateResult operateResult) throws Exception {
								if (operateResult.error_code == 0) {
									// After a successful reminder the button is disabled and given
									// the inactive background, so the reminder cannot be sent
									// again from this screen.
									btnCashierReminderDining.setClickable(false);
									btnCashierReminderDining.setBackground(getResources().getDrawable( R.drawable.button_cannot_click));
									mRemindDialog.ToastSucc(operateResult.error_msg);
								}else {
									mRemindDialog.Toast(operateResult.error_msg);
								}
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								// A network or parsing failure shows the exception message in the
								// error toast.
								mRemindDialog.Toast(throwable.getMessage());
							}
						});
			}
		});
	}

}
