package com.evretra.bls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.news.column.columnfollow.view.ColumnFollowActivity;
import com.evretra.bls.news.column.columnmain.view.ColumnMainFragment;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The column sub tab (2) of the news tab lists the hot columnists, the topic list the topics, a topic's and an analyst's page their articles; "what I follow" lists the signed-in user's topics; following needs sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class ColumnTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void columnTabListsTheServersTopicsAndColumnists() {
        // A first start lays the quotes tab's guide over home: a new user taps it away, then opens the news tab's columns.
        Activity home = NewsScreens.newsSubTab(NewsScreens.openHomeTabPastGuide(1), 2);
        android.view.View page = NewsScreens.fragmentView(home, ColumnMainFragment.class);
        String shown = Screens.waitForText(page, "Mara Lind");
        assertTrue(shown, shown.contains("Mara Lind"));
        // The list takes the page, its first row where a finger reaches it.
        androidx.recyclerview.widget.RecyclerView list = NewsScreens.filledList(page);
        assertTrue("list " + list, list.isShown() && list.getHeight() > page.getHeight() / 2 && CalendarTest.inWindow(list.getChildAt(0)));
        // The hot columnists' "more", at the end of their title's row, opens the list of all columnists.
        android.view.View more = page.findViewById(com.evretra.bls.news.R.id.tvLookMore);
        Finger.beside(page.findViewById(com.evretra.bls.news.R.id.tvTitle), more);
        Screens.leaveFirstRunScreens();
        Finger.tap(more);
        assertEquals("com.evretra.bls.news.column.columnist.ColumnistListActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topicListShowsTheServersTopics() {
        NewsScreens.openHome();
        PageJumpUtil.startColumnList(1);
        Activity topics = Screens.openStarted();
        String shown = Screens.waitForText(topics.getWindow().getDecorView(), "Week ahead");
        assertTrue(shown, shown.contains("Week ahead") && !shown.contains("Mara Lind"));
    }

    @Test
    public void followingAColumnistWithoutSignInOpensTheLoginScreen() {
        NewsScreens.openHome();
        Activity authors = openAuthorList();
        Finger.tap(authors.findViewById(com.evretra.bls.news.R.id.tvFollow));
        Screens.idle(3000);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followedColumnistShowsInWhatIFollow() {
        Screens.signIn("ben@example.com", "vip-pass");
        Finger.tap(openAuthorList().findViewById(com.evretra.bls.news.R.id.tvFollow));
        Screens.idle(3000);
        PageJumpUtil.startNewsFollowList();
        Activity follows = Screens.openStarted();
        // Swipes to the followed-authors page.
        Screens.find(follows.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(2);
        String shown = Screens.waitForText(follows.getWindow().getDecorView(), "Mara Lind");
        assertTrue(shown, shown.contains("Mara Lind"));
    }

    @Test
    public void topicPageListsItsArticles() {
        NewsScreens.openHome();
        PageJumpUtil.startColumnList(1);
        Activity topics = Screens.openStarted();
        Screens.waitForText(topics.getWindow().getDecorView(), "Morning briefing");
        CalendarTest.clickRow(topics.getWindow().getDecorView(), "Morning briefing");
        Activity page = Screens.openStarted();
        String shown = Screens.waitForText(page.getWindow().getDecorView(), "Oil rises on supply worries");
        assertTrue(shown, shown.contains("Gold holds near record as yields ease") && !shown.contains("Analysis: where gold finds support"));
    }

    @Test
    public void analystPageListsTheirArticles() {
        NewsScreens.openHome();
        Activity authors = openAuthorList();
        CalendarTest.clickRow(authors.getWindow().getDecorView(), "Mara Lind");
        Activity page = Screens.openStarted();
        String shown = Screens.waitForText(page.getWindow().getDecorView(), "Analysis: where gold finds support");
        assertTrue(shown, shown.contains("Metals and rates.") && !shown.contains("Oil rises on supply worries"));
        // The follow button under the header picture is where a finger finds it, with its word.
        android.widget.TextView follow = page.findViewById(com.evretra.bls.news.R.id.tv_focus);
        assertTrue(follow.getText().length() > 0 && CalendarTest.inWindow(follow));
        CalendarTest.assertTextsApart(page);
    }

    /** The author column list (TopicListActivity of type 2), showing the server's one columnist. */
    private static Activity openAuthorList() {
        PageJumpUtil.startColumnList(2);
        Activity authors = Screens.openStarted();
        Screens.waitForText(authors.getWindow().getDecorView(), "Mara Lind");
        return authors;
    }

    @Test
    public void followListShowsWhatTheSignedInUserFollows() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startNewsFollowList();
        Activity follows = Screens.openStarted();
        // Swipes from the followed-users page to the followed-topics page.
        Screens.find(follows.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(1);
        String shown = Screens.waitForText(follows.getWindow().getDecorView(), "Morning briefing");
        assertTrue(shown, shown.contains("Morning briefing") && !shown.contains("Week ahead"));
    }

    /** "What I follow" turned with the device (the system builds it again, with its pages, from what it saved) still lists the followed topics. */
    @Test
    public void followListRecreatedStillShowsTheFollowedTopics() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startNewsFollowList();
        ActivityController<ColumnFollowActivity> screen = Robolectric.buildActivity(ColumnFollowActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The followed-topics page is shown when the screen is built again.
        Screens.find(screen.get().getWindow().getDecorView(), ViewPager2.class).setCurrentItem(1);
        Screens.waitForText(screen.get(), "Morning briefing");
        screen.recreate();
        Activity follows = screen.get();
        Screens.find(follows.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(1);
        String shown = Screens.waitForText(follows.getWindow().getDecorView(), "Morning briefing");
        assertTrue(shown, shown.contains("Morning briefing") && !shown.contains("Week ahead"));
        screen.pause().stop().destroy();
    }

    /** A quick second tap on a columnist's follow button, while the first is on its way, is dropped: the button ends showing what the server took. */
    @Test
    public void followTappedTwiceQuicklyShowsWhatTheServerTook() {
        Screens.signIn("ben@example.com", "vip-pass");
        PageJumpUtil.startColumnist();
        FragmentActivity columnists = (FragmentActivity) Screens.openStarted();
        Screens.waitForText(columnists, "Mara Lind");
        android.view.View writers = columnists.getSupportFragmentManager().findFragmentByTag("NEWS_COLUMNIST_WRITER_FRAGMENT").getView();
        TextView follow = writers.findViewById(com.evretra.bls.news.R.id.tvFollow);
        String before = follow.getText().toString();
        String followed = columnists.getString(com.evretra.bls.news.R.string.column_followed);
        String other = before.equals(followed) ? columnists.getString(com.evretra.bls.news.R.string.column_un_followed) : followed;
        Finger.reach(follow);
        follow.performClick();
        follow.performClick();
        Screens.waitFor(() -> other.equals(((TextView) writers.findViewById(com.evretra.bls.news.R.id.tvFollow)).getText().toString()), 5);
        assertEquals(other, ((TextView) writers.findViewById(com.evretra.bls.news.R.id.tvFollow)).getText().toString());
    }
}
