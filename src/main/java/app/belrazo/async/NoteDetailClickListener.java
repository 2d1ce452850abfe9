/*
 * Handles the two buttons of the note detail page, chosen by kind: one closes the activity, the
 * other submits the typed comment. Submission first passes a login check, then launches
 * sendComment in the activity's lifecycle scope, so the coroutine is cancelled when the activity
 * is destroyed. An empty field instead shows a short toast through a shared, reused Toast.
 */
package app.belrazo.async;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.avatar.UserManager;
import app.media.ToastHolder;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.belrazo.BelraZoNoteDetailActivity;

public final class NoteDetailClickListener implements View.OnClickListener {
    public final BelraZoNoteDetailActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        // kind 0 closes the page; any other kind submits the entered text.
        if (kind == 0) {
            BelraZoNoteDetailActivity this$0 = activity;
            int i = BelraZoNoteDetailActivity.ZERO_CODE;
            this$0.finish();
        } else {
            BelraZoNoteDetailActivity this$0 = activity;
            int i = BelraZoNoteDetailActivity.ZERO_CODE;
            // Nothing happens unless isLoginRequired returns false for this activity.
            if (!UserManager.Companion.getInstance().isLoginRequired(this$0)) {
                CharSequence charSequence = this$0.getBinding().etContent.getText();
                boolean hasText = true;
                // Only null or zero length counts as empty, so text made only of spaces is still
                // sent.
                if (charSequence == null || charSequence.length() == 0) {
                    hasText = false;
                }
                if (hasText) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> SendCommentCoroutineKt.sendComment(this$0, cont));
                } else {
                    try {
                        if (!TextUtils.isEmpty("请输入内容")) {
                            // The toast instance is shared and created lazily.
                            if (ToastHolder.toast == null) {
                                // Built once from the application context with empty text; later
                                // calls only change its text, so repeated messages reuse one toast
                                // instead of stacking new ones.
                                ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", 0);
                            }
                            Toast toast = ToastHolder.toast;
                            // Duration 0 is Toast.LENGTH_SHORT.
                            toast.setDuration(0);
                            toast.setText("请输入内容");
                            toast.show();
                        }
                    } catch (Exception e) {
                        // Any failure while showing the toast is logged and swallowed, so the
                        // click handler never throws.
                        Log.e("ToastUtils", "error", e);
                    }
                }
            }
        }
    }

    public NoteDetailClickListener(BelraZoNoteDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
