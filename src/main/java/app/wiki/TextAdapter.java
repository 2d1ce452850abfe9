/*
 * Renders plain String items in a multitype list. onCreateViewHolder inflates the title-item
 * layout into a TextHolder. onBindViewHolder writes the string into the detail view and hides the
 * title view, so a single line of text shows.
 */
package app.wiki;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ItemTitleBinding;

import com.drakeet.multitype.ItemViewDelegate;

public final class TextAdapter extends ItemViewDelegate {

    /**
     * Keeps the inflated binding so each bind reuses its views without further lookups.
     */
    public static final class TextHolder extends RecyclerView.ViewHolder {

        public final ItemTitleBinding binding;

        public TextHolder(ItemTitleBinding itemTitleBinding) {
            super(itemTitleBinding.getRoot());
            this.binding = itemTitleBinding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemTitleBinding binding = ItemTitleBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new TextHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        TextHolder textHolder = (TextHolder) viewHolder;
        String text = (String) obj;
        // A null holder or item fails these checks before any view is touched.
        Intrinsics.checkNotNullParameter(textHolder, "holder");
        Intrinsics.checkNotNullParameter(text, "item");
        ItemTitleBinding binding = textHolder.binding;
        ((TextView) binding.detailView).setText(text);
        ((TextView) binding.titleView).setVisibility(View.GONE);
    }
}
