/*
 * Exercises the screen that binds a store's settlement bank account, with personal and company
 * forms held in one fragment container. setUp logs in and puts the merchant's details into the
 * WholeSituation statics that the form reads. It then answers bank-info with an error, so there is
 * no saved account, and starts the screen on the personal form. Tests fill the form or reuse a
 * saved account, submit to payment/bank-bind and check the body sent and the dialogs. They also
 * leave the screen at awkward moments: just after a submit, and while the saved account is still
 * loading.
 */
package com.zalderio.boss.setting.submit;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.ChooseOpenBankEvent;
import com.zalderio.boss.fragment.setting_submit.SubmitBaseFragment;
import com.zalderio.boss.fragment.setting_submit.SubmitToPublicFragment;
import com.zalderio.boss.fragment.setting_submit.SubmitToSelfFragment;
import com.zalderio.boss.network.api.entity.MerchantDetailInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.zalderio.boss.MerchantServerRule.await;
import static com.zalderio.boss.MerchantServerRule.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddSubmitAccountActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private AddSubmitAccountActivity activity;

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        // The account list stored the merchant's identity before opening the form.
        WholeSituation.mMerchantDetailInfo = new Gson().fromJson(CheckSubmitAccountActivityTest.MERCHANT, MerchantDetailInfo.class);
        // The form reads these statics rather than intent extras, so they must be set before the
        // activity is built.
        WholeSituation.mIsChangeCard = -1;
        rule.server.answer("payment/bank-info", "{\"error_code\":1,\"error_msg\":\"未绑定\"}");
        activity = Robolectric.buildActivity(AddSubmitAccountActivity.class,
                new Intent().putExtra("store_id", 3).putExtra("status", 1).putExtra("audit_status", 2)).setup().get();
        // The form fragment is added asynchronously, so the test waits until the personal form is
        // present and has a view.
        await(() -> form() instanceof SubmitToSelfFragment && form().getView() != null);
    }

    private SubmitBaseFragment form() {
        // Whichever form currently sits in the container. Switching tabs replaces it, so it is
        // looked up again after each switch.
        return (SubmitBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_SubmitFragmentType);
    }

    @Test
    public void addsAPersonalAccountForTheStore() throws Exception {
        SubmitBaseFragment form = form();
        // The registration number is filled in from the merchant details set in setUp.
        assertEquals("440301199001011234", form.getEtRegistrationNumber());
        form.getView().<EditText>findViewById(R.id.et_BankCardNumber).setText("6222000011112222");
        form.getView().<EditText>findViewById(R.id.et_InputPhoneNumber).setText("13800138000");
        UserTaps.tap(form.getView(), "开户支行");
        assertEquals(SubmitChooseOpenBankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The branch picker's choice reaches the form as an EventBus event, so posting it here
        // stands in for picking a branch on that screen.
        EventBus.getDefault().post(new ChooseOpenBankEvent("308", "308584000099", "招商银行福田支行", "308"));
        rule.server.answer("payment/bank-bind", "{\"error_code\":0,\"error_msg\":\"\"}");

        form.getView().findViewById(R.id.but_submit).performClick();
        await(() -> "提交成功".equals(dialogText(R.id.tv_setting)));
        String body = rule.server.calls("payment/bank-bind").get(0).body;
        // Each fragment is checked on its own, so the check does not depend on the order of keys
        // in the JSON body. id_type 1 marks the personal form.
        for (String part : new String[]{"\"store_id\":3", "\"id_type\":1", "\"id_code\":\"440301199001011234\"",
                "\"bank_card_user\":\"张三\"", "\"bank_card_id\":\"6222000011112222\"", "\"bank_info_code\":\"308584000099\"",
                "\"mobile_phone\":\"13800138000\""}) {
            assertTrue(body, body.contains(part));
        }

        // A second later the screen says what comes next; confirming closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("提交成功", dialogText(R.id.tv_title));
        // The confirm button is in the dialog shown after the one-second delay, and the looper is
        // idled so the click's work runs before isFinishing is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_show_dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCompanyTabAsksForTheLicenceAndAnEmptyCardIsRefused() throws Exception {
        // Checking the company radio button swaps the container to the company form.
        activity.rgSubmitPublic.setChecked(true);
        await(() -> form() instanceof SubmitToPublicFragment && form().getView() != null);
        SubmitBaseFragment form = form();
        assertEquals("营业执照", form.getView().<TextView>findViewById(R.id.tv_BusinessLicense).getText().toString());

        form.getView().<EditText>findViewById(R.id.et_RegistrationNumber).setText("91440300MA5D");
        form.getView().findViewById(R.id.but_submit).performClick();
        // A registration number alone is not enough: the empty card number is refused before any
        // bind request.
        await(() -> "请输入银行卡号".equals(dialogText(R.id.tv_error)));
        assertTrue(rule.server.calls("payment/bank-bind").isEmpty());
    }

    @Test
    public void aCompanyAccountAwaitingVerificationGoesOnToVerifyTheAmountSentToItsCard() throws Exception {
        // The company account saved before is shown as it was: submitting it again is enough.
        rule.server.answer("payment/bank-info", "{\"error_code\":0,\"data\":{\"id_type\":\"68\",\"id_code\":\"91440300MA5D\","
                + "\"bank_card_user\":\"深圳某某公司\",\"bank_name\":\"招商银行\",\"sub_bank_name\":\"招商银行福田支行\","
                + "\"mobile_phone\":\"13800138000\",\"bank_card_id\":\"6222000055556666\",\"bank_code\":\"308\","
                + "\"bank_of_code\":\"5840\",\"sub_bank_code\":\"308584000099\"}}")
                .answer("payment/bank-bind", "{\"error_code\":0,\"error_msg\":\"\"}");
        // Rebuilt with status 2 and audit status 1 so the saved company account from bank-info is
        // loaded into the form. id_type 68 there selects the company form.
        activity = Robolectric.buildActivity(AddSubmitAccountActivity.class,
                new Intent().putExtra("store_id", 3).putExtra("status", 2).putExtra("audit_status", 1)).setup().get();
        await(() -> form() instanceof SubmitToPublicFragment && form().getView() != null);
        SubmitBaseFragment form = form();

        form.getView().findViewById(R.id.but_submit).performClick();
        await(() -> "提交成功".equals(dialogText(R.id.tv_setting)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_show_dialog_sure).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerificationSubmitAccountActivity.class.getName(), next.getComponent().getClassName());
        // The message is built from the saved bank_name and the last four digits of bank_card_id:
        // 6222000055556666 gives 6666.
        assertEquals("已向招商银行银行尾号6666 的银行卡转入一笔验证金额，请查询并输入该金额进行验证", next.getStringExtra("bankMsg"));
    }

    @Test
    public void leavingWithinASecondOfASuccessfulSubmitIsSafe() throws Exception {
        rule.server.answer("payment/bank-info", "{\"error_code\":0,\"data\":{\"id_type\":\"1\",\"id_code\":\"440301199001011234\","
                + "\"bank_card_user\":\"张三\",\"bank_name\":\"招商银行\",\"sub_bank_name\":\"招商银行福田支行\","
                + "\"mobile_phone\":\"13800138000\",\"bank_card_id\":\"6222000011112222\",\"bank_code\":\"308\","
                + "\"bank_of_code\":\"5840\",\"sub_bank_code\":\"308584000099\"}}")
                .answer("payment/bank-bind", "{\"error_code\":0,\"error_msg\":\"\"}");
        // The controller is kept so the test can drive pause, stop and destroy itself.
        ActivityController<AddSubmitAccountActivity> screen = Robolectric.buildActivity(AddSubmitAccountActivity.class,
                new Intent().putExtra("store_id", 3).putExtra("status", 2).putExtra("audit_status", 1)).setup();
        activity = screen.get();
        await(() -> form() instanceof SubmitToSelfFragment && form().getView() != null);
        UserTaps.tap(form().getView(), "提交");
        await(() -> "提交成功".equals(dialogText(R.id.tv_setting)));

        activity.onBackPressed();
        // The screen is torn down while the one-second follow-up is still pending. Idling
        // afterwards runs that follow-up against a destroyed activity, and the test passes only if
        // nothing throws.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void leavingBeforeTheSavedAccountArrivesIsSafe() throws Exception {
        // A slow network: the saved account is asked for only when io.triggerActions() runs.
        TestScheduler io = new TestScheduler();
        // Every io scheduler request returns the same TestScheduler, so the bank-info load waits
        // until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // On a phone, an error that nothing handles ends the app.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ActivityController<AddSubmitAccountActivity> screen = Robolectric.buildActivity(AddSubmitAccountActivity.class,
                    new Intent().putExtra("store_id", 3).putExtra("status", 1).putExtra("audit_status", 2)).setup();
            // Back closes the loading dialog, back again closes the screen.
            ShadowDialog.getLatestDialog().onBackPressed();
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
            // The load runs only after destroy, and the main looper is then idled so its result is
            // delivered to the closed screen.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Resetting in finally restores the real schedulers and error handling for later
            // tests, even if an assert or a step above throws.
            RxJavaPlugins.reset();
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
