/*
 * Shows a WikiBean as a rounded card with its head text and a cover image loaded through Glide.
 * onCreateViewHolder inflates item_wiki_bean, checks that five child views exist and wraps them in
 * a WikiHolder. onBindViewHolder stores the bean on the holder and then fills the views. The click
 * listener of the holder is built from the holder itself, whose bean field each bind replaces.
 */
package app.wiki;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garrera.guitok.bean.WikiBean;

import kotlin.jvm.internal.Intrinsics;
import app.net.ApiClient;


import app.ui.binding.WikiItemBinding;

import app.media.RoundOutlineProvider;

import app.search2.ClickDispatcher;

import app.adapter2.ViewInflater;

import androidx.viewbinding.ViewBindings;

import com.drakeet.multitype.ItemViewDelegate;

public final class WikiBeanAdapter extends ItemViewDelegate {

    public static final class WikiHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public final WikiItemBinding itemBinding;

        /**
         * Starts as an empty WikiBean so the holder has a bean before its first bind;
         * onBindViewHolder overwrites it.
         */
        public WikiBean bean;

        public WikiHolder(WikiItemBinding binding) {
            super(binding.getRoot());
            this.itemBinding = binding;
            this.bean = new WikiBean();
            View background = binding.rlBg;
            Intrinsics.checkNotNullExpressionValue(background, "itemBinding.rlBg");
            // The background is clipped to a rounded outline built from the corner_radius
            // dimension.
            background.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            background.setClipToOutline(true);
            // The dispatcher receives the holder, so a click sees whichever bean the latest bind
            // stored.
            binding.getRoot().setOnClickListener(new ClickDispatcher(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View view = ViewInflater.inflate(context, "context", viewGroup, "parent", context, R.layout.item_wiki_bean, viewGroup, false);
        // Tracks the id of the next required child so a missing one can be reported.
        int missingId = R.id.iv_arrow;
        // Children are looked up in a fixed order, and each step records the next id first, so on
        // failure missingId names the first view that was absent.
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (firstImage != null) {
            missingId = R.id.iv_picture;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_picture);
            if (coverImage != null) {
                missingId = R.id.rl_bg;
                RelativeLayout backgroundLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_bg);
                if (backgroundLayout != null) {
                    missingId = R.id.tv_content;
                    TextView contentText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                    if (contentText != null) {
                        missingId = R.id.tv_tags;
                        TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tags);
                        if (infoText != null) {
                            WikiItemBinding binding = new WikiItemBinding((LinearLayout) view, firstImage, coverImage, backgroundLayout, contentText, infoText, 0);
                            return new WikiHolder(binding);
                        }
                    }
                }
            }
        }
        // A missing child surfaces as a NullPointerException naming its resource, instead of a
        // binding with null views.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        WikiHolder wikiHolder = (WikiHolder) viewHolder;
        WikiBean wikiBean = (WikiBean) obj;
        Intrinsics.checkNotNullParameter(wikiHolder, "holder");
        Intrinsics.checkNotNullParameter(wikiBean, "item");
        Intrinsics.checkNotNullParameter(wikiBean, "<set-?>");
        // The bean is stored before the views are filled, so clicks handled through the holder
        // refer to this item.
        wikiHolder.bean = wikiBean;
        WikiItemBinding binding = wikiHolder.itemBinding;
        binding.tvContent.setText(wikiBean.getHead());
        RequestManager requestManager = Glide.with(binding.ivCover.getContext());
        String cover = wikiBean.getCover();
        // A null cover fails this check with an exception before anything loads, while an empty
        // cover is passed to Glide unchanged. A cover of a.jpg becomes the media base followed by
        // img/a.jpg?th=m; one starting with http loads as given.
        Intrinsics.checkNotNullParameter(cover, "<this>");
        Intrinsics.checkNotNullParameter("m", "th");
        // Relative cover paths are expanded to the thumbnail URL on the media host.
        requestManager.load(!TextUtils.isEmpty(cover) && !cover.startsWith("http")
                ? ApiClient.mediaBase() + "img/" + cover + "?th=" + "m" : cover).into(binding.ivCover);
    }
}
