/*
 * Grid adapter that shows one card per key of a map of sales figures, with the current turnover, a
 * fixed label for the key and the signed change against the previous turnover. The constructor
 * copies the map's keys into list_key once, so positions index that list and the map is read
 * through it on each call. Keys added to or removed from the map afterwards are not seen by
 * getCount. getView reuses recycled rows through the view tag, and getContentView fills the card
 * and gives the first two positions their own backgrounds.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.ReportSales;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 支付方式动态适配器
 */

public class PayWayGridViewAdapter extends BaseAdapter {

    private Map<String, ReportSales.value_bean> map = new HashMap<>();
    private LayoutInflater inflater;
    /**
     * Keys in the iteration order of the map given to the constructor; this order fixes which key
     * appears at each grid position.
     */
    private final List<String> list_key;
    Context context;
    private int positionItem;

    public PayWayGridViewAdapter(Context context, Map<String, ReportSales.value_bean> map) {
        this.inflater = LayoutInflater.from(context);
        this.map = map;
        list_key = new ArrayList<>();
        Set<String> keys_set = map.keySet();
        Iterator<String> it_keys = keys_set.iterator();
        while (it_keys.hasNext()) {
            list_key.add(it_keys.next());
        }
        this.context = context;
    }

    /**
     * Count follows the key snapshot, not the current size of the map.
     */
    @Override
    public int getCount() {
        return list_key.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the value_bean for the key at that position, or null if the key was removed from
        // the map after construction.
        return map.get(list_key.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when there is none to recycle, and the holder is kept in the
        // view's tag so later calls skip the findViewById lookups. Inflating with a null parent
        // means the layout root's layout parameters are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pay_way_plus, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置布局内容
        getContentView(holder, position);
        return convertView;
    }
    private void getContentView(ViewHolder holder, int position) {

        // Only the three keys matched below set the texts; a row for any other key keeps whatever
        // its layout or recycled view already shows.
        if (list_key.get(position).equals("cashier_order")) {
            holder.tv_cash_register_bill1.setText(String.format("%.2f", map.get(list_key.get(position)).now_turnover) + "");
            holder.tv_text_pay_way1.setText("收银机");
            holder.tv_cash_register_compare_yesterday_to_today1.setText("较昨日");

            // The sign is written by hand from the difference. Now 120.5 and last 100 give
            // "+20.50". Now 80 and last 100 give "-20.00", because the subtraction is reversed so
            // the formatted value is positive. Equal values give "0.00".
            if (map.get(list_key.get(position)).now_turnover - map.get(list_key.get(position)).last_turnover > 0) {
                holder.tv_compare_balance_register1.setText("+" + String.format("%.2f", (map.get(list_key.get(position)).now_turnover - map.get(list_key.get(position)).last_turnover)));
            } else if ((map.get(list_key.get(position)).now_turnover - map.get(list_key.get(position)).last_turnover < 0)) {

                holder.tv_compare_balance_register1.setText("-" + String.format("%.2f", (map.get(list_key.get(position)).last_turnover - map.get(list_key.get(position)).now_turnover)));
            } else {
                holder.tv_compare_balance_register1.setText(String.format("%.2f", map.get(list_key.get(position)).last_turnover - map.get(list_key.get(position)).now_turnover));
            }

        } else if (list_key.get(position).equals("quick_pay")) {
            holder.tv_cash_register_bill1.setText(String.format("%.2f", map.get(list_key.get(position)).now_turnover) + "");
            holder.tv_text_pay_way1.setText("快速买单");
            holder.tv_cash_register_compare_yesterday_to_today1.setText("较昨日");

            if (map.get(list_key.get(position)).now_turnover - map.get(list_key.get(position)).last_turnover > 0) {
                holder.tv_compare_balance_register1.setText("+" + String.format("%.2f", (map.get(list_key.get(position)).now_turnover - map.get(list_key.get(position)).last_turnover)));
            } else if ((map.get(list_key.get(position)).now_turnover - map.get(list_key.get(position)).last_turnover < 0)) {

                holder.tv_compare_balance_register1.setText("-" + String.format("%.2f", (map.get(list_key.get(position)).last_turnover - map.get(list_key.get(position)).now_turnover)));
            } else {
                holder.tv_compare_balance_register1.setText(String.format("%.2f", map.get(list_key.get(position)).last_turnover - map.get(list_key.get(position)).now_turnover));
            }

        } else if (list_key.get(position).equals("take_away")) {
            // Unlike the two branches above, this one leaves the comparison caption untouched.
            holder.tv_cash_register_bill1.setText(String.format("%.2f", map.get(list_key.get(position)).now_turnover) + "");
            holder.tv_text_pay_way1.setText("外卖配送");

            if (map.get(list_key.get(position)).now_turnover - map.get(list_key.get(position)).last_turnover > 0) {
                holder.tv_compare_balance_register1.setText("+" + String.format("%.2f", (map.get(list_key.get(position)).now_turnover - map.get(list_key.get(position)).last_turnover)));
            } else if ((map.get(list_key.get(position)).now_turnover - map.get(list_key.get(position)).last_turnover < 0)) {

                holder.tv_compare_balance_register1.setText("-" + String.format("%.2f", (map.get(list_key.get(position)).last_turnover - map.get(list_key.get(position)).now_turnover)));
            } else {
                holder.tv_compare_balance_register1.setText(String.format("%.2f", map.get(list_key.get(position)).last_turnover - map.get(list_key.get(position)).now_turnover));
            }
        }

        // Only positions 0 and 1 receive a background here; other positions are not given one by
        // this switch.
        switch (position) {
            case 0:
                holder.cash_register1.setBackground(context.getResources().getDrawable(R.drawable.shadow5));
                break;
            case 1:
                holder.cash_register1.setBackground(context.getResources().getDrawable(R.drawable.shadow6));
                break;
        }
    }

    /**
     * Holds the card's container and its four text views, found once by id in the inflated row.
     */
    public class ViewHolder {

        RelativeLayout cash_register1;
        TextView tv_cash_register_bill1;
        TextView tv_text_pay_way1;
        TextView tv_cash_register_compare_yesterday_to_today1;
        TextView tv_compare_balance_register1;

        public ViewHolder(View cash_register1) {

            this.cash_register1 = (RelativeLayout) cash_register1.findViewById(R.id.cash_register1);
            this.tv_cash_register_bill1 = (TextView) cash_register1.findViewById(R.id.tv_cash_register_bill1);
            this.tv_text_pay_way1 = (TextView) cash_register1.findViewById(R.id.tv_text_pay_way1);
            this.tv_cash_register_compare_yesterday_to_today1 = (TextView) cash_register1.findViewById(R.id.tv_cash_register_compare_yesterday_to_today1);
            this.tv_compare_balance_register1 = (TextView) cash_register1.findViewById(R.id.tv_compare_balance_register1);
        }

    }

}
