/*
 * Fragment counterpart of TransitionActivity: each helper wraps the passed activity in a new
 * ActivityUtils for the start or result call, then applies the slide animation through the host
 * activity. getActivity() is dereferenced directly, so these helpers and the home-button handling
 * need the fragment to be attached.
 */
package com.zalderio.boss.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.zalderio.boss.R;
import com.zalderio.boss.util.ActivityUtils;

public class TransitionFragment extends Fragment {
    /**
     * Replaced on every helper call; wraps the activity passed in last.
     */
    public ActivityUtils activityUtils;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's home button is forwarded to the host activity's back handling.
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * 从当前页面跳转到下一个界面 带动画效果
     * */
    public void startActivity(Activity currentActivity, Class<? extends Activity> nextActivity) {
        activityUtils = new ActivityUtils(currentActivity);
        activityUtils.startActivity(nextActivity);
        setTransitionAnimation(true);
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
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            // Unlike TransitionActivity, the host is finished at once, with no keyboard closing
            // and no delay, and overridePendingTransition follows finish so the left-slide exit
            // applies to it.
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
