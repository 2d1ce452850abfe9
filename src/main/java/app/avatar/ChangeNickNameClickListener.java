/*
 * Handles the two buttons of the nickname-change screen with one listener class, and an integer
 * mode fixed at construction picks the button. The close mode finishes the activity. The submit
 * mode reads the nickname field. If the field is empty it shows a short prompt through a shared
 * toast; otherwise it starts a ChangeNicknameTask with the entered text.
 */
package app.avatar;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.media.ToastHolder;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.user.ChangeNickNameActivity;

public final class ChangeNickNameClickListener implements View.OnClickListener {

    /**
     * Set once per button: 0 closes, and every other value, negative ones included, takes the
     * submit path.
     */
    public final int mode;

    public final ChangeNickNameActivity activity;

    public ChangeNickNameClickListener(ChangeNickNameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 closes the screen, any other mode submits the entered nickname
        switch (mode) {
            case 0: {
                final Activity activity = this.activity;
                final int count = ChangeNickNameActivity.count;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default:
                ChangeNickNameActivity activity = this.activity;
                final int count = ChangeNickNameActivity.count;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                CharSequence text = activity.getBinding().etNickname.getText();
                // Only null or zero-length text is refused; a single space has length 1 and is
                // sent on as the new name.
                if (text == null || text.length() == 0) {

                    String content = "请输入昵称";
                    try {
                        if (!TextUtils.isEmpty(content)) {
                            // One toast is built from the application instance on first use and
                            // kept in ToastHolder, so repeated prompts reuse it and only reset its
                            // duration and text.
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", Toast.LENGTH_SHORT);
                            }
                            Toast toast = ToastHolder.toast;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(toast);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setText(content);
                            toast.show();
                        }
                    } catch (Exception e) {
                        // A failure while showing the prompt is logged and dropped, so the click
                        // never throws from here.
                        Log.e("ToastUtils", "error", e);
                    }

                } else {
                    String newName = activity.getBinding().etNickname.getText().toString();
                    new ChangeNicknameTask(newName, activity).launchIn(activity);
                }
                return;
        }
    }
}
