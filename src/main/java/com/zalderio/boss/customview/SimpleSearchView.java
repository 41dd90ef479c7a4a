package com.zalderio.boss.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.boss.R;

/**
 * Search box: a search icon, the query field, a clear button while there is text and, when a scan
 * listener is set, a scan button while the field is empty. The search runs with the keyboard's
 * search key once SetListenerForKeyBroad is called. The clear button empties the field and tells
 * the delete listener. Touching the field puts the box in search mode (cursor shown) and tells the
 * touch listener.
 */
public class SimpleSearchView extends LinearLayout {

    public interface OnSearchListener {
        void search(String query);
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener();
    }

    public interface OnScanListener {
        void onScanListener();
    }

    /** Told when the user touches the field to search. */
    public interface OnTouchListener {
        void onTouchListener();
    }

    private final LinearLayout mLlSearchBox;
    private final ImageView mIvSearchIcon;
    private final EditText mEtQuery;
    private final ImageView mIvClear;
    private final ImageView mIvScan;
    /**
     * Kept so initDrawableView can change the box colour without losing the rounded corners.
     */
    private final GradientDrawable mBoxBackground;

    private OnSearchListener onSearchListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnScanListener onScanListener;
    private OnTouchListener onTouchListener;

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(10);
        setPadding(padding, dp(8), padding, dp(8));
        // Attached to this layout, so the children are found below with findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_search_view, this, true);
        mLlSearchBox = (LinearLayout) findViewById(R.id.ll_search_box);
        mIvSearchIcon = (ImageView) findViewById(R.id.iv_search_icon);
        mEtQuery = (EditText) findViewById(R.id.et_search_query);
        mIvClear = (ImageView) findViewById(R.id.iv_search_clear);
        mIvScan = (ImageView) findViewById(R.id.iv_search_scan);

        mBoxBackground = new GradientDrawable();
        mBoxBackground.setCornerRadius(dp(18));
        // Light grey until initDrawableView sets the box colour.
        mBoxBackground.setColor(0xFFF2F2F2);
        mLlSearchBox.setBackground(mBoxBackground);

        mEtQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for text set from code as well as typed text, so the buttons always follow
                // the content.
                updateButtons();
            }
        });
        mEtQuery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP counts, so one touch calls the touch listener once, not once per
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setQuery_show(true);
                    if (onTouchListener != null) {
                        onTouchListener.onTouchListener();
                    }
                }
                // False lets the EditText still handle the touch: focus, caret placement and the
                // keyboard.
                return false;
            }
        });
        mIvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text runs afterTextChanged, which hides the clear button and shows
                // the scan button if a scan listener is set.
                mEtQuery.setText("");
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClickListener();
                }
            }
        });
        mIvScan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScanListener != null) {
                    onScanListener.onScanListener();
                }
            }
        });
    }

    private int dp(int value) {
        // The cast truncates: 10 dp at density 1.75 is 17.5, giving 17 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updateButtons() {
        boolean empty = mEtQuery.getText().length() == 0;
        mIvClear.setVisibility(empty ? GONE : VISIBLE);
        // The scan button needs both an empty field and a scan listener.
        mIvScan.setVisibility(empty && onScanListener != null ? VISIBLE : GONE);
    }

    /**
     * Colours the bar (a colour resource), the box inside it (a colour) and sets the search, scan
     * and clear icons, for a box shown on a coloured header.
     */
    public void initDrawableView(int barColorRes, int boxColor, int searchIcon, int scanIcon, int cancelIcon) {
        // barColorRes is a colour resource id and is resolved here; boxColor is already an ARGB
        // value. Passing one for the other gives a wrong colour or a missing-resource error.
        setBackgroundColor(getResources().getColor(barColorRes));
        mBoxBackground.setColor(boxColor);
        mIvSearchIcon.setImageResource(searchIcon);
        mIvScan.setImageResource(scanIcon);
        mIvClear.setImageResource(cancelIcon);
    }

    public void setmEtQueryHintText(String hint) {
        mEtQuery.setHint(hint);
    }

    /** Colour of the query and of the hint. */
    public void searchTextColor(int color) {
        mEtQuery.setTextColor(color);
        mEtQuery.setHintTextColor(color);
    }

    /** The query field. */
    public EditText setEtQueryText() {
        return mEtQuery;
    }

    /** The query with surrounding spaces removed. */
    public String getQueryText() {
        return mEtQuery.getText().toString().trim();
    }

    /** Shows a chosen text in the field without searching, and closes the keyboard. */
    public void searchTextInfo(String text) {
        mEtQuery.setText(text);
        // Puts the caret after the text so typing goes on at the end.
        mEtQuery.setSelection(mEtQuery.getText().length());
        closeKeyBoard();
    }

    /**
     * Puts the box in search mode (cursor shown) or out of it (cursor hidden, focus given up) until
     * the field is touched.
     */
    public void setQuery_show(boolean show) {
        mEtQuery.setCursorVisible(show);
        if (!show) {
            mEtQuery.clearFocus();
        }
    }

    /** The keyboard's search key closes the keyboard and searches with the query. */
    public void SetListenerForKeyBroad(final Activity activity) {
        mEtQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter from a hardware keyboard may come with an action id other than search; for
                // IME actions event can be null, hence the check.
                boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId != EditorInfo.IME_ACTION_SEARCH && !enterKey) {
                    // Other actions return false so the field handles them as usual.
                    return false;
                }
                // Enter sends a down and an up; only the down searches, and the up is consumed so
                // the search runs once.
                if (enterKey && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                hideKeyboard(activity);
                setQuery_show(false);
                if (onSearchListener != null) {
                    onSearchListener.search(getQueryText());
                }
                return true;
            }
        });
    }

    /** Opens the keyboard on the field once the box is on screen, ready for typing. */
    public void initShowKeyBroad() {
        // Posted so it runs once the view is attached and laid out; focus and showSoftInput need
        // the field in a window.
        post(new Runnable() {
            @Override
            public void run() {
                setQuery_show(true);
                mEtQuery.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtQuery, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /** Whether the soft keyboard takes up part of the activity's window. */
    public boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int height = decorView.getRootView().getHeight();
        // Counts as shown when more than a quarter of the root height lies below the visible
        // frame: root 1920, visible bottom 1000 gives 920 > 480. A bar of about 130 px stays under
        // the limit.
        return height - visible.bottom > height / 4;
    }

    /** Focuses the field in search mode and opens the keyboard for it. */
    public void setEditTextFocus(Activity activity) {
        setQuery_show(true);
        mEtQuery.setFocusable(true);
        // Both are set before requestFocus, which does nothing on a view that cannot take focus.
        mEtQuery.setFocusableInTouchMode(true);
        mEtQuery.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtQuery, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Closes the keyboard and leaves search mode. */
    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtQuery.getWindowToken(), 0);
        setQuery_show(false);
    }

    private void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of the view that has focus, or the field's when nothing in the activity
        // has focus.
        imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : mEtQuery.getWindowToken(), 0);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
        // Shows or hides the scan button at once; passing null hides it.
        updateButtons();
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }
}
