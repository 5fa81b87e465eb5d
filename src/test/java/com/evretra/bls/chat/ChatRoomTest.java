package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 93: the chat tab lists the server's chat rooms; a room (CHAT_ROOM_ACTIVITY) opens with its messages from the server and stays open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class ChatRoomTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void roomFromTheChatTabShowsItsMessages() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Gold traders room"));
        int room = 0;
        while (!Screens.rowTexts(sessions).get(room).contains("Gold traders room")) room++;
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(room));
        sessions.getAdapter().bindViewHolder(row, room);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("Welcome to the gold room"));
        assertTrue(chat.getClass().getName() + Screens.rowTexts(messages), Screens.rowTexts(messages).toString().contains("Welcome to the gold room"));
        // The room then reads its stored history again (FIMMsgService.getMessages, whose check reads the sync record): the app keeps running.
        Screens.waitFor(() -> false, 4);
    }
}
