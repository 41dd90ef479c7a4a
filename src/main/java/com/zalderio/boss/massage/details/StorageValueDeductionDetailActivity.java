/*
 * Shows the details of one stored-value deduction entry. Butter Knife binds eight TextViews from
 * the layout. `initView` sets up the action bar with a back handler. `addData` copies fields of a
 * `MessageDetailsInfo` into those views, formatting amounts and putting "-" in place of empty
 * strings. The other `ActionBarActivity` hooks (expandable adapters and the revert/revoke results)
 * are empty, so this screen only displays data.
 */
package com.zalderio.boss.massage.details;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
 * 储值抵扣的账务详情
 */
public class StorageValueDeductionDetailActivity extends ActionBarActivity {

    @BindView(R.id.tv_storage_deduction_sum)
    TextView tv_storage_deduction_sum;
    @BindView(R.id.tv_text_storage_deduction_cashier)
    TextView tv_text_storage_deduction_cashier;
    @BindView(R.id.tv_refund_store)
    TextView tv_refund_store;
    @BindView(R.id.tv_refund_time)
    TextView tv_refund_time;
    @BindView(R.id.tv_storage_operating_account)
    TextView tv_storage_operating_account;
    @BindView(R.id.tv_storage_order_number)
    TextView tv_storage_order_number;
    @BindView(R.id.tv_storage_member_name)
    TextView tv_storage_member_name;
    @BindView(R.id.tv_storage_refund_amount)
    TextView tv_storage_refund_amount;
    private static final int STORAGE_DEDUCTION_DETAILS_RESULT_CODE = 5;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_storage_value_deduction_detail;
    }

    @Override
    public void initView() {
        // The back action closes the screen and plays the right-slide exit animation instead of
        // the default one.
        initActionBar(true,
                getString(R.string.storage_deduction_details),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StorageValueDeductionDetailActivity.this.finish();
                        // `overridePendingTransition` has to follow `finish()` directly so the
                        // transition applies to this exit.
                        overridePendingTransition(R.anim.right_from_in, R.anim.right_from_out);
                    }
                });
        // `setNavigationBarColor` exists only from API 21, so the check keeps older devices from
        // calling a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * No data is loaded here; the screen is filled only through `addData`.
     */
    @Override
    public void initData() {
    }
    /**
     * The expandable-list and revert callbacks below do not apply to a deduction entry, so they
     * are left empty.
     */
    @Override
    protected void favorableAdapterExpandable(List<ShopParentDetailsInfo> favorableParentList, Map<ShopParentDetailsInfo, List<Map<String, Float>>> favorableMapList, MessageDetailsInfo messageDetailsInfo) {

    }

    @Override
    protected void goodsDetailsAdapterExpandable(Map<ShopParentDetailsInfo, List<List<MessageDetailsInfo.DetailsBaseInfo>>> goods_map, List<ShopParentDetailsInfo> goods_parent_list, List<MessageDetailsInfo.DetailsBean> detailsBeanList) {
    }

    @Override
    protected void addData(MessageDetailsInfo messageDetailsInfo) {
            // "%.2f" always prints two decimals, so 12.5 shows as "12.50". It uses the default
            // locale, so the decimal separator can differ between devices.
            tv_storage_deduction_sum.setText(String.format("%.2f", messageDetailsInfo.pay_amount));//抵扣的总额
            // The payment way is wrapped in brackets, so "cash" is shown as "(cash)".
            tv_text_storage_deduction_cashier.setText("(" + messageDetailsInfo.pay_way + ")");//付款方式
            // `equals` is called on `store_name` itself, so that field must be non-null. An empty
            // name is shown as "-".
            if (messageDetailsInfo.store_name.equals("")) {
                tv_refund_store.setText("-");//门店
            } else {
                tv_refund_store.setText(messageDetailsInfo.store_name);//门店
            }
            // `end_time` is shown exactly as received, with no formatting.
            tv_refund_time.setText(messageDetailsInfo.end_time);//退款时间
            if (messageDetailsInfo.staff_name.equals("")) {
                tv_storage_operating_account.setText("-");//------操作账号
            } else {
                tv_storage_operating_account.setText(messageDetailsInfo.staff_name);//------操作账号
            }
            if (messageDetailsInfo.no.equals("")) {
                tv_storage_order_number.setText("-");//订单编号
            } else {
                tv_storage_order_number.setText(messageDetailsInfo.no);//订单编号
            }
            // Unlike the store, staff and order fields, the nickname has no "-" fallback.
            tv_storage_member_name.setText(messageDetailsInfo.nickname);//会员名称
            // Shows the same `pay_amount` as the total at the top, with the same two-decimal
            // format.
            tv_storage_refund_amount.setText(String.format("%.2f", messageDetailsInfo.pay_amount));//抵扣金额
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

    @Override
    protected void quickPayRevert(WalletRevokeResult walletRevokeResult) {

    }

}
