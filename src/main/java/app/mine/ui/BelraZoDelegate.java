/*
 * Renders one favorited sheet as a row in a MultiType list. onCreateViewHolder inflates
 * item_favorite_sheet, checks its three children and wraps them in a TwoTextItemBinding inside a
 * BelraZoHolder. onBindViewHolder then fills that holder from a BelraZoBean. The holder keeps the
 * last bound bean in its sheet field and hands itself to the ClickAction on the row.
 */
package app.mine.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.R;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewDelegate;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.BelraZoBean;

import app.net.ApiClient;
import app.view.ClickAction;
import app.ui.binding.TwoTextItemBinding;
import app.media.RoundOutlineProvider;
import androidx.viewbinding.ViewBindings;

public final class BelraZoDelegate extends ItemViewDelegate {
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_favorite_sheet, parent, false);
        // id always holds the child being looked up, so when a lookup returns null the exception
        // below names that first missing view.
        int id = R.id.iv_album;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_album);
        if (avatar != null) {
            id = R.id.tv_clicks;
            TextView information = (TextView) ViewBindings.findChildViewById(view, R.id.tv_clicks);
            if (information != null) {
                id = R.id.tv_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (title != null) {
                    // The root view must be a RelativeLayout or this cast throws
                    // ClassCastException.
                    TwoTextItemBinding binding = new TwoTextItemBinding((RelativeLayout) view, avatar, information, title, 1);
                    return new BelraZoHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        BelraZoHolder vh = (BelraZoHolder) holder;
        BelraZoBean bean = (BelraZoBean) item;
        // Replaced on every bind so a recycled holder does not keep the previous row's bean.
        vh.sheet = bean;

        TwoTextItemBinding binding = vh.binding;
        String squareCover = bean.getSquareCover();
        // 相对路径补全为完整的图片地址；
        if (squareCover != null && !squareCover.isEmpty() && !squareCover.startsWith("http")) {
            // For example a cover of "a.jpg" becomes mediaBase() + "img/a.jpg?th=m". Values
            // already starting with "http" reach Glide unchanged, and so do null or empty ones,
            // where the placeholder and error drawables apply.
            squareCover = ApiClient.mediaBase() + "img/" + squareCover + "?th=" + "m";
        }
        Glide.with(binding.edit.getContext())
                .load(squareCover)
                .placeholder(R.mipmap.ic_cover_placeholder)
                .error(R.mipmap.ic_cover_placeholder)
                .into(binding.edit);
        
        binding.dateTime.setText(bean.getHead());
        // The format string comes from the app instance's resources rather than the row's context,
        // and String.format uses the default locale.
        String totalClicks = String.format(MyApp.Companion.getInstance().getResources().getString(R.string.click_count_format), bean.getClicks());
        binding.title.setText(totalClicks);
    }
    
    public static final class BelraZoHolder extends
            RecyclerView.ViewHolder {
        
        public BelraZoBean sheet;
        
        public final TwoTextItemBinding binding;
        
        public BelraZoHolder(TwoTextItemBinding binding) {
            super(binding.getContainer());
            this.binding = binding;
            // Starts with an empty bean so sheet is non-null before the first bind.
            sheet =  new BelraZoBean();
            binding.getContainer().setOnClickListener(new ClickAction(this));
            
            ImageView avatar = binding.edit;
            // Clipping to the outline makes the cover draw only inside the provider's shape; the
            // provider alone would not crop the drawing.
            avatar.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
            avatar.setClipToOutline(true);
        }
        
        public static final int viewType = 0;
    }
}
