/*
 * Shows a floating tooltip over a line chart that gives the x-axis description and the y values at
 * the touched point, for one series plus an optional second series. It inflates a layout that
 * holds two tooltip boxes. After each base-class redraw, a message goes to a Handler. The Handler
 * picks one box by which half of the series the point falls in, fills its texts, and slides both
 * boxes to the touched x. The shared flag ondraw holds off further updates until the slide ends.
 * Callers must set the descriptions with setX_info(List) and the entries with setArraylist_entry
 * before any touch redraw.
 */
package com.zalderio.boss.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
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

/**
 * Two boxes sit at the bottom of this view. rl_parent is drawn right of the touch point and
 * rl_parent_1 is shifted left of it by width_left.
 */
public class BrokenMarkViewOneLine extends BrokenMarkView {
    public View rl;
    public RelativeLayout rl_parent;
    public  RelativeLayout rl_parent_1;
    public RelativeLayout rl_guoqi_right;
    public RelativeLayout rl_guoqi_right_1;
    public String[] x_info;
    /**
     * Holds one description per point index. The handler reads this list, not x_info, and updates
     * only when it has more than now_point entries.
     */
    public List<String> x_info1;
    public TextView tv_member_time;
    public TextView tv_member_raise;
    public TextView tv_member_time1;
    public TextView tv_member_raise1;
    public  TextView tv_member_saleamount;
    public  TextView tv_member_saleamount_1;
    /**
     * Keeps the last non-zero width reported by either right-hand label box and stays 0 until one
     * has been laid out. The animation uses it to offset rl_parent_1.
     */
    public int width_left;
    /**
     * When true, values are shown as rounded integers; when false, most labels use two decimals.
     */
    private boolean numberType;
    /**
     * Series label placed before the value. Empty selects a generic prefix literal, and some exact
     * literal values change the number format or turn on the saleamount rows.
     */
    public String firstName_x="";

    public void setX_info(String[] x_info) {
        this.x_info = x_info;
    }

    /**
     * This overload feeds the handler, which indexes the list by now_point.
     */
    public void setX_info(List<String> x_info1) {
        this.x_info1 = x_info1;
    }
    public void setFirstName_x(String firstName_x) {
        this.firstName_x = firstName_x;
    }

    public BrokenMarkViewOneLine(Context context) {
        super(context);
        initChildView(context);
    }

    public BrokenMarkViewOneLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildView(context);
    }

    public BrokenMarkViewOneLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChildView(context);
    }

    /**
     * Every constructor calls this after super, so the child views exist before any draw callback
     * can post to the handler.
     */
    private void initChildView(Context context) {
        initView(context);
        firstName_x="";
        text_line = 2;
        text_linetype = "member_line2";

        // The view is inflated with a null root, so its layout params are built and set explicitly
        // just below.
        rl = LayoutInflater.from(context).inflate(R.layout.drawmark_layout, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_BOTTOM);
        params.setMargins(0, 0, 0, 0);
        rl.setLayoutParams(params);
        addView(rl);

        rl_parent = (RelativeLayout) rl.findViewById(R.id.rl_parent);
        rl_parent_1 = (RelativeLayout) rl.findViewById(R.id.rl_parent_1);
        rl_guoqi_right_1 = (RelativeLayout) rl.findViewById(R.id.rl_guoqi_right_1);
        rl_guoqi_right=(RelativeLayout) rl.findViewById(R.id.rl_guoqi_right);
        tv_member_time = (TextView) rl.findViewById(R.id.tv_member_time);
        tv_member_raise = (TextView) rl.findViewById(R.id.tv_member_raise);
        tv_member_time1 = (TextView) rl.findViewById(R.id.tv_member_time_1);
        tv_member_raise1 = (TextView) rl.findViewById(R.id.tv_member_raise_1);
        tv_member_saleamount = (TextView) rl.findViewById(R.id.tv_member_saleamount);
        tv_member_saleamount_1 = (TextView) rl.findViewById(R.id.tv_member_saleamount_1);
        // Track the label box width once it has been laid out
        rl_guoqi_right.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_guoqi_right.getMeasuredWidth();
                // A zero width before layout is ignored, so width_left keeps its earlier value.
                if (rl_guoqi_right.getWidth() == 0) {
                } else {
                    width_left = rl_guoqi_right.getWidth();
                }
            }
        });
        // Both listeners write the same field, so whichever box was laid out last decides
        // width_left.
        rl_guoqi_right_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_guoqi_right_1.getMeasuredWidth();
                if (rl_guoqi_right_1.getWidth() == 0) {
                } else {
                    width_left = rl_guoqi_right_1.getWidth();
                }
            }
        });
    }
    @Override
    public void setArraylist_entry(ArrayList<ArrayList<Entry>> arraylist_entry,boolean numberType) {
        super.setArraylist_entry(arraylist_entry);
        this.arraylist_entry=arraylist_entry;
        this.numberType=numberType;
    }
    @Override
    public void setArraylist_entry(ArrayList<ArrayList<Entry>> arraylist_entry) {
        super.setArraylist_entry(arraylist_entry);
        this.arraylist_entry=arraylist_entry;
    }

    @Override
    public void ondrawForTextLineNum(Canvas canvas, int touch_down) {
        // The text and animation work is posted to the Handler so that it runs after the base
        // drawing returns, not inside the draw pass.
        super.ondrawForTextLineNum(canvas, touch_down);
        mHandler.sendEmptyMessage(0);
    }
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this view must be
     * built on a thread with a looper, such as the UI thread.
     */
    private Handler mHandler;
    {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Runs only for message 0, while no slide is in progress, when now_point is inside
                // the descriptions and series 0 is non-empty. now_point is checked against
                // x_info1, not against the series size.
                if (msg.what==0&&ondraw&&x_info1.size()>now_point&&arraylist_entry.size()>0&&arraylist_entry.get(0).size()>0){
                    String desc = x_info1.get(now_point);// 描述
                    Log.i("entry个数",arraylist_entry.size()+"now_point:"+arraylist_entry.get(0).size());
                    float y;
                     float y1;
                    y = arraylist_entry.get(0).get(now_point).getY();
                    // The second series is optional; without it y1 is 0 and the saleamount texts
                    // are not rewritten.
                    if (arraylist_entry.size()>1&&arraylist_entry.get(1).size()>0){
                        y1 = arraylist_entry.get(1).get(now_point).getY();
                    }else {
                        y1 = 0;
                    }
                    Log.i("旧"+oldPosition_X, point[0]+"新"+(point[0]-width_left));
                    // The saleamount rows become visible only when firstName_x equals this one
                    // literal; the branches below then keep only the row in the active box.
                    if (!firstName_x.equals("") && firstName_x.equals("折前销售额")) {
                        tv_member_saleamount.setVisibility(View.VISIBLE);
                        tv_member_saleamount_1.setVisibility(View.VISIBLE);
                    }else {
                        tv_member_saleamount.setVisibility(View.GONE);
                        tv_member_saleamount_1.setVisibility(View.GONE);
                    }
                    // Chooses the box by half. For 11 points, (11-1)/2 = 5, so indices 5 to 10 use
                    // rl_parent_1, placed left of the touch so it stays on screen, and 0 to 4 use
                    // rl_parent. For 10 points the split falls at 4.
                    if (now_point>=((arraylist_entry.get(0).size()-1)/2)){
                        rl_parent.setVisibility(View.INVISIBLE);
                        rl_parent_1.setVisibility(View.VISIBLE);
                        tv_member_time1.setText(""+desc);
                        if (!firstName_x.equals("") && firstName_x.equals("折前销售额")) {
                            tv_member_saleamount.setVisibility(View.GONE);
                            tv_member_saleamount_1.setVisibility(View.VISIBLE);
                        }else {
                            tv_member_saleamount.setVisibility(View.GONE);
                            tv_member_saleamount_1.setVisibility(View.GONE);
                        }

                        // Rounds half up with Math.round, for example 12.5 shows as 13.
                        if (numberType){
                            tv_member_raise1.setText((firstName_x.equals("")?"增长：":(firstName_x+" "))+Math.round(y));
                            if (arraylist_entry.size()>1){
                                tv_member_saleamount_1.setText((firstName_x.equals("")?"增长：":("折前销售额: "))+Math.round(y1));

                            }
                        } else {
                            // With a non-empty label, two label literals get a rounded integer,
                            // one gets two decimals with a percent sign, and all others get two
                            // decimals, for example 12.345 shows as 12.35. With an empty label
                            // only the prefix literal is set.
                            tv_member_raise1.setText((firstName_x.equals("")?"增长：": (!firstName_x.equals("账单数")?(!firstName_x.equals("客流量")?(firstName_x.equals("会员买单占比")?(firstName_x+" "+String.format("%.2f",y)+"%"):(firstName_x+" "+String.format("%.2f",y))):(firstName_x+" "+Math.round(y))):(firstName_x+" "+Math.round(y)))));
                            if (arraylist_entry.size()>1){
                                tv_member_saleamount_1.setText((firstName_x.equals("") ? "增长：" : "折前销售额: ") + String.format("%.2f",y1));
                            }
                        }
                    }else {
                        // Mirrors the branch above for rl_parent, the box drawn right of the
                        // touch.
                        if (!firstName_x.equals("") && firstName_x.equals("折前销售额")) {
                            tv_member_saleamount.setVisibility(View.VISIBLE);
                            tv_member_saleamount_1.setVisibility(View.GONE);
                        }else {
                            tv_member_saleamount.setVisibility(View.GONE);
                            tv_member_saleamount_1.setVisibility(View.GONE);
                        }
                        rl_parent.setVisibility(View.VISIBLE);
                        rl_parent_1.setVisibility(View.INVISIBLE);
                        tv_member_time.setText(""+desc);
                        if (numberType){
                            tv_member_raise.setText((firstName_x.equals("")?"增长：":(firstName_x+" "))+Math.round(y));
                            if (arraylist_entry.size()>1){
                                tv_member_saleamount.setText((firstName_x.equals("")?"增长：":("折前销售额: "))+Math.round(y1));
                            }
                        } else {
                            tv_member_raise.setText((firstName_x.equals("")?"增长：":(!firstName_x.equals("账单数")?(!firstName_x.equals("客流量")?(firstName_x.equals("会员买单占比")?(firstName_x+" "+String.format("%.2f",y)+"%"):(firstName_x+" "+String.format("%.2f",y))):(firstName_x+" "+Math.round(y))):(firstName_x+" "+Math.round(y)))));
                            if (arraylist_entry.size()>1){
                                tv_member_saleamount.setText((firstName_x.equals("") ? "增长：" : "折前销售额: ") + String.format("%.2f",y1));
                            }
                        }
                    }
                    // The global point_up flag hides both boxes even after their texts have been
                    // filled in.
                    if (WholeSituation.point_up) {
                        rl_parent.setVisibility(View.INVISIBLE);
                        rl_parent_1.setVisibility(View.INVISIBLE);
                    }
                    // Slides when x changed. When x is unchanged it slides only if touch_down is 0
                    // or the global point_down flag is set, and only if the point is not the last
                    // one. If none of these holds, oldPosition_X keeps its value.
                    if ((oldPosition_X == point[0] && touch_down == 0 && now_point<(arraylist_entry.get(0).size()-1))||(oldPosition_X != point[0])||(oldPosition_X==point[0]&& WholeSituation.point_down&&now_point<(arraylist_entry.get(0).size()-1))){
                        Log.i("滑动距离"+Math.abs(point[0]-oldPosition_X),oldPosition_X+"当前滑动到那个位置"+point[0]);
                        // Clearing point_down stops a second message at the same x from animating
                        // again.
                        WholeSituation.point_down = false;
                        // ondraw stays false until the end callback, so messages that arrive
                        // during the 100 ms slide are dropped by the guard above.
                        ondraw=false;
                        // The left box moves from the previous x to the current touch x.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(rl_parent, "translationX",
                                oldPosition_X,point[0]);
                        ObjectAnimator animator1;
                        if (oldPosition_X <= point[0]) {
                            // The right-hand box is shifted left by width_left so that it ends at
                            // the touched x. For example, with oldPosition_X 300, point[0] 340 and
                            // width_left 120, moving right animates from 180 to 220.
                            animator1 = ObjectAnimator.ofFloat(rl_parent_1, "translationX",
                                    oldPosition_X - width_left , point[0] - width_left);
                        } else {
                            animator1 = ObjectAnimator.ofFloat(rl_parent_1, "translationX",
                                    oldPosition_X - width_left , point[0] - width_left);
                        }
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator1.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(100);
                        animator1.setDuration(100);
                        animator.start();
                        animator1.start();
                        // Only this animator resets ondraw. animator1 runs for the same duration
                        // and has no listener.
                        animator.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animator) {
                                Log.i("onAnimationStart","onAnimationStart");
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                Log.i("onAnimationEnd", "onAnimationEnd");
                                ondraw=true;
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        });
                        // Records the x reached, which becomes the start of the next slide.
                        oldPosition_X = point[0];
                    }
                }
            }
        };
    }

    @Override
    public void TouchUp() {
        super.TouchUp();
        rl_parent.setVisibility(View.INVISIBLE);
        rl_parent_1.setVisibility(View.INVISIBLE);
    }
}
