/*
 * Binds WikiBean entries into rows of a MultiType list. onCreateViewHolder inflates
 * item_wiki_list, checks six required children and builds an ItemBinding around the LinearLayout
 * root. The WikiViewHolder rounds the background panel and attaches a ClickAction to the whole
 * row. onBindViewHolder stores the bean on the holder, shows its head and loads its cover with
 * Glide. It also formats instrument and kind into one line and joins the tags with separators.
 */
package app.adapter2;

import com.drakeet.multitype.ItemViewDelegate;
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
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.WikiBean;

import java.util.Arrays;

import app.net.ApiClient;
import app.task.ResourceUtils;
import app.ui.binding.ItemBinding;
import app.media.RoundOutlineProvider;
import app.view.ClickAction;
import androidx.viewbinding.ViewBindings;

public final class WikiListAdapter extends ItemViewDelegate<WikiBean, WikiListAdapter.WikiViewHolder> {

    public static final class WikiViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ItemBinding binding;
        /**
         * Default-constructed until the first bind replaces it with the row's item.
         */
        public WikiBean bean;

        public WikiViewHolder(ItemBinding binding) {
            // The LinearLayout root is both the item view RecyclerView recycles and the click
            // target set below.
            super((LinearLayout) binding.rootView);
            this.binding = binding;
            this.bean = new WikiBean();
            RelativeLayout rlBg = (RelativeLayout) binding.rlBg;
            rlBg.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            rlBg.setClipToOutline(true);
            ((LinearLayout) binding.rootView).setOnClickListener(new ClickAction(this));
        }
    }

    @Override
    public void onBindViewHolder(WikiViewHolder holder, WikiBean item) {
        String format;
        WikiViewHolder wikiViewHolder = (WikiViewHolder) holder;
        WikiBean wikiBean = (WikiBean) item;
        wikiViewHolder.bean = wikiBean;
        ItemBinding binding = wikiViewHolder.binding;
        binding.tvDay.setText(wikiBean.getHead());
        RequestManager requestManager = Glide.with(((ImageView) binding.ivCover).getContext());
        String cover = wikiBean.getCover();
        // Relative cover paths are loaded from the media host as thumbnails.
        boolean useAsIs = true;
        // An empty or null cover leaves useAsIs true, so it is handed to Glide unchanged. A
        // non-empty cover is used directly only when it starts with "http".
        if (!TextUtils.isEmpty(cover)) {
            useAsIs = cover.startsWith("http");
        }
        if (useAsIs) {
            format = cover;
        } else {
            // For example, a cover of "a/b.jpg" becomes mediaBase() followed by
            // "img/a/b.jpg?th=m".
            format = ApiClient.mediaBase() + "img/" + cover + "?th=" + "m";
        }
        requestManager.load(format).into((ImageView) binding.ivCover);
        TextView textView = (TextView) binding.tvDes;
        MyApp.Companion companion = MyApp.Companion;
        Object[] objArr = {wikiBean.getInstrument(), wikiBean.getKind()};
        String string = ResourceUtils.getResourceString("instance.resources", R.string.wiki_info_format, "resources.getString(resId)");
        // The two values fill wiki_info_format in order, instrument first and kind second. copyOf
        // with length 2 passes exactly those two elements as the varargs.
        String format2 = String.format(string, Arrays.copyOf(objArr, 2));
        textView.setText(format2);
        StringBuilder sb = new StringBuilder();
        // i is the index of the current tag, and the separator is appended after every tag except
        // the last. So ["x", "y", "z"] becomes "x | y | z", a single tag gets no separator, and an
        // empty list leaves the tag text blank.
        int i = 0;
        for (Object next : wikiBean.getTags()) {
            int i2 = i + 1;
            sb.append((String) next);
            if (i != wikiBean.getTags().size() - 1) {
                sb.append(" | ");
            }
            i = i2;
        }
        ((TextView) binding.tvTag).setText(sb);
        TextView textView2 = (TextView) binding.tvTag;
        // Unlike the holder's setup, this outline uses chip_padding_v as its radius and is
        // reapplied on every bind.
        textView2.setOutlineProvider(new RoundOutlineProvider(R.dimen.chip_padding_v));
        textView2.setClipToOutline(true);
    }

    @Override
    public WikiViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View inflate = ViewInflater.inflate(context, "context", viewGroup, "parent", context, R.layout.item_wiki_list, viewGroup, false);
        // i tracks the ID being checked, so if a lookup returns null, the exception below names
        // the first missing view, for example R.id.rl_bg.
        int i = R.id.iv_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_arrow);
        if (imageView != null) {
            i = R.id.iv_picture;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_picture);
            if (imageView2 != null) {
                i = R.id.rl_bg;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_bg);
                if (relativeLayout != null) {
                    i = R.id.tv_content;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_content);
                    if (textView != null) {
                        i = R.id.tv_instrument;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_instrument);
                        if (textView2 != null) {
                            i = R.id.tv_tags;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tags);
                            if (textView3 != null) {
                                // Reached only when all six children are found. The root is cast
                                // to LinearLayout, which the holder also passes to
                                // RecyclerView.ViewHolder.
                                return new WikiViewHolder(new ItemBinding((LinearLayout) inflate, imageView, imageView2, relativeLayout, textView, textView2, textView3));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
