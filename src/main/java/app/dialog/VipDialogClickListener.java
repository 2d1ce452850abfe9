/*
 * Handles both VipDialog buttons. Each branch finds the VipActivity behind the dialog's context,
 * asks it to refresh its VIP info, and dismisses the dialog. The action value only tells buy (0)
 * apart from any other value, and both branches run the same steps.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.garrera.guitok.fun.home.VipActivity;

public final class VipDialogClickListener implements View.OnClickListener {
    // 0: buy button, 1: close button; both refresh the VIP info and close the dialog
    public final int action;
    public final VipDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The context is checked directly first and then through one ContextWrapper's
                // base. If neither is a VipActivity, the refresh is skipped.
                if (dialog.getContext() instanceof VipActivity) {
                    ((VipActivity) dialog.getContext()).refreshVipInfo();
                } else if (dialog.getContext() instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                    if (baseContext instanceof VipActivity) {
                        ((VipActivity) baseContext).refreshVipInfo();
                    }
                }
                // The dialog is dismissed after the refresh call, and it is dismissed even when no
                // VipActivity was found.
                dialog.dismiss();
                return;
            }
            default: {
                Dialog dialog = this.dialog;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The close branch repeats the same lookup, refresh and dismiss steps as the buy
                // branch.
                if (dialog.getContext() instanceof VipActivity) {
                    ((VipActivity) dialog.getContext()).refreshVipInfo();
                } else if (dialog.getContext() instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                    if (baseContext instanceof VipActivity) {
                        ((VipActivity) baseContext).refreshVipInfo();
                    }
                }
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * action selects the switch branch in onClick. Any value other than 0 takes the default
     * branch.
     */
    public VipDialogClickListener(VipDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
