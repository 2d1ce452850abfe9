/*
 * Serves as the observer for two streams, picked by kind. Kind 0 takes a keyword string and
 * switches to the result view, stores the keyword, hides keyboard and cancel button and resets
 * state to -1. Any other kind takes a Boolean and shows the keyboard for true or hides it for
 * false.
 */
package app.search;

import androidx.lifecycle.Observer;

import com.garrera.guitok.fun.search.SearchActivity;

public final class SearchObserver implements Observer {
    // 0: search keyword observer, otherwise: keyboard visibility observer
    public final int kind;
    public final SearchActivity activity;

    public SearchObserver(SearchActivity searchActivity, int i) {
        this.kind = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                SearchActivity searchActivity = this.activity;
                String str = (String) t;
                searchActivity.showResult();
                // Only in states 1 or 3 is the field rewritten and its cursor put at the end; for
                // example, "rock" sets selection 4. Otherwise the typed text is left as it is.
                if (searchActivity.getViewModel().state == 1 || searchActivity.getViewModel().state == 3) {
                    searchActivity.getBinding().etSearch.setText(str);
                    searchActivity.getBinding().etSearch.setSelection(str.length());
                }
                // This stored keyword is what the back click later restores into the field.
                searchActivity.keyword = str;
                searchActivity.hideKeyboard();
                searchActivity.getViewModel().state = -1;
                searchActivity.hideCancelButton();
                return;
            default:
                SearchActivity searchActivity2 = this.activity;
                // t must be a non-null Boolean here, since it is unboxed directly.
                if (!((Boolean) t).booleanValue()) {
                    searchActivity2.hideKeyboard();
                    return;
                } else {
                    searchActivity2.showKeyboard();
                    return;
                }
        }
    }
}
