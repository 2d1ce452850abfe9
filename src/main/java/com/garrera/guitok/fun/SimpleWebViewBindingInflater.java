/*
 * Kotlin function object that inflates the simple web view layout and wraps it in a
 * WebPageBinding. It fails fast when any of its three required child views is absent. A single
 * shared instance is handed to the activity's lazy binding.
 */
package com.garrera.guitok.fun;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.WebPageBinding;

import com.garrera.guitok.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class SimpleWebViewBindingInflater
        extends FunctionReferenceImpl implements Function1 {

    public static final SimpleWebViewBindingInflater INSTANCE = new SimpleWebViewBindingInflater();

    @Override
    public Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        // Inflated with no parent, so the caller must attach the root itself, as the activity does
        // with setContentView.
        View view = inflater.inflate(R.layout.activity_simple_web_view, null, false);
        int viewId = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView != null) {
                viewId = R.id.web_view;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, viewId);
                if (webView != null) {
                    return new WebPageBinding((ConstraintLayout) view, imageView, textView, webView);
                }
            }
        }

        // viewId holds the last id looked up, so the message names the first missing view; if
        // tv_title is absent the lookups stop there and the message names tv_title.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SimpleWebViewBindingInflater() {
        super(1, WebPageBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivitySimpleWebViewBinding;",
                0);
    }
}
