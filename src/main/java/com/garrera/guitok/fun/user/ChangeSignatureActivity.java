/*
 * Lets the user edit their signature. onCreate lazily inflates the binding through Inflater and
 * rounds the edit field's corners. It fills the field with the signature from UserManager and
 * wires ivBack and tvCancel to ChangeSignatureClickListener. A text watcher then writes the
 * current character count into tvEdit.
 */
package com.garrera.guitok.fun.user;

import com.garrera.guitok.R;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrera.guitok.base.BaseActivity;

import app.ui.binding.ActivityChangeSignatureBinding;
import app.task.TextFormatUtils;
import app.media.RoundOutlineProvider;
import app.avatar.ChangeSignatureClickListener;
import app.avatar.UserManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import tools.ViewBindingInitializer;
import watchers.SimpleTextWatcher;

import kotlin.Lazy;

/**
 * @Description: 修改个性签名
 */
public final class ChangeSignatureActivity extends BaseActivity {
    public final kotlin.Lazy binding;

    public static final int count = 0;

    public ChangeSignatureActivity() {
        Inflater inflater = Inflater.INSTANCE;
        // LazyThreadSafetyMode.NONE has no locking, so the binding must first be read on one
        // thread. That happens on the main thread in onCreate.
        binding = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewBindingInitializer(inflater, this));
    }

    public final ActivityChangeSignatureBinding getBinding() {
        return (ActivityChangeSignatureBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first getBinding call runs the Inflater.
        setContentView(getBinding().getRoot());
        // ivBack and tvCancel share one listener class, told apart by the second argument: 0 here
        // and 1 for tvCancel.
        this.getBinding().ivBack.setOnClickListener(new ChangeSignatureClickListener(this, 0));
        View signatureView = this.getBinding().etSignature;
        // The outline alone only shapes the shadow. setClipToOutline(true) also clips drawing to
        // the rounded corners.
        signatureView.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
        signatureView.setClipToOutline(true);
        // The text is set before the watcher is added, so the initial signature does not update
        // tvEdit. The count stays at its layout value until the first edit.
        this.getBinding().etSignature.setText(UserManager.Companion.getInstance().getUserInfo().getSignature());
        this.getBinding().tvCancel.setOnClickListener(new ChangeSignatureClickListener(this, 1));
        this.getBinding().etSignature.addTextChangedListener(new SimpleTextWatcher(1) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Counts the characters in the field: typing "hello" gives 5, which is formatted
                // with signature_count.
                int length = s.length();
                TextView countView = ChangeSignatureActivity.this.getBinding().tvEdit;
                String format = ChangeSignatureActivity.this.getResources().getString(R.string.signature_count);
                Object[] formatArgs = new Object[]{length};
                // TextFormatUtils gets the args, their count and the format string, with tvEdit as
                // the target view.
                TextFormatUtils.formatIntoView(formatArgs, formatArgs.length, format, "java.lang.String.format(this, *args)", countView);
            }
        });
    }

    public static final class Inflater extends FunctionReferenceImpl implements Function1 {
        public static final Inflater INSTANCE = new Inflater();

        public Inflater() {
            super(1, ActivityChangeSignatureBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/garrera/guitok/databinding/ActivityChangeSignatureBinding;", 0);
        }

        @Override
        public Object invoke(Object o) {
            LayoutInflater inflater = (LayoutInflater) o;
            // Inflated with no parent and not attached. The root becomes the content view.
            View view = inflater.inflate(R.layout.activity_change_signature, null, false);
            // Each lookup stores its id first, so a null lookup leaves that id for the error
            // message.
            int missingId = R.id.et_signature;
            EditText et = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_signature);
            if (et != null) {
                missingId = com.aliyun.player.alivcplayerexpand.R.id.iv_back;
                ImageView iv_back = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.aliyun.player.alivcplayerexpand.R.id.iv_back);
                if (iv_back != null) {
                    missingId = R.id.tv_cancel;
                    TextView tv_cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_cancel);
                    if (tv_cancel != null) {
                        missingId = R.id.tv_edit;
                        TextView tv_edit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_edit);
                        if (tv_edit != null) {
                            missingId = com.aliyun.vodplayer.R.id.tv_title;
                            TextView tv_title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.aliyun.vodplayer.R.id.tv_title);
                            if (tv_title != null) {
                                // The layout root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                return new ActivityChangeSignatureBinding((ConstraintLayout) view, et, iv_back, tv_cancel, tv_edit, tv_title);
                            }
                        }
                    }
                }
            }

            // getResourceName gives "package:id/name" for the first required view that was not
            // found.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
