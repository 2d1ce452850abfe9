/*
 * Click handler that dismisses its InfoDialog.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int index;
    public final InfoDialog dialog;

    public DismissClickListener(InfoDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss the dialog. InfoDialog passes 0 from tv_dismiss and 1 from the
        // close icon, and any other value behaves like 1.
        switch (index) {
            case 0:
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                Dialog dialog1 = this.dialog;
                Intrinsics.checkNotNullParameter(dialog1, "this$0");
                dialog1.dismiss();
        }
    }
}
