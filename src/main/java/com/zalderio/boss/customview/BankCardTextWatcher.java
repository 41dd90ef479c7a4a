package com.zalderio.boss.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a bank card number in groups of four ("6222 0200 1234 5678") while it is typed. The
 * spaces are only for display; the screens strip them before sending. Deleting a space deletes
 * the digit before it. After each change the screen's {@link #bankCardNumberListener} is told.
 */
public class BankCardTextWatcher implements TextWatcher {
    /** The screen that shows the card field now; the last one to set it is told. */
    public static BankCardNumberListener bankCardNumberListener;

    private final EditText mEditText;
    /**
     * Set while the text is replaced, since that replace calls this watcher again.
     */
    private boolean mFormatting;
    /** Where a lone space was just deleted, or -1. */
    private int mDeletedSpace = -1;
    /** The end of the text just typed or set, where the cursor goes. */
    private int mEditEnd;

    private BankCardTextWatcher(EditText editText) {
        mEditText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mFormatting) return;
        // Only a single space removed with nothing typed counts; any other change clears it.
        mDeletedSpace = count == 1 && after == 0 && s.charAt(start) == ' ' ? start : -1;
        mEditEnd = start + after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) return;
        String text = s.toString();
        int cursor = mEditEnd;
        // A space at index 0 is left alone, as no digit comes before it. Deleting the space in
        // "6222 0" leaves "62220"; the digit at 3 goes too, giving "6220" with the cursor at 3.
        if (mDeletedSpace > 0) {
            text = text.substring(0, mDeletedSpace - 1) + text.substring(mDeletedSpace);
            cursor = mDeletedSpace - 1;
        }
        // Characters before the cursor, spaces not counted, place the cursor in the new text.
        int before = text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
        String grouped = group(text.replace(" ", ""));
        // Text that is already grouped is left as typed, so its cursor does not move.
        if (!grouped.equals(s.toString())) {
            mFormatting = true;
            s.replace(0, s.length(), grouped);
            mFormatting = false;
            // A space follows every fourth digit except the last. So 4 digits before the cursor
            // give position 4, and 5 give 6. 0 gives 0, since (0 - 1) / 4 truncates to 0.
            mEditText.setSelection(before + (before - 1) / 4);
        }
        // Called after every change, even when the text was already grouped.
        if (bankCardNumberListener != null) {
            bankCardNumberListener.onBankCardNumber();
        }
    }

    private static String group(String digits) {
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) grouped.append(' ');
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }

    public interface BankCardNumberListener {
        void onBankCardNumber();
    }
}
