/*
 * Covers the account verification screen in both of its modes, an SMS code or a deposited amount,
 * chosen by the shared WholeSituation.isPublicSubmit flag that start sets before building the
 * activity. start also passes store_id, status, audit_status and the bankMsg prompt as extras, and
 * keeps the controller so that tearDown can destroy it. Each test answers the relevant
 * payment/bank-* request, then checks the form field sent and the dialog, toast or next screen
 * that follows.
 */
package com.zalderio.boss.setting.submit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.setting.payment.InA_2MaterialActivity;
import com.zalderio.boss.setting.payment.IncomeAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zalderio.boss.MerchantServerRule.await;
import static com.zalderio.boss.MerchantServerRule.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerificationSubmitAccountActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
    }

    /**
     * Set by start, which every test calls, and read by tearDown.
     */
    private ActivityController<VerificationSubmitAccountActivity> controller;

    @After
    public void tearDown() {
        // Ends the code countdown's thread.
        controller.destroy();
    }

    private VerificationSubmitAccountActivity start(boolean amount, int status) {
        // This static flag outlives a single test, so each test sets it explicitly instead of
        // relying on the previous value.
        WholeSituation.isPublicSubmit = amount;
        Bundle extras = new Bundle();
        extras.putInt("store_id", 3);
        extras.putInt("status", status);
        extras.putInt("audit_status", 1);
        extras.putString("bankMsg", "请输入手机尾号8000 收到的验证码");
        controller = Robolectric.buildActivity(VerificationSubmitAccountActivity.class, new Intent().putExtras(extras)).setup();
        return controller.get();
    }

    @Test
    public void anSmsCodeIsRequestedThenVerified() throws Exception {
        VerificationSubmitAccountActivity activity = start(false, 2);
        assertEquals("请输入手机尾号8000 收到的验证码", activity.mTvRemind.getText().toString());
        rule.server.answer("payment/bank-verify-code", "{\"error_code\":0,\"error_msg\":\"验证码已发送\"}");
        activity.mButtonGetCode.performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once the code is sent, the button turns into a countdown starting at 120s.
        await(() -> activity.mButtonGetCode.getText().toString().equals("120s"));

        rule.server.answer("payment/bank-verify", "{\"error_code\":0,\"error_msg\":\"\"}");
        activity.editText.setText("654321");
        activity.butFinishVerification.performClick();
        await(() -> "验证成功".equals(dialogText(R.id.tv_setting)));
        // In SMS mode the typed code goes out as message_code.
        assertEquals("654321", rule.server.calls("payment/bank-verify").get(0).fields.get("message_code"));
        // A further second of main-looper time lets the screen move on to IncomeAccountActivity
        // after the success dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(IncomeAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyOrWrongAmountIsRefused() throws Exception {
        VerificationSubmitAccountActivity activity = start(true, 2);
        // Amount mode relabels the input field.
        assertEquals("鉴权金额", activity.tv_VerificationMoney.getText().toString());
        activity.butFinishVerification.performClick();
        // An empty input is refused locally with an error dialog, before any request is sent.
        assertEquals("请输入验证码", dialogText(R.id.tv_error));
        // Idling lets the first dialog's queued work finish before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();

        rule.server.answer("payment/bank-verify", "{\"error_code\":1,\"error_msg\":\"金额错误\"}");
        activity.editText.setText("0.12");
        activity.butFinishVerification.performClick();
        // A nonzero error_code shows the screen's own message rather than the answer's error_msg
        // 金额错误.
        await(() -> "验证码不正确，请重新输入".equals(dialogText(R.id.tv_error)));
        // In amount mode the input goes out as the amount field.
        assertEquals("0.12", rule.server.calls("payment/bank-verify").get(0).fields.get("amount"));
    }

    @Test
    public void changingAnOpenedCardUnbindsItFirst() throws Exception {
        rule.server.answer("payment/bank-unbind", "{\"error_code\":0,\"error_msg\":\"\"}");
        // status 3 marks an opened card, which offers 我要换卡; the unbind answer is set first because
        // confirming triggers that request.
        VerificationSubmitAccountActivity activity = start(false, 3);

        UserTaps.tap(activity, "我要换卡");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InA_2MaterialActivity.class.getName(), next.getComponent().getClassName());
        // store_id 3 is passed on as id to the material form.
        assertEquals(3, next.getIntExtra("id", 0));
        // By the time the next screen opens, the unbind request has been sent.
        assertTrue(!rule.server.calls("payment/bank-unbind").isEmpty());
    }
}
