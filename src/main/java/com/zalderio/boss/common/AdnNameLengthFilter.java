package com.zalderio.boss.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a name within 4 Chinese characters: a Chinese (or other non-ASCII) character counts 2, an
 * ASCII letter, digit or sign counts 1, and the whole may count 8. Typed or pasted text that would
 * go over is cut where it would.
 */
public class AdnNameLengthFilter implements InputFilter {

    private static final int MAX_LENGTH = 8;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Weight of the text that stays around the replaced range. Example: dest "ab中" (weight 4)
        // with nothing replaced leaves room 4.
        int kept = length(dest, 0, dstart) + length(dest, dend, dest.length());
        int room = MAX_LENGTH - kept;
        int i = start;
        while (i < end) {
            int weight = weight(source.charAt(i));
            if (weight > room) {
                break;
            }
            room -= weight;
            i++;
        }
        // Everything fits: null keeps the edit as typed.
        if (i == end) {
            return null;
        }
        // The longest prefix that fits; a 2-weight character is cut when only 1 is left, and an
        // empty result blocks the edit.
        return source.subSequence(start, i);
    }

    private static int length(CharSequence text, int from, int to) {
        int length = 0;
        for (int i = from; i < to; i++) {
            length += weight(text.charAt(i));
        }
        return length;
    }

    /**
     * Counts UTF-16 chars, so a character outside the BMP is two chars and weighs 4.
     */
    private static int weight(char c) {
        return c < 128 ? 1 : 2;
    }
}
