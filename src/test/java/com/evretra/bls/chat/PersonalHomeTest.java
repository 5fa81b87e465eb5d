package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A user's home (PERSONAL_HOME_ACTIVITY, from a friend's row in the address book): the server's profile, and following the user (signed in; signed out it asks for the login). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class PersonalHomeTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void friendsHomeShowsTheServersProfileAndAFollowStays() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        Finger.tap(SessionListTest.chatTab().findViewById(R.id.tv_address_book));
        RecyclerView friends = Screens.openStarted().findViewById(R.id.rv_friends);
        Screens.waitFor(() -> Screens.rowTexts(friends).toString().contains("Ben"));
        Activity home = openFriend(friends);
        String shown = Screens.waitForText(home.findViewById(android.R.id.content), "7002");
        assertTrue(shown, shown.contains("Ben") && shown.contains("7002"));
        // On the phone: his name and number under the picture, the follow button beside them.
        Finger.whole(home.findViewById(R.id.tvName));
        Finger.whole(home.findViewById(R.id.tvId));

        Screens.waitFor(() -> home.findViewById(R.id.ivFollow).isShown());
        Finger.tap(home.findViewById(R.id.ivFollow));
        Screens.idle(3000);
        // His trading account asks for the brokers' details with no broker id; nothing is refused.
        assertFalse(Screens.toastShown("no such broker -1"));
        home.finish();
        // Back on Ben's home later, the server says Ana follows him.
        ImageView follow = openFriend(friends).findViewById(R.id.ivFollow);
        Screens.waitFor(() -> follow.isShown());
        Screens.idle(3000);
        assertEquals(R.drawable.ic_circle_attend, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }

    /** Following needs the app's sign-in: signed out, the follow button opens the login screen. */
    @Test
    public void followSignedOutOpensTheLogin() throws Exception {
        NewsScreens.openHome();
        PageJumpUtil.openPersonalHomeActivity(new OpenPersonalHomeParamBean(810002L, null, null, null, false, null, null, null, false, null));
        Activity home = Screens.openStarted();
        Screens.waitFor(() -> home.findViewById(R.id.ivFollow).isShown());
        Finger.tap(home.findViewById(R.id.ivFollow));
        Screens.idle(3000);
        assertEquals("LoginActivity", Screens.openStarted().getClass().getSimpleName());
    }

    /** Her own home counts whom Ana follows and what she keeps: one and four, two once she has followed Ben above. */
    @Test
    public void ownHomeShowsHerCounts() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        PageJumpUtil.openPersonalHomeActivity(new OpenPersonalHomeParamBean(810001L, null, null, null, false, null, null, null, false, null));
        Activity home = Screens.openStarted();
        View followed = home.findViewById(R.id.countViewFollowed);
        assertTrue("her follow count is hidden", Screens.waitFor(followed::isShown, 10));
        assertTrue(Screens.texts(followed), Screens.texts(followed).matches("[12]\\|Follow\\|?"));
        assertTrue(Screens.texts(home.findViewById(R.id.countViewCollect)).startsWith("4|Favorites"));
    }

    private static Activity openFriend(RecyclerView friends) {
        RecyclerView.ViewHolder row = friends.getAdapter().createViewHolder(friends, friends.getAdapter().getItemViewType(1));
        friends.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        return Screens.openStarted();
    }
}
