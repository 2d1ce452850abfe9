/*
 * Wraps an already inflated page view and finds its recyclerView and refreshLayout children with
 * findViewById. bind is the only way to create an instance.
 */
package app.ui.binding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garrera.guitok.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The list views of a fragment_comment_me style page: the list and its refresh layout. */
public final class CommentMeBinding implements ViewBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    private CommentMeBinding(View view) {
        root = view;
        // findViewById returns null when the view lacks these ids. The root is typed as View, so
        // any root class is accepted.
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
    }

    public static CommentMeBinding bind(View view) {
        return new CommentMeBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
