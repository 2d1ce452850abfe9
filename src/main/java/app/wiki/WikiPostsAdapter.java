/*
 * Shows a WikiBeanListModel as a card holding a horizontal, rounded list of its posts. Each
 * PostsHolder owns a MultiTypeAdapter that draws WikiBean entries with WikiBeanAdapter, and that
 * adapter is set up once when the holder is built. onCreateViewHolder inflates item_wiki_posts and
 * requires six child views before it builds the binding. onBindViewHolder then only swaps in the
 * post list of the model and refreshes the nested list.
 */
package app.wiki;

import com.garrera.guitok.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.bean.WikiBean;
import com.garrera.guitok.bean.WikiBeanListModel;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.WikiPostsBinding;

import app.media.RoundOutlineProvider;

import app.adapter2.ViewInflater;

import androidx.viewbinding.ViewBindings;

import com.drakeet.multitype.ItemViewDelegate;
import com.drakeet.multitype.MultiTypeAdapter;

public final class WikiPostsAdapter extends ItemViewDelegate {

    public static final class PostsHolder extends RecyclerView.ViewHolder {

        /**
         * One nested adapter per holder, kept across rebinds so the inner RecyclerView never needs
         * a new adapter.
         */
        public final MultiTypeAdapter adapter = new MultiTypeAdapter();

        public PostsHolder(WikiPostsBinding binding) {
            super(binding.getRoot());
            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), 0, false));
            // Orientation 0 in the layout manager above is horizontal. WikiBean is the only item
            // type registered with the nested adapter, each drawn by a WikiBeanAdapter.
            this.adapter.register(WikiBean.class, new WikiBeanAdapter());
            ((RecyclerView) binding.recyclerView).setAdapter(this.adapter);
            View view = (RecyclerView) binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
            // The list and the background are both clipped to the corner_radius outline, so
            // scrolled items do not draw past the rounded corners of the card.
            view.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            view.setClipToOutline(true);
            View background = (View) binding.viewBg;
            Intrinsics.checkNotNullExpressionValue(background, "viewBg");
            background.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            background.setClipToOutline(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View view = ViewInflater.inflate(context, "context", viewGroup, "parent", context, R.layout.item_wiki_posts, viewGroup, false);
        // Tracks the id of the next required child so a missing one can be reported.
        int missingId = R.id.imageView4;
        // Lookups run in a fixed order, and each step records the next id first, so missingId
        // names the first of the six children that was absent.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView4);
        if (imageView != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.textView7;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView7);
                if (textView != null) {
                    missingId = R.id.view_decor;
                    View firstView = ViewBindings.findChildViewById(view, R.id.view_decor);
                    if (firstView != null) {
                        missingId = R.id.view_decor2;
                        View secondView = ViewBindings.findChildViewById(view, R.id.view_decor2);
                        if (secondView != null) {
                            missingId = R.id.view_line;
                            View thirdView = ViewBindings.findChildViewById(view, R.id.view_line);
                            if (thirdView != null) {
                                WikiPostsBinding binding = new WikiPostsBinding((ConstraintLayout) view, imageView, recyclerView, textView, firstView, secondView, thirdView);
                                return new PostsHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // A missing child is reported as a NullPointerException with its resource name, rather
        // than a binding with null views.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        PostsHolder postsHolder = (PostsHolder) viewHolder;
        WikiBeanListModel wikiBeanListModel = (WikiBeanListModel) obj;
        Intrinsics.checkNotNullParameter(postsHolder, "holder");
        Intrinsics.checkNotNullParameter(wikiBeanListModel, "item");
        // The whole post list is replaced and redrawn on every bind, so a recycled holder does not
        // keep showing the posts of the previous model.
        postsHolder.adapter.setItems(wikiBeanListModel.getPosts());
        postsHolder.adapter.notifyDataSetChanged();
    }
}
