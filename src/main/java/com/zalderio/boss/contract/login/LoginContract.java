/*
 * Login screen MVP contract. The view supplies the typed account name and password and shows the
 * outcome. The model runs the login and a system-permission query, and reports results through
 * MVPLoginListener. The abstract presenter is bound to both through BasePresenter.
 */
package com.zalderio.boss.contract.login;

import android.app.Activity;

import com.zalderio.boss.base.BaseModel;
import com.zalderio.boss.base.BasePresenter;
import com.zalderio.boss.base.BaseView;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;

import java.util.List;

//登录
public interface LoginContract {

    interface LoginView extends BaseView{

        //空帐号
        void emptyUserName();
        //空密码
        void emptyPassword();

        //成功
        void succeed(List<BaseStoreListInfo> tradeInfoList);

        void failed(String error_code);

        void notNetWork();

        //获取帐号
        String userName();
        //获取密码
        String password();

        void loginFailed();

        void systemPermission(String error_code);
    }

    interface LoginModel extends BaseModel {

        /**
         * The method is void and takes a listener, so its outcome comes back only through
         * MVPLoginListener's succeed, failed or getSystemPermissionError.
         */
        void login(Activity activity, String userName, String password, MVPLoginListener listener);

        void getSystmePermission(Activity activity, MVPLoginListener listener);

    }

    abstract class LoginPresenter extends BasePresenter<LoginModel,LoginView>{

       public abstract void login(Activity activity);
       public abstract void getSystemPermission(Activity activity);

    }
}
