/*
 * Static helper that sets up a PtrClassicFrameLayout for pull-down refresh. It uses the inflated
 * header_refreshing layout, keeps it visible while refreshing, and sets a fixed background colour.
 */
package com.zalderio.boss.common;

import android.content.Context;
import android.view.View;

import com.zalderio.boss.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新头
 */
public class UltraCustomerHeader{

    public static void setUltraCustomerHeader(PtrClassicFrameLayout mPtrFrame,Context context){
        mPtrFrame.setLastUpdateTimeRelateObject(context);

        mPtrFrame.setResistanceHeader(1.7f);
        // Refresh fires once the pull passes 1.2 times the header height. With a resistance of
        // 1.7, that is about 2 header heights of finger travel.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(1000);
        mPtrFrame.setPullToRefresh(false); // 松手后才刷新
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        //这里的view随便你用，只要是View的子类就可以了
        View header = View.inflate(context, R.layout.header_refreshing, null);
        mPtrFrame.setDurationToCloseHeader(1500);
        mPtrFrame.setHeaderView(header);
        //设置背景色(窗口背景色)
        mPtrFrame.setBackgroundColor(context.getResources().getColor(R.color.color_eaf1f5));
    }
}
