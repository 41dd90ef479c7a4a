/*
 * Connects the print-setting screen to its layout: the constructor looks up each required view in
 * a source view, stores it in the activity's fields, and gives three views debounced click
 * listeners that all call the activity's onViewClicked. The views that carry those listeners are
 * kept here so that unbind can detach them after clearing the activity's fields, and unbind may
 * run only once per binding.
 */
package com.zalderio.boss.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class PrintSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PrintSettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the Bluetooth row has no activity field of
   * its own.
   */
  private View rlPrintNumView;
  private View butPrintTestView;
  private View rlBlueToothView;

  @UiThread
  public PrintSettingActivity_ViewBinding(PrintSettingActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSettingActivity_ViewBinding(final PrintSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // source view.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomActionBarView.class);
    target.switchConnect = Utils.findRequiredViewAsType(source, R.id.switch_Connect, "field 'switchConnect'", Switch.class);
    target.switchPrintTotal = Utils.findRequiredViewAsType(source, R.id.switch_PrintTotal, "field 'switchPrintTotal'", Switch.class);
    target.switchPrintALone = Utils.findRequiredViewAsType(source, R.id.switch_PrintALone, "field 'switchPrintALone'", Switch.class);
    target.tvPrintNum = Utils.findRequiredViewAsType(source, R.id.tv_PrintNum, "field 'tvPrintNum'", TextView.class);
    // The same view is both the field value and the click source, so it is looked up once and then
    // cast to its field type.
    view = Utils.findRequiredView(source, R.id.rl_PrintNum, "field 'rlPrintNum' and method 'onViewClicked'");
    target.rlPrintNum = Utils.castView(view, R.id.rl_PrintNum, "field 'rlPrintNum'", RelativeLayout.class);
    rlPrintNumView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on to
    // onViewClicked, which tells the rows apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.but_PrintTest, "field 'but_PrintTest' and method 'onViewClicked'");
    target.but_PrintTest = Utils.castView(view, R.id.but_PrintTest, "field 'but_PrintTest'", Button.class);
    butPrintTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBlueTooth = Utils.findRequiredViewAsType(source, R.id.tv_BlueTooth, "field 'tvBlueTooth'", TextView.class);
    // Looked up only for its click listener; nothing is assigned to the activity for this id.
    view = Utils.findRequiredView(source, R.id.rl_BlueTooth, "method 'onViewClicked'");
    rlBlueToothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSettingActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.switchConnect = null;
    target.switchPrintTotal = null;
    target.switchPrintALone = null;
    target.tvPrintNum = null;
    target.rlPrintNum = null;
    target.rl_parent = null;
    target.but_PrintTest = null;
    target.tvBlueTooth = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    rlPrintNumView.setOnClickListener(null);
    rlPrintNumView = null;
    butPrintTestView.setOnClickListener(null);
    butPrintTestView = null;
    rlBlueToothView.setOnClickListener(null);
    rlBlueToothView = null;
  }
}
