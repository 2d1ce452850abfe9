/*
 * Dialog button handler that closes the dialog it belongs to; both shared instances act alike,
 * since every mode only calls dismiss.
 */
package app.avatar;

import android.content.DialogInterface;

import com.garrera.guitok.fun.user.MyCollectSheetListActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Serves as the cancel button of the delete confirmation built in DeleteClickListener.
     */
    public static final DialogDismissListener CLOSE_LISTENER = new DialogDismissListener(0);

    /**
     * Mode 1 reaches the default branch, which also just dismisses.
     */
    public static final DialogDismissListener DISMISS_LISTENER = new DialogDismissListener(1);

    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                final int defaultValue = MyCollectSheetListActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
