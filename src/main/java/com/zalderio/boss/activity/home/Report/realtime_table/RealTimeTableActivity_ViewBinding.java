/*
 * Links the activity's two @BindView fields to views in its layout. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches the view it is given. A view
 * that is missing or of the wrong type fails the lookup. unbind clears the fields again.
 */
package com.zalderio.boss.activity.home.Report.realtime_table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.LoadListView;

public class RealTimeTableActivity_ViewBinding implements Unbinder {
  private RealTimeTableActivity target;

  @UiThread
  public RealTimeTableActivity_ViewBinding(RealTimeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeTableActivity_ViewBinding(RealTimeTableActivity target, View source) {
    this.target = target;

    target.customActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'customActionBarView'", CustomActionBarView.class);
    target.loadlv_RealTimeTabelState = Utils.findRequiredViewAsType(source, R.id.loadlv_RealTimeTabelState, "field 'loadlv_RealTimeTabelState'", LoadListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeTableActivity target = this.target;
    // A second call to unbind finds target already set to null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBarView = null;
    target.loadlv_RealTimeTabelState = null;
  }
}
