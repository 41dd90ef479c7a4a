/*
 * Shows one member top-up record. addData copies the amount, payment way, store, time, operator,
 * serial number, member and any top-up gifts into the bound views, and keeps the record's store id
 * and number. Tapping the revoke button first asks for confirmation, and only then sends a revoke
 * request with those two kept values. walletFundRevoke handles a revoke result. The other result
 * callbacks from the base class are left empty here.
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

import java.util.List;
import java.util.Map;

/**
 * 储值详情: one member top-up, found by "msg_id" (from a message) or by "no" (from the stored-value
 * and member record lists). Opened from a message, it can revoke the top-up when the record allows
 * it and the account may refund.
 */
public class MemberReserveDetailsActivity extends ActionBarActivity {
    @BindView(R.id.reserve_amount)
    TextView reserve_amount;//储值金额
    @BindView(R.id.tv_reserve_payWay)
    TextView tv_reserve_payWay;//付款方式
    @BindView(R.id.reserve_store)
    TextView reserve_store;//储值门店
    @BindView(R.id.reserve_time)
    TextView reserve_time;//储值时间
    @BindView(R.id.operation_account)
    TextView operation_account;//操作账号
    @BindView(R.id.order_serial_number)
    TextView order_serial_number;//流水号
    /**
     * The label beside member_name. Both are hidden or shown together.
     */
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.member_name)
    TextView member_name;//会员
    @BindView(R.id.rl_reserve_gift_content)
    RelativeLayout rl_reserve_gift_content;//储值赠送
    /**
     * The tv_gift_* views are labels and the gift_* views are values. Each pair is passed to
     * showRow together.
     */
    @BindView(R.id.tv_gift_amount)
    TextView tv_gift_amount;
    @BindView(R.id.gift_amount)
    TextView gift_amount;
    @BindView(R.id.tv_gift_integral)
    TextView tv_gift_integral;
    @BindView(R.id.gift_integral)
    TextView gift_integral;
    @BindView(R.id.tv_gift_coupon)
    TextView tv_gift_coupon;
    @BindView(R.id.gift_coupon)
    TextView gift_coupon;
    @BindView(R.id.rl_ReceiptRevert)
    RelativeLayout rlReceiptRevert;//撤销储值

    /**
     * Both values are copied from the record in addData. Until then they hold -1 and "", and the
     * revoke request reads them only when the confirm dialog runs.
     */
    private int store_id = -1;//门店id
    private String no = "";//储值单号

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_member_reserve_details;
    }

    @Override
    public void initView() {
        // The back button finishes with a slide animation. overridePendingTransition comes right
        // after finish so that it applies to this exit.
        initActionBar(true, getString(R.string.member_reserve_details), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_from_in, R.anim.right_from_out);
            }
        });
        // setNavigationBarColor exists only from API 21, so older devices skip the call instead of
        // failing on a missing method.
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
        // Shown with two decimals, for example a pay_amount of 50.5 shows as "50.50".
        reserve_amount.setText(String.format("%.2f", messageDetailsInfo.pay_amount));
        tv_reserve_payWay.setText("(" + messageDetailsInfo.pay_way + ")");
        // Null or empty store and operator names show "-" instead of a blank. end_time and no are
        // shown as given.
        reserve_store.setText(isEmpty(messageDetailsInfo.store_name) ? "-" : messageDetailsInfo.store_name);
        reserve_time.setText(messageDetailsInfo.end_time);
        operation_account.setText(isEmpty(messageDetailsInfo.staff_name) ? "-" : messageDetailsInfo.staff_name);
        order_serial_number.setText(messageDetailsInfo.no);
        // Only null hides the member row. An empty nickname still shows the label with a blank
        // value.
        if (messageDetailsInfo.nickname == null) {
            tv_member_name.setVisibility(View.GONE);
            member_name.setVisibility(View.GONE);
        } else {
            tv_member_name.setVisibility(View.VISIBLE);
            member_name.setVisibility(View.VISIBLE);
            member_name.setText(messageDetailsInfo.nickname);
        }
        // The gifts of the top-up activity: each row shows only when something was given.
        if (messageDetailsInfo.active == null) {
            rl_reserve_gift_content.setVisibility(View.GONE);
        } else {
            rl_reserve_gift_content.setVisibility(View.VISIBLE);
            // The tests use != 0, so a negative gift amount or points value also counts as given.
            // The coupon is checked only for null.
            showRow(tv_gift_amount, gift_amount, messageDetailsInfo.active.gift_amount != 0, String.format("%.2f", messageDetailsInfo.active.gift_amount));
            showRow(tv_gift_integral, gift_integral, messageDetailsInfo.active.gift_points != 0, "" + messageDetailsInfo.active.gift_points);
            showRow(tv_gift_coupon, gift_coupon, messageDetailsInfo.active.gift_coupon != null, messageDetailsInfo.active.gift_coupon);
        }
        // canRevert judges the whole record, so the revoke row's visibility is worked out again
        // each time addData runs.
        rlReceiptRevert.setVisibility(canRevert(messageDetailsInfo) ? View.VISIBLE : View.GONE);
    }

    /**
     * Text that is only whitespace does not count as empty.
     */
    private boolean isEmpty(String text) {
        return text == null || text.equals("");
    }

    @OnClick(R.id.btn_ReceiptRevert)
    public void onClick(View view) {
        // The request waits inside the Runnable, so it is sent only if the user confirms. It uses
        // store_id and no as they are at that moment.
        showConfirmDialog("确认撤销该笔储值吗?", new Runnable() {
            @Override
            public void run() {
                walletFundRevokeRequest(store_id, no);
            }
        });
    }

    /**
     * After a revoke the record is shown again as a revoked top-up, and the screen it came from
     * reloads its list.
     */
    @Override
    protected void walletFundRevoke(WalletRevokeResult walletRevokeResult) {
        // Hands showUndone the revoked-record screen class and this record's number.
        showUndone(walletRevokeResult, RepealStorageDetailActivity.class, no);
    }

    /**
     * The goods, discount, canteen, retail and quick-pay callbacks do nothing on this screen.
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
    protected void quickPayRevert(WalletRevokeResult walletRevokeResult) {
    }
}
