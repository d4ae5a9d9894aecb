/*
 * Stand-in for AndroidAutoSize's CustomAdapt: not the real library; the interface only, written
 * from the app's implementors (BaseActivity, BaseFragment). No AutoSize engine reads it here.
 */
package me.jessyan.autosize.internal;

/**
 * A screen's own adaptation: the reference size in dp and whether it is the width.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
