/*
 * Drives the payment-status poll on Robolectric's paused main looper. LooperPollThread calls
 * pollNetData on its schedule, which queries payment/query-order-normal for pay id 430 through the
 * fake merchant server, and each parsed QuickPayInfo comes back through onPollingResponseBody.
 * Between ticks the fake answer is switched from status 2 to status 1. The callback stops the loop
 * on any status other than 2, and extra idle time then shows that no third request goes out.
 */
package com.zalderio.boss.common;

import android.os.Looper;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.network.api.entity.QuickPayInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayPollingTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Each pay_status received, in order; its size is what await waits on.
     */
    private final List<Integer> states = new ArrayList<>();

    /**
     * Advances the paused main looper's clock, running every posted or delayed message that falls
     * due in that window.
     */
    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theOrderIsQueriedEveryTwoSecondsUntilTheScreenStopsOnPaid() throws Exception {
        MerchantServerRule.logIn();
        rule.server.answer("payment/query-order-normal", "{\"pay_status\":2,\"pay_msg\":\"支付中\"}");
        // As the QR pay screen does: the loop starts before the screen registers.
        LooperPollThread.startLoop();
        LooperPollThread.getInstance().serLoopPollThread(new PollInterface() {
            public void pollNetData() {
                NormalPayPolling.getInstance().payQueryPolling(430);
            }

            public void onPollingResponseBody(QuickPayInfo quickPayInfo) {
                states.add(quickPayInfo.pay_status);
                if (quickPayInfo.pay_status != 2) {
                    LooperPollThread.stopLoop();
                }
            }
        });

        waitSeconds(2);
        // The response arrives asynchronously, so await polls until the first tick's result has
        // been delivered.
        await(() -> states.size() == 1);
        rule.server.answer("payment/query-order-normal", "{\"pay_status\":1,\"pay_msg\":\"支付成功\"}");
        waitSeconds(2);
        await(() -> states.size() == 2);
        // Six more seconds would be three more two-second ticks; since the loop is stopped, the
        // call count must stay at 2.
        waitSeconds(6);

        assertEquals(1, (int) states.get(1));
        assertEquals(2, rule.server.calls("payment/query-order-normal").size());
        // The pay id travels as the form field pay_id, so it is read back as the string "430".
        assertEquals("430", rule.server.calls("payment/query-order-normal").get(0).fields.get("pay_id"));
    }
}
