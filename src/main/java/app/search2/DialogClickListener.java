/*
 * A single dialog click listener whose behaviour depends on which of three constructors built it:
 * kind records the target type, and onClick casts target back to match it. Each branch starts a
 * coroutine in a lifecycle scope, so that work is cancelled when that lifecycle owner is
 * destroyed.
 */
package app.search2;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.avatar.RemoveFavoriteSheetsTask;
import app.dialog2.ReportDialog;
import app.dialog2.SubmitReportTask;

import com.garrera.guitok.fun.search.SearchActivity;
import com.garrera.guitok.fun.user.MyCollectSheetListActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * kind:
     * 0: {@link SearchRecommendFragment}
     * 1: {@link MyCollectSheetListActivity}
     * 2: {@link ReportDialog}
     *
     */
    public final int kind;
    /**
     * Held as Object; only the constructors set it, each paired with its matching kind, which
     * keeps the casts in onClick consistent.
     */
    public final Object target;
    public DialogClickListener(SearchRecommendFragment target){
        this.kind = 0;
        this.target = target;
    }

    public DialogClickListener(MyCollectSheetListActivity target){
        this.kind = 1;
        this.target = target;
    }

    public DialogClickListener(ReportDialog target){
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind){
            case 0:
                SearchRecommendFragment target = (SearchRecommendFragment) this.target;
                // remove(Object) drops the first occurrence of the search history tab entry before
                // the index lookup on the next line.
                target.items.remove(SearchActivity.SearchTab.SearchHistory);
                target.items.remove(target.items.indexOf(SearchActivity.SearchTab.SearchHistory) + 1);
                // The whole list is refreshed rather than specific positions.
                target.adapter.notifyDataSetChanged();
                // The local list update happens first; the clearing task then runs in the
                // fragment's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(target), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearSearchHistoryTask().invoke(continuation));
                return;
            case 1:
                MyCollectSheetListActivity target0 = (MyCollectSheetListActivity) this.target;
                int defaultValue = MyCollectSheetListActivity.DEFAULT_VALUE;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(target0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveFavoriteSheetsTask(target0).execute(continuation));
                return;
            default:
                ReportDialog target1 = (ReportDialog) this.target;
                // Launched in the lifecycle scope of the dialog's activity, not of the dialog
                // itself.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(target1.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitReportTask(target1, null));
                return;
        }
    }
}
