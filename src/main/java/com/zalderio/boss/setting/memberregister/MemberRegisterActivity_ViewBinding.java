/*
 * Finds the action bar and the field list by their ids and assigns them to the activity's fields;
 * unbind sets both back to null. A second unbind throws IllegalStateException because target is
 * already cleared.
 */
package com.zalderio.boss.setting.memberregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class MemberRegisterActivity_ViewBinding implements Unbinder {
    private MemberRegisterActivity target;

    @UiThread
    public MemberRegisterActivity_ViewBinding(MemberRegisterActivity target) {
        // Uses the window's decor view as the root for finding the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberRegisterActivity_ViewBinding(MemberRegisterActivity target, View source) {
        this.target = target;

        target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", CustomActionBarView.class);
        target.rlMemberBaseMessage = Utils.findRequiredViewAsType(source, R.id.rv_member_base_message, "field 'rlMemberBaseMessage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberRegisterActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBarView = null;
        target.rlMemberBaseMessage = null;
    }
}
