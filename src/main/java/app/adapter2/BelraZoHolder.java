/*
 * Supplies a MultiType list with rows that show a cover image, a heading and a click count from a
 * BelraZoBean. onCreateViewHolder inflates the row once per holder and looks up its three child
 * views. The holder then sets the rounded clip, the click listener and its starting width.
 * onBindViewHolder runs on every reuse of that holder: it overwrites the stored item, the cover
 * and both texts, and sets the width from the item's position in the adapter.
 */
package app.adapter2;

import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.RoundOutlineProvider;
import app.net.ApiClient;
import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TwoTextItemBinding;
import app.view.ClickAction;

import com.aliyun.vodplayer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.BelraZoBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a BelraZoBean to a row with a rounded cover, a title and a click count.
 */
public final class BelraZoHolder extends ItemViewDelegate<BelraZoBean, BelraZoHolder.BelraZoItemHolder> {

    @Override
    public void onBindViewHolder(BelraZoItemHolder viewHolder, BelraZoBean obj) {
        // The casts match the generic types. Holder and item must both be non-null, and the bean
        // is stored in sheet before any view is touched.
        BelraZoItemHolder belraZoItemHolder = (BelraZoItemHolder) viewHolder;
        BelraZoBean belraZoBean = (BelraZoBean) obj;
        Intrinsics.checkNotNullParameter(belraZoItemHolder, "holder");
        Intrinsics.checkNotNullParameter(belraZoBean, "item");
        Intrinsics.checkNotNullParameter(belraZoBean, "<set-?>");
        belraZoItemHolder.sheet = belraZoBean;
        TwoTextItemBinding twoTextItemBinding = belraZoItemHolder.binding;
        // The last three items take the full width.
        RecyclerView.Adapter bindingAdapter = belraZoItemHolder.getBindingAdapter();
        if (bindingAdapter != null) {
            // first and last mark the final three positions. With 10 items first is 7 and last is
            // 9, so positions 7, 8 and 9 match. With 2 items first is -1, so every position
            // matches.
            int first = bindingAdapter.getItemCount() - 3;
            int last = bindingAdapter.getItemCount() - 1;
            int bindingAdapterPosition = belraZoItemHolder.getBindingAdapterPosition();
            boolean z = false;
            if (first <= bindingAdapterPosition && bindingAdapterPosition <= last) {
                z = true;
            }
            // -1 is MATCH_PARENT; other positions get the layout's own width back, since holders are
            // recycled across positions.
            twoTextItemBinding.getContainer().getLayoutParams().width = z ? -1 : belraZoItemHolder.itemWidth;
        } else if (belraZoItemHolder.getBindingAdapterPosition() >= 6) {
            twoTextItemBinding.getContainer().getLayoutParams().width = -1;
        }
        RequestManager requestManager = Glide.with(twoTextItemBinding.edit.getContext());
        String squareCover = belraZoBean.getSquareCover();
        // Relative cover paths are turned into full image URLs.
        requestManager.load(squareCover == null ? null : (!squareCover.isEmpty() && !squareCover.startsWith("http")) ? ApiClient.mediaBase() + "img/" + squareCover + "?th=" + "m" : squareCover).placeholder(R.mipmap.ic_cover_placeholder).error(R.mipmap.ic_cover_placeholder).into(twoTextItemBinding.edit);
        twoTextItemBinding.dateTime.setText(belraZoBean.getHead());
        TextView textView = twoTextItemBinding.title;
        MyApp.Companion companion = MyApp.Companion;
        String string = ResourceUtils.getResourceString("instance.resources", R.string.click_count_format, "resources.getString(resId)");
        // The click count is the only format argument. It goes to TextFormatUtils together with
        // the argument count, the format string and the title view.
        TextFormatUtils.setFormattedText(new Object[]{Integer.valueOf(belraZoBean.getClicks())}, 1, string, "java.lang.String.format(this, *args)", textView);
    }

    @Override
    public BelraZoItemHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // adds the view itself.
        View itemView = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_belra_zo_row, parent, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names that view's resource.
        int id = R.id.iv_avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_avatar);
        if (imageView != null) {
            id = R.id.tv_sub;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_sub);
            if (textView != null) {
                id = R.id.tv_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
                if (textView2 != null) {
                    // The root view must be a RelativeLayout, or this cast fails.
                    TwoTextItemBinding twoTextItemBinding = new TwoTextItemBinding((RelativeLayout) itemView, imageView, textView, textView2, 0);
                    return new BelraZoItemHolder(twoTextItemBinding);
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class BelraZoItemHolder extends RecyclerView.ViewHolder {
        public final TwoTextItemBinding binding;
        public BelraZoBean sheet;
        // The cell width the layout gives, restored where a bind doesn't widen the cell.
        public final int itemWidth;

        public BelraZoItemHolder(TwoTextItemBinding twoTextItemBinding) {
            super(twoTextItemBinding.getContainer());
            this.binding = twoTextItemBinding;
            this.itemWidth = twoTextItemBinding.getContainer().getLayoutParams().width;
            // A blank bean keeps sheet non-null until the first bind.
            this.sheet = new BelraZoBean();
            twoTextItemBinding.getContainer().setOnClickListener(new ClickAction(this));
            ImageView imageView = twoTextItemBinding.edit;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.ivAvatar");
            // Clipping the view to its outline rounds whatever image Glide later loads into it.
            imageView.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            imageView.setClipToOutline(true);
        }

        public static final int viewType = 0;
    }
}
