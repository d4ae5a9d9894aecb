/*
 * Stand-in for RxGalleryFinal's ImageLoaderType: not the real library; written from the app's
 * callers, which pass PICASSO. The stand-in picker lists file names and loads no thumbnails, so the
 * choice has no effect.
 */
package cn.finalteam.rxgalleryfinal.imageloader;

/**
 * Image loader the picker would use for its thumbnails.
 */
public enum ImageLoaderType {
    PICASSO
}
