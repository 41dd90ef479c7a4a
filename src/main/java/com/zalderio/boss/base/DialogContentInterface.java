package com.zalderio.boss.base;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Callbacks for a text input dialog.
 */
public interface DialogContentInterface {
    /**
     * 监听输入框每一次点击的事件
     * onDialogClickYesListener（）
     * @param et_input 输入框
     * @param tv_input_number 显示输入的文字长度
     * @param tv_input_length 最大可输入的文字个数
     */
    void onDialogClickYesListener(EditText et_input, TextView tv_input_number, TextView tv_input_length);

    /**
     * 根据输入内容，确定是否显示清空icon
     * @param input_content 输入框内的内容
     */
    void  onDialogContentListener(String input_content);

}
