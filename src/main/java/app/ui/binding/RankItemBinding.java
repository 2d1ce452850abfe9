/*
 * Wraps one rank card: a chart image plus six rows, with each row spread over three parallel
 * TextView fields that share a suffix (tvN, tvNameN, tvCountN). Row N is filled by writing to the
 * three fields ending in N. The constructor only stores views it is given, and getRoot returns the
 * LinearLayout the card is built on.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of item_rank_home: the chart picture and six rows of rank, sheet name and clicks. */
public final class RankItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView chartBg;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;
    public final TextView tvCount1;
    public final TextView tvCount2;
    public final TextView tvCount3;
    public final TextView tvCount4;
    public final TextView tvCount5;
    public final TextView tvCount6;
    public final TextView tvName1;
    public final TextView tvName2;
    public final TextView tvName3;
    public final TextView tvName4;
    public final TextView tvName5;
    public final TextView tvName6;

    /**
     * The eighteen TextView arguments come in three blocks of six: ranks, then counts, then names.
     * They are not grouped row by row. Because all eighteen share one type, passing them row-wise
     * still compiles but scrambles the rows.
     */
    public RankItemBinding(LinearLayout root, ImageView chartBg, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tvCount1, TextView tvCount2, TextView tvCount3, TextView tvCount4, TextView tvCount5, TextView tvCount6, TextView tvName1, TextView tvName2, TextView tvName3, TextView tvName4, TextView tvName5, TextView tvName6) {
        this.root = root;
        this.chartBg = chartBg;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvCount3 = tvCount3;
        this.tvCount4 = tvCount4;
        this.tvCount5 = tvCount5;
        this.tvCount6 = tvCount6;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvName5 = tvName5;
        this.tvName6 = tvName6;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
