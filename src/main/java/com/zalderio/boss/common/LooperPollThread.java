package com.zalderio.boss.common;

import android.os.Handler;
import android.os.Looper;

/**
 * 轮询
 * One poll loop for the app, on the main looper: while it runs, the registered screen's
 * pollNetData is called every two seconds. The screen stops it once the order is paid or has
 * failed, and when it is destroyed.
 */
public class LooperPollThread {

    /** Time between two queries. */
    private static final long POLL_INTERVAL = 2000;

    private static LooperPollThread instance;

    /**
     * Main looper, so pollNetData runs on the UI thread whichever thread started the loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PollInterface pollInterface;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after stopLoop does nothing and does not reschedule.
            if (!running) {
                return;
            }
            if (pollInterface != null) {
                pollInterface.pollNetData();
            }
            // Rescheduled right after the query is sent, without waiting for its answer, so ticks
            // stay two seconds apart even when the server is slow.
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };

    public static synchronized LooperPollThread getInstance() {
        if (instance == null) {
            instance = new LooperPollThread();
        }
        return instance;
    }

    /** Registers the screen whose queries the loop runs; it replaces the previous one. */
    public void serLoopPollThread(PollInterface pollInterface) {
        // With null registered, the loop keeps ticking but sends no queries.
        this.pollInterface = pollInterface;
    }

    /**
     * Starts the loop; the first query goes out after one interval, so a screen may register
     * itself just after starting. Starting a running loop changes nothing.
     */
    public static void startLoop() {
        LooperPollThread loop = getInstance();
        if (loop.running) {
            return;
        }
        loop.running = true;
        loop.handler.postDelayed(loop.tick, POLL_INTERVAL);
    }

    public static void stopLoop() {
        LooperPollThread loop = getInstance();
        // Removes the pending tick; a stopped loop can be started again.
        loop.running = false;
        loop.handler.removeCallbacks(loop.tick);
    }

    /** True from startLoop until stopLoop. */
    boolean isRunning() {
        return running;
    }

    /** The registered screen, which gets the answers of the queries. */
    PollInterface getPollInterface() {
        return pollInterface;
    }
}
