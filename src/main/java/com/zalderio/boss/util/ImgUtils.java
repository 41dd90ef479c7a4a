package com.zalderio.boss.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.zalderio.boss.popup.SettingSucceedDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Gathering-code pictures: decodes the code the server sends, captures the laid-out code card as
 * a bitmap and saves it to the phone's pictures.
 */
public class ImgUtils {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Asks for storage access when it is not granted yet; saving needs it. */
    public static void verifyStoragePermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request does not wait for an answer; the result goes to the activity with code
            // 1.
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /** The picture in a Base64 string, or null when it holds none. */
    public static Bitmap stringtoBitmap(String string) {
        try {
            // A null or malformed string, or bytes that hold no picture, all end in null.
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** The view as drawn now, or null when it has no size yet. */
    public static Bitmap createViewBitmap(View v) {
        // The bitmap takes the view's laid-out size and holds what is drawn at this moment.
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves bmp as a JPEG in the public pictures folder, tells the gallery about it and shows
     * "保存成功" in dialog (a toast on failure). With isRecycle the bitmap is recycled afterwards.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, SettingSucceedDialog dialog, boolean isRecycle) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The millisecond time keeps each save in a new file.
        File file = new File(dir, "gathering_code_" + System.currentTimeMillis() + ".jpg");
        try {
            // mkdirs's result is not checked; an existing folder is fine.
            dir.mkdirs();
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG keeps no transparency.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The scan broadcast makes the new file show up in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            dialog.Toast("保存成功");
        } catch (Exception e) {
            // Any failure, a missing storage permission included, shows this toast and leaves the
            // dialog alone.
            Toast.makeText(context, "保存失败,请重试", Toast.LENGTH_SHORT).show();
        }
        // Recycling runs after failure too, so the caller must not draw bmp afterwards.
        if (isRecycle) {
            bmp.recycle();
        }
    }
}
