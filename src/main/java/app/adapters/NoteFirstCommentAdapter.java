/*
 * Displays top-level comments on a note, each wrapped in a SheetNoteFirstCommentModel whose
 * getData() holds the comment. onCreateViewHolder inflates item_note_first_comment, requires four
 * children and builds a CommentItemBinding from them. It also hands the adapter's NoteCallback to
 * each new holder, which turns it into a tap handler. onBindViewHolder fills the nick, relative
 * time, text and avatar from getData() and stores the model on the holder. The long-press, which
 * opens a FIRST_REPLY report dialog, reads the comment id from that stored model.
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
import app.mine.ui.ClickDispatcher;
import app.net.ApiClient;
import app.preview.NoteCallback;
import app.ui.binding.CommentItemBinding;
import com.aliyun.vodplayer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garrera.guitok.bean.SheetNoteFirstCommentModel;
import com.drakeet.multitype.ItemViewDelegate;

public final class NoteFirstCommentAdapter extends ItemViewDelegate<SheetNoteFirstCommentModel, NoteFirstCommentAdapter.NoteFirstCommentViewHolder> {
    /**
     * Passed into every holder at creation in onCreateViewHolder; the adapter itself never invokes
     * it.
     */
    public final NoteCallback callback;

    @Override
    public void onBindViewHolder(NoteFirstCommentAdapter.NoteFirstCommentViewHolder holder, SheetNoteFirstCommentModel item) {
        // The tap and long-press listeners are attached once per holder. Storing the model here
        // keeps them tied to the comment the recycled row shows now.
        holder.noteData = item;
        CommentItemBinding binding = holder.binding;
        TextView nick = binding.nick;
        // Every field is read through getData(), so a model whose data is null throws here before
        // any view is filled.
        nick.setText(item.getData().getNick());
        TextView textView = binding.time;
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        textView.setText(TimeFormatter.formatRelativeTime(item.getData().getCreation()));
        TextView content = binding.content;
        content.setText(item.getData().getContent());
        ImageView imageView = binding.avatar;
        RequestManager requestManager = Glide.with(imageView);
        // An empty, null or "http"-prefixed avatar goes to Glide unchanged. A relative one is
        // expanded, e.g. "a/7.jpg" becomes mediaBase() + "img/a/7.jpg?th=m". A null or empty value
        // ends on the gray no-avatar image.
        String avatar = item.getData().getAvatar();
        // relative avatar paths are resolved against the media host
        requestManager.load(((!(!TextUtils.isEmpty(avatar)) || avatar.startsWith("http")) ? avatar : ApiClient.mediaBase() + "img/" + avatar + "?th=" + "m"))
                .placeholder(R.mipmap.ic_no_avatar_gray).error(R.mipmap.ic_no_avatar_gray).into(binding.avatar);
    }

    @Override
    public NoteFirstCommentAdapter.NoteFirstCommentViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_note_first_comment, parent, false);
        // missingId moves ahead of each lookup, so if tv_content is absent the thrown message
        // names tv_content and not tv_head.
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
                        CommentItemBinding binding = new CommentItemBinding((RelativeLayout) view, headImage, contentText, firstLabel, secondLabel, 0);
                        // The only place the adapter's callback is used: each new holder receives
                        // it.
                        return new NoteFirstCommentViewHolder(binding, callback);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with missingId holding the first absent view's
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The callback is stored as given and only passed on to holders.
     */
    public NoteFirstCommentAdapter(NoteCallback noteCallback) {
        this.callback = noteCallback;
    }

    public static final class NoteFirstCommentViewHolder extends RecyclerView.ViewHolder {
        public final CommentItemBinding binding;
        public SheetNoteFirstCommentModel noteData;
        public static final int viewType = 0;

        public NoteFirstCommentViewHolder(CommentItemBinding binding, NoteCallback callback) {
            super(binding.getRoot());
            this.binding = binding;
            // A tap goes to a ClickDispatcher that holds the callback and this holder. Like the
            // long-press, it is set once and not replaced on rebind.
            binding.getRoot().setOnClickListener(new ClickDispatcher(callback, this));
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = v.getContext();
                    AppCompatActivity activity;
                    // With a context other than an AppCompatActivity, the press is consumed and no
                    // dialog is shown.
                    if (context instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) context;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        SheetNoteFirstCommentModel currentNote = NoteFirstCommentViewHolder.this.noteData;
                        // The reported id is the primary key of the bound model's data, so the
                        // model must have been bound before a long-press.
                        String reportCommentId = currentNote.getData().getPk();
                        ReportDialog.ReportType reportType = ReportDialog.ReportType.FIRST_REPLY;
                        new ReportDialog(activity, reportCommentId, reportType).showReportDialog();
                    }
                    // True consumes the long-press, so no tap reaches the click dispatcher
                    // afterwards.
                    return true;
                }
            });

            ImageView imageView = binding.avatar;
            // Without clipping, the outline provider would not change how the avatar is drawn.
            imageView.setOutlineProvider(new CircleOutlineProvider());
            imageView.setClipToOutline(true);
        }
    }
}
