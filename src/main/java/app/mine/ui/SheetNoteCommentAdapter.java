/*
 * Shows a comment notification for a note sheet. Each row has the commenter's nick, a relative
 * time, the comment text, an avatar loaded through Glide and a formatted sheet label.
 * onCreateViewHolder inflates the row and requires all five child views. The holder installs the
 * click handlers once. onBindViewHolder fills the views and stores the current bean on the holder,
 * where those handlers can reach it.
 */
package app.mine.ui;

import com.drakeet.multitype.ItemViewDelegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garrera.guitok.bean.SheetNoteCommentMessageBean;

import app.adapter2.ViewInflater;
import app.net.ApiClient;
import app.preview.ItemClickListener;
import span.ReplyTextBuilder;
import androidx.viewbinding.ViewBindings;
import app.media.CircleOutlineProvider;
import app.media.ScreenUtil;
import app.media.TimeFormatter;
import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import app.ui.binding.SheetNoteItemBinding2;
import app.view.ClickAction;

public final class SheetNoteCommentAdapter extends ItemViewDelegate {
    /**
     * Shared by every holder this adapter creates and used as the target for whole-row clicks.
     */
    public final ItemClickListener callback;

    public SheetNoteCommentAdapter(ItemClickListener callback) {
        super();
        this.callback = callback;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, @NonNull Object _item) {
        CommentViewHolder holder = (CommentViewHolder) _holder;
        SheetNoteCommentMessageBean item = (SheetNoteCommentMessageBean) _item;
        // Overwritten on every bind, so a recycled holder's click handlers always see the bean now
        // shown rather than an earlier one.
        holder.noteData = item;
        SheetNoteItemBinding2 binding = holder.binding;
        binding.tvNick.setText(item.getNick());
        binding.tvTime.setText(TimeFormatter.formatRelativeTime(item.getCreation()));
        // A level-1 bean shows its content as is. Any other bean is treated as a reply: a fixed
        // prefix is appended, a color from text_gray_down is set on the builder between the two
        // appends, and the content follows.
        if (item.getLevel1())
            binding.tvContent.setText(item.getContent());
        else {
            ReplyTextBuilder builder = new ReplyTextBuilder();

            builder.append("回复了我：");
            int colorRes = R.color.text_gray_down;
            int color = ScreenUtil.getColor(colorRes);
            builder.setColor(color);
            builder.append(item.getContent());
            CharSequence replyText = builder.build();
            binding.tvContent.setText(replyText);
        }
        RequestManager requestManager = Glide.with(binding.ivHead);
        String avatar = item.getAvatar();
        String url;
        // Relative avatar paths are resolved against the media host with a thumbnail size
        if (TextUtils.isEmpty(avatar) || avatar.startsWith("http")) {
            url = avatar;
        }
        else {
            // For example, avatar "u/1.jpg" becomes mediaBase() + "img/u/1.jpg?th=m". A value
            // starting with "http" is used as a full URL.
            Object thumbSize = "m";
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(ApiClient.mediaBase() + "img/");
            urlBuilder.append(avatar);
            urlBuilder.append("?th=");
            urlBuilder.append(thumbSize);
            url = urlBuilder.toString();
        }
        // The same cat drawable serves as placeholder and error image, so a slow load and a failed
        // load look the same.
        requestManager.load(url).placeholder(R.drawable.head_portrait_cat).error(R.drawable.head_portrait_cat).into(binding.ivHead);

        // The state_sheet string is used as a format template. Its one argument, the bean's sheet
        // head, is formatted into tvSheet.
        String template = ResourceUtils.getResourceString("instance.resources", com.garrera.guitok.R.string.state_sheet, "resources.getString(resId)");
        Object[] args = new Object[1];
        args[0] = item.getSheetHead();
        TextFormatUtils.formatIntoView(args, 1, template, "java.lang.String.format(this, *args)", binding.tvSheet);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull Context context,
                                     @NonNull ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_sheet_note_comment, parent, false);
        // Updated before each lookup, so when the chain stops, the exception names the first
        // absent view. For example, if tv_nick is missing, the message names tv_nick even though
        // tv_sheet and tv_time were never checked.
        int missingId = R.id.iv_head;
        ImageView ivHead = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_head);
        if (ivHead != null) {
            missingId = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
            if (tvContent != null) {
                missingId = R.id.tv_nick;
                TextView tvNick = (TextView) ViewBindings.findChildViewById(view, R.id.tv_nick);
                if (tvNick != null) {
                    missingId = R.id.tv_sheet;
                    TextView tvSheet = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sheet);
                    if (tvSheet != null) {
                        missingId = R.id.tv_time;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                        if (tvTime != null) {
                            // The root must be a RelativeLayout. The views are passed in the order
                            // the binding's constructor takes them.
                            SheetNoteItemBinding2 binding = new SheetNoteItemBinding2((RelativeLayout) view, ivHead, tvContent, tvNick, tvSheet, tvTime, 0);
                            return new CommentViewHolder(binding, this.callback);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final SheetNoteItemBinding2 binding;

        public static final int viewType = 0;
        /**
         * Null until the first onBindViewHolder call, so a click before binding sees no bean.
         */
        public SheetNoteCommentMessageBean noteData;

        public CommentViewHolder(SheetNoteItemBinding2 binding, ItemClickListener callback) {
            super(binding.getRoot());

            this.binding = binding;

            // The row click goes through a ClickDispatcher that gets both the adapter's callback
            // and this holder, so it can read noteData when the click happens.
            binding.getRoot().setOnClickListener(new ClickDispatcher(callback, this));
            View itemView = binding.ivHead;
            // Avatar and sheet label are each clipped to a CircleOutlineProvider outline, and each
            // view gets its own provider instance.
            itemView.setOutlineProvider(new CircleOutlineProvider());
            itemView.setClipToOutline(true);
            View view = binding.tvSheet;
            view.setOutlineProvider(new CircleOutlineProvider());
            view.setClipToOutline(true);
            // The sheet label has its own listener, so a tap on it is handled by ClickAction with
            // this holder instead of the row's dispatcher.
            binding.tvSheet.setOnClickListener(new ClickAction(this));
        }
    }
}
