/*
 * Robolectric tests drive the ask-the-expert Q&A list and the expert-reply page under the
 * StartWithServer application. Each test opens its screens through PageJumpUtil and reads them
 * back through the Screens and Finger helpers. Signed out, one test checks that a listed question
 * shows the expert's answer inside its reply block, one checks that the replies page shows the
 * no-network state, and one checks that asking starts a login activity. Signed in, one test posts
 * a question, deletes it from a long-press dialog and checks that the replies page lacks it. The
 * @After hook closes the screens of every test.
 */
package com.evretra.bls.market.expert;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;

import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Q&A thread of AskTheExpertActivity (route MARKET_ASK_THE_EXPERT_ACTIVITY) and its sign-in rule for asking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AskTheExpertTest {

    @After
    public void close() {
        // Runs after every test, pass or fail, so screens opened by one test do not stay under the
        // next.
        Screens.closeAll();
    }

    @Test
    public void questionsAreListedWithTheExpertsReply() {
        PageJumpUtil.startAskTheExpertActivity();
        RecyclerView list = Screens.openStarted().findViewById(R.id.recycle_view);
        // waitForText returns the texts it saw, which then serve as the assertion message so a
        // failure shows what was on screen.
        String shown = Screens.waitForText(list, "double bottom");
        assertTrue(shown, shown.contains("Where is gold heading this week?") && shown.contains("double bottom"));
        // The expert's answer stands in the question's reply block (shown or hidden with it), in reach on the screen.
        android.view.View answer = Finger.row(list, "Where is gold heading this week?").findViewById(R.id.tv_answer_content);
        // Fails unless the answer view sits inside the cl_reply block, so the answer is tied to
        // its question's reply area.
        Finger.inside(answer, R.id.cl_reply);
        Finger.reach(answer);
        assertTrue(((android.widget.TextView) answer).getText().toString(), ((android.widget.TextView) answer).getText().toString().contains("double bottom"));
    }

    /** Signed in: Ana asks, comes back, long-presses her question (in review, hers only) and deletes it; her replies page shows the expert's answer. */
    @Test
    public void signedInUserAsksDeletesAndReadsTheAnswers() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startAskTheExpertActivity();
        Activity expert = Screens.openStarted();
        Screens.waitForText(expert, "double bottom");
        Screens.tap(expert.findViewById(R.id.input));
        Screens.idle(500);
        ((EditText) expert.findViewById(R.id.et_input)).setText("Will oil hold 80 this month?");
        Screens.tap(expert.findViewById(R.id.bt_sure));
        Screens.idle(1000);
        // The activity is started again, and the new question is then awaited in the new list.
        PageJumpUtil.startAskTheExpertActivity();
        RecyclerView list = Screens.openStarted().findViewById(R.id.recycle_view);
        Screens.waitForText(list, "Will oil hold 80");
        // Every child row whose texts contain the question gets a long-press on its cl_root, and
        // the delete button of the latest dialog is tapped next.
        for (int i = 0; i < list.getChildCount(); i++)
            if (Screens.texts(list.getChildAt(i)).contains("Will oil hold 80")) Finger.press(list.getChildAt(i).findViewById(R.id.cl_root));
        Screens.idle(300);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        // waitFor's boolean is asserted, so a timeout fails the test instead of passing silently.
        assertTrue("the question was not deleted", Screens.waitFor(() -> !Screens.texts(list).contains("Will oil hold 80")));
        // The other question must still be listed, so only the posted one was removed.
        assertTrue(Screens.texts(list), Screens.texts(list).contains("Where is gold heading"));
        PageJumpUtil.startExpertReplyActivity();
        String replies = Screens.waitForText(Screens.openStarted(), "double bottom");
        assertTrue(replies, replies.contains("Where is gold heading this week?") && !replies.contains("Will oil hold 80"));
    }

    /** "My replies" whose page the server refuses (no one signed in) shows the error state with its retry, not a blank list. */
    @Test
    public void refusedRepliesPageShowsTheErrorState() {
        PageJumpUtil.startExpertReplyActivity();
        Activity replies = Screens.openStarted();
        // The expected error text comes from the uilib string resource, not a literal, so it
        // matches the screen in any locale.
        String error = replies.getString(com.evretra.bls.uilib.R.string.uilib_state_no_network);
        String shown = Screens.waitForText(replies, error);
        assertTrue(shown, shown.contains(error));
    }

    @Test
    public void askingWithoutSignInOpensTheLoginScreen() {
        PageJumpUtil.startAskTheExpertActivity();
        Activity expert = Screens.openStarted();
        Screens.waitForText(expert, "double bottom");
        expert.findViewById(R.id.input).performClick();
        Screens.idle(500);
        // getNextStartedActivity takes the next intent the shadow application recorded; null means
        // the click started no activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("asking without sign-in opened no login screen", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }
}
