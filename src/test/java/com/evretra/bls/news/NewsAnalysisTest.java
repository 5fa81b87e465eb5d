package com.evretra.bls.news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Screens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.adapter.BindingAdapter;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Analysis articles: the analysis sub tab (8) of the news tab lists them; the analyst detail screen reads one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NewsAnalysisTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void analysisTabListsTheServersAnalysisArticles() {
        Activity home = NewsScreens.openNewsSubTab(8);
        String rows = NewsScreens.newsRows(NewsScreens.fragmentView(home, com.evretra.bls.news.analysis.AnalysisMainFragment.class));
        assertTrue(rows, rows.contains("Analysis: where gold finds support") && !rows.contains("Oil rises on supply worries"));
        // The unit and its arrow share the header row; the list takes the page under it, its first row where a finger reaches it.
        android.view.View tab = NewsScreens.fragmentView(home, com.evretra.bls.news.analysis.AnalysisMainFragment.class);
        android.graphics.Rect unit = place(tab.findViewById(R.id.tv_unit)), arrow = place(tab.findViewById(R.id.iv_arrow));
        assertTrue(unit + " / " + arrow, unit.top < arrow.bottom && arrow.top < unit.bottom && unit.right <= arrow.left);
        androidx.recyclerview.widget.RecyclerView list = newsList(tab);
        assertTrue("list " + place(list), list.isShown() && list.getHeight() > tab.getHeight() / 2 && CalendarTest.inWindow(list.getChildAt(0)));
    }

    @Test
    public void analysisRowsShowEachIdeasSymbolAndStatusSignedOut() {
        android.view.View tab = NewsScreens.fragmentView(NewsScreens.openNewsSubTab(8), com.evretra.bls.news.analysis.AnalysisMainFragment.class);
        NewsScreens.newsRows(tab);
        // The running ideas' rows: gold's, to buy; the member idea on USD/JPY, its direction withheld.
        StringBuilder running = new StringBuilder();
        for (java.util.List<String> row : Screens.rowTexts(newsList(tab))) if (row.contains("Status open")) running.append(row);
        assertTrue(running.toString(), running.toString().contains("Gold Buy") && running.toString().contains("USD/JPY")
                && !running.toString().matches("(?s).*USD/JPY (Buy|Sell).*"));
    }

    @Test
    public void analystDetailShowsTheArticleText() {
        PageJumpUtil.startMarketAnalystNews("n1005");
        Activity detail = Screens.openStarted();
        Screens.waitFor(() -> NewsScreens.adapter(detail.getWindow().getDecorView(), BindingAdapter.class) != null);
        MarketNewsBean article = (MarketNewsBean) NewsScreens.adapter(detail.getWindow().getDecorView(), BindingAdapter.class).getItems().get(0);
        assertTrue(article.getContent(), article.getContent().contains("50-day average"));
    }

    private static android.graphics.Rect place(android.view.View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The list under {@code v} that shows the news-list adapter's rows (the innermost: the tab's outer list holds it). */
    private static androidx.recyclerview.widget.RecyclerView newsList(android.view.View v) {
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView r = newsList(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return v instanceof androidx.recyclerview.widget.RecyclerView && NewsScreens.adapter(v, com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter.class) != null
                ? (androidx.recyclerview.widget.RecyclerView) v : null;
    }
}
