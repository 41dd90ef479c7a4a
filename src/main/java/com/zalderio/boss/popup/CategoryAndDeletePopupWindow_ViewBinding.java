/*
 * Butter Knife binding for the category popup. The constructor looks up three required buttons in
 * the source view and sets a debouncing listener on each that calls the popup's onClick. unbind
 * may run once; it clears the listeners and references and throws on a second call.
 */
package com.zalderio.boss.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

/**
 * Routes taps on the category popup's edit, delete and cancel buttons to its onClick.
 */
public class CategoryAndDeletePopupWindow_ViewBinding implements Unbinder {
  private CategoryAndDeletePopupWindow target;

  private View viewEditCategoryCost;

  private View viewEditCategoryDelete;

  private View viewPopupCancel;

  @UiThread
  public CategoryAndDeletePopupWindow_ViewBinding(final CategoryAndDeletePopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the onClick binding in its
    // message.
    view = Utils.findRequiredView(source, R.id.btn_edit_category_cost, "method 'onClick'");
    viewEditCategoryCost = view;
    // DebouncingOnClickListener ignores rapid repeat taps across all bound views, so onClick fires
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_category_delete, "method 'onClick'");
    viewEditCategoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_popup_cancel, "method 'onClick'");
    viewPopupCancel = view;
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
    // Target is cleared just after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the popup through the anonymous classes.
    viewEditCategoryCost.setOnClickListener(null);
    viewEditCategoryCost = null;
    viewEditCategoryDelete.setOnClickListener(null);
    viewEditCategoryDelete = null;
    viewPopupCancel.setOnClickListener(null);
    viewPopupCancel = null;
  }
}
