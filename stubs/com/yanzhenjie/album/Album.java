// Stand-in for the Album picker (com.yanzhenjie.album): a plain stand-in picker that lets the app's
// code run and shows no gallery or camera. A run or test gives the next result through
// Album.pick(...); start() hands it to the result Action, or runs the cancel Action when none was given.
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public final class Album {
    private static final String CANCELED = "User canceled.";
    private static ArrayList<AlbumFile> next;

    private Album() {
    }

    /** Sets the files the next start() returns (a camera capture returns the first one's path). */
    public static synchronized void pick(ArrayList<AlbumFile> files) {
        next = files == null ? null : new ArrayList<>(files);
    }

    private static synchronized ArrayList<AlbumFile> takeNext() {
        ArrayList<AlbumFile> files = next;
        next = null;
        return files;
    }

    public static ImageChoice image(Context context) {
        return new ImageChoice();
    }

    public static CameraChoice camera(Context context) {
        return new CameraChoice();
    }

    public static final class ImageChoice {
        ImageChoice() {
        }

        public ImageMultipleWrapper multipleChoice() {
            return new ImageMultipleWrapper();
        }
    }

    public static final class CameraChoice {
        CameraChoice() {
        }

        public ImageCameraWrapper image() {
            return new ImageCameraWrapper();
        }
    }

    public static final class ImageMultipleWrapper {
        private int requestCode;
        private int selectCount = Integer.MAX_VALUE;
        private Action<ArrayList<AlbumFile>> result;
        private Action<String> cancel;

        ImageMultipleWrapper() {
        }

        public ImageMultipleWrapper requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * The camera flag, column count and widget are ignored here, while the library uses them
         * to show a camera item and to size and colour its gallery.
         */
        public ImageMultipleWrapper camera(boolean camera) {
            return this;
        }

        public ImageMultipleWrapper columnCount(int columnCount) {
            return this;
        }

        public ImageMultipleWrapper selectCount(int selectCount) {
            this.selectCount = selectCount;
            return this;
        }

        public ImageMultipleWrapper widget(Widget widget) {
            return this;
        }

        public ImageMultipleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
            this.result = result;
            return this;
        }

        public ImageMultipleWrapper onCancel(Action<String> cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * start() answers before it returns, using the files last given to pick() and cut to
         * selectCount; the library's start() opens its gallery screen and calls the actions later,
         * once the user picks or backs out.
         */
        public void start() {
            ArrayList<AlbumFile> files = takeNext();
            if (files != null && !files.isEmpty()) {
                if (files.size() > selectCount) {
                    files = new ArrayList<>(files.subList(0, selectCount));
                }
                if (result != null) {
                    result.onAction(requestCode, files);
                }
            } else if (cancel != null) {
                cancel.onAction(requestCode, CANCELED);
            }
        }
    }

    public static final class ImageCameraWrapper {
        private int requestCode;
        private Action<String> result;
        private Action<String> cancel;

        ImageCameraWrapper() {
        }

        public ImageCameraWrapper requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ImageCameraWrapper onResult(Action<String> result) {
            this.result = result;
            return this;
        }

        public ImageCameraWrapper onCancel(Action<String> cancel) {
            this.cancel = cancel;
            return this;
        }

        public void start() {
            ArrayList<AlbumFile> files = takeNext();
            if (files != null && !files.isEmpty()) {
                if (result != null) {
                    result.onAction(requestCode, files.get(0).getPath());
                }
            } else if (cancel != null) {
                cancel.onAction(requestCode, CANCELED);
            }
        }
    }
}
