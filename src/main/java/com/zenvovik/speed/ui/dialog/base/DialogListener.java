/*
 * No-argument callback that dialogs run when a button is tapped.
 */
package com.zenvovik.speed.ui.dialog.base;

public interface DialogListener {
    void onClick();
}
