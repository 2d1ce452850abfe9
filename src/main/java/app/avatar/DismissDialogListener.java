/*
 * Stateless dialog button handler that only dismisses its dialog; SettingClickListener uses the
 * shared INSTANCE as the logout prompt's cancel button.
 */
package app.avatar;

import android.content.DialogInterface;

import com.garrera.guitok.fun.user.SettingActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final int defaultValue = SettingActivity.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
