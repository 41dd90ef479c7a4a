/*
 * Binds two fields of BlueToothDevicesListActivity, the action bar and the device list, to views
 * found by id under a root view, and sets them back to null on unbind.
 */
package com.zalderio.boss.blueTooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class BlueToothDevicesListActivity_ViewBinding implements Unbinder {
  private BlueToothDevicesListActivity target;

  @UiThread
  public BlueToothDevicesListActivity_ViewBinding(BlueToothDevicesListActivity target) {
    // With no root given, the search runs over the window's decor view, so the activity's content
    // view must already be set by this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothDevicesListActivity_ViewBinding(final BlueToothDevicesListActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.rcDevices = Utils.findRequiredViewAsType(source, R.id.rc_devices, "field 'rcDevices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothDevicesListActivity target = this.target;
    // Because the first unbind sets the target to null, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rcDevices = null;
  }
}
