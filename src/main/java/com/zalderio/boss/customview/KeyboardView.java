package com.zalderio.boss.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.boss.R;

/**
 * The cashier's amount keypad (layout_keyboard_view): digits, point, "+", delete and the sure
 * key. Digits and the point go straight into the listener's field, a {@link RegionNumberEditText}
 * that refuses what is not an amount; "+", delete and sure are left to the listener, which knows
 * its own rules.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    /** Tag a screen puts on a pre-filled field: the first digit or point typed replaces the text. */
    static final String NEED_CLEAR = "NeedClear";
    /**
     * Each key's own text is typed, so this order only matters for wiring up the listeners.
     */
    private static final int[] DIGIT_KEYS = {R.id.tv_key_0, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3,
            R.id.tv_key_4, R.id.tv_key_5, R.id.tv_key_6, R.id.tv_key_7, R.id.tv_key_8, R.id.tv_key_9};

    private TextView mTvSure;
    private OnKeyboardClickListener mOnKeyboardClickListener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_keyboard_view, this);
        for (int id : DIGIT_KEYS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.tv_key_point).setOnClickListener(this);
        findViewById(R.id.tv_key_add).setOnClickListener(this);
        View delete = findViewById(R.id.tv_key_delete);
        delete.setOnClickListener(this);
        delete.setOnLongClickListener(this);
        mTvSure = (TextView) findViewById(R.id.tv_key_sure);
        mTvSure.setOnClickListener(this);
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener onKeyboardClickListener) {
        mOnKeyboardClickListener = onKeyboardClickListener;
    }

    /** Sets the word on the sure key ("收款" by default). */
    public void sureClickText(String text) {
        mTvSure.setText(text);
    }

    /** The sure key, which the screens colour and switch on or off. */
    public TextView getTextViewListener() {
        return mTvSure;
    }

    @Override
    public void onClick(View v) {
        // With no listener every key does nothing, because the field to type into comes from the
        // listener.
        if (mOnKeyboardClickListener == null) return;
        int id = v.getId();
        if (id == R.id.tv_key_sure) {
            mOnKeyboardClickListener.numberKeyboardYes(mTvSure);
        } else if (id == R.id.tv_key_delete) {
            mOnKeyboardClickListener.numberDelete();
        } else if (id == R.id.tv_key_add) {
            // "+" goes on from a pre-filled amount, so it stops being replaced.
            mOnKeyboardClickListener.numberKeyboard().setTag(null);
            mOnKeyboardClickListener.numberAdd();
        } else {
            // Digits only while the listener takes more; a point never raises the amount.
            if (id != R.id.tv_key_point && !mOnKeyboardClickListener.isInputNumber()) return;
            TextView field = mOnKeyboardClickListener.numberKeyboard();
            // The tag is checked before typing, so "5" on a tagged "12.00" gives "5", not
            // "12.005".
            field.setText(typed(startText(field), ((TextView) v).getText().toString()));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnKeyboardClickListener != null) {
            mOnKeyboardClickListener.numberLongDelete();
        }
        // Returning true takes the long press, so releasing the key does not also call
        // numberDelete().
        return true;
    }

    /** The field's text to type on: nothing when it is tagged as pre-filled (the tag is dropped). */
    static CharSequence startText(TextView field) {
        // Only this exact tag clears the text; no tag or any other tag keeps it.
        if (NEED_CLEAR.equals(field.getTag())) {
            field.setTag(null);
            return "";
        }
        return field.getText();
    }

    /**
     * text with a digit or "." typed after it. A point starting an amount becomes "0.", and a
     * digit after a lone "0" takes its place ("0" then "5" is "5").
     */
    static String typed(CharSequence text, String key) {
        String s = text.toString();
        // Only the part after the last "+" is checked, or the whole text when there is none:
        // "12+0" checks "0".
        String amount = s.substring(s.lastIndexOf('+') + 1);
        if (".".equals(key)) {
            // "12+" then "." gives "12+0."; "12" then "." gives "12.", even if the amount already
            // holds a point.
            return amount.isEmpty() ? s + "0." : s + ".";
        }
        // Only a lone "0" is replaced: "12+0" then "7" gives "12+7", but "10" then "0" gives
        // "100".
        return "0".equals(amount) ? s.substring(0, s.length() - 1) + key : s + key;
    }

    public interface OnKeyboardClickListener {
        /** The field the digits and the point go into. */
        TextView numberKeyboard();

        void numberLongDelete();

        void numberDelete();

        void numberAdd();

        /** The sure key was tapped; mTextView is that key. */
        void numberKeyboardYes(TextView mTextView);

        /** Whether more digits may be typed. */
        boolean isInputNumber();
    }
}
