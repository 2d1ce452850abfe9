/*
 * Binds VipInfoBean.Promotion items into rows of a MultiType list. onCreateViewHolder inflates
 * item_promotion, checks each required child and wraps them in an ItemBinding. It then builds a
 * PromotionViewHolder, which clips its views to rounded or circular outlines and attaches a
 * ClickAction to the tag button. onBindViewHolder stores the bound promotion on the holder and
 * fills in the title, gift text and detail. It then sets the tag's label and background from the
 * promotion state. The TaskInfo given to the adapter is passed unchanged to every holder it
 * creates.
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

import com.aliyun.vodplayer.R;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.VipInfoBean;

import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import app.ui.binding.ItemBinding;
import app.media.CircleOutlineProvider;
import app.media.RoundOutlineProvider;
import app.view.ClickAction;
import androidx.viewbinding.ViewBindings;
import app.callback.TaskInfo;

public final class PromotionListAdapter extends ItemViewDelegate<VipInfoBean.Promotion, PromotionListAdapter.PromotionViewHolder> {
    /**
     * Kept only to be handed to each PromotionViewHolder built in onCreateViewHolder.
     */
    public final TaskInfo callback;


    public static final class PromotionViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ItemBinding binding;
        public final TaskInfo callback;
        /**
         * Starts as a default-constructed Promotion rather than null; onBindViewHolder overwrites
         * it with the row's current item each time the holder is reused.
         */
        public VipInfoBean.Promotion promotion;

        public PromotionViewHolder(ItemBinding binding, TaskInfo callback) {
            super(binding.getRoot());
            this.binding = binding;
            this.callback = callback;
            this.promotion = new VipInfoBean.Promotion();
            // Outlines are set once per holder because none of them depends on the bound item.
            // setClipToOutline(true) is what makes each outline cut the drawn content instead of
            // only shaping the shadow.
            View view = binding.rlBg;
            view.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            view.setClipToOutline(true);
            TextView textView = (TextView) binding.tvTag;
            textView.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            textView.setClipToOutline(true);
            TextView textView2 = binding.tvDay;
            // The day badge is clipped to a circle, while the background, the tag and the root get
            // rounded corners of corner_radius.
            textView2.setOutlineProvider(new CircleOutlineProvider());
            textView2.setClipToOutline(true);
            View root = binding.getRoot();
            root.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            root.setClipToOutline(true);
            ((TextView) binding.tvTag).setOnClickListener(new ClickAction(this));
        }
    }

    public PromotionListAdapter(TaskInfo taskInfo) {
        this.callback = taskInfo;
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, VipInfoBean.Promotion item) {
        PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
        VipInfoBean.Promotion promotion = (VipInfoBean.Promotion) item;
        promotionViewHolder.promotion = promotion;
        ItemBinding binding = promotionViewHolder.binding;
        ((TextView) binding.tvTitle).setText(promotion.getHead());
        TextView textView = binding.tvDay;
        MyApp.Companion companion = MyApp.Companion;
        String string = ResourceUtils.getResourceString("instance.resources", R.string.promotion_gift, "resources.getString(resId)");
        // The gift value goes in a one-element argument array with its count of 1. It is passed
        // together with the promotion_gift string and the tvDay view to
        // TextFormatUtils.formatIntoView.
        TextFormatUtils.formatIntoView(new Object[]{promotion.getGift()}, 1, string, "java.lang.String.format(this, *args)", textView);
        ((TextView) binding.tvDes).setText(promotion.getDetail());
        // The option button's background and label follow the promotion state.
        switch (promotion.getState()) {
            // Each handled state sets the tag's background and label, then returns at once.
            case 0:
                binding.tvTag.setBackgroundResource(R.drawable.promotion_button_bg);
                ((TextView) binding.tvTag).setText("不可参与");
                return;
            case 1:
                binding.tvTag.setBackgroundResource(R.drawable.promotion_button_bg);
                ((TextView) binding.tvTag).setText("去完成");
                return;
            case 2:
                ((TextView) binding.tvTag).setBackgroundResource(R.drawable.promotion_button_bg);
                ((TextView) binding.tvTag).setText("领取奖励");
                return;
            // State 3 shows the same label as state 2 but switches to the done background.
            case 3:
                ((TextView) binding.tvTag).setBackgroundResource(R.drawable.promotion_button_bg_done);
                ((TextView) binding.tvTag).setText("领取奖励");
                return;
            // A state outside 0 to 3 leaves tvTag untouched, so a recycled row keeps the label and
            // background from its previous bind.
            default:
                return;
        }
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        View inflate = ViewInflater.inflate(context, "context", viewGroup, "parent", context, R.layout.item_promotion, viewGroup, false);
        // i always holds the ID of the view being looked up. If a lookup returns null, the nested
        // checks fall through with i naming that view; for example, a layout without tv_des leaves
        // i at R.id.tv_des, and the exception reports it.
        int i = R.id.iv_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image);
        if (imageView != null) {
            i = R.id.tv_day;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_day);
            if (textView != null) {
                i = R.id.tv_des;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_des);
                if (textView2 != null) {
                    i = R.id.tv_gift;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_gift);
                    if (textView3 != null) {
                        i = R.id.tv_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView4 != null) {
                            i = R.id.view_bg;
                            View bgView = ViewBindings.findChildViewById(inflate, R.id.view_bg);
                            if (bgView != null) {
                                // Reached only when all six children exist. They go to ItemBinding
                                // in lookup order, with the inflated root cast to RelativeLayout.
                                return new PromotionViewHolder(new ItemBinding((RelativeLayout) inflate, imageView, textView, textView2, textView3, textView4, bgView), this.callback);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
