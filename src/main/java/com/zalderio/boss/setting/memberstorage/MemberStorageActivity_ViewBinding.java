/*
 * Connects MemberStorageActivity's view fields to views in its layout and later detaches them. A
 * constructor looks up each view by id under a root view and assigns it to the matching activity
 * field, and unbind() clears those fields. unbind is allowed only once per instance.
 */
package com.zalderio.boss.setting.memberstorage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class MemberStorageActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind() sets it to null, which is how a second
   * unbind is detected.
   */
  private MemberStorageActivity target;

  @UiThread
  public MemberStorageActivity_ViewBinding(MemberStorageActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberStorageActivity_ViewBinding(MemberStorageActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name only labels the exception the library raises when the view is absent or has
    // another type.
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", CustomActionBarView.class);
    target.mLvStorageTemplate = Utils.findRequiredViewAsType(source, R.id.mlv_storage_template, "field 'mLvStorageTemplate'", RecyclerView.class);
    target.rlAddStorageModule = Utils.findRequiredViewAsType(source, R.id.rl_add_storage_module, "field 'rlAddStorageModule'", RelativeLayout.class);
    target.rlSingleMinStorage = Utils.findRequiredViewAsType(source, R.id.rl_single_min_storage, "field 'rlSingleMinStorage'", RelativeLayout.class);
    target.rlUserLimit = Utils.findRequiredViewAsType(source, R.id.rl_user_limit, "field 'rlUserLimit'", RelativeLayout.class);
    target.tvSingleMinStorageMoney = Utils.findRequiredViewAsType(source, R.id.tv_single_min_storage, "field 'tvSingleMinStorageMoney'", TextView.class);
    target.tvUseLimitHour = Utils.findRequiredViewAsType(source, R.id.tv_use_limit_hour, "field 'tvUseLimitHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberStorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails at the null check above.
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbind.
    target.action_bar = null;
    target.mLvStorageTemplate = null;
    target.rlAddStorageModule = null;
    target.rlSingleMinStorage = null;
    target.rlUserLimit = null;
    target.tvSingleMinStorageMoney = null;
    target.tvUseLimitHour = null;
  }
}
