package com.zalderio.boss;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import merchantserver.MerchantServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the merchant-server stand-in where the app's setting points, with one account.
 */
public class MerchantServerRule extends ExternalResource {
    /**
     * The only account the server accepts.
     */
    public static final String USER = "boss";
    public static final String PASSWORD = "secret";

    public final MerchantServer server = new MerchantServer(USER, PASSWORD);

    @Override
    protected void before() throws Throwable {
        // A debounced ButterKnife click turns a static switch off until a queued task turns it on
        // again; Robolectric drops that task when a test ends, so the next test starts it on.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver is null.
        enabled.setBoolean(null, true);
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // The server listens on api_base_url's port, so the app's requests reach it.
        server.start(Uri.parse(url).getPort());
    }

    @Override
    protected void after() {
        try {
            // A reply still on its way reaches the screen now, not in the next test's setup.
            Thread.sleep(50);
            // Runs the main-looper tasks queued so far.
            shadowOf(Looper.getMainLooper()).idle();
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Each round runs the main looper, then sleeps 10 ms so other threads can move on.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Saves a token as a logged-in app holds one (ApiService.createService refuses without it). */
    public static void logIn() throws Exception {
        OAuthInfo info = new OAuthInfo();
        info.access_token = "t";
        info.expires_in = 7200;
        // expires_in is in seconds and local_expires_in is an absolute time in milliseconds: 7200
        // s is 7200_000 ms from now.
        info.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(info);
    }

    /** The text of the view with this id in the dialog shown last that has one, or null. */
    public static String dialogText(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The newest dialog is checked first.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView view = dialogs.get(i).findViewById(viewId);
            if (view != null) {
                return view.getText().toString();
            }
        }
        return null;
    }
}
