/*
 * Opens the chat with Ben from the session list, opens the sticker panel from the input bar, and
 * checks the panel's menu of packs and their pictures. It then picks an emoji, which shows in the
 * input as the code [/smile] drawn by one image span and is sent as a message showing that span.
 * Finally it taps a sticker from the last pack and reads the other participant's pulled messages
 * to check the sent attachment's picture URL. Each step relies on the panel state left by the one
 * before it.
 */
package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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

/** The sticker panel of a chat: my packs from the server, their pictures; a picked emoji and a tapped sticker are sent. */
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
        // Four menu entries: the shop at position 0 plus three packs, so the loop below checks
        // positions 1 to 3 for a loaded picture.
        assertTrue(String.valueOf(packs.getAdapter().getItemCount()), packs.getAdapter().getItemCount() == 4);
        for (int i = 1; i < 4; i++) assertNotNull("pack " + i + "'s picture", picture(packs.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_package_face)));
        // The emoji page (open first): each emoji a picture; a picked one is a picture in the input and in the message sent.
        RecyclerView emoji = chat.findViewById(R.id.rv_all);
        // Two children in the emoji grid; only the second is checked for a picture before the
        // first is tapped.
        assertTrue("the two emoji are shown", emoji.getChildCount() == 2 && picture(emoji.getChildAt(1).findViewById(R.id.iv_expression)) != null);
        Finger.tap(emoji.getChildAt(0));
        EditText input = chat.findViewById(R.id.et_input);
        assertEquals("[/smile]", input.getText().toString());
        // The text stays the code while exactly one ImageSpan draws it as a picture.
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        Finger.tap(chat.findViewById(R.id.iv_send));
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        Screens.waitFor(() -> Screens.rowTexts(messages).toString().contains("[/smile]"));
        TextView sent = Finger.row(messages, "[/smile]").findViewById(R.id.tv_body);
        // The sent message's body keeps the same single span, so the emoji shows as a picture in
        // the message list too.
        assertEquals(1, ((Spanned) sent.getText()).getSpans(0, sent.length(), ImageSpan.class).length);
        // Position 3 is the last pack in the menu; tapping it switches the panel's pager to that
        // pack's page, which is given time to load.
        Finger.tap(packs.findViewHolderForAdapterPosition(3).itemView);
        Screens.idle(3000);
        RecyclerView stickers = shownGrid(chat.findViewById(R.id.vp_expression));
        assertTrue("the pack's two stickers are shown", stickers != null && stickers.getChildCount() == 2
                && picture(stickers.getChildAt(0).findViewById(R.id.iv_expression)) != null && picture(stickers.getChildAt(1).findViewById(R.id.iv_expression)) != null);
        Finger.tap(stickers.getChildAt(0));
        String pull = "{\"sessionId\":\"810001\",\"sessionType\":1,\"size\":50}";
        Screens.waitFor(() -> ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull).contains("gold-bar.png"));
        // The message sent names the sticker's picture on the server.
        org.json.JSONArray got = new org.json.JSONObject(new org.json.JSONObject(ChatSignIn.asOther("810002", "/api/base/chat/pullMessage", pull))
                .getString("bodyMessage")).getJSONArray("data");
        // The test reads the last entry of the array as the sticker message just sent.
        String sticker = new org.json.JSONObject(got.getJSONObject(got.length() - 1).getString("msgAttachment")).getJSONObject("data").getString("url");
        assertEquals(StartWithServer.server.baseUrl() + "/files/art-expression-gold-bar.png", sticker);
    }

    /** The picture a cell shows (the server's PNG), or null. */
    private static android.graphics.Bitmap picture(ImageView v) {
        // Returns null while the view has no drawable or a non-bitmap one, so callers can assert
        // that the PNG has loaded.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }

    /** The grid of the sticker pack page inside the panel's pages. */
    private static RecyclerView shownGrid(View v) {
        // Depth-first search returning the first RecyclerView, in child order, whose adapter is an
        // ExpressionPackageAdapter; null when none is found under v.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ExpressionPackageAdapter) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = shownGrid(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
