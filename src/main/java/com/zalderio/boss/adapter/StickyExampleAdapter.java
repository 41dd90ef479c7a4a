/*
 * Binds a list of member payment records into RecyclerView rows, one row per record in the list
 * given to the constructor. onCreateViewHolder inflates the row layout and wraps it in
 * RecyclerViewHolder, which looks up the child views once. onBindViewHolder then colours each row
 * by its position and sets an icon, a label, the amount and the date from that row's record. The
 * record list is held by reference, not copied, so the caller changes it and then notifies the
 * adapter; getItemCount reads its size on each layout pass.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MemberRecodeModule;

import java.util.List;

/**
 * Describe:消费记录
 */

public class StickyExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate the row layout and to resolve background colours during binding.
     */
    private Context context;
    /*第一个标记*/
    public static final int FIRST_STICKY_VIEW = 1;
    /*有标记*/
    public static final int HAS_STICKY_VIEW = 2;
    /*没有标记*/
    public static final int NONE_STICKY_VIEW = 3;
    /**
     * Rows are read from this list by adapter position. It may be null, which getItemCount reports
     * as zero rows.
     */
    private List<MemberRecodeModule.DataBean.ContentBean.ListsBean> stickyExampleModels;
    private List<MemberRecodeModule.DataBean> dataBeanList;//每月数据

    public double totalAmount;//每月合计金额
    /**
     * Keeps the caller's lists rather than copies. recyclerViewModels alone drives the row count
     * and the binding.
     */
    public StickyExampleAdapter(Context context, List<MemberRecodeModule.DataBean.ContentBean.ListsBean> recyclerViewModels,List<MemberRecodeModule.DataBean> dataBeanList) {
        this.context = context;
        this.stickyExampleModels = recyclerViewModels;
        this.dataBeanList = dataBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView attaches the view itself. Every view type gets this same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_cousumption_recode, parent, false);//item布局文件
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only ever returns RecyclerViewHolder, so this guard just skips
        // binding for any other holder type.
        if (!(holder instanceof RecyclerViewHolder)) return;
        final RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        // Alternates the background by adapter position: positions 0, 2 and 4 get bg_color_1, and
        // 1, 3 and 5 get bg_color_2. Both branches set a colour, so a recycled row never keeps its
        // old one.
        if(position % 2==0){
            viewHolder.rlContentWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_1));
        }else{
            viewHolder.rlContentWrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_2));
        }


        // The record for this row. RecyclerView only asks for positions below getItemCount, so the
        // index stays within the list.
        MemberRecodeModule.DataBean.ContentBean.ListsBean stickyExampleModel = stickyExampleModels.get(position);

        // module picks the label text: QuickPay and Cashier each get their own label, and every
        // other module value falls to the delivery label. module and pay_way must be non-null,
        // because equals is called on them.
        if(stickyExampleModel.module.equals("QuickPay")){
            // pay_way picks only the icon: alipay, wx, wallet and cash each have one, and any
            // other value gets the generic icon. Every branch also sets the label, the amount with
            // a leading minus sign (an amount of 25 shows as -25) and created_at as given. All
            // four views are therefore rewritten on every bind.
            if (stickyExampleModel.pay_way.equals("alipay")) { //支付宝支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_alipay_recode);
                viewHolder.tvPayWayStorageRecode.setText("快速买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else if (stickyExampleModel.pay_way.equals("wx")) { //微信支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_wechat_recode);
                viewHolder.tvPayWayStorageRecode.setText("快速买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else if (stickyExampleModel.pay_way.equals("wallet")) { //储值钱包支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_storage_recode);
                viewHolder.tvPayWayStorageRecode.setText("快速买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else if (stickyExampleModel.pay_way.equals("cash")) { //现金支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_cash_recode);
                viewHolder.tvPayWayStorageRecode.setText("快速买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else { //其他支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_other_recode);
                viewHolder.tvPayWayStorageRecode.setText("快速买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            }


         }else if(stickyExampleModel.module.equals("Cashier")){
            // Same pay_way-to-icon mapping as the QuickPay branch, with the cashier label.
            if (stickyExampleModel.pay_way.equals("alipay")) { //支付宝支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_alipay_recode);
                viewHolder.tvPayWayStorageRecode.setText("收银买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else if (stickyExampleModel.pay_way.equals("wx")) { //微信支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_wechat_recode);
                viewHolder.tvPayWayStorageRecode.setText("收银买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else if (stickyExampleModel.pay_way.equals("wallet")) { //储值钱包支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_storage_recode);
                viewHolder.tvPayWayStorageRecode.setText("收银买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else if (stickyExampleModel.pay_way.equals("cash")) { //现金支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_cash_recode);
                viewHolder.tvPayWayStorageRecode.setText("收银买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else { //其他支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_other_recode);
                viewHolder.tvPayWayStorageRecode.setText("收银买单");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            }


        }else{
            // Any module other than QuickPay or Cashier lands here with the delivery label,
            // unknown values included. The pay_way mapping is unchanged.
            if (stickyExampleModel.pay_way.equals("alipay")) { //支付宝支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_alipay_recode);
                viewHolder.tvPayWayStorageRecode.setText("外卖配送");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else if (stickyExampleModel.pay_way.equals("wx")) { //微信支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_wechat_recode);
                viewHolder.tvPayWayStorageRecode.setText("外卖配送");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else if (stickyExampleModel.pay_way.equals("wallet")) { //储值钱包支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_storage_recode);
                viewHolder.tvPayWayStorageRecode.setText("外卖配送");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else if (stickyExampleModel.pay_way.equals("cash")) { //现金支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_cash_recode);
                viewHolder.tvPayWayStorageRecode.setText("外卖配送");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            } else { //其他支付
                viewHolder.ivPayWayIcon.setImageResource(R.drawable.icon_other_recode);
                viewHolder.tvPayWayStorageRecode.setText("外卖配送");
                viewHolder.tvPayWayRecodeAmount.setText("-" + stickyExampleModel.amount);
                viewHolder.tvPayWayRecodeDate.setText(stickyExampleModel.created_at);
            }

        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return stickyExampleModels == null ? 0 : stickyExampleModels.size();
    }


    /**
     * Holds the row's child views, looked up once per inflated row so that binding does not search
     * the view tree again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStickyHeaderDate, tvStickyHeaderCoumpation;
        public RelativeLayout rlContentWrapper;
        public ImageView ivPayWayIcon;
        public TextView tvPayWayStorageRecode, tvPayWayRecodeDate, tvPayWayRecodeAmount;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null for an id missing from the inflated layout, and the later
            // setText or setImageResource calls on that view would then throw.
            tvStickyHeaderDate = (TextView) itemView.findViewById(R.id.tv_year_and_month);
            tvStickyHeaderCoumpation = (TextView) itemView.findViewById(R.id.tv_recode_storage_amount);
            rlContentWrapper = (RelativeLayout) itemView.findViewById(R.id.rl_content_wrapper);
            ivPayWayIcon = (ImageView) itemView.findViewById(R.id.iv_pay_way);
            tvPayWayStorageRecode = (TextView) itemView.findViewById(R.id.tv_pay_way_storage_recode);
            tvPayWayRecodeDate = (TextView) itemView.findViewById(R.id.tv_pay_way_recode_date);
            tvPayWayRecodeAmount = (TextView) itemView.findViewById(R.id.tv_pay_way_recode_amount);
        }
    }


}
