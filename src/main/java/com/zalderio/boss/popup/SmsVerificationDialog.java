/*
 * Builds a fixed-style dialog for entering an SMS verification code, with a resend label that
 * doubles as a countdown. The Builder inflates the layout in create(), wires the buttons, and
 * forwards confirm, cancel, keyboard-closing and error events to the caller's
 * SmsCheckClickListener. SmsSendRequest asks the server to send a code to tel and, on success,
 * starts a timer whose ticks are posted to handler, which rewrites the countdown label on the
 * thread that built the Builder. canceTask stops the timer and restores the plain label; it runs
 * on a failed send, when the count reaches zero, and whenever the dialog is dismissed.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.OperateResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class SmsVerificationDialog extends Dialog {

    public SmsVerificationDialog(Context context) {
        super(context);
    }

    public SmsVerificationDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Callbacks the Builder fires from its click handlers, its dismiss listener and the send
     * request; three of the four receive the code field itself.
     */
    public interface SmsCheckClickListener {
        void SmsCheck(String SmsCode,EditText etSmsCode);    //确定

        void SmsCancel(EditText etSmsCode);//取消

        void CloseKeyBroad(EditText etSmsCode);//关闭键盘

        void Error(String msg);//错误提示

    }


    public static class Builder {

        private Context context;
        private View layout;

        TextView tvCountDown;
        TextView tvVerificationCancel;
        TextView tvVerificationCheck;
        EditText etSmsCode;
        private SmsCheckClickListener smsCheckClickListener;
        public String tel;
        public SmsVerificationDialog dialog;
        private Timer timer;
        private TimerTask timerTask;
        /**
         * Seconds left in the countdown; initData and canceTask both reset it to 29, so a fresh
         * countdown shows 29 down to 1 before the label returns to plain.
         */
        private int time = 29;

        public Builder(Context context) {
            this.context = context;
        }

        public SmsCheckClickListener getSmsCheckClickListener() {
            return smsCheckClickListener;
        }

        public Builder setSmsCheckClickListener(SmsCheckClickListener smsCheckClickListener) {
            this.smsCheckClickListener = smsCheckClickListener;
            return this;
        }

        public String getTel() {
            return tel;
        }

        public Builder setTel(String tel) {
            this.tel = tel;
            return this;
        }

        /**
         * Must run before showKeyBroad or any send result touches the views, because the view
         * fields are only assigned here by initViews.
         */
        public SmsVerificationDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new SmsVerificationDialog(context,
                    R.style.CustomDialog);
            layout = inflater.inflate(R.layout.dialog_sms_verification, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸分辨率
            lp.width = d.widthPixels;
            dialogWindow.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(false);
            // initViews has to come before initListener, which attaches listeners to the view
            // fields it fills.
            initViews(layout);
            initListener();
            //销毁dilaog
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    canceTask();
                    smsCheckClickListener.CloseKeyBroad(etSmsCode);
                }
            });

            return dialog;
        }
        /**
         * Requires create() to have run, since etSmsCode is only looked up there.
         */
        public Builder showKeyBroad(Activity activity){
            etSmsCode.setFocusable(true);
            etSmsCode.setFocusableInTouchMode(true);
            etSmsCode.requestFocus();
            showSoft(etSmsCode);
            return this;
        }


        /**
         * The no-argument Handler posts to the looper of the calling thread, so even with zero
         * delay the keyboard request runs after the current message finishes rather than
         * immediately.
         */
        private void showSoft(final EditText editText){
            Handler handle = new Handler();
            handle.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(editText,0);
                }
            },0);
        }



        /**
         * The request runs on an IO thread and its result is observed on the main thread, so
         * initData and the listener's Error callback run there; a non-zero error_code cancels any
         * countdown and passes the server message on, while stream errors go to RxExceptionHandle.
         */
        public void SmsSendRequest() {
            RequestApi requestApi = ApiService.createService(RequestApi.class);

            requestApi.SmsSend(tel)

                    .subscribeOn(Schedulers.io())/*请求到子线程*/
                    .observeOn(AndroidSchedulers.mainThread())/*返回到主线程*/
                    .subscribe(new Consumer<OperateResult>() {
                                   @Override
                                   public void accept(OperateResult data) throws Exception {
                                       if (data.error_code == 0) {
                                           initData();
                                       } else {
                                           canceTask();
                                           smsCheckClickListener.Error(data.error_msg);
                                       }
                                   }
                               },
                            new RxExceptionHandle(0));
        }


        /**
         * Any previous timer is cancelled first, so repeated sends never leave two timers ticking.
         * Trace: after 1 ms the task posts 29, giving the label "重新发送(29)", and drops time to 28;
         * about 29 seconds later a tick posts 0 and calls canceTask.
         */
        private void initData() {
            if (timer != null) {
                timer.cancel();
            }
            time = 29;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread, so it sends the count as the
                    // message code instead of touching the view; handler applies it on its own
                    // thread.
                    handler.sendEmptyMessage(time);
                    if (time <= 0) {
                        canceTask();
                    } else {
                        time--;
                    }
                }
            };
            timer.schedule(timerTask, 1, 1000);//(执行任务的类,任务开始时间,每次执行间隔（毫秒）)
        }

        /**
         * Posting 0 puts back the plain resend text, which is exactly what the resend click checks
         * for before sending again; timer and task are then dropped so initData starts from
         * scratch.
         */
        private void canceTask() {
            handler.sendEmptyMessage(0);//恢复"重新发送"文字
            time = 29;
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }

        /**
         * Code 0 means idle and shows only the resend text; any other code is the seconds left in
         * brackets, e.g. 12 gives "重新发送(12)". Because it is built with the no-argument Handler, it
         * is bound to the looper of the thread that constructs the Builder.
         */
        public Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    tvCountDown.setText("重新发送");
                } else {
                    tvCountDown.setText("重新发送(" + msg.what + ")");
                }
            }
        };

        private void initListener() {
            // Tapping the field refocuses it and shows the keyboard directly, without the posted
            // delay used by showSoft.
            etSmsCode.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    etSmsCode.setFocusable(true);
                    etSmsCode.setFocusableInTouchMode(true);
                    etSmsCode.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) etSmsCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etSmsCode,0);
                }
            });
            tvCountDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resend fires only when the label is exactly the plain text, i.e. no
                    // countdown is running; during a countdown the label carries a bracketed
                    // number and the tap is only logged.
                    if (tvCountDown.getText().equals("重新发送")) {
                        Log.i("SmsVerificationDialog", "可以发送");
                        SmsSendRequest();
                    } else {
                        Log.i("SmsVerificationDialog", "不可以发送");
                    }
                }
            });

            tvVerificationCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("SmsVerificationDialog", "取消");
                    smsCheckClickListener.SmsCancel(etSmsCode);
                }
            });

            tvVerificationCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("SmsVerificationDialog", "确定");
                    // An empty field never reaches SmsCheck; the caller gets the enter-code prompt
                    // through Error instead.
                    if (etSmsCode.getText().toString().length()>0){
                        smsCheckClickListener.SmsCheck(etSmsCode.getText().toString(),etSmsCode);
                    }else {
                        smsCheckClickListener.Error("请输入验证码");
                    }

                }
            });
        }


        /**
         * The ids belong to the dialog_sms_verification layout inflated in create().
         */
        private void initViews(View layout) {
            tvCountDown = layout.findViewById(R.id.tv_CountDown);
            tvVerificationCancel = layout.findViewById(R.id.tv_VerificationCancel);
            tvVerificationCheck = layout.findViewById(R.id.tv_VerificationCheck);
            etSmsCode = layout.findViewById(R.id.et_SmsCode);
        }
    }
}
