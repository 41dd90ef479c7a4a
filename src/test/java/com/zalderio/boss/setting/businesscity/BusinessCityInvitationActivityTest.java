/*
 * Drives the mall invitation screen against the fake merchant server. Setup logs in, answers the
 * list request with two malls and waits until both rows are laid out. The tests then read the
 * rows, send a code, and check two things: an empty code is held back, and a server refusal is
 * shown in a dialog.
 */
package com.zalderio.boss.setting.businesscity;

import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.zalderio.boss.MerchantServerRule.await;
import static com.zalderio.boss.MerchantServerRule.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// A screen tall enough for the list below the action bar.
@Config(qualifiers = "h800dp")
public class BusinessCityInvitationActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private BusinessCityInvitationActivity activity;

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        rule.server.answer("base/invite/mall/lists", "{\"error_code\":0,\"data\":["
                + "{\"name\":\"好味商城\",\"status\":1},{\"name\":\"鲜果商城\",\"status\":0}]}");
        activity = Robolectric.buildActivity(BusinessCityInvitationActivity.class).setup().get();
        // Rows appear only once the list response is handled, so reading them before this would
        // find none.
        await(() -> activity.rcAuthorizationList.getChildCount() == 2);
    }

    private String row(int index, int id) {
        return ((TextView) activity.rcAuthorizationList.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheMallsAndTheirAuthorisation() {
        assertEquals("好味商城", row(0, R.id.tv_StoreName));
        // Status 1 in the answer is expected as 已授权 and status 0 as 未授权.
        assertEquals("已授权", row(0, R.id.tv_StoreIsAuth));
        assertEquals("未授权", row(1, R.id.tv_StoreIsAuth));
    }

    @Test
    public void anInvitationCodeIsSentAndTheListReloads() throws Exception {
        rule.server.answer("base/invite/mall", "{\"error_code\":0,\"error_msg\":\"\"}");
        activity.etInputBusinessCityCode.setText("INV123");
        activity.butRequestCode.performClick();

        await(() -> "邀请成功".equals(dialogText(R.id.tv_setting)));
        assertEquals("INV123", rule.server.calls("base/invite/mall").get(0).fields.get("code"));
        // A second list call, after the one from setup, shows that a successful invitation reloads
        // the list.
        await(() -> rule.server.calls("base/invite/mall/lists").size() == 2);
    }

    @Test
    public void anEmptyCodeSendsNothingAndARefusalIsShown() throws Exception {
        activity.butRequestCode.performClick();
        // This is checked straight after the click: with the field empty, no request has been
        // recorded.
        assertTrue(rule.server.calls("base/invite/mall").isEmpty());

        rule.server.answer("base/invite/mall", "{\"error_code\":1,\"error_msg\":\"邀请码无效\"}");
        activity.etInputBusinessCityCode.setText("BAD");
        activity.butRequestCode.performClick();
        // The server's error_msg is what the error dialog is expected to show.
        await(() -> "邀请码无效".equals(dialogText(R.id.tv_error)));
    }
}
