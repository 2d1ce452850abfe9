/*
 * Handles the close and publish buttons of the new-note page, picked by kind. Publishing runs only
 * when the activity's validateInput(true) returns true. It then starts publishNewNote as a
 * coroutine tied to the activity's lifecycle, so leaving the page cancels it.
 */
package app.belrazo.async;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.garrera.guitok.fun.belrazo.PublishNewSheetNoteActivity;

public final class PublishSheetNoteClickListener implements View.OnClickListener {
    public final PublishNewSheetNoteActivity activity;
    public final int kind;

    @Override
    public final void onClick(View it) {
        // kind 0 = close the page, any other kind = validate input and publish the note.
        if (kind == 0) {
            PublishNewSheetNoteActivity this$0 = activity;
            int i = PublishNewSheetNoteActivity.ZERO_CODE;
            this$0.finish();
        } else {
            PublishNewSheetNoteActivity this$0 = activity;
            int i = PublishNewSheetNoteActivity.ZERO_CODE;
            if (this$0.validateInput(true)) {
                // The click returns at once and the publishing work continues in the coroutine; a
                // failed validation does nothing here.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> PublishNoteCoroutineKt.publishNewNote(this$0, cont));
            }
        }
    }

    public PublishSheetNoteClickListener(PublishNewSheetNoteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
