/*
 * Shows the VIP prompt. createContentView inflates dialog_vip and requires the close image, the
 * buy text and the title. It clips the buy button to a circle outline provider and gives the buy
 * and close controls a VipDialogClickListener with actions 0 and 1.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrera.guitok.R;
import com.garrera.guitok.fun.home.VipActivity;

import app.media.CircleOutlineProvider;
import kotlin.jvm.internal.Intrinsics;
import app.vip.dialog.BaseVipDialog;
import androidx.viewbinding.ViewBindings;

public final class VipDialog extends BaseVipDialog {
    @Override
    public View createContentView() {
        View inflate = getLayoutInflater().inflate((int) R.layout.dialog_vip, null, false);
        // i holds the ID being checked, so a missing view is reported by name in the exception
        // below.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, (int) R.id.iv_close);
        if (imageView != null) {
            i = R.id.tv_buy;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_buy);
            if (textView != null) {
                i = R.id.tv_title;
                if (((TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_title)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    // The outline provider together with setClipToOutline shapes the buy button's
                    // drawing area.
                    textView.setOutlineProvider(new CircleOutlineProvider());
                    textView.setClipToOutline(true);
                    // Buy uses action 0 and close uses action 1. The listener treats both the same
                    // way.
                    textView.setOnClickListener(new VipDialogClickListener(this, 0));
                    imageView.setOnClickListener(new VipDialogClickListener(this, 1));
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        // Thrown when the close image, buy text or title is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The dialog is built from a VipActivity. VipDialogClickListener later reaches that activity
     * through the dialog's context to call refreshVipInfo.
     */
    public VipDialog(VipActivity vipActivity) {
        super(vipActivity, 1);
    }
}
