/*
 * Lets the user type a member number and bind it to the member id fixed at construction, in a
 * centered popup. ButterKnife fills the view fields. A TextWatcher posts messages to a main-thread
 * Handler, which marks the submit button selected only while there is text and clears the tip
 * after every edit. Submitting calls the bindMember API on an IO thread and observes the result on
 * the main thread. Success calls BindSucc and dismisses; a nonzero error_code shows error_msg in
 * the tip through the same Handler. Showing dims the activity and raises the keyboard, and
 * dismissing undoes both.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberCouponInfo;
import com.zalderio.boss.network.api.entity.RequestResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BindMemberCardPopupWindow extends PopupWindow {

    /**
     * Used for the keyboard service, the isDestroyed checks around the loading dialog, and error
     * toasts.
     */
    public Activity mContext;
    @BindView(R.id.iv_CloseBindPop)
    ImageView ivCloseBindPop;
    @BindView(R.id.et_InputMemberNo)
    EditText etInputMemberNo;
    @BindView(R.id.RL_BindCard)
    RelativeLayout RLBindCard;
    @BindView(R.id.but_CheckBindMemberCard)
    Button butCheckBindMemberCard;
    private View parentView;
    private PopupWindow mPopupWindow;
    /**
     * Sent as the member id in every bind request and fixed for the life of the popup.
     */
    public int mMember_id;

    @BindView(R.id.tv_Tip)
    TextView tvTip;
    private PopupPix mPopupPix;

    public BindMemberListener bindMemberListener;

    /**
     * Static, so all instances share one dialog; each constructor replaces it with one built for
     * its own Activity.
     */
    private static ChrLoadingDialog loadingDialog;


    public BindMemberListener getBindMemberListener() {
        return bindMemberListener;
    }

    public void setBindMemberListener(BindMemberListener bindMemberListener) {
        this.bindMemberListener = bindMemberListener;
    }

    public BindMemberCardPopupWindow(Activity context, int member_id) {
        super(context);
        mContext = context;
        mMember_id = member_id;
        loadingDialog = new ChrLoadingDialog(context);
        mPopupPix = new PopupPix(context);
        parentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_bind_card_layout, null);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(parentView);
        // Binding must come after inflation and before the next line, which touches
        // butCheckBindMemberCard; before binding, every @BindView field is null.
        ButterKnife.bind(BindMemberCardPopupWindow.this, parentView);
        // The selected state serves as the enable flag: onClick sends a request only when the
        // button is selected, and it starts unselected because the field starts empty.
        butCheckBindMemberCard.setSelected(false);
        mPopupWindow.setAnimationStyle(R.style.toast_popuwindow_pop4);
        // INPUT_METHOD_NEEDED and SOFT_INPUT_STATE_ALWAYS_VISIBLE keep the keyboard with the
        // popup, and ADJUST_RESIZE shrinks the window so the field stays visible above it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This undoes the 0.6 dim applied in show, however the popup was closed.
                mPopupPix.backgroundAlpha(1.0f);
                HiddenSoftKeyBroad(mContext);
            }
        });

        etInputMemberNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "7" into an empty field posts 1 then 3, which selects the
                // button and clears the tip; deleting the last character posts 0 then 3.
                if (etInputMemberNo.getText().toString().length() > 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(0);
                }
                handler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * This Handler takes no Looper argument, so it binds to the thread that constructs the popup,
     * which must have a Looper. Codes: 0 deselects submit, 1 selects it, 2 shows msg.obj as the
     * tip, and 3 clears the tip. Other codes are ignored.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    butCheckBindMemberCard.setSelected(false);
                    break;
                case 1:
                    butCheckBindMemberCard.setSelected(true);
                    break;
                case 2:
                    // The cast requires obj to be a String; the only sender of code 2 is the bind
                    // error path, which puts error_msg there.
                    tvTip.setText((String) msg.obj);
                    break;
                case 3:
                    tvTip.setText("");
                    break;
            }

        }
    };

    /**
     * 显示软键盘
     */
    public void showSoftKeyBroad(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etInputMemberNo, 0);
    }

    /**
     * 关闭软键盘
     */
    public void HiddenSoftKeyBroad(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the edit field's window token, so it has an effect only while that field is
        // attached to a window.
        inputMethodManager.hideSoftInputFromWindow(etInputMemberNo.getWindowToken(), 0);
    }

    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * The parameter shadows the mContext field, and only the keyboard request uses it. The steps
     * run as dim, show, then keyboard, so the field is on screen when the keyboard is requested.
     */
    public void show(View parent, Activity mContext) {
        mPopupPix.backgroundAlpha(0.6f);
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        showSoftKeyBroad(mContext);
    }


    @OnClick({R.id.RL_BindCard, R.id.but_CheckBindMemberCard})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the card layout closes the popup, and that fires the dismiss listener's
            // alpha and keyboard reset.
            case R.id.RL_BindCard:
                mPopupWindow.dismiss();

                break;
            case R.id.but_CheckBindMemberCard:
                // When the field is empty the button is unselected, so the press is ignored and no
                // request is sent.
                if (butCheckBindMemberCard.isSelected()) {
                    BindMemberCard(mMember_id, etInputMemberNo.getText().toString());
                }
                break;
        }
    }

    public void BindMemberCard(int mMember_id, String no) {
        // The isDestroyed check avoids showing a dialog on a finished Activity; the same guard
        // protects each dismiss below.
        if (!mContext.isDestroyed() && loadingDialog != null) {
            loadingDialog.show();
        }
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.bindMember(mMember_id, no).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {
                        if (!mContext.isDestroyed() && loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Only error_code 0 counts as success; any other value keeps the popup
                        // open with the server message in the tip.
                        if (requestResult.error_code == 0) {
                            bindMemberListener.BindSucc();
                            mPopupWindow.dismiss();
                        } else {
                            // The tip is routed through the Handler's case 2 rather than set
                            // directly, sharing the path that case 3 clears on the next edit.
                            Message message = Message.obtain();
                            message.what = 2;
                            message.obj = requestResult.error_msg;
                            handler.sendMessage(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!mContext.isDestroyed() && loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Network or parsing failures show the throwable's message as a short
                        // toast and leave the popup open with the tip unchanged.
                        Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    public interface CouponListListener {
        void getCoupon(ArrayList<Integer> couponIds, ArrayList<MemberCouponInfo> memberCouponList);
    }

    public interface BindMemberListener {
        /**
         * Called after a successful bind and before the popup is dismissed.
         */
        void BindSucc();

    }
}
