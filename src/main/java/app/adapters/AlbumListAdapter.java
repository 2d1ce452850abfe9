/*
 * Binds AlbumBean items to album rows in a MultiType list; each row shows the cover twice, blurred
 * as a background and sharp with rounded corners in front, with the title and sheet count.
 * onCreateViewHolder inflates item_album, looks up six child views in order, and wraps them in an
 * ItemAlbumBinding. AlbumListViewHolder does its one-time clipping setup at creation.
 * onBindViewHolder fills every view again for each item. Unlike the card rows, no click listener
 * or bound item is kept on the holder.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.RequestManager;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.AlbumBean;

import app.adapter2.ViewInflater;
import app.media.RoundOutlineProvider;
import app.net.ApiClient;
import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import app.ui.binding.ItemAlbumBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumListAdapter extends ItemViewDelegate {

    /**
     * Holds only the binding; this row keeps no per-item state, so nothing has to be reset when it
     * is recycled.
     */
    public static final class AlbumListViewHolder extends RecyclerView.ViewHolder {
        public final ItemAlbumBinding binding;

        public AlbumListViewHolder(ItemAlbumBinding itemAlbumBinding) {
            super(itemAlbumBinding.getRoot());
            this.binding = itemAlbumBinding;

            // Clipping is set once here because the holder is reused; binding a new item does not
            // change the outline.
            ImageView ivAlbum = (ImageView) itemAlbumBinding.ivAlbum;
            Intrinsics.checkNotNullExpressionValue(ivAlbum, "itemBinding.ivAlbum");
            ivAlbum.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            ivAlbum.setClipToOutline(true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        AlbumListViewHolder albumListViewHolder = (AlbumListViewHolder) viewHolder;
        AlbumBean albumBean = (AlbumBean) item;
        Intrinsics.checkNotNullParameter(albumListViewHolder, "holder");
        Intrinsics.checkNotNullParameter(albumBean, "item");
        ItemAlbumBinding binding = albumListViewHolder.binding;

        // Glide.with(view) ties the request to that view's lifecycle, and into() on a recycled
        // view replaces the request left from its previous item.
        RequestManager backgroundRequests = Glide.with((ImageView) binding.ivBackground);

        // Same cover rule as the front image: "b.png" becomes mediaBase() + "img/b.png?th=m",
        // while "http..." or empty values pass unchanged.
        String cover = albumBean.getCover();
        Intrinsics.checkNotNullParameter(cover, "<this>");
        Intrinsics.checkNotNullParameter("m", "th");
        // BlurTransformation(25, 10) blurs with radius 25 after scaling the image down by a factor
        // of 10, which makes the blur cheaper and softer.
        backgroundRequests.load(!TextUtils.isEmpty(cover) && !cover.startsWith("http") ? ApiClient.mediaBase() + "img/" + cover + "?th=" + "m" : cover).transform(new BlurTransformation(25, 10)).into((ImageView) binding.ivBackground);


        // A separate request is used so the blur transform applies only to the background, and the
        // album image stays sharp.
        RequestManager albumRequests = Glide.with((ImageView) binding.ivAlbum);

        String albumCover = albumBean.getCover();
        Intrinsics.checkNotNullParameter(albumCover, "<this>");
        Intrinsics.checkNotNullParameter("m", "th");
        albumRequests.load(!TextUtils.isEmpty(albumCover) && !albumCover.startsWith("http") ? ApiClient.mediaBase() + "img/" + albumCover + "?th=" + "m" : albumCover).into((ImageView) binding.ivAlbum);


        // The title is set on every bind because a recycled row still shows the previous item's
        // text.
        binding.tvTitle.setText(albumBean.getHead());
        TextView textView = (TextView) binding.tvSheetCount;
        MyApp.Companion companion = MyApp.Companion;
        String string = ResourceUtils.getResourceString("instance.resources", R.string.sheet_count_format, "resources.getString(resId)");
        // The format string from resource R.string.sheet_count_format receives the sheet count as its only
        // argument.
        TextFormatUtils.formatIntoView(new Object[]{albumBean.getSheetsCount()}, 1, string, "java.lang.String.format(this, *args)", textView);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        // attachToRoot is false; RecyclerView adds the row to the parent itself.
        View view = ViewInflater.inflate(context, "context", viewGroup, "parent", context, R.layout.item_album, viewGroup, false);
        // viewId follows each lookup, so a failed lookup leaves its id for the exception at the
        // end.
        int viewId = R.id.iv_album;
        ImageView albumImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_album);
        if (albumImage != null) {
            viewId = R.id.iv_background;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_background);
            if (backgroundImage != null) {
                viewId = R.id.tv_album_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_album_title);
                if (titleText != null) {
                    viewId = R.id.tv_sheet_count;
                    TextView sheetCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sheet_count);
                    if (sheetCountText != null) {
                        viewId = R.id.v_bottom_mask;
                        View bottomMask = ViewBindings.findChildViewById(view, R.id.v_bottom_mask);
                        if (bottomMask != null) {
                            viewId = R.id.v_mask;
                            View mask = ViewBindings.findChildViewById(view, R.id.v_mask);
                            if (mask != null) {
                                // The root must be a RelativeLayout for this cast; the views are
                                // passed in binding order, with the two mask views last.
                                ItemAlbumBinding itemAlbumBinding = new ItemAlbumBinding((RelativeLayout) view, albumImage, backgroundImage, titleText, sheetCountText, bottomMask, mask);
                                return new AlbumListViewHolder(itemAlbumBinding);
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when one of the six children is absent, naming the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
