/*
 * Draws one page image of a sheet from a String path, as used by the pager in the sheet detail
 * card. The click listener passed to the constructor is set once on each holder's root, so every
 * page created by this delegate reports clicks to that one listener. Binding only turns the path
 * into a URL and loads it into the cover view with Glide.
 */
package app.adapters;

import com.garrera.guitok.R;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ViewInflater;
import app.net.ApiClient;
import app.ui.binding.RelativeContainerBinding;
import androidx.viewbinding.ViewBindings;

public final class SheetCoverAdapter extends ItemViewDelegate {
    /**
     * Kept for the delegate's lifetime and attached to every holder's root. The holder class is
     * inner so it can read this field.
     */
    public final View.OnClickListener clickListener;

    public SheetCoverAdapter(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Layout R.layout.item_sheet_cover must contain the image view. Otherwise creation fails naming the
        // missing id.
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_sheet_cover, parent, false);
        ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
        if (iv == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_cover);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeContainerBinding inflateRoot = new RelativeContainerBinding((RelativeLayout) view, iv, 1);
        return new SheetCoverViewHolder(inflateRoot);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        SheetCoverViewHolder holder = (SheetCoverViewHolder) viewHolder;
        // Each item is the page's image path, as registered for String.class in the detail
        // adapter's pager.
        String pageCover = (String) data;
        RelativeContainerBinding viewBinding = holder.binding;
        RequestManager requestManager = Glide.with(viewBinding.getContainer().getContext());
        String imgUrl = pageCover;
        // Relative paths are expanded, for example "p1.jpg" becomes mediaBase() +
        // "img/p1.jpg?th=m". Values starting with "http" and empty or null values are loaded
        // unchanged.
        if (TextUtils.isEmpty(imgUrl) == false && imgUrl.startsWith("http") == false) {
            imgUrl = ApiClient.mediaBase() + "img/" + imgUrl + "?th=" + "m";
        }
        requestManager.load(imgUrl).into(viewBinding.cover);
    }

    public final class SheetCoverViewHolder extends RecyclerView.ViewHolder {
        public final RelativeContainerBinding binding;

        public SheetCoverViewHolder(RelativeContainerBinding relativeContainerBinding) {
            super(relativeContainerBinding.getContainer());
            this.binding = relativeContainerBinding;
            // The listener is set once at creation and is not reset on bind.
            relativeContainerBinding.getContainer().setOnClickListener(SheetCoverAdapter.this.clickListener);
        }
    }
}
