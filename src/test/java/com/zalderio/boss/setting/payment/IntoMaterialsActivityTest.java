/*
 * Robolectric tests for IntoMaterialsActivity, run against the fake merchant server in
 * MerchantServerRule. setUp logs in and answers the merchant-detail request with DETAIL. start()
 * launches the screen for store 9 and waits until the bank data are bound. One test checks the
 * fields shown from that reply. The other walks the change-card flow: confirm the dialog, unbind
 * the card, open the next material screen, then return a result so the materials are requested
 * again.
 */
package com.zalderio.boss.setting.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntoMaterialsActivityTest {
    /** Merchant materials as payment/pingan-merchant-detail gives them (no pictures stored). */
    static final String DETAIL = "{\"error_code\":0,\"data\":{\"name\":\"好味餐厅\",\"alias_name\":\"好味\","
            + "\"store_address\":\"人民路1号\",\"provincial_city_arr\":[\"广东省\",\"深圳市\",\"南山区\"],"
            + "\"province\":44,\"city\":4403,\"district\":440305,\"store_front_img\":11,\"store_front_img_url\":\"\","
            + "\"sales_counter_img\":12,\"sales_counter_img_url\":\"\",\"business_licence\":13,\"business_licence_url\":\"\","
            + "\"id_card_name\":\"张三\",\"id_card_num\":\"440301199001011234\",\"id_card_hand_img\":14,"
            + "\"id_card_hand_img_url\":\"\",\"audit_status\":0,\"bank_info\":{\"id_type\":\"1\","
            + "\"bank_card_id\":\"6222000011112222\",\"bank_card_user\":\"张三\",\"bank_name\":\"招商银行\","
            + "\"sub_bank_name\":\"招商银行南山支行\",\"sub_bank_code\":\"308584000013\",\"super_code\":\"308\","
            + "\"mobile_phone\":\"13800138000\",\"status\":3,\"id_code\":\"440301199001011234\"}}}";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        // Both steps come before start(), because building the activity is what sends the detail
        // request, so its reply must already be registered.
        MerchantServerRule.logIn();
        rule.server.answer("payment/pingan-merchant-detail", DETAIL);
    }

    private IntoMaterialsActivity start() throws Exception {
        // The id extra, 9, is what later shows up as the store_id field of the detail and unbind
        // requests.
        Bundle extras = new Bundle();
        extras.putInt("id", 9);
        extras.putInt("status", 3);
        extras.putInt("audit_status", 1);
        IntoMaterialsActivity activity = Robolectric.buildActivity(IntoMaterialsActivity.class,
                new Intent().putExtras(extras)).setup().get();
        // The reply is handled asynchronously after setup(), so the test waits until the bank card
        // id is filled in before it reads any field.
        await(() -> activity.tv_BankCardId.length() > 0);
        return activity;
    }

    @Test
    public void showsTheMerchantMaterials() throws Exception {
        IntoMaterialsActivity activity = start();

        assertEquals("好味餐厅", activity.tvMerchantFullName.getText().toString());
        assertEquals("广东省-深圳市-南山区", activity.tvTwelveProvincesAndCities.getText().toString());
        assertEquals("440301199001011234", activity.tvIdentityCardNumber.getText().toString());
        assertEquals("招商银行南山支行", activity.tv_openBankName.getText().toString());
        // The store id given to the activity as the int extra 9 reaches the server as the string
        // "9".
        assertEquals("9", rule.server.calls("payment/pingan-merchant-detail").get(0).fields.get("store_id"));
    }

    @Test
    public void changingAnOpenedCardUnbindsItFirst() throws Exception {
        // A successful unbind reply must be registered before the tap, or the flow would not get
        // past the unbind step.
        rule.server.answer("payment/bank-unbind", "{\"error_code\":0,\"error_msg\":\"\"}");
        IntoMaterialsActivity activity = start();

        UserTaps.tap(activity, "我要换卡");
        // The change-card tap only opens a confirmation dialog; clicking its tv_sure view is what
        // starts the unbind.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The next screen is started for a result only after the unbind reply comes back, so the
        // test polls for it instead of reading it at once.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        assertEquals(InA_2MaterialActivity.class.getName(), next.intent.getComponent().getClassName());
        // The store id is passed on unchanged to InA_2MaterialActivity.
        assertEquals(9, next.intent.getIntExtra("id", 0));
        assertEquals("9", rule.server.calls("payment/bank-unbind").get(0).fields.get("store_id"));

        // Back from the new card the materials are loaded again.
        shadow.receiveResult(next.intent, Activity.RESULT_OK, null);
        // Two detail calls means one from start() plus a reload triggered by the RESULT_OK coming
        // back.
        await(() -> rule.server.calls("payment/pingan-merchant-detail").size() == 2);
    }
}
