/*
 * Stand-in for RxGalleryFinal's ImageCropBean: not the real library; written from the app's
 * callers, which read getOriginalPath() of the picked image.
 */
package cn.finalteam.rxgalleryfinal.bean;

/**
 * The picked image: the file as chosen and, when a crop was asked, the cropped JPEG the picker
 * saved in the cache folder (null without a crop).
 */
public class ImageCropBean {

    private final String originalPath;
    private final String cropPath;

    public ImageCropBean(String originalPath, String cropPath) {
        this.originalPath = originalPath;
        this.cropPath = cropPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
