/*
 * Checks the withdrawal screen: which stores it lists from payment/channel-lists, how tapping rows
 * selects stores or opens the account form, and what payment/bank-withdraw is sent and leads to.
 * setUp loads CHANNELS and waits for its two rows. Later tests call open to load a different list,
 * then withdrawn to press submit and return the raw request body, so the selection can be checked
 * as the exact store_ids sent.
 */
package com.zalderio.boss.setting.submit;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.network.api.entity.PaymentBankWithdrawInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SubmitActivityTest {
    /** The stores' settlement accounts as payment/channel-lists gives them. */
    static final String CHANNELS = "{\"error_code\":0,\"data\":["
            + "{\"store_id\":3,\"name\":\"东门店\",\"audit_status\":1,\"status\":3,\"bank_name\":\"招商银行\",\"bank_card\":\"6222000011112222\",\"amount\":120.5},"
            + "{\"store_id\":4,\"name\":\"西门店\",\"audit_status\":-1,\"status\":1,\"amount\":0},"
            + "{\"store_id\":5,\"name\":\"南门店\",\"audit_status\":1,\"status\":9,\"amount\":0}]}";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private SubmitActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        rule.server.answer("payment/channel-lists", CHANNELS);
        activity = Robolectric.buildActivity(SubmitActivity.class).setup().get();
        list = activity.mSubmitAccount;
        await(() -> list.getChildCount() == 2);
    }

    private String row(int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheStoresThatCanSettle() {
        assertEquals("东门店", row(0, R.id.tv_store_name));
        assertEquals("招商银行 尾号 2222", row(0, R.id.tv_store_bank_number));
        // The amount 120.5 is shown with two decimals, as 120.50.
        assertEquals("120.50", row(0, R.id.tv_submit_account_amount));
        // Store 4 has no bank account, so its bank line shows the add-account prompt.
        assertEquals("点击添加结算账户", row(1, R.id.tv_store_bank_number));
    }

    @Test
    public void withdrawsForTheSelectedStore() throws Exception {
        rule.server.answer("payment/bank-withdraw", "{\"error_code\":0,\"error_msg\":\"提现申请已提交\",\"data\":"
                + "{\"success\":[{\"store_id\":3,\"amount\":120.5}],\"error\":[]}}");
        // Tapping the first row selects store 3, and that selection is what enables the submit
        // button.
        list.getChildAt(0).performClick();
        assertTrue(activity.btnSubmitSure.isEnabled());
        activity.btnSubmitSure.performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitSucceedActivity.class.getName(), next.getComponent().getClassName());
        // The success list from the withdraw answer is passed on as a serializable extra, here a
        // single SuccessBean for store 3.
        List<?> success = (List<?>) next.getSerializableExtra("success");
        assertEquals(3, ((PaymentBankWithdrawInfo.DataBean.SuccessBean) success.get(0)).store_id);
        assertEquals("3", rule.server.calls("payment/bank-withdraw").get(0).fields.get("store_ids"));
        // The toast shows the answer's error_msg even though error_code is 0.
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoreWithoutAccountOpensTheAccountFormAndDeselectingDisablesSubmit() {
        // A tap on a store without an account opens the form at once, with no network wait, and
        // passes that store's store_id 4.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddSubmitAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("store_id", 0));

        list.getChildAt(0).performClick();
        // Idling between the two taps lets the first tap's posted work finish, so the second tap
        // deselects the store the first one selected.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        assertFalse(activity.btnSubmitSure.isEnabled());

        UserTaps.tap(activity.getWindow().getDecorView(), "查看结算账户");
        assertEquals(CheckSubmitAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Chains both answers so that a submit on the new screen gets an empty but well-formed
     * withdraw result, and waits for at least one row before returning.
     */
    private SubmitActivity open(String channels) throws Exception {
        rule.server.answer("payment/channel-lists", channels)
                .answer("payment/bank-withdraw", "{\"error_code\":0,\"error_msg\":\"\",\"data\":{\"success\":[],\"error\":[]}}");
        SubmitActivity screen = Robolectric.buildActivity(SubmitActivity.class).setup().get();
        await(() -> screen.mSubmitAccount.getChildCount() > 0);
        return screen;
    }

    private String withdrawn(SubmitActivity screen) throws Exception {
        screen.btnSubmitSure.performClick();
        await(() -> !rule.server.calls("payment/bank-withdraw").isEmpty());
        // Returns the raw form body of the first withdraw call, so assertions see exactly which
        // store_ids were sent.
        return rule.server.calls("payment/bank-withdraw").get(0).body;
    }

    @Test
    public void theOneSettleableStoreIsListedAndWithdrawnWithoutATap() throws Exception {
        SubmitActivity screen = open("{\"error_code\":0,\"data\":[{\"store_id\":3,\"name\":\"东门店\",\"audit_status\":1,"
                + "\"status\":3,\"bank_name\":\"招商银行\",\"bank_card\":\"6222000011112222\",\"amount\":120.5}]}");
        assertEquals("东门店", ((TextView) screen.mSubmitAccount.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
        // With a single settleable store, submitting without any tap still sends that store.
        assertEquals("store_ids=3", withdrawn(screen));
    }

    @Test
    public void tickingTwoStoresAndUntickingTheFirstWithdrawsFromTheSecond() throws Exception {
        SubmitActivity screen = open("{\"error_code\":0,\"data\":["
                + "{\"store_id\":3,\"name\":\"东门店\",\"status\":3,\"bank_name\":\"招商银行\",\"bank_card\":\"6222000011112222\"},"
                + "{\"store_id\":4,\"name\":\"西门店\",\"status\":3,\"bank_name\":\"招商银行\",\"bank_card\":\"6222000033334444\"}]}");
        // Selects store 3, then store 4, then deselects store 3; idling after each tap keeps the
        // clicks from overlapping.
        for (int row : new int[]{0, 1, 0}) {
            screen.mSubmitAccount.getChildAt(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the second store is still selected, so the body is store_ids=4.
        assertEquals("store_ids=4", withdrawn(screen));
    }

    @Test
    public void backLeavesTheScreen() {
        UserTaps.tap(activity.getWindow().getDecorView(), "返回");
        // The screen closes once the keyboard has had its 100 ms to go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(activity.isFinishing());
    }
}
