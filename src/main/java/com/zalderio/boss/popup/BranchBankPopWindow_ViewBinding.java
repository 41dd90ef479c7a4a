/*
 * Connects BranchBankPopWindow's picker and button fields to views in its layout, and sends the
 * cancel and confirm buttons to its cancel and sure methods. The constructor finds each required
 * view and keeps the two buttons. unbind can then remove their listeners after nulling the fields,
 * and a second unbind throws.
 */
package com.zalderio.boss.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.timepicker.AreaPicker;

public class BranchBankPopWindow_ViewBinding implements Unbinder {
  private BranchBankPopWindow target;

  /**
   * Holds the cancel button so unbind can remove its listener.
   */
  private View view2131298122;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131298123;

  @UiThread
  public BranchBankPopWindow_ViewBinding(final BranchBankPopWindow target, View source) {
    this.target = target;

    View view;
    // This throws if bank_picker is missing from the layout or is not an AreaPicker.
    target.areaPicker = Utils.findRequiredViewAsType(source, R.id.bank_picker, "field 'areaPicker'", AreaPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_picker_cancel, "field 'tvBankPickerCancel' and method 'cancel'");
    target.tvBankPickerCancel = Utils.castView(view, R.id.tv_bank_picker_cancel, "field 'tvBankPickerCancel'", TextView.class);
    view2131298122 = view;
    // The debouncing wrapper drops rapid repeat taps, so one burst of taps calls cancel, and thus
    // the cancel listener, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_picker_sure, "field 'tvBankPickerSure' and method 'sure'");
    target.tvBankPickerSure = Utils.castView(view, R.id.tv_bank_picker_sure, "field 'tvBankPickerSure'", TextView.class);
    view2131298123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes the confirm tap to sure, which reads the picker and notifies the sure listener.
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchBankPopWindow target = this.target;
    // The target is cleared first, so a repeated unbind fails fast instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaPicker = null;
    target.tvBankPickerCancel = null;
    target.tvBankPickerSure = null;

    view2131298122.setOnClickListener(null);
    view2131298122 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
  }
}
