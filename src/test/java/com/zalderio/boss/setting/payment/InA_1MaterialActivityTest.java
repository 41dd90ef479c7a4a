/*
 * Tests step one of the merchant materials, which is filled from the merchant detail answer and
 * needs three photos before Next works. Each photo is taken through the picture sheet's camera
 * choice and uploaded to a fake endpoint. The id that endpoint returns then stands for the picture
 * in the modify request. After saving, a toast reports the refused OCR licence; other tests cover
 * Next turning off, the sample dialog and the area picker.
 */
package com.zalderio.boss.setting.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.PicassoProvider;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.UserTaps;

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
public class InA_1MaterialActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        // Picasso finds its context through its provider, as the app does.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The detail answer is shared with IntoMaterialsActivityTest and supplies the name,
        // address and district checked below.
        rule.server.answer("payment/pingan-merchant-detail", IntoMaterialsActivityTest.DETAIL);
    }

    private InA_1MaterialActivity start() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("id", 9);
        // The id 9 passed here reappears as store_id in the modify body.
        extras.putInt("status", 1);
        extras.putInt("audit_status", 2);
        InA_1MaterialActivity activity = Robolectric.buildActivity(InA_1MaterialActivity.class,
                new Intent().putExtras(extras)).setup().get();
        // The address is filled only from the detail answer, so a non-empty field means the detail
        // has been applied.
        await(() -> activity.etInMaterialStoreAddress.length() > 0);
        return activity;
    }

    /** Takes a photo for the picture shown through the picture sheet and the camera. */
    private void takePhoto(View slot, int id) throws Exception {
        // A three-byte file in the cache directory serves as the photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Album.pick(new ArrayList<>(Collections.singletonList(new AlbumFile(photo.getPath()))));
        // The answer's id becomes the picture's id in the modify body, such as 21 for the store
        // front.
        rule.server.answer("base/upload-picture", "{\"files\":[{\"id\":" + id + ",\"error_code\":0,\"url\":\"u\"}]}");
        // Counting uploads first lets the helper be used for several slots in one test.
        int uploads = rule.server.calls("base/upload-picture").size();
        UserTaps.tap(slot);
        // The slot opens a popup sheet, and its 拍照 entry is tapped.
        UserTaps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照");
        await(() -> rule.server.calls("base/upload-picture").size() == uploads + 1);
        // The loading dialog closes once the uploaded picture is in its slot.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savesTheMerchantWithItsThreePhotosThenMeetsTheRefusedOcrLicence() throws Exception {
        InA_1MaterialActivity activity = start();
        assertEquals("好味餐厅", activity.etMaterialName.getText().toString());
        // No pictures are stored yet, so Next waits for all three.
        assertFalse(activity.btnBusinessMessageNext.isClickable());

        takePhoto(activity.ivMerchantStoreHeadPicture, 21);
        takePhoto(activity.mIvSaleCounter, 22);
        takePhoto(activity.mIvBusinessLicence, 23);
        assertTrue(activity.btnBusinessMessageNext.isClickable());

        rule.server.answer("payment/pingan-merchant-modify", "{\"error_code\":0,\"error_msg\":\"\"}");
        activity.btnBusinessMessageNext.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected toast keeps the two trailing spaces of the message.
        assertEquals("licence方式获取token失败  ", ShadowToast.getTextOfLatestToast());
        String body = rule.server.calls("payment/pingan-merchant-modify").get(0).body;
        // Type 1 marks this step. store_id comes from the id extra, the three image ids come from
        // the uploads, and district 440305 comes from the detail answer.
        for (String part : new String[]{"\"type\":1", "\"store_id\":9", "\"name\":\"好味餐厅\"", "\"store_front_img\":21",
                "\"sales_counter_img\":22", "\"business_licence\":23", "\"district\":440305"}) {
            assertTrue(body, body.contains(part));
        }
    }

    @Test
    public void nextIsOffWhileAFieldIsEmptyAndTheSampleShows() throws Exception {
        InA_1MaterialActivity activity = start();
        takePhoto(activity.ivMerchantStoreHeadPicture, 21);
        takePhoto(activity.mIvSaleCounter, 22);
        takePhoto(activity.mIvBusinessLicence, 23);

        // With every photo in place, emptying a single field is enough to turn Next off again.
        activity.etMerchantsAbbreviation.setText("");
        assertFalse(activity.btnBusinessMessageNext.isClickable());

        UserTaps.tap(activity.getWindow().getDecorView(), "查看示例");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theShownAreaOpensTheAreaPicker() throws Exception {
        InA_1MaterialActivity activity = start();

        UserTaps.tap(activity.tvInMaterialTwelveProvincesAndCities);

        // The area picker is a popup window, so the latest popup is checked.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
