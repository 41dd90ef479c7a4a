/*
 * Chart marker view that shows a tooltip with a time label and four amounts (refund, dish, goods
 * gift, other refund) for the point under the finger. Every constructor calls initChildView, which
 * inflates the tooltip layout, binds its two alternative panels and records a panel width once
 * layout has run. Before drawing, callers supply the labels through the List overload of
 * setX_info, four or more series through setArraylist_entry and the label prefixes through
 * setAbnormalTagName. ondrawForTextLineNum then fills one panel, slides it to the point with a 100
 * ms animation and pauses redrawing until that animation ends.
 */
package com.zalderio.boss.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.localentity.AbnormalFiled;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class BrokenMarkViewFourLine extends BrokenMarkView {


    /**
     * Panel filled and shown for points in the first half of the series.
     */
    public RelativeLayout rl_parent;

    /**
     * Panel filled and shown for points from the middle onward; it is shifted left by width_left
     * plus 17 px.
     */
    public RelativeLayout rl_parent_1;

    public RelativeLayout rl_guoqi_right,rl_guoqi_right_1;

    private TextView mTvAbnormalTime;

    private TextView mTvRefundAmount;

    private TextView mTvDishAmount;

    private TextView mTvGoodsGiftAmount;

    private TextView mTvOtherRefundAmount;

    private TextView mTvAbnormalTimeTwo;

    private TextView mTvRefundAmountTwo;

    private TextView mTvRefundDishAmountTwo;

    private TextView mTvGoodsGiftAmountTwo;

    private TextView mTvOtherRefundAmountTwo;
    public View rl;

    private String refundName;

    private String refundDishName;

    private String goodsGiftName;

    private String otherRefundName;
    /**
     * Last nonzero width reported by either margin panel. Both layout listeners write it, so the
     * most recent layout wins.
     */
    public int width_left;


    public BrokenMarkViewFourLine(Context context) {
        super(context);
        initChildView(context);
    }

    public String [] x_info;
    public void setX_info(String[] x_info) {
        this.x_info = x_info;
    }
    /**
     * Labels read by index now_point to fill the time field while drawing.
     */
    public List<String> x_info1;
    public void setX_info(List<String> x_info1) {
        this.x_info1 = x_info1;
    }



    public BrokenMarkViewFourLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildView(context);
    }

    public BrokenMarkViewFourLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildView(context);
    }

    private void initChildView(Context context) {
        initView(context);
        text_line = 3;
        text_linetype = "member_line3";
        // The layout is inflated with a null root, so its XML root layout params are dropped; the
        // params below are set explicitly for that reason.
        rl = LayoutInflater.from(context).inflate(R.layout.layout_broken_mark_view, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_BOTTOM);
        params.setMargins(0, 0, 0, 0);
        rl.setLayoutParams(params);
        addView(rl);

        rl_parent = rl.findViewById(R.id.rl_parent_two);
        rl_parent_1 = rl.findViewById(R.id.rl_parenttwo_1);
        rl_guoqi_right_1 = rl.findViewById(R.id.rl_margin_parent_1);
        rl_guoqi_right = rl.findViewById(R.id.rl_margin_parent);
        mTvAbnormalTime = rl.findViewById(R.id.tv_abnormal_time);
        mTvRefundAmount =  rl.findViewById(R.id.tv_refund_amount1);
        mTvDishAmount = rl.findViewById(R.id.tv_back_dish_amount1);
        mTvGoodsGiftAmount = rl.findViewById(R.id.tv_goods_gift_amount1);
        mTvOtherRefundAmount = rl.findViewById(R.id.tv_other_refund_amount1);

        mTvAbnormalTimeTwo = rl.findViewById(R.id.tv_abnormal_timetwo);
        mTvRefundAmountTwo = rl.findViewById(R.id.tv_refund_amounttwo);
        mTvRefundDishAmountTwo = rl.findViewById(R.id.tv_refund_dish_amounttwo);
        mTvGoodsGiftAmountTwo = rl.findViewById(R.id.tv_goods_gift_amounttwo);
        mTvOtherRefundAmountTwo = rl.findViewById(R.id.tv_other_refund_amounttwo);

        // Width is known only after a layout pass. A zero width, such as before measurement, is
        // ignored so that an earlier value is kept.
        rl_guoqi_right.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                rl_guoqi_right.getMeasuredWidth();
                if (rl_guoqi_right.getWidth() != 0) {
                    width_left = rl_guoqi_right.getWidth();
                }
            }
        });
        rl_guoqi_right_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                rl_guoqi_right_1.getMeasuredWidth();
                if (rl_guoqi_right_1.getWidth() != 0) {
                    width_left = rl_guoqi_right_1.getWidth();
                }
            }
        });
    }


    @Override
    public void setArraylist_entry(ArrayList<ArrayList<Entry>> arraylist_entry) {
        super.setArraylist_entry(arraylist_entry);
        // Also assigned here, after the superclass call, so this field holds the given list
        // whatever the superclass does with it.
        this.arraylist_entry=arraylist_entry;
    }

    /**
     * The names become text prefixes: a refund name and an amount of 12.5 give the name followed
     * by "12.50".
     */
    public void setAbnormalTagName(AbnormalFiled mData) {
        refundName = mData.getRefund();
        refundDishName = mData.getDishAmount();
        goodsGiftName = mData.getGoodsGift();
        otherRefundName = mData.getOtherRefund();
    }

    @Override
    public void ondrawForTextLineNum(Canvas canvas,int touch_down) {
        // Runs the superclass drawing first, then updates the tooltip views.
        super.ondrawForTextLineNum(canvas, touch_down);

        String time = null;
        float refund = 0f;
        float backDish = 0f;
        float goodsGift = 0f;
        float otherRefund = 0f;
        // Requires the ondraw flag and at least one series. The reads below index series 0 to 3,
        // so four series are needed, each with an entry at now_point.
        if (ondraw && arraylist_entry.size() > 0) {
            // When no label exists for now_point, time stays null and every amount stays 0, so the
            // panel shows those defaults.
            if(x_info1.size()>now_point) {
                time = x_info1.get(now_point);
                refund = arraylist_entry.get(0).get(now_point).getY();
                backDish = arraylist_entry.get(1).get(now_point).getY();
                goodsGift = arraylist_entry.get(2).get(now_point).getY();
                otherRefund = arraylist_entry.get(3).get(now_point).getY();
            }
            // Integer midpoint of the point indexes. With 9 entries, (9-1)/2 = 4, so points 4 to 8
            // use rl_parent_1 and points 0 to 3 use rl_parent; with 10 entries the split is also
            // at 4.
            if (now_point >= (arraylist_entry.get(0).size()-1)/2) {
                rl_parent.setVisibility(View.INVISIBLE);
                rl_parent_1.setVisibility(View.VISIBLE);
                mTvAbnormalTime.setText(time + "");
                mTvRefundAmount.setText(refundName+ String.format("%.2f",refund));
                mTvDishAmount.setText( refundDishName + String.format("%.2f",backDish));
                mTvGoodsGiftAmount.setText( goodsGiftName + String.format("%.2f",goodsGift));
                mTvOtherRefundAmount.setText(otherRefundName + String.format("%.2f",otherRefund));
            } else {
                rl_parent.setVisibility(View.VISIBLE);
                rl_parent_1.setVisibility(View.INVISIBLE);
                mTvAbnormalTimeTwo.setText(time + "");
                mTvRefundAmountTwo.setText(refundName+  String.format("%.2f",refund));
                mTvRefundDishAmountTwo.setText(refundDishName + String.format("%.2f",backDish));
                mTvGoodsGiftAmountTwo.setText(goodsGiftName + String.format("%.2f",goodsGift));
                mTvOtherRefundAmountTwo.setText(otherRefundName + String.format("%.2f",otherRefund));

            }
            // A set point_up flag overrides the choice above and hides both panels, although their
            // text has already been updated.
            if (WholeSituation.point_up) {
                rl_parent.setVisibility(View.INVISIBLE);
                rl_parent_1.setVisibility(View.INVISIBLE);
            }
            // && binds tighter than ||. The panels animate when the x position changed, or when it
            // is unchanged but touch_down is 0 or point_down is set, and only if the point is not
            // the last index.
            if (oldPosition_X == point[0] && touch_down == 0&&now_point<arraylist_entry.get(0).size()-1 || oldPosition_X != point[0] || WholeSituation.point_down && oldPosition_X == point[0]&&now_point<arraylist_entry.get(0).size()-1) {
                WholeSituation.point_down=false;
                // Clearing point_down consumes that one-shot request. Clearing ondraw blocks this
                // whole block until the first animator's end callback sets it again.
                ondraw = false;
                // rl_parent moves from the previous x to the new point x with no offset.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rl_parent, "translationX", oldPosition_X, point[0]);
                ObjectAnimator objectAnimator2;
                // rl_parent_1 starts from the old x minus the measured panel width and a 17 px
                // gap, and moves to point[0] minus the same offset.
                if (oldPosition_X <= point[0]) {
                    objectAnimator2 = ObjectAnimator.ofFloat(rl_parent_1, "translationX",
                            oldPosition_X-width_left-17.0F, point[0]-width_left-17.0F);
                } else {
                    objectAnimator2 = ObjectAnimator.ofFloat(rl_parent_1, "translationX",
                            oldPosition_X-width_left-17.0F, point[0] -width_left-17.0F);
                }
                Log.i(now_point + "    原：" + oldPosition_X, "     指定的点：" + point[0] + "    后：" + (point[0] - width_left)+"   宽度："+width_left);

                // Both animators share the same easing and 100 ms duration, so the two panels move
                // in step.
                objectAnimator.setInterpolator(new DecelerateInterpolator());
                objectAnimator2.setInterpolator(new DecelerateInterpolator());
                objectAnimator.setDuration(100);
                objectAnimator2.setDuration(100);
                objectAnimator.start();
                objectAnimator2.start();
                // The listener is attached to objectAnimator only, so ondraw is restored by the
                // first panel's animation alone.
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        Log.i("onAnimationStart", "onAnimationStart");
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Log.i("onAnimationEnd", "onAnimationEnd");
                        ondraw = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                // Stored as the start position of the next animation and compared against point[0]
                // in the condition above.
                oldPosition_X = point[0];
            }
        }
    }

    @Override
    public void TouchUp() {
        // Both panels are hidden after the superclass handles the release.
        super.TouchUp();
        rl_parent.setVisibility(View.INVISIBLE);
        rl_parent_1.setVisibility(View.INVISIBLE);
    }
}
