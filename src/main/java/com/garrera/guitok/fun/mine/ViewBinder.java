package com.garrera.guitok.fun.mine;

import android.view.View;

import app.preview.Intrinsics;

import databinding.FragmentCommentMeBinding;

import function.UnaryFunction;

import reference.FunctionRef;

/**
 * Binds the fragment's already-inflated view. The binding delegate uses it instead of inflating a
 * new layout.
 */
public final class ViewBinder extends FunctionRef implements UnaryFunction {
    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        super(1, FragmentCommentMeBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrera/guitok/databinding/FragmentCommentMeBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentCommentMeBinding.bind(view);
    }

}
