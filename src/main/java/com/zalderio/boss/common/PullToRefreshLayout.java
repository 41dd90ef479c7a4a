package com.zalderio.boss.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalderio.boss.R;

/**
 * Layout around one scrolling view (its only child in the layout file) that adds a header above it
 * and a footer below it. Pulling down while the content is at its top moves it down by half the
 * finger's distance; released once the whole header shows, it starts a refresh and calls
 * {@link OnRefreshListener#onRefresh}. Pulling up at the bottom does the same with the footer and
 * {@link OnRefreshListener#onLoadMore}. The listener ends each with refreshFinish or loadmoreFinish;
 * the result then shows for a second before the header or footer hides. A content view that
 * implements {@link Pullable} says itself when it can be pulled.
 */
public class PullToRefreshLayout extends FrameLayout {

    /**
     * The header text follows these states through changeState. REFRESHING, LOADING and DONE hold
     * the content where it is until the listener finishes and the result has shown.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /** Results passed to refreshFinish and loadmoreFinish. */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /** Finger distance for each pixel the content moves. */
    private static final float RATIO = 2f;
    /** How long the result stays before the header or footer hides, in ms. */
    private static final int RESULT_TIME = 1000;

    private int state = INIT;
    private OnRefreshListener mListener;
    private TextView mHeaderView;
    private TextView mFooterView;
    private View mContentView;
    private boolean mLoadMoreEnabled = true;

    /**
     * Content offset in pixels, down and up. At most one is above zero: a pull up starts only when
     * pullDownY is 0, and a pull down only when pullUpY is 0.
     */
    private float pullDownY;
    private float pullUpY;
    private float lastY;
    private boolean isPulling;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderView = stateView(context, R.string.pull_to_refresh);
        mFooterView = stateView(context, R.string.pullup_to_load);
    }

    private TextView stateView(Context context, int text) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#62717F"));
        view.setText(text);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content has to be the first child. The header and footer are added after it, so
        // getChildAt(0) still finds it.
        mContentView = getChildAt(0);
        addView(mHeaderView);
        addView(mFooterView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Turns pulling up to load more on or off; it is on unless turned off. */
    protected void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * Ends a refresh: shows the result, then hides the header.
     *
     * @param refreshResult {@link #SUCCEED} or {@link #FAIL}
     */
    public void refreshFinish(int refreshResult) {
        mHeaderView.setText(refreshResult == SUCCEED ? R.string.refresh_succeed : R.string.refresh_fail);
        finish();
    }

    /**
     * Ends a load: shows the result, then hides the footer.
     *
     * @param refreshResult {@link #SUCCEED} or {@link #FAIL}
     */
    public void loadmoreFinish(int refreshResult) {
        mFooterView.setText(refreshResult == SUCCEED ? R.string.load_succeed : R.string.load_fail);
        finish();
    }

    /**
     * Repeated calls each post a reset. The first to run brings the state back to INIT; the later
     * ones find it no longer DONE and do nothing.
     */
    private void finish() {
        state = DONE;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new pull may already have started in the meantime; it keeps its offsets.
                if (state == DONE) {
                    pullDownY = 0;
                    pullUpY = 0;
                    changeState(INIT);
                    requestLayout();
                }
            }
        }, RESULT_TIME);
    }

    private void changeState(int to) {
        state = to;
        switch (state) {
            case INIT:
                mHeaderView.setText(R.string.pull_to_refresh);
                mFooterView.setText(R.string.pullup_to_load);
                break;
            case RELEASE_TO_REFRESH:
                mHeaderView.setText(R.string.release_to_refresh);
                break;
            case REFRESHING:
                mHeaderView.setText(R.string.refreshing);
                break;
            case RELEASE_TO_LOAD:
                mFooterView.setText(R.string.release_to_load);
                break;
            case LOADING:
                mFooterView.setText(R.string.loading);
                break;
        }
    }

    private boolean canPullDown() {
        if (mContentView instanceof Pullable) {
            return ((Pullable) mContentView).canPullDown();
        }
        // Without Pullable, the content can be pulled down once it cannot scroll further up, that
        // is at its top.
        return !mContentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (mContentView instanceof Pullable) {
            return ((Pullable) mContentView).canPullUp();
        }
        return !mContentView.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                isPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down. lastY moves with every event, so dy is the
                // step since the last move, not since the press.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A refresh or load in progress, or its result still showing, holds the content
                // where it is.
                if (state == REFRESHING || state == LOADING || state == DONE) {
                    break;
                }
                // Once pullDownY is above zero, every move goes here, even upward ones. Dragging
                // back shrinks the pull to 0 before the content scrolls again.
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && canPullDown())) {
                    // A finger step of 30px moves the content 15px. The floor at 0 keeps a pull
                    // down from turning into a push up.
                    pullDownY = Math.max(0, pullDownY + dy / RATIO);
                    // INIT also resets the footer text; only one side is pulled at a time.
                    changeState(pullDownY >= mHeaderView.getHeight() ? RELEASE_TO_REFRESH : INIT);
                } else if (mLoadMoreEnabled && (pullUpY > 0 || (dy < 0 && canPullUp()))) {
                    // dy is negative here, so subtracting it grows pullUpY.
                    pullUpY = Math.max(0, pullUpY - dy / RATIO);
                    changeState(pullUpY >= mFooterView.getHeight() ? RELEASE_TO_LOAD : INIT);
                } else {
                    break;
                }
                if (!isPulling) {
                    // The content loses the gesture, so it neither scrolls nor takes a click.
                    isPulling = true;
                    // Sent once per gesture. The copy keeps the event's coordinates and is
                    // recycled right after.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                requestLayout();
                // The move is consumed, so the content sees none of the pull.
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture counts as a release, so it can start a refresh or load too.
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    // Settles at exactly the header's height, so the whole header stays shown
                    // while refreshing.
                    pullDownY = mHeaderView.getHeight();
                    requestLayout();
                    // Without a listener, the layout stays REFRESHING until refreshFinish is
                    // called.
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    pullUpY = mFooterView.getHeight();
                    requestLayout();
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else if (state == INIT && (pullDownY > 0 || pullUpY > 0)) {
                    // Released short of the header or footer: springs back without a refresh.
                    pullDownY = 0;
                    pullUpY = 0;
                    requestLayout();
                }
                if (isPulling) {
                    isPulling = false;
                    // The content already had ACTION_CANCEL, so it does not get this release
                    // either.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A positive offset moves header, content and footer down together; the fraction is
        // dropped.
        int offset = (int) (pullDownY - pullUpY);
        int width = right - left;
        int contentHeight = mContentView.getMeasuredHeight();
        // The header's bottom edge is at offset, so with no pull it sits just out of sight above.
        mHeaderView.layout(0, offset - mHeaderView.getMeasuredHeight(), width, offset);
        mContentView.layout(getPaddingLeft(), getPaddingTop() + offset,
                getPaddingLeft() + mContentView.getMeasuredWidth(), getPaddingTop() + offset + contentHeight);
        // The footer sits right under the content and shows as the content rises.
        int footerTop = getPaddingTop() + offset + contentHeight;
        mFooterView.layout(0, footerTop, width, footerTop + mFooterView.getMeasuredHeight());
    }

    public interface OnRefreshListener {
        /** Pulled down and released past the header: reload, then call refreshFinish. */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /** Pulled up and released past the footer: load more, then call loadmoreFinish. */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
