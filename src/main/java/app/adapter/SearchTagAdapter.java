/*
 * Item delegate for search tab rows. Each row shows the tab label and shows or hides the iuFeed
 * view according to showHistory. The holder is an inner class, so it can pass the enclosing
 * adapter to ClickDispatcher. The holder attaches that listener once, when it is created.
 * onCreateViewHolder requires the iv_delete and tv_title views before it builds the binding.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.garrera.guitok.fun.search.SearchActivity;

import app.ui.binding.TextItemBinding;
import app.adapter2.ViewInflater;
import com.drakeet.multitype.ItemViewDelegate;
import app.search2.ClickDispatcher;
import androidx.viewbinding.ViewBindings;

public final class SearchTagAdapter extends ItemViewDelegate<SearchActivity.SearchTab, SearchTagAdapter.SearchTagHolder> {

    /**
     * Kept by the adapter. The holder gives ClickDispatcher the adapter itself, not this listener.
     */
    public final View.OnClickListener clickListener;

    public SearchTagAdapter(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * The class is non-static so that SearchTagAdapter.this is available in the constructor.
     */
    public final class SearchTagHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public final TextItemBinding binding;

        public SearchTagHolder(TextItemBinding binding) {
            super(binding.getContainer());
            this.binding = binding;
            // The listener is attached once here and is not reset on bind.
            binding.iuFeed.setOnClickListener(new ClickDispatcher(SearchTagAdapter.this));
        }
    }

    @Override
    public void onBindViewHolder(SearchTagHolder holder, SearchActivity.SearchTab item) {
        TextItemBinding binding = holder.binding;
        binding.onlyText.setText(item.label);
        // showHistory true makes iuFeed VISIBLE (0). Otherwise it is GONE (8) and takes no space,
        // but its listener stays attached.
        binding.iuFeed.setVisibility(item.showHistory ? 0 : 8);
    }

    @Override
    public SearchTagHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_search_tag, parent, false);
        // missingId is updated before the second lookup, so a missing tv_title is reported by
        // name.
        int missingId = R.id.iv_delete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
        if (imageView != null) {
            missingId = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (textView != null) {
                return new SearchTagHolder(new TextItemBinding((RelativeLayout) view, imageView, textView, 1));
            }
        }
        // The error message names whichever required view was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
