/*
 * Binds one note row by inflating item_mine_sheet_note through inflate. The private constructor
 * then looks up each view by id exactly once, and the fields keep those results for the row's
 * lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garrera.guitok.R;
import com.garrera.guitok.widget.audiowave.AudioWaveLayout;

/** Views of item_mine_sheet_note: one of my notes on the mine tab (sheet title, text, likes, delete, audio). */
public final class SheetNoteItemBinding implements ViewBinding {
    public final View root;
    public final TextView sheetHeadText;
    public final TextView contentText;
    public final TextView creationText;
    public final TextView zanCountText;
    public final TextView replyCountText;
    public final ImageView zanIcon;
    public final ImageView zanButton;
    public final AudioWaveLayout audioWaveLayout;

    /**
     * findViewById returns null for an id absent from the tree, so any field can be null if the
     * layout lacks it. Field names do not follow the ids: creationText reads tv_time and zanButton
     * reads iv_more_note.
     */
    private SheetNoteItemBinding(View root) {
        this.root = root;
        sheetHeadText = root.findViewById(R.id.tv_sheet_head);
        contentText = root.findViewById(R.id.tv_content);
        creationText = root.findViewById(R.id.tv_time);
        zanCountText = root.findViewById(R.id.tv_zan_note);
        replyCountText = root.findViewById(R.id.tv_reply);
        zanIcon = root.findViewById(R.id.iv_zan_note);
        zanButton = root.findViewById(R.id.iv_more_note);
        audioWaveLayout = root.findViewById(R.id.audio_wave_layout);
    }

    public static SheetNoteItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the new row, so root
        // becomes parent and the lookups search the whole parent.
        return new SheetNoteItemBinding(inflater.inflate(R.layout.item_mine_sheet_note, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
