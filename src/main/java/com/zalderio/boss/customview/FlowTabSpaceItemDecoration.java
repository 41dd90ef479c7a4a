/*
 * Adds horizontal offsets to RecyclerView items: the first item gets firstSpace on the left, and
 * the item at the given last position also gets firstSpace on the right. Every other item, the
 * last included, gets otherSpace on the left. For example, with 30, 12 and position 4, item 0 gets
 * left 30, items 1 to 3 get left 12, and item 4 gets left 12 and right 30.
 */
package com.zalderio.boss.customview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FlowTabSpaceItemDecoration extends RecyclerView.ItemDecoration {
    //第一个的左边距和最后一个的右边距
    private float firstSpace;
    //其余子项的左边距（Item布局未设置时）
    private float otherSpace;
    //最后一个子项的位置
    private int position;

    public FlowTabSpaceItemDecoration(float firstSpace, float otherSpace, int position) {
        this.firstSpace = firstSpace;
        this.otherSpace = otherSpace;
        this.position = position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each offset is set only if that side is still 0 after the superclass call. If position
        // is 0 the first branch wins, so that item never gets the right margin.
        if(parent.getChildPosition(view)==0){
            if(outRect.left == 0){
                // The float spacing is truncated to whole pixels, so 12.9 becomes 12.
                outRect.left = (int) firstSpace;
            }
        }else {
            //其余子项
            if (parent.getChildPosition(view)== position){
                if(outRect.right == 0){
                    outRect.right= (int) firstSpace;
                }
            }
            if(outRect.left == 0){
                outRect.left= (int) otherSpace;
            }
        }
    }
}
