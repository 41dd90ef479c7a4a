/*
 * Bottom popup holding an AreaPicker for choosing a bank, with cancel and confirm buttons bound
 * through ButterKnife. show places the window, then loads the picker data and dims the host
 * Activity. Confirm builds a BankEntity from the picker's current text and codes, and both buttons
 * then dismiss. The dismiss listener, which an outside tap also reaches, puts the Activity's alpha
 * back to 1.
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
import com.zalderio.boss.network.api.entity.BankEntity;
import com.zalderio.boss.timepicker.AreaPicker;

import java.util.List;

public class OpenBankPopWindow extends PopupWindow {

    @BindView(R.id.bank_picker)
    AreaPicker areaPicker;

    @BindView(R.id.tv_bank_picker_cancel)
    TextView tvBankPickerCancel;
    @BindView(R.id.tv_bank_picker_sure)
    TextView tvBankPickerSure;
    private CancelListener cancelListener;
    private SureListener sureListener;
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }



    /**
     * 取消回调
     */
    public interface CancelListener {
        void onCancelClick();
    }

    /**
     * 成功回调
     */
    public interface SureListener {
        void onSureClick(BankEntity bankEntity);
    }

    public OpenBankPopWindow(Context context, Activity activity) {
        // Assigned first because dimBackground and restoreBackground read it, and a null Activity
        // would make both fail.
        mactivity = activity;
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体动画效果

        this.setAnimationStyle(R.style.toast_popuwindow_pop);
        // 获取LayoutInflater实例
        LayoutInflater inflater = LayoutInflater.from(context);
        // 把布局文件转换成View对象
        View contentView = inflater
                .inflate(R.layout.openbankpopupwindow_layout, null);
        // The content view must be set before ButterKnife.bind, which looks up the picker and
        // buttons inside it and attaches the click handlers.
        this.setContentView(contentView);
        ButterKnife.bind(this,contentView);
        //窗体消失时的监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground();
            }
        });



    }
    public void show(View parent, List<Object> string_list) {
        showAtLocation(parent, Gravity.BOTTOM,0,0);
        // The data is set after showAtLocation, so the picker is filled while the window is
        // already showing.
        areaPicker.setData(string_list,0);//设置数据
        dimBackground();
    }



    //================业务=====================

    @OnClick(R.id.tv_bank_picker_cancel)
    public void cancel() {
        // There is no null check, so setCancelListener must be called before the user can tap
        // cancel.
        cancelListener.onCancelClick();
        dismiss();
    }

    @OnClick(R.id.tv_bank_picker_sure)
    public void sure() {
        // The entity takes the picker's selected text, bank code and super code, in that order;
        // sureListener must also be set beforehand.
        sureListener.onSureClick(new BankEntity(areaPicker.getAreaString(),areaPicker.getBankCode(),areaPicker.getSuperCode()));
        dismiss();
    }

    //背景变暗
    private Activity mactivity;
    /**
     * Dims the Activity window to 0.3; restoreBackground restores it to 1 on dismiss.
     */
    public void dimBackground(){

        WindowManager.LayoutParams lp = mactivity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mactivity.getWindow().setAttributes(lp);
    }
    public void restoreBackground(){
        WindowManager.LayoutParams lp = mactivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mactivity.getWindow().setAttributes(lp);
    }

}
