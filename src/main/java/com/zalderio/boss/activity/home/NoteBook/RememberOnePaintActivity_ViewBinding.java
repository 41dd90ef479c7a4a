/*
 * Wires views from a RememberOnePaintActivity layout into that activity's fields and later clears
 * them. The constructor looks up each view by id under a root view and assigns it to the matching
 * field. The instance keeps the target between binding and unbind(). unbind() nulls every bound
 * field and may run only once.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.KeyBoardSecondView;

public class RememberOnePaintActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind(), which uses null to detect a repeated
   * call.
   */
  private RememberOnePaintActivity target;

  @UiThread
  public RememberOnePaintActivity_ViewBinding(RememberOnePaintActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RememberOnePaintActivity_ViewBinding(RememberOnePaintActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id under source, of the given class; otherwise
    // ButterKnife's Utils throws, and the quoted text names the field in the error. Fields
    // assigned before a failing lookup stay set.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", CustomActionBarView.class);
    target.mRlRememberOnePaintDate = Utils.findRequiredViewAsType(source, R.id.rl_remember_one_paint_date, "field 'mRlRememberOnePaintDate'", RelativeLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_remember_one_paint, "field 'mTvDate'", TextView.class);
    target.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_member_one_paint_mark, "field 'mIvMark'", ImageView.class);
    target.mRecyclerConsumeType = Utils.findRequiredViewAsType(source, R.id.recycler_consume_type, "field 'mRecyclerConsumeType'", RecyclerView.class);
    target.mTvRemindContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'mTvRemindContent'", TextView.class);
    target.mTvDateRemarksContent = Utils.findRequiredViewAsType(source, R.id.tv_delete_remarks, "field 'mTvDateRemarksContent'", TextView.class);
    target.mRecyclerImageRemark = Utils.findRequiredViewAsType(source, R.id.recycler_image_remark, "field 'mRecyclerImageRemark'", RecyclerView.class);
    target.mTvAddRemarks = Utils.findRequiredViewAsType(source, R.id.tv_add_remarks, "field 'mTvAddRemarks'", TextView.class);
    target.mRvOpenCameraAndGallery = Utils.findRequiredViewAsType(source, R.id.rl_click_camera, "field 'mRvOpenCameraAndGallery'", RelativeLayout.class);
    target.mTvInputFloatNumber = Utils.findRequiredViewAsType(source, R.id.tv_InputFloatNumber, "field 'mTvInputFloatNumber'", TextView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyBoardSecondView.class);
    target.mRlRemarkContent = Utils.findRequiredViewAsType(source, R.id.rl_remark_content, "field 'mRlRemarkContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RememberOnePaintActivity target = this.target;
    // A second unbind() fails loudly here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the check above.
    this.target = null;

    // Drops the activity's references to the bound views, so code running after unbind() sees null
    // rather than stale views.
    target.mActionBar = null;
    target.mRlRememberOnePaintDate = null;
    target.mTvDate = null;
    target.mIvMark = null;
    target.mRecyclerConsumeType = null;
    target.mTvRemindContent = null;
    target.mTvDateRemarksContent = null;
    target.mRecyclerImageRemark = null;
    target.mTvAddRemarks = null;
    target.mRvOpenCameraAndGallery = null;
    target.mTvInputFloatNumber = null;
    target.mKeyboardView = null;
    target.mRlRemarkContent = null;
  }
}
