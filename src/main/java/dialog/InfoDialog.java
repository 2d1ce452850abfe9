package dialog;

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
    public final int count;
    public final int duration;

    public InfoDialog(Activity activity, int duration, int count) {
        super(activity, 1);
        this.duration = duration;
        this.count = count;
    }

    @Override
    public View createContentView() {
        View inflate = getLayoutInflater().inflate(2131427467, null, false);
        // i holds the ID being looked up, so the exception below names the first missing view.
        int i = 2131231176;
        ImageView imageView = ViewBindings.findChildViewById(inflate, 2131231176);
        if (imageView != null) {
            i = 2131231640;
            // textView, textView2 and textView3 only need to exist; nothing is set on them.
            TextView textView = ViewBindings.findChildViewById(inflate, 2131231640);
            if (textView != null) {
                i = 2131231649;
                TextView textView2 = ViewBindings.findChildViewById(inflate, 2131231649);
                if (textView2 != null) {
                    i = 2131231653;
                    TextView textView3 = ViewBindings.findChildViewById(inflate, 2131231653);
                    if (textView3 != null) {
                        i = 2131231737;
                        TextView textView4 = ViewBindings.findChildViewById(inflate, 2131231737);
                        if (textView4 != null) {
                            i = 2131231740;
                            TextView textView5 = ViewBindings.findChildViewById(inflate, 2131231740);
                            if (textView5 != null) {
                                i = 2131231782;
                                TextView textView6 = ViewBindings.findChildViewById(inflate, 2131231782);
                                if (textView6 != null) {
                                    i = 2131231818;
                                    TextView textView7 = ViewBindings.findChildViewById(inflate, 2131231818);
                                    if (textView7 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        textView7.setOutlineProvider(new CircleOutlineProvider());
                                        textView7.setClipToOutline(true);
                                        // The value shown is duration / 60 using integer division.
                                        // From 1000 up it is shown in thousands, truncated:
                                        // duration 150000 gives 2500, which is shown as "2k".
                                        long j = (long) (this.duration / 60);
                                        if (j >= 1000) {
                                            textView6.setText((j / 1000) + "k");
                                        } else {
                                            textView6.setText(String.valueOf(j));
                                        }
                                        textView5.setText(String.valueOf(this.count));
                                        // Only textView4 and the image dismiss the dialog;
                                        // textView7 runs ContextAction instead.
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
        String resourceName = inflate.getResources().getResourceName(i);
        // Any missing view fails inflation with this exception instead of returning a partial
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
