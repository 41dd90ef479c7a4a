/*
 * Fills the view fields of a StoreValueConsumeSubsidiaryActivity from the views found under a root
 * view, and clears them in unbind. The one-argument constructor uses the window's decor view, so
 * the content view must already be set. A missing id or an unexpected widget type makes a lookup
 * throw with the quoted field description. No listeners are attached, so unbind only nulls the
 * target and the fields, and it throws if called twice.
 */
package com.zalderio.boss.activity.home.Report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;
import com.zalderio.boss.customview.SimpleSearchView;

public class StoreValueConsumeSubsidiaryActivity_ViewBinding implements Unbinder {
  private StoreValueConsumeSubsidiaryActivity target;

  @UiThread
  public StoreValueConsumeSubsidiaryActivity_ViewBinding(StoreValueConsumeSubsidiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreValueConsumeSubsidiaryActivity_ViewBinding(StoreValueConsumeSubsidiaryActivity target,
      View source) {
    this.target = target;

    // The activity's field is spelled costomActionBarView, and this line has to use that exact
    // name.
    target.costomActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'costomActionBarView'", CustomActionBarView.class);
    target.loadListView = Utils.findRequiredViewAsType(source, R.id.storevalue_list, "field 'loadListView'", LoadListView.class);
    // Looked up without a type, so the field is a plain View and any widget under this id is
    // accepted.
    target.viewBottomConsumeDetails = Utils.findRequiredView(source, R.id.view_bottom_consumedetails, "field 'viewBottomConsumeDetails'");
    target.rlDetailsEmpty = Utils.findRequiredViewAsType(source, R.id.rl_details_empty, "field 'rlDetailsEmpty'", RelativeLayout.class);
    target.mTvNoDateRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind_store_value, "field 'mTvNoDateRemind'", TextView.class);
    target.mIvRemindStoreValue = Utils.findRequiredViewAsType(source, R.id.iv_remind_store_value, "field 'mIvRemindStoreValue'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_storevalue_subsidiary, "field 'searchView'", SimpleSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreValueConsumeSubsidiaryActivity target = this.target;
    // The stored target doubles as the bound flag, and it is cleared before the fields so a repeat
    // call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.costomActionBarView = null;
    target.loadListView = null;
    target.viewBottomConsumeDetails = null;
    target.rlDetailsEmpty = null;
    target.mTvNoDateRemind = null;
    target.mIvRemindStoreValue = null;
    target.searchView = null;
  }
}
