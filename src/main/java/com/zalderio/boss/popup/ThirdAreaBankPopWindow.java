/*
 * Bottom-anchored, full-width popup that wraps a ThirdInterBankAreaPicker for choosing province,
 * city and district. The picker reports through checkCLickable whether the confirm button may be
 * pressed; confirming hands the picker's selected AreaEntity list to SureAreaListener, and
 * cancelling calls the optional CancelAreaListener, after which both dismiss. Both show methods
 * dim the host activity's window before showing, and the dismiss listener restores it, so every
 * way of closing, outside touches included, brings the background back.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.AreaEntity;
import com.zalderio.boss.timepicker.ThirdInterBankAreaPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * [Description]:三级地址 开户银行支行 选择器对话框
 */
public class ThirdAreaBankPopWindow extends android.widget.PopupWindow implements ThirdInterBankAreaPicker.BankPickerListener {

    public TextView tv_third_bankarea_picker_cancel;
    public TextView tv_third_bankarea_picker_sure;
    public ThirdInterBankAreaPicker third_bankarea_picker;

    /**
     * Called by the picker, which is given this object as its listener in the constructor, to
     * enable or disable clicks on the confirm button.
     */
    @Override
    public void checkCLickable(boolean clickable) {
        //由选择器控制确定按钮是否可点击
        tv_third_bankarea_picker_sure.setClickable(clickable);
    }

    //设置选择后确定按钮监听
    public interface SureAreaListener {
        void SureArea(ArrayList<AreaEntity> areaList);

    }

    //按钮监听
    public SureAreaListener sureAreaListener;

    public void setSureAreaListener(SureAreaListener sureAreaListener) {
        this.sureAreaListener = sureAreaListener;
    }

    //设置取消选择按钮监听
    public interface CancelAreaListener {
        void CancelArea();

    }

    //按钮监听
    public CancelAreaListener cancelAreaListener;
    /**
     * Host activity whose window alpha is dimmed and restored; it has to be non-null before either
     * show method runs.
     */
    public Activity mactivity;

    public void setCancelAreaListener(CancelAreaListener cancelAreaListener) {
        this.cancelAreaListener = cancelAreaListener;
    }


    public ThirdAreaBankPopWindow(Context context, Activity activity) {
        mactivity = activity;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //保持软键盘状态不变
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //当挤占空间大小时发生邻近布局的偏移
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setTouchable(true); // 设置PopupWindow可触摸
        this.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions.
        this.setBackgroundDrawable(new BitmapDrawable());

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.toast_popuwindow_pop);
        //加载布局
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_third_bankarea_pop, null);

        third_bankarea_picker = (ThirdInterBankAreaPicker) contentView.findViewById(R.id.third_bankarea_picker);
        third_bankarea_picker.setBankPickerListener(this);
        tv_third_bankarea_picker_cancel = (TextView) contentView.findViewById(R.id.tv_third_bankarea_picker_cancel);
        tv_third_bankarea_picker_sure = (TextView) contentView.findViewById(R.id.tv_third_bankarea_picker_sure);
        this.setContentView(contentView);
        this.setFocusable(true);

        ButterKnife.bind(this, contentView);
        // Restoring here rather than in the button handlers also covers dismissals by outside
        // touch or the back key.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground();
            }
        });

        tv_third_bankarea_picker_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dismiss() that follows triggers restoreBackground through the dismiss
                // listener.
                sureAreaListener.SureArea(third_bankarea_picker.getOfAreaEntity());
                dismiss();
            }
        });

        tv_third_bankarea_picker_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelAreaListener != null) {
                    cancelAreaListener.CancelArea();
                }
                dismiss();
            }
        });
    }

    //直接弹框
    public void show(View view, List<Object> ProvinceList, List<Object> CityList, List<Object> DistrictList) {
        dimBackground();
        // Passes -1 for all three positions, whereas showHistory passes the caller's saved
        // province, city and district positions.
        third_bankarea_picker.initProvinceDatas(ProvinceList, CityList, DistrictList, -1, -1, -1);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    //弹框 并根据选择记录
    public void showHistory(View view, List<Object> ProvinceList, List<Object> CityList, List<Object> DistrictList, int province, int city, int district) {
        dimBackground();
        third_bankarea_picker.initProvinceDatas(ProvinceList, CityList, DistrictList, province, city, district);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Called by both show methods before showAtLocation; the modified attributes are applied back
     * with setAttributes so the window picks up the change.
     */
    public void dimBackground() {
        WindowManager.LayoutParams param = mactivity.getWindow()
                .getAttributes();
        // Dims the whole activity window to 30% opacity while the popup is open; restoreBackground()
        // sets it back to 1.
        param.alpha = 0.3f;
        mactivity.getWindow().setAttributes(param);
    }

    /**
     * Runs from the dismiss listener; alpha 1 is fully opaque, undoing the 0.3 set by
     * dimBackground.
     */
    public void restoreBackground() {
        WindowManager.LayoutParams param = mactivity.getWindow()
                .getAttributes();
        param.alpha = 1f;
        mactivity.getWindow().setAttributes(param);
    }
}
