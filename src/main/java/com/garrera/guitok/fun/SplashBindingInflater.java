/*
 * Function object that inflates the splash layout without a parent and wraps its root and image
 * view in an ImagePageBinding; one shared instance feeds the splash activity's lazy binding.
 */
package com.garrera.guitok.fun;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImagePageBinding;

import com.garrera.guitok.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class SplashBindingInflater
        extends FunctionReferenceImpl implements Function1 {

    public static final SplashBindingInflater INSTANCE = new SplashBindingInflater();

    @Override
    public Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        View view = inflater.inflate(R.layout.activity_splash, null, false);
        int viewId = R.id.iv_splash;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            return new ImagePageBinding((ConstraintLayout) view, imageView);
        } else {
            // Reached only when iv_splash is absent; the exception names that resource.
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public SplashBindingInflater() {
        // Arity 1 matches invoke's single LayoutInflater argument; the owner class, name and
        // signature are descriptive metadata kept by the function-reference base and not read by
        // invoke.
        super(1, ImagePageBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivitySplashBinding;",
                0);
    }
}
