/*
 * Fills list rows of a message summary screen from PayWayDetailsMessageInfo items held in the base
 * adapter's dataList. getView takes a row's ViewHolder from a keyed tag, then branches on the
 * item's type: cashier entries, quick-pay entries, and every other type drawn as a member
 * stored-value entry. Each branch sets the visibility of all three type icons and of the tag
 * strip, so a recycled row does not keep the icons or tags of the item it showed before. Dish tags
 * go through flowLayoutTag, which gives the row's TagFlowLayout a fresh TagAdapter over the item's
 * tag list.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.PayWayDetailsMessageInfo;
import com.zalderio.boss.util.DisplayUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * 通知汇总界面的适配器
 */

public class NotifyInformationAdapter extends MyBaseAdapter<PayWayDetailsMessageInfo> {

    public NotifyInformationAdapter(Context context, ArrayList<PayWayDetailsMessageInfo> dataList) {
        super(context, dataList);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_cashier_situation, null);
            viewHolder = new ViewHolder(convertView);
            // Keyed tags let two values sit on one view: tag_first holds the holder read back on
            // reuse, and tag_second holds the item this row was first inflated for and is not
            // rewritten when the row is reused for another position.
            convertView.setTag(R.id.tag_first, viewHolder);
            convertView.setTag(R.id.tag_second, getItem(position));
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.tag_first);
        }
        // With an empty data list the row is returned as inflated or recycled, with none of its
        // fields filled.
        if (dataList.size() > 0) {
            if (getItem(position).type.equals("Cashier")) {
                viewHolder.iv_cashier_pay.setVisibility(View.VISIBLE);
                viewHolder.iv_message_quick_pay.setVisibility(View.GONE);
                viewHolder.iv_message_member_store_values.setVisibility(View.GONE);
                viewHolder.tv_message_text_cashier_pay.setText(getItem(position).module);
                viewHolder.tv_message_cashier_pay_number.setVisibility(View.VISIBLE);
                // Indents the date by 11 dp, converted to pixels for the screen density, so it
                // sits apart from the store name.
                viewHolder.tv_cashier_pay_date.setPadding(DisplayUtil.dp2px(context, 11), 0, 0, 0);
                String seq;
                // The tag strip is shown only when the item has at least one tag; a null or empty
                // list hides it rather than leaving a recycled row's old tags visible.
                if (getItem(position).content.tags != null && getItem(position).content.tags.size() > 0) {
                    flowLayoutTag(position, viewHolder);
                    viewHolder.flow_layout_dish_tag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.flow_layout_dish_tag.setVisibility(View.GONE);
                }
                // E.g. seq 7 becomes "07" and is shown as "-07", while seq 12 shows as "-12".
                if (getItem(position).content.seq < 10) {//如果流水号等于一位数，就前面添加个0
                    seq = "0" + getItem(position).content.seq;
                } else {
                    seq = "" + getItem(position).content.seq;
                }
                viewHolder.tv_message_cashier_pay_number.setText("-" + seq);
                viewHolder.tv_message_stores.setText(getItem(position).store_name);
                viewHolder.tv_cashier_pay_date.setText(getItem(position).created_at);
                // A bill shows pay_amount as the received figure and bill_amount as the receivable
                // figure, both with two decimals.
                if (getItem(position).content.action.equals("bill")) {
                    viewHolder.tv_message_text_bill.setText("实收");
                    viewHolder.tv_message_billValues.setText(String.format("%.2f", getItem(position).content.pay_amount));  //实收
                    viewHolder.tv_message_text_pay.setVisibility(View.VISIBLE);
                    viewHolder.tv_message_payValues.setVisibility(View.VISIBLE);
                    viewHolder.tv_message_text_pay.setText("应收");
                    viewHolder.tv_message_payValues.setText(String.format("%.2f", getItem(position).content.bill_amount)); //应收
                } else if ((getItem(position).content.action).equals("refund")) {
                    viewHolder.tv_message_text_pay.setVisibility(View.VISIBLE);
                    viewHolder.tv_message_payValues.setVisibility(View.VISIBLE);
                    viewHolder.tv_message_text_bill.setText("退款");//退款
                    viewHolder.tv_message_billValues.setText(String.format("%.2f", getItem(position).content.refund_amount)); //退款金额
                    viewHolder.tv_message_text_pay.setVisibility(View.GONE); //应收
                    viewHolder.tv_message_payValues.setVisibility(View.GONE); //应收金额
                } else {
                    viewHolder.tv_message_text_pay.setVisibility(View.VISIBLE);
                    viewHolder.tv_message_payValues.setVisibility(View.VISIBLE);
                    viewHolder.tv_message_text_bill.setText("退款");
                    viewHolder.tv_message_billValues.setText(String.format("%.2f", getItem(position).content.amount)); //退款金额
                    viewHolder.tv_message_text_pay.setVisibility(View.GONE); //应收
                    viewHolder.tv_message_payValues.setVisibility(View.GONE); //应收金额
                }
            } else if (getItem(position).type.equals("QuickPay")) {
                if (getItem(position).content.tags != null && getItem(position).content.tags.size() > 0) {
                    flowLayoutTag(position, viewHolder);
                    viewHolder.flow_layout_dish_tag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.flow_layout_dish_tag.setVisibility(View.GONE);
                }
                viewHolder.iv_cashier_pay.setVisibility(View.GONE);
                viewHolder.iv_message_quick_pay.setVisibility(View.VISIBLE);
                viewHolder.iv_message_member_store_values.setVisibility(View.GONE);
                viewHolder.tv_message_text_cashier_pay.setText("快速买单");
                viewHolder.tv_message_cashier_pay_number.setVisibility(View.GONE);
                viewHolder.tv_message_stores.setText(getItem(position).store_name);
                viewHolder.tv_cashier_pay_date.setText(getItem(position).created_at);// 时间
                viewHolder.tv_message_text_bill.setText("实收");
                viewHolder.tv_message_billValues.setText(String.format("%.2f", getItem(position).content.pay_amount));     //实收
                viewHolder.tv_message_text_pay.setVisibility(View.VISIBLE);
                viewHolder.tv_message_payValues.setVisibility(View.VISIBLE);
                viewHolder.tv_message_text_pay.setText("应收");
                viewHolder.tv_message_payValues.setText(String.format("%.2f", getItem(position).content.bill_amount)); //应收金额
            } else {
                if (getItem(position).content.tags != null && getItem(position).content.tags.size() > 0) {
                    flowLayoutTag(position, viewHolder);
                    viewHolder.flow_layout_dish_tag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.flow_layout_dish_tag.setVisibility(View.GONE);
                }
                viewHolder.iv_cashier_pay.setVisibility(View.GONE);
                viewHolder.iv_message_quick_pay.setVisibility(View.GONE);
                viewHolder.iv_message_member_store_values.setVisibility(View.VISIBLE);
                viewHolder.tv_message_text_cashier_pay.setText("会员储值");
                viewHolder.tv_message_cashier_pay_number.setVisibility(View.GONE);
                // With an empty store name the date loses its left indent, so no empty gap
                // precedes it.
                if(getItem(position).store_name.equals("")){
                    viewHolder.tv_cashier_pay_date.setPadding(0, 0, 0, 0);
                }else {
                    viewHolder.tv_cashier_pay_date.setPadding(DisplayUtil.dp2px(context, 11), 0, 0, 0);
                }
                viewHolder.tv_message_stores.setText(getItem(position).store_name);
                viewHolder.tv_cashier_pay_date.setText(getItem(position).created_at);// 时间
                // Stored-value rows show a single amount and never the receivable row: fund shows
                // fund_amount as a collection, refund shows refund_amount as a deduction, and any
                // other action shows fund_amount under the refund label.
                if(getItem(position).content.action.equals("fund")){
                    viewHolder.tv_message_text_bill.setText("收款");
                    viewHolder.tv_message_billValues.setText(String.format("%.2f",getItem(position).content.fund_amount));     //收款金额
                    viewHolder.tv_message_text_pay.setVisibility(View.GONE);
                    viewHolder.tv_message_payValues.setVisibility(View.GONE);
                }else if(getItem(position).content.action.equals("refund")){
                    viewHolder.tv_message_text_bill.setText("扣款");
                    viewHolder.tv_message_billValues.setText(String.format("%.2f",getItem(position).content.refund_amount));     //扣款金额
                    viewHolder.tv_message_text_pay.setVisibility(View.GONE);
                    viewHolder.tv_message_payValues.setVisibility(View.GONE);
                }else{
                    viewHolder.tv_message_text_bill.setText("退款");
                    viewHolder.tv_message_billValues.setText(String.format("%.2f",getItem(position).content.fund_amount));
                    viewHolder.tv_message_text_pay.setVisibility(View.GONE);
                    viewHolder.tv_message_payValues.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    /**
     * Holds the row's child views, looked up once per inflated row so later binds skip
     * findViewById.
     */
    public class ViewHolder {
        private ImageView iv_cashier_pay;// 收银机
        private ImageView iv_message_quick_pay;
        private ImageView iv_message_member_store_values;
        private TextView tv_message_text_cashier_pay;
        private TextView tv_message_cashier_pay_number;
        private TagFlowLayout flow_layout_dish_tag;
        private TextView tv_message_stores;
        private TextView tv_cashier_pay_date;
        private TextView tv_message_text_bill;
        private TextView tv_message_billValues;
        private TextView tv_message_text_pay;
        private TextView tv_message_payValues;

        public ViewHolder(View view) {
            iv_cashier_pay = (ImageView) view.findViewById(R.id.iv_cashier_pay);
            iv_message_quick_pay = (ImageView) view.findViewById(R.id.iv_message_quick_pay);
            iv_message_member_store_values = (ImageView) view.findViewById(R.id.iv_message_member_store_values);
            tv_message_text_cashier_pay = (TextView) view.findViewById(R.id.tv_message_text_cashier_pay);
            tv_message_cashier_pay_number = (TextView) view.findViewById(R.id.tv_message_cashier_pay_number);
            flow_layout_dish_tag = (TagFlowLayout) view.findViewById(R.id.flow_layout_dish_tag);
            tv_message_stores = (TextView) view.findViewById(R.id.tv_message_stores);
            tv_cashier_pay_date = (TextView) view.findViewById(R.id.tv_cashier_pay_date);
            tv_message_text_bill = (TextView) view.findViewById(R.id.tv_message_text_bill);
            tv_message_billValues = (TextView) view.findViewById(R.id.tv_message_billValues);
            tv_message_text_pay = (TextView) view.findViewById(R.id.tv_message_text_pay);
            tv_message_payValues = (TextView) view.findViewById(R.id.tv_message_payValues);
        }
    }

    /**
     * Builds a new TagAdapter on each call over the current item's tag list; each tag string
     * becomes a TextView inflated from item_tag_cashier_msg with the flow layout as parent for
     * layout parameters but not attached, leaving the adding to the TagFlowLayout.
     */
    private void flowLayoutTag(int poisition, final ViewHolder viewHolder) {
        viewHolder.flow_layout_dish_tag.setAdapter(new TagAdapter<String>(getItem(poisition).content.tags) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv_tag = (TextView) inflater.inflate(R.layout.item_tag_cashier_msg, viewHolder.flow_layout_dish_tag, false);
                tv_tag.setText(s);
                return tv_tag;
            }
        });
    }

}
