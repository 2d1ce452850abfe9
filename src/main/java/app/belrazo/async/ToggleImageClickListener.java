/*
 * Flips a selected state on the new-note page and shows the matching private-on or private-off
 * image in ivCheck.
 */
package app.belrazo.async;

import com.garrera.guitok.R;
import android.view.View;

import app.ui.binding.ActivityPublishNewSheetNoteBinding;
import com.garrera.guitok.fun.belrazo.PublishNewSheetNoteActivity;

public final class ToggleImageClickListener implements View.OnClickListener {
    public final ActivityPublishNewSheetNoteBinding binding;
    public final int kind;

    @Override
    public final void onClick(View it) {
        // kind 0 toggles the clicked view, any other kind toggles the image itself; the image follows the new state.
        if (kind == 0) {
            ActivityPublishNewSheetNoteBinding this_run = binding;
            int i = PublishNewSheetNoteActivity.ZERO_CODE;
            // Kind 0 keeps the state on the clicked view itself, so ivCheck's own selected flag is
            // left alone and only its image changes.
            it.setSelected(!it.isSelected());
            this_run.ivCheck.setImageResource(it.isSelected() ? R.mipmap.ic_private_on : R.mipmap.ic_private_off);
        } else {
            ActivityPublishNewSheetNoteBinding this_run = binding;
            int i = PublishNewSheetNoteActivity.ZERO_CODE;
            // Here ivCheck holds the state, so the click target can be any view, and the image
            // reads back the flag just set.
            this_run.ivCheck.setSelected(!this_run.ivCheck.isSelected());
            this_run.ivCheck.setImageResource(this_run.ivCheck.isSelected() ? R.mipmap.ic_private_on : R.mipmap.ic_private_off);
        }
    }

    public ToggleImageClickListener(ActivityPublishNewSheetNoteBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }
}
