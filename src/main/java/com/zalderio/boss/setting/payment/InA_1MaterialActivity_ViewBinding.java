/*
 * Butter Knife view binding for InA_1MaterialActivity. The constructor finds each required view
 * under the source root by id, checks its class and assigns it to a field of the activity; unbind
 * nulls those same fields. No click listeners are attached here, and the binding holds only the
 * activity reference, which unbind clears.
 */
package com.zalderio.boss.setting.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class InA_1MaterialActivity_ViewBinding implements Unbinder {
  private InA_1MaterialActivity target;

  @UiThread
  public InA_1MaterialActivity_ViewBinding(InA_1MaterialActivity target) {
    // Delegates with the window decor view as root. Every lookup below is required, so the
    // activity's content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InA_1MaterialActivity_ViewBinding(InA_1MaterialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted field name appears in that exception. A layout change that drops or
    // retypes one of these ids therefore fails at bind time, not later.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.llCommercialTenantContent = Utils.findRequiredViewAsType(source, R.id.ll_commercial_tenant_content, "field 'llCommercialTenantContent'", LinearLayout.class);
    target.tvHeadPicture = Utils.findRequiredViewAsType(source, R.id.tv_head_picture, "field 'tvHeadPicture'", TextView.class);
    target.ivMerchantStoreHeadPicture = Utils.findRequiredViewAsType(source, R.id.iv_merchant_store_head_picture, "field 'ivMerchantStoreHeadPicture'", ImageView.class);
    target.mIvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.iv_business_licence, "field 'mIvBusinessLicence'", ImageView.class);
    target.mIvSaleCounter = Utils.findRequiredViewAsType(source, R.id.iv_sale_counter, "field 'mIvSaleCounter'", ImageView.class);
    target.activityInA1Material = Utils.findRequiredViewAsType(source, R.id.activity_in_a_1_material, "field 'activityInA1Material'", RelativeLayout.class);
    target.etMaterialName = Utils.findRequiredViewAsType(source, R.id.et_material_name, "field 'etMaterialName'", EditText.class);
    target.etMerchantsAbbreviation = Utils.findRequiredViewAsType(source, R.id.et_merchants_abbreviation, "field 'etMerchantsAbbreviation'", EditText.class);
    target.tvInMaterialTwelveProvincesAndCities = Utils.findRequiredViewAsType(source, R.id.tv_in_material_twelve_provinces_and_cities, "field 'tvInMaterialTwelveProvincesAndCities'", TextView.class);
    target.etInMaterialStoreAddress = Utils.findRequiredViewAsType(source, R.id.et_in_material_store_address, "field 'etInMaterialStoreAddress'", EditText.class);
    // Field names do not always match the id: llProvincesAndCity is bound to
    // ll_provinces_and_cities_content and btnBusinessMessageNext to btn_business_message_next1.
    // Renaming an id means editing this mapping, not only the field.
    target.llProvincesAndCity = Utils.findRequiredViewAsType(source, R.id.ll_provinces_and_cities_content, "field 'llProvincesAndCity'", LinearLayout.class);
    target.btnBusinessMessageNext = Utils.findRequiredViewAsType(source, R.id.btn_business_message_next1, "field 'btnBusinessMessageNext'", Button.class);
    target.tvHandStoreDialog = Utils.findRequiredViewAsType(source, R.id.tv_hand_store_dialog, "field 'tvHandStoreDialog'", TextView.class);
    target.mLlBusinessStorePhotoClick = Utils.findRequiredViewAsType(source, R.id.ll_business_store_photo_click, "field 'mLlBusinessStorePhotoClick'", LinearLayout.class);
    target.mLlBusinessLicenseClick = Utils.findRequiredViewAsType(source, R.id.ll_business_license_click, "field 'mLlBusinessLicenseClick'", LinearLayout.class);
    target.mLlAccordingCounterClick = Utils.findRequiredViewAsType(source, R.id.ll_according_counter_click, "field 'mLlAccordingCounterClick'", LinearLayout.class);
    target.mScrollBusinessMsg = Utils.findRequiredViewAsType(source, R.id.scv_business_msg, "field 'mScrollBusinessMsg'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InA_1MaterialActivity target = this.target;
    // Clearing target first makes unbind single-use; a second call throws IllegalStateException
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every field listed here is null, so activity code that runs later, such as a
    // pending callback, must not dereference them.
    target.actionBarView = null;
    target.llCommercialTenantContent = null;
    target.tvHeadPicture = null;
    target.ivMerchantStoreHeadPicture = null;
    target.mIvBusinessLicence = null;
    target.mIvSaleCounter = null;
    target.activityInA1Material = null;
    target.etMaterialName = null;
    target.etMerchantsAbbreviation = null;
    target.tvInMaterialTwelveProvincesAndCities = null;
    target.etInMaterialStoreAddress = null;
    target.llProvincesAndCity = null;
    target.btnBusinessMessageNext = null;
    target.tvHandStoreDialog = null;
    target.mLlBusinessStorePhotoClick = null;
    target.mLlBusinessLicenseClick = null;
    target.mLlAccordingCounterClick = null;
    target.mScrollBusinessMsg = null;
  }
}
