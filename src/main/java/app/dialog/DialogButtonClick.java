/*
 * Handles clicks on the about dialog's buttons. Action 0 looks for the AppCompatActivity behind
 * the dialog's context, starts an update check through a new AppUpdater kept on the dialog, and
 * then closes the dialog. Any other action only closes it. AboutDialog creates the instances and
 * picks the action.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.base.AppUpdater;
import kotlin.jvm.internal.Intrinsics;
import dialog.AboutDialog;

public final class DialogButtonClick implements View.OnClickListener {
    // 0: start an update check before closing; any other value only closes the dialog
    public final int action;
    public final AboutDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AboutDialog dialog = this.dialog;
                int i = AboutDialog.DEFAULT_MODE;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog's context may be the activity itself or a ContextWrapper around it,
                // and only one level of unwrapping is tried. If neither is an AppCompatActivity,
                // no check starts, but the dialog is still dismissed below.
                if (dialog.getContext() instanceof AppCompatActivity) {
                    AppUpdater appUpdater = new AppUpdater((AppCompatActivity) dialog.getContext());
                    // The updater goes into the dialog's appUpdater field, so the dialog still
                    // holds it after this click returns.
                    dialog.appUpdater = appUpdater;
                    appUpdater.checkForUpdate(true);
                } else if (dialog.getContext() instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                    if (baseContext instanceof AppCompatActivity) {
                        AppUpdater appUpdater = new AppUpdater((AppCompatActivity) baseContext);
                        dialog.appUpdater = appUpdater;
                        appUpdater.checkForUpdate(true);
                    }
                }
                // Dismissal comes after the update check has been started. It runs whether or not
                // an activity was found.
                dialog.dismiss();
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                int i = AboutDialog.DEFAULT_MODE;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
        }
    }

    public DialogButtonClick(AboutDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
