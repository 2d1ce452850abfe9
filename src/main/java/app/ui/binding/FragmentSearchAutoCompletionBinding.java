/*
 * Holds the auto-completion fragment's FrameLayout root and its RecyclerView, both passed in
 * already found. getRoot returns the root.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_search_auto_completion. */
public final class FragmentSearchAutoCompletionBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    /**
     * No lookup or null check happens here.
     */
    public FragmentSearchAutoCompletionBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
