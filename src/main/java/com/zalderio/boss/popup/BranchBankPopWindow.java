/*
 * Offers a bottom-anchored picker for choosing a branch bank from a list, configuring this
 * PopupWindow itself rather than an inner one. show displays the window, loads the list into the
 * AreaPicker at position 0, and dims the given activity to alpha 0.3. Any dismissal restores alpha
 * 1. Confirm builds a BranchBank from the picker's bank code and display string for the sure
 * listener; cancel notifies the cancel listener. Both dismiss afterwards, and both call their
 * listener without a null check, so both listeners must be set before either button is pressed.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.BranchBank;
import com.zalderio.boss.timepicker.AreaPicker;

import java.util.List;

public class BranchBankPopWindow extends PopupWindow {
    @BindView(R.id.bank_picker)
    AreaPicker areaPicker;
    @BindView(R.id.tv_bank_picker_cancel)
    TextView tvBankPickerCancel;
    @BindView(R.id.tv_bank_picker_sure)
    TextView tvBankPickerSure;

    private BranchBankCancelListener cancelListener;
    private BranchBankSureListener sureListener;

    /**
     * The activity whose window alpha is dimmed and restored; it is kept apart from the context
     * used only to inflate the layout.
     */
    private Activity mactivity;

    public void setBranchBankCancelListener(BranchBankCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setBranchBankSureListener(BranchBankSureListener sureListener) {
        this.sureListener = sureListener;
    }

    public BranchBankPopWindow(Context context, Activity mactivity) {
        this.mactivity=mactivity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A background drawable is needed for outside touches to dismiss the window on older
        // PopupWindow versions.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.toast_popuwindow_pop);
        View inflate = LayoutInflater.from(context).inflate(R.layout.openbankpopupwindow_layout, null);
        setContentView(inflate);
        // Binding must follow inflation; areaPicker and the button fields stay null until it runs.
        ButterKnife.bind(this, inflate);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground();
            }
        });
    }

    public void show(View parent, List<Object> string_list) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The list is loaded after the window is shown, with 0 passed as the position.
        areaPicker.setData(string_list,0);
        dimBackground();


    }

    @OnClick({R.id.tv_bank_picker_cancel})
    public void cancel() {
        cancelListener.onBranchBankCancelClick();
        dismiss();
    }

    @OnClick({R.id.tv_bank_picker_sure})
    public void sure() {
        // BranchBank receives the bank code first and the display string second, both read from
        // the picker at the moment of the click.
        sureListener.onBranchBankSureClick(new BranchBank(areaPicker.getBankCode(),areaPicker.getAreaString()));
        dismiss();
    }

    /**
     * An alpha of 0.3 leaves the activity at 30 percent opacity behind the picker until
     * restoreBackground sets it back to 1.
     */
    public void dimBackground(){
        WindowManager.LayoutParams params=mactivity.getWindow().getAttributes();
        params.alpha=0.3f;
        mactivity.getWindow().setAttributes(params);

    }

    public void restoreBackground(){
        WindowManager.LayoutParams params=mactivity.getWindow().getAttributes();
        params.alpha=1f;
        mactivity.getWindow().setAttributes(params);
    }

    public interface BranchBankCancelListener {
        void onBranchBankCancelClick();
    }

    public interface BranchBankSureListener {
        void onBranchBankSureClick(BranchBank areaBank);
    }
}
