/*
 * Shows a "like" notification for a note sheet using the same item binding as the comment rows. A
 * row shows the liker's nick, a relative time, an avatar and the formatted sheet label.
 * onCreateViewHolder inflates item_sheet_note_like and requires five children, including
 * tv_content, which binding leaves untouched. Unlike the comment rows, the whole row has no click
 * handler. Only the sheet label reacts, through a ClickAction that reads the holder's stored bean.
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
import com.garrera.guitok.bean.SheetNoteLikeMessageBean;

import app.adapter2.ViewInflater;
import androidx.viewbinding.ViewBindings;
import app.media.CircleOutlineProvider;
import app.media.TimeFormatter;
import app.net.ApiClient;
import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import app.ui.binding.SheetNoteItemBinding2;
import app.view.ClickAction;

public final class SheetNoteLikeAdapter extends ItemViewDelegate {


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, @NonNull Object _item) {
        // A holder or item from another delegate would fail these casts with ClassCastException.
        LikeViewHolder holder = (LikeViewHolder) _holder;
        SheetNoteLikeMessageBean item = (SheetNoteLikeMessageBean) _item;
        // Stored for the sheet label's click, which opens this note.
        holder.noteData = item;
        SheetNoteItemBinding2 binding = holder.binding;
        binding.tvNick.setText(item.getNick());
        // The bean's creation value is turned into relative wording. The nick is set as is, even
        // if null.
        binding.tvTime.setText(TimeFormatter.formatRelativeTime(item.getCreation()));
        RequestManager requestManager = Glide.with(binding.ivHead);
        String avatar = item.getAvatar();
        String url;
        // Relative avatar paths are resolved against the media host with a thumbnail size
        if (TextUtils.isEmpty(avatar) || avatar.startsWith("http")) {
            url = avatar;
        }
        else {
            // For example, avatar "p/9.png" becomes mediaBase() + "img/p/9.png?th=m". Empty, null
            // or "http" values pass through unchanged.
            Object thumbSize = "m";
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(ApiClient.mediaBase() + "img/");
            urlBuilder.append(avatar);
            urlBuilder.append("?th=");
            urlBuilder.append(thumbSize);
            url = urlBuilder.toString();
        }
        // The placeholder and error drawable are both the cat portrait, so a missing avatar shows
        // the same image as one still loading.
        requestManager.load(url).placeholder(R.drawable.head_portrait_cat).error(R.drawable.head_portrait_cat).into(binding.ivHead);

        // The state_sheet template takes one argument, the sheet head, and the formatted text goes
        // into tvSheet.
        String template = ResourceUtils.getResourceString("instance.resources", com.garrera.guitok.R.string.state_sheet, "resources.getString(resId)");
        Object[] args = new Object[1];
        args[0] = item.getSheetHead();
        TextFormatUtils.formatIntoView(args, 1, template, "java.lang.String.format(this, *args)", binding.tvSheet);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull Context context,
                                     @NonNull ViewGroup parent) {
        View view = ViewInflater.inflate(context, "context", parent, "parent", context, R.layout.item_sheet_note_like, parent, false);
        // Tracks the view looked up at each step, so the exception names the first missing child.
        // If tv_sheet is absent, the message names tv_sheet.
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
                            // The root must be a RelativeLayout, otherwise the cast throws
                            // ClassCastException before the holder is built.
                            SheetNoteItemBinding2 binding = new SheetNoteItemBinding2((RelativeLayout) view, ivHead, tvContent, tvNick, tvSheet, tvTime, 1);
                            return new LikeViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class LikeViewHolder extends RecyclerView.ViewHolder {
        public final SheetNoteItemBinding2 binding;

        public static final int viewType = 0;
        /**
         * Set in every bind and null before the first one. The sheet label's ClickAction reaches
         * it through this holder.
         */
        public SheetNoteLikeMessageBean noteData;

        /**
         * Set up once per holder rather than per bind: circular clipping on the avatar and sheet
         * label, and the label's click listener.
         */
        public LikeViewHolder(SheetNoteItemBinding2 binding) {
            super(binding.getRoot());

            this.binding = binding;

            View itemView = binding.ivHead;
            itemView.setOutlineProvider(new CircleOutlineProvider());
            itemView.setClipToOutline(true);
            View view = binding.tvSheet;
            view.setOutlineProvider(new CircleOutlineProvider());
            view.setClipToOutline(true);
            // Only the sheet label is clickable. The row's root gets no listener here.
            binding.tvSheet.setOnClickListener(new ClickAction(this));
        }
    }
}
