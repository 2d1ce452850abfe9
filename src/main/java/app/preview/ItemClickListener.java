package app.preview;

import com.garrera.guitok.bean.SheetNoteCommentMessageBean;

/** Called with the comment message of a tapped row. */
public interface ItemClickListener {
    void onItemClick(SheetNoteCommentMessageBean item);
}
