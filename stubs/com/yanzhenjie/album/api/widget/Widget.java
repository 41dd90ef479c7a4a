// Stand-in for the Album picker (com.yanzhenjie.album.api.widget): a plain stand-in picker that lets
// the app's code run; the picker's colours, taken and never drawn.
package com.yanzhenjie.album.api.widget;

import android.content.Context;

public class Widget {
    private Widget() {
    }

    public static Builder newDarkBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder toolBarColor(int color) {
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int highLightColor) {
            return this;
        }

        public Builder bucketItemCheckSelector(int normalColor, int highLightColor) {
            return this;
        }

        public Widget build() {
            return new Widget();
        }
    }
}
