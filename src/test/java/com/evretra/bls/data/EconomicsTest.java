/*
 * Drives the macro-indicator screens against the server in one test: a user signs in, sees their
 * own indicators, adds one through the add screen's search, then opens a country from the second
 * tab. The steps share the list activity and must run in order, since each check relies on what
 * the step before it changed. The After hook closes the screens once the test ends.
 */
package com.evretra.bls.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.viewpager2.widget.ViewPager2;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.data.economics.add.main.view.OptionalFragment;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.news.NewsScreens;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My macro-indicator list: EconomicsMainActivity's first tab shows the signed-in user's indicators from the server;
 * one found by the add screen's search joins them, and a country of the second tab opens its indicators.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class EconomicsTest {

    @After
    public void closeScreens() {
        // JUnit runs this after each test, whether it passed or failed.
        Screens.closeAll();
    }

    @Test
    public void myIndicatorsComeFromTheServer() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.jumpMacroeconomicsMainPage();
        Activity macro = Screens.openStarted();
        String shown = Screens.waitForText(macro.getWindow().getDecorView(), "Nonfarm Payrolls");
        // BoJ Policy Rate must be missing here, so its later presence shows that the add step
        // reached this list.
        assertTrue(shown, shown.contains("Nonfarm Payrolls") && shown.contains("Unemployment Rate") && !shown.contains("BoJ Policy Rate"));
        // The rows of my list are mine already: none offers "Add".
        assertFalse(NewsScreens.fragmentView(macro, OptionalFragment.class).findViewById(R.id.ll_status_contain).isShown());
        Finger.reach(macro.findViewById(R.id.tv_add));
        Screens.tap(macro.findViewById(R.id.tv_add));
        Activity add = Screens.openStarted();
        EditText search = add.findViewById(R.id.searchEt);
        search.setText("boj");
        // Fires the search editor action, as a keyboard's search key would, to submit the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = add.findViewById(R.id.data_list_view);
        Screens.waitForText(found, "BoJ Policy Rate");
        Finger.reach(found.findViewById(R.id.ll_status_contain));
        Screens.tap(found.findViewById(R.id.ll_status_contain));
        // Waits for the row to read Added before leaving, so the add has finished when the list is
        // checked.
        Screens.waitForText(found, "Added");
        // Finishing the add screen returns to the list activity, which must now show the added
        // indicator with its previous value.
        add.finish();
        assertTrue(Screens.waitForText(macro, "BoJ Policy Rate").contains("BoJ Policy Rate, previous -0.1%"));
        ((ViewPager2) macro.findViewById(R.id.vp_macro_eco)).setCurrentItem(1, false);
        // Gives the second tab time to load after switching pages without animation.
        Screens.idle(1000);
        ArrayList<View> us = new ArrayList<>();
        macro.getWindow().getDecorView().findViewsWithText(us, "United States", View.FIND_VIEWS_WITH_TEXT);
        // Takes the last view with this text; the loop below climbs from it to the nearest
        // ancestor with a click listener, which is the row to tap.
        View row = us.get(us.size() - 1);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        Screens.tap(row);
        String country = Screens.waitForText(Screens.openStarted(), "Nonfarm Payrolls");
        // The country's page has Nonfarm Payrolls but not Unemployment Rate, which separates it
        // from the user's own list.
        assertTrue(country, country.contains("Nonfarm Payrolls") && !country.contains("Unemployment Rate"));
    }
}
