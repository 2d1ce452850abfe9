/*
 * Switches the screen back to editing when the search field gains focus while the result fragment
 * is visible. It shows the cancel button and auto-completion and pushes the trimmed field text
 * into the view model's result LiveData. Losing focus, or gaining it with no visible result
 * fragment, only logs.
 */
package app.search;

import android.view.View;

import androidx.fragment.app.Fragment;

import timber.log.Timber;
import kotlin.text.StringsKt;
import app.ui.binding.SearchBinding;

import com.garrera.guitok.fun.search.SearchActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;
    public final SearchBinding binding;

    public SearchFocusListener(SearchActivity activity2, SearchBinding searchBinding) {
        this.activity = activity2;
        this.binding = searchBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        SearchActivity activity2 = this.activity;
        SearchBinding searchBinding = this.binding;
        Timber.tag("SearchActivity").d("et焦点结果 - " + z);
        if (z) {
            Fragment fragment = activity2.getSupportFragmentManager().findFragmentByTag("search_result");
            boolean z2 = false;
            if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                z2 = true;
            }
            if (z2) {
                activity2.showCancelButton();
                activity2.showAutoCompletion();
                // Trimming keeps surrounding spaces out of the posted value; for example, "  rock
                // " posts "rock".
                activity2.getViewModel().getResultLiveData().setValue(StringsKt.trim((CharSequence) searchBinding.etSearch.getText()).toString());
            }
        }
    }
}
