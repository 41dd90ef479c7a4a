package com.zalderio.boss.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.boss.R;

/**
 * The account book's amount keypad (layout_keyboard_second_view): digits, point, delete and done.
 * It types into the listener's field itself and keeps it an amount as {@link RegionNumberEditText}
 * does (at most 7 whole digits and two decimals, one point); delete and done are left to the
 * listener. While the listener takes no input (a record is being saved) every key is ignored.
 */
public class KeyBoardSecondView extends LinearLayout implements View.OnClickListener {
    private static final int[] DIGIT_KEYS = {R.id.tv_key_0, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3,
            R.id.tv_key_4, R.id.tv_key_5, R.id.tv_key_6, R.id.tv_key_7, R.id.tv_key_8, R.id.tv_key_9};

    private TextView mTvSure;
    private OnKeyboardClickListener mOnKeyboardClickListener;

    public KeyBoardSecondView(Context context) {
        this(context, null);
    }

    public KeyBoardSecondView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardSecondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_keyboard_second_view, this);
        // All ten digit keys share this view's onClick.
        for (int id : DIGIT_KEYS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.tv_key_point).setOnClickListener(this);
        findViewById(R.id.tv_key_delete).setOnClickListener(this);
        mTvSure = (TextView) findViewById(R.id.tv_key_sure);
        mTvSure.setOnClickListener(this);
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener onKeyboardClickListener) {
        mOnKeyboardClickListener = onKeyboardClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener, or one that takes no input, every key does nothing.
        if (mOnKeyboardClickListener == null || !mOnKeyboardClickListener.isInputText()) return;
        int id = v.getId();
        if (id == R.id.tv_key_sure) {
            // The done key hands itself to the listener.
            mOnKeyboardClickListener.numberKeyboardYes(mTvSure);
        } else if (id == R.id.tv_key_delete) {
            mOnKeyboardClickListener.numberDelete();
        } else {
            // Digit and point keys type their own label, so each of those keys must be a TextView.
            TextView field = mOnKeyboardClickListener.numberKeyboard();
            String next = KeyboardView.typed(KeyboardView.startText(field), ((TextView) v).getText().toString());
            // The field changes only when the new text is still an accepted amount. Otherwise the
            // key is dropped and the text stays as it was.
            if (RegionNumberEditText.accepts(next)) {
                field.setText(next);
            }
        }
    }

    public interface OnKeyboardClickListener {
        /** The field the digits and the point go into. */
        TextView numberKeyboard();

        void numberDelete();

        /** The done key was tapped; mTextView is that key. */
        void numberKeyboardYes(TextView mTextView);

        /** Whether the keys take input now. */
        boolean isInputText();
    }
}
