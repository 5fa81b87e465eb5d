/*
 * Opens Feedback through the router as Ana and waits for the four types the server lists. It picks
 * Quotes, types a message and taps send while standard output is captured. It passes when the page
 * finishes and the server's printed line names uid 10001, type 3 and the text. closeScreens
 * restores System.out.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.minefeedback.view.MineFeedbackActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Feedback (MINE_FEEDBACK_ACTIVITY) offers the server's feedback types and hands the chosen one and the text to postFeedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class FeedbackTest {
    /**
     * Saved before any redirect, so closeScreens can put the console back.
     */
    private final PrintStream console = System.out;

    @After
    public void closeScreens() {
        System.setOut(console);
        Screens.closeAll();
    }

    @Test
    public void chosenTypeAndTextReachTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        SimpleRouter.getInstance().startActivity("MINE_FEEDBACK_ACTIVITY", new Bundle());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineFeedbackActivity page = Robolectric.buildActivity(MineFeedbackActivity.class, intent).setup().get();
        RecyclerView types = page.findViewById(R.id.rv_feedback_type);
        // The types come from the server, so the test waits up to 10 seconds for exactly 4 rows
        // before reading them.
        assertTrue(Screens.waitFor(() -> types.getAdapter().getItemCount() == 4, 10));
        assertEquals(List.of(List.of("Bug"), List.of("Suggestion"), List.of("Quotes"), List.of("Other")), Screens.rowTexts(types));
        Screens.idle(200);
        // Quotes is third of Bug, Suggestion, Quotes and Other, and the expected line below gives
        // it as type 3.
        Finger.tap(Finger.row(types, "Quotes"));
        EditText text = page.findViewById(R.id.et_mine_feedback_content);
        // The field is tapped before the text is set, as a user would focus it first.
        Finger.tap(text);
        text.setText("The gold chart stops updating at night.");
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Redirected only now, so log holds nothing printed before the send.
        System.setOut(new PrintStream(log, true));
        Finger.tap(page.findViewById(R.id.tv_right));
        // The page finishing is taken as the feedback having been sent; the wait allows up to 10
        // seconds.
        assertTrue("not sent", Screens.waitFor(page::isFinishing, 10));
        assertTrue(log.toString(), log.toString().contains("feedback from uid 10001 (type 3): The gold chart stops updating at night."));
    }
}
