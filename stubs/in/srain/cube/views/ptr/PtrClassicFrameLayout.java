// Stand-in for Ultra Pull-To-Refresh (in.srain.cube.views.ptr): a small working replacement.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

/** A {@link PtrFrameLayout}; the classic header's "last updated" text is not kept here. */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    /**
     * Adds no default header, unlike the library.
     */
    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        // No "last updated" label in this stand-in.
    }
}
