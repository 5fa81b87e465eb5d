/*
 * Signs in, opens home on the chat tab, long-presses the second list child, picks the delete item
 * from the popup menu and confirms it in the dialog. It then checks twice: the row naming Ben
 * leaves the list, and the server's session page, fetched as another account, no longer lists it.
 * The guide over home is dismissed before the long press so it does not take the touch.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Deleting a conversation, apart from SessionListTest because the IM core keeps its open database in statics across tests of one JVM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SessionDeleteTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Deleting a conversation from the long-press menu, confirmed in the dialog, removes it from the list and from the server's. */
    @Test
    public void deletingAConversationRemovesItOnTheServer() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        Activity home = NewsScreens.openHomeTab(21);
        RecyclerView list = NewsScreens.fragmentView(home, SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Watching EURUSD now"));
        Screens.homeGuideAway(home);
        Finger.press(list.getChildAt(1));
        Screens.idle(3000);
        // Menu items are found by their shown text anywhere in home's window, so the popup must
        // already be open, which the idle before allows for.
        Finger.tap(SessionListTest.text(home.getWindow().getDecorView(), home.getString(R.string.fxchat_chat_home_session_delete_chat)));
        Screens.idle(3000);
        // The confirmation is the latest dialog Robolectric recorded; its button is matched by the
        // shared delete label.
        Finger.tap(SessionListTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.uilib_del)));
        Screens.waitFor(() -> !Screens.rowTexts(list).toString().contains("Ben"));
        assertFalse(Screens.rowTexts(list).toString().contains("Ben"));
        // The session page returns the sessions inside an escaped JSON string, so this literal
        // matches the text sessionName\":\"Ben, with a backslash before each quote.
        String gone = "sessionName\\\":\\\"Ben";
        // Deletion reaches the server asynchronously, so the page is polled until the entry is
        // gone before the final check.
        Screens.waitFor(() -> !ChatSignIn.asOther("810001", "/api/base/session/sessionPage", "{}").contains(gone));
        assertFalse(ChatSignIn.asOther("810001", "/api/base/session/sessionPage", "{}").contains(gone));
    }

}
