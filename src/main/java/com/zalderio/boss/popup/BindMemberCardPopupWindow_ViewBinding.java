/*
 * Connects BindMemberCardPopupWindow's @BindView fields to views in the inflated layout, and sends
 * clicks on the card area and the submit button to its onClick. The constructor looks up each
 * required view, casts it to the declared type, and keeps the two clickable views. unbind uses
 * them to detach the click listeners after nulling every bound field, and it may run only once per
 * binding.
 */
package com.zalderio.boss.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class BindMemberCardPopupWindow_ViewBinding implements Unbinder {
  private BindMemberCardPopupWindow target;

  /**
   * Holds the RL_BindCard view so unbind can remove its click listener.
   */
  private View view2131296278;

  /**
   * Holds the submit button view so unbind can remove its click listener.
   */
  private View view2131296519;

  @UiThread
  public BindMemberCardPopupWindow_ViewBinding(final BindMemberCardPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.ivCloseBindPop = Utils.findRequiredViewAsType(source, R.id.iv_CloseBindPop, "field 'ivCloseBindPop'", ImageView.class);
    target.etInputMemberNo = Utils.findRequiredViewAsType(source, R.id.et_InputMemberNo, "field 'etInputMemberNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.RL_BindCard, "field 'RLBindCard' and method 'onClick'");
    target.RLBindCard = Utils.castView(view, R.id.RL_BindCard, "field 'RLBindCard'", RelativeLayout.class);
    view2131296278 = view;
    // The debouncing listener filters rapid repeat clicks before passing the event to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_CheckBindMemberCard, "field 'butCheckBindMemberCard' and method 'onClick'");
    target.butCheckBindMemberCard = Utils.castView(view, R.id.but_CheckBindMemberCard, "field 'butCheckBindMemberCard'", Button.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_Tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMemberCardPopupWindow target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseBindPop = null;
    target.etInputMemberNo = null;
    target.RLBindCard = null;
    target.butCheckBindMemberCard = null;
    target.tvTip = null;

    // Removing the listeners drops the anonymous listeners' references to the target along with
    // the field references cleared above.
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
  }
}
