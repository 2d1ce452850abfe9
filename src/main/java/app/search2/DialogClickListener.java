package app.search2;

import android.content.DialogInterface;

import app.avatar.RemoveFavoriteSheetsTask;
import app.dialog2.ReportDialog;
import app.dialog2.SubmitReportTask;

import com.garrera.guitok.fun.search.SearchActivity;
import com.garrera.guitok.fun.user.MyCollectSheetListActivity;

/**
 * One listener for three dialog owners. kind is fixed by the constructor used and picks the
 * matching cast in onClick.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * kind:
     * 0: {@link SearchRecommendFragment}
     * 1: {@link MyCollectSheetListActivity}
     * 2: {@link ReportDialog}
     *
     */
    public final int kind;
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
                m9.f_2[] properties = SearchRecommendFragment.properties;
                // The shown list is updated and redrawn at once, and the stored history is cleared
                // afterwards by a separate task.
                target.items.remove(SearchActivity.SearchTab.SearchHistory);
                target.items.remove(target.items.indexOf(SearchActivity.SearchTab.SearchHistory) + 1);
                target.adapter.notifyDataSetChanged();
                w8.e_2.d(w1.b_2.m(target), null, null, new ClearSearchHistoryTask(null), 3, null);
                return;
            case 1:
                MyCollectSheetListActivity target0 = (MyCollectSheetListActivity) this.target;
                int defaultValue = MyCollectSheetListActivity.DEFAULT_VALUE;
                w8.e_2.d(w1.b_2.m(target0), null, null, new RemoveFavoriteSheetsTask(target0, null), 3, null);
                return;
            // Kind 2 ends up here. Its task is started on the dialog's activity, not on the dialog
            // itself.
            default:
                ReportDialog target1 = (ReportDialog) this.target;
                w8.e_2.d(w1.b_2.m(target1.activity), null, null, new SubmitReportTask(target1, null), 3, null);
                return;
        }
    }
}
