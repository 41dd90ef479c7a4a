/*
 * Lists business reports, one row per entity, using the item_busniess_report layout. bind fills in
 * only the name text; the icon and divider are bound by id but left as the layout sets them.
 */
package com.zalderio.boss.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.localentity.BusinessReportEntity;

public class BusinessReportAdapter extends BaseListAdapter<BusinessReportEntity,BusinessReportAdapter.BusinessReportViewHolder> {
    @Override
    protected int getItemViewLayout() {
        return R.layout.item_busniess_report;
    }

    @Override
    protected BusinessReportViewHolder getItemViewHolder(View view) {
        return new BusinessReportViewHolder(view);
    }

    protected class BusinessReportViewHolder extends ViewHolder{
        @BindView(R.id.tv_business_report_item_name)
        TextView mTvReportName;
        @BindView(R.id.iv_business_report)
        ImageView mIvReport;
        @BindView(R.id.view_divider_line)
        View mDividerLine;
        public BusinessReportViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(int position) {
            // Each row shows reportName for its position; a null name leaves the TextView empty.
            mTvReportName.setText(getItem(position).reportName);
        }
    }

}
