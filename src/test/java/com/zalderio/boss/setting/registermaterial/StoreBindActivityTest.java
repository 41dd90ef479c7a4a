/*
 * Robolectric tests for StoreBindActivity, the store picker reached from the material screen. It
 * uses RegisterMaterialActivityTest's store list helper and picture counter. setUp gives a list
 * with a select-all entry and two stores, and start() waits until only the two real stores are
 * drawn. The "type" extra picks the mode: 3 saves the chosen store's gathering code as a picture,
 * and 5 binds the scanned code "no" to a store. Binding shows the server's result in a dialog and,
 * on success, opens the material screen a second later.
 */
package com.zalderio.boss.setting.registermaterial;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.zalderio.boss.MerchantServerRule.await;
import static com.zalderio.boss.MerchantServerRule.dialogText;
import static com.zalderio.boss.setting.registermaterial.RegisterMaterialActivityTest.savedCodes;
import static com.zalderio.boss.setting.registermaterial.RegisterMaterialActivityTest.stores;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreBindActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The id-0 "全选" entry is left out of the list, so child 0 is store 3 and child 1 is store
        // 4.
        stores(new BaseStoreListInfo(0, "全选"), new BaseStoreListInfo(3, "东门店"), new BaseStoreListInfo(4, "西门店"));
    }

    private StoreBindActivity start(Intent intent) throws Exception {
        StoreBindActivity activity = Robolectric.buildActivity(StoreBindActivity.class, intent).setup().get();
        // The list fills after setup() returns, so the test waits for exactly the two real rows.
        await(() -> activity.recyclerStores.getChildCount() == 2);
        return activity;
    }

    @Test
    public void savesTheCodeOfTheChosenStore() throws Exception {
        rule.server.answer("quick-pay/save_qr", RegisterMaterialActivityTest.CODE);
        StoreBindActivity activity = start(new Intent().putExtra("type", 3));
        assertEquals("请选择收款码对应的门店", activity.mTvRemindBindStore.getText().toString());

        // Child 1 is store 4, as the store_id check confirms.
        activity.recyclerStores.getChildAt(1).performClick();
        activity.mBtnFinish.performClick();
        await(() -> savedCodes() == 1);
        assertEquals("4", rule.server.calls("quick-pay/save_qr").get(0).fields.get("store_id"));
    }

    @Test
    public void bindsTheScannedCodeToTheFirstStoreThenShowsTheMaterials() throws Exception {
        rule.server.answer("quick-pay/scan_qr", "{\"error_code\":0,\"error_msg\":\"\",\"result\":\"\"}");
        StoreBindActivity activity = start(new Intent().putExtra("type", 5).putExtra("no", "M001"));

        // No store is tapped in bind mode, so the first real store, id 3, is used.
        activity.mBtnFinish.performClick();
        // The success dialog shows its text in tv_setting, while a refusal uses tv_message.
        await(() -> "绑定成功".equals(dialogText(R.id.tv_setting)));
        // The materials open a second after "绑定成功".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RegisterMaterialActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The bind request carries the first store's id and the scanned number from the "no"
        // extra.
        assertEquals("3", rule.server.calls("quick-pay/scan_qr").get(0).fields.get("store_id"));
        assertEquals("M001", rule.server.calls("quick-pay/scan_qr").get(0).fields.get("no"));
    }

    @Test
    public void aRefusedBindShowsTheServersReason() throws Exception {
        rule.server.answer("quick-pay/scan_qr", "{\"error_code\":1,\"error_msg\":\"该收款码已绑定\",\"result\":\"\"}");
        StoreBindActivity activity = start(new Intent().putExtra("type", 5).putExtra("no", "M001"));

        activity.mBtnFinish.performClick();
        // The server's error_msg is shown as it stands when error_code is non-zero.
        await(() -> "该收款码已绑定".equals(dialogText(R.id.tv_message)));
    }
}
