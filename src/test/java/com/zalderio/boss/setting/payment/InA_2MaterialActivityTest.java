/*
 * Tests step two of the merchant materials, the settlement bank account. The detail answer fills
 * the account, and the bank branch comes back from another screen as a ChooseOpenBankEvent. Next
 * works once the hand-held ID photo is uploaded. Saving sends the modify request and the bank bind
 * and opens verification. A company account also needs its licence number and company name, and a
 * saved one is bound unchanged.
 */
package com.zalderio.boss.setting.payment;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.picasso.PicassoProvider;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.customview.ChooseOpenBankEvent;
import com.zalderio.boss.setting.submit.SubmitChooseOpenBankActivity;
import com.zalderio.boss.setting.submit.VerificationSubmitAccountActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InA_2MaterialActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        Robolectric.setupContentProvider(PicassoProvider.class);
        rule.server.answer("payment/pingan-merchant-detail", IntoMaterialsActivityTest.DETAIL);
    }

    /** Step two as step one opens it after the ID card was read. */
    private InA_2MaterialActivity start() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("id", 9);
        extras.putInt("status", 1);
        extras.putInt("audit_status", 2);
        extras.putString("use_name", "李四");
        // The name and id card number passed here are expected in the form and in the requests as
        // id_card_name and id_code.
        extras.putString("id_card", "110101198001010011");
        InA_2MaterialActivity activity = Robolectric.buildActivity(InA_2MaterialActivity.class,
                new Intent().putExtras(extras)).setup().get();
        // The phone field is filled from the detail answer, so waiting on it waits for the detail
        // to be applied.
        await(() -> activity.et_InputPhoneNumberSecond.length() > 0);
        return activity;
    }

    private void takeHandHeldPhoto(InA_2MaterialActivity activity) throws Exception {
        // Unlike step one's helper, this one waits for exactly one upload, so it can run only once
        // per test.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hand.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Album.pick(new ArrayList<>(Collections.singletonList(new AlbumFile(photo.getPath()))));
        // The returned id 31 is sent as id_card_hand_img.
        rule.server.answer("base/upload-picture", "{\"files\":[{\"id\":31,\"error_code\":0,\"url\":\"u\"}]}");
        UserTaps.tap(activity.ivHandIdentifyPhoto);
        UserTaps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照");
        await(() -> rule.server.calls("base/upload-picture").size() == 1);
        // The loading dialog closes once the uploaded picture is in its slot.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bindsThePersonalAccountAndGoesOnToVerification() throws Exception {
        InA_2MaterialActivity activity = start();
        assertEquals("李四", activity.etIdentityCardName.getText().toString());

        UserTaps.tap(activity.getWindow().getDecorView(), "开户支行");
        // Tapping the branch row opens the branch chooser.
        assertEquals(SubmitChooseOpenBankActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The chooser's answer arrives as an EventBus event, and posting it directly gives the
        // screen a choice without the chooser. The branch name is shown at once, and the code
        // 308584000099 is later sent as bank_info_code.
        EventBus.getDefault().post(new ChooseOpenBankEvent("308", "308584000099", "招商银行福田支行", "308"));
        assertEquals("招商银行福田支行", activity.tv_openbankNameNew.getText().toString());
        // The hand-held ID photo is still missing.
        assertFalse(activity.btnMaterialNext3.isClickable());

        takeHandHeldPhoto(activity);
        assertTrue(activity.btnMaterialNext3.isClickable());
        rule.server.answer("payment/pingan-merchant-modify", "{\"error_code\":0,\"error_msg\":\"\"}");
        rule.server.answer("payment/bank-bind", "{\"error_code\":0,\"error_msg\":\"\"}");
        // Next sends the modify request and the bank bind and opens verification.
        activity.btnMaterialNext3.performClick();

        // The verification screen starts only after the requests are answered, so the test waits
        // for it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerificationSubmitAccountActivity.class.getName(), next.getComponent().getClassName());
        // The prompt names the last four digits of the bound phone, 8000, and store_id is the id
        // extra 9.
        assertEquals("请输入手机尾号8000 收到的验证码", next.getStringExtra("bankMsg"));
        assertEquals(9, next.getIntExtra("store_id", 0));
        String modify = rule.server.calls("payment/pingan-merchant-modify").get(0).body;
        // Type 2 marks this step, and the hand-held photo and the name from the extras go with it.
        assertTrue(modify, modify.contains("\"type\":2") && modify.contains("\"id_card_hand_img\":31")
                && modify.contains("\"id_card_name\":\"李四\""));
        String bind = rule.server.calls("payment/bank-bind").get(0).body;
        // A personal account binds with id_type 1, the id card number as id_code, and the card
        // number from the detail answer.
        assertTrue(bind, bind.contains("\"id_type\":1") && bind.contains("\"bank_card_id\":\"6222000011112222\"")
                && bind.contains("\"id_code\":\"110101198001010011\"") && bind.contains("\"bank_info_code\":\"308584000099\""));
    }

    @Test
    public void aCompanyAccountAlsoNeedsItsLicenceAndNameAndOcrMeetsTheRefusedLicence() throws Exception {
        InA_2MaterialActivity activity = start();
        takeHandHeldPhoto(activity);
        assertTrue(activity.btnMaterialNext3.isClickable());

        // Choosing the company account turns Next off until the licence number and company name
        // are both filled.
        activity.tv_SubmitPublic2.setChecked(true);
        assertFalse(activity.btnMaterialNext3.isClickable());
        activity.et_BusinessLicense.setText("91440300MA5D");
        activity.et_CompanyName.setText("好味餐饮有限公司");
        assertTrue(activity.btnMaterialNext3.isClickable());

        // The OCR entry shows the refused-licence toast at once, without a wait.
        activity.rl_JumpToOCR.performClick();
        assertEquals("licence方式获取token失败  ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedCompanyAccountShowsItsLicenceAndNameAndBindsThemUnchanged() throws Exception {
        // The detail answer is changed into a saved company account: id_type 68, the company as
        // card holder, and the licence number as id_code.
        rule.server.answer("payment/pingan-merchant-detail", IntoMaterialsActivityTest.DETAIL.replace("\"id_type\":\"1\"", "\"id_type\":\"68\"")
                .replace("\"bank_card_user\":\"张三\"", "\"bank_card_user\":\"好味餐饮有限公司\"")
                .replace("\"id_code\":\"440301199001011234\"", "\"id_code\":\"91440300MA5D\""));
        InA_2MaterialActivity activity = start();
        assertEquals("91440300MA5D", activity.et_BusinessLicense.getText().toString());
        assertEquals("好味餐饮有限公司", activity.et_CompanyName.getText().toString());

        takeHandHeldPhoto(activity);
        rule.server.answer("payment/pingan-merchant-modify", "{\"error_code\":0,\"error_msg\":\"\"}");
        rule.server.answer("payment/bank-bind", "{\"error_code\":0,\"error_msg\":\"\"}");
        activity.btnMaterialNext3.performClick();
        await(() -> !rule.server.calls("payment/bank-bind").isEmpty());
        String bind = rule.server.calls("payment/bank-bind").get(0).body;
        // The bind repeats the saved values, with id_type as the number 68.
        assertTrue(bind, bind.contains("\"id_type\":68") && bind.contains("\"id_code\":\"91440300MA5D\"")
                && bind.contains("\"bank_card_user\":\"好味餐饮有限公司\""));
    }

    @Test
    public void theSampleShows() throws Exception {
        InA_2MaterialActivity activity = start();

        // The sample dialog opens from the 查看示例 text.
        UserTaps.tap(activity.getWindow().getDecorView(), "查看示例");

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
