/*
 * Holds the feedback screen's views as handed in by whoever inflated the layout; getRoot returns
 * the ConstraintLayout passed first.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of activity_feedback (built by FeedbackBindingInflater). */
public final class FeedbackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText editText;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView countView;
    public final TextView submitView;

    /**
     * The title argument fills its place in the positional order but is not kept, so only the
     * other six views are reachable through this binding.
     */
    public FeedbackBinding(ConstraintLayout root, EditText editText, ImageView imageView, RecyclerView recyclerView,
                           TextView countView, TextView submitView, TextView title) {
        this.root = root;
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.countView = countView;
        this.submitView = submitView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
