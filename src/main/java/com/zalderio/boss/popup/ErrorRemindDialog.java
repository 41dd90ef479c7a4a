/*
 * Shows a short dialog with a message that closes itself 3000 ms after it appears, either in an
 * error form with an icon or a success form with the icon hidden. getInstance keeps one shared
 * instance tied to the latest Activity given. The layout reaches this class through
 * setContentView, and Toast, ToastSucc and the two network reminders look up their text and image
 * views in it before calling show. Only ToastSucc reports the timed close through
 * ToastDismissListener.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.util.NetworkUtils;
import com.zalderio.boss.util.ToastDialogUtils;

public class ErrorRemindDialog extends ToastDialogUtils {


    /**
     * Set only by setContentView, and Toast and ToastSucc call findViewById on it, so that call
     * must have happened before either is used.
     */
    private View view;

    /**
     * Created on the constructing thread's looper, so the delayed dismiss runs on that thread.
     * Each call posts its own 3000 ms runnable and none is removed, so a Toast at 0 s followed by
     * another at 2 s is closed at 3 s by the first timer.
     */
    private Handler mHandler = new Handler();

    private Activity context;

    public static ErrorRemindDialog errorRemindDialog;
    /**
     * Keeps one shared instance; it is recreated when a different Activity is passed, so the
     * dialog stays tied to the latest Activity given.
     */
    public static ErrorRemindDialog getInstance(Activity context){
        if (errorRemindDialog == null || errorRemindDialog.context != context){
            errorRemindDialog = new ErrorRemindDialog(context);
        }
        return errorRemindDialog;
    }

    public ErrorRemindDialog(@NonNull Activity context) {
        super(context, R.layout.layout_error_remind_dialog);
        this.context = context;
    }

    public void setToastDismissListener(ToastDismissListener toastDismissListener) {
        this.toastDismissListener = toastDismissListener;
    }

    private ToastDismissListener toastDismissListener;

    public interface ToastDismissListener {
        /**
         * 这是dialog 消失的回调
         */
        void onToastDismissListener();
    }

    public void Toast(String msg){
        TextView textView = (TextView) view.findViewById(R.id.tv_error);
        textView.setText(msg);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_error_dialog);
        imageView.setImageResource(R.drawable.icon_error_dialog);
        this.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },3000);
    }
    public void ToastSucc(String msg){
        TextView textView = (TextView) view.findViewById(R.id.tv_error);
        textView.setText(msg);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_error_dialog);
        imageView.setVisibility(View.GONE);
        this.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener runs before dismiss, and only on this success path.
                if (toastDismissListener != null){
                    toastDismissListener.onToastDismissListener();
                }
                dismiss();
            }
        },3000);
    }
    public void NotNetWorkRemind(){
        // Shows the message only when both checks report no connection; if either check reports
        // one, nothing is shown.
        if(!NetworkUtils.isConnectInternet(context) && !NetworkUtils.isConnectWifi(context)){
            Toast("网络连接异常，请检查网络设置");
        }
    }

    public void NoNetWorkRemind(){
        Toast("网络连接异常，请检查网络设置");
    }

    @Override
    public void setContentView(View view) {
        this.view = view;
    }
}
