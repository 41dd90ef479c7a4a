package com.zalderio.boss.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.util.NetworkUtils;

/**
 * Fills a screen's placeholder with a "no network, tap to retry" view when the device is offline.
 * The tap listener is kept for the whole class, so a listener set on any instance after
 * initWIFIView receives the taps.
 */
public class NoWifiAddView {

    /**
     * Static: one listener for every retry view, and setting a new one replaces it for views
     * already shown.
     */
    private static OnClickListener mOnClickListener;

    public interface OnClickListener {
        /**
         * @param noWifiContent the placeholder that holds the retry view
         */
        void onClickListener(LinearLayout noWifiContent);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Shows the retry view in noWifiContent when neither Wi-Fi nor any other connection is up;
     * otherwise leaves the placeholder as it is.
     */
    public static void initWIFIView(Context context, final LinearLayout noWifiContent) {
        // Online: the placeholder is left untouched, including a retry view added by an earlier
        // call.
        if (NetworkUtils.isConnectWifi(context) || NetworkUtils.isConnectInternet(context)) {
            return;
        }
        TextView retry = new TextView(context);
        // 40dp in pixels; for example, density 2.0 gives 80px above and below the text.
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        retry.setPadding(0, padding, 0, padding);
        retry.setGravity(Gravity.CENTER);
        retry.setTextColor(Color.parseColor("#62717F"));
        retry.setText(R.string.no_wifi_retry);
        retry.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_wifi, 0, 0);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(noWifiContent);
                }
            }
        });
        // Whatever the placeholder held is removed, so repeated calls while offline leave a single
        // retry view.
        noWifiContent.removeAllViews();
        noWifiContent.addView(retry, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The placeholder is made visible even if it had been hidden.
        noWifiContent.setVisibility(View.VISIBLE);
    }
}
