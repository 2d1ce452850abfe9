/*
 * Forwards a view click to one of two static FolderPopWindow methods, chosen by an action code
 * fixed at construction.
 */
package app.picker;

import android.view.View;

import androidx.annotation.NonNull;

import com.luck.picture.lib.widget.FolderPopWindow;

public final class FolderClickListener implements View.OnClickListener {

    public final FolderPopWindow popWindow;
    public final int action;

    public FolderClickListener(final FolderPopWindow folderPopWindow, final int action) {
        this.popWindow = folderPopWindow;
        this.action = action;
    }

    @Override
    public final void onClick(@NonNull final View v) {
        // Action 0 calls b, and every other value, negatives included, calls a, each with the
        // stored window and the clicked view.
        switch (action) {
            case 0:
                com.luck.picture.lib.widget.FolderPopWindow.b(popWindow, v);
                break;
            default:
                com.luck.picture.lib.widget.FolderPopWindow.a(popWindow, v);
                break;
        }
    }
}
