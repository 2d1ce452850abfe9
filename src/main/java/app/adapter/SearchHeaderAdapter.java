/*
 * Item delegate for the header row in the search empty state. onCreateViewHolder inflates the
 * header layout and requires both the feedback and tv_title views before it builds the binding.
 * Each bind attaches a click listener to the binding's date view, and that listener is handed this
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.garrera.guitok.fun.search.SearchActivity;

import app.ui.binding.ItemTitleBinding;
import app.adapter2.ViewInflater;
import com.drakeet.multitype.ItemViewDelegate;
import app.search2.ClickDispatcher;
import androidx.viewbinding.ViewBindings;

/**
 * Header row for the search empty state. A click on its title view is handed to
 * ClickDispatcher along with this adapter.
 */
public final class SearchHeaderAdapter extends ItemViewDelegate<SearchActivity.SearchEmptyState, SearchHeaderAdapter.SearchHeaderHolder> {

    public static final class SearchHeaderHolder extends RecyclerView.ViewHolder {
        public final ItemTitleBinding binding;

        public SearchHeaderHolder(ItemTitleBinding itemTitleBinding) {
            // The inflated root must be a LinearLayout, because the binding's root is cast to one.
            super((LinearLayout) itemTitleBinding.root);
            this.binding = itemTitleBinding;
        }
    }

    /**
     * Starts as an empty string rather than null.
     */
    public String keyword = "";

    /**
     * A new listener replaces the previous one on every bind. The SearchEmptyState item itself is
     * not read.
     */
    @Override
    public void onBindViewHolder(SearchHeaderHolder searchHeaderHolder, SearchActivity.SearchEmptyState searchEmptyState) {
        ((TextView) searchHeaderHolder.binding.date).setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public SearchHeaderHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // The view is inflated without attaching it to the parent; RecyclerView adds it.
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_search_header, parent, false);
        // missingId tracks the lookup in progress, so a missing tv_title is reported as tv_title
        // and not as feedback.
        int missingId = R.id.feedback;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.feedback);
        if (titleView != null) {
            missingId = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (tvTitle != null) {
                return new SearchHeaderHolder(new ItemTitleBinding((LinearLayout) view, titleView, tvTitle));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
