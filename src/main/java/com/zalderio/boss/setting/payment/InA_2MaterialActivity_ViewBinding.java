/*
 * Butter Knife view binding for InA_2MaterialActivity that assigns views found by id to the
 * activity's fields and also attaches click handlers. Three views (tv_openbankNameNew,
 * tv_openbankNameBiaoNew and rl_ChooseMessageNew1) each call BranchBank; rl_JumpToOCR calls
 * RelativeJumpOnclick and iv_JumpToOCR calls ImgJumpOnclick. The clickable views are kept in
 * private fields so unbind can detach their listeners after it has cleared the activity's fields.
 */
package com.zalderio.boss.setting.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class InA_2MaterialActivity_ViewBinding implements Unbinder {
  private InA_2MaterialActivity target;

  /**
   * The five clickable views are held apart from the activity's fields so unbind can still reach
   * them after it nulls those fields.
   */
  private View viewTvOpenbankNameNew;
  private View viewTvOpenbankNameBiaoNew;
  private View viewRlChooseMessageNew1;
  private View viewRlJumpToOcr;
  private View viewIvJumpToOcr;

  @UiThread
  public InA_2MaterialActivity_ViewBinding(InA_2MaterialActivity target) {
    // Uses the window decor view as root, so the activity's content view must be set first,
    // because every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can call its methods. They capture the
   * activity itself, not this.target, so clearing this.target in unbind does not stop them;
   * removing the listeners does.
   */
  @UiThread
  public InA_2MaterialActivity_ViewBinding(final InA_2MaterialActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped, castView checks the
    // class for the field, and that same View is then stored and given a listener.
    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.etIdentityCardName = Utils.findRequiredViewAsType(source, R.id.et_identity_card_name, "field 'etIdentityCardName'", EditText.class);
    target.etEtIdentityCardNum = Utils.findRequiredViewAsType(source, R.id.et_et_identity_card_num, "field 'etEtIdentityCardNum'", EditText.class);
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_BankCardNumber, "field 'etBankCardNumber'", EditText.class);
    target.tvHandIdentityCardPhoto = Utils.findRequiredViewAsType(source, R.id.tv_hand_identity_card_photo, "field 'tvHandIdentityCardPhoto'", TextView.class);
    target.tvLookOverDialog = Utils.findRequiredViewAsType(source, R.id.tv_look_over_dialog, "field 'tvLookOverDialog'", TextView.class);
    target.rlHandIdentifyCardPhoto = Utils.findRequiredViewAsType(source, R.id.rl_hand_identify_card_photo, "field 'rlHandIdentifyCardPhoto'", RelativeLayout.class);
    target.llIdentityCardContent = Utils.findRequiredViewAsType(source, R.id.ll_identity_card_content, "field 'llIdentityCardContent'", LinearLayout.class);
    target.btnMaterialNext3 = Utils.findRequiredViewAsType(source, R.id.btn_material_next_3, "field 'btnMaterialNext3'", Button.class);
    target.activityInA2Material = Utils.findRequiredViewAsType(source, R.id.activity_in_a_2_material, "field 'activityInA2Material'", RelativeLayout.class);
    target.ivHandIdentifyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_hand_identify_photo, "field 'ivHandIdentifyPhoto'", ImageView.class);
    // Field and id differ here: rg_ChooseSubmitType comes from rg_ChooseSubmitType2, and below,
    // et_InputPhoneNumberSecond comes from et_InputPhoneNumber.
    target.rg_ChooseSubmitType = Utils.findRequiredViewAsType(source, R.id.rg_ChooseSubmitType2, "field 'rg_ChooseSubmitType'", RadioGroup.class);
    target.tv_SubmitSelfLine2 = Utils.findRequiredViewAsType(source, R.id.tv_SubmitSelfLine2, "field 'tv_SubmitSelfLine2'", TextView.class);
    target.tv_SubmitSelfLine2_2 = Utils.findRequiredViewAsType(source, R.id.tv_SubmitSelfLine2_2, "field 'tv_SubmitSelfLine2_2'", TextView.class);
    target.ll_OpenChooseMessage2 = Utils.findRequiredViewAsType(source, R.id.ll_OpenChooseMessage2, "field 'll_OpenChooseMessage2'", LinearLayout.class);
    // The message names both the field and BranchBank, so a missing id reports which handler the
    // view was needed for.
    view = Utils.findRequiredView(source, R.id.tv_openbankNameNew, "field 'tv_openbankNameNew' and method 'BranchBank'");
    target.tv_openbankNameNew = Utils.castView(view, R.id.tv_openbankNameNew, "field 'tv_openbankNameNew'", TextView.class);
    viewTvOpenbankNameNew = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the re-enable
    // it posts to the main thread has run, so a rapid double tap calls BranchBank once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BranchBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_openbankNameBiaoNew, "field 'tv_openbankNameBiaoNew' and method 'BranchBank'");
    target.tv_openbankNameBiaoNew = Utils.castView(view, R.id.tv_openbankNameBiaoNew, "field 'tv_openbankNameBiaoNew'", TextView.class);
    viewTvOpenbankNameBiaoNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BranchBank();
      }
    });
    // This is the third view routed to BranchBank. The three share one handler, so a change to
    // BranchBank affects taps on each of them.
    view = Utils.findRequiredView(source, R.id.rl_ChooseMessageNew1, "field 'rl_ChooseMessageNew1' and method 'BranchBank'");
    target.rl_ChooseMessageNew1 = Utils.castView(view, R.id.rl_ChooseMessageNew1, "field 'rl_ChooseMessageNew1'", RelativeLayout.class);
    viewRlChooseMessageNew1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BranchBank();
      }
    });
    target.et_InputPhoneNumberSecond = Utils.findRequiredViewAsType(source, R.id.et_InputPhoneNumber, "field 'et_InputPhoneNumberSecond'", EditText.class);
    target.et_BusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_BusinessLicense, "field 'et_BusinessLicense'", EditText.class);
    target.et_CompanyName = Utils.findRequiredViewAsType(source, R.id.et_CompanyName, "field 'et_CompanyName'", EditText.class);
    target.tv_SubmitSelf2 = Utils.findRequiredViewAsType(source, R.id.tv_SubmitSelf2, "field 'tv_SubmitSelf2'", RadioButton.class);
    target.tv_SubmitPublic2 = Utils.findRequiredViewAsType(source, R.id.tv_SubmitPublic2, "field 'tv_SubmitPublic2'", RadioButton.class);
    // rl_JumpToOCR and iv_JumpToOCR get separate handlers, RelativeJumpOnclick and ImgJumpOnclick,
    // and each is debounced like the views above.
    view = Utils.findRequiredView(source, R.id.rl_JumpToOCR, "field 'rl_JumpToOCR' and method 'RelativeJumpOnclick'");
    target.rl_JumpToOCR = Utils.castView(view, R.id.rl_JumpToOCR, "field 'rl_JumpToOCR'", RelativeLayout.class);
    viewRlJumpToOcr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RelativeJumpOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_JumpToOCR, "field 'iv_JumpToOCR' and method 'ImgJumpOnclick'");
    target.iv_JumpToOCR = Utils.castView(view, R.id.iv_JumpToOCR, "field 'iv_JumpToOCR'", ImageView.class);
    viewIvJumpToOcr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ImgJumpOnclick();
      }
    });
    target.tv_toast_2 = Utils.findRequiredViewAsType(source, R.id.tv_toast_2, "field 'tv_toast_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InA_2MaterialActivity target = this.target;
    // Single-use: a second unbind throws before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.etIdentityCardName = null;
    target.etEtIdentityCardNum = null;
    target.etBankCardNumber = null;
    target.tvHandIdentityCardPhoto = null;
    target.tvLookOverDialog = null;
    target.rlHandIdentifyCardPhoto = null;
    target.llIdentityCardContent = null;
    target.btnMaterialNext3 = null;
    target.activityInA2Material = null;
    target.ivHandIdentifyPhoto = null;
    target.rg_ChooseSubmitType = null;
    target.tv_SubmitSelfLine2 = null;
    target.tv_SubmitSelfLine2_2 = null;
    target.ll_OpenChooseMessage2 = null;
    target.tv_openbankNameNew = null;
    target.tv_openbankNameBiaoNew = null;
    target.rl_ChooseMessageNew1 = null;
    target.et_InputPhoneNumberSecond = null;
    target.et_BusinessLicense = null;
    target.et_CompanyName = null;
    target.tv_SubmitSelf2 = null;
    target.tv_SubmitPublic2 = null;
    target.rl_JumpToOCR = null;
    target.iv_JumpToOCR = null;
    target.tv_toast_2 = null;

    // Listeners are removed through the saved views, not through the activity fields nulled above,
    // which is why those views are kept. Without this step the views would keep listeners that
    // reference the activity.
    viewTvOpenbankNameNew.setOnClickListener(null);
    viewTvOpenbankNameNew = null;
    viewTvOpenbankNameBiaoNew.setOnClickListener(null);
    viewTvOpenbankNameBiaoNew = null;
    viewRlChooseMessageNew1.setOnClickListener(null);
    viewRlChooseMessageNew1 = null;
    viewRlJumpToOcr.setOnClickListener(null);
    viewRlJumpToOcr = null;
    viewIvJumpToOcr.setOnClickListener(null);
    viewIvJumpToOcr = null;
  }
}
