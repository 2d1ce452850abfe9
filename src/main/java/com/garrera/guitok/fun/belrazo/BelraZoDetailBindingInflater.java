/*
 * Builds the view binding for the sheet detail screen. It inflates activity_music_sheet_detail and
 * checks six child views in turn: back arrow, scheme icon, share icon, list, refresh layout and
 * title. It returns them wrapped in ActivityMusicSheetDetailBinding. The single INSTANCE is passed
 * to ViewBindingInitializer as a one-argument function.
 */
package com.garrera.guitok.fun.belrazo;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityMusicSheetDetailBinding;

import com.garrera.guitok.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * 封装布局文件的绑定
 */
public final class BelraZoDetailBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * 单实例绑定对象
     */
    public static final BelraZoDetailBindingInflater INSTANCE = new BelraZoDetailBindingInflater();

    /**
     * The lookups nest, so each runs only if the one before it succeeded. id is updated before
     * each lookup, which leaves it holding the first view not found. For example, with iv_back
     * present and iv_scheme absent, the error names iv_scheme and the later views are never looked
     * up.
     */
    @Override
    public Object invoke(Object p1) {
        LayoutInflater inflater = (LayoutInflater) p1;
        View rootView = inflater.inflate(R.layout.activity_music_sheet_detail, null, false);
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            // iv_scheme is required, so the layout must contain it even though the activity does
            // not wire it.
            id = R.id.iv_scheme;
            ImageView ivScheme = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivScheme != null) {
                id = R.id.iv_share;
                ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivShare != null) {
                    id = R.id.rv_catalog;
                    RecyclerView rvCatalog = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvCatalog != null) {
                        id = R.id.srl_refresh;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            id = R.id.tv_title;
                            TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (pageTitle != null) {
                                // The root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                return new ActivityMusicSheetDetailBinding((ConstraintLayout) rootView, ivBack, ivScheme, ivShare, rvCatalog, refreshLayout, pageTitle);
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup. The message carries the resource name of the view that
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Function-reference metadata: one argument, owner class, method "inflate" with its JVM
     * signature, and flags 0.
     */
    public BelraZoDetailBindingInflater() {
        super(1, ActivityMusicSheetDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityMusicSheetDetailBinding;", 0);
    }
}
