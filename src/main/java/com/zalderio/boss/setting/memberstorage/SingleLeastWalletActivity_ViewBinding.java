/*
 * Binds SingleLeastWalletActivity's six view fields to views found by id under a root view, and
 * unbind() later sets those fields back to null. unbind may be called only once per instance,
 * after construction.
 */
package com.zalderio.boss.setting.memberstorage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class SingleLeastWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which lets a repeated call be detected.
   */
  private SingleLeastWalletActivity target;

  @UiThread
  public SingleLeastWalletActivity_ViewBinding(SingleLeastWalletActivity target) {
    // With no explicit root, the search covers the activity's decor view, meaning the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleLeastWalletActivity_ViewBinding(SingleLeastWalletActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the library throw with the quoted field name
    // in its message. A layout that lacks one of these ids therefore fails at bind time.
    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
    target.etInputSingleLeastStorage = Utils.findRequiredViewAsType(source, R.id.etn_input_single_least_storage, "field 'etInputSingleLeastStorage'", EditText.class);
    target.btnSureSingleLeastStorage = Utils.findRequiredViewAsType(source, R.id.btn_sure_single_least_storage, "field 'btnSureSingleLeastStorage'", Button.class);
    target.tvSingleLeastStorageWarnContent = Utils.findRequiredViewAsType(source, R.id.tv_single_least_storage_warn_content, "field 'tvSingleLeastStorageWarnContent'", TextView.class);
    target.tvLimitText = Utils.findRequiredViewAsType(source, R.id.tv_limit_text, "field 'tvLimitText'", TextView.class);
    target.mLlSingleWallent = Utils.findRequiredViewAsType(source, R.id.LlSingleWallent, "field 'mLlSingleWallent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing it before the fields makes a second unbind throw
    // IllegalStateException instead of clearing the fields twice.
    SingleLeastWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.actionBarView = null;
    target.etInputSingleLeastStorage = null;
    target.btnSureSingleLeastStorage = null;
    target.tvSingleLeastStorageWarnContent = null;
    target.tvLimitText = null;
    target.mLlSingleWallent = null;
  }
}
