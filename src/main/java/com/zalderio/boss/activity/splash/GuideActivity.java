/*
 * Shows a three-page swipeable introduction built from drawable resources. It slides an indicator
 * dot as pages scroll and reveals an entry area only on the last page. initView fills the drawable
 * list, attaches the adapter, computes the dot's step from screen density and only then registers
 * the page listener, because the listener reads both the list size and that step. Tapping the
 * entry area stores an "isFileRun" flag in the "config" preferences, which SplashActivity checks
 * on later launches. It then opens WebViewActivity with "from" set to 0 and closes this screen.
 */
package com.zalderio.boss.activity.splash;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.User.WebViewActivity;
import com.zalderio.boss.adapter.GuideViewPagerAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.ExitAppUtils;

import java.util.ArrayList;

public class GuideActivity extends CustomBaseActivity {


    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;

    @BindView(R.id.iv_redDot)
    ImageView mIvRedDot;

    @BindView(R.id.tv_guide_page)
    TextView mTvGuidePage;

    @BindView(R.id.rl_guide)
    RelativeLayout mRlGuide;

    private GuideViewPagerAdapter mPagerAdapter;
    private ArrayList<Integer> mDrawableList;
    /**
     * Horizontal step in pixels that the dot moves per page: 10 density-independent pixels scaled
     * by screen density, e.g. 30 on a density-3.0 screen.
     */
    float pixWidth;
    @Override
    protected int getContentView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        AppUtils.hideBottomUIMenu(this);
        ExitAppUtils.getInstance().addActivity(this);
        // The order of this list sets the page order, and its size decides which page counts as
        // last in onPageSelected.
        mDrawableList = new ArrayList<Integer>();
        mDrawableList.add(R.drawable.pager_guide1);
        mDrawableList.add(R.drawable.pager_guide2);
        mDrawableList.add(R.drawable.pager_guide3);
        mPagerAdapter = new GuideViewPagerAdapter(this,mDrawableList);
        mVpGuide.setAdapter(mPagerAdapter);

        // Set before the listener is attached, so the first scroll callback already uses the real
        // step rather than the field's default of zero.
        pixWidth = getDesity()*10;
        pageClick();
    }

    public void pageClick() {

        mVpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Left padding is step × (page index + fraction scrolled), so the dot slides
                // continuously; e.g. with a step of 30, halfway from page 1 to page 2 gives 30×1 +
                // 30×0.5 = 45 pixels.
                mIvRedDot.setPadding((int)(0+pixWidth*position
                        +pixWidth*positionOffset),0,0,0);
            }

            @Override
            public void onPageSelected(int position) {
                // Only the final page (index 2 with three drawables) shows the entry area;
                // INVISIBLE on the other pages keeps its space in the layout, so nothing shifts
                // when it appears.
                if (position == mDrawableList.size() - 1){
                    mRlGuide.setVisibility(View.VISIBLE);
                    return;
                }
                mRlGuide.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Returns the display's logical density factor (1.0 at baseline density), taken from the
     * window's default display.
     */
    public float getDesity(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        return density;
    }

    @OnClick({R.id.rl_guide, R.id.tv_guide_page})
    public void onClick(View view) {
       // commit() writes synchronously, so the flag is stored before this activity finishes.
       this.getSharedPreferences("config",MODE_PRIVATE).
                edit().putBoolean("isFileRun", true).commit();
        // Switches the text and background to the pressed look before the next screen opens.
        mTvGuidePage.setTextColor(getResources().getColor(R.color.whiteColor));
        mRlGuide.setBackgroundResource(R.drawable.bg_guide_press);
        Bundle bundle = new Bundle();
        bundle.putInt("from",0);
        startActivity(GuideActivity.this, WebViewActivity.class, bundle);
        finish();
    }
    /**
     * Hides the system bars by API level: 12–18 set a single visibility value on the decor view;
     * 19 and above combine immersive, full-screen and hide-navigation flags with layout flags so
     * content extends under the bars, and add translucent navigation; 11 and below do nothing.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
    }
}
