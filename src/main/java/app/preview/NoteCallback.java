package app.preview;

import com.garrera.guitok.bean.SheetNoteCommentBean;

/** Called with the comment of a tapped first-level comment row. */
public interface NoteCallback {
    void onItemClick(SheetNoteCommentBean comment);
}
