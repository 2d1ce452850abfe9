/*
 * Binds AlbumBean items to card rows in a MultiType RecyclerView list. onCreateViewHolder inflates
 * item_album_card, checks that its four child views exist, and wraps them in an
 * ItemAlbumCardBinding held by AlbumCardViewHolder. The holder's constructor sets up clipping and
 * the click listener once. onBindViewHolder then stores the album on the holder, fills the title
 * and sheet count, and loads the cover as a bitmap. PaletteLoadListener, attached to that load,
 * colours the palette view from the finished bitmap.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.AlbumBean;

import app.adapter2.ViewInflater;
import app.media.CircleOutlineProvider;
import app.media.RoundOutlineProvider;
import app.net.ApiClient;
import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import app.ui.binding.ItemAlbumCardBinding;
import app.view.ClickAction;
import androidx.viewbinding.ViewBindings;

public final class AlbumCardAdapter extends ItemViewDelegate {

    /**
     * Keeps the binding and the album bound last; album starts as a new AlbumBean, so it is not
     * null before the first bind, and each bind overwrites it.
     */
    public static final class AlbumCardViewHolder extends RecyclerView.ViewHolder {
        public static final int INITIAL_VALUE;
        public AlbumBean album;
        public final ItemAlbumCardBinding binding;

        static {
            INITIAL_VALUE = 0;
        }

        public AlbumCardViewHolder(ItemAlbumCardBinding itemAlbumCardBinding) {
            super(itemAlbumCardBinding.getRoot());
            this.binding = itemAlbumCardBinding;
            this.album = new AlbumBean();

            ImageView imageView = itemAlbumCardBinding.iv;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.iv");
            // setClipToOutline(true) is what cuts the drawn image to the rounded outline; with the
            // provider alone only the outline shape changes, not the visible content.
            imageView.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            imageView.setClipToOutline(true);

            View paletteView = itemAlbumCardBinding.ivPalette;
            Intrinsics.checkNotNullExpressionValue(paletteView, "itemBinding.ivPalette");
            paletteView.setOutlineProvider(new RoundOutlineProvider(R.dimen.palette_radius));
            paletteView.setClipToOutline(true);

            TextView textView = itemAlbumCardBinding.tvSheetCount;
            Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.tvSheetCount");
            // The circle provider gives the sheet-count badge a round clip, unlike the two
            // rounded-rectangle image views above.
            textView.setOutlineProvider(new CircleOutlineProvider());
            textView.setClipToOutline(true);

            // The listener gets the holder rather than one album, so a recycled holder still
            // reaches whichever album it is bound to at click time.
            itemAlbumCardBinding.getRoot().setOnClickListener(new ClickAction(this));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        AlbumCardViewHolder albumCardViewHolder = (AlbumCardViewHolder) viewHolder;
        AlbumBean albumBean = (AlbumBean) item;
        Intrinsics.checkNotNullParameter(albumCardViewHolder, "holder");
        Intrinsics.checkNotNullParameter(albumBean, "item");
        Intrinsics.checkNotNullParameter(albumBean, "<set-?>");
        // Holders are reused across rows, so the album must be replaced on every bind or a click
        // would act on an older item.
        albumCardViewHolder.album = albumBean;
        ItemAlbumCardBinding binding = albumCardViewHolder.binding;
        binding.tvTitle.setText(albumBean.getHead());
        TextView textView = binding.tvSheetCount;
        MyApp.Companion companion = MyApp.Companion;
        // The resource format gets the sheet count as its only argument; with a format such as "%d
        // sheets" and a count of 12, the badge shows "12 sheets".
        String string = ResourceUtils.getResourceString("instance.resources", R.string.sheet_count_format, "resources.getString(resId)");
        TextFormatUtils.formatIntoView(new Object[]{albumBean.getSheetsCount()}, 1, string, "java.lang.String.format(this, *args)", textView);
        // asBitmap makes the listener receive a Bitmap, which Palette needs to pick a colour.
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(binding.iv).asBitmap();

        // A relative cover such as "a.jpg" becomes mediaBase() + "img/a.jpg?th=m", while a value
        // starting with "http" or an empty value is loaded as it stands.
        String cover = albumBean.getCover();
        Intrinsics.checkNotNullParameter(cover, "<this>");
        Intrinsics.checkNotNullParameter("m", "th");

        // The cover URL rule matches AlbumListAdapter. The listener returns false on
        // success, so Glide still sets the bitmap into iv.
        bitmapRequest.load(!TextUtils.isEmpty(cover) && !cover.startsWith("http") ? ApiClient.mediaBase() + "img/" + cover + "?th=" + "m" : cover).listener(new PaletteLoadListener(binding)).into(binding.iv);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = ViewInflater.inflate(context, "context", viewGroup, "parent", context, R.layout.item_album_card, viewGroup, false);

        // viewId is updated before each lookup, so when one fails it still holds that view's id,
        // and the exception below names it.
        int viewId = R.id.iv;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (coverImage != null) {
            viewId = R.id.iv_palette;
            ImageView paletteImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (paletteImage != null) {
                viewId = R.id.tv_sheet_count;
                TextView sheetCountText = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (sheetCountText != null) {
                    viewId = R.id.tv_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (titleText != null) {
                        // The layout root is cast to RelativeLayout, so item_album_card must have
                        // a RelativeLayout at its root.
                        ItemAlbumCardBinding itemAlbumCardBinding = new ItemAlbumCardBinding((RelativeLayout) view, coverImage, paletteImage, sheetCountText, titleText, 0);
                        return new AlbumCardViewHolder(itemAlbumCardBinding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns the id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
