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

/**
 * Renders a RankBean as a card: background and icon chosen by kind, plus the number of sheets it
 * holds.
 */
public final class RankCardAdapter extends ItemViewDelegate<RankBean, RankCardAdapter.RankCardViewHolder> {
    @Override
    public void onBindViewHolder(RankCardAdapter.RankCardViewHolder holder, RankBean item) {
        Pair<Integer, Integer> images;
        ItemBelraZoBinding binding = holder.binding;
        // background and icon image depend on the rank kind
        switch (item.getKind()) {
            // Kind 110 and any unlisted kind share one pair, so images is always assigned before
            // use.
            case 110:
            default:
                images = new Pair<>(2131558487, 2131558493);
                break;
            case 120:
                images = new Pair<>(2131558490, 2131558496);
                break;
            case 130:
                images = new Pair<>(2131558486, 2131558492);
                break;
            case 140:
                images = new Pair<>(2131558485, 2131558491);
                break;
            case 150:
                images = new Pair<>(2131558488, 2131558494);
                break;
            case 160:
                images = new Pair<>(2131558489, 2131558495);
                break;
        }
        // first is the background resource and second the icon resource; both are loaded through
        // Glide by resource id.
        Glide.with((ImageView) binding.background).load(images.first).into((ImageView) binding.background);
        Glide.with((ImageView) binding.icon).load(images.second).into((ImageView) binding.icon);

        TextView count = binding.count;
        MyApp.Companion companion = MyApp.Companion;
        String resources = ResourceUtils.getResourceString("instance.resources", 2131755439, "resources.getString(resId)");
        // The sheet count is the only format argument, and the 1 matches the array length. A rank
        // with 4 sheets is formatted with 4.
        TextFormatUtils.formatIntoView(new Object[]{Integer.valueOf(item.getSheets().size())}, 1, resources, "java.lang.String.format(this, *args)", count);
    }

    @Override
    public RankCardAdapter.RankCardViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, 2131427503, parent, false);
        // missingId always holds the id of the lookup in progress, so when a lookup fails the
        // exception names that child.
        int missingId = R.id.iv_background;
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_background);
        if (backgroundImage != null) {
            missingId = 2131231212;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131231212);
            if (iconImage != null) {
                missingId = 2131231840;
                TextView countText = (TextView) ViewBindings.findChildViewById(view, 2131231840);
                if (countText != null) {
                    missingId = 2131231904;
                    View firstExtraView = ViewBindings.findChildViewById(view, 2131231904);
                    if (firstExtraView != null) {
                        missingId = 2131231905;
                        View secondExtraView = ViewBindings.findChildViewById(view, 2131231905);
                        if (secondExtraView != null) {
                            // Argument order must match the binding constructor: root, background,
                            // icon, count, then the two extra views.
                            ItemBelraZoBinding binding = new ItemBelraZoBinding((RelativeLayout) view, backgroundImage, iconImage, countText, firstExtraView, secondExtraView);
                            return new RankCardViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so a layout missing any of the five children
        // fails when the holder is created, not during bind.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class RankCardViewHolder extends RecyclerView.ViewHolder {
        public final ItemBelraZoBinding binding;

        public RankCardViewHolder(ItemBelraZoBinding itemBelraZoBinding) {
            super(itemBelraZoBinding.getRoot());
            this.binding = itemBelraZoBinding;
        }
    }
}
