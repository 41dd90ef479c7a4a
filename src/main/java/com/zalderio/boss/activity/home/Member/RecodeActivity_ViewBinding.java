/*
 * Binds the four annotated views of RecodeActivity by finding each id in the given root view,
 * which defaults to the window's decor view, and casting it to the field's type. unbind nulls
 * those fields and releases the target.
 */
package com.zalderio.boss.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;

public class RecodeActivity_ViewBinding implements Unbinder {
  private RecodeActivity target;

  @UiThread
  public RecodeActivity_ViewBinding(RecodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecodeActivity_ViewBinding(RecodeActivity target, View source) {
    this.target = target;

    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.pinnedSectionListView = Utils.findRequiredViewAsType(source, R.id.pinned_selection_list_view, "field 'pinnedSectionListView'", LoadListView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.tvNoRecode = Utils.findRequiredViewAsType(source, R.id.tv_no_recode, "field 'tvNoRecode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecodeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarView = null;
    target.pinnedSectionListView = null;
    target.rlNoEmpty = null;
    target.tvNoRecode = null;
  }
}
