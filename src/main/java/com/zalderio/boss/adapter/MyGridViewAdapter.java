/*
 * Shows one grid cell per entry of a map of sales report values, keyed by channel name. The
 * constructor copies the map's keys into list_key, and every position resolves through that list
 * back into the map, so the key set's iteration order at construction fixes the cell order. Each
 * cell is inflated fresh in getView and filled by getContentView, which picks a label and
 * background from the key and prints that entry's now_turnover with two decimals.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.ReportSales;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyGridViewAdapter extends BaseAdapter {
    private Map<String,ReportSales.value_bean> map = new HashMap<>();
    private LayoutInflater inflater;
    Context context;
    /**
     * Keys in the order the map's key set gave them when the adapter was built; keys added to the
     * map afterwards get no cell.
     */
    private final List<String> list_key;
    public MyGridViewAdapter(Context context, Map<String,ReportSales.value_bean> map) {
        this.inflater = LayoutInflater.from(context);
        this.map = map;
        this.list_key = new ArrayList<>();
        Iterator it=map.keySet().iterator();
        while (it.hasNext()) {
            list_key.add((String) it.next());
        }
        this.context = context;
    }

    /**
     * Returns the internal key list itself, so changes made through the returned list change what
     * the adapter shows.
     */
    public List<String> setCheckItem() {
        return list_key;
    }

    @Override
    public int getCount() {
        return list_key.size();
    }

    @Override
    public Object getItem(int i) {
        // Resolves the position to a key and then to its value bean, so the item is a value_bean,
        // not the key string.
        return map.get(list_key.get(i));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGridViewAdapter.ViewHolder viewHolder = null;
        //每次都重新加载布局，不复用convertView
        if (true) {
            convertView = inflater.inflate(R.layout.pay_way_method_item, null);
            viewHolder = new MyGridViewAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyGridViewAdapter.ViewHolder) convertView
                    .getTag();
        }
        getContentView(viewHolder, position);
        return convertView;
    }

    //数据填充
    private void getContentView(MyGridViewAdapter.ViewHolder viewHolder, int position) {
        // Only the two exact keys get their own label and colour; any other key is shown with the
        // delivery label and blue background. Amounts print with two decimals, e.g. a turnover of
        // 12.5 shows as 12.50.
        if (list_key.get(position).equals("cashier_order")) {
            viewHolder.tv_text_pay_way.setText("收银机");
            viewHolder.iv_bg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_red));
            viewHolder.tv_pay_way_bill_value.setText(String.format("%.2f", map.get(list_key.get(position)).now_turnover));
        } else if (list_key.get(position).equals("quick_pay")) {
            viewHolder.tv_text_pay_way.setText("快速买单");
            viewHolder.iv_bg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_gray));
            viewHolder.tv_pay_way_bill_value.setText(String.format("%.2f", map.get(list_key.get(position)).now_turnover));
        } else {
            viewHolder.tv_text_pay_way.setText("外卖配送");
            viewHolder.iv_bg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_blue));
            viewHolder.tv_pay_way_bill_value.setText(String.format("%.2f", map.get(list_key.get(position)).now_turnover));
        }
    }
    public class ViewHolder {
        ImageView iv_bg;
        TextView tv_text_pay_way;
        TextView tv_pay_way_bill_value;
        View v_pay_line;

        public ViewHolder(View convertView) {

            iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
            tv_text_pay_way = (TextView) convertView.findViewById(R.id.tv_text_pay_way);
            tv_pay_way_bill_value = (TextView) convertView.findViewById(R.id.tv_pay_way_bill_value);
        }
    }
}
