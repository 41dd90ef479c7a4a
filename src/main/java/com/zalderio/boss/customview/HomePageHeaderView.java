package com.zalderio.boss.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Refresh header of the home report page: a spinner centred in a band that the refresh layout
 * shows above the report while it is pulled down or refreshing.
 */
public class HomePageHeaderView extends FrameLayout {

    public HomePageHeaderView(Context context) {
        super(context);
        // 12dp above and below the small spinner sets the band's height, turned into pixels with
        // the screen density.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
