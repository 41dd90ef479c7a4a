// Stand-in for the Album picker (com.yanzhenjie.album.widget.divider): a plain stand-in that lets the
// app's code run; a list divider that draws nothing.
package com.yanzhenjie.album.widget.divider;

public class Api21ItemDivider extends Divider {

    public Api21ItemDivider(int color, int width, int height) {
    }
}
