package com.zalderio.boss.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * LinearLayoutManager for the drag-sorted setting lists. Their drag handlers change the list and
 * notify the adapter several times in a row; when a layout pass then finds the adapter and its own
 * bookkeeping out of step, RecyclerView throws IndexOutOfBoundsException ("Inconsistency
 * detected"). That pass is dropped and logged instead, and the next pass lays the list out again.
 */
public class ErLinearLayoutManager extends LinearLayoutManager {

    public ErLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout pass still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("ErLinearLayoutManager", "layout pass dropped", e);
        }
    }
}
