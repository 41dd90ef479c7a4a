/*
 * Shows a message dialog built from setting_succeed_dialog and closes it 1000 ms later, like a
 * toast.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.util.ToastDialogUtils;

public class SettingSucceedDialog extends ToastDialogUtils {
    View view;
    /**
     * Created with the object, so the delayed dismiss is posted to the looper of the thread that
     * built the dialog.
     */
    private Handler mHandler = new Handler();
    public SettingSucceedDialog(@NonNull Activity context) {
        super(context,R.layout.setting_succeed_dialog);
    }
    public void Toast(String msg ) {
        TextView textView=(TextView) view.findViewById(R.id.tv_setting);
        textView.setText(msg);
        show();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    // Any exception from dismiss is caught and dropped, so the delayed task does
                    // not throw.
                    dismiss();
                }catch (Exception e){
                }
            }
        }, 1000);
    }

    @Override
    public void setContentView(View view) {
        // Only records the view so Toast can look up tv_setting; because view has no initializer,
        // a value stored while the superclass constructor runs is kept.
        this.view=view;
    }
}
