/*
 * Builds AlertDialogs with custom layouts for prompts, errors, confirmations, a payment progress
 * notice, a tip dialog and a text-input box. Static methods show one-off dialogs. Instance
 * methods, reached through the getInstance singleton, keep some dialogs in fields, so a repeat
 * call can be skipped or replace the old one, and dismissplease or dismisspleasePay can close the
 * progress dialog later. Button clicks report through the static OnDialogSureListener, which every
 * instance and static method shares, or, in the input dialog, through the instance's
 * DialogContentInterface. Most methods call show before setting the window's content view, since
 * showing an AlertDialog installs its own content, which would replace a layout set earlier.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.DialogContentInterface;
import com.zalderio.boss.common.AdnNameLengthFilter;

import java.util.Timer;
import java.util.TimerTask;

public class ShowExampleDialog {

    /**
     * Created lazily; getInstance builds it on the first call and returns that same object on
     * later calls.
     */
    private static ShowExampleDialog showExampleDialog = null;
    private DialogContentInterface dialogContentInterface;
    /**
     * Static, so one listener serves every instance and the static methods; each click handler
     * reads it at click time, so the most recently set listener receives the event.
     */
    private static OnDialogSureListener onDialogSureListener;
    /**
     * Coupon error dialog held by this instance; each errorAlertDialogCoupon call replaces it.
     */
    public AlertDialog errorAlertDialogCoupon;
    /**
     * Progress dialog from showProgressDialog; dismissplease or dismisspleasePay closes and clears
     * it.
     */
    private AlertDialog dialog;
    /**
     * Dialog from showBlutToothDialog; null or not showing means the next call may build a new
     * one.
     */
    private AlertDialog print_dialog;

    public static ShowExampleDialog getInstance() {

        if (showExampleDialog == null) {

            showExampleDialog = new ShowExampleDialog();
            return showExampleDialog;
        } else {
            return showExampleDialog;
        }
    }

    /**
     * Sets the callback that only showInputTextDialog uses, both to update the sure button while
     * typing and to receive the entered text.
     */
    public void setOnDialogContentListener(DialogContentInterface dialogContentInterface) {
        this.dialogContentInterface = dialogContentInterface;
    }
// 调用提示示例来源的对话框
    /**
     *
     * @param context
     * @param contentChoice 表示方法对话框中要显示的布局文件的选择
     */
    public static void showDialogSample(Context context, int contentChoice) {


        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // A ColorDrawable built without a color is transparent, so only the layout's own
        // background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();

        // Choice 1 selects the example layout and 2 the card layout.
        int contentView=0;
        switch (contentChoice) {
            case 1:
                contentView=R.layout.layout_show_example_dialog;
                break;
            case 2:
                contentView=R.layout.layout_example_card_dialog;
                break;
        }
        window.setContentView(contentView);
        // Both layouts must contain btn_cancel; with outside touches ignored, it and Back are the
        // ways to close this dialog.
        ImageView btnCancel = (ImageView) window.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows a fixed explanation layout that its close image dismisses; no listener is told.
     */
    public static void showDialog(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.show_settle_accounts_explain_pop);
        ImageView imageView = (ImageView) window.findViewById(R.id.ib_close_account_declare_pop);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    public static void showDialog(Context context, String title, String message) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // Back and outside touches are both blocked, so the sure text is the only way to close
        // this dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        window.setContentView(R.layout.remind_dialog_view);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) window.findViewById(R.id.tv_message);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_show_dialog_sure);
        tv_title.setText(title);
        tv_message.setText(message);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then passes the already closed dialog to onDialogErrorListener
                // if a listener is set.
                dialog.dismiss();
                if (onDialogSureListener != null) {
                    onDialogSureListener.onDialogErrorListener(dialog);
                }
            }
        });
    }


    /**
     * Coupon中dialog弹出框
     *
     * @param mContext context
     * @param message  message
     */
	@SuppressWarnings("ConstantConditions")
	public  void errorAlertDialogCoupon(Context mContext, String message) {
		// Closing a showing predecessor first keeps at most one coupon error dialog from this
		// instance on screen.
		if (errorAlertDialogCoupon!=null&&errorAlertDialogCoupon.isShowing()){
			errorAlertDialogCoupon.dismiss();
			errorAlertDialogCoupon = null;
		}

		errorAlertDialogCoupon = new AlertDialog.Builder(mContext).create();
		errorAlertDialogCoupon.setCanceledOnTouchOutside(false);
		errorAlertDialogCoupon.show();
		WindowManager.LayoutParams lp = errorAlertDialogCoupon.getWindow().getAttributes();
        Window window =errorAlertDialogCoupon.getWindow();
		// Width is 80% of the display width, e.g. a 1080 px display gives 864 px after the cast
		// truncates.
		lp.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8);//设置宽度
		errorAlertDialogCoupon.getWindow().setAttributes(lp);
        window.setContentView(R.layout.dialog_remind_error);
        TextView tv_message = (TextView) window.findViewById(R.id.tv_message);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_show_dialog_sure);
        tv_message.setText(message);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Dismisses whichever dialog the field holds at click time, which is the newest one
               // this method created.
               errorAlertDialogCoupon.dismiss();
            }
        });
    }

    /**
     * @param context
     */
    public static void netWorkExceptionsDialog(Context context) {
        // Shows a fixed network-error prompt; outside touches are ignored, and only the sure text
        // or Back closes it, with no listener call.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.remind_dialog_view);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) window.findViewById(R.id.tv_message);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_show_dialog_sure);
        tv_title.setText("提示");
        tv_message.setText("网络连接异常,请检查网络设置");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Dismisses the progress dialog whenever the field is set, even if it is already hidden, and
     * clears it so the next showProgressDialog builds a new one.
     */
    public void dismissplease() {
        Log.i("轮询回调", "dismissplease");
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * Unlike dismissplease, this leaves a dialog that is not showing in the field.
     */
    public void dismisspleasePay() {
        Log.i("轮询回调", "dismissplease");
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * @param context 当前传递过来的上下文对象
     * @param message 对话框中描述文字的信息
     */
    public void showProgressDialog(Context context, String message, String clickStr, boolean isVisibleSure) {

        /*对话框正在显示时不再重复弹出*/
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // A new progress dialog is built on every call, so it always belongs to the context passed.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        // Neither Back nor outside touches close it; it stays until dismissplease,
        // dismisspleasePay or the listener dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        Log.i("扫码showProgressDialog", "" + System.currentTimeMillis());
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        lp.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8);//设置宽度
        dialog.getWindow().setAttributes(lp);
        window.setContentView(R.layout.dialog_paying);
        TextView mTvCancelPay = (TextView) window.findViewById(R.id.tv_cancel_pay);
        TextView tvProgressRemind = (TextView) window.findViewById(R.id.tv_paying_remind_language);

        View view = window.findViewById(R.id.view_paying_line_dialog);
        // A true isVisibleSure hides the cancel text and its divider line, leaving only the
        // message.
        if (isVisibleSure) {
            mTvCancelPay.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        tvProgressRemind.setText(message);
        mTvCancelPay.setText(clickStr);
        // The cancel text does not dismiss the dialog. It passes the dialog and a fixed
        // cancel-payment tag to the static listener, which must close it; without a listener the
        // click has no effect.
        mTvCancelPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogSureListener != null) {
                    onDialogSureListener.onDialogSureListener(dialog, "取消支付");
                }
            }
        });


    }


    /**
     * 用于单纯的显示异常提示信息，点击确定按钮消失
     *
     * @param context
     * @param errorStr
     */

    public void errorAlertDialog(Context context, String errorStr) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        lp.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8);//设置宽度
        dialog.getWindow().setAttributes(lp);
        window.setContentView(R.layout.dialog_remind_error);
        TextView tv_message = (TextView) window.findViewById(R.id.tv_message);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_show_dialog_sure);
        tv_message.setText(errorStr);
        // The sure text only forwards to onDialogErrorListener and never dismisses, so closing is
        // left to the listener or to Back, since outside touches are disabled.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogSureListener != null) {
                    onDialogSureListener.onDialogErrorListener(dialog);
                }
            }
        });
    }

    /**
     * Writes the static field, so it replaces the listener for every dialog this class shows,
     * including dialogs already open.
     */
    public void setOnDialogSureListener(OnDialogSureListener onDialogSureListener) {
        ShowExampleDialog.onDialogSureListener = onDialogSureListener;
    }

    /**
     * onDialogSureListener receives the dialog, which is null from showBlutToothDialog, plus a
     * text tag naming the action; onDialogErrorListener reports error or cancel buttons.
     */
    public interface OnDialogSureListener {
        void onDialogSureListener(AlertDialog dialog, String text);

        void onDialogErrorListener(AlertDialog dialog);
    }

    /**
     * Two-button dialog: cancel reports onDialogErrorListener, and sure reports
     * onDialogSureListener with a fixed tag. Both dismiss whether or not a listener is set; text
     * labels only the sure button.
     */
    public void showAlertDialog(Context context, final String title, String value, String text) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.show_dialog_delete);
        final TextView tv_title = (TextView) window.findViewById(R.id.tv_title_dialog);
        final TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        final TextView tv_vip_name = (TextView) window.findViewById(R.id.tv_message_dialog);
        final TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        tv_sure.setText(text);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onDialogSureListener != null) {
                    onDialogSureListener.onDialogErrorListener(alertDialog);
                }
                alertDialog.dismiss();

            }
        });
        tv_title.setText(title);
        tv_vip_name.setText(value);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogSureListener != null) {
                    onDialogSureListener.onDialogSureListener(alertDialog, "去开通");
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     *
     *
     * @param context
     * @param text
     * @param sureText
     * @param statusInt
     */
    public void showBlutToothDialog(Context context, final String text, String sureText, int statusInt) {
        // While the previous dialog is still showing, the call is ignored and its texts are not
        // updated.
        if (print_dialog == null || !print_dialog.isShowing()) {
            print_dialog = new AlertDialog.Builder(context).create();
            print_dialog.setCanceledOnTouchOutside(false);
            print_dialog.show();
            Window window = print_dialog.getWindow();
            window.setContentView(R.layout.show_dialog_delete);
            final TextView tv_title = (TextView) window.findViewById(R.id.tv_title_dialog);
            final TextView tv_vip_name = (TextView) window.findViewById(R.id.tv_message_dialog);
            final View tv_divider = window.findViewById(R.id.tv_DialogDivider);
            final TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
            final TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
            final TextView tv_tip = (TextView) window.findViewById(R.id.tv_tip);
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(text);//退款提示文字
            // statusInt为0时隐藏取消按钮；为1时提示文字作为标题并显示退款说明
            if (statusInt == 0) {
                tv_cancel.setVisibility(View.GONE);
                tv_divider.setVisibility(View.GONE);
            } else if (statusInt == 1) {
                tv_tip.setVisibility(View.GONE);
                tv_title.setText(text);
                tv_vip_name.setVisibility(View.VISIBLE);
                tv_vip_name.setText("支付宝/微信支付/储值金按原路退还现金/其他支付方式请自行退还");
            }
            // sureText labels the confirm button; for any statusInt other than 0 or 1, both
            // buttons and the tip text stay visible.
            tv_sure.setText(sureText);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    print_dialog.dismiss();
                    // Clearing the field lets the next call build a fresh dialog.
                    print_dialog = null;
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so the listener must be set before this button
                    // is pressed; it gets a null dialog and empty text, and the dialog is closed
                    // here.
                    onDialogSureListener.onDialogSureListener(null, "");
                    print_dialog.dismiss();
                    print_dialog = null;
                }
            });

        }

    }


    /**
     * Simpler confirm dialog: cancel closes it silently, and sure reports onDialogSureListener
     * with empty text and then closes it.
     */
    public void showAlertDialog(Context context, final String text) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_view);
        final TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        final TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        final TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_title.setText(text);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onDialogSureListener != null) {
                    onDialogSureListener.onDialogSureListener(dialog, "");
                }
                dialog.dismiss();

            }
        });
    }

    /**
     * @param mContext
     * @param tittle   对话框标题
     * @param hint     编辑text中的提示
     * @param color    确定按钮的颜色
     */
    public void showInputTextDialog(Activity mContext, final String tittle, final String hint, int color, int inputType,
                                    final String addContent) {
        // Uses the framework AlertDialog and attaches the view through setView, so here the layout
        // is in place before show.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(mContext);
        View alertDialogView = View.inflate(mContext, R.layout.dialog_modification_password, null);
        EditText newPasswordEt = (EditText) alertDialogView.findViewById(R.id.etn_input_new_password);
        TextView textTitle = (TextView) alertDialogView.findViewById(R.id.tv_remind_title);
        newPasswordEt.setText(addContent);
        final android.app.AlertDialog tempDialog = alertDialog.create();
        tempDialog.setCanceledOnTouchOutside(false);
        tempDialog.setView(alertDialogView, 0, 0, 0, 0);
        // Values 1 to 4 pick plain text, decimal number, hidden password, or multi-line text of 8
        // to 10 lines; any other value keeps the layout's input type.
        switch (inputType) {
            case 1://inputType = 1的情况下输入框中可输入任何数字或符号
                newPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2://inputType = 2的情况下输入框中可输入(数字和小数点)
                newPasswordEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                newPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密码输入模式
                break;
            case 4:
                newPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);//多行文本输入模式
                newPasswordEt.setMinLines(8);//最小行数
                newPasswordEt.setMaxLines(10);//最多可以输入的行数
                break;
            default:
                break;
        }
        newPasswordEt.setHint(hint);
        // Places the cursor after the prefilled text; addContent must not be null, because its
        // length is read here.
        newPasswordEt.setSelection(addContent.length());
        textTitle.setText(tittle);
        // tittle must not be null, since equals is called on it.
        if (tittle.equals("添加分类") || tittle.equals("编辑分类")) {
            //设置分类编辑框的输入长度
            newPasswordEt.setFilters(new InputFilter[]{new AdnNameLengthFilter()});//限制分类输入的内容的数量
        }
        //延迟获取焦点
        final EditText finalNewPasswordEt = newPasswordEt;
        // The keyboard request runs 300 ms later on the Timer's own thread, by which time the
        // dialog shown at the end of this method is normally on screen.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) finalNewPasswordEt.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(finalNewPasswordEt, 2);
            }
        }, 300);

        TextView sure = (TextView) alertDialogView.findViewById(R.id.tv_password_sure);
        sure.setTextColor(color);
        // Called once now and again after every text change, so the interface can set the sure
        // button and title from the current text.
        if (dialogContentInterface != null) {
            //确定按钮的状态改变
            dialogContentInterface.onDialogClickYesListener(newPasswordEt, sure, textTitle);
        }
        //赋值给final类型的变量
        final EditText finalNewPasswordEt1 = newPasswordEt;
        final TextView finalSure = sure;
        final TextView finalTextTitle = textTitle;
        newPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (dialogContentInterface != null) {
                    dialogContentInterface.onDialogClickYesListener(finalNewPasswordEt1, finalSure, finalTextTitle);
                }
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered text goes to onDialogContentListener before the keyboard is hidden
                // and the dialog closed; without an interface the text is dropped.
                String pwd = finalNewPasswordEt.getText().toString().intern();
                if (dialogContentInterface != null) {
                    dialogContentInterface.onDialogContentListener(pwd);

                }
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) finalNewPasswordEt.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(finalNewPasswordEt.getWindowToken(), 0);
                tempDialog.dismiss();
            }
        });
        TextView cancel = (TextView) alertDialogView.findViewById(R.id.tv_password_cancel);
        // Cancel only hides the keyboard and closes the dialog, with no callback.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) finalNewPasswordEt.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(finalNewPasswordEt.getWindowToken(), 0);
                tempDialog.dismiss();
            }
        });
        // Shown last, once the input setup and all listeners are in place.
        tempDialog.show();
    }
}
