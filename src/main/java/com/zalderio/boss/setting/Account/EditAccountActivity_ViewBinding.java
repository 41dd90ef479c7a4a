/*
 * Binds views from the account-editing layout into fields of EditAccountActivity and later
 * releases them. The one-argument constructor takes the activity window's decor view as the search
 * root and passes it to the two-argument constructor. That constructor looks up each id, casts the
 * view and assigns it to the matching field. unbind nulls those same fields. The activity
 * reference is the only state kept, so unbind works once and a second call throws.
 */
package com.zalderio.boss.setting.Account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class EditAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value means the bindings were already
     * released.
     */
    private EditAccountActivity target;

    @UiThread
    public EditAccountActivity_ViewBinding(EditAccountActivity target) {
        // The search root is the whole window, so the activity's content view must be set before
        // this runs. Otherwise the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAccountActivity_ViewBinding(EditAccountActivity target, View source) {
        this.target = target;
        // Each lookup throws if source has no view with the id, or if the view is not of the given
        // class. The quoted string names the field in that error message, so a failure points to
        // the field rather than only the id.
        target.mLlAccountBack = Utils.findRequiredViewAsType(source, R.id.ll_account_back, "field 'mLlAccountBack'", LinearLayout.class);
        target.mTvModificationPassword = Utils.findRequiredViewAsType(source, R.id.tv_modification_password, "field 'mTvModificationPassword'", TextView.class);
        target.tvEditAccountName = Utils.findRequiredViewAsType(source, R.id.tv_edit_account_name, "field 'tvEditAccountName'", TextView.class);
        target.rlUserNameContent = Utils.findRequiredViewAsType(source, R.id.rl_user_name_content, "field 'rlUserNameContent'", RelativeLayout.class);
        target.ivStoreSubmit = Utils.findRequiredViewAsType(source, R.id.iv_store_submit, "field 'ivStoreSubmit'", ImageView.class);
        target.btnEditAccountSure = Utils.findRequiredViewAsType(source, R.id.btn_edit_account_sure, "field 'btnEditAccountSure'", Button.class);
        target.activityEditAccount = Utils.findRequiredViewAsType(source, R.id.activity_edit_account, "field 'activityEditAccount'", RelativeLayout.class);
        target.mRecyclerSubStore = Utils.findRequiredViewAsType(source, R.id.recycler_sub_store, "field 'mRecyclerSubStore'", RecyclerView.class);
        target.mSwitchAccountUser = Utils.findRequiredViewAsType(source, R.id.switch_account_user, "field 'mSwitchAccountUser'", Switch.class);
        target.mTvEditAccountStoreUser = Utils.findRequiredViewAsType(source, R.id.tv_edit_account_store_user, "field 'mTvEditAccountStoreUser'", TextView.class);
        target.mTvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'mTvAccountTitle'", TextView.class);
        target.mRlWatchMemeberInfo = Utils.findRequiredViewAsType(source, R.id.rl_WatchMemeberInfo, "field 'mRlWatchMemeberInfo'", RelativeLayout.class);
        target.mRlEditMemeberInfo = Utils.findRequiredViewAsType(source, R.id.rl_EditMemeberInfo, "field 'mRlEditMemeberInfo'", RelativeLayout.class);
        target.mRlWatchReport = Utils.findRequiredViewAsType(source, R.id.rl_WatchReport, "field 'mRlWatchReport'", RelativeLayout.class);
        target.mRlWatchIncomeAndBank = Utils.findRequiredViewAsType(source, R.id.rl_WatchIncomeAndBank, "field 'mRlWatchIncomeAndBank'", RelativeLayout.class);
        target.mRlRevertPermission = Utils.findRequiredViewAsType(source, R.id.rl_revert_permission, "field 'mRlRevertPermission'", RelativeLayout.class);
        target.mRlStoreSubmit = Utils.findRequiredViewAsType(source, R.id.rl_store_submit, "field 'mRlStoreSubmit'", RelativeLayout.class);
        target.mRlBittonAccountSure = Utils.findRequiredViewAsType(source, R.id.rl_button_account_sure, "field 'mRlBittonAccountSure'", RelativeLayout.class);
        // Bound as a plain View without a cast, so any widget type carrying this id is accepted.
        target.mViewContent = Utils.findRequiredView(source, R.id.view_content, "field 'mViewContent'");
        target.mIvAccountStorage = Utils.findRequiredViewAsType(source, R.id.iv_account_storage, "field 'mIvAccountStorage'", ImageView.class);
        target.iv_revert = Utils.findRequiredViewAsType(source, R.id.iv_revert, "field 'iv_revert'", ImageView.class);
        target.iv_WatchMemeberInfo = Utils.findRequiredViewAsType(source, R.id.iv_WatchMemeberInfo, "field 'iv_WatchMemeberInfo'", ImageView.class);
        target.iv_EditMemeberInfo = Utils.findRequiredViewAsType(source, R.id.iv_EditMemeberInfo, "field 'iv_EditMemeberInfo'", ImageView.class);
        target.iv_WatchReport = Utils.findRequiredViewAsType(source, R.id.iv_WatchReport, "field 'iv_WatchReport'", ImageView.class);
        target.iv_WatchIncomeAndBank = Utils.findRequiredViewAsType(source, R.id.iv_WatchIncomeAndBank, "field 'iv_WatchIncomeAndBank'", ImageView.class);
        // The field name differs from the id it reads: the view with id
        // rl_account_storage_permission is stored in mRlAccountOption.
        target.mRlAccountOption = Utils.findRequiredViewAsType(source, R.id.rl_account_storage_permission, "field 'mRlAccountOption'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The reference is copied to a local first, so the views can still be cleared after
        // this.target is reset.
        EditAccountActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, or when binding never completed. It stops double release
            // from going unnoticed.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call is caught by the check above.
        this.target = null;
        // Every field set in the constructor is nulled here so the views can be collected with the
        // activity. Code reading these fields after unbind gets null.
        target.mLlAccountBack = null;
        target.mTvModificationPassword = null;
        target.tvEditAccountName = null;
        target.rlUserNameContent = null;
        target.ivStoreSubmit = null;
        target.btnEditAccountSure = null;
        target.activityEditAccount = null;
        target.mRecyclerSubStore = null;
        target.mSwitchAccountUser = null;
        target.mTvEditAccountStoreUser = null;
        target.mTvAccountTitle = null;
        target.mRlWatchMemeberInfo = null;
        target.mRlEditMemeberInfo = null;
        target.mRlWatchReport = null;
        target.mRlWatchIncomeAndBank = null;
        target.mRlRevertPermission = null;
        target.mRlStoreSubmit = null;
        target.mRlBittonAccountSure = null;
        target.mViewContent = null;
        target.mIvAccountStorage = null;
        target.iv_revert = null;
        target.iv_WatchMemeberInfo = null;
        target.iv_EditMemeberInfo = null;
        target.iv_WatchReport = null;
        target.iv_WatchIncomeAndBank = null;
        target.mRlAccountOption = null;
    }
}
