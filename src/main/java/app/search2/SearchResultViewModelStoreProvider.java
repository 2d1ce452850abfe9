/*
 * Returns the hosting activity's ViewModelStore to ViewModelLazy, which places
 * SearchResultFragment's SearchViewModel in the same store that SearchRecommendFragment reads.
 */
package app.search2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchResultViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public SearchResultViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ComponentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Runs on first view model access; before attachment, requireActivity throws
        // IllegalStateException.
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
