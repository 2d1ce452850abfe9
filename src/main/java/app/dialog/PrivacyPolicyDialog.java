/*
 * Builds the consent dialog. createContentView inflates dialog_privacy_policy and checks that each
 * required child view exists. It then builds a consent sentence with two coloured, clickable link
 * segments and wires the exit and accept buttons. A tapped link runs an OpenWebPageRunnable. A
 * tapped button goes to a PrivacyDialogClickListener. Accepting reports back through the
 * DialogCallback passed to the constructor.
 */
package app.dialog;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrera.guitok.R;

import span.ClickableColorSpan;
import span.ReplyTextBuilder;

import app.media.CircleOutlineProvider;
import app.media.ScreenUtil;
import kotlin.jvm.internal.Intrinsics;
import app.vip.dialog.BaseVipDialog;
import androidx.viewbinding.ViewBindings;

public final class PrivacyPolicyDialog extends BaseVipDialog {
    /**
     * Called through onConfirm after the user accepts and the dialog has been dismissed.
     */
    public final DialogCallback listener;

    public interface DialogCallback {
        void onConfirm();
    }

    /**
     * Each lookup first sets i to the ID it is about to check, so if a view is missing, the
     * exception at the end names that ID. The scroll view and the three content text views are
     * only checked for presence and are not used afterwards.
     */
    @Override
    public View createContentView() {
        View inflate = getLayoutInflater().inflate((int) R.layout.dialog_privacy_policy, null, false);
        int i = R.id.sv_content;
        if (((ScrollView) ViewBindings.findChildViewById(inflate, (int) R.id.sv_content)) != null) {
            i = R.id.tv_content_1;
            if (((TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_content_1)) != null) {
                i = R.id.tv_content_2;
                if (((TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_content_2)) != null) {
                    i = R.id.tv_content_3;
                    if (((TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_content_3)) != null) {
                        i = R.id.tv_ok;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_ok);
                        if (textView != null) {
                            i = R.id.tv_exit;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_exit);
                            if (textView2 != null) {
                                i = R.id.tv_privacy;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_privacy);
                                if (textView3 != null) {
                                    // This cast assumes the layout's root view is a
                                    // ConstraintLayout.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    // The sentence is built as lead text, first link title,
                                    // connector, second link title, closing text.
                                    ReplyTextBuilder replyTextBuilder = new ReplyTextBuilder();
                                    replyTextBuilder.append("您点击同意，即表示您已阅读并同意");
                                    replyTextBuilder.append("《隐私声明》");
                                    replyTextBuilder.setSpanColor(ScreenUtil.getColor(R.color.colorPrimary));
                                    OpenWebPageRunnable privacyRunnable = new OpenWebPageRunnable(this, 0);
                                    int privacyColor = ScreenUtil.getColor(R.color.colorPrimary);
                                    // make the text appended last clickable
                                    ReplyTextBuilder.Segment privacySegment = replyTextBuilder.currentSegment;
                                    if (privacySegment != null) {
                                        privacySegment.applySpan(new ClickableColorSpan(replyTextBuilder, privacyRunnable, privacyColor));
                                    }
                                    // The connector is appended only after the span has been
                                    // applied. Applying the span after this append would make "和"
                                    // clickable instead of the title.
                                    replyTextBuilder.append("和");
                                    replyTextBuilder.append("《用户协议》");
                                    replyTextBuilder.setSpanColor(ScreenUtil.getColor(R.color.colorPrimary));
                                    OpenWebPageRunnable protocolRunnable = new OpenWebPageRunnable(this, 1);
                                    int protocolColor = ScreenUtil.getColor(R.color.colorPrimary);
                                    // As with the first link, the span attaches to the last
                                    // appended piece, the agreement title, with action 1.
                                    ReplyTextBuilder.Segment protocolSegment = replyTextBuilder.currentSegment;
                                    if (protocolSegment != null) {
                                        protocolSegment.applySpan(new ClickableColorSpan(replyTextBuilder, protocolRunnable, protocolColor));
                                    }
                                    replyTextBuilder.append("条款。");
                                    textView3.setText(replyTextBuilder.build());
                                    // A ClickableSpan only receives taps when its TextView uses
                                    // LinkMovementMethod. Without this line the two links would
                                    // not respond.
                                    textView3.setMovementMethod(LinkMovementMethod.getInstance());
                                    // Both buttons are clipped to the outline that
                                    // CircleOutlineProvider supplies.
                                    textView2.setOutlineProvider(new CircleOutlineProvider());
                                    textView2.setClipToOutline(true);
                                    textView.setOutlineProvider(new CircleOutlineProvider());
                                    textView.setClipToOutline(true);
                                    // The exit view gets action 0, which finishes the activity.
                                    // The ok view gets action 1, which accepts.
                                    textView2.setOnClickListener(new PrivacyDialogClickListener(this, 0));
                                    textView.setOnClickListener(new PrivacyDialogClickListener(this, 1));
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception is reached only when a lookup above returned null. It names the resource
        // whose ID was last stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The callback is stored for PrivacyDialogClickListener to call when the user accepts.
     */
    public PrivacyPolicyDialog(Activity activity, DialogCallback dialogCallback) {
        super(activity, 1);
        this.listener = dialogCallback;
    }
}
