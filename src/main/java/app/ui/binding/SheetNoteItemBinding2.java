/*
 * Holds the views of one message row plus an int type recording whether it is a comment or a like.
 * The constructor stores the views and type without checking them. getRoot widens the
 * RelativeLayout root to View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of a comment or like message row (item_sheet_note_comment / item_sheet_note_like); type 0 comment, 1 like. */
public final class SheetNoteItemBinding2 implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivHead;
    public final TextView tvContent;
    public final TextView tvNick;
    public final TextView tvSheet;
    public final TextView tvTime;
    public final int type;

    public SheetNoteItemBinding2(RelativeLayout root, ImageView ivHead, TextView tvContent, TextView tvNick, TextView tvSheet,
                                 TextView tvTime, int type) {
        this.root = root;
        this.ivHead = ivHead;
        this.tvContent = tvContent;
        this.tvNick = tvNick;
        this.tvSheet = tvSheet;
        this.tvTime = tvTime;
        this.type = type;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
