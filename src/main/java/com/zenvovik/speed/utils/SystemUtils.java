/*
 * Helpers that read this app's version name and save a remote image into the shared Pictures
 * folder. Saving runs entirely on its own thread and reports back only through a toast posted to
 * the main thread. Callers therefore get no result and may call it from the main thread.
 */
package com.zenvovik.speed.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.MyApplication;
import com.zenvovik.speed.ui.view.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SystemUtils {

    private static final String TAG = SystemUtils.class.getSimpleName();

    /**
     * The versionName of this app's package.
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        // There is no fallback value: a failed package lookup throws, and callers must handle
        // NameNotFoundException.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * Downloads the image off the main thread, writes it as a JPEG into the device's Pictures
     * folder, registers it with the media scanner and toasts the outcome on the main thread.
     */
    public static void saveImage(String url) {
        // The application context, so the worker thread holds no reference to a screen.
        final Context context = MyApplication.getContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                OutputStream out = null;
                try {
                    // Blocks this worker thread until Glide has loaded and decoded the image,
                    // which is why the work runs off the main thread; any failure, including a bad
                    // url, ends in the catch and the toast reports failure.
                    Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The millisecond timestamp names the file, so saves made at different moments
                    // get different files.
                    File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    out = new FileOutputStream(file);
                    // Quality 100; saved stays false if compress fails, which skips the scan and
                    // reports failure.
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    if (saved) {
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                                new String[]{"image/jpeg"}, null);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "saveImage: " + e);
                } finally {
                    // Closes the stream on every path, including after an exception.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                            LogUtils.e(TAG, "saveImage: " + e);
                        }
                    }
                }
                // A final copy, because the inner Runnable can only capture final values and saved
                // is reassigned.
                final boolean result = saved;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs through the main-looper handler, since a toast must be shown from a
                        // thread with a Looper.
                        MyToast.show(result ? "保存成功" : "保存失败");
                    }
                });
            }
        }).start();
    }
}
