/*
 * Binds CashierMemberPayActivity's views: the member details texts, the search and member-info
 * layouts, two inputs, the discount, coupon, remark and point rows, and the amount texts. Seven
 * views also get click listeners, and every one of them calls the activity's single Onclick, which
 * has to tell them apart by the clicked view's id. Three of those seven (the back button, the QR
 * code row and the hide row) have no field in the activity and are found here only for the click.
 * Each clickable view is kept in a view_ field of this class. That lets unbind() remove every
 * listener after it has set the activity's fields to null.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class CashierMemberPayActivity_ViewBinding implements Unbinder {
  private CashierMemberPayActivity target;

  /**
   * Holds the back button only so unbind() can detach its listener; the activity has no field for
   * it.
   */
  private View view_ibtn_back;

  /**
   * Kept alongside target.rlCashierMemberSearch because unbind() sets the target's field to null
   * first and still needs this view to remove its listener afterwards.
   */
  private View view_rl_CashierMemberSearch;

  private View view_tv_MemberPayAmount;

  private View view_rl_CashierMemberQRcode;

  private View view_RL_ShowMemberHide;

  private View view_LL_CashierMemberPayDiscount;

  private View view_RL_PonitLayout;

  @UiThread
  public CashierMemberPayActivity_ViewBinding(CashierMemberPayActivity target) {
    // The one-argument form takes the window's decor view as the root, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierMemberPayActivity_ViewBinding(final CashierMemberPayActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener; each is copied
    // into its view_ field before the next lookup overwrites it.
    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, and
    // the error names the field, so a layout change fails when the screen binds rather than later.
    target.ivMemberIcon = Utils.findRequiredViewAsType(source, R.id.iv_MemberIcon, "field 'ivMemberIcon'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_MemberName, "field 'tvMemberName'", TextView.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_MemberNumber, "field 'tvMemberNumber'", TextView.class);
    target.tvMemberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_MemberDiscount, "field 'tvMemberDiscount'", TextView.class);
    target.tvSwiperAmount = Utils.findRequiredViewAsType(source, R.id.tv_SwiperAmount, "field 'tvSwiperAmount'", TextView.class);
    target.RLSearchMemberView = Utils.findRequiredViewAsType(source, R.id.RL_SearchMemberView, "field 'RLSearchMemberView'", RelativeLayout.class);
    target.RLShowMemberInfoView = Utils.findRequiredViewAsType(source, R.id.RL_ShowMemberInfoView, "field 'RLShowMemberInfoView'", RelativeLayout.class);
    target.etMemberSearchInput = Utils.findRequiredViewAsType(source, R.id.et_MemberSearchInput, "field 'etMemberSearchInput'", EditText.class);
    // The field name and the id differ here: etCashierMemberInput is bound to et_CashierPayInput,
    // so a search of the layout for the field's name will not find it.
    target.etCashierMemberInput = Utils.findRequiredViewAsType(source, R.id.et_CashierPayInput, "field 'etCashierMemberInput'", EditText.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_DiscountAmount, "field 'tvDiscountAmount'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its error; castView then checks the TextView type separately.
    view = Utils.findRequiredView(source, R.id.tv_MemberPayAmount, "field 'tvMemberPayAmount' and method 'Onclick'");
    target.tvMemberPayAmount = Utils.castView(view, R.id.tv_MemberPayAmount, "field 'tvMemberPayAmount'", TextView.class);
    view_tv_MemberPayAmount = view;
    // Every listener passes the clicked view on. A tap on this amount text, for example, reaches
    // Onclick with p0.getId() equal to R.id.tv_MemberPayAmount, and that id is the only way
    // Onclick can tell it from the other six.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.LLBottomPayButton = Utils.findRequiredViewAsType(source, R.id.LL_BottomPayButton, "field 'LLBottomPayButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_CashierMemberSearch, "field 'rlCashierMemberSearch' and method 'Onclick'");
    target.rlCashierMemberSearch = Utils.castView(view, R.id.rl_CashierMemberSearch, "field 'rlCashierMemberSearch'", RelativeLayout.class);
    view_rl_CashierMemberSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.RLDiscountLayout = Utils.findRequiredViewAsType(source, R.id.RL_DiscountLayout, "field 'RLDiscountLayout'", RelativeLayout.class);
    target.RLSwiperLayout = Utils.findRequiredViewAsType(source, R.id.RL_SwiperLayout, "field 'RLSwiperLayout'", RelativeLayout.class);
    target.RLMemberDiscountLayout = Utils.findRequiredViewAsType(source, R.id.RL_MemberDiscountLayout, "field 'RLMemberDiscountLayout'", RelativeLayout.class);
    target.RLManualDiscount = Utils.findRequiredViewAsType(source, R.id.RL_ManualDiscount, "field 'RLManualDiscount'", RelativeLayout.class);
    target.tvManualDiscount = Utils.findRequiredViewAsType(source, R.id.tv_ManualDiscount, "field 'tvManualDiscount'", TextView.class);
    target.rlCashierMemberTitle = Utils.findRequiredViewAsType(source, R.id.rl_CashierMemberTitle, "field 'rlCashierMemberTitle'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tvRemark'", TextView.class);
    target.RLCouponCount = Utils.findRequiredViewAsType(source, R.id.RL_CouponCount, "field 'RLCouponCount'", RelativeLayout.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_CouponNum, "field 'tvCouponNum'", TextView.class);
    target.LLCouponClickLayout = Utils.findRequiredViewAsType(source, R.id.LL_CouponClickLayout, "field 'LLCouponClickLayout'", LinearLayout.class);
    target.RL_RemarkInfo = Utils.findRequiredViewAsType(source, R.id.RL_RemarkInfo, "field 'RL_RemarkInfo'", RelativeLayout.class);
    // Same four steps as the other clickable views: find, cast to the field's type, keep the view
    // for unbinding, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.LL_CashierMemberPayDiscount, "field 'LL_CashierMemberPayDiscount' and method 'Onclick'");
    target.LL_CashierMemberPayDiscount = Utils.castView(view, R.id.LL_CashierMemberPayDiscount, "field 'LL_CashierMemberPayDiscount'", LinearLayout.class);
    view_LL_CashierMemberPayDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.cbPointChoose = Utils.findRequiredViewAsType(source, R.id.cb_PointChoose, "field 'cbPointChoose'", CheckBox.class);
    // The id and the field are spelled Ponit; the layout and the activity must use exactly this
    // spelling for the lookup and the assignment to compile and resolve.
    view = Utils.findRequiredView(source, R.id.RL_PonitLayout, "field 'RLPonitLayout' and method 'Onclick'");
    target.RLPonitLayout = Utils.castView(view, R.id.RL_PonitLayout, "field 'RLPonitLayout'", RelativeLayout.class);
    view_RL_PonitLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvPonitAmount = Utils.findRequiredViewAsType(source, R.id.tv_PonitAmount, "field 'tvPonitAmount'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_PayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvMemberPoint = Utils.findRequiredViewAsType(source, R.id.tv_MemberPoint, "field 'tvMemberPoint'", TextView.class);
    target.tvMemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_MemberBalance, "field 'tvMemberBalance'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_MemberLevel, "field 'tvMemberLevel'", TextView.class);
    target.tvMemberPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_MemberPhoneNum, "field 'tvMemberPhoneNum'", TextView.class);
    // Only the method is named in the description, because the back button, the QR code row and
    // the hide row are found solely to attach a listener and no target field is set.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'Onclick'");
    view_ibtn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_CashierMemberQRcode, "method 'Onclick'");
    view_rl_CashierMemberQRcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // This is the last of the seven listeners; every one of them forwards to the same Onclick.
    view = Utils.findRequiredView(source, R.id.RL_ShowMemberHide, "method 'Onclick'");
    view_RL_ShowMemberHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierMemberPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() fails the check above instead of acting on an
    // activity that was already released.
    this.target = null;

    // All 33 fields assigned in the constructor are set to null here, one for one, so the activity
    // keeps no view through them after unbinding.
    target.ivMemberIcon = null;
    target.tvMemberName = null;
    target.tvMemberNumber = null;
    target.tvMemberDiscount = null;
    target.tvSwiperAmount = null;
    target.RLSearchMemberView = null;
    target.RLShowMemberInfoView = null;
    target.etMemberSearchInput = null;
    target.etCashierMemberInput = null;
    target.tvDiscountAmount = null;
    target.tvMemberPayAmount = null;
    target.LLBottomPayButton = null;
    target.rlCashierMemberSearch = null;
    target.RLDiscountLayout = null;
    target.RLSwiperLayout = null;
    target.RLMemberDiscountLayout = null;
    target.RLManualDiscount = null;
    target.tvManualDiscount = null;
    target.rlCashierMemberTitle = null;
    target.tvRemark = null;
    target.RLCouponCount = null;
    target.tvCouponNum = null;
    target.LLCouponClickLayout = null;
    target.RL_RemarkInfo = null;
    target.LL_CashierMemberPayDiscount = null;
    target.cbPointChoose = null;
    target.RLPonitLayout = null;
    target.tvPonitAmount = null;
    target.tvPayAmount = null;
    target.tvMemberPoint = null;
    target.tvMemberBalance = null;
    target.tvMemberLevel = null;
    target.tvMemberPhoneNum = null;

    // All seven click views lose their listeners, including the three with no field, because only
    // these view_ references still reach them.
    view_ibtn_back.setOnClickListener(null);
    view_ibtn_back = null;
    view_rl_CashierMemberSearch.setOnClickListener(null);
    view_rl_CashierMemberSearch = null;
    view_tv_MemberPayAmount.setOnClickListener(null);
    view_tv_MemberPayAmount = null;
    view_rl_CashierMemberQRcode.setOnClickListener(null);
    view_rl_CashierMemberQRcode = null;
    view_RL_ShowMemberHide.setOnClickListener(null);
    view_RL_ShowMemberHide = null;
    view_LL_CashierMemberPayDiscount.setOnClickListener(null);
    view_LL_CashierMemberPayDiscount = null;
    view_RL_PonitLayout.setOnClickListener(null);
    view_RL_PonitLayout = null;
  }
}
