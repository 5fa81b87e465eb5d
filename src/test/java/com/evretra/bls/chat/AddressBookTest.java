package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The address book (ADDRESS_BOOK_ACTIVITY, from the chat tab) lists the server's friends of the signed-in IM user under its entries (the add-friend entry among them). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AddressBookTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void addressBookListsTheServersFriends() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        View tab = SessionListTest.chatTab();
        Finger.tap(tab.findViewById(R.id.tv_address_book));
        Activity book = Screens.openStarted();
        RecyclerView friends = book.findViewById(R.id.rv_friends);
        Screens.waitFor(() -> Screens.rowTexts(friends).toString().contains("Ben"));
        assertTrue(Screens.rowTexts(friends).toString(), Screens.rowTexts(friends).toString().contains("Ben"));
        // Each friend's picture stands before the name, on its row.
        View ben = Finger.row(friends, "Ben");
        Finger.beside(ben.findViewById(R.id.iv_friend), ben.findViewById(R.id.tv_friend));
        // The add-friend entry, as a finger finds it in the list's header row, opens the add-friends page.
        Finger.tap(friends.getChildAt(0).findViewById(R.id.cl_find_friend));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.toUri(0).contains("AddNewFriendsPage"));
    }
}
