/*
 * Shows a rank as a detail row: a tile image chosen from the rank's kind and up to three of its
 * sheets, each as a title and a formatted click count. onCreateViewHolder inflates
 * item_rank_detail and demands ten child views, failing on the first one absent. onBindViewHolder
 * sets the tile, clears the six text views and then walks the sheet list, writing each sheet into
 * the slot matching its index. The holder keeps the bound rank and passes itself to a ClickAction
 * on the row root; each bind replaces the rank it carries.
 */
package app.adapters;

import com.garrera.guitok.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ViewInflater;
import androidx.viewbinding.ViewBindings;
import app.task.ResourceUtils;
import app.ui.binding.ItemNoteBinding;
import app.media.RoundOutlineProvider;
import app.view.ClickAction;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.bean.RankBean;
import com.drakeet.multitype.ItemViewDelegate;

import java.util.Arrays;

public final class RankDetailAdapter extends ItemViewDelegate<RankBean, RankDetailAdapter.RankDetailViewHolder> {
    @Override
    public void onBindViewHolder(RankDetailAdapter.RankDetailViewHolder holder, RankBean item) {
        // Holds the tile resource chosen for the kind.
        int i;
        // The row's click listener is set once per holder, so this field is what makes a recycled
        // row act on its current rank.
        holder.rank = item;
        ItemNoteBinding itemBinding = holder.binding;
        // 110 and any kind not listed both give rank_tile_new, e.g. kind 999 shows the same tile
        // as 110.
        switch (item.getKind()) {
            case 110:
                i = R.mipmap.rank_tile_new;
                break;
            case 120:
                i = R.mipmap.rank_tile_yueyu;
                break;
            case 130:
                i = R.mipmap.rank_tile_finger;
                break;
            case 140:
                i = R.mipmap.rank_tile_english;
                break;
            case 150:
                i = R.mipmap.rank_tile_year;
                break;
            case 160:
                i = R.mipmap.rank_tile_youkelili;
                break;
            default:
                i = R.mipmap.rank_tile_new;
                break;
        }
        // Set from a resource id on every bind, so a recycled row never keeps the previous rank's
        // tile.
        itemBinding.image.setImageResource(i);
        // A recycled row may hold a previous rank's sheets; rows this rank doesn't fill stay empty.
        for (Object row : new Object[]{itemBinding.title1, itemBinding.clicks1, itemBinding.title2, itemBinding.clicks2, itemBinding.title3, itemBinding.clicks3}) {
            ((TextView) row).setText("");
        }
        // only the first three sheets have rows to show them in
        int last = item.getSheets().size() - 1;
        // An empty sheet list gives last = -1, and nothing is written. With fewer than three
        // sheets, the unused rows stay empty.
        if (last >= 0) {
            // Every index from 0 to last is visited. With five sheets, index runs 0 to 4, but 3
            // and 4 match no branch below and change nothing.
            int index = 0;
            while (true) {
                // next is computed first so the bottom test can compare it with last. With two
                // sheets, last = 1: index 0 gives next 1 and continues, and index 1 gives next 2 >
                // 1 and breaks.
                int next = index + 1;
                // index stays within 0..last, so get() is always in range.
                BelraZoBean cardItem = item.getSheets().get(index);
                String music = cardItem.getHead();
                MyApp.Companion companion = MyApp.Companion;
                Object[] formatArgs = {Integer.valueOf(cardItem.getClicks())};
                // The click_count_format pattern gets one argument, the sheet's click count, e.g.
                // 1500 clicks give format(pattern, 1500). Arrays.copyOf only copies the
                // one-element array that serves as the varargs.
                String format = String.format(ResourceUtils.getResourceString("instance.resources", R.string.click_count_format, "resources.getString(resId)"), Arrays.copyOf(formatArgs, formatArgs.length));
                // Index picks the slot: 0 fills title1/clicks1, 1 fills title2/clicks2, 2 fills
                // title3/clicks3.
                if (index == 0) {
                    TextView titleView = (TextView) itemBinding.title1;
                    titleView.setText(music);
                    TextView titleView2 = (TextView) itemBinding.clicks1;
                    titleView2.setText(format);
                } else if (index == 1) {
                    TextView titleView3 = (TextView) itemBinding.title2;
                    titleView3.setText(music);
                    TextView titleView4 = (TextView) itemBinding.clicks2;
                    titleView4.setText(format);
                } else if (index == 2) {
                    TextView titleView5 = (TextView) itemBinding.title3;
                    titleView5.setText(music);
                    TextView titleView6 = (TextView) itemBinding.clicks3;
                    titleView6.setText(format);
                }
                // Leaves the loop once the last sheet has been handled; the loop has no other
                // exit.
                if (next > last) {
                    break;
                } else {
                    index = next;
                }
            }
        }
    }

    @Override
    public RankDetailAdapter.RankDetailViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_rank_detail, parent, false);
        // missingId is advanced before each of the ten lookups, so the thrown message names the
        // exact view missing.
        int missingId = R.id.iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
        if (imageView != null) {
            missingId = R.id.tv_count_1;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count_1);
            if (firstText != null) {
                missingId = R.id.tv_count_2;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count_2);
                if (secondText != null) {
                    missingId = R.id.tv_count_3;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count_3);
                    if (thirdText != null) {
                        missingId = R.id.tv_name_1;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name_1);
                        if (fourthText != null) {
                            missingId = R.id.tv_name_2;
                            TextView fifthText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name_2);
                            if (fifthText != null) {
                                missingId = R.id.tv_name_3;
                                TextView sixthText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name_3);
                                if (sixthText != null) {
                                    missingId = R.id.tv_title_1;
                                    TextView seventhText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_1);
                                    if (seventhText != null) {
                                        missingId = R.id.tv_title_2;
                                        TextView eighthText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_2);
                                        if (eighthText != null) {
                                            missingId = R.id.tv_title_3;
                                            TextView ninthText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_3);
                                            if (ninthText != null) {
                                                // Requires a LinearLayout root. Views go in lookup
                                                // order: image, three counts, three names, three
                                                // titles.
                                                ItemNoteBinding binding = new ItemNoteBinding((LinearLayout) view, imageView, firstText, secondText, thirdText,
                                                        fourthText, fifthText, sixthText, seventhText, eighthText, ninthText);
                                                return new RankDetailViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class RankDetailViewHolder extends RecyclerView.ViewHolder {
        public final ItemNoteBinding binding;
        public RankBean rank;
        public static final int viewType = 0;

        public RankDetailViewHolder(ItemNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Starts as a new RankBean rather than null; each bind replaces it.
            this.rank = new RankBean();
            ImageView imageView = binding.image;
            // Gives the tile image a rounded outline built from the corner_radius dimension, and
            // clipping applies it.
            imageView.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            imageView.setClipToOutline(true);
            // One ClickAction per holder, given the holder itself. It is not replaced on rebind,
            // so only the holder's rank field changes between binds.
            binding.getRoot().setOnClickListener(new ClickAction(this));
        }
    }
}
