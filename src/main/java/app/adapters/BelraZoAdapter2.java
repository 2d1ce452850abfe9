/*
 * Renders one sheet row from a BelraZoBean: the head text, a formatted click count, a square cover
 * image, a video mark, an instrument icon beside the head and a collect button. Holder creation
 * uses the generated ItemBelraZoBinding inflate. The holder rounds the cover and attaches a click
 * handler around itself once. Each bind stores the bean on the holder and sets a fresh collect
 * listener tied to that bean. The video mark, icon and collect label are each set in both their on
 * and off states, so a recycled holder does not keep the previous row's state.
 */
package app.adapters;

import com.garrera.guitok.R;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.bean.BelraZoBean;

import app.media.ResourceUtil;
import app.media.RoundOutlineProvider;
import app.net.ApiClient;
import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import app.ui.binding.ItemBelraZoBinding;
import app.view.ClickAction;

public final class BelraZoAdapter2 extends ItemViewDelegate {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        BelraZoViewHolder holder = (BelraZoViewHolder) viewHolder;
        BelraZoBean item = (BelraZoBean) data;
        Drawable drawable;
        // The holder keeps the bean it shows. It starts as an empty BelraZoBean and is overwritten
        // here.
        holder.sheet = item;
        ItemBelraZoBinding binding = holder.binding;

        ((TextView) binding.tvHead).setText(item.getHead());
        TextView tvClicks = binding.tvClicks;
        String clicks = ResourceUtils.getResourceString("instance.resources", R.string.click_count_format, "resources.getString(resId)");
        // The click count is the single format argument of string R.string.click_count_format.
        TextFormatUtils.formatIntoView(new Object[]{item.getClicks()}, 1, clicks, "java.lang.String.format(this, *args)", tvClicks);

        RequestManager requestManager = Glide.with(((ImageView) binding.ivAvatar).getContext());
        String mediaPath = item.getSquareCover();
        // A null cover stays null and an empty one is kept as is. Other paths without an "http"
        // prefix are expanded, for example "b.png" becomes mediaBase() + "img/b.png?th=m".
        if (mediaPath == null) {
            mediaPath = null;
        } else if (mediaPath.isEmpty() == false && mediaPath.startsWith("http") == false) {
            mediaPath = ApiClient.mediaBase() + "img/" + mediaPath + "?th=" + "m";
        }
        // The same placeholder image covers both the loading and the error state of the cover.
        requestManager.load(mediaPath).placeholder(R.mipmap.ic_cover_placeholder).error(R.mipmap.ic_cover_placeholder)
                .into((ImageView) binding.ivAvatar);

        View ivHaveVideo = (ImageView) binding.ivHaveVideo;
        // In the expression below, a null or empty video gives 1 ^ 1 = 0, so visibility is 8
        // (GONE). Any other text gives 0 ^ 1 = 1, so visibility is 0 (VISIBLE).
        String video = item.getVideo();
        // the video mark shows only when the sheet has a video
        ivHaveVideo.setVisibility(((video != null && video.length() != 0 ? 0 : 1) ^ 1) != 0 ? 0 : 8);

        String instrument = item.getInstrument();
        // The instrument is compared with two fixed strings, and each match puts its own icon at
        // the right end of the head text. Any other value, including null, clears the icon.
        if (Intrinsics.areEqual(instrument, "吉他")) {
            int resId = R.mipmap.ic_guitar;
            drawable = ResourceUtil.getDrawable(resId);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ((TextView) binding.tvHead).setCompoundDrawables(null, null, drawable, null);
        } else if (Intrinsics.areEqual(instrument, "尤克里里")) {
            int resId = R.mipmap.ic_ukulele;
            drawable = ResourceUtil.getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ((TextView) binding.tvHead).setCompoundDrawables(null, null, drawable, null);
        } else {
            ((TextView) binding.tvHead).setCompoundDrawables(null, null, null, null);
        }

        TextView tvCollect = (TextView) binding.tvCollect;
        // A new listener per bind captures this bean and binding, replacing the one a recycled
        // holder had for an earlier row.
        SheetItemClickListener listener10 = new SheetItemClickListener(binding, item, this);
        tvCollect.setOnClickListener(listener10);

        tvCollect = (TextView) binding.tvCollect;
        // The label follows getDidFavorite(): one fixed text when true and another when false.
        tvCollect.setText(item.getDidFavorite() ? "已收藏" : "收藏");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        ItemBelraZoBinding inflateRoot = ItemBelraZoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BelraZoViewHolder(inflateRoot);
    }

    public static final class BelraZoViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemBelraZoBinding binding;
        public BelraZoBean sheet;

        public BelraZoViewHolder(ItemBelraZoBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.sheet = new BelraZoBean();
            // The row click handler wraps the holder and is created once, not per bind.
            itemBinding.getRoot().setOnClickListener(new ClickAction(this));

            View ivAvatar = (ImageView) itemBinding.ivAvatar;
            ivAvatar.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            ivAvatar.setClipToOutline(true);
        }
    }
}
