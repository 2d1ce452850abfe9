/*
 * Dialog that inflates the info layout and fills in two values: duration divided by 60 in
 * tv_minutes and count in tv_day. It wires three buttons: tv_dismiss and the close icon dismiss it
 * through DismissClickListener, and tv_positive runs the shared ContextAction through
 * ContextClickListener. Each required child is looked up by id, and a missing one raises
 * NullPointerException naming it.
 */
package dialog;

import com.garrera.guitok.R;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.CircleOutlineProvider;
import kotlin.jvm.internal.Intrinsics;
import app.vip.dialog.BaseVipDialog;

import androidx.viewbinding.ViewBindings;

public final class InfoDialog extends BaseVipDialog {
    /**
     * Shown unchanged in tv_day.
     */
    public final int count;
    /**
     * Divided by 60 with integer division before it is shown.
     */
    public final int duration;

    public InfoDialog(Activity activity, int duration, int count) {
        super(activity, 1);
        this.duration = duration;
        this.count = count;
    }

    @Override
    public View createContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_info, null, false);
        // i always holds the id being looked up, so the failure message names the first missing
        // child.
        int i = R.id.iv_close;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.iv_close);
        if (imageView != null) {
            i = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.textView);
            if (textView != null) {
                i = R.id.textView8;
                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.textView8);
                if (textView2 != null) {
                    i = R.id.textView9;
                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.textView9);
                    if (textView3 != null) {
                        i = R.id.tv_dismiss;
                        TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.tv_dismiss);
                        if (textView4 != null) {
                            i = R.id.tv_day;
                            TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.tv_day);
                            if (textView5 != null) {
                                i = R.id.tv_minutes;
                                TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.tv_minutes);
                                if (textView6 != null) {
                                    i = R.id.tv_positive;
                                    TextView textView7 = ViewBindings.findChildViewById(inflate, R.id.tv_positive);
                                    if (textView7 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        textView7.setOutlineProvider(new CircleOutlineProvider());
                                        textView7.setClipToOutline(true);
                                        // Integer division truncates: 119 gives 1 and 59 gives 0.
                                        long j = (long) (this.duration / 60);
                                        // Values of 1000 and above are shown in whole thousands
                                        // with a k suffix; for example, duration 75000 gives 1250,
                                        // shown as 1k.
                                        if (j >= 1000) {
                                            textView6.setText((j / 1000) + "k");
                                        } else {
                                            textView6.setText(String.valueOf(j));
                                        }
                                        textView5.setText(String.valueOf(this.count));
                                        textView4.setOnClickListener(new DismissClickListener(this, 0));
                                        imageView.setOnClickListener(new DismissClickListener(this, 1));
                                        textView7.setOnClickListener(new ContextClickListener());
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returns null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
