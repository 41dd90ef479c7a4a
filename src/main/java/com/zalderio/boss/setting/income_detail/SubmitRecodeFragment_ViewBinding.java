/*
 * Binds three views of SubmitRecodeFragment. The constructor finds each view in source by id and
 * assigns it to the target's field. unbind nulls those fields and can run only once per binding.
 */
package com.zalderio.boss.setting.income_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class SubmitRecodeFragment_ViewBinding implements Unbinder{
  private SubmitRecodeFragment target;

  @UiThread
  public SubmitRecodeFragment_ViewBinding(SubmitRecodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type.
    target.mRecyclerSubmitRecode = Utils.findRequiredViewAsType(source, R.id.recycler_submit_recode, "field 'mRecyclerSubmitRecode'", RecyclerView.class);
    target.mRlNoSubmitEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_submit_empty, "field 'mRlNoSubmitEmpty'", RelativeLayout.class);
    target.mTvNoSubmitRecode = Utils.findRequiredViewAsType(source, R.id.tv_no_submit_recode, "field 'mTvNoSubmitRecode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitRecodeFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerSubmitRecode = null;
    target.mRlNoSubmitEmpty = null;
    target.mTvNoSubmitRecode = null;
  }
}
