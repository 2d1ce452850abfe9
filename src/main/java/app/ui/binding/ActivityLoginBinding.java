/*
 * Inflates activity_login with no parent and finds its close icon, the two login texts, the
 * agreement check and the agreement text by id. bind casts the given view to LinearLayout and
 * passes each view it found to the private constructor, which stores them once in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrera.guitok.R;

/** Views of activity_login. agreementCheck and visibilityToggle are the one agreement check view. */
public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final TextView tvOneKeyLogin;
    public final TextView tvWxLogin;
    public final ImageView agreementCheck;
    public final ImageView visibilityToggle;
    public final TextView tvAgreement;

    private ActivityLoginBinding(LinearLayout root, ImageView ivClose, TextView tvOneKeyLogin, TextView tvWxLogin,
                                 ImageView agreementCheck, TextView tvAgreement) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvOneKeyLogin = tvOneKeyLogin;
        this.tvWxLogin = tvWxLogin;
        this.agreementCheck = agreementCheck;
        // Both fields refer to one object, so a listener or image set through one of them replaces
        // what was set through the other.
        this.visibilityToggle = agreementCheck;
        this.tvAgreement = tvAgreement;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, which
        // bind then casts to LinearLayout.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View view) {
        // ViewBindings.findChildViewById looks only below the given view and returns null when no
        // child has the id. The results are stored without checks.
        return new ActivityLoginBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.iv_close),
                ViewBindings.findChildViewById(view, R.id.tv_one_key_login),
                ViewBindings.findChildViewById(view, R.id.tv_wx_login),
                ViewBindings.findChildViewById(view, R.id.iv_agreement),
                ViewBindings.findChildViewById(view, R.id.tv_agreement));
    }
}
