package com.zalderio.boss.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose section rows stay pinned at the top while the rows of their section scroll under
 * them; the next section row pushes the pinned one up and out. Which rows are sections is told by
 * the adapter through PinnedSectionListAdapter: rows of a view type it calls pinned. With any other
 * adapter it is a plain ListView. A tap on the pinned row counts as a click on that section row.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        /** Whether rows of this view type are section rows to pin. */
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The outside listener is kept here, because the ListView's own slot always holds
     * pinScrollListener.
     */
    private OnScrollListener delegateScrollListener;
    /** The section row drawn at the top, made from the adapter for pinnedPosition. */
    private View pinnedView;
    private int pinnedPosition = -1;
    /** Zero, or how far (negative) the next section row pushes the pinned one up. */
    private int pinnedOffset;
    private boolean downOnPinned;
    private ListAdapter observedAdapter;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any data change drops the pinned view, since it was made from the old data. The next
            // scroll builds it again.
            clearPinned();
        }

        @Override
        public void onInvalidated() {
            clearPinned();
        }
    };

    private final OnScrollListener pinScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            // The outside listener runs first, then the pinning is updated for this scroll.
            updatePinned(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        // super is used so that this internal listener is not stored as the outside one.
        super.setOnScrollListener(pinScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(pinScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(pinScrollListener);
    }

    /** The listener is called after the pinning has been updated for the same scroll. */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unhooked, so its changes no longer clear this list's pinned row.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // The pinned row came from the old adapter, so it is dropped before the new one is set.
        clearPinned();
        super.setAdapter(adapter);
    }

    private PinnedSectionListAdapter getPinnedAdapter() {
        ListAdapter adapter = getAdapter();
        // Adding a header or a footer (LoadListView adds one) wraps the adapter, so the real
        // adapter is looked up inside.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    /** Whether the row at this list position (header views counted) is a section row. */
    boolean isPinnedPosition(int position) {
        PinnedSectionListAdapter adapter = getPinnedAdapter();
        if (adapter == null) {
            return false;
        }
        // List positions count header rows and adapter positions do not: with 2 headers, list
        // position 5 is adapter row 3.
        int adapterPosition = position - getHeaderViewsCount();
        if (adapterPosition < 0 || adapterPosition >= adapter.getCount()) {
            return false;
        }
        int viewType = adapter.getItemViewType(adapterPosition);
        // Negative view types, such as ListView's ignored type, are never pinned.
        return viewType >= 0 && adapter.isItemViewTypePinned(viewType);
    }

    /** The section row at or above position, or -1 when there is none. */
    int findSectionPosition(int position) {
        // The search walks up one row at a time and stops at the first adapter row, so headers are
        // never pinned.
        for (int p = position; p >= getHeaderViewsCount(); p--) {
            if (isPinnedPosition(p)) {
                return p;
            }
        }
        return -1;
    }

    private void updatePinned(int firstVisibleItem, int visibleItemCount) {
        int section = visibleItemCount > 0 ? findSectionPosition(firstVisibleItem) : -1;
        // With no width yet (before layout) the pinned row cannot be measured, so nothing is
        // pinned.
        if (section < 0 || getWidth() == 0) {
            clearPinned();
            return;
        }
        // A new view is made only when the section changes; scrolling within a section reuses it.
        if (pinnedView == null || section != pinnedPosition) {
            createPinned(section);
        }
        pinnedOffset = 0;
        // The search starts at 1 because the first visible row lies under the pinned row. Only the
        // first section row below it can push.
        for (int i = 1; i < visibleItemCount; i++) {
            if (isPinnedPosition(firstVisibleItem + i)) {
                View next = getChildAt(i);
                if (next != null) {
                    int nextTop = next.getTop() - getPaddingTop();
                    if (nextTop < pinnedView.getHeight()) {
                        // With a pinned height of 40 and the next section row's top at 25, the
                        // offset is -15, and the pinned row is drawn 15 px higher.
                        pinnedOffset = nextTop - pinnedView.getHeight();
                    }
                }
                break;
            }
        }
        invalidate();
    }

    private void createPinned(int position) {
        // getAdapter() counts headers, so position is a list position. With no convertView the
        // list's own row views are left untouched.
        View view = getAdapter().getView(position, null, this);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
            view.setLayoutParams(lp);
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        // A fixed height is kept; wrap or match heights are measured unbounded, at the row's own
        // height.
        int heightSpec = lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // The view is laid out at the origin; dispatchDraw moves the canvas to its place.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        pinnedView = view;
        pinnedPosition = position;
    }

    private void clearPinned() {
        if (pinnedView != null) {
            pinnedView = null;
            pinnedPosition = -1;
            pinnedOffset = 0;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            int top = getPaddingTop();
            canvas.save();
            // The clip ends at the pushed-up bottom, so the part pushed out is not drawn over the
            // padding.
            canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + pinnedView.getHeight() + pinnedOffset);
            canvas.translate(getPaddingLeft(), top + pinnedOffset);
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float y = ev.getY() - getPaddingTop();
            // Only a down on the visible part of the pinned row counts; it is kept for the click
            // that may follow.
            downOnPinned = pinnedView != null && y >= 0 && y < pinnedView.getHeight() + pinnedOffset;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (downOnPinned && pinnedView != null) {
            downOnPinned = false;
            // The click goes to the section row with the pinned view, not to the row underneath.
            // The flag is reset so only one click is redirected.
            return super.performItemClick(pinnedView, pinnedPosition, getAdapter().getItemId(pinnedPosition));
        }
        return super.performItemClick(view, position, id);
    }
}
