package com.zalderio.boss.setting.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * Binds the read-only merchant, legal person and settlement account views.
 */
public class IntoMaterialsActivity_ViewBinding implements Unbinder {
  private IntoMaterialsActivity target;

  @UiThread
  public IntoMaterialsActivity_ViewBinding(IntoMaterialsActivity target) {
    // The window's decor view is the root, so every id below must lie in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntoMaterialsActivity_ViewBinding(IntoMaterialsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // type, so the layout and field types must change together.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.tvMerchantFullName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_full_name, "field 'tvMerchantFullName'", TextView.class);
    target.tvMerchantAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_merchant_abbreviation, "field 'tvMerchantAbbreviation'", TextView.class);
    target.tvTwelveProvincesAndCities = Utils.findRequiredViewAsType(source, R.id.tv_twelve_provinces_and_cities, "field 'tvTwelveProvincesAndCities'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // The three merchant photos and the hand-held identity card photo are bound as ImageView;
    // another widget under these ids fails here.
    target.mIvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.iv_business_licence, "field 'mIvBusinessLicence'", ImageView.class);
    target.mIvSaleCounter = Utils.findRequiredViewAsType(source, R.id.iv_sale_counter, "field 'mIvSaleCounter'", ImageView.class);
    target.ivMerchantsDoorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_merchants_door_photo, "field 'ivMerchantsDoorPhoto'", ImageView.class);
    target.tvIdentityCardName = Utils.findRequiredViewAsType(source, R.id.tv_identity_card_name, "field 'tvIdentityCardName'", TextView.class);
    target.tvIdentityCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_identity_card_number, "field 'tvIdentityCardNumber'", TextView.class);
    target.ivHandIdentityCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_hand_identity_card_photo, "field 'ivHandIdentityCardPhoto'", ImageView.class);
    target.tv_openBankName = Utils.findRequiredViewAsType(source, R.id.tv_openBankName, "field 'tv_openBankName'", TextView.class);
    target.tv_BankCardId = Utils.findRequiredViewAsType(source, R.id.tv_BankCardId, "field 'tv_BankCardId'", TextView.class);
    target.tv_BankPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_BankPhoneNumber, "field 'tv_BankPhoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    IntoMaterialsActivity target = this.target;
    // Unbind may run once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are null after unbind; activity code running later must not use them.
    target.actionBarView = null;
    target.tvMerchantFullName = null;
    target.tvMerchantAbbreviation = null;
    target.tvTwelveProvincesAndCities = null;
    target.tvShopAddress = null;
    target.mIvBusinessLicence = null;
    target.mIvSaleCounter = null;
    target.ivMerchantsDoorPhoto = null;
    target.tvIdentityCardName = null;
    target.tvIdentityCardNumber = null;
    target.ivHandIdentityCardPhoto = null;
    target.tv_openBankName = null;
    target.tv_BankCardId = null;
    target.tv_BankPhoneNumber = null;
  }
}
