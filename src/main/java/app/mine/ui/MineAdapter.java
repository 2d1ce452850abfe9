/*
 * Supplies the row for an empty list state. onCreateViewHolder inflates item_mine_empty, requires
 * its tv_title child and wraps the root in a FlowItemBinding held by MineViewHolder.
 * onBindViewHolder only casts its arguments and writes nothing, so the row always shows what the
 * layout defines.
 */
package app.mine.ui;

import com.drakeet.multitype.ItemViewDelegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.R;
import com.garrera.guitok.fun.mine.CommentMeFragment;

import app.adapter2.ViewInflater;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.FlowItemBinding;

public final class MineAdapter extends ItemViewDelegate {


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, @NonNull Object _item) {
        MineViewHolder holder = (MineViewHolder) _holder;
        // Both casts run on every bind, so an item or holder of another type fails here with
        // ClassCastException even though neither value is used afterwards.
        CommentMeFragment.ListState item = (CommentMeFragment.ListState) _item;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull Context context,
                                     @NonNull ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_mine_empty, parent, false);
        // The title is the only child looked up. If the layout lacks tv_title, the thrown message
        // names its resource id.
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
        if (title == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to LinearLayout, so the layout's top element must be one or creation
        // fails with ClassCastException.
        FlowItemBinding binding = new FlowItemBinding((LinearLayout) view, title, 1);
        return new MineViewHolder(binding);
    }

    public static final class MineViewHolder extends RecyclerView.ViewHolder {
        public final FlowItemBinding binding;


        public MineViewHolder(FlowItemBinding binding) {
            // The binding's container becomes the holder's itemView, which RecyclerView attaches
            // and recycles.
            super(binding.getContainer());

            this.binding = binding;


        }
    }
}
