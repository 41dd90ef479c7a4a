/*
 * Binds the four views of the invitation screen into BusinessCityInvitationActivity's fields, from
 * the window's decor view by default, and nulls them again on unbind.
 */
package com.zalderio.boss.setting.businesscity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;
import com.zalderio.boss.customview.CustomActionBarView;

public class BusinessCityInvitationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards, which marks the bindings as
     * released.
     */
    private BusinessCityInvitationActivity target;

    @UiThread
    public BusinessCityInvitationActivity_ViewBinding(BusinessCityInvitationActivity target) {
        // The search covers the whole window, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessCityInvitationActivity_ViewBinding(BusinessCityInvitationActivity target, View source) {
        this.target = target;
        // Fills the fields that initView uses. Each lookup throws, naming the field, if the id is
        // absent or the view has another type.
        target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", CustomActionBarView.class);
        target.butRequestCode = Utils.findRequiredViewAsType(source, R.id.but_RequestCode, "field 'butRequestCode'", Button.class);
        target.etInputBusinessCityCode = Utils.findRequiredViewAsType(source, R.id.et_inputBusinessCityCode, "field 'etInputBusinessCityCode'", EditText.class);
        target.rcAuthorizationList = Utils.findRequiredViewAsType(source, R.id.rc_AuthorizationList, "field 'rcAuthorizationList'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BusinessCityInvitationActivity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.action_bar = null;
        target.butRequestCode = null;
        target.etInputBusinessCityCode = null;
        target.rcAuthorizationList = null;
    }
}
