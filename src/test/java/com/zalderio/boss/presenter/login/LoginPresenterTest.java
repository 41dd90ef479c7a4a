/*
 * Drives the login presenter against canned merchant-server replies and records which view
 * callbacks fire. presenter() builds a presenter whose anonymous view returns the given
 * credentials and appends each callback to events. login() is then called with a Robolectric
 * activity. The asynchronous cases use await to poll until the expected event appears, then check
 * which requests the server recorded. The empty-name case is checked straight away, with no wait.
 */
package com.zalderio.boss.presenter.login;

import android.app.Activity;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.contract.login.LoginContract;
import com.zalderio.boss.model.login.LoginModelImpl;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Callbacks are kept in the order they arrive. failed and systemPermission add their message
     * after a colon, so a test can match the exact text the server sent.
     */
    private final List<String> events = new ArrayList<>();
    private List<BaseStoreListInfo> stores;
    /**
     * Stored in a field so the anonymous view stays reachable for the whole test; it is not read
     * anywhere else.
     */
    private LoginContract.LoginView view;

    private LoginPresenter presenter(final String user, final String password) {
        LoginPresenter presenter = new LoginPresenter();
        // The presenter holds its view weakly, as a screen holds itself.
        view = new LoginContract.LoginView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void emptyUserName() { events.add("emptyUserName"); }
            public void emptyPassword() { events.add("emptyPassword"); }
            public void succeed(List<BaseStoreListInfo> list) { stores = list; events.add("succeed"); }
            public void failed(String error) { events.add("failed:" + error); }
            public void notNetWork() { events.add("notNetWork"); }
            public String userName() { return user; }
            public String password() { return password; }
            public void loginFailed() { events.add("loginFailed"); }
            public void systemPermission(String error) { events.add("systemPermission:" + error); }
        };
        presenter.attachModelView(new LoginModelImpl(), view);
        return presenter;
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rightAccountReachesSucceedWithTheStores() throws Exception {
        rule.server.answer("base/account-authority", "{\"error_code\":0,\"data\":{\"id\":1}}")
                .answer("base/store-lists", "[{\"id\":3,\"branch_name\":\"东门店\"},{\"id\":4,\"branch_name\":\"西门店\"}]");

        // Success needs both the authority answer and the store-list answer. The asserts below
        // also check that the username went to oauth/token and that the store request carried a
        // uid.
        presenter(MerchantServerRule.USER, MerchantServerRule.PASSWORD).login(activity());

        await(() -> events.contains("succeed"));
        assertEquals(2, stores.size());
        // The list keeps the server's order, so index 1 is the second store in the canned reply.
        assertEquals("西门店", stores.get(1).branch_name);
        assertEquals(MerchantServerRule.USER, rule.server.calls("oauth/token").get(0).fields.get("username"));
        assertTrue(rule.server.calls("base/store-lists").get(0).fields.containsKey("uid"));
    }

    @Test
    public void aFailedPermissionRequestAtTheFirstLoginStillReachesTheView() throws Exception {
        // No answers are registered in this test, so the permission step fails. The view must
        // still be told, and the store list must never be requested.
        presenter(MerchantServerRule.USER, MerchantServerRule.PASSWORD).login(activity());

        await(() -> events.stream().anyMatch(event -> event.startsWith("systemPermission:")));
        assertTrue(rule.server.calls("base/store-lists").isEmpty());
    }

    @Test
    public void wrongPasswordReachesFailedWithTheServersMessage() throws Exception {
        presenter(MerchantServerRule.USER, "wrong").login(activity());

        // The token step fails for this password before the permission step is reached, which is
        // why base/account-authority records no call.
        await(() -> events.contains("failed:账号或密码错误"));
        assertTrue(rule.server.calls("base/account-authority").isEmpty());
    }

    @Test
    public void emptyUserNameIsReportedWithoutARequest() {
        presenter("", "secret").login(activity());

        // No await is needed because the empty-name check reports inside login() itself.
        // emptyUserName comes first and loginFailed follows, and no token request goes out.
        assertEquals("emptyUserName", events.get(0));
        assertTrue(events.contains("loginFailed"));
        assertTrue(rule.server.calls("oauth/token").isEmpty());
    }
}
