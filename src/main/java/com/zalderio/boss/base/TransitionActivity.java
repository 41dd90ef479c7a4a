/*
 * Activity base for screen navigation with slide animations. Each navigation helper wraps the
 * passed activity in a new ActivityUtils, lets it start the target or set a result, and then calls
 * one of the transition methods on this activity. Those methods either only set the enter
 * animation for the screen being opened, or finish this activity with an exit animation, some of
 * them after closing the keyboard and a short delay. The action bar's home button is mapped to
 * onBackPressed.
 */
package com.zalderio.boss.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import com.zalderio.boss.R;
import com.zalderio.boss.slideback.SlideBackActivity;
import com.zalderio.boss.util.ActivityUtils;
import com.zalderio.boss.util.SoftKeyboradUtil;

public class TransitionActivity extends SlideBackActivity {
    /**
     * Replaced on every navigation call; it wraps whichever activity was passed in last.
     */
    public ActivityUtils activityUtils;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * 从当前页面跳转到下一个界面 带动画效果(默认true)
     * */
    public void startActivity(Activity currentActivity, Class<? extends Activity> nextActivity) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivity(nextActivity);
        // overridePendingTransition must follow the startActivity or finish call it animates,
        // which is why the transition step comes last in every helper.
        setTransitionAnimation(true);
    }
    //从左返回
    public void startActivityTrue(Activity currentActivity, Class<? extends Activity> nextActivity) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivity(nextActivity);
        // Starts the next screen, then closes this one 100 ms later with the right-side push
        // animations.
        setTransitionAnimationLTF();
    }
    /**
     * 从当前页面跳转到下一个界面 带动画效果(默认false)
     * */
    public void startActivityfalse(Activity currentActivity, Class<? extends Activity> nextActivity) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivity(nextActivity);
        // Unlike the two-argument startActivity, this also finishes this activity, after the
        // keyboard is closed and a 100 ms delay.
        setTransitionAnimation(false);
    }
    /**
     * 从当前页面跳转到下一个界面 带动画效果
     * */
    public void startActivity(Activity currentActivity, Class<? extends Activity> nextActivity, boolean isAnimation) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivity(nextActivity);
        // True animates the opened screen in from below; false finishes this activity at once with
        // the upward animations.
        if (isAnimation) {
            setTransitionYAnimation(isAnimation);
        } else {
            setTransitionYAnimation(isAnimation);
        }
    }
    /**
     * 从当前页面加pg跳转到下一个界面 带动画效果
     * */
    public void startActivity(Activity currentActivity, Class<? extends Activity> nextActivity, Bundle pg) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivity(nextActivity, pg);
        setTransitionAnimation(true);
    }
    /**
     * 从当前页面加pg跳转到下一个界面 带动画效果
     * */
    public void startActivity(Activity currentActivity, Class<? extends Activity> nextActivity, Bundle pg, boolean isAnimation) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivity(nextActivity, pg);
        if (isAnimation) {
            setTransitionYAnimation(isAnimation);
        } else {
            setTransitionYAnimation(isAnimation);
        }
    }
    /**
     * 从当前页面跳转到下一个界面，并关闭当前页面
     * */
    public void startActivityBack(Activity currentActivity, Class<? extends Activity> nextActivity) {
        // Takes the same path as startActivityfalse: start the target, then finish this activity
        // after the delay.
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivity(nextActivity);
        setTransitionAnimation(false);
    }
    /**
     * 从当前页面跳转到所要跳转的界面，等待数据返回带动画效果
     * */
    public void startActivityForResult(Activity currentActivity, Class<? extends Activity> nextActivity, int resultCode) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivityForResult(nextActivity, resultCode);
        setTransitionAnimation(true);
    }
    /**
     * 从当前页面加pg跳转到下一个界面 等待数据返回带动画效果
     * */
    public void startActivityForResult(Activity currentActivity, Class<? extends Activity> nextActivity, int resultCode, Bundle pg) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivityForResult(nextActivity, resultCode, pg);
        setTransitionAnimation(true);
    }
    /**
     * 设置返回结果码并关闭当前页面 带动画效果
     * */
    public void setActivityResult(Activity currentActivity, Class<? extends Activity> nextActivity, int resultCode) {
        activityUtils = new ActivityUtils(currentActivity);
        // The result is set through ActivityUtils first, and this activity is finished after the
        // delay, which is when the caller receives it.
        activityUtils.setResult(nextActivity, resultCode);
        setTransitionAnimation(false);
    }
    /**
     * 加pg设置返回结果码并关闭当前页面 带动画效果
     * */
    public void setActivityResult(Activity currentActivity, Class<? extends Activity> nextActivity, Bundle pg, int resultCode) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.setResult(nextActivity, pg, resultCode);
        setTransitionAnimation(false);
    }
    /**
     * 左右转场动画
     * */
    public void setTransitionAnimation(boolean tag) {
        if (tag) {
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            SoftKeyboradUtil.closeSoftKeyboard(this);

            // A Handler built this way binds to the calling thread's looper, so this must run on
            // the main thread; finish and its left-slide animation run 100 ms after the keyboard
            // close request.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    TransitionActivity.this.finish();
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }, 100);
        }
    }
    /**
     * 关闭当前界面并从左返回(关闭软键盘)
     */
    public void setTransitionAnimationLTF() {
        SoftKeyboradUtil.closeSoftKeyboard(this);
        // Same delayed finish as setTransitionAnimation(false), but with the right-side push
        // animations.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                TransitionActivity.this.finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }, 100);
    }
    public void setTransitionYAnimation(boolean tag) {
        if (tag) {
            overridePendingTransition(R.anim.down_to_in, R.anim.down_to_out);
        } else {
            // Finishes at once, without closing the keyboard or waiting, unlike
            // setTransitionAnimation(false).
            finish();
            overridePendingTransition(R.anim.up_to_in, R.anim.up_to_out);
        }
    }
}
