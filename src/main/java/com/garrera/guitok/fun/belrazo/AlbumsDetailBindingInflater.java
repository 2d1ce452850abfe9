/*
 * Builds the view binding for the album detail screen. It inflates activity_albums_detail and
 * checks in turn the back arrow, list, refresh layout, header strip and title. It returns them
 * wrapped in ActivityAlbumsDetailBinding, or fails naming the first view not found. INSTANCE is
 * the one-argument function passed to ViewBindingInitializer.
 */
package com.garrera.guitok.fun.belrazo;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityAlbumsDetailBinding;

import com.garrera.guitok.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * 封装布局文件的绑定
 */
public final class AlbumsDetailBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * 单实例绑定对象
     */
    public static final AlbumsDetailBindingInflater INSTANCE = new AlbumsDetailBindingInflater();

    /**
     * Each check updates id before the lookup, so when a lookup fails id still names that view.
     * For example, a missing sv_album_stroll leaves id = sv_album_stroll for the error.
     */
    @Override
    public Object invoke(Object p1) {
        LayoutInflater inflater = (LayoutInflater) p1;
        // Inflated without a parent and not attached; the activity attaches the root later through
        // setContentView.
        View rootView = inflater.inflate(R.layout.activity_albums_detail, null, false);
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.rv_catalog;
            RecyclerView rvCatalog = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCatalog != null) {
                id = R.id.srl_refresh;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    // The header strip must be a RelativeLayout, and the activity later resizes it
                    // and changes its alpha.
                    id = R.id.sv_album_stroll;
                    RelativeLayout strollLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (strollLayout != null) {
                        id = R.id.tv_title;
                        TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (pageTitle != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // has to be one.
                            return new ActivityAlbumsDetailBinding((ConstraintLayout) rootView, ivBack, rvCatalog, refreshLayout, strollLayout, pageTitle);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Function-reference metadata: arity 1, owner class, method name "inflate" and its JVM
     * signature, with flags 0.
     */
    public AlbumsDetailBindingInflater() {
        super(1, ActivityAlbumsDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityAlbumsDetailBinding;", 0);
    }
}
