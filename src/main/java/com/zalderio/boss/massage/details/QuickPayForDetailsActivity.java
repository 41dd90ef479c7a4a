/*
 * Shows one quick-pay order. addData copies the paid and bill amounts, payment way, store, time,
 * order number, remark, member, and the member, coupon, points and manual discounts into the bound
 * views, and keeps the store id and order number. The refund button asks for confirmation and only
 * then sends a quick-pay revert request with those kept values. quickPayRevert handles the result.
 * The other result callbacks from the base class are left empty.
 */
package com.zalderio.boss.massage.details;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.base.ActionBarActivity;
import com.zalderio.boss.network.api.entity.CanteenRevertResult;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.network.api.entity.ShopParentDetailsInfo;
import com.zalderio.boss.network.api.entity.WalletRevokeResult;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * 快速买单详情: one quick-pay order that was not reversed, found by "msg_id" (from a message) or
 * by "no" (from the report and member record lists). Opened from a message, it can refund the
 * order when the order allows it and the account may refund.
 */
public class QuickPayForDetailsActivity extends ActionBarActivity {
    @BindView(R.id.tv_quick_pay_all_moneyValues)
    TextView tvQuickPayAllMoneyValues;//实收金额
    @BindView(R.id.tv_collection_all_paymentMethod_quick_pay)
    TextView tvCollectionAllPaymentMethodQuickPay;//支付方式
    @BindView(R.id.tv_quick_pay_gathering_storesId)
    TextView tvQuickPayGatheringStoresId;//收款门店
    @BindView(R.id.tv_quick_pay_check_out_timeId)
    TextView tvQuickPayCheckOutTimeId;//结账时间
    @BindView(R.id.tv_quick_pay_order_numberId)
    TextView tvQuickPayOrderNumberId;//订单号
    @BindView(R.id.tv_quick_pay_order_commentId)
    TextView tvQuickPayOrderCommentId;//备注
    @BindView(R.id.tv_quick_pay_member_name)
    TextView tvQuickPayMemberName;
    @BindView(R.id.tv_quick_pay_member_nameId)
    TextView tvQuickPayMemberNameId;//会员
    @BindView(R.id.tv_quick_pay_sumId)
    TextView tvQuickPaySumId;//账单金额
    /**
     * addData puts bill_amount in tvQuickPaySumId and pay_amount in this view.
     */
    @BindView(R.id.tv_quick_pay_bill_sumId)
    TextView tvQuickPayBillSumId;//实付金额
    @BindView(R.id.tv_retail_banking_favorable_sumId)
    TextView tvRetailBankingFavorableSumId;//优惠合计
    @BindView(R.id.tv_memeber_discount)
    TextView tvMemeberDiscount;
    @BindView(R.id.tv_memeber_discountId)
    TextView tvMemeberDiscountId;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_couponId)
    TextView tvCouponId;
    @BindView(R.id.tv_integraldeduction)
    TextView tvIntegraldeduction;
    @BindView(R.id.tv_integraldeductionId)
    TextView tvIntegraldeductionId;
    @BindView(R.id.tv_SpecialDiscount)
    TextView tvSpecialDiscount;
    @BindView(R.id.tv_SpecialDiscountId)
    TextView tvSpecialDiscountId;
    @BindView(R.id.rl_ReceiptRevert)
    RelativeLayout rlReceiptRevert;//退款

    /**
     * Both values are set in addData and read when the refund is confirmed. Before addData runs
     * they are -1 and "".
     */
    private int store_id = -1;//门店id
    private String no = "";//订单号

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_quick_pay_for_details;
    }

    @Override
    public void initView() {
        initActionBar(true, getString(R.string.quick_pay_details), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.right_from_in, R.anim.right_from_out);
            }
        });
        // setNavigationBarColor exists only from API 21, so it is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void addData(MessageDetailsInfo messageDetailsInfo) {
        store_id = messageDetailsInfo.store_id;
        no = messageDetailsInfo.no;
        // For example, a pay_amount of 88 shows as "88.00", and a pay_way of X shows as "(X)".
        tvQuickPayAllMoneyValues.setText(String.format("%.2f", messageDetailsInfo.pay_amount));
        tvCollectionAllPaymentMethodQuickPay.setText("(" + messageDetailsInfo.pay_way + ")");
        // This line has no fallback: a null store name leaves the text empty, unlike the remark
        // below, which falls back to "无".
        tvQuickPayGatheringStoresId.setText(messageDetailsInfo.store_name);
        tvQuickPayCheckOutTimeId.setText(messageDetailsInfo.end_time);
        tvQuickPayOrderNumberId.setText(messageDetailsInfo.no);
        tvQuickPayOrderCommentId.setText((messageDetailsInfo.remarks == null || messageDetailsInfo.remarks.equals("")) ? "无" : messageDetailsInfo.remarks);
        // Only a null nickname hides the member label and value. Empty text still shows them.
        if (messageDetailsInfo.nickname == null) {
            tvQuickPayMemberName.setVisibility(View.GONE);
            tvQuickPayMemberNameId.setVisibility(View.GONE);
        } else {
            tvQuickPayMemberName.setVisibility(View.VISIBLE);
            tvQuickPayMemberNameId.setVisibility(View.VISIBLE);
            tvQuickPayMemberNameId.setText(messageDetailsInfo.nickname);
        }
        tvQuickPaySumId.setText(String.format("%.2f", messageDetailsInfo.bill_amount));
        tvQuickPayBillSumId.setText(String.format("%.2f", messageDetailsInfo.pay_amount));
        // The discount total is computed here, not read from the record: a bill_amount of 120 and
        // a pay_amount of 100.5 give "19.50".
        tvRetailBankingFavorableSumId.setText(String.format("%.2f", messageDetailsInfo.bill_amount - messageDetailsInfo.pay_amount));
        // Each discount row shows only when it took something off; the member discount rate is
        // member_dis in tenths, e.g. 85 shows as "[8.5折]".
        showRow(tvMemeberDiscount, tvMemeberDiscountId, messageDetailsInfo.member_dis_amount > 0,
                "-" + messageDetailsInfo.member_dis_amount + "[" + new DecimalFormat("0.0").format(messageDetailsInfo.member_dis / 10.0f) + "折]");
        // The > 0 tests leave out zero and negative discounts. These amounts are appended as they
        // are, not formatted to two decimals like the totals above.
        showRow(tvCoupon, tvCouponId, messageDetailsInfo.coupon_dis_amount > 0, messageDetailsInfo.coupon_dis_amount + "");
        showRow(tvIntegraldeduction, tvIntegraldeductionId, messageDetailsInfo.points_dis_amount > 0, messageDetailsInfo.points_dis_amount + "");
        showRow(tvSpecialDiscount, tvSpecialDiscountId, messageDetailsInfo.manual_dis_amount > 0, messageDetailsInfo.manual_dis_amount + "");
        // The refund row's visibility follows canRevert on this order.
        rlReceiptRevert.setVisibility(canRevert(messageDetailsInfo) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_ReceiptRevert)
    public void onClick(View view) {
        // The request runs inside the Runnable, so nothing is sent unless the user confirms. It
        // uses store_id and no as they are at that moment.
        showConfirmDialog("确认退款吗?", new Runnable() {
            @Override
            public void run() {
                quickPayRevertRequest(store_id, no);
            }
        });
    }

    /**
     * After a refund the order is shown again as a reversed one, and the screen it came from
     * reloads its list.
     */
    @Override
    protected void quickPayRevert(WalletRevokeResult walletRevokeResult) {
        // Hands showUndone the reversed-order screen class and this order's number.
        showUndone(walletRevokeResult, QuickPayRevertForDetailsActivity.class, no);
    }

    /**
     * These callbacks do nothing on this screen; only quickPayRevert responds here.
     */
    @Override
    protected void goodsDetailsAdapterExpandable(Map<ShopParentDetailsInfo, List<List<MessageDetailsInfo.DetailsBaseInfo>>> goods_map, List<ShopParentDetailsInfo> goods_parent_list, List<MessageDetailsInfo.DetailsBean> detailsBeanList) {
    }

    @Override
    protected void favorableAdapterExpandable(List<ShopParentDetailsInfo> favorableParentList, Map<ShopParentDetailsInfo, List<Map<String, Float>>> favorableMapList, MessageDetailsInfo messageDetailsInfo) {
    }

    @Override
    protected void canteenRevert(CanteenRevertResult canteenRevertResult) {
    }

    @Override
    protected void retailRevert(RequestResult requestResult) {
    }

    @Override
    protected void walletFundRevoke(WalletRevokeResult walletRevokeResult) {
    }
}
