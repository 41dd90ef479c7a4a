package com.zalderio.boss.setting.payment;

import android.net.Uri;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.network.api.entity.LoadPictureInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the merchant photos and saves the merchant data of each material step.
 */
public class LoadPictureModule {
    /**
     * Static, because uploads are started through the static upLoadPicture; the screen that set it
     * last receives every upload result.
     */
    private static OnImageIdListener onImageIdListener;
    private OnJumpNextPageListener onJumpNextPageListener;

    /**
     * Though called on an instance, this replaces the one static listener shared by all instances.
     */
    public void setOnImageIdListener(OnImageIdListener listener) {
        onImageIdListener = listener;
    }

    /**
     * 上传图片：返回图片id和本地图片地址
     */
    public static void upLoadPicture(final File file) {
        // The part is always labelled image/jpg, whatever the file's real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form field is named "files", and the server's name is kept as the part's file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        // The subscription is not kept, so an upload cannot be cancelled and its result goes to
        // whichever listener is set when it ends.
        requestApi.uploadFile(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoadPictureInfo>() {
                    @Override
                    public void accept(LoadPictureInfo loadPictureInfo) throws Exception {
                        // With no listener the answer is dropped.
                        if (onImageIdListener == null) {
                            return;
                        }
                        // One file is sent, so the first entry is its result.
                        LoadPictureInfo.FilesBean filesBean = loadPictureInfo.files.get(0);
                        // An error code of 0 means the file was stored; any other code reports the
                        // server's message.
                        if (filesBean.error_code == 0) {
                            // The path given back is the local file URI, not a server location.
                            onImageIdListener.onImageIdListener(filesBean.id, Uri.fromFile(file).toString());
                        } else {
                            onImageIdListener.failed(filesBean.error_msg);
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        // The base handling runs before the listener is told.
                        super.BusinessProcess(error);
                        if (onImageIdListener != null) {
                            onImageIdListener.failed(error);
                        }
                    }
                });
    }

    /**
     * 保存商户资料（type 1：商户信息，type 2：法人信息）
     */
    public void businessMessageModify(MerchantModifyModule merchantModifyModule) {
        // The result goes to the listener of this instance, so onJumpNextPage must be called on
        // the same object.
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.merchantModify(merchantModifyModule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddWallentTemplateInfo>() {
                    @Override
                    public void accept(AddWallentTemplateInfo addWallentTemplateInfo) throws Exception {
                        // The listener is read when the answer arrives, so it may be set after
                        // the request has started.
                        if (onJumpNextPageListener != null) {
                            onJumpNextPageListener.onJumpNextPageListener(addWallentTemplateInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The trace is printed and the listener is also told, so errors reach
                        // both.
                        throwable.printStackTrace();
                        if (onJumpNextPageListener != null) {
                            onJumpNextPageListener.error(throwable);
                        }
                    }
                });
    }

    /**
     * Keeps one listener; a later call replaces it.
     */
    public void onJumpNextPage(OnJumpNextPageListener listener) {
        this.onJumpNextPageListener = listener;
    }

    public interface OnImageIdListener {
        void onImageIdListener(int imageId, String photoPath);

        void failed(String error);
    }

    public interface OnJumpNextPageListener {
        void onJumpNextPageListener(AddWallentTemplateInfo addWallentTemplateInfo);

        void error(Throwable e);
    }
}
