/*
 * Renders the detail card of one sheet. The card has a ViewPager2 of page images with a "current /
 * total" counter, a formatted note count and an action text. When the sheet has a video, it also
 * shows a video panel with its cover. Binding copies the sheet's body list into the holder twice:
 * as covers, read by the page-change callback for the total, and as the items of a nested
 * MultiTypeAdapter whose String items SheetCoverAdapter draws. The holder is an inner class so its
 * video click handler can be given the adapter along with the holder. Holder creation checks eight
 * child views in a fixed order and fails naming the first one missing.
 */
package app.adapters;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewDelegate;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.vodplayer.R;
import com.garrera.guitok.bean.BelraZoDetailBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.adapter2.ViewInflater;
import app.media.CircleOutlineProvider;
import app.media.RoundOutlineProvider;
import app.mine.ui.ClickDispatcher;
import app.net.ApiClient;
import app.task.ResourceUtils;
import app.ui.binding.BelraZoDetailBinding;
import androidx.viewbinding.ViewBindings;
import com.drakeet.multitype.MultiTypeAdapter;

public final class BelraZoDetailAdapter extends ItemViewDelegate {

    public String title;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
        BelraZoDetailViewHolder holder = (BelraZoDetailViewHolder) viewHolder;
        BelraZoDetailBean item = (BelraZoDetailBean) data;
        // The holder keeps the bound bean; getData() returns it and throws if no bind has set it
        // yet.
        holder.data = item;
        BelraZoDetailBinding viewBinding = holder.binding;
        List body = item.getSheet().getBody();
        // A null body is replaced by an empty list, so the pager adapter, the counter and the size
        // below all work for a sheet without pages.
        if (body == null) {
            body = Collections.emptyList();
        }
        // covers is updated together with the pager items, so the page callback's total matches
        // the pages now shown.
        holder.covers = body;
        holder.pagerAdapter.setItems(body);
        holder.pagerAdapter.notifyDataSetChanged();
        // The counter is 1-based: current item 0 with 3 pages reads "1 / 3". With an empty body it
        // reads "1 / 0".
        viewBinding.tvPage.setText(((ViewPager2) viewBinding.pager).getCurrentItem() + 1 + " / " + body.size());
        TextView textView = viewBinding.tvNotes;
        // The note count is the single argument of string R.string.note_count_format.
        // Arrays.copyOf of a one-element array yields that same single value.
        String str = String.format(ResourceUtils.getResourceString("instance.resources", R.string.note_count_format, "resources.getString(resId)"),
                Arrays.copyOf(new Object[]{Integer.valueOf(item.getSheet().getNotes())}, 1));
        textView.setText(str);

        RelativeLayout rtvVideo = (RelativeLayout) viewBinding.rlVideo;
        // Only a non-empty video shows the panel and loads its cover, and the early return skips
        // the hide below. A null or empty video sets the panel to GONE.
        if (TextUtils.isEmpty(item.getSheet().getVideo()) == false) {
            rtvVideo.setVisibility(View.VISIBLE);
            RequestManager glide = Glide.with((ImageView) viewBinding.ivVideoCover);
            String coverUrl = item.getSheet().getCover();
            String imgUrl = coverUrl;
            // Cover paths follow the same rule as the other adapters. Null stays null and "http"
            // URLs pass through. Other non-empty paths become mediaBase() + "img/" + path +
            // "?th=m".
            if (imgUrl == null) {
                imgUrl = null;
            } else if (imgUrl.isEmpty() == false && imgUrl.startsWith("http") == false) {
                imgUrl = ApiClient.mediaBase() + "img/" + imgUrl + "?th=" + "m";
            }
            glide.load(imgUrl).into((ImageView) viewBinding.ivVideoCover);
            return;
        }
        rtvVideo.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_sheet_detail, parent, false);
        // id is set before each lookup, so when any of the eight views from iv_picture through
        // viewPager is missing, the exception at the end names that view.
        int id = R.id.iv_picture;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_picture);
        if (imageView != null) {
            id = R.id.iv_video_cover;
            ImageView ivVideoCover = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_cover);
            if (ivVideoCover != null) {
                id = R.id.rl_sheet_content;
                RelativeLayout rlSheetContent = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_sheet_content);
                if (rlSheetContent != null) {
                    id = R.id.rl_video;
                    RelativeLayout rlVideo = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_video);
                    if (rlVideo != null) {
                        id = R.id.tv_note_action;
                        TextView tvAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_note_action);
                        if (tvAction != null) {
                            id = R.id.tv_notes;
                            TextView tvNotes = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notes);
                            if (tvNotes != null) {
                                id = R.id.tv_page;
                                TextView tvPage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_page);
                                if (tvPage != null) {
                                    id = R.id.viewPager;
                                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                    if (pager != null) {
                                        BelraZoDetailBinding inflateRoot = new BelraZoDetailBinding((ConstraintLayout) view,
                                                imageView, ivVideoCover, rlSheetContent, rlVideo, tvAction, tvNotes, tvPage, pager);
                                        return new BelraZoDetailViewHolder(inflateRoot);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class BelraZoDetailViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final BelraZoDetailBinding binding;
        /**
         * covers starts as an empty list, so the page callback can read a size before the first
         * bind.
         */
        public List<String> covers;
        public BelraZoDetailBean data;
        /**
         * There is one pager adapter per holder, registered once with a SheetCoverAdapter for
         * String items and reused across binds.
         */
        public final MultiTypeAdapter pagerAdapter;

        public BelraZoDetailViewHolder(BelraZoDetailBinding belraZoDetailBinding) {
            super(belraZoDetailBinding.getRoot());
            this.binding = belraZoDetailBinding;
            this.covers = Collections.emptyList();
            this.pagerAdapter = new MultiTypeAdapter();
            // Page taps go to a SheetMenuClickListener built with this holder and 0. The action
            // text below uses the same class with 1.
            this.pagerAdapter.register(String.class, new SheetCoverAdapter(new SheetMenuClickListener(this, 0)));
            ((ViewPager2) belraZoDetailBinding.pager).setAdapter(this.pagerAdapter);
            ViewPager2 pager = (ViewPager2) belraZoDetailBinding.pager;
            // shows "current / total" while the pages are swiped
            ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // position is 0-based, hence the + 1. covers.size() is read at call time, so
                    // it reflects the latest bind.
                    BelraZoDetailViewHolder.this.binding.tvPage.setText(position + 1 + " / " + BelraZoDetailViewHolder.this.covers.size());
                }
            };
            pager.registerOnPageChangeCallback(pageListener);

            // The action text uses the menu listener with 1. The video panel, on the next line,
            // uses a ClickDispatcher given both the outer adapter and this holder.
            belraZoDetailBinding.tvAction.setOnClickListener(new SheetMenuClickListener(this, 1));
            ((RelativeLayout) belraZoDetailBinding.rlVideo).setOnClickListener(new ClickDispatcher(BelraZoDetailAdapter.this, this));

            // The video panel and the sheet content get rounded clipping and the page counter a
            // circular one. setClipToOutline makes each shape cut the drawing.
            View tvPage11 = (RelativeLayout) belraZoDetailBinding.rlVideo;
            tvPage11.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            tvPage11.setClipToOutline(true);

            View rlSheetContent = (RelativeLayout) belraZoDetailBinding.rlSheetContent;
            rlSheetContent.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            rlSheetContent.setClipToOutline(true);

            View tvPage = belraZoDetailBinding.tvPage;
            tvPage.setOutlineProvider(new CircleOutlineProvider());
            tvPage.setClipToOutline(true);
        }

        /**
         * Returns the last bound bean. Before any bind, data is null and the call throws an
         * uninitialized-property exception naming "data".
         */
        public final BelraZoDetailBean getData() {
            BelraZoDetailBean belraZoDetailBean = this.data;
            if (belraZoDetailBean != null) {
                return belraZoDetailBean;
            }
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
    }
}
