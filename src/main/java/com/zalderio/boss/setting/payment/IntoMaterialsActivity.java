/*
 * Shows a store's merchant, legal person and settlement account details and lets the user start
 * changing the settlement card. initView reads id, status and audit_status from the extras and
 * requests the merchant details. It registers this class for the details callback, the bank-unbind
 * callback and the confirm button of ShowExampleDialog. The details callback fills the views and
 * replaces status with the bank info status. Confirming a card change either unbinds the account
 * first, when status is 3, or opens InA_2MaterialActivity directly; a RESULT_OK return reloads the
 * details.
 */
package com.zalderio.boss.setting.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.MerchantDetailInfo;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.util.SoftKeyboradUtil;
import com.squareup.picasso.Picasso;

/**
 * 入驻材料,
 */

public class IntoMaterialsActivity extends CustomBaseActivity implements BusinessmenInformationMaterial.OnBusinessMessageDataListener,
        BusinessmenInformationMaterial.BankUnbindListener,
        ShowExampleDialog.OnDialogSureListener {

    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;

    //商户信息
    @BindView(R.id.tv_merchant_full_name)
    TextView tvMerchantFullName;
    @BindView(R.id.tv_merchant_abbreviation)
    TextView tvMerchantAbbreviation;
    @BindView(R.id.tv_twelve_provinces_and_cities)
    TextView tvTwelveProvincesAndCities;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;

    @BindView(R.id.iv_business_licence)
    ImageView mIvBusinessLicence;

    @BindView(R.id.iv_sale_counter)
    ImageView mIvSaleCounter;

    @BindView(R.id.iv_merchants_door_photo)
    ImageView ivMerchantsDoorPhoto;

    //法人信息
    @BindView(R.id.tv_identity_card_name)
    TextView tvIdentityCardName;
    @BindView(R.id.tv_identity_card_number)
    TextView tvIdentityCardNumber;
    @BindView(R.id.iv_hand_identity_card_photo)
    ImageView ivHandIdentityCardPhoto;

    //结算账户
    @BindView(R.id.tv_openBankName)
    TextView tv_openBankName;
    @BindView(R.id.tv_BankCardId)
    TextView tv_BankCardId;
    @BindView(R.id.tv_BankPhoneNumber)
    TextView tv_BankPhoneNumber;

    private BusinessmenInformationMaterial businessmenInformationMaterial;

    private ErrorRemindDialog mRemindDialog;


    /**
     * -2 is used when the extras lack these keys; status is overwritten by each successful details
     * response, while audit_status only ever comes from the extras.
     */
    public int status = -2;//激活状态
    public int audit_status = -2;//审核状态

    private int store_id;
    /**
     * Request code for InA_2MaterialActivity; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_into_materials;
    }

    @Override
    protected void initView() {
        businessmenInformationMaterial = new BusinessmenInformationMaterial();
        Bundle bundle = getIntent().getExtras();
        // The screen must be started with extras, as ItemOnClickAndTop does; id is the store_id it
        // shows.
        store_id = bundle.getInt("id");

        status = bundle.getInt("status", -2);
        audit_status = bundle.getInt("audit_status", -2);
        // Registers this activity as the confirm listener on the ShowExampleDialog instance that
        // the right action bar button below uses to ask before changing the card.
        ShowExampleDialog showExampleDialog = ShowExampleDialog.getInstance();
        showExampleDialog.setOnDialogSureListener(this);

        actionBarView.initActionBar(true, true, "商户信息", "我要换卡",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTransitionAnimation(false);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoftKeyboradUtil.closeSoftKeyboard(IntoMaterialsActivity.this);
                        ShowExampleDialog.getInstance().showAlertDialog(IntoMaterialsActivity.this, "我要换卡", "确定更换结算账户？", "确定");
                    }
                }
        );

        // Same key as store_id above, so the request below is for this store.
        int id = getIntent().getExtras().getInt("id");

        mRemindDialog = new ErrorRemindDialog(this);

        businessmenInformationMaterial.getMerchantMessageDetailData(this, id);
        businessmenInformationMaterial.setOnBusinessMessageData(this);
        businessmenInformationMaterial.setOnBankUnbindListener(this);
    }


    @Override
    public void onBusinessMessageDataListener(MerchantDetailInfo merchantDetailInfo) {
        // Only error_code 0 fills the views; any other code shows error_msg and leaves the views
        // as they were.
        if (merchantDetailInfo.error_code == 0) {
            // The bank info status replaces the value from the extras, so onDialogSureListener
            // decides with the status from the latest response.
            status = merchantDetailInfo.data.bank_info.status;

            //商户信息
            tvMerchantFullName.setText(merchantDetailInfo.data.name);
            tvMerchantAbbreviation.setText(merchantDetailInfo.data.alias_name);
            // Joins the first three entries of provincial_city_arr with dashes, so A, B and C give
            // A-B-C; the array needs at least three entries.
            tvTwelveProvincesAndCities.setText(merchantDetailInfo.data.provincial_city_arr[0] + "-" + merchantDetailInfo.data.provincial_city_arr[1] + "-" + merchantDetailInfo.data.provincial_city_arr[2]);
            tvShopAddress.setText(merchantDetailInfo.data.store_address);
            // An empty URL shows the default business icon directly. Otherwise Picasso loads the
            // URL, shows that icon until the image arrives, and fit scales the image to the view's
            // size.
            if (merchantDetailInfo.data.store_front_img_url.equals("")) {
                ivMerchantsDoorPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_default_business));
            } else {
                Picasso.get().load(Uri.parse(merchantDetailInfo.data.store_front_img_url))
                    .placeholder(R.drawable.icon_default_business)
                    .fit()
                    .into(ivMerchantsDoorPhoto);
            }
            if (merchantDetailInfo.data.business_licence_url.equals("")) {
                mIvBusinessLicence.setImageDrawable(getResources().getDrawable(R.drawable.icon_default_business));
            } else {
                Picasso.get().load(Uri.parse(merchantDetailInfo.data.business_licence_url))
                    .placeholder(R.drawable.icon_default_business)
                    .fit()
                    .into(mIvBusinessLicence);
            }
            if (merchantDetailInfo.data.sales_counter_img_url.equals("")) {
                mIvSaleCounter.setImageDrawable(getResources().getDrawable(R.drawable.icon_default_business));
            } else {
                Picasso.get().load(Uri.parse(merchantDetailInfo.data.sales_counter_img_url))
                    .placeholder(R.drawable.icon_default_business)
                    .fit()
                    .into(mIvSaleCounter);
            }

            //法人信息
            tvIdentityCardName.setText(merchantDetailInfo.data.id_card_name);
            tvIdentityCardNumber.setText(merchantDetailInfo.data.id_card_num);
            // Without a hand-held ID photo the member head icon is shown, while a pending load
            // uses the business icon as its placeholder.
            if (merchantDetailInfo.data.id_card_hand_img_url.equals("")) {
                ivHandIdentityCardPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_member_head));
            } else {

                Picasso.get().load(Uri.parse(merchantDetailInfo.data.id_card_hand_img_url))
                    .placeholder(R.drawable.icon_default_business)
                    .fit()
                    .into(ivHandIdentityCardPhoto);
            }

            //结算账户信息
            tv_openBankName.setText(merchantDetailInfo.data.bank_info.sub_bank_name);
            tv_BankCardId.setText(merchantDetailInfo.data.bank_info.bank_card_id);
            tv_BankPhoneNumber.setText(merchantDetailInfo.data.bank_info.mobile_phone);

        } else {
            mRemindDialog.Toast(merchantDetailInfo.error_msg);
        }
    }

    @Override
    public void OnBankUnbindListener(RequestResult unbindInfo) {
        // After a successful unbind the fill-in page opens for a result with the current id,
        // status and audit_status; on failure error_msg appears as a short toast.
        if (unbindInfo.error_code == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", store_id);

            bundle.putInt("status", status);
            bundle.putInt("audit_status", audit_status);
            startActivityForResult(this, InA_2MaterialActivity.class, REQUEST_CODE, bundle);
        } else {
            Toast.makeText(IntoMaterialsActivity.this, unbindInfo.error_msg, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onDialogSureListener(AlertDialog dialog, String s) {

        // With status 3, the account is unbound first and OnBankUnbindListener opens the fill-in
        // page only if that succeeds; any other status opens it at once with the same extras.
        if (status == 3) {
            businessmenInformationMaterial.BankUNbindOperation(this, store_id);
        } else {
            Bundle bundle = new Bundle();
                bundle.putInt("id", store_id);
                bundle.putInt("status", status);
                bundle.putInt("audit_status", audit_status);
                startActivityForResult(this, InA_2MaterialActivity.class, REQUEST_CODE, bundle);
        }
    }


    @Override
    public void onDialogErrorListener(AlertDialog dialog) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the fill-in page reloads. A new BusinessmenInformationMaterial calls
        // getData and reports through onBusinessMessageDataListener, which refreshes the views and
        // status.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                BusinessmenInformationMaterial businessmenInformationMaterial = new BusinessmenInformationMaterial();
                businessmenInformationMaterial.getData(this, store_id);
                businessmenInformationMaterial.setOnBusinessMessageData(this);
            }
        }
    }

}
