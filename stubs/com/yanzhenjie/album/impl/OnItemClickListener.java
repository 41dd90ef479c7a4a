// Stand-in for the Album picker (com.yanzhenjie.album.impl): a plain stand-in picker that lets the
// app's code run; a click on an item of a list.
package com.yanzhenjie.album.impl;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
