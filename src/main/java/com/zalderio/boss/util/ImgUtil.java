/*
 * Shrinks photos and uploads them one at a time. synUploadAll takes the first path and passes it
 * through compress, which hands back either the original file or a resized JPEG. That file is then
 * sent with syncUploadImage; each success appends a LoadPictureBean and recurses on the shortened
 * list until it is empty. The callback interfaces carry results between these asynchronous steps,
 * and the shared ChrLoadingDialog is dismissed on completion or on an upload failure.
 */
package com.zalderio.boss.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.LoadPictureInfo;
import com.zalderio.boss.network.api.localentity.LoadPictureBean;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImgUtil {

    //缩放图片大小
    public static void compress(final File inFile, final FinishCompress finishCompress) {
        LogUtil.debug((inFile.length() / 1024) + "kb");
        // Only files over 1 MiB are resized. Smaller ones reach the callback synchronously, before
        // compress returns, while larger ones finish later from Glide's callback.
        if (inFile.length() > (1024 * 1024)) {
            // 创建一个options对象，该对象可以对图片进行处理
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 当inJustDecodeBounts置为true时，decodeFile不去解析生成图片（比较高效），而是只是解析图片的尺寸
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(inFile.getAbsolutePath(), options);
            int h, w;
            h = options.outHeight;
            w = options.outWidth;
            LogUtil.debug("w h ");
            LogUtil.debug(h + "");
            LogUtil.debug(w + "");
            int max = Math.max(h, w);
            // Scales so that the longer side becomes 1280 px and the aspect ratio is kept; e.g. a
            // 4000 x 3000 image gives a scale of 0.32 and a 1280 x 960 target.
            float scale = (float) (1280) / (float) (max);
            LogUtil.debug(max + "");
            LogUtil.debug(scale + "");
            Glide.with(ApiService.context).load(inFile).asBitmap().centerCrop().override((int)(w*scale),
                    (int)(h*scale)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    //qulity为输出图片的质量参数，从0-100，较小文件小，图像质量也相对较小
                    //baos为输出流，用于存放压缩后的图片数据
                    int quality = 80;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    resource.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    LogUtil.debug("baos.size()=" + baos.size() / 1024);
                    // Quality starts at 80 and drops by one per retry until the JPEG is at most 1
                    // MiB; each retry resets the buffer, so only the latest encoding is kept.
                    while (baos.size() > (1024 * 1024)) {
                        baos.reset();
                        quality--;
                        resource.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        LogUtil.debug("baos.size()=" + baos.size() / 1024);
                    }

                    // The result is written to external storage as temp_ plus the input name,
                    // replacing any earlier file of that name. A write failure is only printed,
                    // and the callback still receives this path.
                    File outputFile = new File(Environment.getExternalStorageDirectory(), "temp_" + inFile.getName());
                    try {
                        FileOutputStream fos = new FileOutputStream(outputFile);
                        fos.write(baos.toByteArray());
                        baos.flush();
                        baos.close();
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.debug("compress inFile:" + inFile.length() / 1024 + "kb");
                    LogUtil.debug("compress outputFile:" + outputFile.length() / 1024 + "kb");
                    LogUtil.debug("compress img =" + outputFile.getAbsolutePath());
                    finishCompress.finish(outputFile);
                }
            });
        } else {
            finishCompress.finish(inFile);
        }
    }

    public interface FinishCompress {
        void finish(File file);
    }

    public static void synUploadAll(final List<String> photos, final List<LoadPictureBean> beanList,
                                    final FinishUploadAll finishUploadAll, final ChrLoadingDialog chrLoadingDialog) {
        // The photos list is consumed in place: its head is removed only after that upload
        // succeeds, so on failure the failed path stays first and the caller's list shows what
        // remains.
        if (photos.size() > 0) {
            String s = photos.get((0));
            File inFile = new File(s);

            compress(inFile, new FinishCompress() {
                @Override
                public void finish(File inFile) {
                    // beanList.size() + 1 is the one-based number of the current photo, since one
                    // bean is added per finished upload.
                    LogUtil.debug("正在上传图片" + (beanList.size() + 1));
                    syncUploadImage(inFile, new FinishUpload() {
                        @Override
                        public void finish(String url, int id) {
                            LogUtil.debug("图片" + (beanList.size() + 1) + "上传成功");
                            photos.remove((0));
                            beanList.add(new LoadPictureBean(url, id));
                            synUploadAll(photos, beanList, finishUploadAll, chrLoadingDialog);
                        }

                        @Override
                        public void failed(String error) {
                            finishUploadAll.failed(error);
                        }
                    },chrLoadingDialog);
                }
            });
        } else {
            // With nothing left, which includes an empty list on the first call, the collected
            // beans are delivered and the dialog is dismissed here; on failure, syncUploadImage
            // dismisses it instead.
            finishUploadAll.finish(beanList);
            chrLoadingDialog.dismiss();
        }
    }

    public interface FinishUploadAll {
        void finish(List<LoadPictureBean> beanList);

        void failed(String error);
    }

    public static void syncUploadImage(File file, final FinishUpload finishUpload, final ChrLoadingDialog iShowProgress) {
        // Sends the file as a multipart part named files with type image/jpg. The request runs on
        // the IO scheduler and results arrive on the main thread, so the callbacks may touch
        // views.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part files = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        reportApi.uploadFile(files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoadPictureInfo>() {
                    @Override
                    public void accept(LoadPictureInfo loadPictureInfoList) throws Exception {
                        // finish is called once for each successful file entry. An error entry
                        // dismisses the dialog, logs and calls failed.
                        for (LoadPictureInfo.FilesBean filesBean : loadPictureInfoList.files) {
                            if (filesBean.error_code == 0) {
                                String data = filesBean.url;
                                int id = filesBean.id;
                                finishUpload.finish(data, id);
                            } else {
                                iShowProgress.dismiss();
                                LogUtil.debug(filesBean.error_msg);
                                finishUpload.failed(filesBean.error_msg);
                            }
                        }
                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String error) {
                        super.BusinessProcess(error);
                        iShowProgress.dismiss();
                        finishUpload.failed(error);
                    }
                });
    }


    public interface FinishUpload {
        void finish(String url, int id);

        void failed(String error);
    }
}
