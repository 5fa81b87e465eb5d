/*
 * Checks a video's like and collect buttons against the server. Each test signs in and opens a
 * video page by id through open, which waits for the title and then idles. Collecting is checked
 * in two ways: the video must show up on the collection screen's second page, and the star must
 * switch to its collected drawable. The like test reads the count and taps like. It then closes
 * everything and reopens the page as another user, expecting the count to have gone up by one.
 */
package com.evretra.bls.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.video.collectvideolist.view.CollectVideoListFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A signed-in user likes and collects a video on its page; the like count and the collection come back from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class VideoCollectTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void collectedVideoIsListedInMyCollection() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity video = open("903", "Moving averages in practice");
        // The three-second idle after the tap gives the collect request time to reach the server
        // before the collection screen asks for its list.
        Finger.tap(video.findViewById(R.id.iv_video_collect_status));
        Screens.idle(3000);
        PageJumpUtil.startCollectListActivity();
        Activity mine = Screens.openStarted();
        ((ViewPager2) mine.findViewById(com.evretra.bls.mine.R.id.view_page_collect_type)).setCurrentItem(1);
        View list = NewsScreens.fragmentView(mine, CollectVideoListFragment.class);
        assertTrue(Screens.waitForText(list, "Moving averages in practice").contains("Moving averages in practice"));
    }

    @Test
    public void likeIsCountedByTheServer() {
        Screens.signIn("ben@example.com", "vip-pass");
        Activity video = open("901", "What moves gold");
        TextView count = video.findViewById(R.id.tv_video_like_count);
        // The like count is parsed as a number so it can be compared after the reload. A label
        // that is not a plain number makes this line throw.
        long before = Long.parseLong(count.getText().toString());
        Finger.tap(video.findViewById(R.id.iv_video_like_status));
        Screens.idle(3000);
        // Reopened, the page shows the count the server now keeps.
        Screens.closeAll();
        Screens.signIn("ana@example.com", "demo1234");
        TextView again = open("901", "What moves gold").findViewById(R.id.tv_video_like_count);
        // The like must raise the server's count by exactly one. For example, 12 before the tap
        // should read "13" on reopening.
        assertEquals(String.valueOf(before + 1), again.getText().toString());
    }

    /**
     * Waits until the title appears, which shows the detail request has answered, and then idles
     * three more seconds so the like and collect state can load.
     */
    private static Activity open(String id, String title) {
        PageJumpUtil.startVideoDetail(id);
        Activity video = Screens.openStarted();
        Screens.waitForText(video.getWindow().getDecorView(), title);
        Screens.idle(3000);
        return video;
    }

    /** After the server takes the collect, the star shows the video as collected. */
    @Test
    public void collectedVideoShowsTheCollectedIcon() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity video = open("902", "Reading support and resistance");
        android.widget.ImageView star = video.findViewById(R.id.iv_video_collect_status);
        Finger.tap(star);
        Screens.idle(3000);
        // Compares the drawable by the resource it was created from, since two drawables for the
        // same image are not equal objects.
        assertEquals(R.drawable.uilib_ic_top_inter_collect, org.robolectric.Shadows.shadowOf(star.getDrawable()).getCreatedFromResId());
    }
}
