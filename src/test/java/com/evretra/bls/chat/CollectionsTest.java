package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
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

/** Job 102: my chat collections (the list of route collect_list_chat) from the server; deleting one from its detail and several by multiple choice removes them there; a file opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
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
        Screens.waitFor(() -> Screens.rowTexts(list).size() == 4);
        String rows = Screens.rowTexts(list).toString();
        assertTrue(rows, rows.indexOf("Gold broke 2400") < rows.indexOf("gold-weekly.pdf") && !rows.contains("See you at the webinar"));

        // A text opens its detail, whose "more" deletes it.
        bound(list, 0).itemView.performClick();
        Activity detail = Screens.openStarted();
        assertEquals("Gold broke 2400, watch the Fed minutes tonight", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        detail.findViewById(R.id.actionBar).findViewById(R.id.iv_right1).performClick();
        tapRow(ShadowDialog.getLatestDialog(), detail.getString(R.string.uilib_del));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        Screens.waitFor(() -> Screens.rowTexts(list).size() == 3);
        assertTrue(detail.isFinishing());
        // The file opens the file detail.
        bound(list, 1).itemView.performClick();
        assertEquals("gold-weekly.pdf", ((TextView) Screens.openStarted().findViewById(R.id.tvTitle)).getText().toString());

        // Long press → "multiple choice" → the voice and the other text → delete → OK.
        bound(list, 0).itemView.performLongClick();
        tapRow(ShadowDialog.getLatestDialog(), collections.getString(R.string.fxchat_chat_forward_choose_chat_multiple_choice));
        Activity choice = Screens.openStarted();
        RecyclerView picks = choice.findViewById(R.id.recycler);
        bound(picks, 0).itemView.performClick();
        bound(picks, 2).itemView.performClick();
        choice.findViewById(R.id.ivDelete).performClick();
        Screens.idle(3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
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

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(row, position);
        return row;
    }

    private static void tapRow(Dialog dialog, String title) {
        RecyclerView rows = dialog.findViewById(R.id.recycler);
        Screens.idle(3000);
        int at = Screens.rowTexts(rows).indexOf(java.util.List.of(title));
        rows.findViewHolderForAdapterPosition(at).itemView.performClick();
        Screens.idle(3000);
    }
}
