// Stand-in for the Album picker (com.yanzhenjie.album.widget.divider): a plain stand-in that lets the
// app's code run; a list divider that keeps its colour and size and draws nothing.
package com.yanzhenjie.album.widget.divider;

public class Api21ItemDivider extends Divider {
    private final int color;
    private final int width;
    private final int height;

    public Api21ItemDivider(int color, int width, int height) {
        this.color = color;
        this.width = width;
        this.height = height;
    }
}
