package app.adapters;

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
import app.preview.StringChecks;
import app.preview.StringTemplates;
import app.text.StringExtensions;
import app.ui.binding.AudioWaveItemBinding;
import app.viewbinding.ViewFinder;

public final class BelraZoAdapter extends e4.c_2 {

    /**
     * editMode and the two selection lists are read in a() and changed by SheetItemClickListener
     * in edit mode.
     */
    public boolean editMode;
    public final List<String> selectedPks = new ArrayList<>();
    public final List<Integer> selectedPositions = new ArrayList<>();

    public final class BelraZoViewHolder extends RecyclerView.ViewHolder {

        public BelraZoBean sheet;
        public final AudioWaveItemBinding binding;

        public BelraZoViewHolder(AudioWaveItemBinding itemBinding) {
            super((RelativeLayout) itemBinding.root);
            this.binding = itemBinding;
            // A placeholder sheet keeps sheet non-null until the first a() call.
            this.sheet = new BelraZoBean(null, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, null,
                    null, false, 262143, null);
            View titleView = itemBinding.textView;
            n.e_2.g(titleView, "tvTitle");
            titleView.setOutlineProvider(new RoundOutlineProvider(2131100070));
            titleView.setClipToOutline(true);
            View rootView = (RelativeLayout) itemBinding.root;
            n.e_2.g(rootView, "root");
            rootView.setOutlineProvider(new RoundOutlineProvider(2131100070));
            rootView.setClipToOutline(true);
            ((RelativeLayout) itemBinding.root).setOnClickListener(new SheetItemClickListener(BelraZoAdapter.this, this, itemBinding));
        }
    }

    @Override
    public RecyclerView.ViewHolder c(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, 2131427484, parent, false);

        int viewId = R.id.imageView;
        ImageView checkImage = (ImageView) ViewFinder.findView(view, R.id.imageView);
        if (checkImage != null) {
            viewId = R.id.iv_wave;
            ImageView waveImage = (ImageView) ViewFinder.findView(view, R.id.iv_wave);
            if (waveImage != null) {
                viewId = R.id.tv_title;
                TextView textView = (TextView) ViewFinder.findView(view, R.id.tv_title);
                if (textView != null) {
                    AudioWaveItemBinding itemBinding = new AudioWaveItemBinding((RelativeLayout) view, checkImage, waveImage, textView);
                    return new BelraZoViewHolder(itemBinding);
                }
            }
        }
        // viewId names the first child that is missing from layout 2131427484.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Throws IllegalStateException when a is still null. notifyDataSetChanged only schedules the
     * rebind, so editMode, which is set afterwards, is already updated when a() runs.
     */
    public final void setEditMode(boolean editMode) {
        RecyclerView.Adapter adapter = this.a;
        if (adapter != null) {
            n.e_2.f(adapter);
            adapter.notifyDataSetChanged();
            this.editMode = editMode;
            return;
        }
        throw new IllegalStateException("This " + this + " has not been attached to MultiTypeAdapter yet. You should not call the method before registering the delegate.");
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, Object item) {
        BelraZoViewHolder belraZoViewHolder = (BelraZoViewHolder) viewHolder;
        BelraZoBean belraZoBean = (BelraZoBean) item;
        n.e_2.h(belraZoViewHolder, "holder");
        n.e_2.h(belraZoBean, "item");
        n.e_2.h(belraZoBean, "<set-?>");
        belraZoViewHolder.sheet = belraZoBean;
        AudioWaveItemBinding binding = belraZoViewHolder.binding;
        binding.textView.setText(belraZoBean.getHead());
        RequestManager requestManager = Glide.with(((ImageView) binding.waveView).getContext());
        List<String> body = belraZoBean.getBody();
        String url = null;
        if (body != null) {
            // Only the first body entry is used, so a non-null body must not be empty. url stays
            // null when body or its first entry is null.
            String first = body.get(0);
            if (first != null) {
                // The same relative-URL rule as the album adapters applies: non-http values get
                // the image host and "?th=m" parts.
                url = !StringChecks.isEmpty(first, "<this>", "m", "th", first) && !StringExtensions.startsWith(first, "http", false, 2)
                        ? StringTemplates.joinParts("https://media.sheetapp.example/img/", first, "?th=", "m") : first;
            }
        }
        requestManager.load(url).k(2131034323).into((ImageView) binding.waveView);


        // 8 and 0 are View.GONE and View.VISIBLE. The check icon shows only in edit mode.
        binding.imageView.setVisibility(!editMode ? 8 : 0);
        // The icon follows selectedPks, so a recycled row always shows the state of its current
        // sheet.
        binding.imageView.setImageResource(selectedPks.contains(belraZoBean.getPk()) ? 2131558427 : 2131558428);
    }
}
