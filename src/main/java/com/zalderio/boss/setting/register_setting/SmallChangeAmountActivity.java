/*
 * Turns the small-change option on or off and selects one of its two modes, keeping every choice
 * as a boolean in the private "sql" preferences. initView restores the switch and both mode rows
 * from the stored keys, then attaches listeners. The switch handler writes the on/off key and
 * resets the mode keys, expanding or collapsing the mode area. Tapping a mode row selects that
 * mode and deselects the other, in both the screen and the stored keys.
 */
package com.zalderio.boss.setting.register_setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.AnimationEffect;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * 抹零
 */

public class SmallChangeAmountActivity extends CustomBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBar;
    @BindView(R.id.switch_small_change)
    Switch switchSmallChange;
    @BindView(R.id.tv_account_small_change)
    TextView tvAccountSmallChange;
    @BindView(R.id.tv_wipe_corner)
    TextView tvWipeCorner;
    @BindView(R.id.iv_wipe_corner)
    ImageView ivWipeCorner;
    @BindView(R.id.ll_wipe_corner_click)
    LinearLayout llWipeCornerClick;
    @BindView(R.id.tv_wipe_points)
    TextView tvWipePoints;
    @BindView(R.id.iv_wipe_points)
    ImageView ivWipePoints;
    @BindView(R.id.ll_wipe_points_click)
    LinearLayout llWipePointsClick;
    @BindView(R.id.ll_swipe_content)
    LinearLayout llSwipeContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_small_change_amount;
    }

    @Override
    protected void initView() {
        mActionBar.initActionBar(true, "抹零", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        // All three keys default to false, so with no stored values the switch starts off and
        // neither mode is marked.
        SharedPreferences spf = getSharedPreferences("sql", Context.MODE_PRIVATE);
        if (spf.getBoolean("smallChangeOpen", false)) {
            switchSmallChange.setChecked(true);
            AnimationEffect.setOpenScaleAnimation(this, mLlWipeContent);
        } else {
            switchSmallChange.setChecked(false);
            AnimationEffect.setStopScaleAnimation(this, mLlWipeContent);
        }
        if (spf.getBoolean("wipeCorner", false)) {
            // Color #DD2726 with the icon visible marks the selected mode; #12263C with the icon
            // gone marks an unselected one.
            tvWipeCorner.setTextColor(Color.parseColor("#DD2726"));
            ivWipeCorner.setVisibility(View.VISIBLE);
        } else {
            tvWipeCorner.setTextColor(Color.parseColor("#12263C"));
            ivWipeCorner.setVisibility(View.GONE);
        }
        if (spf.getBoolean("wipePoints", false)) {
            tvWipePoints.setTextColor(Color.parseColor("#DD2726"));
            ivWipePoints.setVisibility(View.VISIBLE);
        } else {
            tvWipePoints.setTextColor(Color.parseColor("#12263C"));
            ivWipePoints.setVisibility(View.GONE);
        }
        llWipeCornerClick.setOnClickListener(this);
        llWipePointsClick.setOnClickListener(this);
        // Attached after the restore above, so restoring the switch state does not write the
        // preferences again.
        switchSmallChange.setOnCheckedChangeListener(this);

    }

    @BindView(R.id.ll_wipe_content)
    LinearLayout mLlWipeContent;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences spf = getSharedPreferences("sql", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Turning on stores the points mode as selected and marks its row. Turning off clears the
        // on/off key and both mode keys.
        if (isChecked) {
            editor.putBoolean("smallChangeOpen", true);
            editor.putBoolean("wipePoints", true);
            tvWipePoints.setTextColor(Color.parseColor("#DD2726"));
            ivWipePoints.setVisibility(View.VISIBLE);
            AnimationEffect.setOpenScaleAnimation(this, mLlWipeContent);
        } else {
            editor.putBoolean("smallChangeOpen", false);
            editor.putBoolean("wipeCorner", false);
            editor.putBoolean("wipePoints", false);
            AnimationEffect.setStopScaleAnimation(this, mLlWipeContent);

        }
        // commit writes the edits synchronously before returning.
        editor.commit();
    }

    @Override
    public void onClick(View v) {
        SharedPreferences spf = getSharedPreferences("sql", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Each mode row sets its own key true and the other false, so after any tap at most one
        // mode is stored as selected. Ids not listed here fall through, and an empty edit is
        // committed.
        switch (v.getId()) {
            case R.id.ll_wipe_corner_click:
                tvWipeCorner.setTextColor(Color.parseColor("#DD2726"));
                ivWipeCorner.setVisibility(View.VISIBLE);
                tvWipePoints.setTextColor(Color.parseColor("#12263C"));
                ivWipePoints.setVisibility(View.GONE);
                editor.putBoolean("wipeCorner", true);
                editor.putBoolean("wipePoints", false);
                break;
            case R.id.ll_wipe_points_click:
                tvWipePoints.setTextColor(Color.parseColor("#DD2726"));
                ivWipePoints.setVisibility(View.VISIBLE);
                tvWipeCorner.setTextColor(Color.parseColor("#12263C"));
                ivWipeCorner.setVisibility(View.GONE);
                editor.putBoolean("wipePoints", true);
                editor.putBoolean("wipeCorner", false);
                break;
        }
        editor.commit();
    }
}
