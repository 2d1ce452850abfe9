package wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.garrera.guitok.R;
import com.garrera.guitok.bean.WikiBean;
import com.garrera.guitok.bean.WikiBeanListModel;
import com.garrera.guitok.fun.MainActivity;
import com.garrera.guitok.fun.wiki.VideoPlayActivity;
import com.garrera.guitok.fun.wiki.WikiDetailActivity;
import com.garrera.guitok.widget.bottombar.BottomNavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.BackendStandIn;

/** The wiki tab, a wiki's detail with its video, and the full-screen player, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WikiTest {

    @Before
    public void server() throws Exception {
        BackendStandIn.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 250 rounds of 50 ms simulated time plus 10 ms real sleep, about 12.5 s of
        // looper time, before failing with "timed out".
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static WikiDetailActivity openDetail(String pk) throws InterruptedException {
        Intent intent = new Intent().putExtra("pk", pk);
        // Setting the package and class name makes the intent explicit without needing a context.
        intent.setClassName("com.garrera.guitok", WikiDetailActivity.class.getName());
        WikiDetailActivity detail = Robolectric.buildActivity(WikiDetailActivity.class, intent).setup().get();
        // The wait lets callers read the video id or seek straight away.
        await(() -> detail.getBinding().playerView.getPlayerState() == IPlayer.prepared);
        return detail;
    }

    @Test
    public void theWikiTabListsTheSeededWikisBySection() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bar)).setSelectPosition(2);
        // Idling runs the pending fragment transaction, so the tab at position 2 can be found by
        // its tag "f2".
        shadowOf(Looper.getMainLooper()).idle();
        WikiFragment wiki = (WikiFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        await(() -> !wiki.items.isEmpty());
        List<Object> shown = new ArrayList<>();
        // Wiki beans are mapped to their pks, so section titles and pks can be compared in one
        // list.
        for (Object item : wiki.items) shown.add(item instanceof WikiBean ? ((WikiBean) item).getPk() : item);
        // Item 0 is a list model holding two posts; it is removed before the rest is compared.
        assertEquals(2, ((WikiBeanListModel) shown.remove(0)).getPosts().size());
        assertEquals(List.of("乐理", "w1", "和弦", "w2", "节奏", "w3"), shown);
        // 7 is that model plus the six remaining items, so the adapter shows every item as a row.
        assertEquals(7, wiki.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aWikisDetailShowsItsTextAndPreparesItsVideo() throws Exception {
        WikiDetailActivity detail = openDetail("w1");
        List<String> texts = new ArrayList<>();
        // Every child of rlItem is read as a TextView, in order: the title, a heading, then the
        // body.
        for (int i = 0; i < detail.getBinding().rlItem.getChildCount(); i++)
            texts.add(((TextView) detail.getBinding().rlItem.getChildAt(i)).getText().toString());
        assertEquals(List.of("认识六根弦", "要点", "从粗到细依次为六弦到一弦"), texts);
        assertEquals("vod-w1", detail.getVideoId());
        assertEquals("play-auth:vod-w1", detail.getPlayAuth());
    }

    @Test
    public void fullScreenReturnsToTheSamePosition() throws Exception {
        WikiDetailActivity detail = openDetail("w2");
        // The position is set before the tap so the full-screen intent carries it as the
        // "position" extra.
        detail.getBinding().playerView.seekTo(5000);
        detail.getBinding().playerView.performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(5000L, full.getLongExtra("position", 0));
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, full).setup();
        VideoPlayActivity player = controller.get();
        await(() -> player.getBinding().playerView.getPlayerState() == IPlayer.prepared);
        // The full-screen player resumes at the position it was handed.
        assertEquals(5000L, player.getBinding().playerView.getCurrentPosition());
        player.getBinding().playerView.seekTo(8000);
        player.finish();
        // Idling after finish lets the return reach the detail screen, whose player must then
        // stand at the new 8000 ms position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8000L, detail.getBinding().playerView.getCurrentPosition());
    }
}
