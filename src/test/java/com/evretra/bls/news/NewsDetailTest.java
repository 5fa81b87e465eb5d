package com.evretra.bls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.news.normal.NewsItemRvAdapter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reading a news article: the detail screen PageJumpUtil opens holds the server's article page (its body renders in a WebView). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NewsDetailTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void articleAndTheOlderOnesAfterItComeFromTheServer() {
        PageJumpUtil.startMarketNews2("n1001", null);
        Activity detail = Screens.openStarted();
        Screens.waitFor(() -> NewsScreens.adapter(detail.getWindow().getDecorView(), NewsItemRvAdapter.class) != null);
        NewsItemRvAdapter articles = NewsScreens.adapter(detail.getWindow().getDecorView(), NewsItemRvAdapter.class);
        assertEquals("Gold holds near record as yields ease", articles.getItems().get(0).getTitle());
        assertEquals("Gold held near its record on Thursday as Treasury yields eased and the dollar softened against major peers.",
                articles.getItems().get(0).getContent());
        assertEquals("Euro edges up ahead of ECB minutes", articles.getItems().get(1).getTitle());
        // The older article's "read the full article" button lies on the screen, and a finger's tap on it opens the whole text.
        Screens.waitForText(detail, "Read the full article");
        Finger.tap(NewsCommentCollectTest.shownText(detail.getWindow().getDecorView(), "Read the full article"));
        assertTrue("article not expanded", articles.getItems().get(1).isExpand());
    }
}
