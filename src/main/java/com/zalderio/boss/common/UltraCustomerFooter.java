/*
 * Static helper that sets up a PtrClassicFrameLayout for pull-up loading: refresh only on release,
 * a 1.7 resistance, the inflated footer_loading layout as the footer, and a fixed background
 * colour.
 */
package com.zalderio.boss.common;

import android.content.Context;
import android.view.View;

import com.zalderio.boss.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 上拉加载尾
 */
public class UltraCustomerFooter{

    public static void setUltraCustomerFooter(PtrClassicFrameLayout mPtrFrame,Context context){
        mPtrFrame.setLastUpdateTimeRelateObject(context);

        // Resistance divides the finger's travel, so a 170 px pull moves the footer about 100 px.
        mPtrFrame.setResistanceFooter(1.7f);
        mPtrFrame.setDurationToClose(1000);
        mPtrFrame.setPullToRefresh(false); // 松手后才刷新
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setOffsetToKeepHeaderWhileLoading(1);

        //这里的view随便你用，只要是View的子类就可以了
        View footer = View.inflate(context, R.layout.footer_loading, null);
        mPtrFrame.setDurationToCloseFooter(1500);
        mPtrFrame.setFooterView(footer);
        //设置背景色(窗口背景色)
        mPtrFrame.setBackgroundColor(context.getResources().getColor(R.color.color_eaf1f5));
    }
}
