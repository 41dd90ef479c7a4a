/*
 * Robolectric tests for StoreManagerActivity, AddStoreActivity and MapLocationActivity, all run
 * against the rule's fake server. The same server also answers the map service's ws/geocoder/v1/
 * path. loggedIn logs in and seeds the global store list with store 3. The list tests check the
 * quota text, the footer, and the visibility of the add row as used and allowed counts change. The
 * form tests geocode the typed address before store/add or store/edit, so a geocoder refusal stops
 * the save. The map test reverse-geocodes the chosen point and returns the place as a result.
 */
package com.zalderio.boss.setting.storemanager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store management from the settings tab: the store list, adding and editing a store, the map. */
@RunWith(RobolectricTestRunner.class)
public class StoreManagerTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * The latitude 31.2304 here is what store/add must carry as its latitude field.
     */
    private static final String GEOCODED = "{\"status\":0,\"result\":{\"location\":{\"lat\":31.2304,\"lng\":121.4737}}}";

    @Before
    public void loggedIn() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.Type = 1;
        WholeSituation.mBaseStoreListInfoList = new ArrayList<>();
        WholeSituation.mBaseStoreListInfoList.add(new BaseStoreListInfo(3, "东门店"));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Advancing the main looper's clock runs any posts delayed by up to millis, such as a screen
     * opening a second after a success dialog.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the newest toast dialog showing this text view. */
    private static String shown(int textId) {
        // The shown-dialogs list is walked from the newest end. Dismissed dialogs and dialogs
        // without this view are skipped, and null means none matched, which lets await keep
        // polling.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            TextView text = dialog.findViewById(textId);
            if (dialog.isShowing() && text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theStoresAreListedWithTheAccountsQuotaAndOpenForEditing() throws Exception {
        // Two of three stores are in use, so the reminder names the limit of 3 and the add row
        // stays visible.
        rule.server.answer("store/lists", "{\"error_code\":0,\"data\":{\"now_use_num\":2,\"can_use_num\":3,"
                + "\"store_lists\":[{\"id\":3,\"branch_name\":\"东门店\"},{\"id\":4,\"branch_name\":\"西门店\"}]}}");
        StoreManagerActivity manager = Robolectric.buildActivity(StoreManagerActivity.class).setup().get();

        await(() -> text(manager, R.id.tv_remind_store_num).contains("3家门店"));
        RecyclerView stores = (RecyclerView) manager.findViewById(R.id.rl_manage_store);
        assertEquals(3, stores.getAdapter().getItemCount()); // two stores and the footer
        assertEquals(View.VISIBLE, manager.findViewById(R.id.rl_add_store).getVisibility());

        // Position 1 is the second store, id 4. Its click opens the form in edit mode, PAGE 2, for
        // that id.
        stores.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(manager).getNextStartedActivity();
        assertEquals(AddStoreActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(4, edit.getIntExtra("id", -1));
        assertEquals(2, edit.getIntExtra("PAGE", -1));
    }

    @Test
    public void addStoreOpensTheNewStoreForm() throws Exception {
        rule.server.answer("store/lists", "{\"error_code\":0,\"data\":{\"now_use_num\":1,\"can_use_num\":3,"
                + "\"store_lists\":[{\"id\":3,\"branch_name\":\"东门店\"}]}}");
        StoreManagerActivity manager = Robolectric.buildActivity(StoreManagerActivity.class).setup().get();
        await(() -> text(manager, R.id.tv_remind_store_num).contains("3家门店"));

        // The add entry is found by its text anywhere in the window.
        UserTaps.tap(manager.getWindow().getDecorView(), "添加门店");

        Intent add = shadowOf(manager).getNextStartedActivity();
        assertEquals(AddStoreActivity.class.getName(), add.getComponent().getClassName());
        // PAGE 1 opens the form for a new store, against PAGE 2 for editing.
        assertEquals(1, add.getIntExtra("PAGE", -1));
    }

    @Test
    public void aFreedStoreLetsTheUserAddAgainAfterTheQuotaWasFull() throws Exception {
        // now_use_num equals can_use_num, 3 of 3, so the add row must be hidden.
        rule.server.answer("store/lists", "{\"error_code\":0,\"data\":{\"now_use_num\":3,\"can_use_num\":3,"
                + "\"store_lists\":[{\"id\":3,\"branch_name\":\"东门店\"}]}}");
        ActivityController<StoreManagerActivity> screen = Robolectric.buildActivity(StoreManagerActivity.class).setup();
        StoreManagerActivity manager = screen.get();
        await(() -> manager.findViewById(R.id.rl_add_store).getVisibility() == View.GONE);

        rule.server.answer("store/lists", "{\"error_code\":0,\"data\":{\"now_use_num\":2,\"can_use_num\":3,"
                + "\"store_lists\":[{\"id\":3,\"branch_name\":\"东门店\"}]}}");
        // After the reply is swapped to 2 of 3, pausing and resuming makes the screen ask for
        // store/lists again, which brings the add row back.
        screen.pause().resume();
        await(() -> manager.findViewById(R.id.rl_add_store).getVisibility() == View.VISIBLE);
        UserTaps.tap(manager, "添加门店");

        Intent add = shadowOf(manager).getNextStartedActivity();
        assertEquals(AddStoreActivity.class.getName(), add.getComponent().getClassName());
    }

    @Test
    public void theAreaIsChosenFromThePicker() throws Exception {
        AddStoreActivity add = Robolectric.buildActivity(AddStoreActivity.class, new Intent().putExtra("PAGE", 1)).setup().get();

        // "请选择" on the area field opens the region picker as a popup window.
        UserTaps.tap(add.getWindow().getDecorView(), "请选择");

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aNewStoreIsGeocodedOnTheMapServiceAndAdded() throws Exception {
        rule.server.answer("ws/geocoder/v1/", GEOCODED)
                .answer("store/add", "{\"error_code\":0}")
                .answer("base/store-lists", "[{\"id\":3,\"branch_name\":\"东门店\"},{\"id\":5,\"branch_name\":\"南门店\"}]");
        AddStoreActivity add = Robolectric.buildActivity(AddStoreActivity.class, new Intent().putExtra("PAGE", 1)).setup().get();
        ((EditText) add.findViewById(R.id.etn_manage_store_name)).setText("演示餐厅");
        ((EditText) add.findViewById(R.id.etn_manage_subbranch_store_name)).setText("南门店");
        ((TextView) add.findViewById(R.id.tv_input_province)).setText("上海市-上海市-黄浦区");
        ((EditText) add.findViewById(R.id.etn_details_address)).setText("南京东路1号");
        // The typed area and street must be geocoded before store/add is sent.
        UserTaps.tap(add.getWindow().getDecorView(), "确定");

        await(() -> !rule.server.calls("store/add").isEmpty());
        Map<String, String> geocode = rule.server.calls("ws/geocoder/v1/").get(0).fields;
        // The geocoder gets the area text and the street joined with no separator: "上海市-上海市-黄浦区"
        // plus "南京东路1号". Its key field is "local".
        assertEquals("上海市-上海市-黄浦区南京东路1号", geocode.get("address"));
        assertEquals("local", geocode.get("key"));
        Map<String, String> store = rule.server.calls("store/add").get(0).fields;
        assertEquals("演示餐厅", store.get("business_name"));
        assertEquals("南门店", store.get("branch_name"));
        // The location from GEOCODED is copied into the store request.
        assertEquals(31.2304, Double.parseDouble(store.get("latitude")), 1e-6);
        await(() -> "添加成功".equals(shown(R.id.tv_setting)));
        // The list screen opens after a delay following "添加成功", so 1100 ms are run first.
        run(1100);
        assertEquals(StoreManagerActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEditedStoreIsLoadedAndSaved() throws Exception {
        // The detail reply prefills the form, and area_cn is joined with dashes into
        // "上海市-上海市-静安区". The edit is geocoded again before store/edit.
        rule.server.answer("store/detail", "{\"error_code\":0,\"data\":{\"business_name\":\"演示餐厅\",\"branch_name\":\"西门店\","
                        + "\"area_cn\":[\"上海市\",\"上海市\",\"静安区\"],\"address\":\"南京西路2号\",\"longitude\":121.45,\"latitude\":31.22}}")
                .answer("ws/geocoder/v1/", GEOCODED)
                .answer("store/edit", "{\"error_code\":0}");
        AddStoreActivity edit = Robolectric.buildActivity(AddStoreActivity.class,
                new Intent().putExtra("id", 4).putExtra("PAGE", 2)).setup().get();
        // The form fills after the detail reply arrives, so the test waits for the address before
        // reading other fields.
        await(() -> "南京西路2号".equals(text(edit, R.id.etn_details_address)));
        assertEquals("上海市-上海市-静安区", text(edit, R.id.tv_input_province));

        ((EditText) edit.findViewById(R.id.etn_manage_subbranch_store_name)).setText("西门旗舰店");
        edit.findViewById(R.id.btn_add_store_sure).performClick();

        await(() -> !rule.server.calls("store/edit").isEmpty());
        Map<String, String> store = rule.server.calls("store/edit").get(0).fields;
        // The id extra 4 is sent as the store to edit, along with the changed branch name.
        assertEquals("4", store.get("id"));
        assertEquals("西门旗舰店", store.get("branch_name"));
        await(() -> "编辑成功".equals(shown(R.id.tv_setting)));
    }

    @Test
    public void aGeocoderRefusalIsShownNothingIsSavedAndTheStoreCanBeSubmittedAgain() throws Exception {
        // A non-zero status counts as a refusal, and its message text is shown in the tv_error
        // dialog.
        rule.server.answer("ws/geocoder/v1/", "{\"status\":347,\"message\":\"查询无结果\"}");
        AddStoreActivity add = Robolectric.buildActivity(AddStoreActivity.class, new Intent().putExtra("PAGE", 1)).setup().get();
        ((EditText) add.findViewById(R.id.etn_manage_store_name)).setText("演示餐厅");
        ((EditText) add.findViewById(R.id.etn_manage_subbranch_store_name)).setText("南门店");
        ((TextView) add.findViewById(R.id.tv_input_province)).setText("上海市-上海市-黄浦区");
        ((EditText) add.findViewById(R.id.etn_details_address)).setText("无此路");
        UserTaps.tap(add, "确定");

        await(() -> "查询无结果".equals(shown(R.id.tv_error)));
        // A refused geocode stops before store/add is sent.
        assertTrue(rule.server.calls("store/add").isEmpty());

        rule.server.answer("ws/geocoder/v1/", GEOCODED).answer("store/add", "{\"error_code\":0}");
        // With a good geocode registered, a second tap must go through. That shows the refusal
        // left the form usable, with two geocoder calls in total.
        UserTaps.tap(add, "确定");
        await(() -> !rule.server.calls("store/add").isEmpty());
        assertEquals(2, rule.server.calls("ws/geocoder/v1/").size());
    }

    @Test
    public void aPlacePickedOnTheMapGoesBackToTheStore() throws Exception {
        rule.server.answer("ws/geocoder/v1/", "{\"status\":0,\"result\":{\"pois\":[{\"title\":\"外滩中心\",\"address\":\"南京东路1号\","
                + "\"location\":{\"lat\":31.24,\"lng\":121.49},\"ad_info\":{\"province\":\"上海市\",\"city\":\"上海市\",\"district\":\"黄浦区\"}}]}}");
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class, new Intent().putExtra("page", 1)).setup().get();
        // Confirming before any place is chosen only shows the reminder.
        UserTaps.tap(map, "确定");
        assertEquals("请选择详细地址", shown(R.id.tv_error));

        ((MapView) map.findViewById(R.id.gs_map)).getMap().animateTo(new LatLng(31.24, 121.49));
        RecyclerView places = (RecyclerView) map.findViewById(R.id.map_recycler);
        // Moving the map to a point triggers a reverse geocode of "lat,lng". Its pois fill the
        // list asynchronously.
        await(() -> places.getAdapter().getItemCount() > 0);
        assertEquals("31.24,121.49", rule.server.calls("ws/geocoder/v1/").get(0).fields.get("location"));
        // Confirming now takes the first place in the list and closes the screen.
        UserTaps.tap(map, "确定");
        await(map::isFinishing);

        // The result code is 2. address is the poi's address and addressTitle its title.
        // proviceAndCity joins province, city and district from ad_info with dashes.
        assertEquals(2, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("南京东路1号", result.getStringExtra("address"));
        assertEquals("外滩中心", result.getStringExtra("addressTitle"));
        assertEquals("上海市-上海市-黄浦区", result.getStringExtra("proviceAndCity"));
        assertEquals(31.24, result.getDoubleExtra("lat", 0), 1e-6);
        assertFalse(rule.server.calls("ws/geocoder/v1/").get(0).fields.get("key").isEmpty());
    }
}
