/*
 * Tests drive the article detail screen by calling its JS bridge methods on
 * NewsWebViewHelper.INSTANCE directly, with a JSON payload naming the article, instead of tapping
 * inside the page. The comment tests wait for the AllCommentFragment to be added under its tag,
 * then search texts in its dialog's own window. Tests that need a user call Screens.signIn before
 * the screen opens, while the collect test without one expects LoginActivity to be started next.
 * shownText is the shared text lookup, which NewsDetailTest also uses.
 */
package com.evretra.bls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.comment.view.AllCommentFragment;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.mine.minecollectlist.MineCollectListActivity;
import com.evretra.bls.uilib.news.NewsWebViewHelper;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On the article screen: the article page's comment and collect buttons (its JS bridge, NewsWebViewHelper)
 * open the comment thread and collect the article; collected news shows in Mine's collect list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NewsCommentCollectTest {

    /**
     * Closing all screens after each test keeps one test's activities and dialogs out of the next
     * test's view searches.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void commentButtonOpensTheArticlesThreadFromTheServer() {
        PageJumpUtil.startMarketNews2("n1001", null);
        FragmentActivity detail = (FragmentActivity) Screens.openStarted();
        // This call does what the page's comment button does through the bridge; the id in the
        // JSON is the article opened above.
        NewsWebViewHelper.INSTANCE.commentDetail("{\"id\":\"n1001\"}");
        // The cast and getDialog on the next line would fail on a fragment not yet added, so the
        // test waits for the tag first.
        Screens.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("AllCommentFragment") != null);
        // The thread's texts live in the dialog's window, not the activity's decor view, so every
        // search below starts from this root.
        View thread = ((AllCommentFragment) detail.getSupportFragmentManager().findFragmentByTag("AllCommentFragment")).getDialog().getWindow().getDecorView();
        String shown = Screens.waitForText(thread, "Yields are the key here.");
        assertTrue(shown, shown.contains("Yields are the key here."));
    }

    /** A signed-in user writes in the box under the thread and sends: box, send button and the new comment lie on the screen. */
    @Test
    public void commentBoxAndSendUnderTheThreadPostTheComment() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketNews2("n1001", null);
        FragmentActivity detail = (FragmentActivity) Screens.openStarted();
        NewsWebViewHelper.INSTANCE.commentDetail("{\"id\":\"n1001\"}");
        Screens.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("AllCommentFragment") != null);
        View thread = ((AllCommentFragment) detail.getSupportFragmentManager().findFragmentByTag("AllCommentFragment")).getDialog().getWindow().getDecorView();
        Screens.waitForText(thread, "Yields are the key here.");
        Finger.reach(shownText(thread, "Yields are the key here."));
        // The input box may not exist until this tap, so the next line waits for et_input before
        // reading it.
        Finger.tap(thread.findViewById(R.id.tv_comment));
        Screens.waitFor(() -> thread.findViewById(R.id.et_input) != null);
        EditText box = thread.findViewById(R.id.et_input);
        Finger.reach(box);
        box.setText("Watching the ten-year closely.");
        // Success is judged only by the typed text later showing in the thread, not by any return
        // value.
        Finger.tap(thread.findViewById(R.id.bt_sure));
        Screens.waitForText(thread, "Watching the ten-year closely.");
        Finger.reach(shownText(thread, "Watching the ten-year closely."));
    }

    /** The shown view under root whose text holds {@code text}. */
    static View shownText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so
        // longer texts that hold it are found too.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Hidden views holding the same text are skipped, and of the shown ones the first in
        // search order wins.
        for (View f : found) if (f.isShown()) return f;
        // The message lists every text under root, so a failure shows what was on screen instead.
        throw new AssertionError("no shown " + text + " in " + Screens.texts(root));
    }

    /** The comment-reply messages' article tab (push COMMENT opens the screen): another user's reply to Ana's comment, with its article. */
    @Test
    public void repliesToMyCommentsListTheReplyAndItsArticle() {
        Screens.signIn("ana@example.com", "demo1234");
        // The argument 2 selects the article tab of the replies screen, as the test's comment
        // says.
        PageJumpUtil.jumpCommentReplyActivity(2);
        Activity replies = Screens.openStarted();
        String shown = Screens.waitForText(replies, "Only if they hint at another hike.");
        assertTrue(shown, shown.contains("The minutes could lift the euro further.") && shown.contains("Euro edges up ahead of ECB minutes"));
        // The reply's article, under the quoted comment, opens at a finger's tap.
        Finger.beside(shownText(replies.getWindow().getDecorView(), "@"), shownText(replies.getWindow().getDecorView(), "The minutes could lift the euro further."));
        Finger.tap(shownText(replies.getWindow().getDecorView(), "Euro edges up ahead of ECB minutes"));
        // getNextStartedActivity takes the next queued started intent; the check only proves that
        // some screen was started, not which one.
        assertTrue("the article did not open", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    @Test
    public void collectWithoutSignInOpensTheLoginScreen() {
        PageJumpUtil.startMarketNews2("n1003", null);
        Screens.openStarted();
        NewsWebViewHelper.INSTANCE.collectionNews("{\"id\":\"n1003\",\"type\":1}");
        Screens.idle(3000);
        // Only the class name of the next started intent is compared, so the collect call must
        // have gone to login rather than collecting.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectedArticleShowsInTheCollectList() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startMarketNews2("n1003", null);
        Activity detail = Screens.openStarted();
        NewsWebViewHelper.INSTANCE.collectionNews("{\"id\":\"n1003\",\"type\":1}");
        Screens.idle(3000);
        // The collect list is opened from the detail screen, and openStarted picks up the activity
        // it started.
        MineCollectListActivity.openSelf(detail);
        Activity collected = Screens.openStarted();
        String shown = Screens.waitForText(collected.getWindow().getDecorView(), "Oil rises on supply worries");
        // Both articles must be listed, so the list shows more than the one just collected.
        assertTrue(shown, shown.contains("Oil rises on supply worries") && shown.contains("Euro edges up ahead of ECB minutes"));
        // Each collected article's title leads its row, where a finger reaches it, its time on the row under it.
        View title = shownText(collected.getWindow().getDecorView(), "Oil rises on supply worries");
        Finger.whole(title);
        // The row is taken as the title's direct parent, which is where tv_time is searched.
        View row = (View) title.getParent();
        int[] t = new int[2], when = new int[2];
        title.getLocationInWindow(t);
        row.findViewById(R.id.tv_time).getLocationInWindow(when);
        // Index 1 of each location is the y position in the window, so a smaller value means the
        // title sits higher than the time.
        assertTrue("title at " + t[1] + ", time at " + when[1], t[1] < when[1]);
    }

    /** Ana's comment in the article tab of her replies carries its picture's link, after the comment's text. */
    @Test
    public void myCommentWithAPictureShowsItsViewImageLink() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.jumpCommentReplyActivity(2);
        Activity replies = Screens.openStarted();
        Screens.waitForText(replies, "Only if they hint at another hike.");
        String comment = ((android.widget.TextView) shownText(replies.getWindow().getDecorView(), "The minutes could lift the euro further.")).getText().toString();
        // The TextView's text is the comment followed directly by "View image" with no separator,
        // so the exact match checks both the order and the join.
        assertEquals("The minutes could lift the euro further.View image", comment);
    }
}
