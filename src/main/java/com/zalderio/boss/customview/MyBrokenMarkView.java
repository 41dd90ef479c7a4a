/*
 * Adds nothing to BrokenMarkView: each of its three constructors passes its arguments straight to
 * the matching BrokenMarkView constructor.
 */
package com.zalderio.boss.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 经营分析（正常模式）折线图上面的点的view；三联单模式下隐藏。
 */
public class MyBrokenMarkView extends BrokenMarkView {

    public MyBrokenMarkView(Context context) {
        super(context);
    }

    public MyBrokenMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBrokenMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
