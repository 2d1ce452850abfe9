/*
 * Renders one album card in a MultiType list. Creating a holder inflates R.layout.item_album_grid,
 * checks that its four child views exist and wraps them in a binding. Binding writes the title, a
 * formatted sheet count and the cover into that holder. The cover is loaded as a bitmap through
 * Glide with an AlbumCoverLoadListener attached, which tints the palette view behind the card from
 * the loaded image. Each holder keeps the bound AlbumBean and a click handler built once around
 * itself, so binding only updates the shown data.
 */
package app.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.garrera.guitok.bean.AlbumBean;

import app.adapter2.ViewInflater;
import app.media.CircleOutlineProvider;
import app.media.RoundOutlineProvider;
import app.net.ApiClient;
import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import app.ui.binding.ItemAlbumCardBinding;
import androidx.viewbinding.ViewBindings;
import app.view.ClickAction;

public final class AlbumAdapter extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_album_grid, parent, false);
        // id tracks the current lookup, so the exception names the first view missing from layout
        // R.layout.item_album_grid.
        int id = R.id.iv;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
        if (iv != null) {
            id = R.id.iv_palette;
            ImageView ivPalette = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_palette);
            if (ivPalette != null) {
                id = R.id.tv_sheet_count;
                TextView tvSheetCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sheet_count);
                if (tvSheetCount != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        ItemAlbumCardBinding inflateRoot = new ItemAlbumCardBinding((RelativeLayout) view, iv, ivPalette, tvSheetCount, tvTitle, 1);
                        return new AlbumViewHolder(inflateRoot);
                    }
                }
            }
        }
        // This point is reached only after a lookup returned null, and id still holds that view's
        // id. For example, a missing tv_title puts its resource name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        AlbumBean item = (AlbumBean) data;
        // The holder carries the album it currently shows, replacing the one from any earlier
        // bind.
        holder.album = item;
        ItemAlbumCardBinding binding = holder.binding;
        binding.tvTitle.setText(item.getHead());
        TextView tv = binding.tvSheetCount;
        String resources = ResourceUtils.getResourceString("instance.resources", R.string.sheet_count_format, "resources.getString(resId)");
        // sheetsCount is the single format argument of string R.string.sheet_count_format, written into the count
        // view.
        TextFormatUtils.formatIntoView(new Object[]{item.getSheetsCount()}, 1, resources, "java.lang.String.format(this, *args)", tv);

        // loaded as a bitmap so the listener can pick colours from it
        RequestBuilder<Bitmap> g15 = Glide.with(binding.iv).asBitmap();
        String cover = item.getCover();
        // Relative cover paths become media URLs: for example, "a.jpg" turns into mediaBase() +
        // "img/a.jpg?th=m". Values starting with "http" (which includes "https") and empty or null
        // values go to Glide unchanged.
        if (TextUtils.isEmpty(cover) == false && cover.startsWith("http") == false) {
            cover = ApiClient.mediaBase() + "img/" + cover + "?th=" + "m";
        }

        // The listener gets the same binding, so its palette colour lands on this card's
        // ivPalette, while into() puts the bitmap itself into iv.
        g15.load(cover)
            .listener(new AlbumCoverLoadListener(binding))
            .into(binding.iv);
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemAlbumCardBinding binding;
        /**
         * This starts as an empty AlbumBean, so it is non-null before the first bind. Each bind
         * overwrites it.
         */
        public AlbumBean album;

        public AlbumViewHolder(ItemAlbumCardBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.album = new AlbumBean();
            // The click handler is created once per holder and wraps the holder itself, not a
            // specific album, so it stays the same across rebinds.
            itemBinding.getRoot().setOnClickListener(new ClickAction(this));

            View iv = itemBinding.iv;
            iv.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            // setClipToOutline is what makes the rounded outline cut the drawing. The outline
            // provider alone does not clip.
            iv.setClipToOutline(true);

            View ivBackGround = itemBinding.ivPalette;
            ivBackGround.setOutlineProvider(new RoundOutlineProvider(R.dimen.palette_radius));
            ivBackGround.setClipToOutline(true);

            View tvCount = itemBinding.tvSheetCount;
            // The count badge gets a circular outline, clipped the same way.
            tvCount.setOutlineProvider(new CircleOutlineProvider());
            tvCount.setClipToOutline(true);
        }
    }
}
