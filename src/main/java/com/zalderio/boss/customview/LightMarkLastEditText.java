package com.zalderio.boss.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText whose cursor (光标) always stays after the last character, so a restored value is
 * edited from its end. A selected range is left alone.
 */
public class LightMarkLastEditText extends EditText {

    public LightMarkLastEditText(Context context) {
        super(context);
    }

    public LightMarkLastEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightMarkLastEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor is moved. setSelection runs this again with the cursor at the
        // end, where the check fails, so it does not loop.
        if (selStart == selEnd && getText() != null && selEnd != getText().length()) {
            setSelection(getText().length());
        }
    }
}
