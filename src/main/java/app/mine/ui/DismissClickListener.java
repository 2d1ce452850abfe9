/*
 * Dialog button listener that closes the dialog; its two shared instances differ only in the type
 * value the switch reads.
 */
package app.mine.ui;

import android.content.DialogInterface;

/**
 * dismiss点击即可；
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener DISMISS_ONLY = new DismissClickListener(0);
    public static final DismissClickListener CANCEL_ACCOUNT_DELETION = new DismissClickListener(1);
    
    public final int type;
    
    public DismissClickListener(int type) {
        this.type = type;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches call dismiss, so type 0, type 1 and any other value act the same, and
        // which is ignored.
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
