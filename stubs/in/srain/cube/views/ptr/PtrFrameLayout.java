// Stand-in for Ultra Pull-To-Refresh (in.srain.cube.views.ptr): a small working replacement.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A container with a content view, a header above it and a footer below it. Pulling the
 * content down past the refresh threshold calls {@link PtrHandler#onRefreshBegin}; pulling it
 * up past the footer height calls {@link PtrHandler2#onLoadMoreBegin} when the handler allows.
 * Moves are plain offsets, without animation.
 */
public class PtrFrameLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private View mHeaderView;
    private View mFooterView;
    private PtrHandler mHandler;

    private float mResistanceHeader = 1.7f;
    private float mResistanceFooter = 1.7f;
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    private boolean mPullToRefresh;
    private boolean mKeepHeaderWhenRefresh = true;
    private int mOffsetToKeepHeaderWhileLoading;
    private boolean mDisableWhenHorizontalMove;

    private final int mTouchSlop;
    private int mStatus = IDLE;
    private int mOffset;
    private int mDrag; // 1 pulling down, -1 pulling up, 0 not dragging
    private float mDownX;
    private float mDownY;
    private float mStartY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler handler) {
        mHandler = handler;
    }

    public void setHeaderView(View header) {
        mHeaderView = replaceEdgeView(mHeaderView, header);
    }

    public void setFooterView(View footer) {
        mFooterView = replaceEdgeView(mFooterView, footer);
    }

    private View replaceEdgeView(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            addView(view);
        }
        return view;
    }

    public void setResistanceHeader(float resistance) {
        mResistanceHeader = Math.max(resistance, 1f);
    }

    public void setResistanceFooter(float resistance) {
        mResistanceFooter = Math.max(resistance, 1f);
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        mKeepHeaderWhenRefresh = keep;
    }

    public void setOffsetToKeepHeaderWhileLoading(int offset) {
        mOffsetToKeepHeaderWhileLoading = offset;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    // Closing is immediate in this stand-in, so the durations are accepted and not used.
    public void setDurationToClose(int duration) {
    }

    public void setDurationToCloseHeader(int duration) {
    }

    public void setDurationToCloseFooter(int duration) {
    }

    /**
     * Refresh starts at once here. The header jumps to its keep offset and onRefreshBegin runs
     * before this returns, with no opening animation as in the library. Nothing happens without a
     * handler or when not idle.
     */
    public void autoRefresh() {
        if (mStatus == IDLE) {
            beginRefresh();
        }
    }

    public void refreshComplete() {
        mStatus = IDLE;
        mDrag = 0;
        setOffset(0);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private int heightOf(View view) {
        if (view != null && view.getHeight() > 0) {
            return view.getHeight();
        }
        // Without a laid-out header or footer, thresholds and keep offsets fall back to 60dp in
        // this stub; the library works from the measured header height.
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int keepOffset(View view) {
        if (!mKeepHeaderWhenRefresh) {
            return 0;
        }
        return mOffsetToKeepHeaderWhileLoading > 0 ? mOffsetToKeepHeaderWhileLoading : heightOf(view);
    }

    private void beginRefresh() {
        if (mHandler == null) {
            return;
        }
        mStatus = REFRESHING;
        mDrag = 0;
        setOffset(keepOffset(mHeaderView));
        mHandler.onRefreshBegin(this);
    }

    private void beginLoadMore() {
        mStatus = LOADING;
        mDrag = 0;
        setOffset(-keepOffset(mFooterView));
        ((PtrHandler2) mHandler).onLoadMoreBegin(this);
    }

    private void setOffset(int offset) {
        if (offset != mOffset) {
            mOffset = offset;
            requestLayout();
        }
    }

    private boolean reachedRefresh() {
        return mDrag == 1 && mOffset >= heightOf(mHeaderView) * mRatioOfHeaderHeightToRefresh;
    }

    private boolean reachedLoadMore() {
        return mDrag == -1 && -mOffset >= heightOf(mFooterView);
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        if (mStatus != IDLE || mHandler == null) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop
                || (mDisableWhenHorizontalMove && Math.abs(dx) > Math.abs(dy))) {
            return false;
        }
        View content = getContentView();
        if (dy > 0 && mHandler.checkCanDoRefresh(this, content, mHeaderView)) {
            mDrag = 1;
        } else if (dy < 0 && mHandler instanceof PtrHandler2
                && ((PtrHandler2) mHandler).checkCanDoLoadMore(this, content, mFooterView)) {
            mDrag = -1;
        } else {
            return false;
        }
        mStartY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * Drags are taken over through onInterceptTouchEvent and onTouchEvent here, unlike the
     * library, which handles them in dispatchTouchEvent; once a drag starts, the content gets a
     * cancel and no further moves.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDrag = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDrag != 0 || startDragIfNeeded(ev);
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
                mDrag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0 && !startDragIfNeeded(ev)) {
                    return true;
                }
                float distance = ev.getY() - mStartY;
                if (mDrag == 1) {
                    setOffset((int) Math.max(0, distance / mResistanceHeader));
                } else {
                    setOffset((int) Math.min(0, distance / mResistanceFooter));
                }
                if (mPullToRefresh && reachedRefresh()) {
                    beginRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (reachedRefresh()) {
                    beginRefresh();
                } else if (reachedLoadMore()) {
                    beginLoadMore();
                } else if (mDrag != 0) {
                    setOffset(0);
                }
                mDrag = 0;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int innerBottom = bottom - top - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int childLeft = paddingLeft + lp.leftMargin;
            int childTop;
            if (child == mHeaderView) {
                childTop = paddingTop + mOffset - height - lp.bottomMargin;
            } else if (child == mFooterView) {
                childTop = innerBottom + mOffset + lp.topMargin;
            } else {
                childTop = paddingTop + lp.topMargin + mOffset;
            }
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
    }
}
