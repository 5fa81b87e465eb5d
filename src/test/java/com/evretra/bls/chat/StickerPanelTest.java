package com.evretra.bls.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.chat.bottompanel.expressionpanel.ExpressionPackageAdapter;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 107: the sticker panel of a chat: my packs from the server; a tapped sticker is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class StickerPanelTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void aStickerFromMyPackIsSent() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        Finger.tap(chat.findViewById(R.id.cl_input_panel).findViewById(R.id.iv_emoji));
        Screens.idle(3000);
        // The panel's menu: the shop, then the server's packs (emoji, my collected stickers, my "Gold bugs" pack).
        RecyclerView packs = chat.findViewById(R.id.rv_expression_package);
        assertTrue(String.valueOf(packs.getAdapter().getItemCount()), packs.getAdapter().getItemCount() == 4);
        Finger.tap(packs.findViewHolderForAdapterPosition(3).itemView);
        Screens.idle(3000);
        RecyclerView stickers = shownGrid(chat.findViewById(R.id.vp_expression));
        assertTrue("the pack's two stickers are shown", stickers != null && stickers.getChildCount() == 2);
        Finger.tap(stickers.getChildAt(0));
        String pull = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("gold-bar.png"));
        assertTrue(ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("gold-bar.png"));
    }

    /** The grid of the sticker pack page inside the panel's pages. */
    private static RecyclerView shownGrid(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ExpressionPackageAdapter) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = shownGrid(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
