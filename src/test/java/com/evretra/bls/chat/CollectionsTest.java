package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My chat collections (the list of route collect_list_chat) from the server; deleting one from its detail and several by multiple choice removes them there; a file opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class CollectionsTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void collectionsShowAndDeleteOnTheServer() throws Exception {
        Screens.signIn("ana@example.com", "demo1234");
        NewsScreens.openHome();
        PageJumpUtil.startCollectListActivity();
        FragmentActivity collections = (FragmentActivity) Screens.openStarted();
        RecyclerView list = chatList(collections);
        Screens.waitFor(() -> Screens.rowTexts(list).size() == 4 && list.getChildCount() == 4);
        String rows = Screens.rowTexts(list).toString();
        assertTrue(rows, rows.indexOf("Gold broke 2400") < rows.indexOf("gold-weekly.pdf") && !rows.contains("See you at the webinar"));

        // A text opens its detail, whose "more" deletes it.
        Finger.tap(Finger.row(list, "Gold broke 2400, watch the Fed minutes tonight"));
        Activity detail = Screens.openStarted();
        assertEquals("Gold broke 2400, watch the Fed minutes tonight", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        Finger.tap(detail.findViewById(R.id.actionBar).findViewById(R.id.iv_right1));
        tapRow(ShadowDialog.getLatestDialog(), detail.getString(R.string.uilib_del));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        Screens.waitFor(() -> Screens.rowTexts(list).size() == 3 && list.getChildCount() == 3);
        assertTrue(detail.isFinishing());
        // The file opens the file detail.
        Finger.tap(Finger.row(list, "gold-weekly.pdf"));
        assertEquals("gold-weekly.pdf", ((TextView) Screens.openStarted().findViewById(R.id.tvTitle)).getText().toString());
        // The voice opens its detail, whose player lies where a finger finds it.
        Finger.tap(Finger.row(list, "15''"));
        Finger.reach(Screens.openStarted().findViewById(R.id.rclAudio));

        // Long press → "multiple choice" → the voice and the other text → delete → OK.
        Finger.press(Finger.row(list, "15''"));
        tapRow(ShadowDialog.getLatestDialog(), collections.getString(R.string.fxchat_chat_forward_choose_chat_multiple_choice));
        Activity choice = Screens.openStarted();
        RecyclerView picks = choice.findViewById(R.id.recycler);
        Screens.waitFor(() -> picks.getChildCount() == 3);
        Finger.tap(Finger.row(picks, "15''"));
        Finger.tap(Finger.row(picks, "EURUSD long from 1.0820, stop 1.0780"));
        // Delete sits in the bottom bar, under the list.
        Finger.inside(choice.findViewById(R.id.ivDelete), R.id.clBottom);
        Finger.tap(choice.findViewById(R.id.ivDelete));
        Screens.idle(3000);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        Screens.waitFor(() -> Screens.rowTexts(list).size() == 1);
        assertTrue(choice.isFinishing());
        // The server lists only the file now.
        RecyclerView again = chatList(collections);
        Screens.waitFor(() -> Screens.rowTexts(again).size() == 1);
        assertTrue(Screens.rowTexts(again).toString(), Screens.rowTexts(again).toString().contains("gold-weekly.pdf"));
    }

    /** The collections screen's chat tab is a Flutter page (Dart, not in the tree) showing the native list of route collect_list_chat: stand in for it. */
    private static RecyclerView chatList(FragmentActivity host) {
        Fragment f = PageJumpUtil.getFragment("collect_list_chat");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.requireView().findViewById(R.id.recycler);
    }

    private static void tapRow(Dialog dialog, String title) {
        RecyclerView rows = dialog.findViewById(R.id.recycler);
        Screens.idle(3000);
        int at = Screens.rowTexts(rows).indexOf(java.util.List.of(title));
        Finger.tap(rows.findViewHolderForAdapterPosition(at).itemView);
        Screens.idle(3000);
    }
}
