/*
 * Renders one rank tile: the bound RankBean's kind picks one of several mipmap images, which is
 * set into the tile's image view. Holder creation inflates R.layout.item_rank, requires its image
 * view and wraps it in a RelativeContainerBinding. The holder rounds that image and attaches a
 * click handler around itself once, and each bind stores the bean on the holder.
 */
package app.adapters;

import com.garrera.guitok.R;
import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.bean.RankBean;

import app.adapter2.ViewInflater;
import app.media.RoundOutlineProvider;
import app.ui.binding.RelativeContainerBinding;
import androidx.viewbinding.ViewBindings;
import app.view.ClickAction;

public final class RankAdapter extends ItemViewDelegate {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        RankViewHolder holder = (RankViewHolder) viewHolder;
        RankBean item = (RankBean) data;
        // The holder keeps the bound bean, replacing the empty RankBean it started with.
        holder.rank = item;
        RelativeContainerBinding binding = holder.binding;
        int kind = item.getKind();
        // picks the rank image for the rank kind
        int cover = R.mipmap.rank_tile_new;
        if (kind != 110) {
            if (kind != 120) {
                if (kind != 130) {
                    if (kind != 140) {
                        if (kind != 150) {
                            if (kind == 160) {
                                cover = R.mipmap.rank_tile_youkelili;
                            }
                        } else {
                            cover = R.mipmap.rank_tile_year;
                        }
                    } else {
                        cover = R.mipmap.rank_tile_english;
                    }
                } else {
                    cover = R.mipmap.rank_tile_finger;
                }
            } else {
                cover = R.mipmap.rank_tile_yueyu;
            }
        }
        // The image is set on each bind, so a recycled tile always shows the image for its new
        // kind.
        binding.cover.setImageResource(cover);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Layout R.layout.item_rank must contain the image view. Otherwise creation fails naming its id.
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_rank, parent, false);
        ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
        if (iv == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeContainerBinding inflateRoot = new RelativeContainerBinding((RelativeLayout) view, iv, 2);
        return new RankViewHolder(inflateRoot);
    }

    public static final class RankViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final RelativeContainerBinding binding;
        public RankBean rank;

        public RankViewHolder(RelativeContainerBinding relativeContainerBinding) {
            super(relativeContainerBinding.getContainer());
            this.binding = relativeContainerBinding;
            // rank starts as an empty RankBean, so the field is non-null before the first bind.
            this.rank = new RankBean();
            View imageView = relativeContainerBinding.cover;
            imageView.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            // Clipping to the rounded outline cuts the image corners at R.dimen.corner_radius.
            imageView.setClipToOutline(true);
            // The click handler wraps the holder and is created once, not per bind.
            relativeContainerBinding.getContainer().setOnClickListener(new ClickAction(this));
        }
    }
}
