package com.zalderio.boss.customview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalderio.boss.R;

/**
 * The place search bar of the map screen (layout_map_search_view): a keyword field and a cancel
 * word. Every change of the keyword is handed to the screen as a search; cancel ends the search.
 */
public class MapSearchView extends LinearLayout {
    private EditText mEtQuery;
    private OnSearchListener mOnSearchListener;

    public MapSearchView(Context context) {
        this(context, null);
    }

    public MapSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_map_search_view, this);
        mEtQuery = (EditText) findViewById(R.id.et_map_search_query);
        mEtQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnSearchListener != null) {
                    // Every change searches at once, with no delay. Clearing the field searches
                    // for "".
                    mOnSearchListener.search(s.toString());
                }
            }
        });
        findViewById(R.id.tv_map_search_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSearchListener != null) {
                    mOnSearchListener.cancelSearch();
                }
            }
        });
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
    }

    /** Sets the keyword, which searches for it. */
    public void setmEtQuery(String query) {
        // setText runs the text watcher, so this also calls search(query).
        mEtQuery.setText(query);
    }

    /** Puts the bar back on its plain, low-key background. */
    public void setBackGroundLow() {
        setBackgroundResource(R.color.bg_color_2);
    }

    /** Focuses the keyword field and keeps the soft keyboard up for it. */
    public void showSoftInputFromWindow(Activity activity) {
        // The field is made focusable first, since requestFocus() does nothing on a view that
        // cannot take focus.
        mEtQuery.setFocusable(true);
        mEtQuery.setFocusableInTouchMode(true);
        mEtQuery.requestFocus();
        // This mode is set on the whole window and stays after this call, for every field of the
        // activity.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtQuery.getWindowToken(), 0);
        // Focus is dropped after hiding, so the field no longer holds the cursor.
        mEtQuery.clearFocus();
    }

    public interface OnSearchListener {
        void search(String keyWord);

        void cancelSearch();
    }
}
