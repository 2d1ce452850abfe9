/*
 * Dismiss hook for a SheetPopup's window: when the window closes, it sets the popup's callback
 * field to null, so the popup drops its reference to the listener.
 */
package app.belrazo.async;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final SheetPopup owner;

    public PopupDismissListener(SheetPopup owner) {
        this.owner = owner;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        SheetPopup owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.callback = null;
    }
}
