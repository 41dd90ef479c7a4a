package com.zalderio.boss.setting.submit;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical LinearLayoutManager for a list inside another scrolling layout: the list measures every
 * row and takes their whole height, so all rows are laid out and the outer layout does the
 * scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    private RecyclerView recyclerView;
    private int measuredItemCount;

    public FullyLinearLayoutManager(Context context) {
        super(context);
        // The height comes from onMeasure below, not from a trial layout of the visible rows.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Kept so onLayoutCompleted can tell whether the row count has changed since this measure.
        measuredItemCount = state.getItemCount();
        // Rows get an unspecified height so each takes its natural height; only their width
        // follows the parent.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = 0;
        int height = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            // Gets a view for every position on each measure, so the cost grows with the number of
            // rows.
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(unspecified,
                    lp.topMargin + lp.bottomMargin, lp.height);
            view.measure(childWidthSpec, childHeightSpec);
            width = Math.max(width, view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            // Sum of rows plus their margins. For example, rows of 48 and 60 px with 4 px top and
            // bottom margins, plus padding 8 and 8, give 56 + 68 + 16 = 140.
            height += view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Handed back so the layout pass can reuse it.
            recycler.recycleView(view);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // Only an EXACTLY spec overrides the measured size. AT_MOST is not applied, so the list
        // can grow past it.
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY) {
            width = View.MeasureSpec.getSize(widthSpec);
        }
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept for the relayout posted in onLayoutCompleted.
        recyclerView = view;
    }

    /**
     * A list of fixed size is measured before its first layout has counted the rows; once they are
     * counted it is measured again.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (measuredItemCount != state.getItemCount() && recyclerView != null) {
            // Posted so the new measure and layout run after this pass ends.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.requestLayout();
                }
            });
        }
    }
}
