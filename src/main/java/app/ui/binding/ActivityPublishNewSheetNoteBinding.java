/*
 * Inflates the new-note publishing layout with no parent. The private constructor looks up each
 * child view by id into a final field: close and publish controls, sheet name, text input,
 * recording rows, wave view, delete icon, and the private toggle with its check mark. inflate is
 * the only way to get an instance, and the layout's root must be a LinearLayout for the cast to
 * succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrera.guitok.R;
import com.garrera.guitok.widget.audiowave.AudioWaveLayout;

/** Views of activity_publish_new_sheet_note (SHEETS). recordView is the recorded clip's wave, the same view as audioView. */
public final class ActivityPublishNewSheetNoteBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final TextView tvSheetName;
    public final TextView tvPublish;
    public final EditText etInput;
    public final LinearLayout llRecord;
    public final LinearLayout llRecordContent;
    public final AudioWaveLayout audioView;
    public final AudioWaveLayout recordView;
    public final ImageView ivDelete;
    public final LinearLayout privateToggle;
    public final ImageView ivCheck;

    /**
     * Takes the inflated root. findChildViewById returns null for any id the layout lacks, and
     * that field then stays null.
     */
    private ActivityPublishNewSheetNoteBinding(View root) {
        this.root = (LinearLayout) root;
        ivClose = ViewBindings.findChildViewById(root, R.id.iv_close);
        tvSheetName = ViewBindings.findChildViewById(root, R.id.tv_sheet_name);
        tvPublish = ViewBindings.findChildViewById(root, R.id.tv_publish);
        etInput = ViewBindings.findChildViewById(root, R.id.et_input);
        llRecord = ViewBindings.findChildViewById(root, R.id.ll_record);
        llRecordContent = ViewBindings.findChildViewById(root, R.id.ll_record_content);
        audioView = ViewBindings.findChildViewById(root, R.id.audio_view);
        // This is an alias, not a second lookup, so any change made through recordView shows on
        // audioView as well.
        recordView = audioView;
        ivDelete = ViewBindings.findChildViewById(root, R.id.iv_delete);
        // The private option row is found under the id ll_private, not under the field's own name.
        privateToggle = ViewBindings.findChildViewById(root, R.id.ll_private);
        ivCheck = ViewBindings.findChildViewById(root, R.id.iv_check);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPublishNewSheetNoteBinding inflate(LayoutInflater inflater) {
        return new ActivityPublishNewSheetNoteBinding(inflater.inflate(R.layout.activity_publish_new_sheet_note, null, false));
    }
}
