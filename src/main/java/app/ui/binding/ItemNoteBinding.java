/*
 * One class binds two item layouts. inflate creates item_note, and its private constructor finds
 * nine child views by id. The public constructor instead wraps a rank picture and the nine texts
 * of three rows that the caller has already found. Each path fills its own group of final fields
 * and sets the other group to null, so a caller must read only the fields of the layout it built.
 * getRoot returns the LinearLayout root in both cases.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garrera.guitok.R;

/**
 * Views of item_note (a note on a sheet: author, text, voice clip, likes, replies) and of
 * item_rank_detail (rank picture and three rows of sheet name and clicks); each fills the fields
 * of its own layout.
 */
public final class ItemNoteBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivAvatar;
    public final TextView tvNick;
    public final TextView tvCreation;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final View audioWave;
    public final ImageView ivZan;
    public final TextView tvZanCount;
    public final TextView tvReplyCount;
    public final ImageView image;
    /**
     * The suffix 1 to 3 gives the row, so clicksN, titleN and rankN belong together within one
     * row.
     */
    public final TextView clicks1, clicks2, clicks3, title1, title2, title3, rank1, rank2, rank3;

    /** item_rank_detail: the picture, then the clicks, name and rank texts of rows 1 to 3. */
    public ItemNoteBinding(LinearLayout root, ImageView image, TextView clicks1, TextView clicks2, TextView clicks3, TextView title1,
                           TextView title2, TextView title3, TextView rank1, TextView rank2, TextView rank3) {
        this.root = root;
        this.image = image;
        this.clicks1 = clicks1;
        this.clicks2 = clicks2;
        this.clicks3 = clicks3;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.rank1 = rank1;
        this.rank2 = rank2;
        this.rank3 = rank3;
        // Chained assignment nulls every note field. Java requires each final field to be
        // definitely assigned in every constructor.
        ivAvatar = ivZan = null;
        tvNick = tvCreation = tvTitle = tvContent = tvZanCount = tvReplyCount = null;
        audioWave = null;
    }

    private ItemNoteBinding(View view) {
        root = (LinearLayout) view;
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvNick = view.findViewById(R.id.tvNick);
        tvCreation = view.findViewById(R.id.tvCreation);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        audioWave = view.findViewById(R.id.audioWave);
        ivZan = view.findViewById(R.id.iv_zan);
        tvZanCount = view.findViewById(R.id.tvZanCount);
        tvReplyCount = view.findViewById(R.id.tvReplyCount);
        image = null;
        // The nine rank-row texts are nulled in one chain, for the same final-field rule as in the
        // other constructor.
        clicks1 = clicks2 = clicks3 = title1 = title2 = title3 = rank1 = rank2 = rank3 = null;
    }

    /** item_note */
    public static ItemNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without being attached. The caller's flag decides whether it is
        // added to the parent afterwards.
        View view = inflater.inflate(R.layout.item_note, parent, false);
        if (attachToParent) parent.addView(view);
        return new ItemNoteBinding(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
