// Stand-in for the Album picker (com.yanzhenjie.album): a plain stand-in picker that lets the app's
// code run; the callback that receives a pick result or a cancel.
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(int requestCode, T result);
}
