/*
 * Drives the back button and the edit/delete button of the collected-sheet list screen, picked by
 * an integer mode. The delete mode is a small state machine over the activity's sheetItemBinder
 * adapter. Its editMode flag decides whether a click switches the list into edit mode or acts on
 * the selection. Its selectedPks collection then decides between a prompt and a confirmation
 * dialog, whose confirm button is handled by a DialogClickListener given the activity.
 */
package app.avatar;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.media.ToastHolder;
import app.search2.DialogClickListener;
import app.adapters.BelraZoAdapter;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.user.MyCollectSheetListActivity;

public final class DeleteClickListener implements View.OnClickListener {

    /**
     * 0 finishes the activity; any other value runs the edit/delete logic.
     */
    public final int mode;

    public final MyCollectSheetListActivity activity;

    public DeleteClickListener(MyCollectSheetListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 closes the screen; otherwise the first click enters edit mode and later clicks delete the selection
        switch (mode) {
            case 0: {
                final Activity activity = this.activity;
                final int defaultValue = MyCollectSheetListActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default:
                MyCollectSheetListActivity activity = this.activity;
                final int defaultValue = MyCollectSheetListActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                BelraZoAdapter sheetItemBinder = activity.sheetItemBinder;
                // The first click only enters edit mode: it relabels the button to delete and
                // turns pull-to-refresh off. Nothing is deleted on this click.
                if (!sheetItemBinder.editMode) {
                    sheetItemBinder.setEditMode(true);
                    activity.getBinding().tvDate.setText("删除");
                    activity.getBinding().refreshLayout.setEnableRefresh(false);
                } else if (sheetItemBinder.selectedPks.isEmpty()) {
                    // In edit mode with nothing selected, the user only gets a toast prompt, shown
                    // through the shared ToastHolder toast.
                    String content = "请选择要删除的曲谱";
                    try {
                        if (!TextUtils.isEmpty(content)) {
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
                        // Toast errors are logged and swallowed, so the click handler does not
                        // throw.
                        Log.e("ToastUtils", "error", e);

                    }
                } else {
                    // The message embeds the selection count, so with three selected items the
                    // number 3 appears in it; the cancel button uses
                    // DialogDismissListener.CLOSE_LISTENER, which only dismisses the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("确认删除这" + sheetItemBinder.selectedPks.size() + "篇曲谱吗？").setPositiveButton("删除", new DialogClickListener(activity))
                            .setNegativeButton("我再想想", DialogDismissListener.CLOSE_LISTENER).show();
                }
        }
    }
}
