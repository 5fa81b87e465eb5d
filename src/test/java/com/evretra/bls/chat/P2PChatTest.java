package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.chat.session.view.SessionFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 91: the one-to-one chat (CHAT_P2P_ACTIVITY): the server's history, a sent text reaching the server, a reply and a contact card arriving through the IM socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class P2PChatTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void sendATextAndSeeTheReplyArriveThroughTheSocket() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        // As a user opens it: a tap on Ben's row of the chat tab's conversation list (the newest, after the header row).
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Watching EURUSD now"));
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Watching EURUSD now"));

        ((EditText) chat.findViewById(R.id.et_input)).setText("Long gold into NFP");
        chat.findViewById(R.id.iv_send).performClick();
        String pull = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("Long gold into NFP"));
        assertTrue(ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("Long gold into NFP"));

        ChatSignIn.asOther("810002", "/api/base/chat/sendMessage",
                "{\"sessionId\":\"810001\",\"sessionType\":1,\"msgType\":1,\"content\":\"Agreed, stops below 2380\"}");
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Agreed, stops below 2380"));
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Agreed, stops below 2380"));
        // A contact card (custom type 33) shows as its row.
        ChatSignIn.asOther("810002", "/api/base/chat/sendMessage", "{\"sessionId\":\"810001\",\"sessionType\":1,\"msgType\":11,"
                + "\"msgAttachment\":\"{\\\"type\\\":33,\\\"data\\\":{\\\"accid\\\":\\\"810010\\\",\\\"name\\\":\\\"Clara (expert)\\\",\\\"fxCode\\\":\\\"7010\\\",\\\"userId\\\":810010}}\"}");
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Clara (expert)"));
        assertTrue(Screens.rowTexts(messages).toString(), Screens.rowTexts(messages).toString().contains("Clara (expert)"));
    }
}
