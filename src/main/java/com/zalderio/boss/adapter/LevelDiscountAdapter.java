/*
 * RecyclerView adapter that lists member card levels, each with an editable discount field. Every
 * edit goes to the registered listener together with the whole list and the row position, and the
 * listener decides how to store the new value; the adapter itself never writes into
 * detailBeanList. Each bind swaps the text watcher, so only the current row's watcher is attached.
 */
package com.zalderio.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.common.CashierInputFilter;
import com.zalderio.boss.network.api.entity.RegisterSettingInfo;

import java.util.List;

public class LevelDiscountAdapter extends RecyclerView.Adapter<LevelDiscountAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    private Context mContext;
    private List<RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean.DetailBean> detailBeanList;
    private OnLevelDiscountListener onLevelDiscountListener;

    public LevelDiscountAdapter(Context mContext, List<RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean.DetailBean> detailBeanList) {
        this.detailBeanList = detailBeanList;
        this.mContext = mContext;
        this.mInflater=LayoutInflater.from(mContext);
    }

    public interface OnLevelDiscountListener{
        /**
         * Receives the full list, the field's new text and the position fixed when the row was
         * bound; empty text arrives as 0.00.
         */
        void onLevelDiscountListener(List<RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean.DetailBean> detailBeanList,String editStr,int position);
    }

    public void setOnLevelDiscountListener(OnLevelDiscountListener onLevelDiscountListener) {
        this.onLevelDiscountListener = onLevelDiscountListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.item_member_level_discount, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mLevelName.setText(detailBeanList.get(position).level_name);
        // Removing the old watcher before setText stops the bound text from being reported as a
        // user edit. Otherwise the old watcher would reach the listener with the position of the
        // row the holder showed earlier.
        if (holder.mWatcher != null) {
            holder.mLevelDiscount.removeTextChangedListener(holder.mWatcher);
        }
        holder.mLevelDiscount.setText(detailBeanList.get(position).level_discount);
        // The watcher of the earlier bind is removed above, so a recycled holder keeps only
        // the watcher of this bind.
        setTextWatcher(holder,position);

        // setFilters replaces any earlier filters, so each bind leaves exactly one
        // CashierInputFilter on the field.
        CashierInputFilter cashierInputFilter = new CashierInputFilter(9.9, 1);
        holder.mLevelDiscount.setFilters(new InputFilter[]{cashierInputFilter});
    }

    @Override
    public int getItemCount() {
        return detailBeanList.size()>0 ? detailBeanList.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mLevelName;
        EditText mLevelDiscount;
        /**
         * Watcher created by the latest bind; null until the first bind.
         */
        TextWatcher mWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
            mLevelName= itemView.findViewById(R.id.tv_member_card_level);
            mLevelDiscount= itemView.findViewById(R.id.etn_member_discount);
        }
    }

    private void setTextWatcher(final ViewHolder holder, final int position){
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, edits are dropped. An emptied field is reported as 0.00
                // rather than an empty string.
                if (onLevelDiscountListener!=null){
                    if (!s.toString().equals("")){
                        onLevelDiscountListener.onLevelDiscountListener(detailBeanList,s.toString(),position);
                    }else {
                        onLevelDiscountListener.onLevelDiscountListener(detailBeanList,"0.00",position);
                    }

                }
            }
        };
        holder.mLevelDiscount.addTextChangedListener(holder.mWatcher);
    }
}
