/*
 * Tests the merchant-code scanning screen against the rule's server, whose answers each test sets
 * beforehand. Setup logs in, then opens the screen with a title and a prompt. Each test feeds a
 * code straight to the scanner view and checks the outcome. An available code finishes the screen
 * and starts the store-binding screen. A refused code shows the server's message and leaves the
 * screen open for another scan.
 */
package com.zalderio.boss.activity.qrcode;

import android.content.Intent;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.setting.registermaterial.StoreBindActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zalderio.boss.MerchantServerRule.await;
import static com.zalderio.boss.MerchantServerRule.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindMerchantQRCodeScanActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private BindMerchantQRCodeScanActivity activity;

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        // The title and prompt extras are what the screen shows. The first test checks that the
        // title reaches the header view unchanged.
        activity = Robolectric.buildActivity(BindMerchantQRCodeScanActivity.class,
                new Intent().putExtra("title", "绑定收款码").putExtra("remind", "请扫描收款码物料上的二维码")).setup().get();
    }

    @Test
    public void anAvailableCodeGoesToTheStoreChoiceInBindMode() throws Exception {
        assertEquals("绑定收款码", activity.mTitle.getText().toString());
        // An error_code of 0 is the server's way of saying the code is free to bind. The result
        // field may stay empty for this case.
        rule.server.answer("quick-pay/no_available", "{\"error_code\":0,\"error_msg\":\"\",\"result\":\"\"}");

        activity.mZBarView.scanned("M001");
        // Checking the server call happens in the background, so the test polls until the screen
        // closes rather than asserting at once.
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreBindActivity.class.getName(), next.getComponent().getClassName());
        // The store-binding screen receives a type of 5 and the scanned code under "no". The same
        // code must also reach the server's form field.
        assertEquals(5, next.getIntExtra("type", 0));
        assertEquals("M001", next.getStringExtra("no"));
        assertEquals("M001", rule.server.calls("quick-pay/no_available").get(0).fields.get("no"));
    }

    @Test
    public void anUnavailableCodeShowsTheReasonAndScansOn() throws Exception {
        // A non-zero error_code marks the code as unusable, and its error_msg is the text the
        // dialog must show.
        rule.server.answer("quick-pay/no_available", "{\"error_code\":1,\"error_msg\":\"该收款码不可用\",\"result\":\"\"}");

        activity.mZBarView.scanned("M002");
        await(() -> "该收款码不可用".equals(dialogText(R.id.tv_message)));
        // The screen stays open after the refusal so the next scan can follow without reopening
        // it.
        assertFalse(activity.isFinishing());
    }
}
