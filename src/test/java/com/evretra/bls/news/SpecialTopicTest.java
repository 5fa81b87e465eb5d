/*
 * Checks that the news tab gains a page for the server's special topic and that this page's web
 * view loads the topic from the H5 path of the test server. The test opens the home screen on tab
 * 1 and waits for the topic's title. It then moves the tab pager to its last page and polls the
 * web view's shadow until a URL has been loaded.
 */
package com.evretra.bls.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Screens;
import com.evretra.bls.news.newmainhot.NewsMainDynamicHotFragment;
import com.evretra.bls.news.newsmain.view.NewsMainFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The special H5 topics: the server's topic entry becomes a tab of the news tab, whose page loads the topic from the H5 host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SpecialTopicTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void topicTabLoadsTheTopicsPage() {
        Activity home = NewsScreens.openHomeTab(1);
        View news = NewsScreens.fragmentView(home, NewsMainFragment.class);
        Screens.waitForText(news, "Rate cuts");
        ViewPager2 pages = Screens.find(news, ViewPager2.class);
        // Swipes to the last tab, the topic's.
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1);
        View topic = NewsScreens.fragmentView(home, NewsMainDynamicHotFragment.class);
        WebView web = Screens.find(topic, WebView.class);
        // The shadow's last loaded URL stays null until the page calls loadUrl, so the test waits
        // for it instead of reading it right after the pager moves.
        Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the prefix is compared, so query parameters the page adds after the topic path do
        // not break the check.
        assertTrue(url, url.startsWith(com.evretra.bls.StartWithServer.server.baseUrl() + "/h5/special/rate-cuts"));
    }
}
