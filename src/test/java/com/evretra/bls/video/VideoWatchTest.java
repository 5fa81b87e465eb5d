package com.evretra.bls.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.video.BLVideoView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A member video plays as a 60 s trial for a user without VIP, and on past it for a member. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class VideoWatchTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void memberVideoStopsAfterTheTrialForANonMember() {
        Screens.signIn("ana@example.com", "demo1234");
        Activity video = playFor70Seconds();
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_trial_finish).getVisibility());
    }

    @Test
    public void memberVideoPlaysOnForAMember() {
        Screens.signIn("ben@example.com", "vip-pass");
        Activity video = playFor70Seconds();
        assertEquals(View.GONE, video.findViewById(R.id.video_trial_finish).getVisibility());
        long at = ((BLVideoView) video.findViewById(R.id.surface_view)).getCurrentPosition();
        assertTrue("stopped at " + at, at > 60_000);
    }

    /** Opens the member video 902 and lets the platform player (Robolectric's, told the file's length) play it for 70 s. */
    private static Activity playFor70Seconds() {
        ShadowMediaPlayer.MediaInfo file = new ShadowMediaPlayer.MediaInfo(540_000, 0);
        file.scheduleInfoAtOffset(0, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StartWithServer.server.baseUrl() + "/files/video-902.mp4"), file);
        PageJumpUtil.startVideoDetail("902");
        Activity video = Screens.openStarted();
        Screens.waitForText(video.getWindow().getDecorView(), "Reading support and resistance");
        // The screen hands the player its surface once the view is drawn.
        BLVideoView view = video.findViewById(R.id.surface_view);
        view.onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 608);
        Screens.idle(3000);
        ShadowLooper.idleMainLooper(70, java.util.concurrent.TimeUnit.SECONDS);
        Screens.idle(3000);
        return video;
    }
}
