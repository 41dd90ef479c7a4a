/*
 * Wires the bank-and-area chooser screen to its layout. Each view the activity needs is looked up
 * by id and stored into the activity's fields, and clicks on seven views are routed to the
 * activity's OpenBank, OpenArea and onClick methods. The bank choice can be started from a row,
 * its name label and a second label, and the area choice the same way, so three views lead to each
 * of those two methods. References to the clickable views are kept here so unbind can detach their
 * listeners after clearing the activity's fields, and unbind may run only once per binding.
 */
package com.zalderio.boss.setting.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class SubmitChooseOpenBankActivity_ViewBinding implements Unbinder {
  private SubmitChooseOpenBankActivity target;

  /**
   * These seven fields hold the clickable views only so unbind can remove their listeners. The two
   * label views at the end have no field on the activity, so these are their only references.
   */
  private View viewRlChooseOpenBank1;

  private View viewRlChooseOpenBank2;

  private View viewTvChooseOpenBankName;

  private View viewTvChooseOpenArea;

  private View viewButtonClose;

  private View viewTvChooseOpenBankBiao;

  private View viewTvChooseOpenAreaBiao;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public SubmitChooseOpenBankActivity_ViewBinding(SubmitChooseOpenBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id that cannot be found, or a view of the wrong type, makes the lookup throw an
   * IllegalStateException naming the field or method in the quoted text, so layout ids and
   * activity members must stay in step.
   */
  @UiThread
  public SubmitChooseOpenBankActivity_ViewBinding(final SubmitChooseOpenBankActivity target, View source) {
    this.target = target;

    View view;
    target.mActionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBarView'", CustomActionBarView.class);
    view = Utils.findRequiredView(source, R.id.rl_ChooseOpenBank1, "field 'rlChooseOpenBank1' and method 'OpenBank'");
    target.rlChooseOpenBank1 = Utils.castView(view, R.id.rl_ChooseOpenBank1, "field 'rlChooseOpenBank1'", RelativeLayout.class);
    viewRlChooseOpenBank1 = view;
    // The debouncing listener ignores a further tap on any debounced view until its posted reset
    // runs on the main thread, so a quick double tap calls OpenBank once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ChooseOpenBank2, "field 'rlChooseOpenBank2' and method 'OpenArea'");
    target.rlChooseOpenBank2 = Utils.castView(view, R.id.rl_ChooseOpenBank2, "field 'rlChooseOpenBank2'", RelativeLayout.class);
    viewRlChooseOpenBank2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenArea();
      }
    });
    // Views with no click handler are only stored on the activity, with no reference kept here,
    // since nothing has to be detached from them.
    target.rlOpenBankParentView = Utils.findRequiredViewAsType(source, R.id.rl_OpenBankParentView, "field 'rlOpenBankParentView'", LinearLayout.class);
    target.rcBranchBankList = Utils.findRequiredViewAsType(source, R.id.rc_BranchBankList, "field 'rcBranchBankList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ChooseOpenBankName, "field 'tvChooseOpenBankName' and method 'OpenBank'");
    target.tvChooseOpenBankName = Utils.castView(view, R.id.tv_ChooseOpenBankName, "field 'tvChooseOpenBankName'", TextView.class);
    viewTvChooseOpenBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ChooseOpenArea, "field 'tvChooseOpenArea' and method 'OpenArea'");
    target.tvChooseOpenArea = Utils.castView(view, R.id.tv_ChooseOpenArea, "field 'tvChooseOpenArea'", TextView.class);
    viewTvChooseOpenArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenArea();
      }
    });
    target.rlCotrollerBranchInfo = Utils.findRequiredViewAsType(source, R.id.rl_CotrollerBranchInfo, "field 'rlCotrollerBranchInfo'", RelativeLayout.class);
    target.mButtonScan = Utils.findRequiredViewAsType(source, R.id.button_scan, "field 'mButtonScan'", ImageButton.class);
    target.mEtnQuery = Utils.findRequiredViewAsType(source, R.id.et_search_member, "field 'mEtnQuery'", EditText.class);
    // The close button calls the activity's no-argument onClick, not a View.OnClickListener
    // callback.
    view = Utils.findRequiredView(source, R.id.button_close, "field 'mButtonClose' and method 'onClick'");
    target.mButtonClose = Utils.castView(view, R.id.button_close, "field 'mButtonClose'", ImageButton.class);
    viewButtonClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mLlNoSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_no_search, "field 'mLlNoSearchResult'", TextView.class);
    // Only the method is named in the quoted text because the activity keeps no field for this
    // label; the view is needed solely to carry its listener.
    view = Utils.findRequiredView(source, R.id.tv_ChooseOpenBankBiao, "method 'OpenBank'");
    viewTvChooseOpenBankBiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ChooseOpenAreaBiao, "method 'OpenArea'");
    viewTvChooseOpenAreaBiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OpenArea();
      }
    });
  }

  /**
   * Because target is nulled before anything else, a second call throws; subclasses that override
   * this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubmitChooseOpenBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the bound view tree.
    target.mActionBarView = null;
    target.rlChooseOpenBank1 = null;
    target.rlChooseOpenBank2 = null;
    target.rlOpenBankParentView = null;
    target.rcBranchBankList = null;
    target.tvChooseOpenBankName = null;
    target.tvChooseOpenArea = null;
    target.rlCotrollerBranchInfo = null;
    target.mButtonScan = null;
    target.mEtnQuery = null;
    target.mButtonClose = null;
    target.mLlNoSearchResult = null;

    // Each click listener is removed before its reference is dropped, so a later click on these
    // views no longer calls into the released activity.
    viewRlChooseOpenBank1.setOnClickListener(null);
    viewRlChooseOpenBank1 = null;
    viewRlChooseOpenBank2.setOnClickListener(null);
    viewRlChooseOpenBank2 = null;
    viewTvChooseOpenBankName.setOnClickListener(null);
    viewTvChooseOpenBankName = null;
    viewTvChooseOpenArea.setOnClickListener(null);
    viewTvChooseOpenArea = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
    viewTvChooseOpenBankBiao.setOnClickListener(null);
    viewTvChooseOpenBankBiao = null;
    viewTvChooseOpenAreaBiao.setOnClickListener(null);
    viewTvChooseOpenAreaBiao = null;
  }
}
