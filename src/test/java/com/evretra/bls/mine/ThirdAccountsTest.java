/*
 * Signs in, opens account security and taps row 4 to open the linked-accounts page, whose list
 * comes from the server. Row 2 must read Google as linked; tapping it and confirming the dialog
 * must change it to unlinked. Row 1 must refuse with the uninstall toast because its app is not
 * installed. Starting the page again and reading row 2 shows the unlink was kept by the server.
 * open builds each started linked-accounts page and waits a fixed time for its list.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.accountSecurity.AccountSecurityActivity;
import com.evretra.bls.mine.mineset.setbindthird.view.SetBindThirdActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Linked accounts under Account & security (getThirdList): unlinking Google (putSaveThird); linking needs the provider's app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class ThirdAccountsTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void googleLinkFromTheServerIsUnlinkedAndFacebookNeedsItsApp() {
        Screens.signIn("ana@example.com", "demo1234");
        RecyclerView accounts = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get().findViewById(R.id.rv_mine_set_item);
        Screens.tap(row(accounts, 4).itemView);
        RecyclerView list = open();
        // Both status labels come from resources, so the checks follow the app's locale.
        String linked = list.getContext().getString(R.string.mine_set_Link_status_Link), unlinked = list.getContext().getString(R.string.mine_set_Link_status_un_Link);
        // Rows are compared by position: row 2 must be Google with the linked label.
        assertEquals(List.of("Google", linked), Screens.rowTexts(list).get(2));
        Screens.tap(row(list, 2).itemView.findViewById(R.id.cl_contains));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // The label changes only after the server answers the unlink.
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(list).get(2).contains(unlinked), 10));
        Screens.tap(row(list, 1).itemView.findViewById(R.id.cl_contains));
        // Row 1's provider app is absent, so its tap ends in the uninstall toast.
        assertTrue(Screens.waitFor(() -> Screens.toastShown(list.getContext().getString(R.string.common_uninstall_tips)), 5));
        // Starting the page anew and building it through open makes the list reload, so the
        // unlinked state must come from the server.
        list.getContext().startActivity(new Intent(list.getContext(), SetBindThirdActivity.class));
        assertEquals(List.of("Google", unlinked), Screens.rowTexts(open()).get(2));
    }

    private static RecyclerView open() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetBindThirdActivity.class.getName(), intent.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(SetBindThirdActivity.class, intent).setup().get().findViewById(R.id.recycle_mine_set_bind_third);
        // The wait always runs its full 2 without a condition, giving the list time to load.
        Screens.waitFor(() -> false, 2);
        return list;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Binds a holder for the position by hand, so rows are usable without layout.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }
}
