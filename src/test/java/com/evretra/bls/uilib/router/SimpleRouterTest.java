/*
 * Checks SimpleRouter's string routes through PageJumpUtil. A known activity key must start the
 * matching activity, and an unknown fragment key must fall back to an EmptyFragment. The first
 * test also builds the started activity and looks for the category grid fragment among its
 * fragments.
 */
package com.evretra.bls.uilib.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.data.category.view.DataCategoryActivity;
import com.evretra.bls.data.category.view.DataCategoryFragment;
import com.evretra.bls.uilib.base.EmptyFragment;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The string routes (SimpleRouter, filled from SimpleRouterMembers at the app's start) as PageJumpUtil uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class SimpleRouterTest {

    @Test
    public void routeKeyOpensItsActivity() {
        PageJumpUtil.startDataActivity();
        // Robolectric records started intents instead of launching them, so the intent is taken
        // from the shadow application and checked by its component class.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("DATA_CATEGORY_ACTIVITY started nothing", started);
        assertEquals(DataCategoryActivity.class.getName(), started.getComponent().getClassName());

        // The activity is built from the intent the router produced, so any extras the route put
        // there reach onCreate.
        DataCategoryActivity screen = Robolectric.buildActivity(DataCategoryActivity.class, started).setup().get();
        // Idles the main looper for two seconds, so that fragment transactions and other work
        // posted with a delay have run before the fragments are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        boolean grid = false;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) grid |= f instanceof DataCategoryFragment;
        assertTrue("the data screen holds no category grid", grid);
    }

    @Test
    public void unknownFragmentKeyFallsBackToEmptyFragmentCarryingTheKey() {
        Fragment fragment = PageJumpUtil.getFragment("NO_SUCH_ROUTE_KEY");
        assertTrue(fragment instanceof EmptyFragment);
        // The fallback keeps the unknown key under action_tag, which lets the empty page show
        // which route was asked for.
        assertEquals("NO_SUCH_ROUTE_KEY", fragment.getArguments().getString("action_tag"));
    }
}
