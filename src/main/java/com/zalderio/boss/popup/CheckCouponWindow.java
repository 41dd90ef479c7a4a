/*
 * Shows a full-screen popup where the user types a coupon number and submits it for verification.
 * The static showPopup builds a new window and keeps it in a static field, but only when no
 * earlier window is still showing. showPop then focuses the input, opens the keyboard, wires the
 * click and text handlers, and centers the window over the given parent. A text watcher enables
 * the submit button only while the input is non-empty. Submitting passes the typed text to the
 * SubmitListener, and the close area passes null. Dismissing the window casts the activity to
 * CheckCouponActivity to hide its bottom UI.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.home.Verification.CheckCouponActivity;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.KeyBoardUtil;

/**
 * 填写优惠券的PopupWindow
 */
public class CheckCouponWindow extends PopupWindow {
    /**
     * mContext is used only to load button drawables; mActivity drives the keyboard, the bottom UI
     * calls and the dismiss cast.
     */
    public Context mContext;
    public Activity mActivity;
    public EditText et_CheckCouponNumber;// 输入编号的文本框
    public ImageView iv_CheckCoupon;
    public Button but_CheckCoupon;//核销按钮
    public RelativeLayout rl_CheckCouponClose;// 关闭按钮
    public TextView tv_checkTitleTip; //核销提示
    public ImageView iv_CancelEdit; //取消编辑按钮

    /**
     * Receives the typed text on submit and null on close; it is stored as a raw generic type.
     */
    private SubmitListener submitListener;

    /**
     * Holds the latest window so showPopup can tell whether one is already on screen.
     */
    public static CheckCouponWindow checkCouponWindow;

    public SubmitListener getSubmitListener() {
        return submitListener;
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @SuppressWarnings("deprecation")
    public CheckCouponWindow(final Activity context, Context media, View layoutView) {
        mContext = media;
        mActivity = context;

        //设置Popupwindow的弹框为全屏显示
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //为了软键盘弹出时不覆盖Popupwindow
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置弹出窗口可聚焦
        this.setFocusable(true);
        //设置SelectPicPopupWindow的View是否可点击
        this.setTouchable(true);
        //点击外部不关闭弹窗
        this.setOutsideTouchable(false);

        this.setBackgroundDrawable(new BitmapDrawable());

        //  设置SelectPicPopupWindow的View
        this.setContentView(layoutView);

        et_CheckCouponNumber = layoutView.findViewById(R.id.et_CheckCouponNumber);
        but_CheckCoupon = layoutView.findViewById(R.id.but_CheckCoupon);
        iv_CheckCoupon = layoutView.findViewById(R.id.iv_CheckCoupon);
        iv_CancelEdit = layoutView.findViewById(R.id.iv_CancelEdit);
        rl_CheckCouponClose = layoutView.findViewById(R.id.rl_CheckCouponClose);
        tv_checkTitleTip = layoutView.findViewById(R.id.tv_checkTitleTip);

        // Runs on every dismissal, whether from the back key or a caller's dismiss.
        this.setOnDismissListener(new OnDismissListener() {
            // 关闭时隐藏底部导航栏
            public void onDismiss() {
                ((CheckCouponActivity) mActivity).hideBottomUIMenu();
            }
        });
    }

    /**
     * 弹框显示位置
     *
     * @param media      = mContext 当前Fragment的上下文
     * @param layoutView =View的提供
     * @param parent     。showAtLocation的第一个参数
     */
    public static void showPopup(Activity context, Context media, View layoutView, View parent, SubmitListener submitListener) {
        // A window that was built earlier but has since been dismissed reports isShowing false, so
        // a fresh one replaces it. While one is showing, the call is ignored entirely, including
        // the new listener.
        if (checkCouponWindow == null || !checkCouponWindow.isShowing()) {
            checkCouponWindow = new CheckCouponWindow(context, media, layoutView);
            checkCouponWindow.setSubmitListener(submitListener);
            checkCouponWindow.showPop(parent);
        }
    }

    /**
     * Focus is requested before the keyboard opens so the keyboard targets the coupon input.
     * Handlers are wired before showAtLocation so the first keystroke is observed.
     */
    public void showPop(View parent) {
        et_CheckCouponNumber.requestFocus();
        et_CheckCouponNumber.setFocusable(true);
        et_CheckCouponNumber.setFocusableInTouchMode(true);
        KeyBoardUtil.openKeybord(mActivity);
        AppUtils.showBottomUIMenu(mActivity);
        // Each call adds another TextWatcher; showPopup reaches this once per new window.
        ClickListener();
        // 设置PopupWindow显示的位置
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void ClickListener() {
        // The button starts disabled; only the watcher below re-enables it once text exists.
        but_CheckCoupon.setEnabled(false);
        but_CheckCoupon.setOnClickListener(new OnClickListener() {
            // Sends the current input text as a String through the generic listener.
            public void onClick(View v) {
                // 提交优惠券编号
                submitListener.PopupWindowButtonClick(et_CheckCouponNumber.getText().toString());
            }
        });
        rl_CheckCouponClose.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (submitListener != null) {
                    // The close area only notifies the listener with null; it does not dismiss the
                    // window itself.
                    submitListener.PopupWindowImageViewClick(null);
                }
            }
        });
        iv_CancelEdit.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty value, which hides this
                // icon, clears the tip and disables the button.
                et_CheckCouponNumber.setText("");
            }
        });

        et_CheckCouponNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "A" gives length 1, which shows the clear icon and enables
                // the button with the red background. Deleting back to "" hides the icon, blanks
                // the tip and restores the plain background.
                if (et_CheckCouponNumber.getText().toString().length() > 0) {
                    iv_CancelEdit.setVisibility(View.VISIBLE);
                    but_CheckCoupon.setEnabled(true);
                    but_CheckCoupon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_checkcoupon_but_red));
                } else {
                    iv_CancelEdit.setVisibility(View.GONE);
                    tv_checkTitleTip.setText("");
                    but_CheckCoupon.setEnabled(false);
                    but_CheckCoupon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_checkcoupon_but));
                }
            }
        });
    }

    /**
     * Sets the tip text shown above the input; the watcher blanks it whenever the input becomes
     * empty.
     */
    public void InitTip(String message) {
        tv_checkTitleTip.setText(message);
    }

    /**
     * Within this class, the button callback receives a String and the image callback receives
     * null.
     */
    public interface SubmitListener<T> {
        void PopupWindowButtonClick(T object);

        void PopupWindowImageViewClick(T object);
    }

}
