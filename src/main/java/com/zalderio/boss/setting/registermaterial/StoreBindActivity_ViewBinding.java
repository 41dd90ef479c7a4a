/*
 * Connects StoreBindActivity's view fields to the views in its layout and later releases them.
 * Each lookup by id fails if the view is missing or of another type, so the layout must contain
 * all seven ids. unbind() nulls the same fields and may be called only once.
 */
package com.zalderio.boss.setting.registermaterial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class StoreBindActivity_ViewBinding implements Unbinder {
  private StoreBindActivity target;

  @UiThread
  public StoreBindActivity_ViewBinding(StoreBindActivity target) {
    // Without an explicit source view, lookups run against the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBindActivity_ViewBinding(StoreBindActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.recyclerStores = Utils.findRequiredViewAsType(source, R.id.recycler_stores, "field 'recyclerStores'", RecyclerView.class);
    target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    target.mRlSaveCode = Utils.findRequiredViewAsType(source, R.id.rl_welcome_scan_gathering, "field 'mRlSaveCode'", RelativeLayout.class);
    target.mIvGatheringCode = Utils.findRequiredViewAsType(source, R.id.iv_gathering_code, "field 'mIvGatheringCode'", ImageView.class);
    target.mTvRemindBindStore = Utils.findRequiredViewAsType(source, R.id.tv_remind_bind_store, "field 'mTvRemindBindStore'", TextView.class);
    target.mTvMaterialCode = Utils.findRequiredViewAsType(source, R.id.tv_material_code, "field 'mTvMaterialCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() call hit the exception above.
    this.target = null;

    target.actionBar = null;
    target.recyclerStores = null;
    target.mBtnFinish = null;
    target.mRlSaveCode = null;
    target.mIvGatheringCode = null;
    target.mTvRemindBindStore = null;
    target.mTvMaterialCode = null;
  }
}
