// Stand-in for the Album picker (com.yanzhenjie.album.widget.divider): a plain stand-in that lets the
// app's code run; a list divider that draws nothing.
package com.yanzhenjie.album.widget.divider;

import android.support.v7.widget.RecyclerView;

public abstract class Divider extends RecyclerView.ItemDecoration {
}
