/*
 * Displays second-level replies to a note: each row shows the author's nick, a relative time, the
 * text and an avatar clipped to an outline. onCreateViewHolder inflates item_note_comment and
 * looks up four required children in turn, building a CommentItemBinding only when all of them
 * exist. The holder's constructor installs a long-press handler that opens a report dialog.
 * onBindViewHolder fills the views and stores the bean on the holder, and the long-press reads the
 * comment id from that stored bean at press time.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.adapter2.ViewInflater;
import app.dialog2.ReportDialog;
import androidx.viewbinding.ViewBindings;
import app.media.CircleOutlineProvider;
import app.media.TimeFormatter;
import app.net.ApiClient;
import app.ui.binding.CommentItemBinding;
import com.aliyun.vodplayer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garrera.guitok.bean.SheetNoteCommentBean;
import com.drakeet.multitype.ItemViewDelegate;

public final class NoteCommentAdapter extends ItemViewDelegate<SheetNoteCommentBean, NoteCommentAdapter.NoteCommentViewHolder> {
    @Override
    public void onBindViewHolder(NoteCommentAdapter.NoteCommentViewHolder holder, SheetNoteCommentBean item) {
        // The long-press listener is attached once, at construction. Storing the bean here lets it
        // report the comment this recycled row shows now.
        holder.note = item;
        CommentItemBinding binding = holder.binding;
        TextView nick = binding.nick;
        nick.setText(item.getNick());
        TextView textView = binding.time;
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        textView.setText(TimeFormatter.formatRelativeTime(item.getCreation()));
        TextView content = binding.content;
        content.setText(item.getContent());
        ImageView imageView = binding.avatar;
        RequestManager requestManager = Glide.with(imageView);
        // An empty or null avatar, or one already starting with "http", is passed to Glide
        // unchanged; a null or empty value ends on the gray no-avatar image. Any other value is
        // treated as a relative path, e.g. "u/42.png" becomes mediaBase() + "img/u/42.png?th=m".
        String avatarSign = item.getAvatar();
        // relative avatar paths are resolved against the media host
        requestManager.load(((!(!TextUtils.isEmpty(avatarSign)) || avatarSign.startsWith("http")) ? avatarSign : ApiClient.mediaBase() + "img/" + avatarSign + "?th=" + "m"))
                .placeholder(R.mipmap.ic_no_avatar_gray).error(R.mipmap.ic_no_avatar_gray).into(binding.avatar);
    }

    @Override
    public NoteCommentAdapter.NoteCommentViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_note_comment, parent, false);
        // missingId is advanced before each lookup, so whichever lookup fails, the exception names
        // that exact view. For example, if tv_nick is absent, the chain stops with missingId =
        // R.id.tv_nick.
        int missingId = R.id.iv_head;
        ImageView headImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_head);
        if (headImage != null) {
            missingId = R.id.tv_content;
            TextView contentText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
            if (contentText != null) {
                missingId = R.id.tv_nick;
                TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_nick);
                if (firstLabel != null) {
                    missingId = R.id.tv_time;
                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                    if (secondLabel != null) {
                        // Requires a RelativeLayout root. The four views are passed in lookup
                        // order: head, content, nick, time.
                        CommentItemBinding binding = new CommentItemBinding((RelativeLayout) view, headImage, contentText, firstLabel, secondLabel, 1);
                        return new NoteCommentViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of the first
        // absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class NoteCommentViewHolder extends RecyclerView.ViewHolder {
        public final CommentItemBinding binding;
        public SheetNoteCommentBean note;

        public NoteCommentViewHolder(CommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener reads the holder's note field when pressed, not when created, so it
            // follows each rebind.
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = v.getContext();
                    AppCompatActivity activity;
                    // Only an AppCompatActivity context opens the dialog. With any other context,
                    // such as a ContextWrapper around the activity, the press is consumed and
                    // nothing is shown.
                    if (context instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) context;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        SheetNoteCommentBean currentNote = NoteCommentViewHolder.this.note;
                        String reportCommentId = currentNote.getPk();
                        // SECOND_REPLY is the report type for these replies; the first-comment
                        // adapter uses FIRST_REPLY instead.
                        ReportDialog.ReportType reportType = ReportDialog.ReportType.SECOND_REPLY;
                        new ReportDialog(activity, reportCommentId, reportType).showReportDialog();
                    }
                    // Returning true consumes the long-press even when no dialog opens, so no
                    // click fires after it.
                    return true;
                }
            });

            ImageView imageView = binding.avatar;
            // Clipping to the outline from the provider is what shapes the avatar. Without
            // setClipToOutline the provider would only affect shadows.
            imageView.setOutlineProvider(new CircleOutlineProvider());
            imageView.setClipToOutline(true);
        }
    }
}
