package com.evretra.bls.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.vip.vipmain_ploy_detail.VipPloyDetailActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The questions on a strategy ("ask" in its detail header) from postStrategyAskReplyPage, and asking one (postAddStrategyAsk). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class StrategyAskTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** data.json q801 on s301 is answered; Ben, a member, asks another question, which the list then shows. */
    @Test
    public void memberReadsTheAnswersAndAsks() {
        Screens.signIn("ben@example.com", "vip-pass");
        View ask = openAsk();
        RecyclerView list = ((BinderDataListView) ask.findViewById(R.id.rv_answer)).getRecyclerView();
        assertTrue("no questions from the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("the stop stays at 2335"), 10));
        send(ask, "Is EURUSD next?");
        assertTrue(Screens.waitFor(() -> Screens.toastShown("success"), 5));
        // The open list asks the server again every minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("the question did not reach the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Is EURUSD next?"), 10));
    }

    /** Ana is no member: the server refuses her question, which the list does not show after its next refresh. */
    @Test
    public void nonMembersQuestionIsRefused() {
        Screens.signIn("ana@example.com", "demo1234");
        View ask = openAsk();
        send(ask, "Free tips?");
        RecyclerView list = ((BinderDataListView) ask.findViewById(R.id.rv_answer)).getRecyclerView();
        assertTrue("no questions from the server", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("the stop stays at 2335"), 10));
        Screens.waitFor(() -> false, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Screens.waitFor(() -> false, 3);
        assertFalse(Screens.toastShown("success"));
        assertFalse(Screens.rowTexts(list).toString().contains("Free tips?"));
    }

    private static View openAsk() {
        PageJumpUtil.startPloyDetail("s301");
        Activity page = Robolectric.buildActivity(VipPloyDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((BinderDataListView) page.findViewById(R.id.rv_data)).getRecyclerView();
        assertTrue("no detail from the server", Screens.waitFor(() -> Screens.rowTexts(rows).toString().contains("Gold trend H4"), 10));
        // A first visit lays a guide of two pages over the page: a new user's taps on its mask take it away.
        Screens.tapGuidesAway(page, 0);
        // The guide scrolled the list to the overview: back up to the analyst's row, whose ask link a finger taps.
        rows.scrollToPosition(0);
        assertTrue("no ask link", Screens.waitFor(() -> page.findViewById(R.id.tv_to_ask) != null, 5));
        Finger.tap(page.findViewById(R.id.tv_to_ask));
        View ask = page.findViewById(R.id.fl_ask_container);
        assertTrue("no question list", Screens.waitFor(() -> ask.findViewById(R.id.et_input) != null, 5));
        // The panel covers the detail's text under it; its question field says what it takes.
        assertNotNull("the panel lies open on the detail", ((android.view.ViewGroup) ask).getChildAt(0).getBackground());
        Finger.reach(ask.findViewById(R.id.et_input));
        return ask;
    }

    /** Types the question and taps send a moment later, as a user would. */
    private static void send(View ask, String question) {
        Screens.waitFor(() -> false, 2);
        Finger.tap(ask.findViewById(R.id.et_input));
        ((EditText) ask.findViewById(R.id.et_input)).setText(question);
        Finger.tap(ask.findViewById(R.id.bt_sure));
    }

    /** A row's "Translate" (postTranslateMessageList) shows the question's translation under it. */
    @Test
    public void memberTranslatesAnAnswer() {
        Screens.signIn("ben@example.com", "vip-pass");
        View ask = openAsk();
        RecyclerView list = ((BinderDataListView) ask.findViewById(R.id.rv_answer)).getRecyclerView();
        assertTrue("no questions from the server", Screens.waitFor(() -> list.getChildCount() > 0, 10));
        Finger.tap(list.getChildAt(0).findViewById(R.id.tv_translate));
        assertTrue("no translation", Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("] Will you hold the gold buy"), 10));
    }
}
