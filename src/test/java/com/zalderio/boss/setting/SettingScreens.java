/*
 * Helpers shared by the settings tests, all static on a class that cannot be built. login saves an
 * unexpired token and refills both static store lists, start builds any activity through its full
 * lifecycle with optional extras, and the dialog helpers search the dialogs Robolectric has shown.
 * row lays a RecyclerView out before reading a row, and texts and find walk a view tree
 * depth-first to read or locate text.
 */
package com.zalderio.boss.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.boss.common.DefaultItemTouchHelpCallback;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Shared steps of the settings screen tests: a saved login, the store list the callers keep, and
 * reading what the screens' own dialogs show.
 */
public final class SettingScreens {
    private SettingScreens() {
    }

    /**
     * Store ids start at 3: for example, login("东门店", "西门店") gives 3 and 4. Each list gets its own
     * objects with the same ids and names.
     */
    public static void login(String... storeNames) throws Exception {
        OAuthInfo i = new OAuthInfo();
        i.access_token = "t";
        i.expires_in = 7200;
        // Absolute expiry in milliseconds, two hours ahead, which matches expires_in of 7200
        // seconds.
        i.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(i);
        // The lists are replaced rather than added to, so stores from an earlier test do not stay.
        WholeSituation.mBaseStoreListInfoList = new ArrayList<>();
        WholeSituation.mBaseStoreList = new ArrayList<>();
        for (int k = 0; k < storeNames.length; k++) {
            WholeSituation.mBaseStoreListInfoList.add(new BaseStoreListInfo(3 + k, storeNames[k]));
            WholeSituation.mBaseStoreList.add(new BaseStoreListInfo(3 + k, storeNames[k]));
        }
    }

    /**
     * Null extras start the screen with a bare intent. setup() takes the activity through create,
     * start and resume before it is returned.
     */
    public static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text view showing exactly this text in a dialog now on screen, or null. */
    public static TextView dialogText(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing and with a window are searched. The first match wins,
            // oldest dialog first.
            if (d.isShowing() && d.getWindow() != null) {
                TextView v = find(d.getWindow().getDecorView(), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id in the newest dialog on screen. */
    public static void tapInDialog(int id) {
        // Searches from the newest dialog back and stops at the first one holding the id. If none
        // holds it, an AssertionError fails the test.
        for (int k = ShadowDialog.getShownDialogs().size() - 1; k >= 0; k--) {
            Dialog d = ShadowDialog.getShownDialogs().get(k);
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no dialog view " + id);
    }

    /** Types into the view with this id in the newest dialog on screen. */
    public static void typeInDialog(int id, String text) {
        for (int k = ShadowDialog.getShownDialogs().size() - 1; k >= 0; k--) {
            Dialog d = ShadowDialog.getShownDialogs().get(k);
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) {
                ((TextView) v).setText(text);
                return;
            }
        }
        throw new AssertionError("no dialog view " + id);
    }

    /** Lays the list out and returns its row at this position. */
    public static View row(RecyclerView list, int position) {
        // Width is exactly 1080 and height at most 4000. A position that lays out past that has no
        // holder, which makes itemView throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * In a list being edited, drags the second row onto the third through the screen's
     * item-touch callback (its field mCallback), then lifts the finger.
     */
    public static void dragSecondOntoThird(Activity screen, RecyclerView list) throws Exception {
        // getDeclaredField looks only at the screen's own class, so mCallback must be declared
        // there and not in a superclass.
        Field callback = screen.getClass().getDeclaredField("mCallback");
        callback.setAccessible(true);
        // Laying the list out first makes the holders at positions 1 and 2 exist for onMove.
        row(list, 1);
        ((DefaultItemTouchHelpCallback) callback.get(screen)).onMove(list,
                list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(2));
        long now = SystemClock.uptimeMillis();
        // The lift ends the gesture so the screen's touch handling can finish the move.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Returns each visible text view's text followed by '|', depth-first. For example, views "a"
     * and "b" give "a|b|". Only each view's own visibility is checked, not its parents'.
     */
    public static String texts(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                collect(((ViewGroup) v).getChildAt(k), b);
            }
        }
    }

    private static TextView find(View v, String text) {
        // Matches the whole text exactly and ignores visibility, returning the first hit
        // depth-first or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                TextView t = find(((ViewGroup) v).getChildAt(k), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
