package com.zalderio.boss.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Amount field of the cashier screens. It is filled by {@link KeyboardView}, not by the soft
 * keyboard, and holds one amount or several joined by "+" (the notes a customer hands over one by
 * one). Each amount keeps to the range the register takes: at most 7 whole digits, so no part goes
 * past 9,999,999, and at most two decimals. Text that breaks this is refused, and the field keeps
 * the amount it had.
 */
public class RegionNumberEditText extends EditText {
    /** One amount while it is typed: "0", "12", "12.", "12.5", "12.50"; no leading zero. */
    private static final Pattern AMOUNT = Pattern.compile("(0|[1-9]\\d{0,6})(\\.\\d{0,2})?");
    /** False while the super constructor sets the first (empty) text. */
    private boolean built;

    public RegionNumberEditText(Context context) {
        this(context, null);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // From here on setText checks every text and moves the cursor; the super constructor's own
        // setText ran before this and passed unchecked.
        built = true;
        // The keypad is the only input; the soft keyboard would cover it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setShowSoftInputOnFocus(false);
        }
    }

    /**
     * Whether text is an amount as typed: empty, or amounts joined by "+", where only the last
     * may still be empty ("50+" waits for the next one). For example "50+20.5" passes, "1.234",
     * "1..", "+5" and "12345678" do not.
     */
    public static boolean accepts(CharSequence text) {
        // Limit -1 keeps trailing empty parts: "50+" gives ["50", ""], and "50++" gives ["50", "",
        // ""], where the middle empty part fails.
        String[] parts = text.toString().split("\\+", -1);
        // An empty field splits into one empty part, which AMOUNT alone would refuse.
        if (parts.length == 1 && parts[0].isEmpty()) return true;
        for (int i = 0; i < parts.length; i++) {
            // i > 0 keeps a lone empty first part from counting as waiting, so "+5" fails.
            boolean waiting = i > 0 && i == parts.length - 1 && parts[i].isEmpty();
            if (!waiting && !AMOUNT.matcher(parts[i]).matches()) return false;
        }
        return true;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null skips the check and goes to EditText as it is.
        if (built && text != null && !accepts(text)) return;
        super.setText(text, type);
        // Typing always goes on at the end.
        if (built) setSelection(length());
    }
}
