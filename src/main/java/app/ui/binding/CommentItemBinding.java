/*
 * One class serves two comment layouts. The caller passes the views it found plus a layoutType
 * naming their source layout, and getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of item_note_first_comment (layoutType 0) and item_note_comment (layoutType 1). */
public final class CommentItemBinding implements ViewBinding {
    /**
     * The creator sets this to 0 or 1. It is not checked here, so any other int is stored as
     * given.
     */
    public final int layoutType;
    public final RelativeLayout root;
    public final ImageView avatar;
    public final TextView content;
    public final TextView nick;
    public final TextView time;

    public CommentItemBinding(RelativeLayout root, ImageView avatar, TextView content, TextView nick, TextView time, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.avatar = avatar;
        this.content = content;
        this.nick = nick;
        this.time = time;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
