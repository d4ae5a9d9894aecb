/*
 * Stand-in for RxGalleryFinal's RxBusResultDisposable: not the real library (no RxJava here);
 * written from the app's callers, which override onEvent(T) to receive the picked image.
 */
package cn.finalteam.rxgalleryfinal.rxbus;

/**
 * Receives the picker's result event through RxBus.
 */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;
}
