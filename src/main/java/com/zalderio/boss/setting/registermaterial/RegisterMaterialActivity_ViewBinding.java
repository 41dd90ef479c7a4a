/*
 * Connects a RegisterMaterialActivity to its layout in the ButterKnife manner: the constructor
 * fills four view fields of the activity and routes clicks on two buttons to its onClick, and
 * unbind undoes all of it. The button views are held here only so unbind can detach their
 * listeners. unbind may run once per binding; a second call throws.
 */
package com.zalderio.boss.setting.registermaterial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

/**
 * Binds the gathering-code card and routes both buttons to onClick.
 */
public class RegisterMaterialActivity_ViewBinding implements Unbinder {
  private RegisterMaterialActivity target;

  private View viewBtnScanBingGatherCode;

  private View viewBtnSaveGatherCodeToPhoto;

  @UiThread
  public RegisterMaterialActivity_ViewBinding(RegisterMaterialActivity target) {
    // The one-argument form searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterMaterialActivity_ViewBinding(final RegisterMaterialActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTvMaterialCode = Utils.findRequiredViewAsType(source, R.id.tv_material_code, "field 'mTvMaterialCode'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.mIvGatheringCode = Utils.findRequiredViewAsType(source, R.id.iv_gathering_code, "field 'mIvGatheringCode'", ImageView.class);
    target.mRlSaveCode = Utils.findRequiredViewAsType(source, R.id.rl_welcome_scan_gathering, "field 'mRlSaveCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scan_bing_gather_code, "method 'onClick'");
    viewBtnScanBingGatherCode = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_gather_code_to_photo, "method 'onClick'");
    viewBtnSaveGatherCodeToPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterMaterialActivity target = this.target;
    // Clearing target first is what makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMaterialCode = null;
    target.actionBar = null;
    target.mIvGatheringCode = null;
    target.mRlSaveCode = null;

    // Removing the listeners stops the buttons from referring back to the activity.
    viewBtnScanBingGatherCode.setOnClickListener(null);
    viewBtnScanBingGatherCode = null;
    viewBtnSaveGatherCodeToPhoto.setOnClickListener(null);
    viewBtnSaveGatherCodeToPhoto = null;
  }
}
