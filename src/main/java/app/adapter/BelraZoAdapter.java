/*
 * Item delegate for BelraZo cards. Each card shows a cover image, a badge for items that have a
 * video, a title with an instrument icon, a formatted click count and a favorite label.
 * showFavorite is read only when a view is created, to hide the collect button. Each holder
 * registers two ItemClickListener instances: type 0 on the whole row and type 1 on the collect
 * button. Both read holder.bean when clicked, so they follow whatever bean was bound last.
 */
package app.adapter;

import com.garrera.guitok.R;
import com.bumptech.glide.RequestManager;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.BelraZoBean;

import java.util.Arrays;
import java.util.Objects;

import app.net.ApiClient;
import app.ui.binding.ItemBelraZoBinding;
import app.media.ResourceUtil;
import app.media.RoundOutlineProvider;
import com.drakeet.multitype.ItemViewDelegate;
import app.task.ResourceUtils;

public final class BelraZoAdapter extends ItemViewDelegate<BelraZoBean, BelraZoAdapter.BelraZoHolder> {

    /**
     * When false, onCreateViewHolder makes the collect button INVISIBLE (4), so it keeps its space
     * in the layout.
     */
    public final boolean showFavorite;

    public BelraZoAdapter(boolean z) {
        this.showFavorite = z;
    }

    public static final class BelraZoHolder extends RecyclerView.ViewHolder {
        public final ItemBelraZoBinding binding;
        public BelraZoBean bean;

        public BelraZoHolder(ItemBelraZoBinding itemBelraZoBinding) {
            super(itemBelraZoBinding.getRoot());
            this.binding = itemBelraZoBinding;
            // Starts as an empty bean, so a click before the first bind still finds a non-null
            // bean.
            this.bean = new BelraZoBean();

            itemBelraZoBinding.getRoot().setOnClickListener(new ItemClickListener(this, 0));

            ImageView ivAvatar = (ImageView) itemBelraZoBinding.ivAvatar;
            // The avatar is clipped to a rounded outline using the corner_radius dimension.
            ivAvatar.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            ivAvatar.setClipToOutline(true);

            ((TextView) itemBelraZoBinding.tvCollect).setOnClickListener(new ItemClickListener(this, 1));
        }
    }

    @Override
    public void onBindViewHolder(BelraZoHolder belraZoHolder, BelraZoBean belraZoBean) {
        belraZoHolder.bean = belraZoBean;
        ItemBelraZoBinding binding = belraZoHolder.binding;

        // Glide is keyed to the ImageView's context, so the request follows that context's
        // lifecycle.
        com.bumptech.glide.RequestManager requestManagerForContext = com.bumptech.glide.Glide.with(((ImageView) binding.ivAvatar).getContext());

        String squareCover = belraZoBean.getSquareCover();
        // Relative cover paths are resolved against the image host
        if (squareCover != null
                && !StringsKt.isBlank(squareCover)
                && !squareCover.startsWith("http")) {
            // For example, the cover "a.jpg" becomes mediaBase() + "img/a.jpg?th=m". Null values,
            // blank values and values that start with "http" are passed to Glide unchanged.
            squareCover = ApiClient.mediaBase() + "img/" + squareCover + "?th=" + "m";
        }

        // The same placeholder image is shown while loading and if the load fails.
        com.bumptech.glide.RequestBuilder glideRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManagerForContext.load(squareCover).placeholder(R.mipmap.ic_cover_placeholder)).error(R.mipmap.ic_cover_placeholder);
        glideRequest.into((ImageView) binding.ivAvatar);

        ImageView ivHaveVideo = (ImageView) binding.ivHaveVideo;
        String video = belraZoBean.getVideo();
        // Trace: a non-empty video gives 0, 0^1=1, so the badge is VISIBLE (0). A null or empty
        // video gives 1, 1^1=0, so the badge is GONE (8).
        ivHaveVideo.setVisibility(((video != null && video.length() != 0 ? 0 : 1) ^ 1) != 0 ? 0 : 8);

        ((TextView) binding.tvHead).setText(belraZoBean.getHead());

        TextView tvClicks = binding.tvClicks;
        MyApp.Companion companion1 = MyApp.Companion;
        Object[] args = new Object[1];
        args[0] = belraZoBean.getClicks();
        String resString = ResourceUtils.getResourceString("instance.resources", R.string.click_count_format, "resources.getString(resId)");
        // The format resource is filled with one argument, the click count.
        String formatted = java.lang.String.format(resString, Arrays.copyOf(args, args.length));
        tvClicks.setText(formatted);

        String instrument = belraZoBean.getInstrument();
        // Instruments that match either of two fixed strings get a trailing guitar or ukulele
        // icon. The final else clears the icon, so a recycled row does not keep the previous
        // item's icon.
        if (Objects.equals(instrument, "\u5409\u4ed6")) {
            Drawable drawable2 = ResourceUtil.getDrawable(R.mipmap.ic_guitar);
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
            // would have zero size.
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            ((TextView) binding.tvHead).setCompoundDrawables((Drawable) null, (Drawable) null, drawable2, (Drawable) null);
        } else if (Objects.equals(instrument, "\u5c24\u514b\u91cc\u91cc")) {
            Drawable drawable3 = ResourceUtil.getDrawable(R.mipmap.ic_ukulele);
            drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
            ((TextView) binding.tvHead).setCompoundDrawables((Drawable) null, (Drawable) null, drawable3, (Drawable) null);
        } else {
            ((TextView) binding.tvHead).setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        }

        TextView tvCollect = (TextView) binding.tvCollect;
        // The label depends only on didFavorite and is one of two fixed strings.
        tvCollect.setText(belraZoBean.getDidFavorite() ? "\u5df2\u6536\u85cf" : "\u6536\u85cf");
    }

    @Override
    public BelraZoHolder onCreateViewHolder(Context context, ViewGroup parent) {
        ItemBelraZoBinding inflate = ItemBelraZoBinding.inflate(LayoutInflater.from(context), parent, false);
        if (!this.showFavorite) {
            ((TextView) inflate.tvCollect).setVisibility(4);
        }

        return new BelraZoHolder(inflate);
    }
}
