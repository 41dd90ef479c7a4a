/*
 * Callbacks the register model reports to: a failure code, the next screen to open, or a
 * startThread message.
 */
package com.zalderio.boss.contract.register;

public interface MVPRegisterListener {
    //失败
    void failed(String error_code);
    //注册成功需要跳转界面
    void toLoginActivity();
    //跳转到添加门店页面
    void toAddStoreActivity();
    void startThread(String msg);

}
