/*
 * Drives account registration, verification-code sending and password change by reading form
 * values from the view and passing them to RegisterModelImpl. All four methods use the same
 * MVPRegisterListener interface, and each request maps only the callbacks that fit it.
 * Registration leads to the add-store screen, password change leads to the login screen, and the
 * code requests lead to startThread. Every method reads the view once, returns if it is null, and
 * casts mModel to RegisterModelImpl. Errors from all four go to errorRemind.
 */
package com.zalderio.boss.presenter.register;

import android.app.Activity;

import com.zalderio.boss.contract.register.MVPRegisterListener;
import com.zalderio.boss.contract.register.RegisterContract;
import com.zalderio.boss.model.register.RegisterModelImpl;

public class RegisterPresenter extends RegisterContract.RegisterPresenter {
    @Override
    public void registerAccount( final Activity activity ) {
       final RegisterContract.RegisterView mView = getView();
       if(mView == null){
           return;
       }
        mView.showLoading();
        ((RegisterModelImpl) mModel).registerAccount( activity, mView.AccountName(), mView.phoneNumber(),
                mView.VertifyCode(), mView.password(), mView.inviteCode(), new MVPRegisterListener() {


                    @Override
                    public void toAddStoreActivity() {
                        // Moving to the add-store screen is how registration reports success;
                        // loading is hidden after the navigation call.
                        mView.toAddStoreActivity();
                        mView.hideLoading();
                    }

                    @Override
                    public void toLoginActivity() {


                    }

                    @Override
                    public void failed(String error) {
                        mView.errorRemind(error);
                        mView.hideLoading();
                    }


                    @Override
                    public void startThread(String sendSucceed) {

                    }
                });
    }

    @Override
    public void registerSendVertifyCode() {
        // Sending a code shows no loading indicator, and only the phone number is read from the
        // view.
        final RegisterContract.RegisterView mView = getView();
        if(mView == null){
            return;
        }
        ((RegisterModelImpl) mModel).registerSendVertifyCode(mView.phoneNumber(), new MVPRegisterListener() {


            @Override
            public void toAddStoreActivity() {
            }

            @Override
            public void toLoginActivity() {


            }

            @Override
            public void failed(String error) {
                mView.errorRemind(error);
            }


            @Override
            public void startThread(String sendSucceed) {
                 // The string given by the model is passed unchanged to the view's startThread;
                 // for code requests this is the only non-error callback forwarded.
                 mView.startThread(sendSucceed);
            }
        });
    }

    @Override
    public void changeAccountPassword() {
        final RegisterContract.RegisterView mView = getView();
        if(mView == null){
            return;
        }
        // Password change reads the phone number, code and new password from the view. Loading
        // stays until the model answers with an error or with the login-screen callback.
        mView.showLoading();
        ((RegisterModelImpl) mModel).changeAccountPassword(mView.phoneNumber(), mView.VertifyCode(),
                mView.password(), new MVPRegisterListener() {
                    @Override
                    public void failed(String error) {
                        mView.errorRemind(error);
                        mView.hideLoading();
                    }

                    @Override
                    public void toAddStoreActivity() {

                    }

                    @Override
                    public void toLoginActivity() {
                        // Returning to the login screen is how a successful password change is
                        // reported; loading is hidden after it.
                        mView.toLoginActivity();
                        mView.hideLoading();
                    }

                    @Override
                    public void startThread(String sendSucceed) {

                    }
                });
    }

    @Override
    public void changeAccountPasswordSendVertifyCode() {
        final RegisterContract.RegisterView mView = getView();
        if(mView == null){
            return;
        }
        ((RegisterModelImpl) mModel).changeAccountPasswordSendVertifyCode(mView.phoneNumber(), new MVPRegisterListener() {

            @Override
            public void failed(String error) {
                mView.errorRemind(error);
            }

            @Override
            public void toAddStoreActivity() {

            }

            @Override
            public void toLoginActivity() {

            }

            @Override
            public void startThread(String sendSucceed) {
                // As with the registration code, the model's string goes straight to startThread
                // and no loading is involved.
                mView.startThread(sendSucceed);
            }
        });
    }
}
