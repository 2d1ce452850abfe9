/*
 * Handles the close and pay buttons of a PayVipDialog, chosen by the action code given at
 * construction. Action 0 dismisses the dialog. Any other value logs the chosen option together
 * with the product key, then launches a PayCoroutine tied to the activity behind the dialog's
 * context.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import timber.log.Timber;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 means close; every other value means pay.
     */
    public final int action;
    public final PayVipDialog dialog;

    public DialogClickListener(PayVipDialog payVipDialog, int i) {
        this.action = i;
        this.dialog = payVipDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog2 = this.dialog;
        switch (i) {
            case 0:
                dialog2.dismiss();
                return;
            default:
                PayVipDialog payVipDialog = (PayVipDialog) dialog2;
                // The int and the string concatenate directly, so option 2 with key "pk1" logs
                // "2pk1".
                Timber.tag("PayVipBottomDialog").d(payVipDialog.selectedOption + payVipDialog.currentProductsPK);
                // The payment runs in the activity's lifecycle scope; the dialog's context may wrap that activity.
                if (payVipDialog.getContext() instanceof AppCompatActivity) {
                    AppCompatActivity scopedActivity = (AppCompatActivity) payVipDialog.getContext();
                    new PayCoroutine(scopedActivity, payVipDialog).launchIn(scopedActivity);
                    return;
                } else if (payVipDialog.getContext() instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) payVipDialog.getContext()).getBaseContext();
                    if (baseContext instanceof AppCompatActivity) {
                        AppCompatActivity baseActivity = (AppCompatActivity) baseContext;
                        new PayCoroutine(baseActivity, payVipDialog).launchIn(baseActivity);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
