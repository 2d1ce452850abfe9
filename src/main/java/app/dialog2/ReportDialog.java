/*
 * Shows a one-item action sheet for reporting content, then a confirmation dialog before anything
 * is reported. The activity, product key and ReportType are kept on the instance, which is handed
 * whole to the confirm listener.
 */
package app.dialog2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.avatar.DialogDismissListener;
import app.search2.DialogClickListener;

public final class ReportDialog {
    /**
     * Used as the context for both the action sheet and the confirmation dialog.
     */
    public final AppCompatActivity activity;
    public final String productPk;
    public final ReportType reportType;

    public enum ReportType {
        NOTE("日记"),
        FIRST_REPLY("一级回复"),
        SECOND_REPLY("二级回复");

        private ReportType(String str) {
        }
    }

    public ReportDialog(AppCompatActivity scopedActivity, String str, ReportType reportType2) {
        this.activity = scopedActivity;
        this.productPk = str;
        this.reportType = reportType2;
    }

    public final void showReportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("");
        String[] items = {"举报"};
        // Choosing the single "report" item asks for confirmation first.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped item, and 0 is the only item in the list.
                if (which == 0) {
                    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(ReportDialog.this.activity);
                    confirmBuilder.setMessage("确认举报吗");
                    // Confirming hands off to DialogClickListener with this dialog. Cancelling
                    // uses the shared dismiss listener and reports nothing.
                    DialogClickListener confirmListener = new DialogClickListener(ReportDialog.this);
                    confirmBuilder.setPositiveButton("举报", confirmListener);
                    DialogDismissListener dismissListener = DialogDismissListener.DISMISS_LISTENER;
                    confirmBuilder.setNegativeButton("取消", dismissListener);
                    confirmBuilder.show();
                }
            }
        };
        builder.setItems(items, onClickListener);
        // Only the action sheet appears here; the confirmation dialog is built each time the item
        // is tapped.
        builder.create().show();
    }

}
