/*
 * Handles the confirm button of the two settings dialogs built by SettingClickListener, with an
 * integer mode choosing the action. Mode 0, the logout dialog's confirm, launches a LogoutTask
 * against the activity. Any other value opens RuinAccountActivity; the account deletion dialog
 * uses 1.
 */
package app.avatar;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.garrera.guitok.fun.user.RuinAccountActivity;
import com.garrera.guitok.fun.user.SettingActivity;

public final class SettingDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final SettingActivity activity;

    public SettingDialogListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // mode 0 logs out, any other mode opens the account deletion screen
        switch (mode) {
            case 0: {
                final SettingActivity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The task gets the activity both as its constructor argument and as the argument
                // to launchIn.
                new LogoutTask(activity).launchIn(activity);
                return;
            }
            default:
                Activity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, RuinAccountActivity.class);
                activity.startActivity(intent);
        }
    }
}
