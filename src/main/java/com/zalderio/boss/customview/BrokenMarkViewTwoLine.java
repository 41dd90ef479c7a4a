/*
 * Shows a floating label for the touched point of a chart with two or three lines, using inherited
 * state (now_point, point, oldPosition_X, ondraw, numberType, tagNum). On each draw it reads the
 * values at now_point from the first two series, and from the third when a gift prefix is set. It
 * writes them into one of two inflated panels: rl_parent for indices before the middle,
 * rl_parent_1 from the middle on. The panels then slide to the new X in 100 ms, and label updates
 * pause until that slide ends. Callers supply the X labels through setX_info(List) and the text
 * prefixes through memberConsumeAndNnmemberCousumeText before touches arrive.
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
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class BrokenMarkViewTwoLine extends BrokenMarkView {
    /**
     * Panel used for indices before the middle of the first series; it slides to the touch X
     * itself.
     */
    public RelativeLayout rl_parent;
    /**
     * Panel used for indices from the middle of the first series onward.
     */
    public RelativeLayout rl_parent_1;
    public RelativeLayout rl_guoqi_right;//余额和过期
    public RelativeLayout rl_guoqi_right_1;//赠送和充值

    /**
     * Root of the inflated drawmark_layout_two; both panels and all text views are looked up
     * inside it.
     */
    public View rl;
    public TextView tv_member_time;
    public TextView tv_member_consumetwo;
    public TextView tv_unmember_consumetwo;
    public TextView tv_gift_consume, tv_gift_fund_amount;
    public TextView tv_member_timetwo_1, tv_member_consume1, tv_unmember_consume1;
    /**
     * Prefixes placed before each value in the labels; an empty giftAmountStr hides both gift text
     * views.
     */
    public String member, unmember, giftAmountStr;//会员线,非会员线，赠送线
    //底下X坐标对应的文字
    public String[] x_info;
    /**
     * X labels indexed like the entries of each series; the time text shows the one at now_point.
     */
    public List<String> x_info1;

    public BrokenMarkViewTwoLine(Context context) {
        super(context);
        initChildView(context);
    }

    public void setX_info(String[] x_info) {
        this.x_info = x_info;
    }

    public void setX_info(List<String> x_info1) {
        this.x_info1 = x_info1;
    }

    /**
     * Last non-zero width reported by either right-side panel; both layout listeners write here,
     * so the one laid out last wins. It offsets rl_parent_1.
     */
    public int width_left;

    public BrokenMarkViewTwoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildView(context);
    }

    public BrokenMarkViewTwoLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildView(context);
    }

    private void initChildView(Context context) {
        initView(context);
        text_line = 3;
        text_linetype = "member_line3";
        // Inflated without a parent, so the root's layout_ attributes from XML are not applied;
        // the params set next give it match-parent width and wrap-content height.
        rl = LayoutInflater.from(context).inflate(R.layout.drawmark_layout_two, null);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addRule(RelativeLayout.ALIGN_BOTTOM);
        layout.setMargins(0, 0, 0, 0);
        rl.setLayoutParams(layout);
        // Added as a child, so it is drawn after this view's own onDraw and appears above it.
        addView(rl);
        rl_parent = (RelativeLayout) rl.findViewById(R.id.rl_parent_two);
        rl_parent_1 = (RelativeLayout) rl.findViewById(R.id.rl_parenttwo_1);
        rl_guoqi_right_1 = (RelativeLayout) rl.findViewById(R.id.rl_margin_parent_1);//赠送和充值
        rl_guoqi_right = (RelativeLayout) rl.findViewById(R.id.rl_margin_parent);//余额和过期
        tv_member_time = (TextView) rl.findViewById(R.id.tv_member_timetwo);
        tv_gift_consume = (TextView) rl.findViewById(R.id.tv_gift_consume1);
        tv_gift_fund_amount = (TextView) rl.findViewById(R.id.tv_gift_consumetwo);
        tv_member_consumetwo = (TextView) rl.findViewById(R.id.tv_member_consumetwo);
        tv_unmember_consumetwo = (TextView) rl.findViewById(R.id.tv_unmember_consumetwo);
        tv_member_timetwo_1 = (TextView) rl.findViewById(R.id.tv_member_timetwo_1);
        tv_member_consume1 = (TextView) rl.findViewById(R.id.tv_member_consume1);
        tv_unmember_consume1 = (TextView) rl.findViewById(R.id.tv_unmember_consume1);

        // Global layout fires on every layout pass, so width_left follows the panel's current
        // width rather than the 0 it has at construction.
        rl_guoqi_right.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//余额和过期
            @Override
            public void onGlobalLayout() {
                rl_guoqi_right.getMeasuredWidth();
                // A pass before measurement reports 0; skipping it keeps the last real width.
                if (rl_guoqi_right.getWidth() != 0) {
                    width_left = rl_guoqi_right.getWidth();
                }
            }
        });
        rl_guoqi_right_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//赠送和充值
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
        this.arraylist_entry = arraylist_entry;
    }

    /**
     * Only stores the prefixes; nothing is redrawn until the next draw pass. Each label is prefix
     * plus value, e.g. prefix "M:" with 12.5 gives "M:13" in integer mode or "M:12.50" otherwise.
     */
    public void memberConsumeAndNnmemberCousumeText(String member, String unmember, String giftAmount) {
        this.member = member;
        this.unmember = unmember;
        this.giftAmountStr = giftAmount;
    }

    /**
     * Called from onDraw with the current touch state; work is done only while ondraw is true, so
     * the slide started below blocks further updates until it ends.
     */
    @Override
    public void ondrawForTextLineNum(Canvas canvas, int touch_down) {
        super.ondrawForTextLineNum(canvas, touch_down);
        String member_time = null;
        float member_consume = 0, unmember_consume = 0, giftAmount = 0;
        try {
            // Needs at least one series here; the reads at indexes 0 and 1 below also need a
            // second.
            if (ondraw && arraylist_entry.size() > 0) {
                // When now_point is past the label list, the values stay 0 and the time stays
                // null.
                if (x_info1.size() > now_point && x_info1 != null) {
                    member_time = x_info1.get(now_point);
                    member_consume = arraylist_entry.get(0).get(now_point).getY();
                    unmember_consume = arraylist_entry.get(1).get(now_point).getY();

                }
                // An empty gift prefix means no third line is shown, so both gift views are hidden
                // and giftAmount stays 0.
                if (giftAmountStr.isEmpty()) {//如果第3条线有值，显示第三条线，没值则不显示
                    tv_gift_consume.setVisibility(View.GONE);
                    tv_gift_fund_amount.setVisibility(View.GONE);
                } else {
                    // If the third series has no entry at now_point, giftAmount stays 0 while the
                    // gift views stay visible.
                    if (arraylist_entry.get(2).size() > now_point && !giftAmountStr.isEmpty()) {
                        giftAmount = arraylist_entry.get(2).get(now_point).getY();
                    }
                    tv_gift_consume.setVisibility(View.VISIBLE);
                    tv_gift_fund_amount.setVisibility(View.VISIBLE);

                }
                // Integer midpoint of the first series: with 7 points, (7 - 1) / 2 = 3, so indices
                // 3 to 6 use rl_parent_1 and 0 to 2 use rl_parent. The unused panel is made
                // invisible, not gone, so the layout keeps its space.
                if (now_point >= (arraylist_entry.get(0).size() - 1) / 2) {//不同时需要隐藏另外一个布局
                    rl_parent.setVisibility(View.INVISIBLE);
                    rl_parent_1.setVisibility(View.VISIBLE);
                    tv_member_timetwo_1.setText("" + member_time);
                    // numberType selects whole numbers (Math.round turns 12.5 into 13) instead of
                    // two decimals. In integer mode the gift text is written only when tagNum is
                    // 3; decimal mode always writes it.
                    if (numberType) {
                        if (tagNum == 3) {
                            tv_member_consume1.setText(member + Math.round(member_consume));
                            tv_unmember_consume1.setText(unmember + Math.round(unmember_consume));
                            tv_gift_consume.setText(giftAmountStr + Math.round(giftAmount));
                        } else {
                            tv_member_consume1.setText(member + Math.round(member_consume));
                            tv_unmember_consume1.setText(unmember + Math.round(unmember_consume));
                        }

                    } else {
                        // %.2f uses the default locale, so the decimal separator follows the
                        // device language.
                        tv_member_consume1.setText(member + String.format("%.2f", member_consume));
                        tv_unmember_consume1.setText(unmember + String.format("%.2f", unmember_consume));
                        tv_gift_consume.setText(giftAmountStr + String.format("%.2f", giftAmount));
                    }

                } else {
                    rl_parent.setVisibility(View.VISIBLE);
                    rl_parent_1.setVisibility(View.INVISIBLE);
                    tv_member_time.setText("" + member_time);
                    if (numberType) {
                        if (tagNum == 3) {//如果线为三条，用三个刻度表示
                            tv_member_consumetwo.setText(member + Math.round(member_consume));
                            tv_unmember_consumetwo.setText(unmember + Math.round(unmember_consume));
                            tv_gift_fund_amount.setText(giftAmountStr + Math.round(giftAmount));
                        } else {
                            tv_member_consumetwo.setText(member + Math.round(member_consume));
                            tv_unmember_consumetwo.setText(unmember + Math.round(unmember_consume));
                        }

                    } else {
                        tv_member_consumetwo.setText(member + String.format("%.2f", member_consume));
                        tv_unmember_consumetwo.setText(unmember + String.format("%.2f", unmember_consume));
                        tv_gift_fund_amount.setText(giftAmountStr + String.format("%.2f", giftAmount));

                    }

                }
                // Set when a touch ends; this overrides the panel chosen above and hides both.
                if (WholeSituation.point_up) {
                    rl_parent.setVisibility(View.INVISIBLE);
                    rl_parent_1.setVisibility(View.INVISIBLE);
                }
                // Starts a slide when the target X changed. If it is unchanged, a slide starts
                // only when the point is not the last one and either no long-press move is active
                // (touch_down 0) or a press has just set point_down.
                if (oldPosition_X == point[0] && touch_down == 0 && now_point < arraylist_entry.get(0).size()-1 || oldPosition_X != point[0] || WholeSituation.point_down && oldPosition_X == point[0] && now_point < arraylist_entry.get(0).size()-1) {
                    // Cleared so later draws at the same X during the same press do not restart
                    // the slide through the point_down case.
                    WholeSituation.point_down = false;
                    // Blocks label updates until markerAnimator ends.
                    ondraw = false;
                    // rl_parent follows the touch X. rl_parent_1 sits width_left + 17 px further
                    // left and moves to point[0] minus the same offset.
                    ObjectAnimator markerAnimator = ObjectAnimator.ofFloat(rl_parent, "translationX", oldPosition_X, point[0]);
                    ObjectAnimator panelAnimator;
                    if (oldPosition_X <= point[0]) {
                        // E.g. with oldPosition_X 100, point[0] 160 and width_left 200,
                        // rl_parent_1 slides from -117 to -57 while rl_parent slides from 100 to
                        // 160.
                        panelAnimator = ObjectAnimator.ofFloat(rl_parent_1, "translationX", oldPosition_X - width_left - 17.0F, point[0] - width_left - 17.0F);
                    } else {
                        panelAnimator = ObjectAnimator.ofFloat(rl_parent_1, "translationX", oldPosition_X - width_left - 17.0F, point[0] - width_left - 17.0F);

                    }
                    Log.i(now_point + "    原：" + oldPosition_X, "     指定的点：" + point[0] + "    后：" + (point[0] - width_left) + "   宽度：" + width_left);

                    // Both animators share interpolator and duration, so the two panels move in
                    // step.
                    markerAnimator.setInterpolator(new DecelerateInterpolator());
                    panelAnimator.setInterpolator(new DecelerateInterpolator());
                    markerAnimator.setDuration(100);
                    panelAnimator.setDuration(100);
                    markerAnimator.start();
                    panelAnimator.start();
                    markerAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            Log.i("onAnimationStart", "onAnimationStart");
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            Log.i("onAnimationEnd", "onAnimationEnd");
                            // Drawing resumes only after markerAnimator ends. A cancelled
                            // animation leaves ondraw false until the next ACTION_DOWN sets it.
                            ondraw = true;

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    // Saved so the next draw compares against where the panels now head; without
                    // it every draw would see a changed X and restart the slide.
                    oldPosition_X = point[0];
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void TouchUp() {
        // On release both panels are hidden in addition to the inherited touch-up handling.
        super.TouchUp();
        rl_parent.setVisibility(View.INVISIBLE);
        rl_parent_1.setVisibility(View.INVISIBLE);
    }

}
