/*
 * Shows a WikiBean as a rounded instrument card with its head text, a cover image that has a
 * placeholder color, and an info line built from the instrument and kind of the bean.
 * onCreateViewHolder inflates item_wiki_instrument, checks its five required children and wraps
 * them in an InstrumentHolder; the fifth child is tv_instrument. onBindViewHolder stores the bean
 * on the holder before filling the text, image and info views.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garrera.guitok.bean.WikiBean;

import kotlin.jvm.internal.Intrinsics;
import app.net.ApiClient;


import app.ui.binding.WikiItemBinding;

import app.media.RoundOutlineProvider;

import app.search2.ClickDispatcher;

import app.adapter2.ViewInflater;

import app.task.ResourceUtils;
import app.task.TextFormatUtils;

import androidx.viewbinding.ViewBindings;

import com.drakeet.multitype.ItemViewDelegate;

public final class WikiInstrumentAdapter extends ItemViewDelegate {

    public static final class InstrumentHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public final WikiItemBinding binding;

        /**
         * Starts as an empty WikiBean so the holder has a bean before its first bind;
         * onBindViewHolder replaces it.
         */
        public WikiBean bean;

        public InstrumentHolder(WikiItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.bean = new WikiBean();
            View background = itemBinding.rlBg;
            Intrinsics.checkNotNullExpressionValue(background, "itemBinding.rlBg");
            // Rounded clipping uses the corner_radius dimension so the cover and text stay inside
            // the card corners.
            background.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            background.setClipToOutline(true);
            // The dispatcher is given this holder, so a click sees whichever bean the latest bind
            // stored.
            itemBinding.getRoot().setOnClickListener(new ClickDispatcher(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View view = ViewInflater.inflate(context, "context", viewGroup, "parent", context, R.layout.item_wiki_instrument, viewGroup, false);
        // Tracks the id of the next required child so a missing one can be reported.
        int missingId = R.id.iv_arrow;
        // Lookups run in a fixed order, and each step first records the next id, so missingId
        // names the first absent child when the chain stops.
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
                        missingId = R.id.tv_instrument;
                        TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_instrument);
                        if (infoText != null) {
                            // tv_instrument goes into the slot that WikiBeanAdapter fills with
                            // tv_tags, and the last argument is 1 where that adapter passes 0.
                            WikiItemBinding inflate = new WikiItemBinding((LinearLayout) view, firstImage, coverImage, backgroundLayout, contentText, infoText, 1);
                            return new InstrumentHolder(inflate);
                        }
                    }
                }
            }
        }
        // A missing child is reported as a NullPointerException carrying its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        InstrumentHolder holder = (InstrumentHolder) viewHolder;
        WikiBean bean = (WikiBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(bean, "item");
        Intrinsics.checkNotNullParameter(bean, "<set-?>");
        // Stored before the views are filled so that clicks through the holder refer to this item.
        holder.bean = bean;
        WikiItemBinding binding = holder.binding;
        binding.tvContent.setText(bean.getHead());

        RequestManager requestManager = Glide.with(binding.ivCover.getContext());
        String cover = bean.getCover();
        // A null cover fails this check before loading. A cover such as a.jpg becomes the media
        // base followed by img/a.jpg?th=m, a URL starting with http is used as is, and the
        // placeholder color shows until the image arrives.
        Intrinsics.checkNotNullParameter(cover, "<this>");
        Intrinsics.checkNotNullParameter("m", "th");
        // Relative cover paths are expanded to the thumbnail URL on the media host.
        ((RequestBuilder) requestManager.load(!TextUtils.isEmpty(cover) && !cover.startsWith("http")
                ? ApiClient.mediaBase() + "img/" + cover + "?th=" + "m" : cover).placeholder(R.color.image_placeholder)).into(binding.ivCover);
        // tvInfo receives text formatted from the wiki_info_format resource string with two
        // arguments, the instrument first and the kind second.
        TextView textView = binding.tvInfo;
        String resString = ResourceUtils.getResourceString("instance.resources", R.string.wiki_info_format, "resources.getString(resId)");
        TextFormatUtils.formatIntoView(new Object[]{bean.getInstrument(), bean.getKind()}, 2, resString, "java.lang.String.format(this, *args)", textView);
    }
}
