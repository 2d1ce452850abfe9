package com.garrera.guitok.fun.user;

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

/**
 * Inflates the feedback layout and returns its binding with six required child views. Used by the
 * activity's lazy binding.
 */
public final class FeedbackBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final FeedbackBindingInflater INSTANCE = new FeedbackBindingInflater();

    public FeedbackBindingInflater() {
        super(1, FeedbackBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityFeedbackBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and not attached here. The binding root is the ConstraintLayout.
        View inflate = layoutInflater.inflate(2131427365, (ViewGroup) null, false);
        // i always holds the ID being looked up, so a failure reports the first view that was not
        // found.
        int i = 2131231047;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131231047);
        if (editText != null) {
            // This ID comes from the player library's R class, so the layout's back button must
            // keep that shared ID.
            i = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
            if (imageView != null) {
                i = 2131231464;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131231464);
                if (recyclerView != null) {
                    i = 2131231775;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231775);
                    if (textView != null) {
                        i = 2131231823;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231823);
                        if (textView2 != null) {
                            i = 2131231834;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231834);
                            if (textView3 != null) {
                                return new FeedbackBinding((ConstraintLayout) inflate, editText, imageView, recyclerView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Views are checked in a fixed order and the first miss stops the chain. The exception
        // names only that one view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
