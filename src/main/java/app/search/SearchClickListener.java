/*
 * Handles clicks on the search screen, with one class serving three buttons chosen by the kind
 * passed at construction: clearing the search field, closing the activity, or stepping back. The
 * back path looks up the fragment tagged search_result and refills the field from the activity's
 * stored keyword.
 */
package app.search;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrera.guitok.fun.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    // 0: clear the input, 1: close the screen, otherwise: back from the result view
    public final int kind;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity2, int i) {
        this.kind = i;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SearchActivity activity2 = this.activity;
                activity2.getBinding().etSearch.setText("");
                return;
            }
            case 1: {
                Activity activity2 = this.activity;
                activity2.finish();
                return;
            }
            default: {
                SearchActivity activity2 = this.activity;
                Fragment fragment = activity2.getSupportFragmentManager().findFragmentByTag("search_result");
                // Only an added but hidden result fragment counts as something to go back to; a
                // missing or already visible one closes the screen instead.
                if (fragment != null && fragment.isAdded() && !fragment.isVisible()) {
                    // Result fragment is hidden: show it again with the last keyword
                    activity2.showResult();
                    activity2.hideCancelButton();
                    // State is 4 only while the field is refilled and its cursor moved to the end,
                    // then returns to -1, so anything reading state during setText sees 4.
                    activity2.getViewModel().state = 4;
                    activity2.getBinding().etSearch.setText(activity2.keyword);
                    activity2.getBinding().etSearch.setSelection(activity2.keyword.length());
                    activity2.getViewModel().state = -1;
                } else {
                    activity2.finish();
                }
                return;
            }
        }
    }
}
