/*
 * Robolectric tests of SearchActivity against the server: the hot-word list, searches on single
 * tabs of its pager, the All tab's sections, and replies that arrive out of order. Each test opens
 * search through PageJumpUtil, builds the activity from the intent it requested and keeps the
 * controller for teardown. Where the All tab waits on an account lookup over the Flutter engine's
 * "fast/bull/api" channel, the test installs its own handler that answers with an error, or that
 * holds the answer to release it late. waitForTexts polls the window's text until a condition
 * holds, and texts skips views that are not VISIBLE, so hidden sections never match.
 */
package com.evretra.bls.maincontainer;

import static com.evretra.bls.Screens.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.search.main.view.SearchActivity;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import io.flutter.plugin.common.MethodChannel;
import java.time.Duration;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Global search (MAIN_SEARCH_ACTIVITY_KEY): hot words and results from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SearchTest {

    /**
     * The one screen a test opens; it stays null if openSearch never ran, which closeScreen
     * checks.
     */
    private ActivityController<SearchActivity> screen;

    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
    }

    private SearchActivity openSearch() {
        // The helper only asks for the start; the intent is read back from the application shadow.
        PageJumpUtil.jumpSearchMainPage();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("search did not open", intent);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        return screen.get();
    }

    @Test
    public void openingSearchListsTheServersHotWords() throws Exception {
        SearchActivity search = openSearch();
        // The list is looked up on each poll, since it may not exist when the wait starts.
        waitForTexts(search, t -> search.findViewById(R.id.rv_recommend) != null
                && ((RecyclerView) search.findViewById(R.id.rv_recommend)).getAdapter().getItemCount() > 0);
        RecyclerView hot = search.findViewById(R.id.rv_recommend);
        RecyclerView.Adapter adapter = hot.getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are built and bound from the adapter directly, not read from laid-out children,
            // so every item is read whether or not it is on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(hot, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.append(texts(row.itemView));
        }
        assertEquals(3, adapter.getItemCount());
        String shown = rows.toString();
        // The three words must appear in this order, gold before EURUSD before oil.
        assertTrue(shown, shown.indexOf("gold") < shown.indexOf("EURUSD") && shown.indexOf("EURUSD") < shown.indexOf("oil"));
        // The field asks for a word and the cancel button beside it closes the page under a finger.
        Finger.reach(search.findViewById(R.id.searchEt));
        Finger.tap(search.findViewById(R.id.tv_cancel));
        // Cancel finishes the activity.
        assertTrue("cancel left the page open", search.isFinishing());
    }

    @Test
    public void searchingAWordOnTheQuotesTabListsTheServersMatchingSymbol() throws Exception {
        SearchActivity search = openSearch();
        // The condition never holds, so this lets a full second of looper time run before the test
        // goes on.
        waitForTexts(search, t -> false, 1);
        ((ViewPager2) search.findViewById(R.id.vp)).setCurrentItem(1, false);
        // search() is called directly instead of typing into the field.
        search.search("gold");
        String shown = waitForTexts(search, t -> t.contains("XAUUSD"));
        // EURUSD must be absent, so the list holds only the match and not every symbol.
        assertTrue(shown, shown.contains("XAUUSD") && !shown.contains("EURUSD"));
    }

    @Test
    public void quotesTabMatchesArePartedByALineUnderEachButTheLast() throws Exception {
        SearchActivity search = openSearch();
        waitForTexts(search, t -> false, 1);
        ((ViewPager2) search.findViewById(R.id.vp)).setCurrentItem(1, false);
        search.search("usd");
        waitForTexts(search, t -> t.contains("EURUSD") && t.contains("USDJPY"));
        // The first RecyclerView under the tab's data list view.
        RecyclerView rows = Screens.find(search.findViewById(com.evretra.bls.market.R.id.data_list_view), RecyclerView.class);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(com.evretra.bls.market.R.id.v_line).getVisibility());
        // The last row, the last child laid out, hides its line.
        assertEquals(View.GONE, rows.getChildAt(rows.getChildCount() - 1).findViewById(com.evretra.bls.market.R.id.v_line).getVisibility());
    }

    @Test
    public void searchingAWordOnTheAllTabListsTheServersMatchingSymbol() throws Exception {
        SearchActivity search = openSearch();
        waitForTexts(search, t -> false, 1);
        // No Dart runs here; the test answers the api channel's account lookup for it, with an error (no accounts).
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/api")
                .setMethodCallHandler((call, result) -> result.error("-1", "no Dart side", null));
        search.search("gold");
        View quotes = search.findViewById(R.id.v_market);
        waitForTexts(search, t -> quotes.getVisibility() == View.VISIBLE);
        RecyclerView rows = quotes.findViewById(com.evretra.bls.uilib.R.id.rv);
        // The word matches exactly one symbol.
        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        assertTrue(texts(row.itemView), texts(row.itemView).contains("XAUUSD"));
        // The video section's row has its title and release day; the analyst section shows the analyst article.
        assertTrue(rows(search, R.id.v_video), rows(search, R.id.v_video).contains("What moves gold") && !rows(search, R.id.v_video).contains("1970"));
        assertTrue(rows(search, R.id.v_analyst), rows(search, R.id.v_analyst).contains("Analysis: where gold finds support"));
        // Another word: the calendar and data sections show the entries that hold it.
        search.search("CPI");
        waitForTexts(search, t -> search.findViewById(R.id.v_calendar).getVisibility() == View.VISIBLE);
        assertTrue(rows(search, R.id.v_calendar), rows(search, R.id.v_calendar).contains("Euro Zone CPI YoY"));
        assertTrue(rows(search, R.id.v_data), rows(search, R.id.v_data).contains("United States CPI YoY"));
    }

    @Test
    public void aLateReplyToAnEarlierWordLeavesTheAllTabOnTheLaterWord() throws Exception {
        SearchActivity search = openSearch();
        waitForTexts(search, t -> false, 1);
        // The account lookup of "gold" is answered only after "CPI" has shown its results.
        java.util.List<MethodChannel.Result> gold = new java.util.ArrayList<>();
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/api").setMethodCallHandler((call, result) -> {
            // Calls are matched by their arguments being exactly "gold"; any other call is
            // answered with an error at once.
            if ("gold".equals(call.arguments)) gold.add(result);
            else result.error("-1", "no Dart side", null);
        });
        search.search("gold");
        // "CPI" replaces "gold" before gold's lookup has any answer.
        search.search("CPI");
        waitForTexts(search, t -> search.findViewById(R.id.v_calendar).getVisibility() == View.VISIBLE);
        assertTrue("gold was never looked up", !gold.isEmpty());
        // Only now are gold's lookups answered.
        for (MethodChannel.Result late : gold) late.error("-1", "no Dart side", null);
        // Up to 5 s for the late answer to take effect; the expected outcome is that the condition
        // never holds and the wait runs out.
        waitForTexts(search, t -> rows(search, R.id.v_market).contains("XAUUSD"), 5);
        assertTrue(rows(search, R.id.v_market), !rows(search, R.id.v_market).contains("XAUUSD") && !rows(search, R.id.v_video).contains("What moves gold"));
        // The later word's results stay shown.
        assertTrue(rows(search, R.id.v_calendar), rows(search, R.id.v_calendar).contains("Euro Zone CPI YoY"));
    }

    @Test
    public void theAllTabsAnalystRowShowsTheRunningIdeasTrade() throws Exception {
        SearchActivity search = openSearch();
        waitForTexts(search, t -> false, 1);
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/api")
                .setMethodCallHandler((call, result) -> result.error("-1", "no Dart side", null));
        search.search("gold");
        waitForTexts(search, t -> search.findViewById(R.id.v_analyst).getVisibility() == View.VISIBLE);
        // data.json n1005: a buy idea on gold whose target and stop the price has not reached.
        String row = rows(search, R.id.v_analyst);
        // The labels come from the app's string resources, so the check follows whatever locale
        // strings are loaded.
        assertTrue(row, row.contains("Gold " + search.getString(R.string.forex_signal_buy)) && row.contains(search.getString(R.string.market_status_open)));
    }

    @Test
    public void theAllTabsAnalystRowShowsAMembersIdeasLockBesideItsTitle() throws Exception {
        SearchActivity search = openSearch();
        waitForTexts(search, t -> false, 1);
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/api")
                .setMethodCallHandler((call, result) -> result.error("-1", "no Dart side", null));
        search.search("yen");
        View section = search.findViewById(R.id.v_analyst);
        waitForTexts(search, t -> section.getVisibility() == View.VISIBLE && texts(section).contains("Members' note: yen positioning"));
        // data.json n1004 is a members' idea: its row shows the lock, a picture of a size, on the title's line.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects every view whose text contains the title, ignoring case; exactly one must
        // match, else the message lists the section's texts.
        section.findViewsWithText(found, "Members' note: yen positioning", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(texts(section), 1, found.size());
        View title = found.get(0);
        // The lock is looked up in the title's parent, so it must share the title's container.
        ImageView lock = ((View) title.getParent()).findViewById(com.evretra.bls.news.R.id.iv_vip_status);
        assertTrue(lock.isShown() && lock.getDrawable() != null && lock.getWidth() > 0 && lock.getHeight() > 0);
        Rect l = place(lock), t = place(title);
        // No overlap, a shared vertical band, and the lock's right edge at or before the title's
        // left edge: a lock at x 10 to 30, y 100 to 120 beside a title at x 36 to 300, y 96 to 130
        // passes.
        assertTrue(l + " " + t, !Rect.intersects(l, t) && l.top < t.bottom && t.top < l.bottom && l.right <= t.left);
    }

    /** The rows of one section of the All tab, as its list builds them. */
    private static String rows(SearchActivity search, int section) {
        // The section's rows as Screens.rowTexts builds them, joined into one string by
        // List.toString.
        return Screens.rowTexts(search.findViewById(section).findViewById(com.evretra.bls.uilib.R.id.rv)).toString();
    }

    @Test
    public void searchingAWordOnTheAllTabShowsMatchingFlashesInTheFlashSection() throws Exception {
        SearchActivity search = openSearch();
        waitForTexts(search, t -> false, 1);
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/api")
                .setMethodCallHandler((call, result) -> result.error("-1", "no Dart side", null));
        search.search("gold");
        View flashes = search.findViewById(R.id.v_home_news);
        waitForTexts(search, t -> flashes.getVisibility() == View.VISIBLE);
        RecyclerView rows = flashes.findViewById(com.evretra.bls.uilib.R.id.rv);
        // The word matches exactly one flash.
        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        // data.json "flashes": f2002 is the one flash whose text holds "gold".
        assertTrue(texts(row.itemView), texts(row.itemView).contains("Gold extends gains above 2,350"));
        // The section's title heads it, and the flash's share button is in reach on the laid-out row.
        Finger.reach(flashes.findViewById(com.evretra.bls.uilib.R.id.tv_title));
        // The first laid-out row's share button.
        Finger.reach(rows.getChildAt(0).findViewById(com.evretra.bls.news.R.id.bt_share));
    }

    @Test
    public void searchingOnTheNewsCalendarDataVideoAndColumnTabsListsTheServersMatches() throws Exception {
        SearchActivity search = openSearch();
        waitForTexts(search, t -> false, 1);
        // Each tab's own search (postSearchQuotesNews, postSearchCalendar, postSearchMacroData, postSearchVideo, searchNewsColumn).
        String[][] tabs = {{"2", "gold", "Gold holds near record as yields ease", "Euro edges up"}, {"4", "CPI", "Euro Zone CPI YoY", "Jobless"},
                {"7", "payrolls", "United States Nonfarm Payrolls", "CPI YoY"}, {"8", "gold", "What moves gold", "Moving averages"}, {"9", "briefing", "Morning briefing", "Week ahead"}};
        // Each entry holds the pager index, the word, text that must appear and text that must
        // not.
        for (String[] tab : tabs) {
            ((ViewPager2) search.findViewById(R.id.vp)).setCurrentItem(Integer.parseInt(tab[0]), false);
            // A second on the new tab before searching, so its page is ready.
            waitForTexts(search, t -> false, 1);
            search.search(tab[1]);
            String shown = waitForTexts(search, t -> t.contains(tab[2]));
            assertTrue(shown, shown.contains(tab[2]) && !shown.contains(tab[3]));
        }
    }

    private static String waitForTexts(SearchActivity a, Predicate<String> done) throws InterruptedException {
        // Fifteen seconds by default.
        return waitForTexts(a, done, 15);
    }

    private static String waitForTexts(SearchActivity a, Predicate<String> done, int seconds) throws InterruptedException {
        // The last text read is returned even on timeout, so callers can assert on it and print
        // it.
        String t = "";
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            t = texts(a.getWindow().getDecorView());
            // Stops before the sleep once the condition holds.
            if (done.test(t)) break;
            Thread.sleep(50);
        }
        return t;
    }

    private static String texts(View v) {
        // A view that is not VISIBLE, invisible or gone, adds nothing, and neither does anything
        // under it.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** A second text searched on the video tab before the first one's videos come back: its list never takes the first one's videos. */
    @Test
    public void searchingAgainOnTheVideoTabListsOnlyTheNewTextsVideos() throws Exception {
        SearchActivity search = openSearch();
        waitForTexts(search, t -> false, 1);
        ((ViewPager2) search.findViewById(R.id.vp)).setCurrentItem(8, false);
        waitForTexts(search, t -> false, 1);
        View tab = null;
        // Searches the activity's fragments; if several match, the last one's view is kept.
        for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments())
            if (f instanceof com.evretra.bls.video.videosearch.view.VideoSearchFragment) tab = f.requireView();
        com.evretra.bls.uilib.widget.listdataview.ListDataAdapter<?, ?> rows =
                ((com.evretra.bls.uilib.widget.BlsDataListView) tab.findViewById(com.evretra.bls.video.R.id.data_list_view)).getAdapter();
        StringBuilder listed = new StringBuilder();
        // Records each list the adapter announces through onChanged, so the gold videos are caught
        // even if they were shown only briefly and then replaced.
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Items are cast to VideoSearchBean, and each title is followed by a bar.
                for (Object v : rows.getDatas()) listed.append(((com.evretra.bls.video.videosearch.entity.VideoSearchBean) v).getTitle()).append('|');
            }
        });
        search.search("gold");
        // The second search is made before the first one's videos come back.
        search.search("averages");
        String shown = Screens.waitForText(tab, "Moving averages in practice");
        // Two more seconds after the new videos show, so a late reply for "gold" has time to
        // arrive and be recorded.
        Screens.idle(2000);
        assertTrue(listed + " / " + shown, shown.contains("Moving averages in practice") && !listed.toString().contains("What moves gold"));
    }
}
