/*
 * Keeps one Context in a static field, set by the constructor or getInstance, and show uses it for
 * short toasts, so show must be called after that setup.
 */
package com.zalderio.boss.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 使用保存的Context显示Toast
 */

public class MyToast {


    public static MyToast toast;
    private static Context c;

    public MyToast(Context c){
        MyToast.c = c;
    }

    public static void getInstance(Context context){
        toast = new MyToast(context);
         }
    public static void show(String content){
        Toast.makeText(c, content, Toast.LENGTH_SHORT).show();
    }




}
