/*
 * Inflates the search screen layout and wraps its required child views in a SearchBinding, acting
 * as a one-argument function that takes a LayoutInflater. SearchActivity hands the shared INSTANCE
 * to ViewBindingInitializer for its lazy binding. Lookups run in a fixed nested order, and the
 * first missing view ends the chain with an exception naming its resource.
 */
package com.garrera.guitok.fun.search;

import com.garrera.guitok.R;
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

public final class SearchBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final SearchBindingInflater INSTANCE = new SearchBindingInflater();

    public SearchBindingInflater() {
        // Arity 1 matches invoke's single LayoutInflater argument. The name and signature strings
        // are function-reference metadata that invoke below does not use.
        super(1, SearchBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivitySearchBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and attachToRoot false, so the root comes back detached;
        // SearchActivity attaches it later through setContentView.
        View inflate = layoutInflater.inflate(R.layout.activity_search, (ViewGroup) null, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null, the
        // error after the nesting names that view. For example, a missing clear icon leaves i at
        // R.id.iv_clear.
        int i = R.id.et_search;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_search);
        if (editText != null) {
            i = R.id.fl_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_container);
            if (frameLayout != null) {
                // This ID and the cancel text's ID come from other packages' R classes rather than
                // this app's R.
                i = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
                if (imageView != null) {
                    i = R.id.iv_clear;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_clear);
                    if (imageView2 != null) {
                        i = R.id.iv_head;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_head);
                        if (imageView3 != null) {
                            i = R.id.ll_input;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_input);
                            if (linearLayout != null) {
                                i = com.aliyun.vodplayer.R.id.tv_cancel;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.aliyun.vodplayer.R.id.tv_cancel);
                                if (textView != null) {
                                    // Reached only when all seven children were found; the root
                                    // itself is cast to ConstraintLayout.
                                    return new SearchBinding((ConstraintLayout) inflate, editText, frameLayout, imageView, imageView2, imageView3, linearLayout, textView);
                                }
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
