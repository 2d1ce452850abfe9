/*
 * Opens an in-app web page for a link in the privacy dialog. run() finds the Activity behind the
 * dialog's context and passes it a page title and URL through SimpleWebViewActivity.start. Action
 * 0 picks the privacy policy page and any other value picks the user agreement.
 * PrivacyPolicyDialog builds one instance of each and runs them from clickable text spans.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.garrera.guitok.fun.SimpleWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWebPageRunnable implements Runnable {
    // 0: privacy policy page, otherwise: user agreement page
    public final int action;
    public final PrivacyPolicyDialog dialog;

    @Override // java.lang.Runnable
    public final void run() {
        switch (action) {
            case 0: {
                Context context;
                Dialog dialog = this.dialog;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The context itself is used if it is an Activity. Otherwise the base of one
                // ContextWrapper is tried. If neither is an Activity, run() returns without
                // opening anything.
                if (dialog.getContext() instanceof Activity) {
                    context = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                } else if (dialog.getContext() instanceof ContextWrapper) {
                    context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                    if (!(context instanceof Activity)) {
                        return;
                    }
                } else {
                    return;
                }
                // The fixed title and address of the privacy page are handed to the web view
                // activity, which is started from the resolved Activity.
                SimpleWebViewActivity.start((Activity) context, "隐私政策", "https://www.vendor.example/app/privacy");
                return;
            }
            default: {
                Context context;
                Dialog dialog = this.dialog;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // This resolves the Activity in the same way as the privacy branch, and it also
                // returns silently if none is found.
                if (dialog.getContext() instanceof Activity) {
                    context = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                } else if (dialog.getContext() instanceof ContextWrapper) {
                    context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                    if (!(context instanceof Activity)) {
                        return;
                    }
                } else {
                    return;
                }
                // The user agreement page is opened with its own fixed title and address.
                SimpleWebViewActivity.start((Activity) context, "用户协议", "https://www.vendor.example/app/protocol");
                return;
            }
        }
    }

    public OpenWebPageRunnable(PrivacyPolicyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
