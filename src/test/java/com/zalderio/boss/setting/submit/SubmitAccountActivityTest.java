/*
 * Opens the single-account screen with store_id 3 in its intent and checks both the request it
 * sends to payment/bank-info and how it renders the answer, including the masked card number.
 */
package com.zalderio.boss.setting.submit;

import android.content.Intent;

import com.zalderio.boss.MerchantServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SubmitAccountActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Test
    public void showsTheAccountWithTheCardNumberMasked() throws Exception {
        MerchantServerRule.logIn();
        rule.server.answer("payment/bank-info", "{\"error_code\":0,\"data\":{\"id_type\":\"1\",\"id_code\":\"440301199001011234\","
                + "\"bank_card_user\":\"张三\",\"mobile_phone\":\"13800138000\",\"bank_name\":\"招商银行\","
                + "\"sub_bank_name\":\"招商银行南山支行\",\"bank_card_id\":\"6222000011112222\"}}");
        SubmitAccountActivity activity = Robolectric.buildActivity(SubmitAccountActivity.class,
                new Intent().putExtra("store_id", 3)).setup().get();

        // The fields fill in only after the bank-info answer arrives, so a non-empty card number
        // signals that rendering has happened.
        await(() -> activity.tvCardNumber.length() > 0);
        // Only the first and last four digits are kept: 6222000011112222 becomes 6222 **** ****
        // 2222.
        assertEquals("6222 **** **** 2222", activity.tvCardNumber.getText().toString());
        assertEquals("张三", activity.tvAccountName.getText().toString());
        assertEquals("招商银行南山支行", activity.tvTheNameOfTheBranch.getText().toString());
        // The intent's integer store_id is sent as the form field "3".
        assertEquals("3", rule.server.calls("payment/bank-info").get(0).fields.get("store_id"));
    }
}
