/*
 * Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, not
 * served here): not the real library; the one-method interface that PermissionX's default dialog
 * binding implements and calls.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A generated binding of a layout: its root view.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
