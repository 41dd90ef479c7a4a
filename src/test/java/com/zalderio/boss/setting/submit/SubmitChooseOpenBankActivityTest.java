/*
 * Exercises the bank-branch picker: the user chooses a bank from a popup, then a three-level area,
 * after which the screen requests payment/sub-bank-lists and lists branches that a search box
 * filters. The test registers itself on the default EventBus so that onEvent records the
 * ChooseOpenBankEvent posted when a branch is tapped, and it unregisters in tearDown so later
 * tests don't deliver events to an old instance. confirm waits for a picker popup and presses its
 * sure button; search submits the query as the keyboard's search action.
 */
package com.zalderio.boss.setting.submit;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.customview.ChooseOpenBankEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SubmitChooseOpenBankActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private SubmitChooseOpenBankActivity activity;
    /**
     * Holds the most recent event received; it stays null until a branch row is clicked.
     */
    private ChooseOpenBankEvent chosen;

    @Subscribe
    public void onEvent(ChooseOpenBankEvent event) {
        chosen = event;
    }

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        EventBus.getDefault().register(this);
        // The stand-in answers each area level alike.
        rule.server.answer("payment/area", "[{\"code\":\"4403\",\"name\":\"深圳\",\"of_bank_code\":\"5840\"}]");
        rule.server.answer("payment/bank-lists", "[{\"name\":\"招商银行\",\"code\":\"308\",\"super_code\":\"308\"}]");
        rule.server.answer("payment/sub-bank-lists", "[{\"code\":\"308584000013\",\"name\":\"招商银行南山支行\"},"
                + "{\"code\":\"308584000099\",\"name\":\"招商银行福田支行\"}]");
        activity = Robolectric.buildActivity(SubmitChooseOpenBankActivity.class).setup().get();
        // The area picker opens with the lists loaded so far: wait for the third level's answer.
        Field districts = SubmitChooseOpenBankActivity.class.getDeclaredField("DistrictList");
        districts.setAccessible(true);
        // Reads the private field by reflection because the screen exposes no other sign that the
        // area lists have loaded.
        await(() -> !((List<?>) districts.get(activity)).isEmpty());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Confirms the picker popup once it shows. */
    private void confirm(int sureId) throws Exception {
        await(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Requires the popup to be showing and to contain the given button, since the latest
            // popup could still be an earlier picker.
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(sureId) != null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(sureId).performClick();
        // Idling lets the picker's confirm handlers, and any requests they queue, run before the
        // test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(String text) {
        activity.mEtnQuery.setText(text);
        // Takes the same path as pressing search on the keyboard, rather than filtering on each
        // keystroke.
        activity.mEtnQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first bank and area offered and waits for their two branches. */
    private void showTheBranchesOfTheFirstBankAndArea() throws Exception {
        UserTaps.tap(activity.findViewById(R.id.tv_ChooseOpenBankBiao));
        confirm(R.id.tv_bank_picker_sure);
        UserTaps.tap(activity.findViewById(R.id.tv_ChooseOpenAreaBiao));
        confirm(R.id.tv_third_bankarea_picker_sure);
        await(() -> activity.rcBranchBankList.getChildCount() == 2);
    }

    @Test
    public void aBranchIsChosenByBankThenAreaThenName() throws Exception {
        UserTaps.tap(activity.findViewById(R.id.tv_ChooseOpenBankBiao));
        confirm(R.id.tv_bank_picker_sure);
        assertEquals("招商银行", activity.tvChooseOpenBankName.getText().toString());
        // The branches wait for the area as well.
        assertEquals(View.GONE, activity.rlCotrollerBranchInfo.getVisibility());

        UserTaps.tap(activity.findViewById(R.id.tv_ChooseOpenAreaBiao));
        confirm(R.id.tv_third_bankarea_picker_sure);
        // A single area entry answered for every level gives the same name three times, joined
        // with hyphens.
        assertEquals("深圳-深圳-深圳", activity.tvChooseOpenArea.getText().toString());
        await(() -> activity.rcBranchBankList.getChildCount() == 2);
        Map<String, String> fields = rule.server.calls("payment/sub-bank-lists").get(0).fields;
        // bank_code comes from the chosen bank's code, and city_code from the area's of_bank_code
        // 5840, not from its code 4403.
        assertEquals("308", fields.get("bank_code"));
        assertEquals("5840", fields.get("city_code"));

        search("福田");
        // 福田 matches only the second branch.
        await(() -> activity.rcBranchBankList.getChildCount() == 1);
        activity.rcBranchBankList.getChildAt(0).performClick();
        assertEquals("招商银行福田支行", chosen.Branch_Name);
        assertEquals("308584000099", chosen.Bank_Of_Code);
        assertEquals("308", chosen.BankCode);
        // Choosing a branch posts the event and then finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSearchWithoutHitsSaysSo() throws Exception {
        showTheBranchesOfTheFirstBankAndArea();

        // 工商 matches neither branch name.
        search("工商");
        assertEquals(View.VISIBLE, activity.mLlNoSearchResult.getVisibility());
        assertEquals(0, activity.rcBranchBankList.getChildCount());
    }

    @Test
    public void aFailedBranchLoadForAnotherBankLeavesNoOldBranchToChoose() throws Exception {
        showTheBranchesOfTheFirstBankAndArea();

        rule.server.answer("payment/bank-lists", "[{\"name\":\"工商银行\",\"code\":\"102\",\"super_code\":\"102\"}]")
                .answer("payment/sub-bank-lists", "{\"error\":\"busy\"}");
        UserTaps.tap(activity.findViewById(R.id.tv_ChooseOpenBankBiao));
        confirm(R.id.tv_bank_picker_sure);
        assertEquals("工商银行", activity.tvChooseOpenBankName.getText().toString());
        // Waiting for the second call ensures the new bank's branch request went out before
        // checking that the old branches are gone.
        await(() -> rule.server.calls("payment/sub-bank-lists").size() == 2);
        await(() -> activity.rcBranchBankList.getChildCount() == 0);
    }
}
