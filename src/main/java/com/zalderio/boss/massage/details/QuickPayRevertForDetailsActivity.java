/*
 * Shows the details of a quick-pay order that has been reverted (反结账). initView sets up the action
 * bar, the no-network banner and the navigation bar colour. addData copies a MessageDetailsInfo
 * into the bound views: amounts, store, time, order number, remark, member, each discount line and
 * the refund record. It then shows a one-time dialog built from the inherited coupon and
 * gift_points strings. The other base-class hooks are overridden with empty bodies, so this screen
 * builds no expandable lists and handles no revert results.
 */
package com.zalderio.boss.massage.details;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.ActionBarActivity;
import com.zalderio.boss.common.NoWifiAddView;
import com.zalderio.boss.customview.NumberTextView;
import com.zalderio.boss.network.api.entity.CanteenRevertResult;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.network.api.entity.ShopParentDetailsInfo;
import com.zalderio.boss.network.api.entity.WalletRevokeResult;
import com.zalderio.boss.util.NetworkUtils;
import com.dd.ShadowLayout;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * 快捷收款反结账详情
 */
public class QuickPayRevertForDetailsActivity extends ActionBarActivity implements NoWifiAddView.OnClickListener {
    @BindView(R.id.tv_quick_pay_check_out_timeId_revert)
    TextView tvQuickPayCheckOutTimeIdRevert;
    @BindView(R.id.tv_quick_pay_gathering_stores_revert)
    TextView tvQuickPayGatheringStoresRevert;
    @BindView(R.id.tv_quick_pay_gathering_storesId_revert)
    TextView tvQuickPayGatheringStoresIdRevert;
    @BindView(R.id.tv_quick_pay_order_commentId_revert)
    TextView tvQuickPayOrderCommentIdRevert;
    @BindView(R.id.tv_quick_pay_member_nameId_revert)
    TextView tvQuickPayMemberNameIdRevert;
    @BindView(R.id.tv_quick_pay_order_numberId_revert)
    TextView tvQuickPayOrderNumberIdRevert;
    @BindView(R.id.tv_memeber_discount_revert)
    TextView tvMemeberDiscountRevert;
    @BindView(R.id.tv_memeber_discountId_revert)
    TextView tvMemeberDiscountIdRevert;
    @BindView(R.id.tv_coupon_revert)
    TextView tvCouponRevert;
    @BindView(R.id.tv_couponId_revert)
    TextView tvCouponIdRevert;
    @BindView(R.id.tv_integraldeduction_revert)
    TextView tvIntegraldeductionRevert;
    @BindView(R.id.tv_integraldeductionId_revert)
    TextView tvIntegraldeductionIdRevert;
    @BindView(R.id.tv_SpecialDiscountRevert)
    TextView tvSpecialDiscountRevert;
    @BindView(R.id.tv_SpecialDiscountIdRevert)
    TextView tvSpecialDiscountIdRevert;
    @BindView(R.id.tv_retail_banking_favorable_sum_revert)
    TextView tvRetailBankingFavorableSumRevert;
    @BindView(R.id.tv_retail_banking_favorable_sumId_revert)
    TextView tvRetailBankingFavorableSumIdRevert;
    @BindView(R.id.tv_quick_pay_bill_sumId_revert)
    TextView tvQuickPayBillSumIdRevert;
    @BindView(R.id.tv_quick_pay_sumId_revert)
    TextView tvQuickPaySumIdRevert;
    @BindView(R.id.activity_quick_pay_for_details)
    RelativeLayout activityQuickPayForDetails;
    @BindView(R.id.tv_collection_all_paymentMethod_quick_pay_revert)
    TextView tvCollectionAllPaymentMethodQuickPayRevert;
    @BindView(R.id.tv_quick_pay_all_moneyValues_revert)
    NumberTextView tvQuickPayAllMoneyValuesRevert;
    @BindView(R.id.v_revert_line)
    View vRevertLine;
    @BindView(R.id.tv_revert_amount)
    TextView tvRevertAmount;
    @BindView(R.id.tv_revert_amount_id)
    TextView tvRevertAmountId;
    /**
     * Despite its name, this view shows the refund time; addData fills its partner
     * tvRevertPonitsId from refund.refund_time.
     */
    @BindView(R.id.tv_revert_time)
    TextView tvRevertPonits;
    @BindView(R.id.tv_revert_timeId)
    TextView tvRevertPonitsId;
    @BindView(R.id.tv_RevertOptionAccount)
    TextView tvRevertOptionAccount;
    @BindView(R.id.tv_RevertOptionAccountId)
    TextView tvRevertOptionAccountId;
    @BindView(R.id.btn_ReceiptRevert)
    Button btnReceiptRevert;
    @BindView(R.id.tv_revert_details)
    TextView tvRevertDetails;
    @BindView(R.id.rl_ReceiptRevert)
    RelativeLayout rlReceiptRevert;
    @BindView(R.id.iv_split_line_revert)
    View ivSplitLineRevert;
    @BindView(R.id.rl_meal_receipt_line_revert)
    RelativeLayout rlMealReceiptLineRevert;
    @BindView(R.id.shadow1)
    ShadowLayout shadow1;
    @BindView(R.id.rl_meal_receipt_line2_revert)
    RelativeLayout rlMealReceiptLine2Revert;
    @BindView(R.id.shadow2)
    ShadowLayout shadow2;
    @BindView(R.id.ll_no_wifi_content)
    LinearLayout llNoWifiContent;
    @BindView(R.id.total_amount_content_revert)
    RelativeLayout totalAmountContentRevert;
    @BindView(R.id.tv_meal_receipt_check_out_time_revert)
    TextView tvMealReceiptCheckOutTimeRevert;
    @BindView(R.id.tv_meal_receipt_order_number_revert)
    TextView tvMealReceiptOrderNumberRevert;
    @BindView(R.id.tv_meal_receipt_order_comment_revert)
    TextView tvMealReceiptOrderCommentRevert;
    @BindView(R.id.tv_meal_receipt_member_name_revert)
    TextView tvMealReceiptMemberNameRevert;
    @BindView(R.id.tv_meal_receipt_pay_sum_revert)
    TextView tvMealReceiptPaySumRevert;
    @BindView(R.id.tv_meal_receipt_bill_sum_revert)
    TextView tvMealReceiptBillSumRevert;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_quick_pay_revert_for_details;
    }

    @Override
    public void initView() {
        // The back arrow closes the screen. overridePendingTransition is called right after finish
        // so the right-slide animation replaces the default exit animation.
        initActionBar(true, getString(R.string.quick_pay_revert_details), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.right_from_in, R.anim.right_from_out);
            }
        });
        //没有WiFi时
        NoWifiAddView.initWIFIView(QuickPayRevertForDetailsActivity.this, llNoWifiContent);
        // Registers this activity as the click listener of a NoWifiAddView instance, so
        // onClickListener below receives the banner's clicks.
        NoWifiAddView noWifiAddView = new NoWifiAddView();
        noWifiAddView.setOnClickListener(QuickPayRevertForDetailsActivity.this);
        //导航栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window.setNavigationBarColor exists only from API 21 (Lollipop), so older devices
            // skip it.
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * Nothing is loaded here, because this screen's content arrives through addData.
     */
    @Override
    public void initData() {
    }


    /**
     * Left empty, so no favorable-breakdown list is built on this screen.
     */
    @Override
    protected void favorableAdapterExpandable(List<ShopParentDetailsInfo> favorableParentList, Map<ShopParentDetailsInfo, List<Map<String, Float>>> favorableMapList, MessageDetailsInfo messageDetailsInfo) {
    }

    /**
     * Left empty, so no goods-detail list is built on this screen.
     */
    @Override
    protected void goodsDetailsAdapterExpandable(Map<ShopParentDetailsInfo, List<List<MessageDetailsInfo.DetailsBaseInfo>>> goods_map, List<ShopParentDetailsInfo> goods_parent_list, List<MessageDetailsInfo.DetailsBean> detailsBeanList) {

    }

    /**
     * Fills every view from one MessageDetailsInfo. The favorable total is derived as bill_amount
     * minus pay_amount. For example, a bill of 100 paid with 85.5 shows 100.00, 85.50 and 14.50. A
     * null or empty remark is shown as 无. pay_amount goes into the header unformatted, while the
     * table rows use two decimals.
     */
    @Override
    protected void addData(MessageDetailsInfo messageDetailsInfo) {
        //设置金额
        tvQuickPayAllMoneyValuesRevert.setText(messageDetailsInfo.pay_amount + "");
        //设置支付方式
        tvCollectionAllPaymentMethodQuickPayRevert.setText("反结账 (" + messageDetailsInfo.pay_way + ")");
        //设置门店信息
        tvQuickPayGatheringStoresIdRevert.setText(messageDetailsInfo.store_name);
        //设置时间
        tvQuickPayCheckOutTimeIdRevert.setText(messageDetailsInfo.end_time);
        //设置订单号
        tvQuickPayOrderNumberIdRevert.setText(messageDetailsInfo.no);
        //设置订单备注
        tvQuickPayOrderCommentIdRevert.setText((messageDetailsInfo.remarks == null || messageDetailsInfo.remarks.equals("")) ? "无" : messageDetailsInfo.remarks);
        //设置会员信息
        tvQuickPayMemberNameIdRevert.setText(messageDetailsInfo.nickname);
        //设置账单金额
        tvQuickPaySumIdRevert.setText(String.format("%.2f", messageDetailsInfo.bill_amount));
        //设置实付金额
        tvQuickPayBillSumIdRevert.setText(String.format("%.2f", messageDetailsInfo.pay_amount));
        //设置优惠合计
        tvRetailBankingFavorableSumIdRevert.setText(String.format("%.2f", messageDetailsInfo.bill_amount-messageDetailsInfo.pay_amount));
        // Set to true by any discount line that becomes visible, then used to decide whether the
        // divider row below the discounts is shown.
        boolean split_line_showFlag = false;
        //设置会员折扣金额
        if (messageDetailsInfo.member_dis_amount <= 0) {
            tvMemeberDiscountRevert.setVisibility(View.GONE);
            tvMemeberDiscountIdRevert.setVisibility(View.GONE);
        } else {
            tvMemeberDiscountRevert.setVisibility(View.VISIBLE);
            tvMemeberDiscountIdRevert.setVisibility(View.VISIBLE);
            split_line_showFlag = true;
            // The rate is stored in tenths of a discount. For example, member_dis 85 becomes 85 /
            // 10.0 = 8.5, so the text ends with [8.5折] after the minus sign and the raw amount.
            tvMemeberDiscountIdRevert.setText("-" + messageDetailsInfo.member_dis_amount + "[" + new DecimalFormat("0.0").format(messageDetailsInfo.member_dis / 10.0f) + "折]");
        }
        // Unlike the member line, the coupon, points and manual lines print the raw amount with no
        // minus sign and no two-decimal formatting.
        if (messageDetailsInfo.coupon_dis_amount<=0) {
            tvCouponRevert.setVisibility(View.GONE);
            tvCouponIdRevert.setVisibility(View.GONE);
        } else {
            tvCouponRevert.setVisibility(View.VISIBLE);
            tvCouponIdRevert.setVisibility(View.VISIBLE);
            split_line_showFlag = true;
            tvCouponIdRevert.setText(messageDetailsInfo.coupon_dis_amount + "");
        }

        if (messageDetailsInfo.points_dis_amount <= 0) {
            tvIntegraldeductionRevert.setVisibility(View.GONE);
            tvIntegraldeductionIdRevert.setVisibility(View.GONE);
        } else {
            tvIntegraldeductionRevert.setVisibility(View.VISIBLE);
            tvIntegraldeductionIdRevert.setVisibility(View.VISIBLE);
            split_line_showFlag = true;
            tvIntegraldeductionIdRevert.setText(messageDetailsInfo.points_dis_amount + "");
        }
        if (messageDetailsInfo.manual_dis_amount <= 0) {
            tvSpecialDiscountRevert.setVisibility(View.GONE);
            tvSpecialDiscountIdRevert.setVisibility(View.GONE);
        } else {
            tvSpecialDiscountRevert.setVisibility(View.VISIBLE);
            tvSpecialDiscountIdRevert.setVisibility(View.VISIBLE);
            split_line_showFlag = true;
            tvSpecialDiscountIdRevert.setText(messageDetailsInfo.manual_dis_amount + "");
        }
        //如果至少有一个优惠部分则显示分割线
        rlMealReceiptLine2Revert.setVisibility(split_line_showFlag ? View.VISIBLE : View.GONE);
        // refund is dereferenced without a null check, so addData needs a MessageDetailsInfo whose
        // refund object is present. Its amount is formatted to two decimals.
        tvRevertAmountId.setText(String.format("%.2f", messageDetailsInfo.refund.refund_amount));
        tvRevertPonitsId.setText(messageDetailsInfo.refund.refund_time);
        tvRevertOptionAccountId.setText(messageDetailsInfo.refund.refund_user);
        // null, an empty string and the literal text "null" all count as absent. When both values
        // are present they share one dialog, with gift_points on a second line. Each value is
        // cleared after it is shown, so a later call to addData does not show the same dialog
        // again.
        if (coupon != null && !coupon.equals("") && !coupon.equals("null")) {
            if (gift_points != null && !gift_points.equals("") && !gift_points.equals("null")) {
                showDialog("消费赠送的优惠券  " + coupon + "  已使用" + "\n" + gift_points);
                //用完之后将值置为空
                gift_points = "";
                coupon = "";
            } else {
                showDialog("消费赠送的优惠券  " + coupon + "  已使用");
                //用完之后将值置为空
                coupon = "";
            }
        } else {
            // With no coupon, gift_points is shown alone if present and then cleared.
            if (gift_points != null && !gift_points.equals("") && !gift_points.equals("null")) {
                showDialog(gift_points);
                //用完之后将值置为空
                gift_points = "";
            }
            // This is logged whenever coupon is absent, even when a gift_points dialog was just
            // shown.
            Log.e("当前灭有", "没有优惠券");
        }

    }

    /**
     * This and the three revert-result hooks below are empty, so no revert request result is
     * handled on this screen.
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

    /**
     * Runs when the no-network banner is clicked. The banner is cleared and hidden only if Wi-Fi
     * or another internet connection is now available; otherwise it stays as it is. It empties the
     * bound llNoWifiContent, but hides the layout passed in by the caller.
     */
    @Override
    public void onClickListener(LinearLayout ll_no_wifi_content) {
        if (NetworkUtils.isConnectWifi(QuickPayRevertForDetailsActivity.this) || NetworkUtils.isConnectInternet(QuickPayRevertForDetailsActivity.this)) {
            llNoWifiContent.removeAllViews();
            ll_no_wifi_content.setVisibility(View.GONE);
        }
    }



}
