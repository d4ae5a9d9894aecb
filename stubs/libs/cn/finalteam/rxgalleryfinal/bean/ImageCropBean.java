/*
 * Stand-in for RxGalleryFinal's ImageCropBean: not the real library; written from the app's
 * callers, which read getOriginalPath() of the picked image.
 */
package cn.finalteam.rxgalleryfinal.bean;

/**
 * The picked image: the file as chosen.
 */
public class ImageCropBean {

    private final String originalPath;

    public ImageCropBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
