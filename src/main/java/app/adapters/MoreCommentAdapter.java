/*
 * Supplies the "more comments" row for a multi-type list. onCreateViewHolder inflates
 * item_more_comment, checks that its tv_more child exists, and wraps the root and that text view
 * in a binding kept by the holder. Binding sets nothing, so every row shows only what the layout
 * itself defines, whatever the model holds.
 */
package app.adapters;

import com.garrera.guitok.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ViewInflater;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TextRowBinding;
import com.garrera.guitok.bean.SheetNoteDetailMoreCommentModel;
import com.drakeet.multitype.ItemViewDelegate;

public final class MoreCommentAdapter extends ItemViewDelegate<SheetNoteDetailMoreCommentModel, MoreCommentAdapter.MoreCommentViewHolder> {
    @Override
    public void onBindViewHolder(MoreCommentAdapter.MoreCommentViewHolder holder, SheetNoteDetailMoreCommentModel item) {
    }

    @Override
    public MoreCommentAdapter.MoreCommentViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_more_comment, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_more);
        // Without tv_more the method throws at once, and the message carries that id's resource
        // name. No binding is ever built around a null view.
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_more);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        TextRowBinding binding = new TextRowBinding((RelativeLayout) view, textView, 1);
        return new MoreCommentViewHolder(binding);
    }

    public static final class MoreCommentViewHolder extends RecyclerView.ViewHolder {
        public final TextRowBinding binding;

        public MoreCommentViewHolder(TextRowBinding textRowBinding) {
            super(textRowBinding.getContainer());
            this.binding = textRowBinding;
        }
    }
}
