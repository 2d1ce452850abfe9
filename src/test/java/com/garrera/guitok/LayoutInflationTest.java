/*
 * Inflates each layout named in LAYOUTS under the app theme and checks its root and each listed id
 * against the expected view class. Each LAYOUTS entry is one space-separated string: the layout
 * name, the simple class name of the root, then id:Class pairs. Simple names become classes
 * through PACKAGES in viewClass(), which falls back to android.widget. Problems from all layouts
 * are gathered into one list instead of stopping at the first, and that list is compared with the
 * empty string, so a single run reports every mismatch.
 */
package com.garrera.guitok;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the code inflates inflates, holding each view the code or its binding looks up, of the class it casts to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    // layout, root class, then id:class of each view looked up
    static final String[] LAYOUTS = {
            "activity_album_list ConstraintLayout iv_back:ImageView tv_title:TextView srl_refresh:SmartRefreshLayout rv_catalog:RecyclerView",
            "activity_albums_detail ConstraintLayout srl_refresh:SmartRefreshLayout rv_catalog:RecyclerView sv_album_stroll:RelativeLayout iv_back:ImageView tv_title:TextView",
            "activity_change_avatar ConstraintLayout iv_close:ImageView iv_back:ImageView iv_head:ImageView tv_edit_avatar:TextView tv_title:TextView",
            "activity_change_nick_name ConstraintLayout et_nickname:EditText iv_back:ImageView tv_cancel:TextView tv_edit:TextView tv_title:TextView",
            "activity_change_signature ConstraintLayout et_signature:EditText iv_back:ImageView tv_cancel:TextView tv_edit:TextView tv_title:TextView",
            "activity_comment_and_like ConstraintLayout iv_back:ImageView tabLayout:TabLayout viewPager:ViewPager2",
            "activity_feedback ConstraintLayout et_content:EditText iv_back:ImageView recyclerViewImages:RecyclerView tv_edit:TextView tv_submit:TextView tv_submit_tip:TextView",
            "activity_login LinearLayout iv_close:ImageView tv_one_key_login:TextView tv_wx_login:TextView iv_agreement:ImageView tv_agreement:TextView",
            "activity_main LinearLayout pager:ViewPager2 bar:BottomNavigationBar",
            "activity_music_sheet_content_scrollable ConstraintLayout scrollContent:ScrollView layoutContent:LinearLayout ivFirst:ImageView ivCollect:ImageView ivThird:ImageView tvAutoScroll:TextView group:Group",
            "activity_music_sheet_detail ConstraintLayout iv_back:ImageView tv_title:TextView iv_scheme:ImageView iv_share:ImageView srl_refresh:SmartRefreshLayout rv_catalog:RecyclerView",
            "activity_my_collect_sheet_list ConstraintLayout iv_back:ImageView recyclerView:RecyclerView refreshLayout:SmartRefreshLayout tv_edit:TextView tv_title:TextView",
            "activity_publish_new_sheet_note LinearLayout iv_close:ImageView tv_sheet_name:TextView tv_publish:TextView et_input:EditText ll_record:LinearLayout ll_record_content:LinearLayout audio_view:AudioWaveLayout iv_delete:ImageView ll_private:LinearLayout iv_check:ImageView",
            "activity_rank_detail View iv_back:ImageView tv_head:TextView refreshLayout:SmartRefreshLayout recyclerView:RecyclerView",
            "activity_rank_list View iv_back:ImageView refreshLayout:SmartRefreshLayout recyclerView:RecyclerView",
            "activity_ruin_account ConstraintLayout et_content:EditText et_mobile:EditText iv_back:ImageView tv_edit:TextView tv_submit:TextView tv_submit_tip:TextView",
            "activity_search ConstraintLayout et_search:EditText fl_container:FrameLayout iv_back:ImageView iv_clear:ImageView iv_head:ImageView ll_input:LinearLayout tv_cancel:TextView",
            "activity_setting ConstraintLayout imageView:ImageView imageView2:ImageView imageView3:ImageView imageView4:ImageView iv_back:ImageView iv_right:ImageView iv_right2:ImageView rl_cell_1:RelativeLayout rl_cell_2:RelativeLayout rl_cell_3:RelativeLayout rl_cell_4:RelativeLayout rl_cell_5:RelativeLayout rl_ruin_account:RelativeLayout textView11:TextView textView12:TextView textView13:TextView tv_exit:TextView tv_feedback:TextView tv_privacy_policy:TextView tv_protocol:TextView tv_score_app:TextView tv_version:TextView",
            "activity_sheet_note_detail View iv_back:ImageView refreshLayout:SmartRefreshLayout recyclerView:RecyclerView iv_avatar:ImageView et_comment:EditText tv_send:TextView",
            "activity_simple_web_view ConstraintLayout iv_back:ImageView tv_title:TextView web_view:WebView",
            "activity_splash ConstraintLayout iv_splash:ImageView",
            "activity_user_info ConstraintLayout imageView3:ImageView iv_back:ImageView iv_head:ImageView iv_right:ImageView iv_right2:ImageView rl_avatar:RelativeLayout rl_nick:RelativeLayout rl_signature:RelativeLayout textView12:TextView textView13:TextView tv_nick_label:TextView tv_signature:TextView",
            "activity_video_play RelativeLayout playerView:CustomPlayerView",
            "activity_vip ConstraintLayout ivBack:ImageView clUser:ConstraintLayout ivHead:ImageView tvNick:TextView tvVipDays:TextView tvExpire:TextView tvRenew:TextView clNotVip:ConstraintLayout buyVipView:BuyVipView recyclerView:RecyclerView llAgreement:LinearLayout ivCheck:ImageView tvAgreement:TextView tvToBeVip:TextView",
            "activity_wiki_detail ConstraintLayout playerView:CustomPlayerView rlItem:LinearLayout",
            "detail_popup LinearLayout linearLayout:LinearLayout loopClose:TextView loopOpen:TextView report:TextView showCommentList:TextView",
            "dialog_about ConstraintLayout iv_close:ImageView tv_check_update:TextView tv_version:TextView",
            "dialog_info ConstraintLayout iv_close:ImageView textView:TextView textView8:TextView textView9:TextView tv_dismiss:TextView tv_day:TextView tv_minutes:TextView tv_positive:TextView",
            "dialog_pay_vip ConstraintLayout divider:View iv_check_option_three:ImageView iv_check_option_two:ImageView iv_close:ImageView iv_image:ImageView iv_image2:ImageView rl_option_three:RelativeLayout rl_option_two:RelativeLayout tv_expire:TextView tv_price:TextView tv_pay:TextView tv_title:TextView tv_tip:TextView",
            "dialog_privacy_policy ConstraintLayout sv_content:ScrollView tv_content_1:TextView tv_content_2:TextView tv_content_3:TextView tv_privacy:TextView tv_ok:TextView tv_exit:TextView",
            "dialog_record View tv_time:TextView record_view:RecordRoundProgressView tv_cancel:TextView tv_confirm:TextView",
            "dialog_score ConstraintLayout iv_close:ImageView textView9:TextView textView10:TextView tv_score:TextView view_bg:View view_decor:View",
            "dialog_simple_title ConstraintLayout iv_close:ImageView iv_title:TextView tv_title:TextView",
            "dialog_vip ConstraintLayout iv_close:ImageView tv_title:TextView tv_buy:TextView",
            "fragment_belrazo View iv_search:ImageView refreshLayout:SmartRefreshLayout recyclerView:RecyclerView",
            "fragment_comment_me View recyclerView:RecyclerView refreshLayout:SmartRefreshLayout rl_input:RelativeLayout iv_head:ImageView ll_input:LinearLayout ed_input:EditText btn_send:TextView",
            "fragment_home SmartRefreshLayout refreshLayout:SmartRefreshLayout tvGreeting:TextView tvSign:TextView ivSearch:ImageView clScoreContent:ConstraintLayout llStatsInfo:LinearLayout tvSheetDuration:TextView tvOnlineDays:TextView llStats:LinearLayout llMyCollect:LinearLayout tvFavorites:TextView ivVip:ImageView ivPromotion:ImageView tvChangeRecommend:TextView sheetRecycler:RecyclerView sheetIndicator:HomeRecommendSheetIndicatorLayout clRecentCollect:ConstraintLayout ivRecentCollect:ImageView tvRecent:TextView avatarStack:AvatarStackedLayout tvPersonCount:TextView tvBottomTab:TextView wikiRecycler:RecyclerView tvRankList:TextView rankRecycler:RecyclerView",
            "fragment_mine LinearLayout refreshLayout:SmartRefreshLayout recyclerView:RecyclerView",
            "fragment_search_auto_completion FrameLayout recyclerView:RecyclerView",
            "fragment_search_recommend ConstraintLayout refreshLayout:SmartRefreshLayout recyclerView:RecyclerView",
            "fragment_search_result ConstraintLayout refreshLayout:SmartRefreshLayout recyclerView:RecyclerView",
            "fragment_wiki ConstraintLayout textView5:TextView textView6:TextView refreshLayout:SmartRefreshLayout recyclerView:RecyclerView",
            "item_add_picture RelativeLayout iv_pic:ImageView",
            "item_album RelativeLayout iv_album:ImageView iv_background:ImageView tv_album_title:TextView tv_sheet_count:TextView v_bottom_mask:View v_mask:View",
            "item_album_card RelativeLayout iv:ImageView iv_palette:ImageView tv_sheet_count:TextView tv_title:TextView",
            "item_album_grid RelativeLayout iv:ImageView iv_palette:ImageView tv_sheet_count:TextView tv_title:TextView",
            "item_album_list RelativeLayout recyclerView:RecyclerView",
            "item_belra_zo RelativeLayout imageView:ImageView iv_wave:ImageView tv_title:TextView",
            "item_belra_zo_row RelativeLayout iv_avatar:ImageView tv_sub:TextView tv_title:TextView",
            "item_empty_result LinearLayout tv_title:TextView",
            "item_favorite_sheet RelativeLayout iv_album:ImageView tv_clicks:TextView tv_title:TextView",
            "item_mine_empty LinearLayout tv_title:TextView",
            "item_mine_header ConstraintLayout cl_top:ConstraintLayout iv_collect_list:ImageView iv_message:ImageView iv_head:ImageView iv_setting:ImageView iv_vip_button:ImageView recyclerView:RecyclerView rl_original:RelativeLayout textView14:TextView textView2:TextView textView3:TextView textView4:TextView textView5:TextView tv_duration_today:TextView tv_online_days:TextView tv_nick:TextView tv_notes_today:TextView tv_score:TextView tv_signature:TextView tv_to_vip:TextView tv_signin_days:TextView view_duration:View view_score:View view_login:View view_online_days:View",
            "item_mine_sheet_note View tv_sheet_head:TextView tv_content:TextView tv_time:TextView tv_zan_note:TextView tv_reply:TextView iv_zan_note:ImageView iv_more_note:ImageView audio_wave_layout:AudioWaveLayout",
            "item_more_comment RelativeLayout tv_more:TextView",
            "item_note LinearLayout ivAvatar:ImageView tvNick:TextView tvCreation:TextView tvTitle:TextView tvContent:TextView audioWave:View iv_zan:ImageView tvZanCount:TextView tvReplyCount:TextView",
            "item_note_comment RelativeLayout iv_head:ImageView tv_content:TextView tv_nick:TextView tv_time:TextView",
            "item_note_first_comment RelativeLayout iv_head:ImageView tv_content:TextView tv_nick:TextView tv_time:TextView",
            "item_picture RelativeLayout iv_delete:ImageView iv_pic:ImageView",
            "item_promotion RelativeLayout iv_image:ImageView tv_day:TextView tv_des:TextView tv_gift:TextView tv_title:TextView view_bg:View",
            "item_rank RelativeLayout iv:ImageView",
            "item_rank_card RelativeLayout iv_background:ImageView iv_rank_icon:ImageView tv_sheet_count:TextView view_bg:View view_bg2:View",
            "item_rank_detail LinearLayout iv:ImageView tv_count_1:TextView tv_count_2:TextView tv_count_3:TextView tv_name_1:TextView tv_name_2:TextView tv_name_3:TextView tv_title_1:TextView tv_title_2:TextView tv_title_3:TextView",
            "item_rank_home LinearLayout chart_bg:ImageView tv_1:TextView tv_2:TextView tv_3:TextView tv_4:TextView tv_5:TextView tv_6:TextView tv_count_1:TextView tv_count_2:TextView tv_count_3:TextView tv_count_4:TextView tv_count_5:TextView tv_count_6:TextView tv_name_1:TextView tv_name_2:TextView tv_name_3:TextView tv_name_4:TextView tv_name_5:TextView tv_name_6:TextView",
            "item_rank_list RelativeLayout recyclerViewRank:RecyclerView",
            "item_search_auto_completion RelativeLayout iv_search:ImageView tv_keyword:TextView",
            "item_search_header LinearLayout feedback:TextView tv_title:TextView",
            "item_search_history RelativeLayout flow_layout:FlowLayout",
            "item_search_tag RelativeLayout iv_delete:ImageView tv_title:TextView",
            "item_search_title RelativeLayout tv_result_title:TextView",
            "item_sheet_cover RelativeLayout iv_cover:ImageView",
            "item_sheet_detail ConstraintLayout iv_picture:ImageView iv_video_cover:ImageView rl_sheet_content:RelativeLayout rl_video:RelativeLayout tv_note_action:TextView tv_notes:TextView tv_page:TextView viewPager:ViewPager2",
            "item_sheet_note_comment RelativeLayout iv_head:ImageView tv_content:TextView tv_nick:TextView tv_sheet:TextView tv_time:TextView",
            "item_sheet_note_like RelativeLayout iv_head:ImageView tv_content:TextView tv_nick:TextView tv_sheet:TextView tv_time:TextView",
            "item_sheet_row RelativeLayout ivAvatar:ImageView ivHaveVideo:ImageView tvHead:TextView tvClicks:TextView tvCollect:TextView",
            "item_title RelativeLayout tv_date:TextView tv_title:TextView",
            "item_wiki_bean LinearLayout iv_arrow:ImageView iv_picture:ImageView rl_bg:RelativeLayout tv_content:TextView tv_tags:TextView",
            "item_wiki_instrument LinearLayout iv_arrow:ImageView iv_picture:ImageView rl_bg:RelativeLayout tv_content:TextView tv_instrument:TextView",
            "item_wiki_list LinearLayout iv_arrow:ImageView iv_picture:ImageView rl_bg:RelativeLayout tv_content:TextView tv_instrument:TextView tv_tags:TextView",
            "item_wiki_posts ConstraintLayout imageView4:ImageView recyclerView:RecyclerView textView7:TextView view_decor:View view_decor2:View view_line:View",
            "layout_audio_wave LinearLayout audioWave:AudioWaveView play:ImageView traceDuration:TextView",
            "sheet_note_item View tv_content:TextView tv_time:TextView tv_zan_count:TextView iv_zan:ImageView iv_avatar:ImageView tv_nick:TextView tv_reply:TextView audio_wave_layout:AudioWaveLayout ll_top:LinearLayout"
    };

    /**
     * Maps each simple class name to its package, for classes that are not in android.widget. A
     * name missing here is looked up in android.widget, so TextView, ImageView, EditText,
     * LinearLayout, RelativeLayout, FrameLayout and ScrollView need no entry. A new custom widget
     * used in LAYOUTS must be added here; otherwise its lookup throws ClassNotFoundException,
     * which is recorded as a failure of that layout. Map.ofEntries builds an unmodifiable map and
     * throws IllegalArgumentException on a duplicate key when the class is initialised.
     */
    static final Map<String, String> PACKAGES = Map.ofEntries(
            Map.entry("View", "android.view"), Map.entry("WebView", "android.webkit"),
            Map.entry("ConstraintLayout", "androidx.constraintlayout.widget"), Map.entry("Group", "androidx.constraintlayout.widget"),
            Map.entry("RecyclerView", "androidx.recyclerview.widget"), Map.entry("ViewPager2", "androidx.viewpager2.widget"),
            Map.entry("TabLayout", "com.google.android.material.tabs"), Map.entry("SmartRefreshLayout", "com.scwang.smart.refresh.layout"),
            Map.entry("CustomPlayerView", "com.aliyun.player.alivcplayerexpand.widget"),
            Map.entry("BottomNavigationBar", "com.garrera.guitok.widget.bottombar"), Map.entry("AudioWaveLayout", "com.garrera.guitok.widget.audiowave"),
            Map.entry("AudioWaveView", "com.garrera.guitok.widget.audiowave"), Map.entry("FlowLayout", "com.garrera.guitok.widget"),
            Map.entry("BuyVipView", "com.garrera.guitok.widget"), Map.entry("AvatarStackedLayout", "com.garrera.guitok.widget"),
            Map.entry("HomeRecommendSheetIndicatorLayout", "com.garrera.guitok.widget"),
            Map.entry("RecordRoundProgressView", "com.garrera.guitok.widget"));

    /**
     * Joins the package to the simple name and loads the class. For example, SmartRefreshLayout
     * becomes com.scwang.smart.refresh.layout.SmartRefreshLayout, while EditText, which has no
     * entry, becomes android.widget.EditText. An unknown name throws ClassNotFoundException up to
     * the per-layout catch.
     */
    static Class<?> viewClass(String name) throws ClassNotFoundException {
        return Class.forName(PACKAGES.getOrDefault(name, "android.widget") + "." + name);
    }

    @Test
    public void everyLayoutInflatesWithTheViewsTheCodeLooksUp() throws Exception {
        // Wrapping the application in a ContextThemeWrapper with AppTheme lets views that read
        // theme attributes during inflation find them; without a theme, inflating such views can
        // throw.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The package name is used to resolve layout and id names into resource ids at run time.
        String pkg = context.getPackageName();
        // Failures from every layout are collected here, so one run reports all of them.
        List<String> failures = new ArrayList<>();
        for (String line : LAYOUTS) {
            // Splits an entry on single spaces. For example, "fragment_mine LinearLayout
            // refreshLayout:SmartRefreshLayout recyclerView:RecyclerView" gives parts[0] =
            // fragment_mine, parts[1] = LinearLayout, and then two id:Class pairs from index 2. A
            // double space would produce an empty part and a failed lookup.
            String[] parts = line.split(" ");
            // There is one try per layout, so an exception or linkage error ends that layout's
            // remaining checks while the loop goes on to the next layout.
            try {
                // getIdentifier returns 0 for a layout name that does not exist, and inflating 0
                // throws, which the catch records. The temporary FrameLayout parent supplies
                // layout params for the root's layout attributes, and attachToRoot false returns
                // the layout's own root rather than that parent.
                View root = LayoutInflater.from(context).inflate(
                        context.getResources().getIdentifier(parts[0], "layout", pkg), new FrameLayout(context), false);
                // The root is checked with isInstance, so a subclass also passes. An entry whose
                // root is View accepts any root, because every view is a View. A mismatch is
                // recorded as, for example, "fragment_mine: root is FrameLayout".
                if (!viewClass(parts[1]).isInstance(root)) failures.add(parts[0] + ": root is " + root.getClass().getSimpleName());
                for (int i = 2; i < parts.length; i++) {
                    String[] view = parts[i].split(":");
                    // An id name that is not a resource gives 0 from getIdentifier, and when no
                    // view matches, findViewById returns null.
                    View found = root.findViewById(context.getResources().getIdentifier(view[0], "id", pkg));
                    // isInstance(null) is false, so a missing view is recorded as "is null", while
                    // a view of the wrong class is recorded with its toString().
                    if (!viewClass(view[1]).isInstance(found)) failures.add(parts[0] + ": " + parts[i] + " is " + found);
                }
            } catch (Exception | LinkageError e) {
                failures.add(parts[0] + ": " + e);
            }
        }
        // With no failures, String.join yields the empty string and the test passes. Otherwise the
        // assertion message shows every problem, one per line.
        assertEquals("", String.join("\n", failures));
    }
}
