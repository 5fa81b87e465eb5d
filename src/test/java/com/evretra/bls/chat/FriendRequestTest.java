package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** Recommended users and the search by nickname find a user; a friend request arriving through the IM socket, shown under New friends (address book) and agreed to: the server makes them friends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class FriendRequestTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void agreeingToARequestMakesFriendsOnTheServer() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        // Clara, on her device, asks Ana to be friends, with a note.
        ChatSignIn.asOther("810010", "/api/userFriend/addFriend", "{\"friendId\":810001,\"userId\":\"810010\",\"remark\":\"Met at the gold webinar\"}");
        Finger.tap(SessionListTest.chatTab().findViewById(R.id.tv_address_book));
        Screens.idle(3000);
        RecyclerView book = Screens.openStarted().findViewById(R.id.rv_friends);
        Finger.tap(book.getChildAt(0).findViewById(R.id.cl_new_friend));
        Activity newFriends = Screens.openStarted();
        RecyclerView requests = newFriends.findViewById(R.id.rvNewFriends);
        String shown = Screens.waitForText(requests, "Clara (expert)");
        assertTrue(shown, shown.contains("Clara (expert)") && shown.contains("Met at the gold webinar"));
        // The request's row: her name, then the agree button on the same row.
        android.view.View request = Finger.row(requests, "Clara (expert)");
        Finger.beside(request.findViewById(R.id.tv_name), request.findViewById(R.id.btn_add));
        // Clara, not a friend yet, is among the recommended users, Support, everyone's friend, is not; the add-friend search finds her by nickname.
        RecyclerView recommended = newFriends.findViewById(R.id.rvRecommend);
        Screens.waitFor(() -> Screens.rowTexts(recommended).toString().contains("Clara (expert)"));
        assertTrue(Screens.rowTexts(recommended).toString(), Screens.rowTexts(recommended).toString().contains("Clara (expert)") && !Screens.rowTexts(recommended).toString().contains("Support"));
        // The recommendations' header, where a finger finds it, opens the page of more recommended users.
        Finger.tap(newFriends.findViewById(R.id.cl_recommend_friend));
        android.content.Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(more), more != null && more.toUri(0).contains("RecommendMoreFriendPage"));
        Finger.tap(newFriends.findViewById(R.id.tv_right));
        Activity search = Screens.openStarted();
        // The search's start page: my QR code, the scanner and the group and invite entries, each with its words, where a finger finds them; invite opens the invite page (Dart).
        android.view.View init = search.findViewById(R.id.include_init);
        for (int id : new int[]{R.id.iv_qr_code, R.id.iv_scan, R.id.tv_create_group_title, R.id.tv_face_to_face_title, R.id.tv_invite_title}) Finger.whole(init.findViewById(id));
        // Under them, the recommended users and groups: each row's name and its add button where a finger finds them.
        RecyclerView suggestions = init.findViewById(R.id.rv_recommend);
        Screens.waitFor(() -> Screens.rowTexts(suggestions).toString().contains("Oil desk"));
        for (String name : new String[]{"Clara (expert)", "Oil desk"}) {
            android.view.View suggestion = Finger.row(suggestions, name);
            Finger.whole(suggestion.findViewById(R.id.tv_name));
            Finger.whole(suggestion.findViewById(R.id.btn_add));
        }
        Finger.tap(init.findViewById(R.id.cl_invite));
        android.content.Intent invite = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(invite), invite != null && "/fxchat/InviteFriendPage".equals(invite.getStringExtra("url")));
        // A finger on a search tab shows that tab alone in the chosen colour; Nickname is chosen again for the search.
        com.google.android.material.tabs.TabLayout tabs = search.findViewById(R.id.tab_search);
        for (int at : new int[]{1, 0}) {
            Finger.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(at));
            for (int i = 0; i < tabs.getTabCount(); i++) {
                android.widget.TextView tab = (android.widget.TextView) tabs.getTabAt(i).getCustomView();
                assertTrue(tab.getText() + " after a finger on tab " + at, (tab.getCurrentTextColor() == search.getColor(R.color.main_c1)) == (i == at));
            }
        }
        android.widget.EditText keyword = Screens.find(search.findViewById(R.id.vp_search), android.widget.EditText.class);
        keyword.setText("clara");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_search_result);
        Screens.waitFor(() -> Screens.rowTexts(found).toString().contains("Clara (expert)"));
        assertTrue(Screens.rowTexts(found).toString(), Screens.rowTexts(found).toString().contains("Clara (expert)"));
        android.view.View result = Finger.row(found, "Clara (expert)");
        Finger.beside(result.findViewById(R.id.tv_name), result.findViewById(R.id.btn_add));
        // A search that finds nobody shows the empty state in place of the last results.
        keyword.setText("nobody-xyz");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue("the last results still show", Screens.waitFor(() -> !found.isShown()));
        // By phone number, with the country located for her (+1): Ana's own number finds her.
        Finger.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        android.widget.EditText phone = Screens.find(search.findViewById(R.id.et_phone), android.widget.EditText.class);
        Screens.waitFor(() -> phone.isShown() && "+1".contentEquals(((android.widget.TextView) search.findViewById(R.id.tv_region_code)).getText()));
        phone.setText("5550100");
        phone.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.rowTexts(found).toString(), Screens.waitFor(() -> Screens.rowTexts(found).toString().contains("[Ana, Add]")));
        // The country list reads the United Kingdom as +44, the field then too, and Ben's UK number finds him.
        Finger.tap(search.findViewById(R.id.tv_region_code));
        android.content.Intent pick = shadowOf(search).getNextStartedActivityForResult().intent;
        Activity countries = Screens.openStarted();
        RecyclerView list = countries.findViewById(R.id.rev_country);
        Screens.waitFor(() -> Screens.rowTexts(list).toString().contains("United Kingdom"));
        android.view.View uk = Finger.row(list, "United Kingdom");
        assertEquals("+44", ((android.widget.TextView) uk.findViewById(R.id.tv_country_code)).getText().toString());
        Finger.tap(uk.findViewById(R.id.tv_country));
        shadowOf(search).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertTrue("the field's code is not +44", Screens.waitFor(() -> "+44".contentEquals(((android.widget.TextView) search.findViewById(R.id.tv_region_code)).getText())));
        phone.setText("7700900123");
        phone.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.rowTexts(found).toString(), Screens.waitFor(() -> Screens.rowTexts(found).toString().contains("[Ben")));
        search.finish();
        Screens.idle(1000);
        Finger.tap(Finger.row(requests, "Clara (expert)").findViewById(R.id.btn_add));
        String friends = "/api/core/imFriend/queryFriend?userId=810001";
        Screens.waitFor(() -> ChatSignIn.asOther("810001", friends, "{}").contains("810010"));
        assertTrue(ChatSignIn.asOther("810001", friends, "{}").contains("810010"));
    }

    /** Once Ben agrees to Clara's request, his address book lists her at once (the server tells his IM socket). */
    @Test
    public void agreedFriendJoinsTheAddressBook() throws Exception {
        ChatSignIn.as("ben@example.com", "vip-pass");
        ChatSignIn.asOther("810010", "/api/userFriend/addFriend", "{\"friendId\":810002,\"userId\":\"810010\",\"remark\":\"Hello Ben\"}");
        android.view.View sessions = SessionListTest.chatTab();
        Finger.tap(sessions.findViewById(R.id.tv_address_book));
        Screens.idle(3000);
        RecyclerView book = Screens.openStarted().findViewById(R.id.rv_friends);
        Finger.tap(book.getChildAt(0).findViewById(R.id.cl_new_friend));
        RecyclerView requests = Screens.openStarted().findViewById(R.id.rvNewFriends);
        Screens.waitForText(requests, "Clara (expert)");
        requests.getChildAt(0).findViewById(R.id.btn_add).performClick();
        Screens.idle(3000);
        Finger.tap(sessions.findViewById(R.id.tv_address_book));
        RecyclerView again = Screens.openStarted().findViewById(R.id.rv_friends);
        Screens.waitFor(() -> Screens.rowTexts(again).toString().contains("Clara (expert)"));
        assertTrue(Screens.rowTexts(again).toString(), Screens.rowTexts(again).toString().contains("Clara (expert)"));
    }
}
