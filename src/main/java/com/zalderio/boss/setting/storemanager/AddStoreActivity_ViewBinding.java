/*
 * Binds AddStoreActivity's annotated view fields to views looked up by id under a root view, using
 * ButterKnife's Utils, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as the root; the two-argument one searches the given view. unbind
 * nulls the stored target and every bound field, and may run only once.
 */
package com.zalderio.boss.setting.storemanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class AddStoreActivity_ViewBinding implements Unbinder {
  private AddStoreActivity target;

  @UiThread
  public AddStoreActivity_ViewBinding(AddStoreActivity target) {
    // The decor view holds the content, so the layout must already be set when this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStoreActivity_ViewBinding(AddStoreActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent under source or the view has another
    // type.
    target.mActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBarView'", CustomActionBarView.class);
    target.mEtnManageStoreName = Utils.findRequiredViewAsType(source, R.id.etn_manage_store_name, "field 'mEtnManageStoreName'", EditText.class);
    target.mEtnManageSubbranchStoreName = Utils.findRequiredViewAsType(source, R.id.etn_manage_subbranch_store_name, "field 'mEtnManageSubbranchStoreName'", EditText.class);
    target.mTvInputProvince = Utils.findRequiredViewAsType(source, R.id.tv_input_province, "field 'mTvInputProvince'", TextView.class);
    target.mIbMap = Utils.findRequiredViewAsType(source, R.id.ib_map, "field 'mIbMap'", ImageButton.class);
    target.mEtnDetailsAddress = Utils.findRequiredViewAsType(source, R.id.etn_details_address, "field 'mEtnDetailsAddress'", EditText.class);
    target.mBtnAddStoreSure = Utils.findRequiredViewAsType(source, R.id.btn_add_store_sure, "field 'mBtnAddStoreSure'", Button.class);
    target.mAddStore = Utils.findRequiredViewAsType(source, R.id.activity_add_store, "field 'mAddStore'", RelativeLayout.class);
    // Bound as a plain View, so no type check applies.
    target.viewDeviderOne = Utils.findRequiredView(source, R.id.view_devider_one, "field 'viewDeviderOne'");
    target.mLlBreachStoreName = Utils.findRequiredViewAsType(source, R.id.ll_breach_store_name, "field 'mLlBreachStoreName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStoreActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarView = null;
    target.mEtnManageStoreName = null;
    target.mEtnManageSubbranchStoreName = null;
    target.mTvInputProvince = null;
    target.mIbMap = null;
    target.mEtnDetailsAddress = null;
    target.mBtnAddStoreSure = null;
    target.mAddStore = null;
    target.viewDeviderOne = null;
    target.mLlBreachStoreName = null;
  }
}
