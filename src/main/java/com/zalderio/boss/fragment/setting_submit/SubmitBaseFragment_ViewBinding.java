/*
 * Binds the SubmitBaseFragment form. The constructor resolves views by id into the fragment's
 * fields and routes clicks on four views to the fragment: three go to BranchBank and the submit
 * button goes to SubmitClick. The clickable views are kept in this binding's own fields so that
 * unbind can remove their listeners after nulling the fragment's fields. unbind may run only once.
 */
package com.zalderio.boss.fragment.setting_submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.boss.R;

public class SubmitBaseFragment_ViewBinding implements Unbinder {
    private SubmitBaseFragment target;

    /**
     * Views whose click listeners this binding owns; unbind clears each listener and then the
     * reference.
     */
    private View tvOpenbankNameView;
    private View butSubmitView;
    private View rlChooseMessage3View;
    private View tvOpenbankNameBiaoView;

    @UiThread
    public SubmitBaseFragment_ViewBinding(final SubmitBaseFragment target, View source) {
        this.target = target;

        target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_BusinessLicense, "field 'tvBusinessLicense'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_CompanyName, "field 'tvCompanyName'", TextView.class);
        target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_BankCardNumber, "field 'etBankCardNumber'", EditText.class);
        target.etRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.et_RegistrationNumber, "field 'etRegistrationNumber'", EditText.class);
        target.etCompanyPresonName = Utils.findRequiredViewAsType(source, R.id.et_CompanyPresonName, "field 'etCompanyPresonName'", EditText.class);
        target.etInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_InputPhoneNumber, "field 'etInputPhoneNumber'", EditText.class);
        // tv_openbankName is both a field and a click target, so it is found once, cast for the
        // field, and kept for listener removal.
        View view = Utils.findRequiredView(source, R.id.tv_openbankName, "field 'tvOpenbankName' and method 'BranchBank'");
        target.tvOpenbankName = Utils.castView(view, R.id.tv_openbankName, "field 'tvOpenbankName'", TextView.class);
        tvOpenbankNameView = view;
        // The debouncing listener drops clicks that arrive right after one it just handled, so a
        // quick double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BranchBank();
            }
        });
        view = Utils.findRequiredView(source, R.id.but_submit, "field 'butSubmit' and method 'SubmitClick'");
        target.butSubmit = Utils.castView(view, R.id.but_submit, "field 'butSubmit'", Button.class);
        butSubmitView = view;
        // Routes submit taps to SubmitClick; the debounce limits repeat taps before the button is
        // made unclickable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SubmitClick();
            }
        });
        target.mLlBaseMessage = Utils.findRequiredViewAsType(source, R.id.ll_BaseMessage, "field 'mLlBaseMessage'", LinearLayout.class);
        target.mLlOpenChooseMessage = Utils.findRequiredViewAsType(source, R.id.ll_OpenChooseMessage, "field 'mLlOpenChooseMessage'", LinearLayout.class);
        // These two views have no fragment field; only this binding's reference and their listener
        // tie them to the fragment.
        view = Utils.findRequiredView(source, R.id.rl_ChooseMessage3, "method 'BranchBank'");
        rlChooseMessage3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BranchBank();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_openbankNameBiao, "method 'BranchBank'");
        tvOpenbankNameBiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BranchBank();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitBaseFragment target = this.target;
        // A second call fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBusinessLicense = null;
        target.tvCompanyName = null;
        target.etBankCardNumber = null;
        target.etRegistrationNumber = null;
        target.etCompanyPresonName = null;
        target.etInputPhoneNumber = null;
        target.tvOpenbankName = null;
        target.butSubmit = null;
        target.mLlBaseMessage = null;
        target.mLlOpenChooseMessage = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // click handlers.
        tvOpenbankNameView.setOnClickListener(null);
        tvOpenbankNameView = null;
        butSubmitView.setOnClickListener(null);
        butSubmitView = null;
        rlChooseMessage3View.setOnClickListener(null);
        rlChooseMessage3View = null;
        tvOpenbankNameBiaoView.setOnClickListener(null);
        tvOpenbankNameBiaoView = null;
    }
}
