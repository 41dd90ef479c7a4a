package com.zalderio.boss;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taps as a user does: on what the screen shows. The tap goes to the shown view if it takes taps,
 * otherwise to the nearest view holding it that does, as a finger's tap would.
 */
public final class UserTaps {
    private UserTaps() {
    }

    public static void tap(View shown) {
        // isShown needs the view and every ancestor to be visible and attached to a window.
        assertTrue("not on screen", shown.isShown());
        View view = shown;
        // This walks up to the first clickable ancestor. It fails at the top, since the decor
        // view's parent is not a View.
        while (!view.isClickable()) {
            assertTrue("nothing takes a tap on it", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        view.performClick();
        // The main looper's due tasks run here, so the tap's posted work is done before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the words the screen shows. */
    public static void tap(Activity screen, String words) {
        tap(screen.getWindow().getDecorView(), words);
    }

    /** Taps the words shown under root (a text, or the hint of an empty field). */
    public static void tap(View root, String words) {
        TextView shown = find(root, words);
        assertNotNull("\"" + words + "\" is not shown", shown);
        tap(shown);
    }

    /** The shown text view under root whose text, or hint while empty, is these words, or null. */
    public static TextView find(View root, String words) {
        if (root instanceof TextView && root.isShown()) {
            TextView text = (TextView) root;
            // A field holding text is matched only on its text. Its hint counts only while the
            // field is empty.
            CharSequence seen = text.length() > 0 ? text.getText() : text.getHint();
            if (seen != null && words.equals(seen.toString())) {
                return text;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // The search is depth-first in index order and the first match wins. If the same words
            // show twice, the one earlier in the tree is tapped.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
