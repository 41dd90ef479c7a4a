/*
 * Looks up the report row's icon, name text and divider by id under the given root view and stores
 * them in the holder's fields. unbind nulls those fields so the holder stops referring to the
 * views.
 */
package com.zalderio.boss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class BusinessReportAdapter$BusinessReportViewHolder_ViewBinding implements Unbinder {
  private BusinessReportAdapter.BusinessReportViewHolder target;

  @UiThread
  public BusinessReportAdapter$BusinessReportViewHolder_ViewBinding(
      BusinessReportAdapter.BusinessReportViewHolder target, View source) {
    this.target = target;

    target.mIvReport = Utils.findRequiredViewAsType(source, R.id.iv_business_report, "field 'mIvReport'", ImageView.class);
    target.mTvReportName = Utils.findRequiredViewAsType(source, R.id.tv_business_report_item_name, "field 'mTvReportName'", TextView.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its type.
    target.mDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'mDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessReportAdapter.BusinessReportViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvReport = null;
    target.mTvReportName = null;
    target.mDividerLine = null;
  }
}
