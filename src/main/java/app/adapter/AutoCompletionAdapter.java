/*
 * Item delegate that shows auto-completion keywords as text rows, one keyword per row.
 * onCreateViewHolder inflates the row and checks that both required child views exist before it
 * builds the binding. The holder hands a ClickDispatcher both the shared callback and itself.
 * onBindViewHolder then stores the current keyword bean in the holder and shows its keyword text.
 */
package app.adapter;

import com.garrera.guitok.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.bean.AutoCompletionKeywordsListBean;

import app.ui.binding.TextItemBinding;
import app.adapter2.ViewInflater;
import app.mine.ui.ClickDispatcher;
import com.drakeet.multitype.ItemViewDelegate;
import util.ItemCallback;
import androidx.viewbinding.ViewBindings;

public final class AutoCompletionAdapter extends ItemViewDelegate<AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean, AutoCompletionAdapter.AutoCompletionHolder> {

    /**
     * One callback instance is shared by every holder this adapter creates.
     */
    public final ItemCallback callback;

    public AutoCompletionAdapter(ItemCallback callback) {
        this.callback = callback;
    }

    public static final class AutoCompletionHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public final TextItemBinding binding;
        /**
         * Null until the first bind, then replaced on every bind, so a recycled holder carries the
         * bean it was bound to last.
         */
        public AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean data;

        public AutoCompletionHolder(TextItemBinding binding, ItemCallback callback) {
            super(binding.getContainer());
            this.binding = binding;
            // The listener is attached once, when the holder is created, not on each bind.
            binding.getContainer().setOnClickListener(new ClickDispatcher(callback, this));
        }
    }

    @Override
    public void onBindViewHolder(AutoCompletionHolder holder, AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean item) {
        holder.data = item;

        holder.binding.onlyText.setText(item.getKeyword());
    }

    @Override
    public AutoCompletionHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // The last argument, false, inflates against the parent for layout params without
        // attaching the view, because RecyclerView attaches it later.
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_search_auto_completion, parent, false);
        // missingId is moved on before each lookup, so the error names the view that failed: if
        // iv_search exists but tv_keyword does not, the message names tv_keyword.
        int missingId = R.id.iv_search;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_search);
        if (imageView != null) {
            missingId = R.id.tv_keyword;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_keyword);
            if (textView != null) {
                return new AutoCompletionHolder(new TextItemBinding((RelativeLayout) view, imageView, textView, 0), this.callback);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
