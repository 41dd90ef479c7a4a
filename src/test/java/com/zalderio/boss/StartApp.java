package com.zalderio.boss;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;
import java.util.Map;

import merchantserver.MerchantServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test; the README's start command runs it): the merchant-server stand-in comes
 * up on 127.0.0.1 with the demo data in stubs/demo, the host launches the app's
 * launcher activity, and the app's own flow goes on from there as a first-time user goes through
 * it (guide, agreement, login with the demo account, the main screen's three tabs). Each screen
 * is printed as it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();
    private JsonObject account;

    @Test
    public void start() throws Exception {
        JsonObject demo;
        // A relative path resolves against the working directory, so the start command has to run
        // from the project root.
        try (Reader reader = new FileReader("stubs/demo/demo.json")) {
            demo = JsonParser.parseReader(reader).getAsJsonObject();
        }
        account = demo.getAsJsonObject("account");
        MerchantServer server = new MerchantServer(account.get("user").getAsString(), account.get("password").getAsString());
        // Each answer is kept as its JSON text. toString on a JsonElement serializes it, so a
        // string answer keeps its quotes.
        for (Map.Entry<String, com.google.gson.JsonElement> answer : demo.getAsJsonObject("answers").entrySet()) {
            server.answer(answer.getKey(), answer.getValue().toString());
        }
        // The server listens on the port in api_base_url, so the app's requests reach it.
        // Uri.getPort gives -1 for a URL without a port.
        server.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        System.out.println("merchant server on " + app.getString(R.string.api_base_url)
                + ", demo account " + account.get("user").getAsString() + " / " + account.get("password").getAsString());
        // The finally block shuts the server down even when a screen throws.
        try {
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The flow ends when use returns null. That happens on the main screen, or when a
            // screen starts nothing after its step.
            while (next != null) {
                // forName loads the class the intent names. asSubclass throws ClassCastException
                // if it is not an Activity.
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup takes the activity through create to resume and makes it visible, before
                // anything is printed or tapped.
                Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                settle();
                next = use(activity);
            }
        } finally {
            server.shutdown();
        }
    }

    /** What the user does on each screen of the flow; returns the screen it leads to, or null. */
    private Intent use(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        switch (name) {
            case "GuideActivity":
                ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_guide);
                for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                    // Passing false jumps to the page without the scroll animation. The settle
                    // that follows lets the page lay out before it is printed.
                    pager.setCurrentItem(page, false);
                    settle();
                    print(activity, "GuideActivity, page " + (page + 1));
                }
                System.out.println("  > taps the enter button");
                activity.findViewById(R.id.rl_guide).performClick();
                break;
            case "WebViewActivity":
                print(activity, name);
                System.out.println("  > agrees");
                activity.findViewById(R.id.btn_web_agree).performClick();
                break;
            case "LoginActivity":
                print(activity, name);
                System.out.println("  > logs in with the demo account");
                ((EditText) activity.findViewById(R.id.et_login_user)).setText(account.get("user").getAsString());
                ((EditText) activity.findViewById(R.id.et_login_password)).setText(account.get("password").getAsString());
                activity.findViewById(R.id.btn_login).performClick();
                break;
            case "MainActivity":
                int[] tabs = {R.id.rb_main1, R.id.rb_main2, R.id.rb_main3};
                for (int tab : tabs) {
                    RadioButton button = (RadioButton) activity.findViewById(tab);
                    button.setChecked(true);
                    settle();
                    print(activity, "MainActivity, tab " + button.getText());
                }
                // MainActivity ends the flow, so nothing it starts is visited.
                return null;
            // Any other screen is only printed; the loop then follows whatever it started.
            default:
                print(activity, name);
        }
        // A click that starts a screen only after a request answers needs the looper to run before
        // the started intent is read.
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets the app's requests, delayed steps and animations finish (the host's time runs on). */
    private static void settle() throws InterruptedException {
        // Thirty rounds move the host clock 3 s (30 × 100 ms) and sleep 600 ms of real time (30 ×
        // 20 ms), so the server's threads can answer between rounds.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Prints the texts of the screen, top to bottom (scrolled parts too), and any message dialog showing. */
    private static void print(Activity activity, String title) {
        System.out.println("== " + title);
        print(activity.getWindow().getDecorView());
        // The list can still hold dialogs that were closed; only those showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.print("  (dialog)");
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void print(View view) {
        // A view that is GONE or INVISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            // An empty field prints its hint in brackets, which keeps it apart from real text.
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                // Newlines are flattened so each text stays on one printed line.
                System.out.println("  " + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children go in index order. A page counts as in view when its left edge equals the
            // pager's scrollX, e.g. left 1080 with scrollX 1080 for the second page of a 1080-wide
            // pager.
            for (int i = 0; i < group.getChildCount(); i++) {
                // Of a pager's pages, only the one in view.
                if (!(group instanceof ViewPager) || group.getChildAt(i).getLeft() == group.getScrollX()) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
