/*
 * Routes clicks on the user profile screen to the matching edit screen, with an integer mode fixed
 * per view. Mode 0 opens avatar editing, 2 opens nickname editing, and any other value except 1
 * opens signature editing. Each of these starts a new activity from the profile screen. Mode 1
 * finishes the profile screen itself.
 */
package app.avatar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garrera.guitok.fun.user.ChangeAvatarActivity;
import com.garrera.guitok.fun.user.ChangeNickNameActivity;
import com.garrera.guitok.fun.user.ChangeSignatureActivity;
import com.garrera.guitok.fun.user.UserInfoActivity;

public final class UserInfoClickListener implements View.OnClickListener {

    /**
     * Unlike the nickname, signature, delete and settings listeners, 0 here is not the close
     * action; closing is mode 1.
     */
    public final int mode;

    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final Activity activity = this.activity;
                final int zero = UserInfoActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                final ChangeAvatarActivity companion = ChangeAvatarActivity.Companion;
                Intent intent = new Intent(activity, ChangeAvatarActivity.class);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                final Activity activity = this.activity;
                final int zero = UserInfoActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 2: {
                final Activity activity = this.activity;
                final int zero = UserInfoActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, ChangeNickNameActivity.class);
                activity.startActivity(intent);
                return;
            }
            // Every value other than 0, 1 and 2 reaches this branch, so a mode of 3 or -1 both
            // open ChangeSignatureActivity.
            default:
                UserInfoActivity activity = this.activity;
                final int zero = UserInfoActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, ChangeSignatureActivity.class);
                activity.startActivity(intent);
        }
    }
}
