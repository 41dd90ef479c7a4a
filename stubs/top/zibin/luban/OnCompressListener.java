// Stand-in for Luban (top.zibin.luban): a small working replacement; the callback of a compression run.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
