package com.evretra.bls.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** "my comments" (the Mine page's PageJumpUtil.startMineComment) lists the user's video comments and replies with their videos from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class MineCommentTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void myCommentsListTheUsersVideoComments() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMineComment();
        Activity page = Screens.openStarted();
        Screens.waitFor(() -> NewsScreens.filledList(page.getWindow().getDecorView()) != null);
        RecyclerView list = NewsScreens.filledList(page.getWindow().getDecorView());
        assertTrue("no rows", list != null);
        String rows = Screens.rowTexts(list).toString();
        assertTrue(rows, rows.contains("Clear and short, thanks.") && rows.contains("What moves gold"));
        // A reply shows the comment it answers.
        assertTrue(rows, rows.contains("In my experience, yes.") && rows.contains("Do weekly levels hold better?"));
        // A comment's video, under the comment, opens at a finger's tap.
        Finger.tap(Finger.row(list, "Clear and short, thanks.").findViewById(com.evretra.bls.video.R.id.cl_video_contain));
        assertTrue("the video did not open", org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }
}
