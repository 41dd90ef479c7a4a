package com.zalderio.boss.customview;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows an amount (two decimals) by counting it up from 0, as the home page does with the
 * turnover.
 */
public class RaiseNumberAnimTextView extends TextView {
    /**
     * Length of each count in milliseconds; a new value takes effect only with the next
     * setNumberWithAnim.
     */
    private long mDuration = 1000;
    private TimeInterpolator mInterpolator;
    private ValueAnimator mAnimator;

    public RaiseNumberAnimTextView(Context context) {
        super(context);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    /** Also applies to a count already running. */
    public void setAnimInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
        if (mAnimator != null) {
            mAnimator.setInterpolator(interpolator);
        }
    }

    /** Counts from 0 up to number; a new number stops the count still running. */
    public void setNumberWithAnim(final float number) {
        if (mAnimator != null) {
            // Without this the old animator keeps running and both update listeners write the text
            // in turn.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0, number);
        mAnimator.setDuration(mDuration);
        if (mInterpolator != null) {
            mAnimator.setInterpolator(mInterpolator);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The last frame is exactly number, so the count ends on the amount itself.
                setText(String.format("%.2f", (float) animation.getAnimatedValue()));
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            // end() jumps to the final value, so the text shows the whole amount and no updates
            // reach a view no longer on screen.
            mAnimator.end();
        }
    }
}
