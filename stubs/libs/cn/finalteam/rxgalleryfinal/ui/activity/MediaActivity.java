/*
 * Part of the RxGalleryFinal stand-in: not the real library; a small picker built in code (no
 * layout resources). It lists the image files of the device's Pictures folder; the tapped one,
 * cropped to the asked ratio when a crop was asked (saved as a JPEG in the cache folder), goes to
 * the subscriber through RxBus. Needs a manifest entry:
 * <activity android:name="cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity" />
 */
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Single-image picker over the Pictures folder (and its sub-folders), newest first.
 */
public class MediaActivity extends Activity {

    public static final String EXTRA_CROP_TITLE = "rxgalleryfinal.crop_title";
    public static final String EXTRA_CROP_X = "rxgalleryfinal.crop_x";
    public static final String EXTRA_CROP_Y = "rxgalleryfinal.crop_y";

    private static final String TAG = "MediaActivity";
    private static final int MAX_DEPTH = 3;
    private static final int MAX_DECODE_SIDE = 2048;

    private final List<File> images = new ArrayList<>();
    private float cropX;
    private float cropY;
    private boolean picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropX = getIntent().getFloatExtra(EXTRA_CROP_X, 0);
        cropY = getIntent().getFloatExtra(EXTRA_CROP_Y, 0);
        String cropTitle = getIntent().getStringExtra(EXTRA_CROP_TITLE);

        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        collect(folder, 0);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(18);
        title.setText(cropTitle == null ? "Pick a picture" : "Pick a picture (crop " + cropTitle + ")");
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView empty = new TextView(this);
        empty.setPadding(pad, pad, pad, pad);
        empty.setText("No pictures in " + folder.getAbsolutePath());
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final ListView list = new ListView(this);
        List<String> names = new ArrayList<>();
        for (File image : images) {
            names.add(image.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setEmptyView(empty);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (picked) {
                    return;
                }
                picked = true;
                list.setEnabled(false);
                deliver(images.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        if (isFinishing() && !picked) {
            RxBus.clear();
        }
        super.onDestroy();
    }

    private void collect(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    collect(file, depth + 1);
                }
            } else if (isImage(file.getName())) {
                images.add(file);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".gif") || lower.endsWith(".bmp");
    }

    /** Crops off the main thread when asked, then posts the result on it and closes. */
    private void deliver(final File image) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cropPath = null;
                if (cropX > 0 && cropY > 0 && !image.getName().toLowerCase().endsWith(".gif")) {
                    try {
                        cropPath = crop(image);
                    } catch (IOException | RuntimeException e) {
                        Log.e(TAG, "crop failed for " + image, e);
                    }
                }
                final ImageCropBean bean = new ImageCropBean(image.getAbsolutePath(), cropPath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.post(new ImageRadioResultEvent(bean));
                        finish();
                    }
                });
            }
        }).start();
    }

    /** Center-crops the image to cropX:cropY and saves it as a JPEG in the cache folder. */
    private String crop(File image) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a readable image: " + image);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        if (source == null) {
            throw new IOException("not a readable image: " + image);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratio = cropX / cropY;
        int cropWidth = width;
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        cropWidth = Math.max(1, Math.min(width, cropWidth));
        cropHeight = Math.max(1, Math.min(height, cropHeight));
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);

        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                throw new IOException("could not write " + out);
            }
        } finally {
            stream.close();
        }
        return out.getAbsolutePath();
    }
}
