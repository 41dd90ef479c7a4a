/*
 * Connects the activity's eight TextView fields to views in its layout, and clears them again
 * later. The constructor looks up each view by id under a source view and stores it in the
 * matching field. `unbind` nulls those fields and the stored target, so only the first call
 * succeeds.
 */
package com.zalderio.boss.massage.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class StorageValueDeductionDetailActivity_ViewBinding implements Unbinder {
    private StorageValueDeductionDetailActivity target;

    @UiThread
    public StorageValueDeductionDetailActivity_ViewBinding(StorageValueDeductionDetailActivity target) {
        // The default source is the window's decor view, so the content view must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorageValueDeductionDetailActivity_ViewBinding(StorageValueDeductionDetailActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is missing or the view is not a TextView. The
        // quoted text names the field in that error.
        target.tv_storage_deduction_sum = Utils.findRequiredViewAsType(source, R.id.tv_storage_deduction_sum, "field 'tv_storage_deduction_sum'", TextView.class);
        target.tv_text_storage_deduction_cashier = Utils.findRequiredViewAsType(source, R.id.tv_text_storage_deduction_cashier, "field 'tv_text_storage_deduction_cashier'", TextView.class);
        target.tv_refund_store = Utils.findRequiredViewAsType(source, R.id.tv_refund_store, "field 'tv_refund_store'", TextView.class);
        target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
        target.tv_storage_operating_account = Utils.findRequiredViewAsType(source, R.id.tv_storage_operating_account, "field 'tv_storage_operating_account'", TextView.class);
        target.tv_storage_order_number = Utils.findRequiredViewAsType(source, R.id.tv_storage_order_number, "field 'tv_storage_order_number'", TextView.class);
        target.tv_storage_member_name = Utils.findRequiredViewAsType(source, R.id.tv_storage_member_name, "field 'tv_storage_member_name'", TextView.class);
        target.tv_storage_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_storage_refund_amount, "field 'tv_storage_refund_amount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorageValueDeductionDetailActivity target = this.target;
        // A second call finds `target` null and throws, which keeps double unbinding from passing
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so this binding no longer references the activity.
        this.target = null;

        // Nulling each field releases the views, so the activity stops holding them once unbound.
        target.tv_storage_deduction_sum = null;
        target.tv_text_storage_deduction_cashier = null;
        target.tv_refund_store = null;
        target.tv_refund_time = null;
        target.tv_storage_operating_account = null;
        target.tv_storage_order_number = null;
        target.tv_storage_member_name = null;
        target.tv_storage_refund_amount = null;

    }
}
