/*
 * Shows a ranked list of refund and gift counts in a ListView, one row per element of
 * giftRefundArrayList. getView inflates a row only when no recycled view is offered, caches the
 * child views in a ViewHolder stored as the row's tag, then fills in the rank, name, refund count
 * and gift count. setGiftRefundArrayList only swaps the list reference and triggers no redraw, so
 * the caller must refresh the ListView afterwards.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisInfo;

import java.util.ArrayList;

/**
 * 功能:异常分析（概括）页面的listview的适配器
 */

public class ErrorAnalysisGeneralizeAdapter extends BaseAdapter{
    public Context mContext;

    /**
     * The list must not be null, because getCount calls size() on it directly.
     */
    public void setGiftRefundArrayList(ArrayList<AbnormalAnalysisInfo.ResultBean.DataBean> giftRefundArrayList) {
        this.giftRefundArrayList = giftRefundArrayList;
    }

    /**
     * Starts empty, so getCount returns 0 and nothing is drawn until data is set.
     */
    public ArrayList<AbnormalAnalysisInfo.ResultBean.DataBean> giftRefundArrayList = new ArrayList<>();

    public ErrorAnalysisGeneralizeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return giftRefundArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows already carry their ViewHolder in the tag, so findViewById runs only once
        // per inflated row.
        if (null == convertview) {
            convertview = LayoutInflater.from(mContext).inflate(R.layout.layout_normal_item,null);
            holder = new ViewHolder();
            holder.tv_no = (TextView) convertview.findViewById(R.id.tv_no);
            holder.iv_no = (ImageView) convertview.findViewById(R.id.iv_no);
            holder.tv_no_CommodityName = (TextView) convertview.findViewById(R.id.tv_no_CommodityName);
            holder.tv_no_salesvolume = (TextView) convertview.findViewById(R.id.tv_no_salesvolume);
            holder.tv_no_salesamount = (TextView) convertview.findViewById(R.id.tv_no_salesamount);
            holder.rl_item_parent = (RelativeLayout) convertview.findViewById(R.id.rl_item_parent);
            convertview.setTag(holder);
        }else{
            holder = (ViewHolder) convertview.getTag();
        }
        // Both colors are reset on every bind, so a recycled row never keeps styling from an
        // earlier position.
        holder.tv_no_salesvolume.setTextColor(Color.parseColor("#D43B33"));
        holder.tv_no_salesamount.setTextColor(Color.parseColor("#12263C"));

        // Positions 0 to 2 show a rank image instead of a number. INVISIBLE keeps the number's
        // space in the layout. Both views are given a visibility on every bind because recycled
        // rows may come from either case.
        if(position<=2){
            holder.iv_no.setVisibility(View.VISIBLE);
            holder.tv_no.setVisibility(View.INVISIBLE);
            if(position==0){
                holder.iv_no.setImageResource(R.drawable.salesno1);
            }else if(position==1){
                holder.iv_no.setImageResource(R.drawable.salesno2);
            }else{
                holder.iv_no.setImageResource(R.drawable.salesno3);
            }
        }else{
            holder.iv_no.setVisibility(View.GONE);
            holder.tv_no.setVisibility(View.VISIBLE);
            // Ranks are one-based; position 3 displays "4".
            holder.tv_no.setText(""+(position+1));
        }
        // The sales-volume column shows getRefund_num and the sales-amount column shows
        // getGift_num. The ""+ concatenation turns a null value into the text "null".
        holder.tv_no_CommodityName.setText(""+giftRefundArrayList.get(position).getName());
        holder.tv_no_salesvolume.setText(""+giftRefundArrayList.get(position).getRefund_num());
        holder.tv_no_salesamount.setText(""+giftRefundArrayList.get(position).getGift_num());
        // Rows alternate background colors by position: even positions (ranks 1, 3, 5…) get the
        // first color and odd positions get the second.
        if(position%2==0){
            holder.rl_item_parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.rl_item_parent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }
        return convertview;
    }

    class ViewHolder {
        TextView tv_no;
        ImageView iv_no;
        TextView tv_no_CommodityName;
        TextView tv_no_salesvolume;
        TextView tv_no_salesamount;
        RelativeLayout rl_item_parent;
    }
}
