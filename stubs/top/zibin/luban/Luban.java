// Stand-in for Luban (top.zibin.luban): a small working replacement that really compresses an image
// file to a smaller JPEG (sampled decode, then Bitmap.compress) on a worker thread and calls back on
// the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Files of at most this many kilobytes are returned as they are. */
        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener l = listener;
            for (final File file : new ArrayList<>(files)) {
                main.post(() -> {
                    if (l != null) {
                        l.onStart();
                    }
                });
                new Thread(() -> {
                    try {
                        final File result = compress(file);
                        main.post(() -> {
                            if (l != null) {
                                l.onSuccess(result);
                            }
                        });
                    } catch (final Throwable e) {
                        main.post(() -> {
                            if (l != null) {
                                l.onError(e);
                            }
                        });
                    }
                }, "luban-compress").start();
            }
        }

        private File compress(File source) throws IOException {
            if (source == null || !source.isFile()) {
                throw new IOException("image file not found: " + source);
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(source, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not a decodable image: " + source);
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            // This stub only halves the sample size until the long side is at most 1280 pixels;
            // Luban instead chooses its scale from the image's aspect ratio and size. For example,
            // a 4000 by 3000 image gives 4000 over 2, then over 4, which is 1000, so it decodes at
            // a sample of 4, about 1000 by 750.
            while (longSide / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("could not decode image: " + source);
            }
            File out = new File(outputDir(), System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("could not write JPEG: " + out);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        /** The target dir when it exists and is writable, otherwise a folder in the cache dir. */
        private File outputDir() throws IOException {
            if (targetDir != null) {
                File dir = new File(targetDir);
                if (dir.isDirectory() && dir.canWrite()) {
                    return dir;
                }
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("could not create " + dir);
            }
            return dir;
        }
    }
}
