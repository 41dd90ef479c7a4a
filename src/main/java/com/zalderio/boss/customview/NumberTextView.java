package com.zalderio.boss.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for amounts: bold, with digits of equal width so that figures line up and do not shift
 * as they change.
 */
public class NumberTextView extends TextView {

    public NumberTextView(Context context) {
        super(context);
        init();
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.DEFAULT_BOLD);
        // "tnum" is the OpenType feature for tabular figures. A font without it shows its usual
        // digits.
        setFontFeatureSettings("tnum");
    }
}
