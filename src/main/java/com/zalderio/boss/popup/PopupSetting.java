/*
 * Builds three AlertDialog variants from custom layouts, each with a title, an optional message
 * and a confirm button. Each variant forwards the confirm tap to one shared OnDialogListener.
 * Because the listener is a single field, setOnDialogListener should be called before the user
 * confirms, and whichever listener is set at tap time receives the callback from any of the
 * dialogs. Cancel buttons only dismiss. Confirm dismisses after the callback, even when no
 * listener is set.
 */
package com.zalderio.boss.popup;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalderio.boss.R;

public class PopupSetting {
    /**
     * Read when confirm is tapped, not when a dialog is built, so replacing it also affects
     * dialogs already on screen.
     */
    private OnDialogListener onDialogListener;
    public void showAlertDialog(Context context, final String titleText, final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() must come before setContentView: the AlertDialog installs its own layout when
        // first shown, which would otherwise replace the custom one set below.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_view);

        TextView title = (TextView) window.findViewById(R.id.tv_title);
        TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        title.setText(titleText);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDialogListener != null){
                    // The name argument is the empty string here; showDeleteOrRemindDialog is the
                    // variant that passes real text.
                    onDialogListener.onDeleteSureListener(position,"");
                }
                dialog.dismiss();
            }
        });

}
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public interface OnDialogListener {
        /**
         * 确认删除分类
         * @param position
         * @param name
         */
        void onDeleteSureListener(int position, String name);

        /**
         * 确认清空指定分类
         * @param typeName
         * @param categories_ids
         */
        void onDeleteSucceedListener(String typeName, int categories_ids);



    }
    /**
     * 提示删除弹窗成功
     *
     * @param context
     * @param position
     * @param titleText
     * @param messageText
     */
    public void showSucceedAlertDialog(Context context, final int position, final String titleText, final String messageText) {
        // Confirm reports the title and position through onDeleteSucceedListener, with position
        // passed as the categories_ids argument; this variant has no cancel button.
        final AlertDialog dialog  = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.remind_dialog_view);
        TextView message = (TextView) window.findViewById(R.id.tv_message);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        TextView sure = (TextView) window.findViewById(R.id.tv_show_dialog_sure);
        title.setVisibility(View.VISIBLE);
        title.setText(titleText);
        // A null message hides the message view entirely, while an empty string keeps it visible
        // with no text.
        if(messageText == null){
            message.setVisibility(View.GONE);
        }else{
            message.setVisibility(View.VISIBLE);
            message.setText(messageText);
        }
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDialogListener != null){
                    onDialogListener.onDeleteSucceedListener(titleText,position);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Same confirm path as showAlertDialog, but the message is both shown and passed as the name
     * argument: position 3 with message "Drinks" gives onDeleteSureListener(3, "Drinks").
     */
    public void showDeleteOrRemindDialog(Context context, final int position , final String titleText, final String messageText) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.show_dialog_delete);
        TextView message = (TextView) window.findViewById(R.id.tv_message_dialog);
        TextView title = (TextView) window.findViewById(R.id.tv_title_dialog);
        TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        message.setText(messageText);
        title.setText(titleText);
        message.setText(messageText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDialogListener != null){
                    onDialogListener.onDeleteSureListener(position,messageText);
                }
                dialog.dismiss();
            }
        });
    }
}
