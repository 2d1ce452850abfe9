package com.garrera.guitok.fun.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.SearchBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Builds a SearchBinding by inflating the layout and requiring every child view, in a fixed order.
 */
public final class SearchBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final SearchBindingInflater INSTANCE = new SearchBindingInflater();

    public SearchBindingInflater() {
        super(1, SearchBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivitySearchBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent and attachToRoot false: the root stays detached until setContentView attaches
        // it.
        View inflate = layoutInflater.inflate(2131427383, (ViewGroup) null, false);
        // i always holds the id being looked up, so a failure names the first view that is
        // missing, not just any view.
        int i = 2131231076;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131231076);
        if (editText != null) {
            i = 2131231103;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131231103);
            if (frameLayout != null) {
                i = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
                if (imageView != null) {
                    i = 2131231175;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131231175);
                    if (imageView2 != null) {
                        i = 2131231193;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131231193);
                        if (imageView3 != null) {
                            i = 2131231261;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131231261);
                            if (linearLayout != null) {
                                i = com.aliyun.vodplayer.R.id.tv_cancel;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.aliyun.vodplayer.R.id.tv_cancel);
                                if (textView != null) {
                                    // Only reached when all seven children were found. The root
                                    // must be a ConstraintLayout or this cast throws.
                                    return new SearchBinding((ConstraintLayout) inflate, editText, frameLayout, imageView, imageView2, imageView3, linearLayout, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing child ends here. The error carries the resource name for i instead of a bare
        // number.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
