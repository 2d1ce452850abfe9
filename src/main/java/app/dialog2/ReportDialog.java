package app.dialog2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import app.activity.ScopedActivity;
import app.avatar.DialogDismissListener;
import app.search2.ReportConfirmListener;

/**
 * Shows a one-item list with a report entry, then asks for confirmation before reporting.
 */
public final class ReportDialog {
    public final ScopedActivity activity;
    public final String productPk;
    public final ReportType reportType;

    public enum ReportType {
        NOTE("日记"),
        FIRST_REPLY("一级回复"),
        SECOND_REPLY("二级回复");

        private ReportType(String str) {
        }
    }

    public ReportDialog(ScopedActivity scopedActivity, String str, ReportType reportType2) {
        this.activity = scopedActivity;
        this.productPk = str;
        this.reportType = reportType2;
    }

    /**
     * Each call builds new dialogs from the stored activity.
     */
    public final void showReportDialog() {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.activity);
        AlertController.b_2 params = builder.a;
        params.d = "";
        String[] items = {"举报"};
        // Choosing the single "report" item asks for confirmation first.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The list holds a single item, so index 0 is the only index it can report and
                // stands for the report entry.
                if (which == 0) {
                    androidx.appcompat.app.b_2.a_2 confirmBuilder = new androidx.appcompat.app.b_2.a_2(ReportDialog.this.activity);
                    AlertController.b_2 confirmParams = confirmBuilder.a;
                    confirmParams.f = "确认举报吗";
                    // Confirming hands off to ReportConfirmListener with this dialog. Cancelling
                    // uses the shared dismiss listener and reports nothing.
                    ReportConfirmListener confirmListener = new ReportConfirmListener(ReportDialog.this);
                    confirmParams.g = "举报";
                    confirmParams.h = confirmListener;
                    DialogDismissListener dismissListener = DialogDismissListener.DISMISS_LISTENER;
                    confirmParams.i = "取消";
                    confirmParams.j = dismissListener;
                    confirmBuilder.b();
                }
            }
        };
        params.l = items;
        params.n = onClickListener;
        builder.a().show();
    }

}
