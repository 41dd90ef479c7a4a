/*
 * Full-screen loading dialog that its Builder assembles from one layout in one of two styles: type
 * 0 shows a text area with a GIF, and any other type shows a frame animation that starts right
 * away. Closing goes through LoadingDialogDismiss, which sends message 0 to the dialog's handler.
 * The dismiss then happens 400 ms later, and any exception it throws is printed rather than
 * propagated.
 */
package com.zalderio.boss.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalderio.boss.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public void LoadingDialogDismiss() {
        // Each call queues its own message, so two calls within 400 ms lead to two dismiss calls.
        handler.sendEmptyMessageDelayed(0, 400);
    }


    /**
     * Bound to the looper of the thread that builds the dialog, and only message code 0 is acted
     * on.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                try{
                    LoadingDialog.this.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    public static class Builder {
        private Context context;
        private View layout = null;

        public int type = 0;//两个加载展示，表示俩个类型

        public Builder(Context context) {
            this.context = context;
            type = 0;
        }

        /**
         * 0 selects the text-and-GIF style, and every other value selects the animation style.
         */
        public Builder(Context context, int mtype) {
            this.context = context;
            type = mtype;
        }


        public LoadingDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            //加载布局文件
            final LoadingDialog dialog = new LoadingDialog(context, R.style.dialog_new);

            // Stored in the field because startAnimation looks up its image in it, so
            // startAnimation only works after create has run.
            layout = inflater.inflate(R.layout.dialog_loading, null);

            //设置家在动画和普通文字加载的判断
            LinearLayout ll_loading_text = (LinearLayout) layout.findViewById(R.id.ll_loading_text);
            RelativeLayout rl_loading = (RelativeLayout) layout.findViewById(R.id.rl_loading);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //铺满全屏
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            // The window takes the display's full pixel width and height, so the dialog covers the
            // whole screen.
            lp.width = d.widthPixels;
            lp.height = d.heightPixels;
            dialogWindow.setAttributes(lp);
            dialog.setContentView(layout);
            if (type == 0) {
                rl_loading.setVisibility(View.GONE);
                ll_loading_text.setVisibility(View.VISIBLE);
                GifImageView iv_loading = (GifImageView) layout.findViewById(R.id.iv_loading);
                iv_loading.setImageResource(R.drawable.icon_pre_loading);
            } else {
                rl_loading.setVisibility(View.VISIBLE);
                ll_loading_text.setVisibility(View.GONE);
                startAnimation();
            }
            return dialog;
        }

        public void startAnimation() {
            ImageView image = (ImageView) layout.findViewById(R.id.iv_get_data_anim);
            // The cast needs the image's drawable to be an AnimationDrawable; any other drawable
            // type throws ClassCastException.
            AnimationDrawable anim = (AnimationDrawable) image.getDrawable();
            anim.start();
        }


    }

}
