/*
 * Requests the gathering code for a store through RegisterMaterialModelImpl and relays the outcome
 * to the view, with loading shown until the model answers. The method reads the view once, returns
 * if it is null, and casts mModel to RegisterMaterialModelImpl.
 */
package com.zalderio.boss.presenter.setting.registermaterial;

import android.app.Activity;

import com.zalderio.boss.contract.setting.registermaterial.RegisterMaterialContract;
import com.zalderio.boss.model.setting.registermaterial.MVPSaveCodeListener;
import com.zalderio.boss.model.setting.registermaterial.RegisterMaterialModelImpl;

public class RegisterMaterialPresenter extends RegisterMaterialContract.RegisterMaterialPresenter {
    @Override
    public void getGatheringCode(Activity activity, int store_id) {
        final RegisterMaterialContract.RegisterMaterialView mView = getView();
        if (mView == null) {
            return;
        }
        mView.showLoading();
        ((RegisterMaterialModelImpl) mModel).getGatheringCode(activity, store_id,
                new MVPSaveCodeListener() {
                    @Override
                    public void succeed() {
                        mView.hideLoading();
                        mView.succeed();
                    }

                    @Override
                    public void error(String error) {
                        mView.hideLoading();
                        mView.error(error);

                    }

                    @Override
                    public void result(String result, String no) {
                        // The two strings from the model, result and no, are passed to the view in
                        // the same order, and loading is cleared here as it is in succeed and
                        // error.
                        mView.result(result, no);
                        mView.hideLoading();
                    }
                });
    }
}
