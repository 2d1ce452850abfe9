/*
 * Wraps FragmentCommentMeBinding.bind as a one-argument Kotlin function, so CommentMeFragment's
 * binding delegate can bind an already inflated view. Invoking it with a null view throws through
 * checkNotNullParameter.
 */
package com.garrera.guitok.fun.mine;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentCommentMeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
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
