/*
 * Shows a titled dialog from dialog_simple_title. The only wired control is the close image, whose
 * clicks go to a ClickDispatcher built with this dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrera.guitok.R;

import kotlin.jvm.internal.Intrinsics;
import app.search2.ClickDispatcher;
import app.vip.dialog.BaseVipDialog;
import androidx.viewbinding.ViewBindings;

public final class SimpleTitleDialog extends BaseVipDialog {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public View createContentView() {
        View inflate = getLayoutInflater().inflate((int) R.layout.dialog_simple_title, null, false);
        // i tracks the ID being checked, so the exception at the end names the first missing view.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, (int) R.id.iv_close);
        if (imageView != null) {
            i = R.id.iv_title;
            // The two title views are only checked for presence. Their text comes from the layout
            // and is not set here.
            if (((TextView) ViewBindings.findChildViewById(inflate, (int) R.id.iv_title)) != null) {
                i = R.id.tv_title;
                if (((TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_title)) != null) {
                    // This cast assumes the layout's root view is a ConstraintLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    imageView.setOnClickListener(new ClickDispatcher(this));
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        // The exception is reached when any of the three lookups returns null. It names that
        // view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Only the activity is needed, and it is passed to BaseVipDialog together with the value 1.
     */
    public SimpleTitleDialog(Activity activity) {
        super(activity, 1);
    }
}
