// Stand-in for Ultra Pull-To-Refresh (in.srain.cube.views.ptr): a small working replacement.
package in.srain.cube.views.ptr;

import android.view.View;

/** Allows refresh when the content is at its top and load-more when it is at its bottom. */
public abstract class PtrDefaultHandler2 implements PtrHandler2 {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return content != null && !content.canScrollVertically(1);
    }
}
