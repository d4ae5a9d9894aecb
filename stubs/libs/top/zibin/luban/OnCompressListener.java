/*
 * Stand-in for Luban's OnCompressListener: not the real library; written from the app's callers.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Progress of one Luban launch, reported on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
