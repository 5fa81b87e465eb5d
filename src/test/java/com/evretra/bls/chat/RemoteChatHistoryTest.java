/*
 * Signs in, opens the cloud history screen for a one-to-one session through the app's page-jump
 * helper, and waits until the server-supplied rows appear in its message list before asserting
 * that both older messages are present.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.sim.base.constant.SIMSessionType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cloud chat history (REMOTE_CHAT_HISTORY_ACTIVITY): the conversation's older messages, which the device never stored, come from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class RemoteChatHistoryTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void historyShowsTheServersOlderMessages() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        NewsScreens.openHome();
        PageJumpUtil.openRemoteChatHistoryActivity(SIMSessionType.P2P, "810002");
        Activity history = Screens.openStarted();
        RecyclerView messages = history.findViewById(R.id.rv_msg);
        // Loading is asynchronous, so the rows are polled until the first expected message shows;
        // the assertion then reads them once more.
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Did you see the CPI print?"));
        String rows = Screens.rowTexts(messages).toString();
        assertTrue(rows, rows.contains("Did you see the CPI print?") && rows.contains("Yes, hotter than expected"));
        // Checks that the reply's row lies whole inside the window, where a user could tap it.
        Finger.whole(MessageActionsTest.find(messages, "Yes, hotter than expected"));
    }
}
