/*
 * Supplies a RecyclerView row type, through the multitype ItemViewDelegate base, that shows a
 * single picture tile with rounded corners and passes taps to one listener given at construction.
 * Creating a holder inflates the item_add_picture layout and wraps it in a
 * RelativeContainerBinding. Binding only styles the root and attaches the listener; the String
 * item is checked for null but its value changes nothing on screen.
 */
package app.avatar;

import com.garrera.guitok.R;
import com.drakeet.multitype.ItemViewDelegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.media.RoundOutlineProvider;
import app.ui.binding.RelativeContainerBinding;
import app.adapter2.ViewInflater;

public final class ClickableItemAdapter extends ItemViewDelegate {
    /**
     * Shared by every row, so a tap on any row runs the same action.
     */
    public final View.OnClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_add_picture, parent, false);
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_pic);
        // A layout without an iv_pic child fails at once here, and the exception message gives
        // that id's resource name.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_pic);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the root of item_add_picture to be a RelativeLayout.
        RelativeContainerBinding binding = new RelativeContainerBinding((RelativeLayout) view, imageView, 0);
        return new ItemViewHolder(binding);
    }

    public ClickableItemAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        String text = (String) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "item");
        RelativeContainerBinding binding = itemViewHolder.binding;
        View root = binding.getContainer();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "root");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(root, "<this>");
        // Outline and clipping are set again on every bind, so recycled rows also get the rounded
        // shape built from the corner_radius dimension resource.
        root.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
        root.setClipToOutline(true);

        binding.getContainer().setOnClickListener(listener);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RelativeContainerBinding binding;

        public ItemViewHolder(RelativeContainerBinding binding) {
            super(binding.getContainer());
            this.binding = binding;
        }
    }
}
