/*
 * Exercises the member-level settings screens against canned server replies: the level list, the
 * add/edit form and the upgrade-way picker. setUp logs in to a store and registers one answer for
 * each endpoint the screens call. Each test then opens a screen through SettingScreens, drives
 * taps, long clicks or drags, and uses await until a dialog, toast or recorded request appears.
 * Finally it checks the fields or body the screen sent and what it shows or opens next.
 */
package com.zalderio.boss.setting.memberlevel;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.setting.SettingScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberLevelScreensTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        SettingScreens.login("东门店");
        // level-up-basic marks cost and balance as in use, which is why the list screen's
        // right-hand label shows exactly two lines. level-lists holds three levels: the base level
        // and two priced levels with ids 2 and 3.
        rule.server.answer("card/level-up-basic", "{\"error_code\":0,\"data\":[{\"name\":\"cost\",\"is_use\":true},"
                + "{\"name\":\"credit\",\"is_use\":false},{\"name\":\"balance\",\"is_use\":true},{\"name\":\"balance_once\",\"is_use\":false}]}")
                .answer("card/level-lists", "{\"error_code\":0,\"data\":[{\"id\":1,\"name\":\"普通会员\",\"is_base\":true},"
                        + "{\"id\":2,\"name\":\"金卡\",\"cost\":1000,\"balance\":500},{\"id\":3,\"name\":\"钻石卡\",\"cost\":5000,\"balance\":2000}]}")
                .answer("card/level-del", "{\"error_code\":0}")
                .answer("card/level-sort", "{\"error_code\":0}")
                .answer("card/level-add", "{\"error_code\":0}")
                .answer("card/level-edit", "{\"error_code\":0}")
                .answer("card/level-up-modify", "{\"error_code\":0,\"error_msg\":\"修改成功\"}");
    }

    private MemberLevelActivity levels() throws Exception {
        MemberLevelActivity screen = SettingScreens.start(MemberLevelActivity.class, null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mlv_member_level);
        // Three levels give four adapter items, so rows 0 to 2 are the levels in server order and
        // the list is only used once all four are present.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return screen;
    }

    @Test
    public void showsTheLevelsWithTheirUpgradeRules() throws Exception {
        MemberLevelActivity screen = levels();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mlv_member_level);

        assertEquals("累计消费\n累计储值", ((TextView) screen.findViewById(R.id.tv_level_upgrade_right)).getText().toString());
        // Row 1 is the level with id 2. Its upgrade line is built from cost 1000 and balance 500,
        // the two ways that are in use.
        assertEquals("金卡|累计消费达到1000 元 \n累计储值达到500 元|", SettingScreens.texts(SettingScreens.row(list, 1)));
    }

    @Test
    public void deletesALevelAfterConfirming() throws Exception {
        MemberLevelActivity screen = levels();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mlv_member_level);

        // Row 2 is the level with id 3. The delete must be confirmed in one dialog and the success
        // message acknowledged in a second, which is why there are two taps.
        SettingScreens.row(list, 2).performLongClick();
        assertNotNull(SettingScreens.dialogText("确认删除该会员等级?"));
        SettingScreens.tapInDialog(R.id.tv_sure);
        await(() -> SettingScreens.dialogText("删除成功") != null);
        SettingScreens.tapInDialog(R.id.tv_show_dialog_sure);

        assertEquals("3", rule.server.calls("card/level-del").get(0).fields.get("id"));
        // After the delete, one level row is gone, so the count drops from 4 to 3.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theBaseLevelCannotBeDeleted() throws Exception {
        MemberLevelActivity screen = levels();

        // Row 0 is the level flagged is_base. A long click on it only brings up the refusal
        // dialog.
        SettingScreens.row((RecyclerView) screen.findViewById(R.id.mlv_member_level), 0).performLongClick();

        assertNotNull(SettingScreens.dialogText("该信息为基础字段，不能删除"));
    }

    @Test
    public void reordersTheLevelsByDragging() throws Exception {
        MemberLevelActivity screen = levels();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mlv_member_level);
        // Dragging works only after the screen is switched into editing mode.
        UserTaps.tap(screen, "编辑");
        SettingScreens.dragSecondOntoThird(screen, list);

        await(() -> !rule.server.calls("card/level-sort").isEmpty());
        await(() -> "排序成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = rule.server.calls("card/level-sort").get(0).body;
        // After the drag, id 3 must come before id 2 in the sort request body.
        assertTrue(body, body.indexOf("\"id\":3") < body.indexOf("\"id\":2"));
    }

    @Test
    public void aRefusedOrderSaysSoAndShowsTheServersOrderAgain() throws Exception {
        // This answer is registered after setUp and before the screen opens, and the test expects
        // the refused order to be the reply used.
        rule.server.answer("card/level-sort", "{\"error_code\":1,\"error_msg\":\"排序错误\"}");
        MemberLevelActivity screen = levels();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mlv_member_level);
        UserTaps.tap(screen, "编辑");
        SettingScreens.dragSecondOntoThird(screen, list);

        await(() -> "排序失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, row 1 again shows the level with id 2, so the list has gone back to
        // the server's order.
        await(() -> SettingScreens.texts(SettingScreens.row(list, 1)).startsWith("金卡|"));
    }

    @Test
    public void addsALevel() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("ADD_MEMBER_LEVEL", "ADD_MEMBER_LEVEL");
        // The "String" list names the upgrade ways that are in use. Only cost is passed, so only
        // the consumption field is filled in.
        extras.putStringArrayList("String", new ArrayList<>(Arrays.asList("累计消费")));
        MemberLevelEditOrAddActivity screen = SettingScreens.start(MemberLevelEditOrAddActivity.class, extras);
        ((EditText) screen.findViewById(R.id.etn_member_level_name)).setText("银卡");
        ((EditText) screen.findViewById(R.id.etn_add_up_consumption)).setText("300");

        screen.findViewById(R.id.btn_member_level_add_or_edit).performClick();

        await(() -> SettingScreens.dialogText("添加成功") != null);
        assertEquals("银卡", rule.server.calls("card/level-add").get(0).fields.get("name"));
        // The form sends amounts as doubles: "300" typed becomes "300.0". Balance was never
        // entered and is sent as "0.0".
        assertEquals("300.0", rule.server.calls("card/level-add").get(0).fields.get("cost"));
        assertEquals("0.0", rule.server.calls("card/level-add").get(0).fields.get("balance"));
        // The return to the level list happens after a delay, so the main looper is advanced one
        // second before the started activity is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MemberLevelActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editsALevel() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("EDIT_MEMBER_LEVEL", "EDIT_MEMBER_LEVEL");
        extras.putInt("id", 2);
        extras.putString("name", "金卡");
        extras.putDouble("cost", 1000);
        extras.putStringArrayList("String", new ArrayList<>(Arrays.asList("累计消费")));
        MemberLevelEditOrAddActivity screen = SettingScreens.start(MemberLevelEditOrAddActivity.class, extras);
        ((EditText) screen.findViewById(R.id.etn_add_up_consumption)).setText("1200");

        screen.findViewById(R.id.btn_member_level_add_or_edit).performClick();

        await(() -> SettingScreens.dialogText("编辑成功") != null);
        assertEquals("2", rule.server.calls("card/level-edit").get(0).fields.get("id"));
        // The id comes from the extras, and the typed 1200 is sent as "1200.0".
        assertEquals("1200.0", rule.server.calls("card/level-edit").get(0).fields.get("cost"));
    }

    @Test
    public void aLevelNeedsAName() {
        Bundle extras = new Bundle();
        extras.putString("ADD_MEMBER_LEVEL", "ADD_MEMBER_LEVEL");
        extras.putStringArrayList("String", new ArrayList<String>());
        MemberLevelEditOrAddActivity screen = SettingScreens.start(MemberLevelEditOrAddActivity.class, extras);

        screen.findViewById(R.id.btn_member_level_add_or_edit).performClick();

        // An empty name is rejected with a dialog straight away, without any request.
        assertNotNull(SettingScreens.dialogText("请填写等级名称对应的输入框"));
        assertTrue(rule.server.calls("card/level-add").isEmpty());
    }

    @Test
    public void choosesTheUpgradeWays() throws Exception {
        MemberLevelUpGradeActivity screen = SettingScreens.start(MemberLevelUpGradeActivity.class, null);
        RecyclerView ways = (RecyclerView) screen.findViewById(R.id.rv_up_grade);
        // Three picker rows are expected even though level-up-basic lists four entries.
        await(() -> ways.getAdapter().getItemCount() == 3);

        SettingScreens.row(ways, 2).performClick();
        screen.findViewById(R.id.btn_sure_up_grade).performClick();

        await(() -> !rule.server.calls("card/level-up-modify").isEmpty());
        // Waits for the screen either to start another activity or to finish. The assert below
        // then requires that it finishes.
        await(() -> shadowOf(screen).getNextStartedActivity() != null || screen.isFinishing());
        // The body is URL-decoded so the bracketed keys can be compared as plain text. Entries 0
        // and 2 are the ones setUp marks is_use true, and 3 is added by the tap on row 2.
        assertEquals("level_strategy[]=0&level_strategy[]=2&level_strategy[]=3",
                java.net.URLDecoder.decode(rule.server.calls("card/level-up-modify").get(0).body, "UTF-8"));
        assertTrue(screen.isFinishing());
    }
}
