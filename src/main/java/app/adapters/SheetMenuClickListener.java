/*
 * Handles two menu taps on a BelraZoDetailAdapter row, chosen by action. Action 0 opens
 * ScrollableBelraZoContentActivity through the host's firstLauncher. It passes a copy of the
 * holder's covers plus the host's isActive flag and primaryKey. Any other action opens
 * PublishNewSheetNoteActivity through secondLauncher with the sheet's pk and head, but only for a
 * signed-in user. Both paths do nothing unless the view's context is a BelraZoDetailActivity, and
 * results go back through that activity's launchers.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.garrera.guitok.fun.belrazo.BelraZoDetailActivity;
import com.garrera.guitok.fun.belrazo.PublishNewSheetNoteActivity;
import com.garrera.guitok.fun.belrazo.ScrollableBelraZoContentActivity;

import java.util.ArrayList;

import app.avatar.UserManager;

public final class SheetMenuClickListener implements View.OnClickListener {
    /**
     * 0 selects the content screen; any other value selects the publish screen.
     */
    public final int action;
    public final BelraZoDetailAdapter.BelraZoDetailViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            BelraZoDetailAdapter.BelraZoDetailViewHolder belraZoDetailViewHolder = this.holder;
            Intrinsics.checkNotNullParameter(belraZoDetailViewHolder, "this$0");
            Context context = view.getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // The publish screen launches only for a signed-in user on a BelraZoDetailActivity
            // host; requireLogin sends a guest to log in first.
            if (activity != null && !UserManager.Companion.getInstance().requireLogin(activity)) {
                if (activity instanceof BelraZoDetailActivity) {
                    BelraZoDetailActivity belraZoDetailActivity = (BelraZoDetailActivity) activity;
                    // pk and head come from the sheet bound to the holder, not from the activity
                    // as in the content path.
                    String pk = belraZoDetailViewHolder.getData().getSheet().getPk();
                    String head = belraZoDetailViewHolder.getData().getSheet().getHead();
                    Intrinsics.checkNotNullParameter(pk, "pk");
                    Intrinsics.checkNotNullParameter(head, "sheetName");
                    ActivityResultLauncher<Intent> launcher = belraZoDetailActivity.secondLauncher;
                    Intent intent = new Intent(belraZoDetailActivity, PublishNewSheetNoteActivity.class);
                    intent.putExtra("pk", pk);
                    intent.putExtra("sheet_name", head);
                    // Launching through the activity's launcher delivers the publish screen's
                    // result to that activity's callback.
                    launcher.launch(intent, null);
                    return;
                }
                return;
            }
            return;
        }
        BelraZoDetailAdapter.BelraZoDetailViewHolder detailViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(detailViewHolder, "this$0");
        // Copied into an ArrayList so it can go through putExtra as a Serializable; its elements
        // must be serializable as well.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(detailViewHolder.covers);
        Context viewContext = view.getContext();
        Activity viewActivity = viewContext instanceof Activity ? (Activity) viewContext : null;
        // Only a BelraZoDetailActivity host holds the launcher and sheet fields read below; any
        // other host makes the tap a no-op.
        if (viewActivity != null && (viewActivity instanceof BelraZoDetailActivity)) {
            BelraZoDetailActivity detailActivity = (BelraZoDetailActivity) viewActivity;
            ActivityResultLauncher<Intent> contentLauncher = detailActivity.firstLauncher;
            // The collect flag and pk are taken from the activity's current state at tap time.
            boolean isCollect = detailActivity.isActive;
            String pk = detailActivity.primaryKey;
            Intrinsics.checkNotNullParameter(pk, "pk");
            Intent contentIntent = new Intent(detailActivity, ScrollableBelraZoContentActivity.class);
            contentIntent.putExtra("sheet_content", arrayList);
            contentIntent.putExtra("is_collect", isCollect);
            contentIntent.putExtra("pk", pk);
            contentLauncher.launch(contentIntent, null);
        }
    }

    /**
     * The same holder can own several listeners, one per action value.
     */
    public SheetMenuClickListener(BelraZoDetailAdapter.BelraZoDetailViewHolder belraZoDetailViewHolder, int action) {
        this.action = action;
        this.holder = belraZoDetailViewHolder;
    }
}
