/*
 * Handles the two buttons of the privacy dialog. Exit dismisses the dialog and finishes the
 * Activity behind its context. Accept stores the "privacy_shown" preference as true, dismisses the
 * dialog, and then calls the dialog's DialogCallback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.media.Preferences;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    // 0: exit button (finishes the activity), otherwise: accept button
    public final int action;
    public final PrivacyPolicyDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog is dismissed before the activity is looked up, so it closes even when
                // no Activity is found and nothing is finished.
                dialog.dismiss();
                Context context;
                // The Activity lookup checks the context first and then the base of one
                // ContextWrapper.
                if (dialog.getContext() instanceof Activity) {
                    context = dialog.getContext();
                } else if (dialog.getContext() instanceof ContextWrapper) {
                    context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                    if (!(context instanceof Activity)) {
                        return;
                    }
                } else {
                    return;
                }
                ((Activity) context).finish();
                return;
            }
            default: {
                PrivacyPolicyDialog dialog = this.dialog;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The preference is written before the dialog closes and before the callback runs.
                Preferences.put("privacy_shown", Boolean.TRUE);
                dialog.dismiss();
                // onConfirm is called only after dismiss, so the callback runs with the dialog
                // already closed.
                dialog.listener.onConfirm();
                return;
            }
        }
    }

    public PrivacyDialogClickListener(PrivacyPolicyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
