/*
 * Draws a rank as a card: a background and an icon chosen from the rank's kind, plus the rank's
 * sheet count written through a string resource. onCreateViewHolder inflates item_rank_card and
 * requires five child views, throwing with the resource name of the first one missing.
 * onBindViewHolder picks the image pair in a switch, loads both through Glide and then writes the
 * count text. The holder keeps only the binding, so no item data is held between binds.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ViewInflater;
import androidx.viewbinding.ViewBindings;
import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import app.ui.binding.ItemBelraZoBinding;
import android.util.Pair;
import com.aliyun.vodplayer.R;
import com.bumptech.glide.Glide;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.RankBean;
import com.drakeet.multitype.ItemViewDelegate;

public final class RankCardAdapter extends ItemViewDelegate<RankBean, RankCardAdapter.RankCardViewHolder> {
    @Override
    public void onBindViewHolder(RankCardAdapter.RankCardViewHolder holder, RankBean item) {
        // first is the background resource, second is the icon resource.
        Pair<Integer, Integer> images;
        ItemBelraZoBinding binding = holder.binding;
        // background and icon image depend on the rank kind
        switch (item.getKind()) {
            // 110 shares the default branch, so any kind not listed, e.g. 170, gets the same
            // images as 110.
            case 110:
            default:
                images = new Pair<>(R.mipmap.rank_card_bg_new, R.mipmap.rank_card_icon_new);
                break;
            case 120:
                images = new Pair<>(R.mipmap.rank_card_bg_yueyu, R.mipmap.rank_card_icon_yueyu);
                break;
            case 130:
                images = new Pair<>(R.mipmap.rank_card_bg_finger, R.mipmap.rank_card_icon_finger);
                break;
            case 140:
                images = new Pair<>(R.mipmap.rank_card_bg_english, R.mipmap.rank_card_icon_english);
                break;
            case 150:
                images = new Pair<>(R.mipmap.rank_card_bg_year, R.mipmap.rank_card_icon_year);
                break;
            case 160:
                images = new Pair<>(R.mipmap.rank_card_bg_youkelili, R.mipmap.rank_card_icon_youkelili);
                break;
        }
        // Each load is bound to its target view. On a recycled card, into() replaces that view's
        // earlier request, so a late image from a previous rank does not overwrite it.
        Glide.with((ImageView) binding.background).load(images.first).into((ImageView) binding.background);
        Glide.with((ImageView) binding.icon).load(images.second).into((ImageView) binding.icon);

        TextView count = binding.count;
        MyApp.Companion companion = MyApp.Companion;
        // Fetches the sheet_count_format pattern that the count is formatted into.
        String resources = ResourceUtils.getResourceString("instance.resources", R.string.sheet_count_format, "resources.getString(resId)");
        // One argument, the sheet list's size, is formatted into the pattern and set on the count
        // view; e.g. 12 sheets give format(pattern, 12).
        TextFormatUtils.formatIntoView(new Object[]{Integer.valueOf(item.getSheets().size())}, 1, resources, "java.lang.String.format(this, *args)", count);
    }

    @Override
    public RankCardAdapter.RankCardViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_rank_card, parent, false);
        // missingId is moved ahead before each lookup, so the exception always names the first
        // view that is absent.
        int missingId = R.id.iv_background;
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_background);
        if (backgroundImage != null) {
            missingId = R.id.iv_rank_icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_rank_icon);
            if (iconImage != null) {
                missingId = R.id.tv_sheet_count;
                TextView countText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sheet_count);
                if (countText != null) {
                    // view_bg and view_bg2 are required here, but onBindViewHolder never reads
                    // them.
                    missingId = R.id.view_bg;
                    View firstExtraView = ViewBindings.findChildViewById(view, R.id.view_bg);
                    if (firstExtraView != null) {
                        missingId = R.id.view_bg2;
                        View secondExtraView = ViewBindings.findChildViewById(view, R.id.view_bg2);
                        if (secondExtraView != null) {
                            // Requires a RelativeLayout root; the views are passed in lookup
                            // order.
                            ItemBelraZoBinding binding = new ItemBelraZoBinding((RelativeLayout) view, backgroundImage, iconImage, countText, firstExtraView, secondExtraView);
                            return new RankCardViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class RankCardViewHolder extends RecyclerView.ViewHolder {
        public final ItemBelraZoBinding binding;

        /**
         * Keeps just the binding; all content is reapplied on each bind.
         */
        public RankCardViewHolder(ItemBelraZoBinding itemBelraZoBinding) {
            super(itemBelraZoBinding.getRoot());
            this.binding = itemBelraZoBinding;
        }
    }
}
