/*
 * Exercises the search screen under Robolectric: suggestions while typing, results with their
 * count, the empty result and its report, clearing and rebinding the history, a failed search and
 * a blank query. Each test starts BackendStandIn and saves u1 as the current user in signIn().
 * open() builds a SearchActivity and waits for its recommendations, search() types a keyword and
 * presses the search action, and fragments are found by their tags. Outcomes are read from the
 * fragments' item lists, from laid-out rows and from the request bodies that
 * BackendStandIn.bodiesOf() reports.
 */
package app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.UserManager;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.AutoCompletionKeywordsListBean;
import com.garrera.guitok.bean.BelraZoBean;
import com.garrera.guitok.bean.SearchHistoryListBean;
import com.garrera.guitok.bean.UserInfo;
import com.garrera.guitok.fun.search.SearchActivity;
import com.google.gson.Gson;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStandIn;

/** The search screen against the stand-in server, signed in as the seeded user u1. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void signIn() throws Exception {
        BackendStandIn.start();
        // The user is built with Gson from a one-field JSON and saved directly, which gives uid u1
        // without going through login.
        UserManager.getInstance().saveUserInfo(new Gson().fromJson("{\"uid\":\"u1\"}", UserInfo.class), false);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Each of up to 250 rounds advances the main looper by 50 ms of simulated time and sleeps
        // 10 ms of real time, so work on other threads can finish. That allows about 12.5
        // simulated seconds and at least 2.5 real seconds before the final check fails with "timed
        // out".
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static SearchActivity open() throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchRecommendFragment recommend = recommend(activity);
        // HotRank appearing in the recommend items shows that the recommendations have loaded.
        await(() -> recommend.items.contains(SearchActivity.SearchTab.HotRank));
        return activity;
    }

    static SearchRecommendFragment recommend(SearchActivity a) {
        // Returns null while no fragment has the tag search_recommend; the cast passes null
        // through.
        return (SearchRecommendFragment) a.getSupportFragmentManager().findFragmentByTag("search_recommend");
    }

    static SearchResultFragment search(SearchActivity activity, String text) throws InterruptedException {
        activity.getBinding().etSearch.setText(text);
        // IME_ACTION_SEARCH is the keyboard's search key. Idling afterwards commits the fragment
        // transaction that adds the result fragment.
        activity.getBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment result = (SearchResultFragment) activity.getSupportFragmentManager().findFragmentByTag("search_result");
        // If the fragment was never added, result stays null and the wait times out.
        await(() -> result != null && !result.items.isEmpty());
        return result;
    }

    static android.view.View firstRow(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs in both directions; the 1000 by 2000 layout then
        // gives the list its children, and child 0 is the first row on screen.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    static List<String> history(SearchRecommendFragment recommend) {
        // The first SearchHistoryListBean carries the keywords; if the list holds none, an empty
        // list is returned.
        for (Object item : recommend.items) if (item instanceof SearchHistoryListBean) return ((SearchHistoryListBean) item).getResult();
        return List.of();
    }

    @Test
    public void typingShowsSuggestions() throws Exception {
        SearchActivity activity = open();
        // Setting text without the search action is what switches the screen to suggestions.
        activity.getBinding().etSearch.setText("扫");
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteFragment suggestions = (AutoCompleteFragment) activity.getSupportFragmentManager().findFragmentByTag("search_auto_completion");
        await(() -> suggestions != null && !suggestions.items.isEmpty());
        assertTrue(suggestions.isVisible() && !recommend(activity).isVisible());
        assertEquals("扫弦", ((AutoCompletionKeywordsListBean.AutoCompletionKeywordsBean) suggestions.items.get(0)).getKeyword());
    }

    @Test
    public void searchingShowsTheMatchingSheetsAndTheirCountAndTheKeywordJoinsTheHistory() throws Exception {
        SearchResultFragment result = search(open(), "晨光");
        // Item 0 is the match count as a string and item 1 is the matching sheet, so two adapter
        // rows mean a single match. A fresh screen then lists 晨光 first in its history.
        assertEquals("1", result.items.get(0));
        assertEquals("s1", ((BelraZoBean) result.items.get(1)).getPk());
        assertEquals(2, result.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals("晨光", history(recommend(open())).get(0));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyResultWhoseReportReachesTheServer() throws Exception {
        SearchResultFragment result = search(open(), "没有这首");
        // With no match, the list holds only the SearchEmptyResult state, whose row carries the
        // report link.
        assertEquals(List.of(SearchActivity.SearchEmptyState.SearchEmptyResult), result.items);
        // Counting the FeedbackSearchKeyword bodies first lets the test read the new one at index
        // before.
        int before = BackendStandIn.bodiesOf("FeedbackSearchKeyword").size();
        TextView report = firstRow(result.getBinding().recyclerView).findViewById(R.id.feedback);
        assertEquals("求谱反馈", report.getText().toString());
        report.performClick();
        await(() -> BackendStandIn.bodiesOf("FeedbackSearchKeyword").size() > before);
        assertEquals("没有这首", BackendStandIn.bodiesOf("FeedbackSearchKeyword").get(before).get("keyword").getAsString());
        await(() -> "你的反馈已提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearingEmptiesTheHistory() throws Exception {
        search(open(), "指弹");
        SearchActivity activity = open();
        SearchRecommendFragment recommend = recommend(activity);
        assertFalse(history(recommend).isEmpty());
        assertEquals(SearchActivity.SearchTab.SearchHistory, recommend.items.get(0));
        firstRow(recommend.getBinding().recyclerView).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The local list drops the SearchHistory tab and the keywords right after the click, while
        // the server call is awaited separately. A fresh screen must then load no history at all.
        assertFalse(recommend.items.contains(SearchActivity.SearchTab.SearchHistory));
        assertTrue(history(recommend).isEmpty());
        await(() -> !BackendStandIn.bodiesOf("ClearSearchKeywords").isEmpty());
        assertTrue(history(recommend(open())).isEmpty());
    }

    @Test
    public void historyChipsAreNotRepeatedWhenTheirRowIsBoundAgain() throws Exception {
        search(open(), "指弹");
        SearchRecommendFragment recommend = recommend(open());
        int at = 0;
        while (!(recommend.items.get(at) instanceof SearchHistoryListBean)) at++;
        RecyclerView.Adapter adapter = recommend.getBinding().recyclerView.getAdapter();
        // Creating one holder for the history row and binding it twice repeats what a recycled row
        // goes through. The FlowLayout must then hold one child per keyword, not twice as many.
        RecyclerView.ViewHolder row = adapter.createViewHolder(recommend.getBinding().recyclerView, adapter.getItemViewType(at));
        adapter.bindViewHolder(row, at);
        adapter.bindViewHolder(row, at);
        assertEquals(history(recommend).size(), ((android.view.ViewGroup) ((app.adapter.SearchHistoryAdapter.SearchHistoryHolder) row).binding.content).getChildCount());
    }

    @Test
    public void aSearchThatFailsStopsTheSpinner() throws Exception {
        SearchActivity activity = open();
        // Stopping the server before the search makes the request fail.
        BackendStandIn.stop();
        try {
            activity.getBinding().etSearch.setText("晨光");
            activity.getBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
            SearchResultFragment result = (SearchResultFragment) activity.getSupportFragmentManager().findFragmentByTag("search_result");
            // With no state change to wait on, a fixed 100 rounds of 50 ms simulated and 10 ms
            // real time give the failure time to arrive. Afterwards the refresh layout must be
            // back to None and no items shown.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, result.getBinding().refreshLayout.getState());
            assertTrue(result.items.isEmpty());
        } finally {
            BackendStandIn.start();
        }
    }

    @Test
    public void anEmptySearchBoxOnlyAsksForAKeyword() throws Exception {
        SearchActivity activity = open();
        // Three spaces count as empty: the screen toasts a request for a keyword, leaves the input
        // live data unset and adds no result fragment.
        activity.getBinding().etSearch.setText("   ");
        activity.getBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getViewModel().getInputLiveData().getValue());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("search_result"));
    }
}
