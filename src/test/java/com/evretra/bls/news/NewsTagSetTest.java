package com.evretra.bls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.uilib.helper.NewsTagsHelper;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pick news tags: the tag settings screen (as the Flutter setting opens it) shows the server's tags; leaving out one and saving keeps its flashes out of the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NewsTagSetTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void droppingATagAndSavingFiltersItsFlashesOut() {
        NewsScreens.openHome();
        PageJumpUtil.openNewsTagActivity(false);
        Activity tags = Screens.openStarted();
        View root = tags.getWindow().getDecorView();
        Screens.waitForText(root, "Markets");
        CalendarTest.clickRow(root, "Markets");
        String shown = Screens.waitForText(root, "Crypto");
        assertTrue(shown, shown.contains("Macro|") && shown.contains("Metals|"));
        // All tags are on after the first start (FirstSetTagHelper); the user leaves out Metals.
        CalendarTest.clickRow(root, "Metals");
        Finger.tap(tags.findViewById(com.evretra.bls.news.R.id.bt_sure));
        Screens.idle(3000);
        assertTrue("the screen stayed open", tags.isFinishing());
        assertEquals("1,3", NewsTagsHelper.getInstance().getTagSelectStr());
        assertTrue(NewsTagsHelper.getInstance().isTagUnEnable("2") && !NewsTagsHelper.getInstance().isTagUnEnable("3"));
    }
}
