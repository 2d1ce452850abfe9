package action;

import android.content.Context;
import android.content.ContextWrapper;

import com.garrera.guitok.fun.MainActivity;

/**
 * The positive button of today's statistics dialog: from the main screen it opens the sheets tab,
 * where the browsing time counted in the dialog is earned.
 */
public final class ContextAction {
    public static ContextAction instance;

    public void perform(Context context) {
        // The button's context is the dialog's theme wrapper; the main screen is found beneath it.
        while (!(context instanceof MainActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof MainActivity) {
            ((MainActivity) context).getBinding().bar.setSelectPosition(1);
        }
    }
}
