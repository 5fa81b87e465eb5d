package com.evretra.bls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The headline / recommended news list: HomeActivity's news tab (id 1), its headlines and its time-ordered list, from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NewsListTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void newsTabShowsTheServersHeadlinesAndListsItsArticles() {
        // A first start lays the quotes tab's guide over home: a new user taps it away, then the news tab.
        Activity home = NewsScreens.openHomeTabPastGuide(1);
        String shown = Screens.waitForText(home.getWindow().getDecorView(), "Euro edges up ahead of ECB minutes");
        assertTrue(shown, shown.contains("Gold holds near record as yields ease") && shown.contains("Euro edges up ahead of ECB minutes"));
        String rows = NewsScreens.newsRows(NewsScreens.fragmentView(home, com.evretra.bls.news.homenewslist.view.HomeNewsListFragment.class));
        assertTrue(rows, rows.contains("Analysis: where gold finds support") && rows.contains("Members' note: yen positioning"));
        // The list is the refresh layout's content, shown inside the window below the headlines, with room for more than one row.
        View page = NewsScreens.fragmentView(home, com.evretra.bls.news.homenewslist.view.HomeNewsListFragment.class);
        SmartRefreshLayout refresh = page.findViewById(R.id.smartRefresh);
        View list = page.findViewById(R.id.recycle);
        assertSame(refresh, list.getParent());
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int window = home.getWindow().getDecorView().getHeight();
        assertTrue(at[1] + " " + list.getHeight() + " rows " + ((android.view.ViewGroup) list).getChildCount(),
                list.isShown() && list.getHeight() > 0 && at[1] >= 0 && at[1] + list.getHeight() <= window && ((android.view.ViewGroup) list).getChildCount() >= 2);
        // A finger pulls the list down from where it shows: the page refreshes.
        float x = list.getWidth() / 2f, y = at[1] + list.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = home.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 25, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + 500, 0));
        assertEquals(RefreshState.Refreshing, refresh.getState());
        Screens.waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** "More" beside the headlines opens all of them from the server; a finger on one opens its article, and back on the list it reads lighter. */
    @Test
    public void moreBesideTheHeadlinesListsThemAndMarksTheReadOneLighter() {
        Activity home = NewsScreens.openHomeTabPastGuide(1);
        Screens.waitForText(home.getWindow().getDecorView(), "Euro edges up ahead of ECB minutes");
        java.util.ArrayList<View> more = new java.util.ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(more, home.getString(R.string.uilib_more), View.FIND_VIEWS_WITH_TEXT);
        more.removeIf(v -> v.getId() != R.id.tv_more || !v.isShown());
        Finger.tap(more.get(0));
        Activity headlines = Screens.openStarted();
        RecyclerView list = Screens.find(headlines.getWindow().getDecorView(), RecyclerView.class);
        Screens.waitFor(() -> list.getChildCount() > 1);
        TextView title = Finger.row(list, "Gold holds near record as yields ease").findViewById(R.id.tv_title);
        int unread = title.getCurrentTextColor();
        Finger.tap(title);
        assertEquals("com.evretra.bls.market.news.normal.NewsDetailActivity", Screens.openStarted().getClass().getName());
        assertNotEquals(unread, ((TextView) Finger.row(list, "Gold holds near record as yields ease").findViewById(R.id.tv_title)).getCurrentTextColor());
    }
}
