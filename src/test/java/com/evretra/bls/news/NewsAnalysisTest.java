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

/** Job 14, analysis articles: the analysis sub tab (8) of the news tab lists them; the analyst detail screen reads one. */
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
    }

    @Test
    public void analystDetailShowsTheArticleText() {
        PageJumpUtil.startMarketAnalystNews("n1005");
        Activity detail = Screens.openStarted();
        Screens.waitFor(() -> NewsScreens.adapter(detail.getWindow().getDecorView(), BindingAdapter.class) != null);
        MarketNewsBean article = (MarketNewsBean) NewsScreens.adapter(detail.getWindow().getDecorView(), BindingAdapter.class).getItems().get(0);
        assertTrue(article.getContent(), article.getContent().contains("50-day average"));
    }
}
