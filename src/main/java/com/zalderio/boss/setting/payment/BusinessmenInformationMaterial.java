/*
 * Fetches a merchant's detail record, fetches it again, unbinds a store's bank card, and runs
 * ID-card OCR on an image file. Each outcome goes to a listener interface declared here. Each
 * network call builds a RequestApi from ApiService, runs on the RxJava io scheduler and delivers
 * its result on the Android main thread, where a shared loading dialog is shown before the request
 * and dismissed on success or error. The loading dialog and the first-fetch listener are static,
 * so all instances share them and the last assignment wins. Listeners must be set before the call
 * whose result they receive; the bank-unbind and OCR paths call theirs without a null check.
 */
package com.zalderio.boss.setting.payment;

import android.app.Activity;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MerchantDetailInfo;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.LoadingDialog;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class BusinessmenInformationMaterial {
    /**
     * Public and static: one dialog for every instance and caller. Each builder call below
     * replaces it, and requestAgain reuses whichever one was stored last.
     */
    public static LoadingDialog mloadingDialog;
    private ErrorRemindDialog mRemindDialog;
    /**
     * Static, so setOnBusinessMessageData on any instance replaces the listener that getData
     * reports to for every instance.
     */
    private static OnBusinessMessageDataListener onBusinessMessageDataListener;
    public BankUnbindListener bankUnbindListener;
    public IdCardListener idCardListener;
    public requestAgainListener requestAgainListener;

    /**
     * Only builds the dialog, with text from the given resource id, and stores it in the shared
     * field; getData is what shows it.
     */
    public void initLoading(Activity activity, int textId) {
        mloadingDialog = new LoadingDialog.Builder(activity, textId).
                create();
    }

    /**
     * 获取商户资料，加载框使用指定类型
     */
    public void getMerchantMessageDetailData(Activity activity, int storeID, int textId) {
        initLoading(activity, textId);//load 风火轮
        getData(activity, storeID);//获取数据
    }

    /**
     * 获取商户资料，使用默认加载框
     */
    public void getMerchantMessageDetailData(Activity activity, int storeID) {
        mloadingDialog = new LoadingDialog.Builder(activity).create();
        getData(activity, storeID);
    }

    /**
     * 获取商户资料  再次请求
     */
    public void requestAgain(Activity activity, int storeID){
        // Builds no dialog of its own. It shows the static one left by an earlier fetch or unbind
        // call, or no dialog if none was ever built.
        getDataAgain(activity, storeID);
    }

    /**
     * 获取 商户信息
     */
    public void getData(Activity activity, int storeID) {
        // A new reminder dialog is made on each call, and NotNetWorkRemind runs on it before the
        // request is issued.
        mRemindDialog = new ErrorRemindDialog(activity);
        if (mloadingDialog != null) {
            mloadingDialog.show();
        }
        mRemindDialog.NotNetWorkRemind();
        RequestApi mService = ApiService.createService(RequestApi.class);
        // Because of observeOn(mainThread), both consumers below run on the UI thread, so
        // listeners can touch views and the dialog can be dismissed directly.
        mService.merchantMessageDetail(storeID).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<MerchantDetailInfo>() {
                    @Override
                    public void accept(MerchantDetailInfo merchantDetailInfo) throws Exception {
                        if (onBusinessMessageDataListener != null) {
                            onBusinessMessageDataListener.onBusinessMessageDataListener(merchantDetailInfo);
                        }
                        if (mloadingDialog != null) {
                            mloadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the stack trace is printed and the dialog is dismissed;
                        // onBusinessMessageDataListener gets no call.
                        throwable.printStackTrace();

                        if (mloadingDialog != null) {
                            mloadingDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Sends the same request as getData but reports to the instance field requestAgainListener,
     * and unlike getData it also forwards failures.
     */
    public void getDataAgain(Activity activity, int storeID) {
        mRemindDialog = new ErrorRemindDialog(activity);
        if (mloadingDialog != null) {
            mloadingDialog.show();
        }
        mRemindDialog.NotNetWorkRemind();
        RequestApi mService = ApiService.createService(RequestApi.class);
        mService.merchantMessageDetail(storeID).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<MerchantDetailInfo>() {
                    @Override
                    public void accept(MerchantDetailInfo merchantDetailInfo) throws Exception {
                        if (requestAgainListener != null){
                            requestAgainListener.onRequestAgainListener(merchantDetailInfo);
                        }

                        if (mloadingDialog != null) {
                            mloadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        if (mloadingDialog != null) {
                            mloadingDialog.dismiss();
                        }
                        if (requestAgainListener != null){
                            // getMessage returns null for an exception built without a message, so
                            // onRequestAgainFailed can receive a null msg.
                            requestAgainListener.onRequestAgainFailed(throwable.getMessage());
                        }
                    }
                });
    }


    /**
     * 解绑银行卡
     */
    public void BankUNbindOperation(Activity activity, int storeID) {
        // Always replaces the shared dialog with a default one, so a dialog with custom text from
        // initLoading is also lost for later requestAgain calls.
        mloadingDialog = new LoadingDialog.Builder(activity).
                create();
        mRemindDialog = new ErrorRemindDialog(activity);
        if (mloadingDialog != null) {
            mloadingDialog.show();
        }
        mRemindDialog.NotNetWorkRemind();
        RequestApi mService = ApiService.createService(RequestApi.class);
        mService.bankUnbind(storeID).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {
                        // Called with no null check: setOnBankUnbindListener must run before this
                        // operation, or the success callback throws.
                        bankUnbindListener.OnBankUnbindListener(requestResult);
                        if (mloadingDialog != null) {
                            mloadingDialog.dismiss();
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String s) {
                        // The super call does RxExceptionHandle's own handling before the dialog
                        // is dismissed; bankUnbindListener is not told of the failure.
                        super.BusinessProcess(s);
                        if (mloadingDialog != null) {
                            mloadingDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Runs OCR on the image at path for the card side given by apiKeyType, with direction
     * detection on and image quality 20. Results go to idCardListener, which must be set first.
     */
    public void reTurnIDCardInfo(String apiKeyType, String path) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(path));
        param.setIdCardSide(apiKeyType);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result becomes a failure with a fixed message, so IdCardListenerSucc only
                // ever receives a non-null result.
                if (result != null) {
                    idCardListener.IdCardListenerSucc(result);
                } else {
                    idCardListener.IdCardListenerFailed("识别失败");
                }
                System.gc();
            }

            @Override
            public void onError(OCRError error) {
                idCardListener.IdCardListenerFailed(error.getMessage());
                System.gc();
            }
        });
    }

    public interface OnBusinessMessageDataListener {
        void onBusinessMessageDataListener(MerchantDetailInfo merchantDetailInfo);
    }

    /**
     * Receives getDataAgain outcomes: the record on success, or the throwable's message, possibly
     * null, on failure.
     */
    public interface requestAgainListener{
        void onRequestAgainListener(MerchantDetailInfo merchantDetailInfo);
        void onRequestAgainFailed(String msg);
    }

    public interface BankUnbindListener {
        void OnBankUnbindListener(RequestResult requestResult);
    }

    /**
     * Receives reTurnIDCardInfo outcomes: a non-null IDCardResult, or error text that is either
     * the SDK's message or a fixed text when no result came back.
     */
    public interface IdCardListener {
        void IdCardListenerSucc(IDCardResult result);

        void IdCardListenerFailed(String error);
    }

    public void setOnBusinessMessageData(OnBusinessMessageDataListener onBusinessMessageData) {
        // Writes the static field through this, so the new listener applies to every instance.
        this.onBusinessMessageDataListener = onBusinessMessageData;
    }

    public void setOnBankUnbindListener(BankUnbindListener mbankUnbindListener) {
        this.bankUnbindListener = mbankUnbindListener;
    }

    public void setIdCardListener(IdCardListener idCardListener) {
        this.idCardListener = idCardListener;
    }

    public BusinessmenInformationMaterial.requestAgainListener getRequestAgainListener() {
        return requestAgainListener;
    }

    public void setRequestAgainListener(BusinessmenInformationMaterial.requestAgainListener requestAgainListener) {
        this.requestAgainListener = requestAgainListener;
    }
}
