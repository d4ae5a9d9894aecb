/*
 * Stand-in for RxGalleryFinal: not the real library; written from the app's callers
 * (with(ctx).image().radio().cropAspectRatioOptions(..).imageLoader(..).subscribe(..).openGallery()).
 * It opens the stand-in picker MediaActivity, which lists the image files of the device's Pictures
 * folder and hands the chosen one to the subscriber.
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.yalantis.ucrop.model.AspectRatio;

/**
 * Builder of one gallery request: a single image.
 */
public class RxGalleryFinal {

    private final Context context;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Images only: the picker lists image files and nothing else. */
    public RxGalleryFinal image() {
        return this;
    }

    /** Single choice: the picker returns one image. */
    public RxGalleryFinal radio() {
        return this;
    }

    /** Asks for a crop; the app reads only the original path of the pick, so none is made. */
    public RxGalleryFinal cropAspectRatioOptions(int selected, AspectRatio... ratios) {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        subscriber = disposable;
        return this;
    }

    public void openGallery() {
        RxBus.subscribe(subscriber);
        context.startActivity(new Intent(context, MediaActivity.class));
    }
}
