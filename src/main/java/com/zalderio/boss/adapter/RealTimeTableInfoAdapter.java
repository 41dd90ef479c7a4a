/*
 * Fills one row per dining area of a table profile. The screen hands the whole list over through
 * setDataBeanArrayList. getView reuses recycled rows through a ViewHolder kept in the view tag. On
 * every bind it writes the area name, the tables in use and the free count, and repaints the row
 * background.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.TableProfileInfo;

import java.util.ArrayList;

/**
 * Table profile of the real-time table screen, one row per dining area: the area, the tables in
 * use and the tables still free.
 */
public class RealTimeTableInfoAdapter extends BaseAdapter {
    public Context mContext;

    /**
     * Starts empty, so getCount returns 0 before any data arrives. The setter replaces this list
     * rather than copying into it.
     */
    ArrayList<TableProfileInfo.ResultBean> dataBeanArrayList = new ArrayList<TableProfileInfo.ResultBean>();

    public RealTimeTableInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /** Shows the given list itself; call notifyDataSetChanged afterwards. */
    public void setDataBeanArrayList(ArrayList<TableProfileInfo.ResultBean> dataBeanArrayList) {
        this.dataBeanArrayList = dataBeanArrayList;
    }

    @Override
    public int getCount() {
        return dataBeanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false lets the row's layout params
            // apply, while the ListView attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_realtimetable_headerview2item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ll_RealTimeTableAreaParent = (LinearLayout) convertView.findViewById(R.id.ll_RealTimeTableAreaParent);
            viewHolder.tv_RealTimeTableAreaName = (TextView) convertView.findViewById(R.id.tv_RealTimeTableAreaName);
            viewHolder.tv_RealTimeTableInUse = (TextView) convertView.findViewById(R.id.tv_RealTimeTableInUse);
            viewHolder.tv_RealTimeTableFree = (TextView) convertView.findViewById(R.id.tv_RealTimeTableFree);
            // The holder is stored in the tag so that a recycled row skips the four findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TableProfileInfo.ResultBean bean = dataBeanArrayList.get(position);
        viewHolder.tv_RealTimeTableAreaName.setText(bean.getPosition());
        // The empty-string concatenation turns the int into text, because setText with a bare int
        // would be read as a string resource id. For an area of 12 tables with 5 in use, the row
        // shows 5 here and 7 as free.
        viewHolder.tv_RealTimeTableInUse.setText("" + bean.getUse_table_num());
        // Free tables are the area's tables less those in use.
        viewHolder.tv_RealTimeTableFree.setText("" + (bean.getTable_num() - bean.getUse_table_num()));
        // Alternating backgrounds, as in the order list under it.
        if (position % 2 == 0) {
            // Both branches set a colour because a recycled row keeps the colour of its previous
            // position. Row 0 is white, row 1 light grey, row 2 white again.
            viewHolder.ll_RealTimeTableAreaParent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.ll_RealTimeTableAreaParent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_RealTimeTableAreaParent;
        TextView tv_RealTimeTableAreaName;
        TextView tv_RealTimeTableInUse;
        TextView tv_RealTimeTableFree;
    }
}
