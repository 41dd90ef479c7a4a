/*
 * Feeds a PinnedSectionListView with one row per OrderInfoList.ResultBean, showing its position
 * text, number of people and two-decimal amount on alternating backgrounds. The list is swapped in
 * through setDataBeanArrayList and read directly by getCount and getView. Rows are recycled
 * through a ViewHolder stored as the view's tag, and no view type is reported as pinned.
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
import com.zalderio.boss.customview.PinnedSectionListView;
import com.zalderio.boss.network.api.entity.OrderInfoList;

import java.util.ArrayList;

public class RealTimeOrderProfilInfoAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    public Context mContext;

    ArrayList<OrderInfoList.ResultBean> dataBeanArrayList = new ArrayList<OrderInfoList.ResultBean>();


    public RealTimeOrderProfilInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    //把接口传递过来的数据储存到集合里面去
    public void setDataBeanArrayList(ArrayList<OrderInfoList.ResultBean> dataBeanArrayList) {
        // Keeps the caller's list itself rather than a copy. It does not notify the list, so the
        // caller must trigger a refresh for new data to appear.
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
        // The row index serves as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // The holder is created only when a view is freshly inflated. A recycled view brings its
        // holder back through the tag, which saves four findViewById calls per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_realtimetable_headerview3item, null);
            viewHolder = new ViewHolder();
            viewHolder.ll_RealTimeTableParent = (LinearLayout) convertView.findViewById(R.id.ll_RealTimeTableParent);
            viewHolder.tv_RealTimeAreaName = (TextView) convertView.findViewById(R.id.tv_RealTimeAreaName);
            viewHolder.tv_RealTimeAreaUsePeople = (TextView) convertView.findViewById(R.id.tv_RealTimeAreaUsePeople);
            viewHolder.tv_RealTimeAreaAmount = (TextView) convertView.findViewById(R.id.tv_RealTimeAreaAmount);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_RealTimeAreaName.setText(dataBeanArrayList.get(position).getPosition());
        viewHolder.tv_RealTimeAreaUsePeople.setText("" + dataBeanArrayList.get(position).getNum_people());
        viewHolder.tv_RealTimeAreaAmount.setText(String.format("%.2f", dataBeanArrayList.get(position).getAmount()));

        // Both branches set a colour because a recycled row still carries the colour of the
        // position it showed before. Position 0 is white, 1 light grey, and so on.
        if (position % 2 == 0) {//偶数行设置背景颜色
            viewHolder.ll_RealTimeTableParent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.ll_RealTimeTableParent.setBackgroundColor(Color.parseColor("#F8F8F8"));

        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_RealTimeTableParent;
        TextView tv_RealTimeAreaName;
        TextView tv_RealTimeAreaUsePeople;
        TextView tv_RealTimeAreaAmount;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {

        return false;
    }
}
