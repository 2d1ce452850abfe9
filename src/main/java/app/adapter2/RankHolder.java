/*
 * Supplies a MultiType list with ranking cards built from a RankBean. onCreateViewHolder inflates
 * the card and looks up its picture and eighteen text views, failing with the name of the first
 * one missing. onBindViewHolder stores the bean on the holder and picks a background colour and a
 * top-rounded picture from the bean's kind. It then clears the twelve name and count rows and
 * writes the heading and formatted click count of up to six sheets into them, in order. The
 * clearing must come before the fill, because the fill writes only rows that have a sheet.
 */
package app.adapter2;

import com.drakeet.multitype.ItemViewDelegate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.ScreenUtil;
import app.task.ResourceUtils;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.RankItemBinding;
import app.view.ClickAction;

import com.bumptech.glide.Glide;
import com.garrera.guitok.R;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.bean.RankBean;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import java.util.Arrays;

public final class RankHolder extends ItemViewDelegate<RankBean, RankHolder.RankItemHolder> {

    @Override
    public void onBindViewHolder(RankItemHolder viewHolder, RankBean obj) {
        // The casts match the generic types. Holder and item must both be non-null, and the bean
        // is kept in rank before any view changes.
        RankItemHolder rankItemHolder = (RankItemHolder) viewHolder;
        RankBean rankBean = (RankBean) obj;
        Intrinsics.checkNotNullParameter(rankItemHolder, "holder");
        Intrinsics.checkNotNullParameter(rankBean, "item");
        Intrinsics.checkNotNullParameter(rankBean, "<set-?>");
        rankItemHolder.rank = rankBean;
        RankItemBinding rankItemBinding = rankItemHolder.binding;
        // Picture and background colour for each rank kind.
        Pair pair = null;
        // Kinds 110 to 160, in steps of ten, each pick their own picture and colour. Any other
        // kind reaches the innermost else, which reuses kind 110's rank_home_new picture but pairs
        // it with rank_bg_default. Every path assigns pair, so its null start is never read.
        int kind = rankBean.getKind();
        if (kind != 110) {
            if (kind != 120) {
                if (kind != 130) {
                    if (kind != 140) {
                        if (kind != 150) {
                            if (kind != 160) {
                                pair = new Pair<>(Integer.valueOf(R.mipmap.rank_home_new), Integer.valueOf(R.color.rank_bg_default));
                            } else {
                                pair = new Pair<>(Integer.valueOf(R.mipmap.rank_home_youkelili), Integer.valueOf(R.color.rank_bg_youkelili));
                            }
                        } else {
                            pair = new Pair<>(Integer.valueOf(R.mipmap.rank_home_year), Integer.valueOf(R.color.rank_bg_year));
                        }
                    } else {
                        pair = new Pair<>(Integer.valueOf(R.mipmap.rank_home_english), Integer.valueOf(R.color.rank_bg_english));
                    }
                } else {
                    pair = new Pair<>(Integer.valueOf(R.mipmap.rank_home_finger), Integer.valueOf(R.color.rank_bg_finger));
                }
            } else {
                pair = new Pair<>(Integer.valueOf(R.mipmap.rank_home_yueyu), Integer.valueOf(R.color.rank_bg_yueyu));
            }
        } else {
            pair = new Pair<>(Integer.valueOf(R.mipmap.rank_home_new), Integer.valueOf(R.color.rank_bg_new));
        }
        Pair pair2 = pair;
        // The second element is a colour resource id. ScreenUtil.getColor turns it into the colour
        // that paints the whole card root.
        rankItemBinding.root.setBackgroundColor(ScreenUtil.getColor(((Number) pair2.getSecond()).intValue()));
        // The first element is a drawable resource id that Glide loads directly.
        // RoundedCornersTransformation, with margin 0 and CornerType.TOP, rounds only the top two
        // corners, by corner_radius in pixels. Loading into the same view replaces the request
        // left by the card's previous bind.
        Glide.with(rankItemBinding.chartBg).load((Integer) pair2.getFirst()).transform(new RoundedCornersTransformation(ScreenUtil.getDimenPixelSize(R.dimen.corner_radius), 0, RoundedCornersTransformation.CornerType.TOP)).into(rankItemBinding.chartBg);
        // A recycled card may hold a previous rank's sheets; rows this rank doesn't fill stay empty.
        for (TextView row : new TextView[]{rankItemBinding.tvName1, rankItemBinding.tvCount1, rankItemBinding.tvName2, rankItemBinding.tvCount2,
                rankItemBinding.tvName3, rankItemBinding.tvCount3, rankItemBinding.tvName4, rankItemBinding.tvCount4,
                rankItemBinding.tvName5, rankItemBinding.tvCount5, rankItemBinding.tvName6, rankItemBinding.tvCount6}) {
            row.setText("");
        }
        // An empty sheet list gives -1 here and skips the loop.
        int lastIndex = rankBean.getSheets().size() - 1;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                // nextIndex is computed first so the exit test after the body can compare it with
                // lastIndex. With three sheets lastIndex is 2: indices 0, 1 and 2 are filled,
                // nextIndex reaches 3, and the method returns.
                int nextIndex = index + 1;
                // getSheets() is read again on each pass, so the list must keep at least lastIndex
                // + 1 entries while the loop runs, or get throws.
                BelraZoBean belraZoBean = rankBean.getSheets().get(index);
                MyApp.Companion companion = MyApp.Companion;
                // Each sheet's count is shown through click_count_format, with the click count as
                // its one argument.
                String string = ResourceUtils.getResourceString("instance.resources", R.string.click_count_format, "resources.getString(resId)");
                // Index 0 fills row 1, index 1 fills row 2, and so on up to index 5 in row 6. An
                // index of 6 or more matches no branch, so its sheet is fetched but shown nowhere
                // and the loop simply moves on.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    if (index == 5) {
                                        rankItemBinding.tvName6.setText(belraZoBean.getHead());
                                        TextView textView = rankItemBinding.tvCount6;
                                        // Arrays.copyOf(..., 1) copies the one-element argument
                                        // array unchanged. With 42 clicks, the format's single
                                        // placeholder receives 42.
                                        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(belraZoBean.getClicks())}, 1));
                                        // String.format does not return null, so this check passes
                                        // whenever format is reached.
                                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
                                        textView.setText(format);
                                    }
                                } else {
                                    // Same steps as row six, for row five (index 4).
                                    rankItemBinding.tvName5.setText(belraZoBean.getHead());
                                    TextView textView2 = rankItemBinding.tvCount5;
                                    String format2 = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(belraZoBean.getClicks())}, 1));
                                    Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(this, *args)");
                                    textView2.setText(format2);
                                }
                            } else {
                                // Same steps as row six, for row four (index 3).
                                rankItemBinding.tvName4.setText(belraZoBean.getHead());
                                TextView textView3 = rankItemBinding.tvCount4;
                                String format3 = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(belraZoBean.getClicks())}, 1));
                                Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(this, *args)");
                                textView3.setText(format3);
                            }
                        } else {
                            // Same steps as row six, for row three (index 2).
                            rankItemBinding.tvName3.setText(belraZoBean.getHead());
                            TextView textView4 = rankItemBinding.tvCount3;
                            String format4 = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(belraZoBean.getClicks())}, 1));
                            Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(this, *args)");
                            textView4.setText(format4);
                        }
                    } else {
                        // Same steps as row six, for row two (index 1).
                        rankItemBinding.tvName2.setText(belraZoBean.getHead());
                        TextView textView5 = rankItemBinding.tvCount2;
                        String format5 = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(belraZoBean.getClicks())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format5, "java.lang.String.format(this, *args)");
                        textView5.setText(format5);
                    }
                } else {
                    // Same steps as row six, for row one (index 0).
                    rankItemBinding.tvName1.setText(belraZoBean.getHead());
                    TextView textView6 = rankItemBinding.tvCount1;
                    String format6 = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(belraZoBean.getClicks())}, 1));
                    Intrinsics.checkNotNullExpressionValue(format6, "java.lang.String.format(this, *args)");
                    textView6.setText(format6);
                }
                // Leaving by return, not break, ends the whole bind, so any code added after the
                // loop would not run once sheets exist.
                if (nextIndex > lastIndex) {
                    return;
                }
                index = nextIndex;
            }
        }
    }

    @Override
    public RankItemHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Inflates item_rank_home without attaching it; the parent supplies only layout params.
        View itemView = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_rank_home, parent, false);
        // id is moved forward before each lookup, in the order chart_bg, tv_1 to tv_6, tv_count_1
        // to 6, then tv_name_1 to 6. If tv_count_3 is missing, id is tv_count_3 when the lookups
        // stop, and the exception names that resource.
        int id = R.id.chart_bg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.chart_bg);
        if (imageView != null) {
            id = R.id.tv_1;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_1);
            if (textView != null) {
                id = R.id.tv_2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_2);
                if (textView2 != null) {
                    id = R.id.tv_3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_3);
                    if (textView3 != null) {
                        id = R.id.tv_4;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_4);
                        if (textView4 != null) {
                            id = R.id.tv_5;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_5);
                            if (textView5 != null) {
                                id = R.id.tv_6;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_6);
                                if (textView6 != null) {
                                    id = R.id.tv_count_1;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_count_1);
                                    if (textView7 != null) {
                                        id = R.id.tv_count_2;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_count_2);
                                        if (textView8 != null) {
                                            id = R.id.tv_count_3;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_count_3);
                                            if (textView9 != null) {
                                                id = R.id.tv_count_4;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_count_4);
                                                if (textView10 != null) {
                                                    id = R.id.tv_count_5;
                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_count_5);
                                                    if (textView11 != null) {
                                                        id = R.id.tv_count_6;
                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_count_6);
                                                        if (textView12 != null) {
                                                            id = R.id.tv_name_1;
                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name_1);
                                                            if (textView13 != null) {
                                                                id = R.id.tv_name_2;
                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name_2);
                                                                if (textView14 != null) {
                                                                    id = R.id.tv_name_3;
                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name_3);
                                                                    if (textView15 != null) {
                                                                        id = R.id.tv_name_4;
                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name_4);
                                                                        if (textView16 != null) {
                                                                            id = R.id.tv_name_5;
                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name_5);
                                                                            if (textView17 != null) {
                                                                                id = R.id.tv_name_6;
                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name_6);
                                                                                if (textView18 != null) {
                                                                                    // The root must be a LinearLayout. The views are
                                                                                    // passed in lookup order, and Java matches them to
                                                                                    // the constructor by position, so changing either
                                                                                    // order would swap views without any error.
                                                                                    RankItemBinding rankItemBinding = new RankItemBinding((LinearLayout) itemView, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18);
                                                                                    return new RankItemHolder(rankItemBinding);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class RankItemHolder extends RecyclerView.ViewHolder {
        /**
         * binding holds the looked-up views. rank is the last bound item, preset below to a blank
         * RankBean so it is not null before the first bind.
         */
        public final RankItemBinding binding;
        public RankBean rank;

        public RankItemHolder(RankItemBinding rankItemBinding) {
            super(rankItemBinding.root);
            this.binding = rankItemBinding;
            this.rank = new RankBean();
            // The click listener receives the holder itself and is set once per holder, not once
            // per bind.
            rankItemBinding.root.setOnClickListener(new ClickAction(this));
        }

        public static final int viewType = 0;
    }
}
