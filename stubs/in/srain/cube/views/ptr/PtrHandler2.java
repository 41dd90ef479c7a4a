// Stand-in for Ultra Pull-To-Refresh (in.srain.cube.views.ptr): a small working replacement.
package in.srain.cube.views.ptr;

import android.view.View;

/** Adds pull-up load-more callbacks to {@link PtrHandler}. */
public interface PtrHandler2 extends PtrHandler {

    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
