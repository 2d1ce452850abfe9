/*
 * Drives the mine tab and the user's own screens under Robolectric while setting up server data
 * directly over HTTP. Each test starts BackendStandIn and logs out in server(), then signs in with
 * the imported login() and seeds data with post(), which names the acting user in the pk request
 * header; noteOf() looks up a note's pk through the same call. Screens are built with Robolectric,
 * and their lists are laid out with row() so real item views exist to click. Results are checked
 * in the fragments' item lists, or back on the server through post() and
 * BackendStandIn.bodiesOf().
 */
package app.mine;

import static app.login.LoginVipTest.await;
import static app.login.LoginVipTest.login;
import static app.login.LoginVipTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.UserManager;
import app.mine.ui.MineHeaderDelegate;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.bean.MineRootHeaderModel;
import com.garrera.guitok.bean.SheetNoteBean;
import com.garrera.guitok.bean.SheetNoteCommentMessageBean;
import com.garrera.guitok.bean.SheetNoteLikeMessageBean;
import com.garrera.guitok.fun.mine.CommentAndLikeActivity;
import com.garrera.guitok.fun.belrazo.BelraZoNoteDetailActivity;
import com.garrera.guitok.fun.mine.CommentMeFragment;
import com.garrera.guitok.fun.user.ChangeNickNameActivity;
import com.garrera.guitok.fun.user.ChangeSignatureActivity;
import com.garrera.guitok.fun.user.FeedbackActivity;
import com.garrera.guitok.fun.user.MyCollectSheetListActivity;
import com.garrera.guitok.fun.user.SettingActivity;
import com.garrera.guitok.fun.user.UserInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStandIn;

/** The mine tab and the user's own pages against the stand-in server, logged in through the app's login. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Starting BackendStandIn and then logging out before every test means each test begins signed
     * out, so any signed-in state comes only from that test's own login() call.
     */
    @Before
    public void server() throws Exception {
        BackendStandIn.start();
        UserManager.getInstance().logout();
    }

    /** Arranges server state as the given user, through the server's own API. */
    static JsonObject post(String user, String name, String json) throws Exception {
        // The URL is the base read from a system property, followed by v1/guitok/ and the call
        // name; for example, name getMineRoot ends the URL in v1/guitok/getMineRoot.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("guitok.api.base") + "v1/guitok/" + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("pk", user);
        // The body is written as UTF-8 bytes and the stream is closed before getInputStream()
        // below completes the request and reads the reply.
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream() throws an IOException for an HTTP error status, so a refused call fails
        // the test here; a reply that is not a JSON object fails in getAsJsonObject().
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static View row(RecyclerView list, int i) {
        // Measuring at exactly 1080 by 5000 pixels and then laying out makes the layout manager
        // bind rows for every position that fits in that height. findViewByPosition returns null
        // for a position outside it, so a caller that clicks the result needs its row within those
        // 5000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** A finger dragging the list down from its top and letting go, as the screen receives it. */
    static void pullDown(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Window coordinates are used because the events go to the root view; the touch starts at
        // the list's horizontal centre, 10 pixels below its top.
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        View screen = list.getRootView();
        // Dispatching from the root view passes each event down through every parent, so a refresh
        // layout that wraps the list sees the drag before the list does.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves, each 16 ms apart and 40 px lower, drag the finger 800 px over 320 ms; the
        // UP at y + 800 ends where the last move left off.
        for (int i = 1; i <= 20; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * 16, MotionEvent.ACTION_UP, x, y + 800, 0));
        // Idling the main looper for one simulated second lets the release and any refresh it
        // starts run their posted work.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void theMineTabShowsTheUsersFavouritesAndNotes() throws Exception {
        // Seeds a favourite and a public note as u1, the user whose data the tab is then expected
        // to show.
        login();
        post("u1", "AddFavoriteSheet", "{\"pk\":\"s2\"}");
        post("u1", "PublishSheetNote", "{\"sheetPk\":\"s2\",\"content\":\"扫弦要放松\",\"isOpen\":true}");
        MineFragment mine = mineTab(MineFragment.class);
        // The note arrives only after loading, so the test waits for it; item 0 is the header
        // model that carries the favourites.
        await(() -> mine.items.stream().anyMatch(i -> i instanceof SheetNoteBean));
        MineRootHeaderModel header = (MineRootHeaderModel) mine.items.get(0);
        assertTrue(header.getFavorites().stream().anyMatch(f -> f.getPk().equals("s2")));
        assertTrue(mine.items.stream().anyMatch(i -> i instanceof SheetNoteBean && "扫弦要放松".equals(((SheetNoteBean) i).getContent())));
    }

    @Test
    public void aReplyToACommentReachesTheNote() throws Exception {
        login();
        post("u1", "PublishSheetNote", "{\"sheetPk\":\"s1\",\"content\":\"我的笔记\",\"isOpen\":true}");
        // The note's pk is fetched from the server by its content, so that u2 can reply to it and
        // create a comment message for u1.
        String notePk = noteOf("u1", "我的笔记");
        post("u2", "PublishSheetNoteReply", "{\"relatePk\":\"" + notePk + "\",\"content\":\"写得好\"}");
        CommentAndLikeActivity messages = Robolectric.buildActivity(CommentAndLikeActivity.class).setup().get();
        // setup() takes the activity to resumed; idling the main looper runs the fragment
        // transactions, so CommentMeFragment can then be found.
        shadowOf(Looper.getMainLooper()).idle();
        CommentMeFragment comments = (CommentMeFragment) messages.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentMeFragment).findFirst().get();
        await(() -> !comments.items.isEmpty() && comments.items.get(0) instanceof SheetNoteCommentMessageBean);
        // Clicking the first row picks the comment to answer before the reply is typed and sent.
        // The test then looks for the reply in the server's reply list for the note, by plain text
        // match.
        row(comments.getBinding().rvContent, 0).performClick();
        comments.getBinding().edInput.setText("谢谢");
        comments.getBinding().btnSend.performClick();
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(post("u1", "listSheetNoteReplies", "{\"pk\":\"" + notePk + "\"}").toString().contains("谢谢"));
    }

    static String noteOf(String user, String content) throws Exception {
        // Scans data.sheetNotes from the user's getMineRoot reply and returns the pk of the first
        // note whose content equals the text. With two notes of the same text, the first one
        // listed wins; with no match, an AssertionError naming the text is raised.
        for (com.google.gson.JsonElement n : post(user, "getMineRoot", "{}").getAsJsonObject("data").getAsJsonArray("sheetNotes")) {
            if (content.equals(n.getAsJsonObject().get("content").getAsString())) return n.getAsJsonObject().get("pk").getAsString();
        }
        throw new AssertionError("no note " + content);
    }

    @Test
    public void aChangedNicknameAndSignatureShowOnTheProfileAndTheMineTab() throws Exception {
        login();
        ChangeNickNameActivity nick = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        nick.getBinding().etNickname.setText("吉他新手");
        // The new text is committed through the tvCancel click, which this test relies on to save
        // it, since the profile and the mine header must show it afterwards.
        nick.getBinding().tvCancel.performClick();
        await(nick::isFinishing);
        ChangeSignatureActivity signature = Robolectric.buildActivity(ChangeSignatureActivity.class).setup().get();
        signature.getBinding().etSignature.setText("慢慢来");
        signature.getBinding().tvCancel.performClick();
        await(signature::isFinishing);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // binding is read through getValue() and cast to the profile's view binding, to reach its
        // title and subtitle views.
        databinding.ActivityUserInfoBinding shown = (databinding.ActivityUserInfoBinding) profile.binding.getValue();
        assertEquals("吉他新手", shown.titleView.getText().toString());
        assertEquals("慢慢来", shown.subtitleView.getText().toString());
        MineFragment mine = mineTab(MineFragment.class);
        // The header's user arrives asynchronously, so the test waits for it before reading the
        // nickname.
        await(() -> !mine.items.isEmpty() && ((MineRootHeaderModel) mine.items.get(0)).getUser() != null);
        assertEquals("吉他新手", ((MineRootHeaderModel) mine.items.get(0)).getUser().getNick());
    }

    @Test
    public void feedbackReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        login();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Counting the sendFeedback bodies recorded before submitting lets the test find this
        // submission at index sent, whatever earlier tests left in that list.
        int sent = BackendStandIn.bodiesOf("sendFeedback").size();
        feedback.getBinding().submitView.performClick();
        // This toast is asserted right after the click, with no waiting, so an empty submission
        // must be refused synchronously on the main thread.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        feedback.getBinding().editText.setText("希望加入节拍器");
        feedback.getBinding().submitView.performClick();
        await(feedback::isFinishing);
        assertEquals(sent + 1, BackendStandIn.bodiesOf("sendFeedback").size());
        assertEquals("希望加入节拍器", BackendStandIn.bodiesOf("sendFeedback").get(sent).get("content").getAsString());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingTwoCollectedSheetsRemovesThoseTwo() throws Exception {
        login();
        // Three extra favourites ensure the list has at least three rows. Other favourites may
        // already exist, so only the first and third rows are tracked, through the beans held
        // here.
        for (String pk : new String[]{"s3", "s4", "s5"}) post("u1", "AddFavoriteSheet", "{\"pk\":\"" + pk + "\"}");
        MyCollectSheetListActivity list = Robolectric.buildActivity(MyCollectSheetListActivity.class).setup().get();
        await(() -> list.sheetList.size() >= 3);
        int size = list.sheetList.size();
        BelraZoBean first = (BelraZoBean) list.sheetList.get(0), third = (BelraZoBean) list.sheetList.get(2);
        // tvDate reads 编辑 before editing starts. Its first click enters selection mode, the clicks
        // on rows 0 and 2 select those rows, and its second click asks for confirmation in an
        // AlertDialog.
        assertEquals("编辑", list.getBinding().tvDate.getText().toString());
        list.getBinding().tvDate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(list.getBinding().recyclerView, 0).performClick();
        row(list.getBinding().recyclerView, 2).performClick();
        list.getBinding().tvDate.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for exactly two fewer rows shows that only the two selected rows went.
        await(() -> list.sheetList.size() == size - 2);
        assertFalse(list.sheetList.contains(first));
        assertFalse(list.sheetList.contains(third));
        String favourites = post("u1", "loadCollectSheets", "{\"skip\":0,\"take\":30}").toString();
        // The pks are matched together with their quotes, so a pk that is a prefix of another (s3
        // inside s30) does not count. Only the first 30 favourites the server returns are checked.
        assertFalse(favourites.contains("\"" + first.getPk() + "\"") || favourites.contains("\"" + third.getPk() + "\""));
    }

    /** Liking one of my notes through its count text also fills the heart. */
    @Test
    public void likingANoteThroughItsCountTextFillsTheHeart() throws Exception {
        login();
        post("u1", "PublishSheetNote", "{\"sheetPk\":\"s1\",\"content\":\"数拍子\",\"isOpen\":true}");
        MineFragment mine = mineTab(MineFragment.class);
        await(() -> mine.items.stream().anyMatch(i -> i instanceof SheetNoteBean && "数拍子".equals(((SheetNoteBean) i).getContent())));
        // A linear scan finds the note's position in the list; the await above ensures the note
        // exists, so the loop ends.
        int at = 0;
        while (!(mine.items.get(at) instanceof SheetNoteBean && "数拍子".equals(((SheetNoteBean) mine.items.get(at)).getContent()))) at++;
        View note = row(mine.getBinding().recyclerView, at);
        TextView count = note.findViewById(R.id.tv_zan_note);
        // Clicking the count text, not the heart, must raise the count to 1 and also switch the
        // heart drawable. The shadow reports that drawable by the resource id it was created from.
        count.performClick();
        await(() -> "1".equals(count.getText().toString()));
        ImageView heart = note.findViewById(R.id.iv_zan_note);
        assertEquals(R.drawable.ic_heart_filled, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    /** A like on my note: its row's sheet label opens that note. */
    @Test
    public void theLikeMessagesSheetLabelOpensTheNote() throws Exception {
        login();
        post("u1", "PublishSheetNote", "{\"sheetPk\":\"s1\",\"content\":\"请点赞\",\"isOpen\":true}");
        String notePk = noteOf("u1", "请点赞");
        post("u2", "ZanSheetNote", "{\"pk\":\"" + notePk + "\"}");
        CommentAndLikeActivity messages = Robolectric.buildActivity(CommentAndLikeActivity.class).setup().get();
        // Switching the pager to page 1 without smooth scrolling creates LikeMeFragment, and
        // idling lets it attach so it can be found.
        messages.getBinding().viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        LikeMeFragment likes = (LikeMeFragment) messages.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LikeMeFragment).findFirst().get();
        // Every item is cast to SheetNoteLikeMessageBean, both here and in the scan below, so the
        // list is expected to hold only like messages.
        await(() -> likes.items.stream().anyMatch(i -> notePk.equals(((SheetNoteLikeMessageBean) i).getNotePk())));
        int at = 0;
        while (!notePk.equals(((SheetNoteLikeMessageBean) likes.items.get(at)).getNotePk())) at++;
        row(likes.getBinding().recyclerView, at).findViewById(R.id.tv_sheet).performClick();
        // getNextStartedActivity() returns the intent started by the click, from which the target
        // class and the pk extra are checked.
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(BelraZoNoteDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(notePk, opened.getStringExtra("pk"));
    }

    /** Sheets un-collected elsewhere leave the list when the user pulls it down, the last one too. */
    @Test
    public void anEmptyPageClearsTheCollectedSheets() throws Exception {
        login();
        post("u1", "AddFavoriteSheet", "{\"pk\":\"s3\"}");
        MyCollectSheetListActivity list = Robolectric.buildActivity(MyCollectSheetListActivity.class).setup().get();
        await(() -> !list.sheetList.isEmpty());
        JsonArray pks = new JsonArray();
        // Collects the pks of every favourite in the first page of 30 and removes them directly on
        // the server, leaving the screen's list stale until it reloads.
        for (com.google.gson.JsonElement s : post("u1", "loadCollectSheets", "{\"skip\":0,\"take\":30}").getAsJsonObject("data").getAsJsonArray("result")) {
            pks.add(s.getAsJsonObject().get("pk"));
        }
        post("u1", "removeFavoriteSheets", "{\"pks\":" + pks + "}");
        // Moves the main looper clock two seconds ahead before the gesture.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Only the pull-down refresh reloads the list, and it must empty the list even though the
        // server's page now has no rows.
        pullDown(list.getBinding().recyclerView);
        await(list.sheetList::isEmpty);
    }

    @Test
    public void logoutReturnsToAGuest() throws Exception {
        login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // tvExit shows 退出登录 while signed in. Its click opens a confirmation dialog whose positive
        // button logs out and finishes the screen.
        assertEquals("退出登录", settings.getBinding().tvExit.getText().toString());
        settings.getBinding().tvExit.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(settings::isFinishing);
        assertTrue(UserManager.getInstance().isGuest());
        MineFragment mine = mineTab(MineFragment.class);
        await(() -> !mine.items.isEmpty());
        // For a guest, the header model has no user and item 1 is the EmptyResult placeholder
        // instead of notes.
        assertNull(((MineRootHeaderModel) mine.items.get(0)).getUser());
        assertEquals(MineHeaderDelegate.PlaceholderType.EmptyResult, mine.items.get(1));
    }
}
