/*
 * A Kotlin function reference that inflates the feedback layout into a FeedbackBinding;
 * FeedbackActivity hands INSTANCE to ViewBindingInitializer. Each required child is looked up in
 * turn. The first one missing ends the call with an exception that names its resource.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import databinding.FeedbackBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FeedbackBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared instance; the reference keeps no per-call state.
     */
    public static final FeedbackBindingInflater INSTANCE = new FeedbackBindingInflater();

    public FeedbackBindingInflater() {
        // Arity 1, the owner class, the member name, the JVM signature and flags 0 are the
        // reference's metadata; invoke does the actual work.
        super(1, FeedbackBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityFeedbackBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and attachToRoot false, so the activity attaches the root itself
        // through setContentView.
        View inflate = layoutInflater.inflate(R.layout.activity_feedback, (ViewGroup) null, false);
        // i always holds the ID being looked up. When a lookup returns null, the nested ifs fall
        // through with that ID for the error message.
        int i = R.id.et_content;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_content);
        if (editText != null) {
            i = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
            if (imageView != null) {
                i = R.id.recyclerViewImages;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerViewImages);
                if (recyclerView != null) {
                    i = R.id.tv_edit;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_edit);
                    if (textView != null) {
                        i = R.id.tv_submit;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_submit);
                        if (textView2 != null) {
                            i = R.id.tv_submit_tip;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_submit_tip);
                            if (textView3 != null) {
                                // The root is cast to ConstraintLayout, so the layout's top view
                                // must be one, or this throws ClassCastException.
                                return new FeedbackBinding((ConstraintLayout) inflate, editText, imageView, recyclerView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
