/*
 * Fills a ListView with reasons and their counts from a list that may mix refund, gift and
 * order-remark beans, striping rows alternately white and light grey. Rows are read straight from
 * giftRefundArrayList, since getItem returns null and getItemId returns 0. setGiftRefundArrayList
 * swaps the list reference without notifying.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.AbnormalAnalysisReasonInfo;

import java.util.ArrayList;

public class ErrorAnalysisAdapter<T> extends BaseAdapter {

    public ArrayList<T> giftRefundArrayList = new ArrayList<>();
    public Context mContext;

    public ErrorAnalysisAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setGiftRefundArrayList(ArrayList<T> giftRefundArrayList) {
        this.giftRefundArrayList = giftRefundArrayList;
    }

    @Override
    public int getCount() {
        return giftRefundArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated with a null parent and its views are cached in the tag; a recycled
        // row reuses the cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_error_analysis_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_Describe =  (TextView) convertView.findViewById(R.id.tv_Describe);
            viewHolder.tv_DescribeNum =  (TextView) convertView.findViewById(R.id.tv_DescribeNum);
            viewHolder.rl_parent = (RelativeLayout) convertView.findViewById(R.id.rl_parent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The element's runtime type picks the getters: refund and gift beans show getReason and
        // order-remark beans getRemarks, each with getNum as text. An element of any other type
        // leaves the views untouched.
        if (giftRefundArrayList.get(position) instanceof AbnormalAnalysisReasonInfo.ResultBean.RefundBean) {

            viewHolder.tv_Describe.setText(((AbnormalAnalysisReasonInfo.ResultBean.RefundBean) (giftRefundArrayList.get(position))).getReason());
            viewHolder.tv_DescribeNum.setText(((AbnormalAnalysisReasonInfo.ResultBean.RefundBean) (giftRefundArrayList.get(position))).getNum() + "");

        } else if (giftRefundArrayList.get(position) instanceof AbnormalAnalysisReasonInfo.ResultBean.GiftBean) {

            viewHolder.tv_Describe.setText(((AbnormalAnalysisReasonInfo.ResultBean.GiftBean) (giftRefundArrayList.get(position))).getReason());
            viewHolder.tv_DescribeNum.setText(((AbnormalAnalysisReasonInfo.ResultBean.GiftBean) (giftRefundArrayList.get(position))).getNum() + "");

        } else if (giftRefundArrayList.get(position) instanceof AbnormalAnalysisReasonInfo.ResultBean.OrderRemarksBean) {

            viewHolder.tv_Describe.setText(((AbnormalAnalysisReasonInfo.ResultBean.OrderRemarksBean) (giftRefundArrayList.get(position))).getRemarks());
            viewHolder.tv_DescribeNum.setText(((AbnormalAnalysisReasonInfo.ResultBean.OrderRemarksBean) (giftRefundArrayList.get(position))).getNum() + "");

        }

        // Even positions are white and odd ones #F8F8F8, set on every call so recycled rows take
        // the stripe of their new position.
        if(position % 2 == 0){
            viewHolder.rl_parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            viewHolder.rl_parent.setBackgroundColor(Color.parseColor("#F8F8F8"));

        }
        return convertView;
    }
    /**
     * Caches the three views of a row so getView does not search for them again.
     */
    class ViewHolder {
        TextView tv_Describe;
        TextView tv_DescribeNum;
        RelativeLayout rl_parent;
    }
}
