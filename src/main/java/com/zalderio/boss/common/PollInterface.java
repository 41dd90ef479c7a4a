package com.zalderio.boss.common;

import com.zalderio.boss.network.api.entity.QuickPayInfo;

/**
 * A screen that polls through LooperPollThread: it sends one query on each tick and gets the pay
 * state the query returns.
 */
public interface PollInterface {

    /** Called on the main thread on every tick while the loop runs. */
    void pollNetData();

    /** The pay state a NormalPayPolling query returned, on the main thread. */
    void onPollingResponseBody(QuickPayInfo quickPayInfo);
}
