/*
 * A Kotlin function reference that inflates the collected-sheet list layout into a
 * RefreshListDetailBinding for MyCollectSheetListActivity. It looks up the icon, the list, the
 * refresh layout and two text views in that order. It stops at the first missing one with a
 * NullPointerException that names its resource.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.RefreshListDetailBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MyCollectSheetBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * A shared instance with no per-call state, handed to ViewBindingInitializer.
     */
    public static final MyCollectSheetBindingInflater INSTANCE = new MyCollectSheetBindingInflater();

    public MyCollectSheetBindingInflater() {
        // Arity 1, owner, name, JVM signature and flags 0 are only metadata for the reference;
        // invoke builds the binding.
        super(1, RefreshListDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityMyCollectSheetListBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent and attachToRoot false: the activity attaches the returned root through
        // setContentView.
        View inflate = layoutInflater.inflate(R.layout.activity_my_collect_sheet_list, (ViewGroup) null, false);
        // i tracks the ID currently being looked up; getResourceName reports it when the nested
        // ifs fall through.
        int i = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
        if (imageView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.refreshLayout;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refreshLayout);
                if (smartRefreshLayout != null) {
                    // The two text-view IDs come from a library module's R class, so the layout's
                    // views must carry the IDs those fields hold.
                    i = com.aliyun.vodplayer.R.id.tv_edit;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.aliyun.vodplayer.R.id.tv_edit);
                    if (textView != null) {
                        i = com.aliyun.vodplayer.R.id.tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.aliyun.vodplayer.R.id.tv_title);
                        if (textView2 != null) {
                            // The root must be a ConstraintLayout, or the cast throws
                            // ClassCastException.
                            return new RefreshListDetailBinding((ConstraintLayout) inflate, imageView, recyclerView, smartRefreshLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
