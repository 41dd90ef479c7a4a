// Stand-in for the Album picker (com.yanzhenjie.album.api.widget): a plain stand-in picker that lets
// the app's code run; the picker's colours, kept and never drawn.
package com.yanzhenjie.album.api.widget;

import android.content.Context;

public class Widget {
    private final int statusBarColor;
    private final int toolBarColor;
    private final int[] mediaItemCheck;
    private final int[] bucketItemCheck;

    private Widget(Builder builder) {
        statusBarColor = builder.statusBarColor;
        toolBarColor = builder.toolBarColor;
        mediaItemCheck = builder.mediaItemCheck;
        bucketItemCheck = builder.bucketItemCheck;
    }

    public static Builder newDarkBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private int statusBarColor;
        private int toolBarColor;
        private int[] mediaItemCheck = new int[2];
        private int[] bucketItemCheck = new int[2];

        Builder() {
        }

        public Builder statusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder toolBarColor(int color) {
            toolBarColor = color;
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int highLightColor) {
            mediaItemCheck = new int[] {normalColor, highLightColor};
            return this;
        }

        public Builder bucketItemCheckSelector(int normalColor, int highLightColor) {
            bucketItemCheck = new int[] {normalColor, highLightColor};
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}
