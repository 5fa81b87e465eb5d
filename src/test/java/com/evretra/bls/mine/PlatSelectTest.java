/*
 * Opens PlatSelectActivity in two ways, by tapping the platform row of GeneralSetActivity and
 * through its own openSelf helper, then waits for the server's symbols to fill the list. The first
 * test picks the second row, finishes the page and expects AppSetUtil to hold EURUSD; the second
 * picks nothing and expects XAUUSD after finishing. Both read the first two rows only, because the
 * list ends with a footer row.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.generalset.view.GeneralSetActivity;
import com.evretra.bls.mine.platselect.view.PlatSelectActivity;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The quote platform (PLAT_SELECT_ACTIVITY, as GeneralSetActivity opens it) lists the server's calendar symbols and keeps the one picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class PlatSelectTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void pickedPlatformIsSavedWhenThePageCloses() {
        Finger.tap(Robolectric.buildActivity(GeneralSetActivity.class).setup().get().findViewById(R.id.cl_plat));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the row must start exactly this page; its Intent is reused so the page gets the
        // same extras.
        assertEquals(PlatSelectActivity.class.getName(), intent.getComponent().getClassName());
        PlatSelectActivity page = Robolectric.buildActivity(PlatSelectActivity.class, intent).setup().get();
        RecyclerView list = ((BlsDataListView) page.findViewById(R.id.rv_content)).getRecyclerView();
        // The adapter can be set only after the server answers, so null is checked before the
        // count; at least two rows are needed for the assertions.
        assertTrue("no list", Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 10));
        // rowTexts gives each row's texts as a list; subList(0, 2) leaves out the footer.
        assertEquals(List.of(List.of("XAUUSD"), List.of("EURUSD")), Screens.rowTexts(list).subList(0, 2)); // then the list's footer
        RecyclerView.ViewHolder eur = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        // Binding a holder by hand gives a row with the adapter's listeners without waiting for
        // layout.
        list.getAdapter().bindViewHolder(eur, 1);
        // The tap goes to the title view, where the pick is handled, not the row's root.
        Screens.tap(eur.itemView.findViewById(R.id.tv_title));
        // The assertion runs after finish, so it checks the value held once the page has closed.
        page.finish();
        assertEquals("EURUSD", AppSetUtil.getPlat().getStr());
    }

    /** Opened by its own openSelf, the page starts from the saved platform: its list loads and closing keeps the choice. */
    @Test
    public void pageOpenedByItsOwnHelperListsThePlatforms() {
        PlatSelectActivity.openSelf(Robolectric.buildActivity(GeneralSetActivity.class).setup().get());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlatSelectActivity page = Robolectric.buildActivity(PlatSelectActivity.class, intent).setup().get();
        RecyclerView list = ((BlsDataListView) page.findViewById(R.id.rv_content)).getRecyclerView();
        assertTrue("no list", Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 10));
        assertEquals(List.of(List.of("XAUUSD"), List.of("EURUSD")), Screens.rowTexts(list).subList(0, 2));
        page.finish();
        // With nothing tapped, the saved platform stays XAUUSD.
        assertEquals("XAUUSD", AppSetUtil.getPlat().getStr());
    }
}
