/*
 * Turns a ScrollView whose only child is a LinearLayout into a pull-down-to-refresh view.
 * initHeader inserts a RelativeLayout header at the top of that container. While the view is
 * scrolled to the top, the touch handlers grow the header's layout height with a vertical drag,
 * revealing the refresh view pinned to its bottom. On release the header either fires
 * RefreshListener.start and stays open, or animates back through BackRunnable; the caller ends a
 * refresh with completeRefresh. The measured heights, the shared params object and the mIsDrag and
 * mIsRefresh flags carry state between these calls.
 */
package com.zalderio.boss.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class RefreshScrollView extends ScrollView {

    private int mTouchSlop;
    private int mRefreshViewHeight;
    private View mRefreshView;

    private float mLastX;
    private float mLastY;

    private RelativeLayout mHeader;
    private int mHeaderHeight;
    private int mTargetHeight;

    private LinearLayout mContainer;

    /**
     * mIsDrag is set once a move passes isValidDrag and cleared on release. mIsRefresh stays true
     * from a release at full height until BackRunnable brings the header back to rest, and blocks
     * any further pulling meanwhile.
     */
    private boolean mIsDrag;
    private boolean mIsRefresh;

    private RefreshListener mListener;

    public RefreshScrollView(Context context) {
        this(context, null);
    }

    public RefreshScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 1 || !(getChildAt(0) instanceof LinearLayout)) {
            throw new IllegalArgumentException("scrollview must be one LinearLayout");
        }
        mContainer = (LinearLayout) getChildAt(0);
    }

    /**
     * 设置下拉刷新监听器
     *
     * @param listener
     */
    public void setRefreshListener(RefreshListener listener) {
        mListener = listener;
    }

    /**
     * 初始化HeaderView
     *
     * @param header        下拉刷新视图
     * @param refreshHeader 刷新视图
     */
    public void initHeader(View header, View refreshHeader) {
        // Must run after inflation because it inserts into mContainer. Until it runs, mHeader and
        // mRefreshView stay null and both touch handlers defer entirely to ScrollView.
        mHeader = new RelativeLayout(getContext());

        if (refreshHeader == null) {
            LinearLayout refreshLayout = new LinearLayout(getContext());
            refreshLayout.setOrientation(LinearLayout.VERTICAL);
            refreshLayout.setGravity(Gravity.CENTER);
            refreshLayout.setPadding(0, 30, 0, 10);

            refreshLayout.addView(new ProgressBar(getContext()));
            mRefreshView = new ProgressBar(getContext());
        } else {
            mRefreshView = refreshHeader;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The refresh view is pinned to the header's bottom, so it is the part revealed as
        // moveLayout raises the header height. The optional header view is added afterwards with
        // no rules, so it sits at the top.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mHeader.addView(mRefreshView, params);

        if (header != null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mHeader.addView(header, params);
        }

        mContainer.addView(mHeader, 0);
    }

    //代表这次Y坐标的移动距离是否大于X坐标的移动距离，并且大于mTouchSlop，这个mTouchSlop可以解決微小偏移造成的假拖动。
    private boolean isValidDrag(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // Example with a 16 px slop: 5 px across and 20 px down passes, while 20 px across and 20
        // px down fails, as does 3 px across and 10 px down. Direction is not checked here, so an
        // upward drag also passes.
        return Math.abs(mLastX - event.getX()) < Math.abs(mLastY - event.getY())
                && Math.abs(mLastY - event.getY()) > mTouchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshView == null || mHeader == null || getScrollY() > 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isValidDrag(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private ViewGroup.LayoutParams params;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshView == null || mHeader == null || getScrollY() > 0) {
            return super.onTouchEvent(ev);
        }
        // The heights are only known after measurement, so they are read on a touch. While
        // mRefreshViewHeight is still zero, the read repeats on every event.
        if (mRefreshViewHeight <= 0) {
            mHeaderHeight = mHeader.getMeasuredHeight();
            mRefreshViewHeight = mRefreshView.getMeasuredHeight();
            mTargetHeight = mHeaderHeight + mRefreshViewHeight;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() > 0 || mIsRefresh) {
                    break;
                }
                if (!mIsDrag && isValidDrag(ev)) {
                    mIsDrag = true;
                }
                // Only movement below the recorded down point resizes the header, measured from
                // ACTION_DOWN rather than from the previous move. Returning true consumes the
                // event, so the ScrollView does not scroll at the same time.
                if (mIsDrag && ev.getY() - mLastY > 0 && !mIsRefresh) {
                    moveLayout(ev.getY() - mLastY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsDrag = false;
                if (params == null) {
                    params = mHeader.getLayoutParams();
                }
                // Example with a 200 px header and a 100 px refresh view: a height of 250 is below
                // 300, so the header animates back. A height of 300 sets mIsRefresh and calls the
                // listener, leaving the header open. A height of 200 (no pull) does nothing.
                if (params.height > mHeaderHeight) {
                    mIsRefresh = params.height < mTargetHeight ? false : true;
                    if (!mIsRefresh) {
                        completeRefresh();
                    } else {
                        if (mListener != null) {
                            mListener.start();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void completeRefresh() {
        if (mRunnable == null) {
            mRunnable = new BackRunnable(500);
        }
        mRunnable.start();
    }

    // 按下拉距离的0.2倍拉高头部，最高不超过mTargetHeight
    private void moveLayout(float disX) {
        params = mHeader.getLayoutParams();
        // Example with mHeaderHeight 200 and mTargetHeight 300: a 300 px drag gives 200 + 60 =
        // 260, and a 600 px drag gives 320, clamped to 300. Once the header is at 300, further
        // drags return early without requesting layout.
        float changeHeight = mHeaderHeight + 0.2f * disX;
        if (changeHeight >= mTargetHeight && params.height == mTargetHeight) {
            return;
        }
        if (changeHeight > mTargetHeight) {
            params.height = mTargetHeight;
        } else {
            params.height = (int) changeHeight;
        }
        mHeader.requestLayout();
    }

    private BackRunnable mRunnable;

    // 松手后把头部高度逐帧收回到mHeaderHeight的动画
    private class BackRunnable implements Runnable {

        private int mDuration;
        private boolean mIsFinish;
        private long mStartTime;
        private Interpolator mInterpolator = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return (float) Math.pow(input, 5);
            }
        };

        public BackRunnable(int duration) {
            mDuration = duration;
            mIsFinish = true;
        }

        public void start() {
            if (mIsFinish) {
                mStartTime = System.currentTimeMillis();
                mIsFinish = false;
                post(this);
            }
        }

        public void cancel() {
            mIsFinish = true;
        }

        @Override
        public void run() {
            if (mIsFinish) {
                return;
            }
            long currentTime = System.currentTimeMillis() - mStartTime;
            if (currentTime > mDuration) {
                currentTime = mDuration;
            }
            // The height runs from mTargetHeight at time zero down to mHeaderHeight, whatever
            // height the pull left. Example with a 100 px refresh view: at 250 of 500 ms the
            // factor is 0.5^5 = 0.03125, so the header is 3 px above rest. The int cast makes it
            // equal rest once the factor drops below 0.01, around 301 ms.
            params.height = (int) (mHeaderHeight + mRefreshViewHeight * mInterpolator
                    .getInterpolation(1.0f - currentTime * 1.0f / mDuration));
            mHeader.requestLayout();

            if (params.height == mHeaderHeight) {
                mIsFinish = true;
                mIsRefresh = false;
            } else {
                post(this);
            }
        }
    }

    public interface RefreshListener {
        public void start();
    }
}
