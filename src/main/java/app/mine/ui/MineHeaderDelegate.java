/*
 * Draws a profile header row in a MultiType list. onCreateViewHolder inflates item_mine_header and
 * collects its children into a MineHeaderBinding, and the MineHeaderHolder wires click handling
 * and a horizontal nested list. onBindViewHolder fills statistics, the VIP entry, login state and
 * favorites from a MineRootHeaderModel. Favorites go through the delegate's single items list into
 * the holder's own MultiTypeAdapter, which shows BelraZoBean rows or, when there are none, one
 * EmptyResult placeholder drawn by EmptyResultDelegate. The click listener reads the model stored
 * by the last full bind to fill its dialogs, and a payload bind can update the daily note count
 * alone.
 */
package app.mine.ui;

import com.garrera.guitok.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewDelegate;
import com.drakeet.multitype.MultiTypeAdapter;
import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.MineRootHeaderModel;
import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.bean.UserInfo;
import com.garrera.guitok.fun.home.VipActivity;
import com.garrera.guitok.fun.mine.CommentAndLikeActivity;
import com.garrera.guitok.fun.user.MyCollectSheetListActivity;
import com.garrera.guitok.fun.user.SettingActivity;
import com.garrera.guitok.fun.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.avatar.UserManager;
import databinding.MineHeaderBinding;
import dialog.AboutDialog;
import dialog.InfoDialog;
import app.media.CircleOutlineProvider;
import app.vip.dialog.BaseVipDialog;
import androidx.viewbinding.ViewBindings;

public final class MineHeaderDelegate extends ItemViewDelegate {
    
    /**
     * 收藏乐谱列表的数据；
     */
    public final List<Object> items = new ArrayList<>();
    
    
    /**
     * Looks up every required child in a fixed order, nesting one check per view; a null at any
     * level drops out of the nesting to the throw at the end.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_header, parent, false);
        // 逐个查找子视图，缺少时报告对应的资源名；
        int id = R.id.cl_top;
        // id is set before each lookup, so the message names the first absent child. A layout
        // without view_score, for example, reports view_score, and the children after it are never
        // checked.
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_top);
        if (topLayout != null) {
            id = R.id.iv_collect_list;
            ImageView ivSheetListIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_collect_list);
            if (ivSheetListIcon != null) {
                id = R.id.iv_message;
                ImageView ivMessage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_message);
                if (ivMessage != null) {
                    id = R.id.iv_head;
                    ImageView ivHead = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_head);
                    if (ivHead != null) {
                        id = R.id.iv_setting;
                        ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_setting);
                        if (ivSetting != null) {
                            id = R.id.iv_vip_button;
                            ImageView ivVipbutton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_vip_button);
                            if (ivVipbutton != null) {
                                id = R.id.recyclerView;
                                RecyclerView rvMyOriginal = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                if (rvMyOriginal != null) {
                                    id = R.id.rl_original;
                                    RelativeLayout layout471 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_original);
                                    if (layout471 != null) {
                                        id = R.id.textView14;
                                        TextView text668 = (TextView) ViewBindings.findChildViewById(view, R.id.textView14);
                                        if (text668 != null) {
                                            id = R.id.textView2;
                                            TextView text642 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                                            if (text642 != null) {
                                                id = R.id.textView3;
                                                TextView text643 = (TextView) ViewBindings.findChildViewById(view, R.id.textView3);
                                                if (text643 != null) {
                                                    id = R.id.textView4;
                                                    TextView text644 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
                                                    if (text644 != null) {
                                                        id = R.id.textView5;
                                                        TextView text645 = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                                                        if (text645 != null) {
                                                            id = R.id.tv_duration_today;
                                                            TextView text714 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_duration_today);
                                                            if (text714 != null) {
                                                                id = R.id.tv_online_days;
                                                                TextView text715 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_online_days);
                                                                if (text715 != null) {
                                                                    id = R.id.tv_nick;
                                                                    TextView tvName = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tv_nick);
                                                                    if (tvName != null) {
                                                                        id = R.id.tv_notes_today;
                                                                        TextView text795 = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tv_notes_today);
                                                                        if (text795 != null) {
                                                                            id = R.id.tv_score;
                                                                            TextView text832 = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_score);
                                                                            if (text832 != null) {
                                                                                id = R.id.tv_signature;
                                                                                TextView tvSignature = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_signature);
                                                                                if (tvSignature != null) {
                                                                                    id = R.id.tv_to_vip;
                                                                                    TextView tvToVip = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_to_vip);
                                                                                    if (tvToVip != null) {
                                                                                        id = R.id.tv_signin_days;
                                                                                        TextView text868 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tv_signin_days);
                                                                                        if (text868 != null) {
                                                                                            id = R.id.view_duration;
                                                                                            View durationArea = ViewBindings.findChildViewById(view, R.id.view_duration);
                                                                                            if (durationArea != null) {
                                                                                                id = R.id.view_score;
                                                                                                View scoreArea = ViewBindings.findChildViewById(view, R.id.view_score);
                                                                                                if (scoreArea != null) {
                                                                                                    id = R.id.view_login;
                                                                                                    View loginArea = ViewBindings.findChildViewById(view, R.id.view_login);
                                                                                                    if (loginArea != null) {
                                                                                                        id = R.id.view_online_days;
                                                                                                        View onlineDaysArea = ViewBindings.findChildViewById(view, R.id.view_online_days);
                                                                                                        if (onlineDaysArea != null) {
                                                                                                            // The root view must be a ConstraintLayout. The
                                                                                                            // argument order must match MineHeaderBinding's
                                                                                                            // constructor: many neighbours share the TextView or
                                                                                                            // View type, so a swap would compile but bind the
                                                                                                            // wrong view.
                                                                                                            MineHeaderBinding binding = new MineHeaderBinding((ConstraintLayout) view,
                                                                                                                    topLayout, ivSheetListIcon, ivMessage, ivHead, ivSetting,
                                                                                                                    ivVipbutton, rvMyOriginal, layout471, text668, text642,
                                                                                                                    text643, text644, text645, text714, text715,
                                                                                                                    tvName, text795, text832, tvSignature, tvToVip,
                                                                                                                    text868, durationArea, scoreArea, loginArea, onlineDaysArea);
                                                                                                            return new MineHeaderHolder(binding);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * Full bind: writes each statistic from m.getUser(), showing 0 when the user is null, then the
     * VIP entry, the profile and the favorites list. It finally stores m in the holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, 
                                 Object item) {
        // Both casts throw ClassCastException if this delegate is handed another holder or item
        // type.
        MineHeaderHolder vh = (MineHeaderHolder) holder;
        MineRootHeaderModel m = (MineRootHeaderModel) item;

        // The duration below is divided by 60 and, from 1000 upward, shortened to whole thousands.
        // For example 7200 gives 120, shown as "120", and 90000 gives 1500, shown as "1k" because
        // integer division drops the 500. A null user gives "0". The orElse argument is built
        // eagerly on every call, so its own null check is still needed.
        MineHeaderBinding binding = vh.binding;
        // 分钟
        binding.tvDurationToday.setText(
                String.valueOf(Optional.ofNullable(m.getUser())
                        .map(userInfo -> userInfo.getSheetBrowseDurationToday() / 60)
                        .filter(integer -> integer >= 1000)
                        .map(integer -> (integer / 1000) + "k")
                        .orElse(String.valueOf(m.getUser() == null ? 0 : m.getUser().getSheetBrowseDurationToday() / 60))));
        // Online days, score and sign-in days are shown raw, with no unit or shortening.
        binding.tvOnlineDays.setText(String.valueOf(m.getUser() == null ? 0 : m.getUser().getOnlineDays()));
        binding.tvScore.setText(String.valueOf(m.getUser() == null ? 0 : m.getUser().getScore()));
        binding.tvSigninDays.setText(String.valueOf(m.getUser() == null ? 0 : m.getUser().getSigninDays()));
        // The same note_count_format string is used by the payload bind, so both paths render the
        // count identically; formatting uses the default locale.
        String text = MyApp.Companion.getInstance().getResources().getString(R.string.note_count_format);
        binding.tvNotesToday.setText(String.format(text, m.getUser() == null ? 0 : m.getUser().getSheetNotes()));
        // With a null user the VIP icon and text are left as the layout or an earlier bind set
        // them.
        if (m.getUser() != null) {
            // There are three VIP states. If the free plus was not received, ic_vip_free is shown.
            // If it was received and sheetPlusDays is 0 or below, ic_vip_renew is shown, so -3
            // counts the same as 0. If it was received and days remain, ic_vip_rights is shown.
            if (m.getUser().getDidReceiveFreePlus()) {
                if (m.getUser().getSheetPlusDays() <= 0) {
                    binding.ivVipbutton.setImageResource(R.mipmap.ic_vip_renew);
                    binding.tvToVip.setText("立即续费");
                }
                else {
                    binding.ivVipbutton.setImageResource(R.mipmap.ic_vip_rights);
                    binding.tvToVip.setText("会员权益");
                }
            }
            else {
                binding.ivVipbutton.setImageResource(R.mipmap.ic_vip_free);
                binding.tvToVip.setText("免费领会员");
            }
        }
        
        // The profile part reads the user manager rather than m, so name, avatar and signature
        // follow the current session even where the model's user differs.
        if (UserManager.companion.getManager().isLoggedOut()) {
            // Fixed avatar and texts replace whatever a previous bind showed in this recycled
            // header.
            binding.ivHead.setImageResource(R.mipmap.ic_no_avatar_gray);
            binding.tvName.setText("未登录");
            binding.tvSignature.setText("登录示例乐谱，体验更多功能");
        }
        else {
            UserInfo user = UserManager.companion.getManager().getUserInfo();
            // Glide.with on the view ties the request to that view. The gray avatar shows while
            // loading and when the load fails.
            Glide.with(binding.ivHead)
                    .load(user.getAvatar())
                    .placeholder(R.mipmap.ic_no_avatar_gray)
                    .error(R.mipmap.ic_no_avatar_gray)
                    .into(binding.ivHead);
            binding.tvName.setText(user.getNick());
            // A null signature becomes an empty string so a recycled header does not keep an older
            // signature.
            binding.tvSignature.setText(user.getSignature() == null ? "" : user.getSignature());
        }
        
        // items belongs to the delegate, not the holder, and is cleared on every bind so the
        // nested list holds only this model's favorites.
        items.clear();
        // Null and empty favorites are treated alike: one EmptyResult entry is added, which the
        // holder's adapter maps to EmptyResultDelegate.
        if (m.getFavorites() == null || m.getFavorites().isEmpty()) {
            items.add(MineHeaderDelegate.PlaceholderType.EmptyResult);
        }
        else {
            items.addAll(m.getFavorites());
        }
        // The list was changed in place, so notifyDataSetChanged makes the adapter redraw every
        // row. After this the holder's model is set to m, which the click listener reads for its
        // dialogs.
        vh.adapter.setItems(items);
        vh.adapter.notifyDataSetChanged();
        
        // 绑定数据
        vh.model = m;
    }
    
    /**
     * Partial bind: with no payloads it defers to the full bind. Otherwise only the first payload
     * is examined, and anything but the string "sheetNotes_minus" changes nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 Object item,
                                 List payloads) {
        // 没有payload时完整绑定；
        MineHeaderHolder vh = (MineHeaderHolder) holder;
        MineRootHeaderModel m = (MineRootHeaderModel) item;
        // This resolves to the two-argument overload above, not back to this method.
        if (payloads.isEmpty()) {
            onBindViewHolder(vh, m);
            return;
        }
        Object payload = payloads.get(0);
        // A non-String payload becomes null here, which TextUtils.equals treats as unequal, so it
        // is ignored without a cast failure.
        if (TextUtils.equals((payload instanceof String ? (String) payload : null), "sheetNotes_minus")) {
            // The count is lowered in the model itself and never below 0. For example 3 becomes 2
            // and the text is reformatted with 2, while a count of 0 leaves both model and text
            // alone. Only tvNotesToday is redrawn.
            if (m.getUser() != null && m.getUser().getSheetNotes() > 0) {
                m.getUser().setSheetNotes(m.getUser().getSheetNotes() - 1);
                String format = String.format(MyApp.Companion.getInstance().getResources().getString(R.string.note_count_format), m.getUser().getSheetNotes());
                vh.binding.tvNotesToday.setText(format);
            }
        }
    }
    
    /**
     * 收藏为空时的占位项；
     */
    public enum PlaceholderType {
        /**
         * The single value is added to items as a marker when there are no favorites; the adapter
         * picks EmptyResultDelegate by its class.
         */
        EmptyResult
    }
    
    /**
     * 我的页面头部：用户信息、会员入口与横向的收藏乐谱列表；
     */
    public static final class MineHeaderHolder extends
            RecyclerView.ViewHolder {
        
        public final MineHeaderBinding binding;
        
        /**
         * Replaced by each full bind. Until then it holds a freshly built model, and the dialogs
         * fall back to 0 whenever its user is null.
         */
        public MineRootHeaderModel model;
        
        // 适配器；
        public final MultiTypeAdapter adapter;
        
        /**
         * Each holder builds its own adapter and its own BelraZoDelegate and EmptyResultDelegate
         * instances, so nested lists of different headers share no delegates.
         */
        public MineHeaderHolder(MineHeaderBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.adapter = new MultiTypeAdapter();
            this.model = new MineRootHeaderModel();
            
            // 收藏乐谱与空占位两种子项；
            adapter.register(BelraZoBean.class, new BelraZoDelegate());
            adapter.register(MineHeaderDelegate.PlaceholderType.class, new EmptyResultDelegate());
            binding.rvMyOriginal.setAdapter(adapter);
            
            // One listener serves every clickable header view and dispatches on the clicked view's
            // id.
            View.OnClickListener clickListener = new View.OnClickListener() {
                
                @Override
                public final void onClick(View view) {
                    // Declared once for both dialog branches; each branch builds and shows its own
                    // instance.
                    BaseVipDialog dialog;
                    
                    Context context = view.getContext();
                    // activity stays null when the view's context is not itself an Activity, for
                    // example a wrapper around one, and then every branch does nothing.
                    Activity activity = null;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    
                    switch (view.getId()) {
                        case R.id.iv_collect_list:
                            // Navigation and dialogs go ahead only when requireLogin returns
                            // false; a true result leaves the screen as it is.
                            if (activity != null && !UserManager.companion.getManager().requireLogin(activity)) {
                                activity.startActivity(new Intent(activity, MyCollectSheetListActivity.class));
                            }
                            break;
                        case R.id.iv_message:
                            if (activity != null && !UserManager.companion.getManager().requireLogin(activity)) {
                                activity.startActivity(new Intent(activity, CommentAndLikeActivity.class));
                            }
                            break;
                        case R.id.iv_head:
                            if (activity != null && !UserManager.companion.getManager().requireLogin(activity)) {
                                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                            }
                            break;
                        // Settings opens without the requireLogin check, so it is reachable while
                        // logged out.
                        case R.id.iv_setting: {
                            if (activity == null) {
                                break;
                            }
                            activity.startActivity(new Intent(activity, SettingActivity.class));
                        }
                        break;
                        // For these three views requireLogin is called and its return value
                        // ignored; nothing else happens.
                        case R.id.tv_nick:
                        case R.id.tv_signature:
                        case R.id.view_login:
                            if (activity != null) {
                                UserManager.companion.getManager().requireLogin(activity);
                            }
                            break;
                        case R.id.tv_to_vip:
                            if (activity != null && !UserManager.companion.getManager().requireLogin(activity)) {
                                VipActivity.start(activity);
                            }
                            break;
                        case R.id.view_duration:
                        case R.id.view_online_days:
                            if (activity != null && !UserManager.companion.getManager().requireLogin(activity)) {
                                // The dialog gets the raw browse duration, not the minutes shown
                                // in the header, plus online days, both taken from the model of
                                // the last full bind.
                                dialog = new InfoDialog(activity,
                                        model.getUser() == null ? 0 : model.getUser().getSheetBrowseDurationToday(),
                                        model.getUser() == null ? 0 : model.getUser().getOnlineDays());
                                dialog.show();
                            }
                            break;
                        case R.id.view_score:
                            if (activity != null && !UserManager.companion.getManager().requireLogin(activity)) {
                                // The score is passed as text, "0" when the model has no user.
                                dialog = new AboutDialog(activity, String.valueOf(model.getUser() == null ? 0 : model.getUser().getScore()));
                                dialog.show();
                            }
                            break;
                    }
                }
            };
            
            // Lays the favorites out as one horizontal, non-reversed row.
            binding.rvMyOriginal.setLayoutManager(
                    new LinearLayoutManager(binding.root.getContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false)
            );
            
            // 添加监听器……
            binding.ivHead.setOnClickListener(clickListener);
            // Each of the eleven views given this listener has a matching case in the switch;
            // ivVipbutton is not given it.
            binding.tvName.setOnClickListener(clickListener);
            binding.tvSignature.setOnClickListener(clickListener);
            binding.ivMessage.setOnClickListener(clickListener);
            binding.ivSheetListIcon.setOnClickListener(clickListener);
            binding.ivSetting.setOnClickListener(clickListener);
            binding.onlineDaysArea.setOnClickListener(clickListener);
            binding.loginArea.setOnClickListener(clickListener);
            binding.durationArea.setOnClickListener(clickListener);
            binding.scoreArea.setOnClickListener(clickListener);
            binding.tvToVip.setOnClickListener(clickListener);
            
            View toVip = binding.tvToVip;
            // clipToOutline makes the VIP text and the avatar draw only inside the outline the
            // CircleOutlineProvider supplies; the provider alone would affect shadows, not
            // drawing.
            toVip.setOutlineProvider(new CircleOutlineProvider());
            toVip.setClipToOutline(true);
            View head = binding.ivHead;
            head.setOutlineProvider(new CircleOutlineProvider());
            head.setClipToOutline(true);
        }
    }
}
