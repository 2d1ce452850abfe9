/*
 * Item delegate that shows a search result count as one styled line. The bound String is placed
 * between a fixed prefix and a fixed suffix. A highlight color and an absolute text size are
 * applied through ReplyTextBuilder. onCreateViewHolder requires the tv_result_title view.
 */
package app.adapter;

import com.garrera.guitok.R;
import android.content.Context;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;
import app.adapter2.ViewInflater;
import app.media.ScreenUtil;
import com.drakeet.multitype.ItemViewDelegate;
import span.ReplyTextBuilder;
import androidx.viewbinding.ViewBindings;

public final class SearchTitleAdapter extends ItemViewDelegate<String, SearchTitleAdapter.SearchTitleHolder> {

    public static final class SearchTitleHolder extends RecyclerView.ViewHolder {
        public final TextRowBinding binding;

        public SearchTitleHolder(TextRowBinding binding) {
            super(binding.getContainer());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(SearchTitleHolder holder, String item) {
        TextView textView = holder.binding.text;

        // Order matters: the prefix and the item are appended first, then the color and size are
        // set, and only then is the suffix appended.
        ReplyTextBuilder sb = new ReplyTextBuilder();
        sb.append((CharSequence) "为你搜索到 ");
        sb.append((CharSequence) item);
        sb.setColor(ScreenUtil.getColor(R.color.search_count_highlight));

        int fontSize = ScreenUtil.getDimenPixelSize(R.dimen.search_count_text_size);
        // The size span is added only when the builder's spans list is non-null; otherwise the
        // count keeps the default text size.
        if (sb.spans != null) {
            sb.spans.add(new AbsoluteSizeSpan(fontSize));
        }

        sb.append((CharSequence) " 首曲谱");
        // build() produces the finished text, which replaces the row's text on every bind.
        textView.setText(sb.build());
    }

    @Override
    public SearchTitleHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // The view is inflated without attaching it to the parent; RecyclerView adds it.
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_search_title, parent, false);
        // tv_result_title is the only required child. If it is missing, creation fails with a
        // NullPointerException that names it.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_result_title);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_result_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SearchTitleHolder(new TextRowBinding((RelativeLayout) view, textView, 0));
    }
}
