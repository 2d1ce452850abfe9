/*
 * Supplies a RecyclerView row type for a picked picture, given as a LocalMedia item, through the
 * multitype ItemViewDelegate base. Creating a holder inflates item_picture, and both its iv_delete
 * and iv_pic children must be present before they are wrapped in an ItemTitleBinding. Binding
 * loads the media path with Glide and rounds the image's corners. It also attaches a
 * ClickDispatcher built from this adapter and the holder.
 */
package app.avatar;

import com.garrera.guitok.R;
import com.drakeet.multitype.ItemViewDelegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import app.media.RoundOutlineProvider;
import app.mine.ui.ClickDispatcher;
import app.picture.PictureHost;
import app.ui.binding.ItemTitleBinding;
import app.adapter2.ViewInflater;

public final class PictureAdapter extends ItemViewDelegate {

    public final PictureHost callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_picture, parent, false);
        // id tracks the lookup in progress, so the exception below names the child that was
        // actually missing: if iv_delete is found but iv_pic is not, id has moved on to iv_pic and
        // iv_pic is reported.
        int id = R.id.iv_delete;
        ImageView titleView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_delete);
        if (titleView != null) {
            id = R.id.iv_pic;
            ImageView detailView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_pic);
            if (detailView != null) {
                ItemTitleBinding binding = new ItemTitleBinding((RelativeLayout) view, titleView, detailView);
                return new PictureViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PictureAdapter(PictureHost callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, Object item) {
        PictureViewHolder picHolder = (PictureViewHolder) holder;
        LocalMedia localMedia = (LocalMedia) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localMedia, "item");
        ItemTitleBinding binding = picHolder.binding;
        // The image is loaded from the LocalMedia path into the binding's title view, the same
        // view rounded below; because this runs on every bind, a recycled holder shows the new
        // item's path.
        Glide.with((ImageView) binding.title).load(localMedia.getPath()).into((ImageView) binding.title);
        View pic = (ImageView) binding.title;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pic, "ivPic");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pic, "<this>");
        // The rounded shape comes from the corner_radius dimension resource and is applied again
        // on each bind.
        pic.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
        pic.setClipToOutline(true);
        ((ImageView) binding.date).setOnClickListener(new ClickDispatcher(this, picHolder));
    }

    public static final class PictureViewHolder extends RecyclerView.ViewHolder {

        public final ItemTitleBinding binding;

        public PictureViewHolder(ItemTitleBinding binding) {
            super(binding.getContainer());
            this.binding = binding;
        }
    }
}
