// Stand-in for Ultra Pull-To-Refresh (in.srain.cube.views.ptr): a small working replacement.
package in.srain.cube.views.ptr;

import android.view.View;

/** Callbacks for the pull-down refresh of a {@link PtrFrameLayout}. */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
