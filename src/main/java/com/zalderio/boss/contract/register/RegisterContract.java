/*
 * MVP contract shared by account registration and password change. The view exposes getters for
 * the entered account name, phone number, verification code, invite code and password. The
 * presenter's methods take none of these fields. The model's methods take them as explicit
 * strings, along with an MVPRegisterListener that receives the outcome.
 */
package com.zalderio.boss.contract.register;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;

public interface RegisterContract {
    interface RegisterView extends BaseView{

        //失败
        void errorRemind(String error_code);
        //注册成功需要跳转界面
        void toLoginActivity();
        //跳转到添加门店页面
        void toAddStoreActivity();
        void startThread(String msg);

        //获取账户名
        String AccountName();
        //获取手机号
        String phoneNumber();
        //获取验证码
        String VertifyCode();
        //获取邀请码
        String inviteCode();
        //获取密码
        String password();


    }
    /**
     * Typed against RegisterModel and RegisterView through BasePresenter. Each method matches a
     * model method of the same name, minus the form fields and the listener.
     */
    abstract class RegisterPresenter extends BasePresenter<RegisterModel, RegisterView>{
        //注册发送验证码
        public abstract void registerSendVertifyCode();
        //注册账户
        public abstract void registerAccount(Activity activity);
        //修改密码发送验证码
        public abstract void changeAccountPasswordSendVertifyCode();
        //修改密码
        public abstract void changeAccountPassword();
    }

    /**
     * Every method is void and takes an MVPRegisterListener, so each result arrives through its
     * callbacks rather than a return value.
     */
    interface RegisterModel extends BaseModel{
        //注册发送验证码
        void registerSendVertifyCode(String phoneNumber, MVPRegisterListener listener);
        //注册账户
        void registerAccount(Activity activity,String accountName, String phoneNumber, String vertifyCode, String inviteCode, String password, MVPRegisterListener listener);
        //修改密码发送验证码
        void changeAccountPasswordSendVertifyCode(String phoneNumber, MVPRegisterListener listener);
        //修改密码
        void changeAccountPassword(String phoneNumber, String password, String retryPassword, MVPRegisterListener listener);


    }
}
