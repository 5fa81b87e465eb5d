/*
 * Checks the action bar layout and the empty state on the contact search screen, reached by the
 * same taps a user would make from the chat tab. openContactSearch signs in and goes from the
 * address book to New friends, then uses the bar's right-hand text to open the search. One test
 * measures the bar, the back icon and the search field in window coordinates. The other searches
 * for an unknown name and waits for the state layout to show the empty-state text.
 */
package com.evretra.bls.uilib;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.ChatSignIn;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens' action bar (ActionBar) and the empty states, on the contact search on a 411x891dp phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class ActionBarTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theBarIsOneRowWithItsBackIconAndTheSearchFieldShowsBelowIt() throws Exception {
        Activity search = openContactSearch();
        View bar = search.findViewById(R.id.commonactionbar);
        ImageView back = search.findViewById(R.id.iv_left);
        EditText keyword = Screens.find(search.findViewById(com.evretra.bls.chat.R.id.vp_search), EditText.class);
        // Heights are in pixels, so the dp limit is scaled by the density. At a density of 2, for
        // instance, the 64dp limit becomes 128px.
        float dp = search.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        keyword.getLocationInWindow(at);
        int[] barAt = new int[2];
        bar.getLocationInWindow(barAt);
        // The sizes are put into the assert messages, so a failing layout shows the bar's height
        // in dp and where the field sits.
        String sizes = "bar " + bar.getHeight() / dp + "dp, field " + keyword.getHeight() + "px at " + at[1] + ", back " + back.getWidth();
        assertTrue(sizes, bar.getHeight() <= 64 * dp && back.isShown() && back.getWidth() > 0 && back.getDrawable() != null);
        // The field's top must be at or below the bar's bottom edge, which means the field is laid
        // out below the bar and not on top of it.
        assertTrue(sizes, keyword.isShown() && keyword.getHeight() > 0 && at[1] >= barAt[1] + bar.getHeight());
    }

    @Test
    public void aSearchThatFindsNobodySaysSo() throws Exception {
        Activity search = openContactSearch();
        EditText keyword = Screens.find(search.findViewById(com.evretra.bls.chat.R.id.vp_search), EditText.class);
        keyword.setText("nobody-xyz");
        // The IME search action is sent straight to the field, in place of a keyboard press.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The expected words come from the string resource, so the check holds in whatever
        // language the resources load.
        String words = search.getString(R.string.uilib_state_empty);
        String shown = Screens.waitForText(search.findViewById(com.evretra.bls.chat.R.id.state_layout), words);
        assertTrue(shown, shown.contains(words));
    }

    /** Chat tab, address book, New friends, then the bar's add-friend text, as a user goes. */
    private static Activity openContactSearch() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        // The address book is opened from the session fragment that sits inside the home screen,
        // and the screen it starts is then read back through Screens.openStarted.
        NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(com.evretra.bls.chat.R.id.tv_address_book).performClick();
        Screens.idle(3000);
        RecyclerView book = Screens.openStarted().findViewById(com.evretra.bls.chat.R.id.rv_friends);
        // The first row of the friends list holds the New friends entry, which is why child 0 is
        // tapped.
        Finger.tap(book.getChildAt(0).findViewById(com.evretra.bls.chat.R.id.cl_new_friend));
        Screens.openStarted().findViewById(R.id.tv_right).performClick();
        Activity search = Screens.openStarted();
        Screens.idle(1000);
        return search;
    }
}
