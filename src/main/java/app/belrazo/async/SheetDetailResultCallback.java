/*
 * Handles results from pages started by the sheet detail page, selected by kind. Both kinds act
 * only on result code -1, which is Activity.RESULT_OK, and ignore cancelled results. Kind 0 syncs
 * the collect flag and icon, and any other kind triggers a refresh.
 */
package app.belrazo.async;

import com.garrera.guitok.R;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.garrera.guitok.fun.belrazo.BelraZoDetailActivity;

public final class SheetDetailResultCallback implements ActivityResultCallback<ActivityResult> {
    public final BelraZoDetailActivity activity;
    public final int kind;

    @Override
    public final void onActivityResult(ActivityResult arg0) {
        // kind 0 updates the collect icon from the returned flag; any other kind refreshes the page content.
        if (kind == 0) {
            BelraZoDetailActivity this$0 = activity;
            ActivityResult it = (ActivityResult) arg0;

            int i = BelraZoDetailActivity.initialPage;
            if (it.getResultCode() == -1) {
                Intent data = it.getData();
                // A missing Intent leaves the collect state unchanged, and a missing is_collect
                // extra reads as false.
                if (data != null) {
                    boolean collected = data.getBooleanExtra("is_collect", false);
                    // isActive and the icon are set from the same value, so the stored flag and
                    // the image stay in step.
                    this$0.isActive = collected;
                    this$0.getBinding().ivCollect.setImageResource(collected ? R.mipmap.ic_collect_on : R.mipmap.ic_collect_off);
                }
            }
        } else {
            BelraZoDetailActivity this$0 = activity;
            ActivityResult result = (ActivityResult) arg0;

            int i = BelraZoDetailActivity.initialPage;
            if (result.getResultCode() == -1) {
                // autoRefresh starts the refresh layout's refresh as if the user had pulled it.
                this$0.getBinding().srlRefresh.autoRefresh();
            }
        }
    }

    public SheetDetailResultCallback(BelraZoDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
