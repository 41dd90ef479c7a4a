/*
 * Drives the settlement-account overview screen against the rule's server and checks which stores
 * it lists, what each row shows and which screen a tap on each row opens. setUp logs in, answers
 * the merchant-detail and channel-list requests, builds the activity and waits until the list has
 * bound its rows; every test relies on those rows being present. The helper tap clicks a row and
 * then waits for the resulting start request, because the next screen may open only after a
 * network answer arrives.
 */
package com.zalderio.boss.setting.submit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CheckSubmitAccountActivityTest {
    /** The merchant's identity as payment/pingan-merchant-detail gives it. */
    static final String MERCHANT = "{\"error_code\":0,\"data\":{\"id_card_name\":\"张三\",\"id_card_num\":\"440301199001011234\"}}";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private CheckSubmitAccountActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        rule.server.answer("payment/pingan-merchant-detail", MERCHANT);
        // Four stores are answered but the tests expect three rows: store 4, with audit_status -1,
        // is the one left out, so rows 0, 1 and 2 are stores 3, 6 and 7 in that order.
        rule.server.answer("payment/channel-lists", "{\"error_code\":0,\"data\":["
                + "{\"store_id\":3,\"name\":\"东门店\",\"audit_status\":1,\"status\":3,\"bank_name\":\"招商银行\",\"bank_card\":\"6222000011112222\"},"
                + "{\"store_id\":4,\"name\":\"西门店\",\"audit_status\":-1,\"status\":1},"
                + "{\"store_id\":6,\"name\":\"北门店\",\"audit_status\":1,\"status\":2},"
                + "{\"store_id\":7,\"name\":\"南门店\",\"audit_status\":2,\"status\":1}]}");
        activity = Robolectric.buildActivity(CheckSubmitAccountActivity.class).setup().get();
        list = activity.mCheckSubmitStore;
        // Rows bind asynchronously after the channel-list answer, so no test may read children
        // before this count is reached.
        await(() -> list.getChildCount() == 3);
    }

    /**
     * Polling with peek leaves the intent queued and get then removes it, so successive taps each
     * see their own start request rather than the one before.
     */
    private Intent tap(int row) throws Exception {
        list.getChildAt(row).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheAccountsLeavingOutStoresNeverApplied() {
        assertEquals("东门店", ((TextView) list.getChildAt(0).findViewById(R.id.tv_check_account_store_name)).getText().toString());
        // The bank line joins bank_name with the last four digits of bank_card: 6222000011112222
        // gives 尾号 2222.
        assertEquals("招商银行 尾号 2222", ((TextView) list.getChildAt(0).findViewById(R.id.tv_check_submit_bank_name)).getText().toString());
        // Row 1 is store 6, with status 2, which shows a pending-verification label in place of a
        // bank line.
        assertEquals("待验证", ((TextView) list.getChildAt(1).findViewById(R.id.tv_check_submit_bank_name)).getText().toString());
    }

    @Test
    public void eachAccountOpensWhatItsStateCallsFor() throws Exception {
        Intent opened = tap(0);
        assertEquals(SubmitAccountActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("store_id", 0));
        // The tap on an opened account is also expected to leave the merchant detail from
        // payment/pingan-merchant-detail in the shared WholeSituation state.
        assertEquals("张三", WholeSituation.mMerchantDetailInfo.data.id_card_name);

        // Must be answered before tapping row 1, because the verification screen's prompt is built
        // from this answer: the card 6222000055556666 ends in 6666, which appears in the expected
        // bankMsg.
        rule.server.answer("payment/bank-info", "{\"error_code\":0,\"data\":{\"id_type\":\"68\",\"bank_name\":\"招商银行\","
                + "\"bank_code\":\"308\",\"bank_card_id\":\"6222000055556666\",\"mobile_phone\":\"13800138000\"}}");
        Intent waiting = tap(1);
        assertEquals(VerificationSubmitAccountActivity.class.getName(), waiting.getComponent().getClassName());
        // This tap is expected to set the shared flag that the verification screen reads to choose
        // amount verification over an SMS code.
        assertTrue(WholeSituation.isPublicSubmit);
        assertEquals("已向招商银行银行尾号6666的银行卡转入一笔验证金额，请查询并输入该金额进行验证", waiting.getStringExtra("bankMsg"));

        Intent refused = tap(2);
        assertEquals(AddSubmitAccountActivity.class.getName(), refused.getComponent().getClassName());
        // Row 2 is store 7, whose audit_status 2 is passed on to the account form.
        assertEquals(2, refused.getIntExtra("audit_status", 0));
    }

    @Test
    public void aReloadLeavingOnlyStoresNeverAppliedEmptiesTheList() throws Exception {
        // Builds its own screen instead of using setUp's so that it holds the controller and can
        // drive the lifecycle.
        ActivityController<CheckSubmitAccountActivity> screen = Robolectric.buildActivity(CheckSubmitAccountActivity.class).setup();
        RecyclerView rows = screen.get().mCheckSubmitStore;
        await(() -> rows.getChildCount() == 3);

        rule.server.answer("payment/channel-lists", "{\"error_code\":0,\"data\":["
                + "{\"store_id\":4,\"name\":\"西门店\",\"audit_status\":-1,\"status\":1}]}");
        // Pausing and resuming makes the screen request the channel list again, now answered with
        // only the never-applied store.
        screen.pause().resume();
        await(() -> rows.getChildCount() == 0);
        // With no rows left, the empty-state layout is expected to become visible.
        assertEquals(View.VISIBLE, screen.get().mRlNoEmpty.getVisibility());
    }
}
