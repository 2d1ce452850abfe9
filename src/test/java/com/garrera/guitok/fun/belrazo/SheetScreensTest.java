package com.garrera.guitok.fun.belrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.bean.AlbumBean;
import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.bean.BelraZoDetailBean;
import com.garrera.guitok.bean.BelraZoListBean;
import com.garrera.guitok.bean.BelraZoRootBeanAlbumListModel;
import com.garrera.guitok.bean.RankBean;
import com.garrera.guitok.bean.RankBeanListModel;
import com.garrera.guitok.bean.SheetNoteBean;
import com.garrera.guitok.bean.UserInfo;
import com.garrera.guitok.R;
import com.garrera.guitok.fun.MainActivity;
import com.garrera.guitok.widget.bottombar.BottomNavigationBar;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.avatar.UserManager;
import app.net.ApiResult;
import app.net.ServiceLocator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendStandIn;

/** The sheets tab, a rank's detail, an album, a sheet's detail and collecting it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SheetScreensTest {

    /**
     * Runs after every test, including those that never signed in, so a user stored by `signIn`
     * does not carry over into the next test.
     */
    @After
    public void signOut() {
        UserManager.getInstance().logout();
    }

    @Before
    public void setUp() throws Exception {
        // The pks, kinds and note ids that the tests assert (s1, a1, 110, n1 and so on) are this
        // server's seeded data.
        BackendStandIn.start();
    }

    /** Runs the main looper (and its clock) until the condition holds; server replies arrive on OkHttp threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 300 rounds, each advancing the looper clock by 50 ms and sleeping 10 ms of
        // real time: about 15 s of simulated time and at least 3 s of wall time before giving up.
        // The real sleep lets background threads post their results, which idling alone would not
        // wait for.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a timeout fails here rather than
        // at a later, less telling assertion.
        assertTrue(condition.getAsBoolean());
    }

    static void signIn(String pk) {
        // Parses a one-field JSON object, so every other UserInfo field keeps its Gson default.
        // The pk is pasted into the JSON as is, so it must not contain a quote. The false argument
        // is passed through unchanged.
        UserManager.getInstance().saveUserInfo(new Gson().fromJson("{\"pk\":\"" + pk + "\"}", UserInfo.class), false);
    }

    /** The activity the given caller's start(...) opens. */
    static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> caller) {
        // A bare activity acts as the caller; its shadow records the started intent instead of
        // launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        caller.accept(host);
        // The recorded intent builds the target, so its extras arrive exactly as the start method
        // set them.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void sheetsTabListsTheSeededRanksAlbumsAndSheets() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = main.findViewById(R.id.bar);
        // Position 1 is the sheets tab. Its fragment appears later, which is why each poll below
        // searches the fragment manager again.
        bar.setSelectPosition(1);
        // A one-element array lets the lambda hand the found fragment out to the rest of the test.
        BelraZoFragment[] tabFragment = new BelraZoFragment[1];
        waitUntil(() -> {
            tabFragment[0] = (BelraZoFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof BelraZoFragment).findFirst().orElse(null);
            // The test waits until the New section marker is among the items, taking that as a
            // sign the list has been filled through to the sheets.
            return tabFragment[0] != null && tabFragment[0].items.contains(BelraZoFragment.SheetType.New);
        });
        List<Object> items = tabFragment[0].items;
        // Expected layout: index 0 is the Rank marker, index 1 holds ranks of kind 110, 120 and
        // 130, index 2 is the Section marker, and index 3 holds albums a1 and a2.
        assertEquals(BelraZoFragment.SheetType.Rank, items.get(0));
        assertEquals("[110, 120, 130]", ((RankBeanListModel) items.get(1)).getPosts().stream().map(RankBean::getKind).collect(Collectors.toList()).toString());
        assertEquals(BelraZoFragment.SheetType.Section, items.get(2));
        assertEquals("[a1, a2]", ((BelraZoRootBeanAlbumListModel) items.get(3)).getPosts().stream().map(AlbumBean::getPk).collect(Collectors.toList()).toString());
        // The section adapter takes its title from the seeded section, sec1.
        assertEquals("sec1", tabFragment[0].mSectionAdapter.title);
        // Only index 5 onward is checked for sheets. The size check stops `allMatch` from passing
        // on an empty sublist.
        assertTrue(items.subList(5, items.size()).stream().allMatch(o -> o instanceof BelraZoBean) && items.size() > 5);
    }

    @Test
    public void leavingASheetsDetailReportsTheBrowseTimeUnderItsPk() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BelraZoDetailActivity.start(host, "s1");
        // The controller is kept, not just the activity, so the test can drive the lifecycle
        // afterwards.
        org.robolectric.android.controller.ActivityController<BelraZoDetailActivity> detail =
                Robolectric.buildActivity(BelraZoDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        waitUntil(() -> !detail.get().items.isEmpty());
        // Counts the BrowseSheet bodies recorded so far, so only the report sent after leaving the
        // screen is checked.
        int before = BackendStandIn.bodiesOf("BrowseSheet").size();
        // Leaving the screen (pause, stop, destroy) is the step expected to send the report; the
        // wait below polls for a new body.
        detail.pause().stop().destroy();
        waitUntil(() -> BackendStandIn.bodiesOf("BrowseSheet").size() > before);
        // The first body past the earlier count must carry pk s1.
        assertEquals("s1", BackendStandIn.bodiesOf("BrowseSheet").get(before).get("pk").getAsString());
    }

    @Test
    public void rankDetailListsTheRanksSheets() throws Exception {
        RankDetailActivity detail = open(RankDetailActivity.class, host -> RankDetailActivity.start(host, 110));
        waitUntil(() -> !detail.items.isEmpty());
        // Item 0 is the rank itself; the sheets follow in the server's order, s2, s5, s1.
        assertEquals(110, ((RankBean) detail.items.get(0)).getKind());
        // The head text shown here belongs to kind 110.
        assertEquals("热门榜", detail.getBinding().tvHead.getText().toString());
        assertEquals("[s2, s5, s1]", detail.items.subList(1, detail.items.size()).stream().map(o -> ((BelraZoBean) o).getPk()).collect(Collectors.toList()).toString());
    }

    @Test
    public void aRecycledRankCardShowsOnlyTheNewRanksSheets() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        RankBean three = gson.fromJson("{\"kind\":110,\"sheets\":[{\"head\":\"一\"},{\"head\":\"二\"},{\"head\":\"三\"}]}", RankBean.class);
        RankBean one = gson.fromJson("{\"kind\":120,\"sheets\":[{\"head\":\"四\"}]}", RankBean.class);
        app.adapters.RankDetailAdapter detailCards = new app.adapters.RankDetailAdapter();
        app.adapters.RankDetailAdapter.RankDetailViewHolder detailCard = detailCards.onCreateViewHolder(host, new android.widget.FrameLayout(host));
        detailCards.onBindViewHolder(detailCard, three);
        detailCards.onBindViewHolder(detailCard, one);
        // Slot 1 shows the new rank's only sheet. Slots 2 and 3 must be blank rather than keeping
        // the titles and click counts from the earlier bind.
        assertEquals("四", ((android.widget.TextView) detailCard.binding.title1).getText().toString());
        assertEquals("", ((android.widget.TextView) detailCard.binding.title2).getText().toString());
        assertEquals("", ((android.widget.TextView) detailCard.binding.clicks3).getText().toString());
        // Repeats the same check on the rank card holder from the other adapter package.
        app.adapter2.RankHolder cards = new app.adapter2.RankHolder();
        app.adapter2.RankHolder.RankItemHolder card = cards.onCreateViewHolder(host, new android.widget.FrameLayout(host));
        cards.onBindViewHolder(card, three);
        cards.onBindViewHolder(card, one);
        assertEquals("四", card.binding.tvName1.getText().toString());
        assertEquals("", card.binding.tvName2.getText().toString());
        assertEquals("", card.binding.tvCount3.getText().toString());
    }

    @Test
    public void albumListsItsSheets() throws Exception {
        // The album is opened with a plain intent carrying a pk extra, not through a start helper.
        AlbumsDetailActivity album = open(AlbumsDetailActivity.class, host -> host.startActivity(new Intent(host, AlbumsDetailActivity.class).putExtra("pk", "a1")));
        waitUntil(() -> !album.items.isEmpty());
        // Item 0 is the album bean; the sheets s1 and s4 follow.
        assertEquals("a1", ((AlbumBean) album.items.get(0)).getPk());
        assertEquals("[s1, s4]", album.items.subList(1, album.items.size()).stream().map(o -> ((BelraZoBean) o).getPk()).collect(Collectors.toList()).toString());
    }

    @Test
    public void sheetDetailShowsPagesAndNotesAndCollectingShowsInFavourites() throws Exception {
        // Collecting, and listing favourites afterwards, both happen as user u1.
        signIn("u1");
        BelraZoDetailActivity detail = open(BelraZoDetailActivity.class, host -> BelraZoDetailActivity.start(host, "s1"));
        waitUntil(() -> !detail.items.isEmpty());
        // Item 0 is the detail bean. The notes come later in the same list, one of them with pk
        // n1.
        BelraZoDetailBean bean = (BelraZoDetailBean) detail.items.get(0);
        assertEquals("s1", bean.getSheet().getPk());
        assertTrue(!bean.getSheet().getBody().isEmpty());
        assertTrue(detail.items.stream().anyMatch(o -> o instanceof SheetNoteBean && ((SheetNoteBean) o).getPk().equals("n1")));

        // The test does not assume whether s1 starts out collected, only that the tap flips the
        // flag.
        boolean before = detail.isActive;
        detail.getBinding().ivScheme.performClick();
        waitUntil(() -> detail.isActive != before);
        // Reads the user's favourites straight from the API, blocking on the coroutine, taking the
        // first 30 from offset 0.
        BelraZoListBean favourites = ApiResult.parse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ServiceLocator.getUserApi().loadCollectSheets(new HashMap<String, Object>(java.util.Map.of("skip", 0, "take", 30)), cont)));
        // s1 must be among the favourites exactly when the detail now shows it as collected,
        // whichever way the tap went.
        assertEquals(detail.isActive, favourites.getResult().stream().anyMatch(s -> s.getPk().equals("s1")));
    }

    @Test
    public void aSheetDetailThatFailsToLoadStopsRefreshing() throws Exception {
        // The server has no sheet with this pk, so the load fails.
        BelraZoDetailActivity detail = open(BelraZoDetailActivity.class, host -> BelraZoDetailActivity.start(host, "no-such-sheet"));
        // past the automatic refresh's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passes only if the refresh indicator is cleared after the failure; the list must stay
        // empty.
        waitUntil(() -> !detail.getBinding().srlRefresh.isRefreshing());
        assertTrue(detail.items.isEmpty());
    }

    @Test
    public void autoScrollInLandscapeKeepsScrollingTheSheetsPages() throws Exception {
        // The viewer is built directly from two page paths and the sheet pk, with no detail screen
        // in between.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrollableBelraZoContentActivity.class)
                .putExtra("sheet_content", new ArrayList<>(List.of("page/s1-1.png", "page/s1-2.png"))).putExtra("pk", "s1");
        ActivityController<ScrollableBelraZoContentActivity> controller = Robolectric.buildActivity(ScrollableBelraZoContentActivity.class, intent).setup();
        ScrollableBelraZoContentActivity viewer = controller.get();
        // each page is as tall as a loaded sheet page, so the pages are taller than the screen
        for (int i = 0; i < viewer.getBinding().layoutContent.getChildCount(); i++) {
            // With 1500 px per page, the two stacked pages are taller than the screen, which
            // leaves room to scroll.
            viewer.getBinding().layoutContent.getChildAt(i).setMinimumHeight(1500);
        }
        // The ivThird tap should request landscape orientation.
        viewer.getBinding().ivThird.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
        // the screen turns as the requested orientation asks; the viewer handles the change itself
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // The auto-scroll control must be visible once the landscape configuration has been
        // delivered.
        assertEquals(View.VISIBLE, viewer.getBinding().tvAutoScroll.getVisibility());

        viewer.getBinding().tvAutoScroll.performClick();
        // The speed chooser is read as the most recent popup window the application shows.
        PopupWindow speeds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        speeds.getContentView().findViewById(R.id.loopOpen).performClick();
        // the medium speed keeps moving the pages frame after frame, not one step only
        ScrollView pages = viewer.getBinding().scrollContent;
        // Scroll positions are read at about 100 ms, 600 ms and 1100 ms after choosing the speed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int first = pages.getScrollY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int second = pages.getScrollY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The three readings must rise strictly, which proves the scroll continues; the failure
        // message carries all three values.
        assertTrue(first + " < " + second + " < " + pages.getScrollY(), 0 < first && first < second && second < pages.getScrollY());
    }

    @Test
    public void theDetailAndTheViewerShowTheSheetsPages() throws Exception {
        // Sheet s2 has three pages.
        BelraZoDetailActivity detail = open(BelraZoDetailActivity.class, host -> BelraZoDetailActivity.start(host, "s2"));
        RecyclerView rows = detail.getBinding().rvCatalog;
        // The test waits for row 0 to be bound, since that row holds the page pager.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The child at index 0 of the viewPager view is the RecyclerView that holds the pages.
        RecyclerView pages = (RecyclerView) ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewPager)).getChildAt(0);
        waitUntil(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0).findViewById(R.id.iv_cover)).getDrawable() != null);
        // the pager shows the first page in its shape (120 x 170)
        Drawable first = ((ImageView) pages.getChildAt(0).findViewById(R.id.iv_cover)).getDrawable();
        // The 2 px tolerance absorbs integer rounding. For example, an intrinsic width of 120
        // expects a height of 170.
        assertEquals(first.getIntrinsicWidth() * 170 / 120, first.getIntrinsicHeight(), 2);

        // tapping a page opens the viewer, which stacks all three pages, each as tall as its shape at full width
        pages.getChildAt(0).performClick();
        ScrollableBelraZoContentActivity viewer = Robolectric.buildActivity(ScrollableBelraZoContentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        LinearLayout stack = viewer.getBinding().layoutContent;
        assertEquals(3, stack.getChildCount());
        // The test waits until all three pages have been laid out with a height.
        waitUntil(() -> IntStream.range(0, 3).allMatch(i -> stack.getChildAt(i).getHeight() > 0));
        for (int i = 0; i < 3; i++) {
            View page = stack.getChildAt(i);
            // For example, a page 1080 px wide is expected to be 1080 * 170 / 120 = 1530 px tall,
            // within 2 px.
            assertEquals(page.getWidth() * 170 / 120, page.getHeight(), 2);
            // Pages stack with no gap: the first starts at 0, and each later page starts at the
            // previous page's bottom.
            assertEquals(i == 0 ? 0 : stack.getChildAt(i - 1).getBottom(), page.getTop());
        }
    }
}
