package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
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

/** Job 98: the address book (ADDRESS_BOOK_ACTIVITY, from the chat tab) lists the server's friends of the signed-in IM user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class AddressBookTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void addressBookListsTheServersFriends() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        View tab = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class);
        tab.findViewById(R.id.tv_address_book).performClick();
        Activity book = Screens.openStarted();
        RecyclerView friends = book.findViewById(R.id.rv_friends);
        Screens.waitFor(() -> Screens.rowTexts(friends).toString().contains("Ben"));
        assertTrue(Screens.rowTexts(friends).toString(), Screens.rowTexts(friends).toString().contains("Ben"));
    }
}
