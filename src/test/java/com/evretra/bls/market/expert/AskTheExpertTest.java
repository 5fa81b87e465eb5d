package com.evretra.bls.market.expert;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;

import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 47: the Q&A thread of AskTheExpertActivity (route MARKET_ASK_THE_EXPERT_ACTIVITY) and its sign-in rule for asking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w360dp-h1600dp")
public class AskTheExpertTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void questionsAreListedWithTheExpertsReply() {
        PageJumpUtil.startAskTheExpertActivity();
        String shown = Screens.waitForText(Screens.openStarted(), "double bottom");
        assertTrue(shown, shown.contains("Where is gold heading this week?") && shown.contains("double bottom"));
    }

    @Test
    public void askingWithoutSignInOpensTheLoginScreen() {
        PageJumpUtil.startAskTheExpertActivity();
        Activity expert = Screens.openStarted();
        Screens.waitForText(expert, "double bottom");
        expert.findViewById(R.id.input).performClick();
        Screens.idle(500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("asking without sign-in opened no login screen", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }
}
