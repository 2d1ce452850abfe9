/*
 * A Kotlin function reference that inflates activity_ruin_account into an EditFormBinding for
 * RuinAccountActivity. Six children are looked up in order. The first null one ends the chain, and
 * the resource name of its ID goes into a NullPointerException.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.EditFormBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RuinAccountBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * A single instance with no per-call state, handed to ViewBindingInitializer.
     */
    public static final RuinAccountBindingInflater INSTANCE = new RuinAccountBindingInflater();

    public RuinAccountBindingInflater() {
        // Arity 1, owner, name, JVM signature and flags 0 only describe the reference; invoke does
        // the inflating.
        super(1, EditFormBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityRuinAccountBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent and attachToRoot false; setContentView attaches the root later.
        View inflate = layoutInflater.inflate(R.layout.activity_ruin_account, (ViewGroup) null, false);
        // i is updated before each lookup, so it names the missing view when control reaches the
        // throw.
        int i = R.id.et_content;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_content);
        if (editText != null) {
            i = R.id.et_mobile;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_mobile);
            if (editText2 != null) {
                i = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
                if (imageView != null) {
                    i = R.id.tv_edit;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_edit);
                    if (textView != null) {
                        i = R.id.tv_submit;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_submit);
                        if (textView2 != null) {
                            i = R.id.tv_submit_tip;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_submit_tip);
                            if (textView3 != null) {
                                // The root is cast to ConstraintLayout, so the layout's top view
                                // must be one; the arguments follow the order of EditFormBinding's
                                // constructor.
                                return new EditFormBinding((ConstraintLayout) inflate, editText, editText2, imageView, textView, textView2, textView3);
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
