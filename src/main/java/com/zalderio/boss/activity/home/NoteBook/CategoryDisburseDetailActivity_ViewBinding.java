/*
 * ButterKnife view binding for CategoryDisburseDetailActivity. The constructor looks up each
 * annotated view by id inside a source view and assigns it to the activity's field. unbind clears
 * those fields and the target, so it can be called only once per binding.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.BarChartView;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;

public class CategoryDisburseDetailActivity_ViewBinding implements Unbinder {
  private CategoryDisburseDetailActivity target;

  @UiThread
  public CategoryDisburseDetailActivity_ViewBinding(CategoryDisburseDetailActivity target) {
    // Without an explicit source view, the activity window's decor view is searched, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDisburseDetailActivity_ViewBinding(CategoryDisburseDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain all eight ids.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mTvCategoryCostAmount = Utils.findRequiredViewAsType(source, R.id.tv_category_cost_amount, "field 'mTvCategoryCostAmount'", TextView.class);
    target.mTvCategoryCostRatio = Utils.findRequiredViewAsType(source, R.id.tv_category_cost_ratio, "field 'mTvCategoryCostRatio'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChartCategoryCost, "field 'mBarChart'", BarChartView.class);
    target.mTvCategoryCostDate = Utils.findRequiredViewAsType(source, R.id.tv_category_cost_date, "field 'mTvCategoryCostDate'", TextView.class);
    target.mcostData = Utils.findRequiredViewAsType(source, R.id.recycler_category_cost_and_date, "field 'mcostData'", LoadListView.class);
    target.mRlNoRecode = Utils.findRequiredViewAsType(source, R.id.rl_payoutRecode, "field 'mRlNoRecode'", RelativeLayout.class);
    target.mTvRemindOnePoint = Utils.findRequiredViewAsType(source, R.id.tv_remind_one_point, "field 'mTvRemindOnePoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDisburseDetailActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mTvCategoryCostAmount = null;
    target.mTvCategoryCostRatio = null;
    target.mBarChart = null;
    target.mTvCategoryCostDate = null;
    target.mcostData = null;
    target.mRlNoRecode = null;
    target.mTvRemindOnePoint = null;
  }
}
