/*
 * Opens a one-to-one chat from the chat tab's session list, quotes a received message through its
 * long-press menu and sends a typed reply. It then checks the result on the server, by pulling the
 * conversation as the other participant, and in the chat's own message list. The quoted text must
 * already show in the session list before the row at position 1 is bound.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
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

/** Quoting a message from the long-press menu of the one-to-one chat sends the reply with the quote. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class QuoteMessageTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void quoteBensMessageAndReply() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        // Builds and binds a fresh holder for adapter position 1, the conversation row under the
        // list's header, so clicking its item view runs the adapter's own click handling whatever
        // child is laid out.
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        MessageActionsTest.longPressThenTap(chat, "Watching EURUSD now", R.string.video_comment_replay_count);
        ((EditText) chat.findViewById(R.id.et_input)).setText("Me too, short below 1.08");
        Finger.tap(chat.findViewById(R.id.iv_send));

        // Ben's side gets one message carrying the reply and the quoted text; the chat shows the reply.
        String pull = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("Me too, short below 1.08"));
        String sent = ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull);
        // Splitting with limit -1 keeps trailing empty pieces, so three pieces mean exactly two
        // occurrences: "xAyA" split on "A" gives "x", "y" and "", three pieces.
        assertTrue(sent, sent.split("Watching EURUSD now", -1).length == 3);
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        Screens.waitFor(() -> MessageActionsTest.find(messages, "Me too, short below 1.08") != null);
    }
}
