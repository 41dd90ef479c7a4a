/*
 * Looks up the action bar, the store list RecyclerView and the sync button by ID in
 * SynchronizationConfigStoreActivity's layout, stores them in its fields, and nulls them again in
 * unbind. A missing or wrongly typed view throws IllegalStateException while binding, and a second
 * unbind throws too.
 */
package com.zalderio.boss.setting.register_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class SynchronizationConfigStoreActivity_ViewBinding implements Unbinder {
  private SynchronizationConfigStoreActivity target;

  @UiThread
  public SynchronizationConfigStoreActivity_ViewBinding(SynchronizationConfigStoreActivity target) {
    // Without a root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SynchronizationConfigStoreActivity_ViewBinding(SynchronizationConfigStoreActivity target,
      View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.recyclerSyncConfigStore = Utils.findRequiredViewAsType(source, R.id.recycler_sync_config_store, "field 'recyclerSyncConfigStore'", RecyclerView.class);
    target.btnSyncConfigStore = Utils.findRequiredViewAsType(source, R.id.btn_sync_config_store, "field 'btnSyncConfigStore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynchronizationConfigStoreActivity target = this.target;
    // Clearing target before the fields marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerSyncConfigStore = null;
    target.btnSyncConfigStore = null;
  }
}
