package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.mine.SignedIn;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 93: the chat tab lists the server's chat rooms; a room (CHAT_ROOM_ACTIVITY) opens with its messages from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class ChatRoomTest {

    @After
    public void closeScreens() {
        NewsScreens.closeAll();
        SignedIn.closeScreens();
    }

    @Test
    public void roomFromTheChatTabShowsItsMessages() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        NewsScreens.waitFor(() -> SignedIn.rowTexts(sessions).toString().contains("Gold traders room"));
        int room = 0;
        while (!SignedIn.rowTexts(sessions).get(room).contains("Gold traders room")) room++;
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(room));
        sessions.getAdapter().bindViewHolder(row, room);
        row.itemView.performClick();
        NewsScreens.settle();
        Activity chat = NewsScreens.openStarted();
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        NewsScreens.waitFor(() -> SignedIn.rowTexts(messages).toString().contains("Welcome to the gold room"));
        assertTrue(chat.getClass().getName() + SignedIn.rowTexts(messages), SignedIn.rowTexts(messages).toString().contains("Welcome to the gold room"));
    }
}
