package com.evretra.bls.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.uilib.widget.BinderDataListView;
import com.evretra.bls.vip.vipmain_subscription.VipSubscriptionActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 67: my subscribed strategies (VIP_ACTIVITY_SUBSCRIPTION_LIST, from Mine) from the server's getMyStrategyList. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class MyStrategiesTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void bensSubscribedStrategyIsListed() {
        Screens.signIn("ben@example.com", "vip-pass");
        VipSubscriptionActivity page = open();
        RecyclerView list = ((BinderDataListView) page.findViewById(R.id.rv_content)).getRecyclerView();
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10);
        List<List<String>> rows = Screens.rowTexts(list);
        // data.json: Ben subscribes to s301 only.
        assertEquals(1, rows.size());
        // yield 18.4 % and drawdown 6.2 %.
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(List.of("Gold trend H4", "H4", "18.40", "6.20")));
    }

    private static VipSubscriptionActivity open() {
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_SUBSCRIPTION_LIST", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipSubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VipSubscriptionActivity.class, intent).setup().get();
    }
}
