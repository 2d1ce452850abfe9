package app.wiki;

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

/**
 * Delegate for a row of wiki posts: a horizontal list of WikiBean cards inside a rounded frame.
 */
public final class WikiPostsAdapter extends ItemViewDelegate {

    public static final class PostsHolder extends RecyclerView.ViewHolder {

        /**
         * Each holder owns its own inner adapter, so different rows do not share one item list.
         */
        public final MultiTypeAdapter adapter = new MultiTypeAdapter();

        public PostsHolder(WikiPostsBinding binding) {
            super(binding.getRoot());
            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), 0, false));
            this.adapter.register(WikiBean.class, new WikiBeanAdapter());
            ((RecyclerView) binding.recyclerView).setAdapter(this.adapter);
            View view = (RecyclerView) binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
            // The list and its background are clipped to the same rounded outline, so scrolled
            // cards stay within the corners.
            view.setOutlineProvider(new RoundOutlineProvider(2131100070));
            view.setClipToOutline(true);
            View background = (View) binding.viewBg;
            Intrinsics.checkNotNullExpressionValue(background, "viewBg");
            background.setOutlineProvider(new RoundOutlineProvider(2131100070));
            background.setClipToOutline(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View view = ViewInflater.inflate(context, "context", viewGroup, "parent", context, 2131427518, viewGroup, false);
        // Tracks the id of the next required child so a missing one can be reported.
        int missingId = 2131231143;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131231143);
        if (imageView != null) {
            missingId = 2131231462;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231462);
            if (recyclerView != null) {
                missingId = 2131231647;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131231647);
                if (textView != null) {
                    missingId = 2131231908;
                    View firstView = ViewBindings.findChildViewById(view, 2131231908);
                    if (firstView != null) {
                        missingId = 2131231909;
                        View secondView = ViewBindings.findChildViewById(view, 2131231909);
                        if (secondView != null) {
                            missingId = 2131231912;
                            View thirdView = ViewBindings.findChildViewById(view, 2131231912);
                            if (thirdView != null) {
                                WikiPostsBinding binding = new WikiPostsBinding((ConstraintLayout) view, imageView, recyclerView, textView, firstView, secondView, thirdView);
                                return new PostsHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the first missing id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        PostsHolder postsHolder = (PostsHolder) viewHolder;
        WikiBeanListModel wikiBeanListModel = (WikiBeanListModel) obj;
        Intrinsics.checkNotNullParameter(postsHolder, "holder");
        Intrinsics.checkNotNullParameter(wikiBeanListModel, "item");
        // Each bind replaces the inner list with this model's posts, so nothing from the
        // previously bound model remains.
        postsHolder.adapter.setItems(wikiBeanListModel.getPosts());
        postsHolder.adapter.notifyDataSetChanged();
    }
}
