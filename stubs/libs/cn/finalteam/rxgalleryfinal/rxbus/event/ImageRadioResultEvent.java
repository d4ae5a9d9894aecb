/*
 * Stand-in for RxGalleryFinal's ImageRadioResultEvent: not the real library; written from the
 * app's callers (getResult().getOriginalPath()).
 */
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;

/**
 * The result of a single-image pick.
 */
public class ImageRadioResultEvent {

    private final ImageCropBean result;

    public ImageRadioResultEvent(ImageCropBean result) {
        this.result = result;
    }

    public ImageCropBean getResult() {
        return result;
    }
}
