package com.zalderio.boss.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.boss.R;

/**
 * One day cell (item_recycler_selectday): the cell carries the click and the range background,
 * the text shows the day number.
 */
public class DayTimeViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout select_ly_day;
    public TextView select_txt_day;

    public DayTimeViewHolder(View itemView) {
        super(itemView);
        // Both ids must exist in the item layout; otherwise the fields stay null.
        select_ly_day = (LinearLayout) itemView.findViewById(R.id.select_ly_day);
        select_txt_day = (TextView) itemView.findViewById(R.id.select_txt_day);
    }
}
