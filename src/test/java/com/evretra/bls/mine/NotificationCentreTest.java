/*
 * Opens the notification centre through PageJumpUtil.jumpSystemNotificationActivity as a signed-in
 * user, checks that it lists three message kinds, then taps the second and checks the official
 * notices page. Each screen is built with Robolectric from the intent the previous one started,
 * because Robolectric records started activities instead of launching them. The official list must
 * hold the type-1 notices newest first and leave out the type-0 welcome.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.minemessage.main.view.MineMessageActivity;
import com.evretra.bls.mine.minemessage.minemessagedetail.main.view.MineMessageOfficialActivity;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notification centre (MINE_NOTIFICATION_ACTIVITY) lists the message kinds; its official row opens the official notices from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NotificationCentreTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void officialRowOpensTheServersOfficialNotices() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.jumpSystemNotificationActivity();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MineMessageActivity.class.getName(), intent.getComponent().getClassName());
        MineMessageActivity centre = Robolectric.buildActivity(MineMessageActivity.class, intent).setup().get();
        // The kinds are the direct children of fl_content's first child, so child indexes are row
        // positions.
        ViewGroup kinds = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.fl_content)).getChildAt(0);
        assertEquals(3, kinds.getChildCount());
        // Row 1 is the official kind; its name is brought into reach before the tap lands on the
        // row's cl_contains view.
        Finger.reach(kinds.getChildAt(1).findViewById(R.id.tv_item_name));
        Finger.tap(kinds.getChildAt(1).findViewById(R.id.cl_contains));
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MineMessageOfficialActivity.class.getName(), intent.getComponent().getClassName());
        MineMessageOfficialActivity page = Robolectric.buildActivity(MineMessageOfficialActivity.class, intent).setup().get();
        // A one-element array lets the lambda store the list it finds; each round scans the
        // fragments again and keeps the last match.
        RecyclerView[] list = new RecyclerView[1];
        Screens.waitFor(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.bls_data_list) != null) {
                    list[0] = ((BlsDataListView) f.getView().findViewById(R.id.bls_data_list)).getRecyclerView();
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        }, 10);
        List<List<String>> rows = Screens.rowTexts(list[0]);
        // data.json's notices of type 1 (Ana's and the one for everybody), newest first; her system welcome (type 0) is not among them.
        assertTrue(rows.toString(), rows.get(0).contains("Price alert set") && rows.get(1).contains("Scheduled maintenance"));
        // No row may contain "Welcome", which rules out the type-0 notice anywhere in the list,
        // not only at the top.
        assertTrue(rows.toString(), rows.stream().noneMatch(r -> r.contains("Welcome")));
    }
}
