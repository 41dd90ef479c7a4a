package com.zalderio.boss;

import android.net.Uri;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import merchantserver.MerchantServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the merchant-server stand-in where the app's setting points, with one account.
 */
public class MerchantServerRule extends ExternalResource {
    public static final String USER = "boss";
    public static final String PASSWORD = "secret";

    public final MerchantServer server = new MerchantServer(USER, PASSWORD);

    @Override
    protected void before() throws Throwable {
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server.start(Uri.parse(url).getPort());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
