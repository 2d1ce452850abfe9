/*
 * Shows BelraZoBean sheets as rows with a title and a waveform image, and supports a multi-select
 * edit mode. The adapter's editMode, selectedPks and selectedPositions are shared with
 * SheetItemClickListener. In edit mode, a click toggles the row's entries in those lists. Outside
 * edit mode, a click opens the sheet's detail screen. onBindViewHolder reads editMode and
 * selectedPks to show each row's check image and its state. setEditMode works only after this
 * delegate is registered with a MultiTypeAdapter.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import com.drakeet.multitype.MultiTypeAdapter;
import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garrera.guitok.bean.BelraZoBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ViewInflater;
import app.media.RoundOutlineProvider;
import app.net.ApiClient;
import app.ui.binding.AudioWaveItemBinding;
import androidx.viewbinding.ViewBindings;

public final class BelraZoAdapter extends ItemViewDelegate {

    /**
     * When false, the check image is hidden on bind and clicks open the detail screen instead of
     * selecting.
     */
    public boolean editMode;
    /**
     * Primary keys of the selected sheets; membership here, not the view, decides the check icon,
     * so selection survives row recycling.
     */
    public final List<String> selectedPks = new ArrayList<>();
    /**
     * Binding positions recorded alongside selectedPks by the click listener when a row is
     * toggled.
     */
    public final List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Inner class so the click listener can be given the enclosing adapter through
     * BelraZoAdapter.this.
     */
    public final class BelraZoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind; the click listener reads its pk to select or open the sheet.
         */
        public BelraZoBean sheet;
        public final AudioWaveItemBinding binding;

        public BelraZoViewHolder(AudioWaveItemBinding itemBinding) {
            super((RelativeLayout) itemBinding.root);
            this.binding = itemBinding;
            this.sheet = new BelraZoBean();
            // time is the text view that shows the sheet's head; it is clipped to rounded corners
            // here.
            View titleView = itemBinding.time;
            Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
            titleView.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            titleView.setClipToOutline(true);
            View rootView = (RelativeLayout) itemBinding.root;
            Intrinsics.checkNotNullExpressionValue(rootView, "root");
            // The whole row is also clipped so its corners are rounded.
            rootView.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            rootView.setClipToOutline(true);
            ((RelativeLayout) itemBinding.root).setOnClickListener(new SheetItemClickListener(BelraZoAdapter.this, this, itemBinding));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_belra_zo, parent, false);

        // viewId holds the id being looked up, so the exception below can name the first one found
        // missing.
        int viewId = R.id.imageView;
        ImageView checkImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (checkImage != null) {
            viewId = R.id.iv_wave;
            ImageView waveImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_wave);
            if (waveImage != null) {
                viewId = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (textView != null) {
                    // The views go in as root, check image, waveform image, title text, matching
                    // the action, waveForm and time fields read on bind.
                    AudioWaveItemBinding itemBinding = new AudioWaveItemBinding((RelativeLayout) view, checkImage, waveImage, textView);
                    return new BelraZoViewHolder(itemBinding);
                }
            }
        }
        // viewId names the first child that is missing from layout R.layout.item_belra_zo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Throws IllegalStateException when the adapter is not attached yet. notifyDataSetChanged only schedules the
     * rebind, so editMode, which is set afterwards, is already updated when a() runs.
     */
    public final void setEditMode(boolean editMode) {
        // getAdapter returns the MultiTypeAdapter this delegate is registered with, or null before
        // registration.
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
            this.editMode = editMode;
            return;
        }
        throw new IllegalStateException("This " + this + " has not been attached to MultiTypeAdapter yet. You should not call the method before registering the delegate.");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        BelraZoViewHolder belraZoViewHolder = (BelraZoViewHolder) viewHolder;
        BelraZoBean belraZoBean = (BelraZoBean) item;
        Intrinsics.checkNotNullParameter(belraZoViewHolder, "holder");
        Intrinsics.checkNotNullParameter(belraZoBean, "item");
        Intrinsics.checkNotNullParameter(belraZoBean, "<set-?>");
        // Stored so the click listener acts on this item even after the holder was bound to
        // another row earlier.
        belraZoViewHolder.sheet = belraZoBean;
        AudioWaveItemBinding binding = belraZoViewHolder.binding;
        binding.time.setText(belraZoBean.getHead());
        // Glide is keyed to the view's context here, not to the view itself.
        RequestManager requestManager = Glide.with(((ImageView) binding.waveForm).getContext());
        List<String> body = belraZoBean.getBody();
        String url = null;
        if (body != null && !body.isEmpty()) {
            // Only the first body entry is used. url stays null when body is empty or its first
            // entry is null.
            String first = body.get(0);
            if (first != null) {
                // For a first entry "w.png", url becomes mediaBase() + "img/w.png?th=m"; an
                // "http..." or empty entry is used unchanged.
                url = !first.isEmpty() && !first.startsWith("http")
                        ? ApiClient.mediaBase() + "img/" + first + "?th=" + "m" : first;
            }
        }
        // With a null url Glide loads nothing and the row shows the image_placeholder colour.
        requestManager.load(url).placeholder(R.color.image_placeholder).into((ImageView) binding.waveForm);


        // 8 is View.GONE and 0 is View.VISIBLE, so the check image takes no space outside edit
        // mode.
        binding.action.setVisibility(!editMode ? 8 : 0);
        // The icon is chosen from selectedPks on every bind so a recycled row never keeps another
        // item's checked state.
        binding.action.setImageResource(selectedPks.contains(belraZoBean.getPk()) ? R.mipmap.ic_checked : R.mipmap.ic_unchecked);
    }
}
