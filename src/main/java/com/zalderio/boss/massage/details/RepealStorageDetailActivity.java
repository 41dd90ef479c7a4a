/*
 * Shows one refund record: its amount with the payment method, store, time, operator account,
 * order number, an optional member name, and an optional block of gift amount, points and coupon.
 * The activity names its layout, sets up an action bar whose back action closes the screen, and
 * fills its bound views when addData receives a MessageDetailsInfo. Among the overridden
 * callbacks, initView and addData do the work and the rest have empty bodies. addData needs the
 * views bound first, and it shows or hides each label and value pair based on whether that message
 * field is null or zero.
 */
package com.zalderio.boss.massage.details;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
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

public class RepealStorageDetailActivity extends ActionBarActivity {
  @Override
  protected int getContentViewLayout() {
    // The layout must contain every id bound below, because each binding is required and throws if
    // an id is missing.
    return R.layout.activity_repeal_storage_detail;
  }

  @BindView(R.id.repeal_refund_amount) TextView repeal_refund_amount;
  @BindView(R.id.tv_storage_repeal_payWay) TextView tv_storage_repeal_payWay;
  @BindView(R.id.repeal_refund_store) TextView repeal_refund_store;
  @BindView(R.id.repeal_refund_time) TextView repeal_refund_time;
  @BindView(R.id.operation_account) TextView operation_account;
  @BindView(R.id.order_serial_number) TextView order_serial_number;
  /**
   * tv_member_name and member_name are shown or hidden together in addData, and so are the three
   * discount pairs below.
   */
  @BindView(R.id.tv_member_name) TextView tv_member_name;
  @BindView(R.id.member_name) TextView member_name;
  @BindView(R.id.refund_amount) TextView refund_amount;
  @BindView(R.id.discount_amount) TextView discount_amount;
  @BindView(R.id.tv_discount_amount) TextView tv_discount_amount;
  @BindView(R.id.tv_discount_integral) TextView tv_discount_integral;
  @BindView(R.id.discount_integral) TextView discount_integral;
  @BindView(R.id.tv_discount_coupon) TextView tv_discount_coupon;
  @BindView(R.id.discount_coupon) TextView discount_coupon;
  /**
   * Container for the gift block; addData hides it as a whole when the message has no active
   * entry.
   */
  @BindView(R.id.rl_refund_reBack_content) RelativeLayout rl_refund_reBack_content;

  @Override
  public void initView() {
    // The back handler finishes the activity and then sets the exit animation;
    // overridePendingTransition comes after finish so that it applies to this close.
    initActionBar(true, "撤销储值详情", new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
        overridePendingTransition(R.anim.right_from_in, R.anim.right_from_out);
      }
    });
    //用于在底部导航栏上添加黑色颜色
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // setNavigationBarColor exists only from API 21 on, hence the version check, and older
      // devices keep their default bar color.
      getWindow().setNavigationBarColor(Color.BLACK);
    }
  }

  /**
   * Loads nothing; the screen is filled only when addData is called with a message.
   */
  @Override public void initData() {
  }

  /**
   * Empty body, so the discount and goods data passed to these list callbacks are ignored on this
   * screen.
   */
  @Override
  protected void favorableAdapterExpandable(
      List<ShopParentDetailsInfo> favorableParentList,
      Map<ShopParentDetailsInfo, List<Map<String, Float>>> favorableMapList,
      MessageDetailsInfo messageDetailsInfo) {
  }

  @Override
  protected void goodsDetailsAdapterExpandable(Map<ShopParentDetailsInfo, List<List<MessageDetailsInfo.DetailsBaseInfo>>> goods_map,
      List<ShopParentDetailsInfo> goods_parent_list,
      List<MessageDetailsInfo.DetailsBean> detailsBeanList) {
  }

  @Override
  protected void canteenRevert(CanteenRevertResult canteenRevertResult) {
  }

  @Override
  protected void addData(MessageDetailsInfo messageDetailsInfo) {
    // %.2f gives two decimals, so 12.5 shows as 12.50. With no locale passed, the default locale
    // decides the rounding output and the decimal separator.
    repeal_refund_amount.setText(String.format("%.2f",messageDetailsInfo.pay_amount));
    // The payment method is wrapped in parentheses, so cash shows as (cash); a null pay_way would
    // show as (null).
    tv_storage_repeal_payWay.setText("("+messageDetailsInfo.pay_way+")");
    // store_name is expected to be non-null because equals is called on it; an empty name shows a
    // dash instead of a blank.
    if (messageDetailsInfo.store_name.equals("")) {
      repeal_refund_store.setText("-");
    } else {
      repeal_refund_store.setText(messageDetailsInfo.store_name);
    }
    repeal_refund_time.setText(messageDetailsInfo.refund_time);
    if (messageDetailsInfo.staff_name.equals("")) {
      operation_account.setText("-");
    } else {
      operation_account.setText(messageDetailsInfo.staff_name);
    }
    order_serial_number.setText(messageDetailsInfo.no);
    // A null nickname hides both label and value; otherwise both are set visible explicitly, so a
    // view hidden earlier does not stay hidden.
    if (messageDetailsInfo.nickname==null){
      tv_member_name.setVisibility(View.GONE);
      member_name.setVisibility(View.GONE);
    }else{
      tv_member_name.setVisibility(View.VISIBLE);
      member_name.setVisibility(View.VISIBLE);
      member_name.setText(messageDetailsInfo.nickname);
    }
    // The same pay_amount is shown a second time here, in the red text color resource.
    refund_amount.setTextColor(getResources().getColor(R.color.text_redColor));
    refund_amount.setText(String.format("%.2f",messageDetailsInfo.pay_amount));
    // A null active hides the whole gift block and skips the three checks below, which read fields
    // of active.
    if (messageDetailsInfo.active==null){
      rl_refund_reBack_content.setVisibility(View.GONE);
    }else{
      rl_refund_reBack_content.setVisibility(View.VISIBLE);
      // Only a gift_amount of exactly 0 hides the pair; any other value, including a negative one,
      // is shown with two decimals.
      if (messageDetailsInfo.active.gift_amount==0){
        tv_discount_amount.setVisibility(View.GONE);
        discount_amount.setVisibility(View.GONE);
      }else{
        tv_discount_amount.setVisibility(View.VISIBLE);
        discount_amount.setVisibility(View.VISIBLE);
        discount_amount.setText(String.format("%.2f",messageDetailsInfo.active.gift_amount));
      }
      if (messageDetailsInfo.active.gift_points==0){
        tv_discount_integral.setVisibility(View.GONE);
        discount_integral.setVisibility(View.GONE);
      }else{
        tv_discount_integral.setVisibility(View.VISIBLE);
        // Adding the value to an empty string turns the points into text, so 30 shows as 30; an
        // int passed directly to setText would be taken as a resource id.
        discount_integral.setText(""+messageDetailsInfo.active.gift_points);
        discount_integral.setVisibility(View.VISIBLE);
      }
      // A null coupon hides the pair, while an empty string still shows the pair with an empty
      // value.
      if (messageDetailsInfo.active.gift_coupon==null){
        tv_discount_coupon.setVisibility(View.GONE);
        discount_coupon.setVisibility(View.GONE);
      }else{
        tv_discount_coupon.setVisibility(View.VISIBLE);
        discount_coupon.setVisibility(View.VISIBLE);
        discount_coupon.setText(messageDetailsInfo.active.gift_coupon);
      }
    }
  }

  /**
   * The retail, wallet and quick-pay revert callbacks have empty bodies, so their results are
   * ignored on this screen.
   */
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
