/*
 * Connects OpenBankPopWindow's annotated fields and click methods to the views in its content. The
 * constructor finds each view by id and fails if one is missing or of the wrong type. It routes
 * clicks on the cancel and confirm views to cancel and sure. unbind undoes all of this, and can
 * run only once.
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

public class OpenBankPopWindow_ViewBinding implements Unbinder {
  private OpenBankPopWindow target;

  /**
   * The two click views are kept so that unbind can remove their listeners.
   */
  private View view2131298122;

  private View view2131298123;

  @UiThread
  public OpenBankPopWindow_ViewBinding(final OpenBankPopWindow target, View source) {
    this.target = target;

    View view;
    target.areaPicker = Utils.findRequiredViewAsType(source, R.id.bank_picker, "field 'areaPicker'", AreaPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_picker_cancel, "field 'tvBankPickerCancel' and method 'cancel'");
    target.tvBankPickerCancel = Utils.castView(view, R.id.tv_bank_picker_cancel, "field 'tvBankPickerCancel'", TextView.class);
    view2131298122 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap does not run cancel twice.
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
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBankPopWindow target = this.target;
    // A second unbind finds target null and throws, because target is cleared before the views
    // are.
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
