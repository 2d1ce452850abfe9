/*
 * Serves every clickable row of the settings screen through one listener class, with an integer
 * mode picking the action. Modes 0 to 5 act at once: they finish the screen, show an about dialog,
 * open feedback, show a simple title dialog, or open the user or privacy agreement in a web view.
 * Mode 6 and the default mode only ask for confirmation. The chosen action then runs in a
 * SettingDialogListener whose own mode is set here.
 */
package app.avatar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.dialog.SimpleTitleDialog;
import app.mine.ui.DismissClickListener;
import com.garrera.guitok.fun.SimpleWebViewActivity;
import com.garrera.guitok.fun.user.FeedbackActivity;
import com.garrera.guitok.fun.user.SettingActivity;
import dialog.AboutDialog;

public final class SettingClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * Used as the context for every dialog and intent built below.
     */
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        // The switch has only a default branch, so activity is assigned whatever the mode.
        switch (mode) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final Activity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                final SettingActivity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                final AboutDialog aboutDialog = new AboutDialog(activity);
                // The dialog is stored in the activity's updateRef before it is shown, so the
                // activity holds a reference to the open about dialog.
                activity.updateRef = aboutDialog;
                aboutDialog.show();
                return;
            }
            case 2: {
                final Activity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, FeedbackActivity.class);
                activity.startActivity(intent);
                return;
            }
            case 3: {
                final SettingActivity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                final SimpleTitleDialog dialog =
                    new SimpleTitleDialog(activity);
                dialog.show();
                return;
            }
            case 4: {
                final Activity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The page is chosen by the title and url extras passed to SimpleWebViewActivity;
                // mode 5 below differs only in those two values.
                Intent intent = new Intent(activity, SimpleWebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://app.example/protocol");
                activity.startActivity(intent);
                return;
            }
            case 5: {
                final Activity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SimpleWebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "https://app.example/privacy");
                activity.startActivity(intent);
                return;
            }
            case 6: {
                final SettingActivity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Trace for this mode: the apply button builds SettingDialogListener with mode 1,
                // which falls to its default branch and opens RuinAccountActivity; cancel goes to
                // DismissClickListener.CANCEL_ACCOUNT_DELETION.
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("申请注销账号！")
                    .setMessage("注意：\n注销帐号之后，我们将停止为您提供示例应用的全部产品和服务，\n"
                        + "并依据法律法规相关要求通过匿名化等方式处理您的个人信息，\n"
                        + "或删除与您帐户相关的个人信息\n请谨慎操作").setPositiveButton("申请注销", new SettingDialogListener(activity, 1))
                    .setNegativeButton("取消", DismissClickListener.CANCEL_ACCOUNT_DELETION).show();
                return;
            }
            default:
                SettingActivity activity = this.activity;
                final int defaultValue = SettingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any mode above 6 or below 0 lands here: a logout confirmation whose confirm
                // button runs SettingDialogListener mode 0, which launches a LogoutTask, and whose
                // cancel button only dismisses.
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("确认退出登录吗")
                    .setPositiveButton("退出", new SettingDialogListener(activity, 0))
                    .setNegativeButton("我再想想", DismissDialogListener.INSTANCE).show();
        }
    }
}
