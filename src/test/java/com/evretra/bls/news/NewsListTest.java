package com.evretra.bls.news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Screens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 12, the headline / recommended news list: HomeActivity's news tab (id 1), its headlines and its time-ordered list, from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NewsListTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void newsTabShowsTheServersHeadlinesAndListsItsArticles() {
        Activity home = NewsScreens.openHomeTab(1);
        String shown = Screens.waitForText(home.getWindow().getDecorView(), "Euro edges up ahead of ECB minutes");
        assertTrue(shown, shown.contains("Gold holds near record as yields ease") && shown.contains("Euro edges up ahead of ECB minutes"));
        String rows = NewsScreens.newsRows(NewsScreens.fragmentView(home, com.evretra.bls.news.homenewslist.view.HomeNewsListFragment.class));
        assertTrue(rows, rows.contains("Analysis: where gold finds support") && rows.contains("Members' note: yen positioning"));
    }
}
