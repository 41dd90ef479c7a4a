// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a small working replacement.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A container whose content can be pulled down to show a header; releasing past the header
 * height starts a refresh and calls {@link RefreshListenerAdapter#onRefresh}. Moves are plain
 * offsets, without animation. Load-more and over-scroll are not implemented.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final float RESISTANCE = 2f;

    private View mHeaderView;
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;

    private final int mTouchSlop;
    private int mOffset;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mStartY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /**
     * This stub takes a plain View, and a null header removes the current one; the library takes
     * an IHeaderView and ignores null.
     */
    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header != null) {
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            addView(header);
        }
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    // Load-more and over-scroll are not part of this stand-in; these settings are accepted only.
    public void setEnableLoadmore(boolean enable) {
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void setEnableOverScroll(boolean enable) {
    }

    /** Shows the header and calls onRefresh on the next message loop turn. */
    public void startRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return;
        }
        mRefreshing = true;
        setOffset(headerHeight());
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mListener != null) {
                    mListener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void finishRefreshing() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        setOffset(0);
        if (mListener != null) {
            mListener.onFinishRefresh();
        }
    }

    private int headerHeight() {
        if (mHeaderView != null && mHeaderView.getHeight() > 0) {
            return mHeaderView.getHeight();
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void setOffset(int offset) {
        if (offset != mOffset) {
            mOffset = offset;
            requestLayout();
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        if (dy <= mTouchSlop || Math.abs(ev.getX() - mDownX) > dy) {
            return false;
        }
        View content = getContentView();
        if (content != null && content.canScrollVertically(-1)) {
            return false;
        }
        mDragging = true;
        mStartY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDragIfNeeded(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfNeeded(ev)) {
                    return true;
                }
                setOffset((int) Math.max(0, (ev.getY() - mStartY) / RESISTANCE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= headerHeight()) {
                        startRefresh();
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int childLeft = paddingLeft + lp.leftMargin;
            int childTop = child == mHeaderView
                    ? paddingTop + mOffset - height - lp.bottomMargin
                    : paddingTop + lp.topMargin + mOffset;
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
    }
}
