/*
 * Dialog click listener whose behaviour is picked by an integer kind. The two shared instances
 * hold kinds 0 and 1, and both kinds simply dismiss the dialog that was clicked.
 */
package app.base;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener DISMISS_PLAIN = new DismissListener(0);
    public static final DismissListener DISMISS_RESET = new DismissListener(1);

    // region "field"
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }
    // endregion

    // region "util"

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
    // endregion
}
