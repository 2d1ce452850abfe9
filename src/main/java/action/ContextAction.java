package action;

import android.content.Context;

import com.garrera.guitok.fun.MainActivity;

/**
 * The positive button of today's statistics dialog: from the main screen it opens the sheets tab,
 * where the browsing time counted in the dialog is earned.
 */
public final class ContextAction {
    public static ContextAction instance;

    public void perform(Context context) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).getBinding().bar.setSelectPosition(1);
        }
    }
}
