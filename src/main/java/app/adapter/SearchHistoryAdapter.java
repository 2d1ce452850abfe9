/*
 * Item delegate that shows search history as a flow of clickable chips. Each entry in the bean's
 * result becomes a styled TextView, built in code and added to a FlowLayout. On every bind the old
 * chips are removed and the chips are rebuilt from the current result. Each chip's ClickDispatcher
 * receives this adapter and that chip's entry string. onCreateViewHolder only requires the
 * flow_layout view.
 */
package app.adapter;

import com.garrera.guitok.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.bean.SearchHistoryListBean;
import com.garrera.guitok.widget.FlowLayout;

import java.util.Collections;
import java.util.Iterator;

import app.ui.binding.FlowItemBinding;
import app.adapter2.ViewInflater;
import app.mine.ui.ClickDispatcher;
import app.media.ScreenUtil;
import app.media.CircleOutlineProvider;
import com.drakeet.multitype.ItemViewDelegate;
import util.ItemCallback;
import androidx.viewbinding.ViewBindings;

public final class SearchHistoryAdapter extends ItemViewDelegate<SearchHistoryListBean, SearchHistoryAdapter.SearchHistoryHolder> {

    /**
     * Held by the adapter. Chip listeners receive the adapter, not this callback directly.
     */
    public final ItemCallback callback;

    public SearchHistoryAdapter(ItemCallback callback) {
        this.callback = callback;
    }

    public static final class SearchHistoryHolder extends RecyclerView.ViewHolder {
        public final FlowItemBinding binding;

        public SearchHistoryHolder(FlowItemBinding binding) {
            super((RelativeLayout) binding.container);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(SearchHistoryHolder holder, SearchHistoryListBean item) {
        FlowItemBinding binding = holder.binding;
        Iterable result = item.getResult();
        if (result == null) {
            // A null result is treated as an empty list, so the bind clears the chips and adds
            // none.
            result = Collections.emptyList();
        }

        // One clickable chip per history entry; chips of an earlier bind are dropped first
        ((FlowLayout) binding.content).removeAllViews();
        Iterator it = result.iterator();
        while (it.hasNext()) {
            // Elements are cast to String, so a non-String entry throws ClassCastException partway
            // through the bind, leaving only the chips added so far.
            String s = (String) it.next();
            RelativeLayout layout = (RelativeLayout) binding.container;
            Context context = layout.getContext();

            TextView textView = new TextView(context);
            textView.setText(s);
            textView.setBackgroundColor(ScreenUtil.getColor(R.color.history_chip_bg));
            // The circle outline, together with clipToOutline, clips the chip's background color
            // to the outline shape.
            textView.setOutlineProvider(new CircleOutlineProvider());
            textView.setClipToOutline(true);
            textView.setTextColor(ScreenUtil.getColor(R.color.history_chip_text));
            // Unit 0 is COMPLEX_UNIT_PX, which matches the pixel value from getDimenPixelSize.
            // Using sp here would scale the size a second time.
            textView.setTextSize(0, ScreenUtil.getDimenPixelSize(R.dimen.chip_text_size));
            int hPadding = ScreenUtil.getDimenPixelSize(R.dimen.chip_padding_h);
            int vPadding = ScreenUtil.getDimenPixelSize(R.dimen.chip_padding_v);
            textView.setPadding(hPadding, vPadding, hPadding, vPadding);
            // Each listener captures its own entry string, so a click reports the text of the chip
            // that was tapped.
            textView.setOnClickListener(new ClickDispatcher(this, s));

            ((FlowLayout) binding.content).addView(textView);
        }
    }

    @Override
    public SearchHistoryHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Only flow_layout is checked; if it is absent, the error names it.
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_search_history, parent, false);
        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, R.id.flow_layout);
        if (flowLayout == null) {
            String resourceName = view.getResources().getResourceName(R.id.flow_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SearchHistoryHolder(new FlowItemBinding((RelativeLayout) view, flowLayout));
    }
}
