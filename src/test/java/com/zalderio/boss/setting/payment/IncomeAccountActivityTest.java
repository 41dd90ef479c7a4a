/*
 * Tests the income account screen, which loads the payment channels and shows the merchant's entry
 * as a status line and other entries as rows. Taps are routed to the materials or verification
 * screens by audit status and status. Setup gives the logged-in user the business.master role in
 * shared WholeSituation state before any screen starts. Other tests cover a missing merchant
 * entry, the hotline dialog and the operation help page.
 */
package com.zalderio.boss.setting.payment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.entity.AccountPermission;
import com.zalderio.boss.network.api.entity.ChannelListInfo;
import com.zalderio.boss.setting.submit.VerificationSubmitAccountActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.zalderio.boss.MerchantServerRule.await;
import static com.zalderio.boss.MerchantServerRule.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeAccountActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.mAccountPermission = new AccountPermission();
        WholeSituation.mAccountPermission.data = new AccountPermission.DataBean();
        WholeSituation.mAccountPermission.data.roles = new String[]{"business.master"};
    }

    /**
     * The entry with store_id 0 fills the merchant status, and its status 3 reads 已开通. Store 5
     * with status 2 becomes the only row, reading 点击验证.
     */
    private IncomeAccountActivity start() {
        rule.server.answer("payment/channel-lists", "{\"error_code\":0,\"data\":["
                + "{\"store_id\":0,\"audit_status\":1,\"status\":3},"
                + "{\"store_id\":5,\"name\":\"东门店\",\"audit_status\":1,\"status\":2}]}");
        return Robolectric.buildActivity(IncomeAccountActivity.class).setup().get();
    }

    /**
     * Clicks the first clickable span in the view's text, as a tap on that part of the text would.
     */
    private static void clickSpan(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void showsTheMerchantStatusAndTheStoreAccounts() throws Exception {
        IncomeAccountActivity activity = start();
        RecyclerView list = activity.rvIncomeAccountStore;

        // The status line and the row both depend on the channel answer, so the test waits for
        // both.
        await(() -> "已开通".contentEquals(activity.mTvBusinessMessageStatus.getText()) && list.getChildCount() == 1);
        assertEquals("东门店", ((TextView) list.getChildAt(0).findViewById(R.id.tv_payment_store)).getText().toString());
        assertEquals("点击验证", ((TextView) list.getChildAt(0).findViewById(R.id.tv_payment_status)).getText().toString());
    }

    @Test
    public void aTapOnTheMerchantStatusOpensItsScreen() throws Exception {
        IncomeAccountActivity activity = start();
        await(() -> "已开通".contentEquals(activity.mTvBusinessMessageStatus.getText()));

        UserTaps.tap(activity.getWindow().getDecorView(), "已开通");

        assertEquals(IntoMaterialsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheMerchantRowWithoutAMerchantEntryDoesNotCrash() throws Exception {
        // This answer has no store_id 0 entry, so the merchant status has nothing to open.
        rule.server.answer("payment/channel-lists", "{\"error_code\":0,\"data\":["
                + "{\"store_id\":5,\"name\":\"东门店\",\"audit_status\":1,\"status\":3}]}");
        IncomeAccountActivity activity = Robolectric.buildActivity(IncomeAccountActivity.class).setup().get();
        await(() -> activity.rvIncomeAccountStore.getChildCount() == 1);

        UserTaps.tap(activity.mTvBusinessMessageStatus);

        // The tap must start nothing rather than fail.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTapOpensTheScreenThatTheAccountStateCallsFor() throws Exception {
        IncomeAccountActivity activity = start();
        // Each pair is audit status, then status: 0 and 3 opens the materials overview, 1 and 1
        // opens step two, and 2 and 1 opens step one. Every intent carries store id 7 and the
        // audit status.
        int[][] states = {{0, 3}, {1, 1}, {2, 1}};
        Class<?>[] screens = {IntoMaterialsActivity.class, InA_2MaterialActivity.class, InA_1MaterialActivity.class};
        for (int i = 0; i < states.length; i++) {
            ChannelListInfo.DataBean bean = new ChannelListInfo.DataBean();
            bean.store_id = 7;
            bean.audit_status = states[i][0];
            bean.status = states[i][1];
            // The row handler is called with a built entry rather than through a row tap.
            activity.ItemOnClickAndTop(bean);
            // getNextStartedActivity removes the intent it returns, so each pass sees only its
            // own.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(7, next.getIntExtra("id", -1));
            assertEquals(states[i][0], next.getIntExtra("audit_status", -1));
        }

        // An account waiting for verification first fetches its bank details.
        rule.server.answer("payment/pingan-merchant-detail", IntoMaterialsActivityTest.DETAIL);
        ChannelListInfo.DataBean waiting = new ChannelListInfo.DataBean();
        waiting.store_id = 7;
        waiting.audit_status = 1;
        waiting.status = 2;
        // Audit status 1 with status 2 first loads the detail, then opens verification with a
        // prompt naming the phone's last four digits, 8000.
        activity.ItemOnClickAndTop(waiting);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerificationSubmitAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请输入手机尾号8000 收到的验证码", next.getStringExtra("bankMsg"));
    }

    @Test
    public void theHotlineIsCalledAndTheOperationMethodOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // With CALL_PHONE granted, confirming the dialog can start the call directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        IncomeAccountActivity activity = start();

        clickSpan(activity.tvOperateStep);
        // The first span in the steps text opens a dialog titled with the hotline number.
        assertEquals("400-123-4567", dialogText(R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());

        // The second text's span opens the routing help, and the help screen built from that
        // intent loads a URL ending in the help page path.
        clickSpan(activity.tvLookOperateMethod);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChainMerchantRoutingActivity.class.getName(), next.getComponent().getClassName());
        ChainMerchantRoutingActivity page = Robolectric.buildActivity(ChainMerchantRoutingActivity.class, next).setup().get();
        assertTrue(shadowOf(page.mWebview).getLastLoadedUrl().endsWith("help/chain-merchant-routing.html"));
    }
}
