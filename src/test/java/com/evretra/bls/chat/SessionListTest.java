package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** HomeActivity's chat tab (CHAT_SESSION): the server's conversations with their unread counts; pin and mute from the long-press menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SessionListTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void chatTabListsTheServersSessionsWithUnreadCounts() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        Activity home = NewsScreens.openHomeTab(21);
        RecyclerView list = NewsScreens.fragmentView(home, SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Watching EURUSD now"));
        List<List<String>> rows = Screens.rowTexts(list);
        // The newest session first, with the server's unread count of Ben's two messages since Ana last read.
        assertTrue(rows.toString(), rows.get(1).containsAll(List.of("Watching EURUSD now", "Ben", "2")));
        assertTrue(rows.toString(), rows.get(2).containsAll(List.of("Gold broke 2400 this morning", "Gold watchers", "1")));
        // On the phone: the conversations fill the refresh layout under the top bar, whose buttons show.
        Screens.idle(1000);
        onScreen(list.getChildAt(1));
        for (int id : new int[]{R.id.iv_chat_search, R.id.iv_add_friend, R.id.tv_address_book, R.id.iv_add}) onScreen(list.getRootView().findViewById(id));
        // The list's header: the server's shortcut menus side by side, each with its name.
        RecyclerView menus = list.findViewById(R.id.rv_menu);
        Screens.waitFor(() -> menus.getChildCount() > 0);
        for (String menu : new String[]{"Flash", "Expert Q&A"}) Finger.whole(Finger.row(menus, menu));
        // The "+" menu, tapped after a new user's taps take the quotes tab's guide away: adding a friend opens the add-friends page (Dart).
        Screens.homeGuideAway(home);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) Screens.idle(100);
        Finger.tap(list.getRootView().findViewById(R.id.iv_add));
        Finger.tap(text(list.getRootView(), home.getString(R.string.fxchat_chat_friend_add_friend)));
        Screens.idle(500);
        android.content.Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(add), add != null && add.toUri(0).contains("AddNewFriendsPage"));
    }

    /** The chat tab, as a new user opens it from home: its conversations shown, the quotes tab's guide tapped away. */
    static View chatTab() {
        Activity home = NewsScreens.openHomeTab(21);
        View tab = NewsScreens.fragmentView(home, SessionFragment.class);
        RecyclerView list = tab.findViewById(R.id.rv_session);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        Screens.homeGuideAway(home);
        return tab;
    }

    /** The view lies whole in the window, where a finger can tap it, and an icon shows its picture. */
    static void onScreen(View v) {
        Finger.whole(v);
        assertTrue(v + " shows no picture", !(v instanceof android.widget.ImageView) || ((android.widget.ImageView) v).getDrawable() != null);
    }

    /** The long-press menu of a conversation: pin and mute reach the server, whose session list then says so. */
    @Test
    public void longPressMenuPinsAndMutesTheConversationOnTheServer() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        Activity home = NewsScreens.openHomeTab(21);
        RecyclerView list = NewsScreens.fragmentView(home, SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("Watching EURUSD now"));
        Screens.homeGuideAway(home);
        for (int item : new int[]{R.string.fxchat_chat_add_group_announcement_set_top, R.string.fxchat_chat_home_session_msg_not_notify}) {
            Finger.press(list.getChildAt(1));
            Screens.idle(3000);
            Finger.tap(text(home.getWindow().getDecorView(), home.getString(item)));
            Screens.idle(3000);
        }
        String sessions = ChatSignIn.asOther("810001", "/api/base/session/sessionPage", "{}");
        assertTrue(sessions, sessions.contains("\\\"isTop\\\":true") && sessions.contains("blockTime"));
    }

    /** The shown text view under {@code v} that says {@code text}. */
    static TextView text(View v, String text) {
        TextView found = find(v, text);
        if (found == null) throw new AssertionError("no \"" + text + "\" shown");
        return found;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
