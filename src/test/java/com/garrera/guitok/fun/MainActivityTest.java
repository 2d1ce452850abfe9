package com.garrera.guitok.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.avatar.UserManager;
import app.base.SignOutCoroutineKt;
import app.mine.MineFragment;
import app.net.ServiceLocator;
import app.task.HomeFragment;
import dialog.InfoDialog;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.UserInfo;
import com.garrera.guitok.fun.belrazo.BelraZoFragment;
import com.garrera.guitok.fun.home.VipActivity;
import com.garrera.guitok.widget.bottombar.BottomNavigationBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStandIn;
import wiki.WikiFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() throws Exception {
        BackendStandIn.start();
    }

    @Test
    public void theStartReachesTheHomeTabWithTheServersData() throws Exception {
        MainActivity main = StartProgram.startToHome();
        // data.json of the stand-in server seeds 3 ranks and 3 wikis; the sheet grid gets page 1
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rankRecycler)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.wikiRecycler)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) main.findViewById(R.id.sheetRecycler)).getAdapter().getItemCount() > 0);
        // A guest's recent-collect row names a sheet too.
        assertTrue(((TextView) main.findViewById(R.id.tvRecent)).getText().toString().matches("近期收藏《.+》"));
    }

    @Test
    public void aGuestsPullToRefreshStops() throws Exception {
        MainActivity main = StartProgram.startToHome();
        // Picks the HomeFragment among the activity's fragments; get() throws if the home page was
        // never created.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        SmartRefreshLayout refresh = home.requireView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Runs 5 s of the main looper's clock so the refresh's posted work can finish; for a guest
        // the layout must end back in None rather than stay refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** Collects (or, with remove, drops) a sheet as the signed-in user. */
    private static void favourite(String sheetPk, boolean remove) throws InterruptedException {
        Map<String, Object> body = new HashMap<>();
        // Removing sends a list under pks and adding sends a single pk string, matching the two
        // API calls below.
        body.put(remove ? "pks" : "pk", remove ? List.of(sheetPk) : sheetPk);
        // runBlocking calls the suspend API from Java, passing the coroutine continuation as the
        // last argument, and returns once the request is done.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> remove
            ? ServiceLocator.getBelraZoApi().removeFavoriteSheets(body, cont) : ServiceLocator.getBelraZoApi().addFavoriteSheet(body, cont));
    }

    @Test
    public void aSignedInUsersHomeShowsTheirStatsAndThePromotionOpensTheVipCentre() throws Exception {
        // Another user collects s2, so s2 is the most collected sheet; u1's newest favourite is s3.
        UserManager.getInstance().saveUserInfo(new Gson().fromJson("{\"pk\":\"u2\"}", UserInfo.class), false);
        favourite("s2", false);
        UserManager.getInstance().saveUserInfo(new Gson().fromJson("{\"pk\":\"u1\"}", UserInfo.class), false);
        try {
            // s3 is dropped before it is collected, so its collection is the newest one, after
            // s2's.
            favourite("s2", false);
            favourite("s3", true);
            favourite("s3", false);
            MainActivity main = StartProgram.startToHome();
            TextView favourites = main.findViewById(R.id.tvFavorites);
            // Polls for up to 100 rounds of 50 ms of looper time plus 10 ms of real time, until
            // the server's stats replace the initial 0.
            for (int i = 0; i < 100 && "0".equals(favourites.getText().toString()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertNotEquals("0", favourites.getText().toString());
            // The recent-collect row names the user's own newest favourite.
            assertEquals("近期收藏《夜行列车》", ((TextView) main.findViewById(R.id.tvRecent)).getText().toString());
            main.findViewById(R.id.ivPromotion).performClick();
            // The click is expected to start VipActivity; Robolectric records the intent instead
            // of launching it.
            assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // UserManager's instance outlives the test, so the sign-in is undone even when an
            // assertion fails.
            UserManager.getInstance().logout();
        }
    }

    @Test
    public void theStatsDialogsButtonShowsTheSheetsTab() throws Exception {
        UserManager.getInstance().saveUserInfo(new Gson().fromJson("{\"pk\":\"u1\"}", UserInfo.class), false);
        try {
            MainActivity main = StartProgram.startToHome();
            main.findViewById(R.id.llStats).performClick();
            Dialog stats = ShadowDialog.getLatestDialog();
            assertTrue(stats instanceof InfoDialog && stats.isShowing());
            // The dialog's positive button should switch the pager to item 1, which eachTabOpens
            // shows is BelraZoFragment.
            stats.findViewById(R.id.tv_positive).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ((ViewPager2) main.findViewById(R.id.pager)).getCurrentItem());
        } finally {
            UserManager.getInstance().logout();
        }
    }

    @Test
    public void aSignedInUsersVipDaysAreFetchedWhenTheMainScreenResumes() throws Exception {
        UserManager.getInstance().saveUserInfo(new Gson().fromJson("{\"pk\":\"u1\"}", UserInfo.class), false);
        try {
            int before = BackendStandIn.bodiesOf("fetchUserInfo").size();
            // setup() creates, starts and resumes the activity, which should issue one
            // fetchUserInfo.
            Robolectric.buildActivity(MainActivity.class).setup();
            for (int i = 0; i < 100 && BackendStandIn.bodiesOf("fetchUserInfo").size() == before; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            // Exactly one new call: resuming must fetch once, not repeatedly.
            assertEquals(before + 1, BackendStandIn.bodiesOf("fetchUserInfo").size());
        } finally {
            UserManager.getInstance().logout();
        }
    }

    @Test
    public void signOutWithNoStoredSignInTimeSendsNoDuration() throws Exception {
        int before = BackendStandIn.bodiesOf("signOut").size();
        // Nothing in this test stores a sign-in time, so the sign-out body's duration is expected
        // to be 0.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SignOutCoroutineKt.signOutToServer(cont));
        assertEquals(0, BackendStandIn.bodiesOf("signOut").get(before).get("duration").getAsInt());
    }

    @Test
    public void changeRecommendAsksForPages2To5ThenStartsOver() throws Exception {
        MainActivity main = StartProgram.startToHome();
        View change = main.findViewById(R.id.tvChangeRecommend);
        int before = BackendStandIn.bodiesOf("loadHomeViewModelSheets").size();
        // Four clicks ask for pages 2 to 5, and the fifth wraps back to page 1.
        for (int page : new int[]{2, 3, 4, 5, 1}) {
            change.performClick();
            List<com.google.gson.JsonObject> bodies = BackendStandIn.bodiesOf("loadHomeViewModelSheets");
            // The request is sent off the main thread, so this waits real time, up to 5 s, for the
            // server to record it.
            for (int i = 0; i < 50 && bodies.size() == before; i++) {
                Thread.sleep(100);
                bodies = BackendStandIn.bodiesOf("loadHomeViewModelSheets");
            }
            // before++ moves on to the next body, so each click is matched to its own request.
            assertEquals(page, bodies.get(before++).get("sheetsPageIndex").getAsInt());
            // Lets the response's main-thread work finish before the next click.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsLeavesASingleOneOnlyWarns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only warns with a toast, and the activity stays open.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The second press comes at once, well inside two seconds, and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachTabOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = main.findViewById(R.id.bar);
        ViewPager2 pager = main.findViewById(R.id.pager);
        Class<?>[] tabs = {HomeFragment.class, BelraZoFragment.class, WikiFragment.class, MineFragment.class};
        // Walking from the last tab down makes every selection a change of page, including the
        // final move to 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.setSelectPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // FragmentStateAdapter tags each page's fragment "f" + its item id (= position here)
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            // A page counts as shown only if it has the tab's class, is resumed and has a view.
            assertTrue(tabs[i].getSimpleName() + " shown", tabs[i].isInstance(page) && page.isResumed() && page.getView() != null);
        }
    }
}
