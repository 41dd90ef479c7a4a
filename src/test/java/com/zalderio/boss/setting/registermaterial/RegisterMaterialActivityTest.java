/*
 * Robolectric tests for RegisterMaterialActivity, the screen that shows, saves and binds a store's
 * gathering code. stores() replaces the global store list each test works from, and savedCodes()
 * counts the code pictures written to the public Pictures folder. With one real store, the save
 * button requests that store's code, shows its number and writes the picture. With several stores
 * it first opens StoreBindActivity to choose one. Scanning needs the camera permission, which
 * setUp leaves out so the refusal can be seen before it is granted.
 */
package com.zalderio.boss.setting.registermaterial;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.activity.qrcode.BindMerchantQRCodeScanActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterMaterialActivityTest {
    /** A store's gathering code as quick-pay/save_qr gives it: the number and a picture in Base64. */
    static final String CODE = "{\"error_code\":0,\"result\":{\"no\":\"M001\",\"pic\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==\"}}";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        // Storage and settings permissions are granted up front so the picture can be saved. The
        // camera permission is not granted here, so scanningNeedsTheCamera starts from a refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void stores(BaseStoreListInfo... stores) {
        // The varargs are copied into a new ArrayList, so the screen can change the global list
        // without hitting the fixed-size list that Arrays.asList returns.
        WholeSituation.mBaseStoreListInfoList = new ArrayList<>(Arrays.asList(stores));
    }

    /** Gathering codes saved to the phone's pictures so far. */
    static int savedCodes() {
        // Only files with the gathering_code_ prefix are counted, so other pictures do not disturb
        // the count. listFiles returns null when the folder is missing, and that case counts as 0.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("gathering_code_"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void withOneStoreItsCodeIsShownAndSavedToThePictures() throws Exception {
        // The id-0 "全选" entry does not count as a store, so this list has one real store and the
        // code is fetched directly for id 3.
        stores(new BaseStoreListInfo(0, "全选"), new BaseStoreListInfo(3, "东门店"));
        rule.server.answer("quick-pay/save_qr", CODE);
        RegisterMaterialActivity activity = Robolectric.buildActivity(RegisterMaterialActivity.class).setup().get();

        activity.findViewById(R.id.btn_save_gather_code_to_photo).performClick();
        // The picture is written after the reply arrives asynchronously, so the test waits for the
        // file before checking the text and request.
        await(() -> savedCodes() == 1);
        assertEquals("物料编码：M001", activity.mTvMaterialCode.getText().toString());
        assertEquals("3", rule.server.calls("quick-pay/save_qr").get(0).fields.get("store_id"));
    }

    @Test
    public void withSeveralStoresTheStoreIsChosenFirst() {
        // With two real stores and no select-all entry, the save button opens the store picker
        // instead.
        stores(new BaseStoreListInfo(3, "东门店"), new BaseStoreListInfo(4, "西门店"));
        RegisterMaterialActivity activity = Robolectric.buildActivity(RegisterMaterialActivity.class).setup().get();

        activity.findViewById(R.id.btn_save_gather_code_to_photo).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreBindActivity.class.getName(), next.getComponent().getClassName());
        // type 3 tells StoreBindActivity to fetch and save the chosen store's code.
        // StoreBindActivityTest uses the same value.
        assertEquals(3, next.getIntExtra("type", 0));
    }

    @Test
    public void scanningNeedsTheCamera() {
        stores(new BaseStoreListInfo(3, "东门店"));
        RegisterMaterialActivity activity = Robolectric.buildActivity(RegisterMaterialActivity.class).setup().get();

        activity.findViewById(R.id.btn_scan_bing_gather_code).performClick();
        // Without the camera permission the click only shows this toast and starts nothing.
        assertEquals("相机权限被拒绝，无法扫描二维码", ShadowToast.getTextOfLatestToast());
        // Pending main-thread work is drained so it cannot mix with the second click's results.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.btn_scan_bing_gather_code).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindMerchantQRCodeScanActivity.class.getName(), next.getComponent().getClassName());
        // The scan screen gets its title and reminder text as extras.
        assertEquals("绑定收款码", next.getStringExtra("title"));
        assertEquals(activity.getString(R.string.gathering_code_text), next.getStringExtra("remind"));
    }
}
