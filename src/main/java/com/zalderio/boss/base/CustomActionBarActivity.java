/*
 * Activity base that gives subclasses a see-through status bar and a set of helpers that pass
 * action-bar settings to a CustomActionBarView with id action_bar in the current layout. onCreate
 * only adjusts the window and never sets a layout. Each helper looks the view up again, stores it
 * in mActionBarView and forwards its arguments. A subclass must therefore set a content view
 * containing that id before calling any helper, or the lookup yields null and the call fails.
 */
package com.zalderio.boss.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.util.StatusBarUtils;

public class CustomActionBarActivity extends TransitionActivity {
    /**
     * Holds the view found by the most recent helper call; it stays null until one of them runs.
     */
    CustomActionBarView mActionBarView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        // The translucent flags exist only from KitKat on, so older versions get just the
        // StatusBarUtils change; with both flags set the layout can extend behind the status and
        // navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public  void initFormActionBar(boolean Back_visibly, boolean title_visibly, String title, String title_TV, View.OnClickListener listener) {
        mActionBarView = (CustomActionBarView) findViewById(R.id.action_bar);
        mActionBarView.initActionBar(Back_visibly, title_visibly, title, title_TV, listener);
    }
    public  void initFormActionBar(boolean isBarTag, boolean Back_visibly, boolean title_visibly, String title, String title_TV, View.OnClickListener listener) {
        mActionBarView = (CustomActionBarView) findViewById(R.id.action_bar);
        mActionBarView.initActionBar(isBarTag, Back_visibly, title_visibly, title, title_TV, listener);
    }
    public void initActionBar(boolean back_visibly, String title, View.OnClickListener listener) {
        mActionBarView = (CustomActionBarView) findViewById(R.id.action_bar);
        mActionBarView.initActionBar(back_visibly, title, listener);
    }

    public void initResetActionBar(boolean show_btn, String title, String right_btn_title, View.OnClickListener listener) {
        mActionBarView = (CustomActionBarView) findViewById(R.id.action_bar);
        mActionBarView.initActionBar(show_btn, title, right_btn_title, listener);
    }

    //设置是否能获取焦点
    public void titleTag(boolean isTagTitle){
        mActionBarView = (CustomActionBarView) findViewById(R.id.action_bar);
        mActionBarView.titleTag(isTagTitle);
    }

    public void initTitle(String title){
        mActionBarView = (CustomActionBarView) findViewById(R.id.action_bar);
        mActionBarView.initTitle(title);
    }

    public void initDate(String time){
        mActionBarView = (CustomActionBarView) findViewById(R.id.action_bar);
        mActionBarView.initDate(time);
    }

}
