/*
 * Drives the signal-provider screen against the test server through three paths. The first signs
 * in, opens the provider list, waits for account 880001, and checks that the row's more icon
 * starts the provider-settings screen for that account's bean. The second shows the close-choice
 * dialog on a bare activity and checks that recreating the activity leaves no dialog behind. The
 * third turns subscription on and sets a price through the price page, checks that a price over
 * the limit is refused, then reopens settings to confirm the server kept both.
 */
package com.evretra.bls.market.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.market.R;
import com.evretra.bls.market.account.list.model.TradeAccountBean;
import com.evretra.bls.market.account.setting.view.TradeAccountCloseSelectDialog;
import com.evretra.bls.uilib.widget.SlideSettingView;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Become a signal provider (TradeAccountProviderActivity, route TRADE_ACCOUNT_PROVIDER_ACTIVITY): the accounts, then one's provider settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.evretra.bls.StartWithServer.class, qualifiers = "w411dp-h891dp")
public class TradeAccountProviderTest {

    /**
     * Runs after each test so that screens a test opened don't carry over into the next one.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void accountRowOpensItsProviderSettings() {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startTradeAccountProviderActivity();
        Activity provider = Screens.openStarted();
        // waitForText returns the page's text once 880001 shows. The row must also show a USD
        // balance and the Demo-CT4 server name.
        String shown = Screens.waitForText(provider, "880001");
        assertTrue(shown, shown.contains("880001") && shown.contains(" USD|") && shown.contains("Demo-CT4"));
        RecyclerView list = provider.findViewById(R.id.recycler);
        Finger.reach(provider.findViewById(R.id.stv_bind));
        // The tap only records an activity start. getNextStartedActivity then reads that intent
        // without running the screen.
        Finger.tap(list.getChildAt(0).findViewById(R.id.iv_more));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("TradeAccountSettingProvider"));
        // The intent carries the tapped row's TradeAccountBean under "action_data". Id 501 is the
        // one the settings tests use for account 880001.
        assertEquals(Long.valueOf(501L), ((TradeAccountBean) next.getSerializableExtra("action_data")).getId());
    }

    /** The provider's close choice, open when the system recreates its screen (a turn of the device), closes instead of crashing it. */
    @Test
    public void theCloseChoiceClosesWhenItsScreenIsRecreated() {
        // setup creates, starts and resumes a plain AppCompatActivity, so the dialog is tested
        // without the provider page or any sign-in.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Both callbacks do nothing and return Unit.INSTANCE, because only the dialog's survival
        // matters here. The tag is how the fragment manager finds it again after recreation.
        new TradeAccountCloseSelectDialog(() -> Unit.INSTANCE, () -> Unit.INSTANCE).show(screen.get().getSupportFragmentManager(), "closeSelect");
        Screens.idle(200);
        // recreate tears the activity down and builds it again, as a configuration change would.
        // The check below passes only if no fragment under "closeSelect" exists afterwards.
        screen.recreate();
        Screens.idle(200);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("closeSelect"));
        // Ends the hand-built activity's lifecycle in the order pause, stop, destroy.
        screen.pause().stop().destroy();
    }

    @Test
    public void takingSubscribersAndTheirPriceAreKeptByTheServer() throws InterruptedException {
        Screens.signIn("ana@example.com", "demo1234");
        PageJumpUtil.startTradeAccountProviderActivity();
        Activity provider = Screens.openStarted();
        Screens.waitForText(provider, "880001");
        ((RecyclerView) provider.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.iv_more).performClick();
        // openStarted takes the settings activity that the click on the more icon started.
        Activity settings = Screens.openStarted();
        // The price row reads "0" once the account's permissions have come from the server.
        Screens.waitForText(settings, "|0|");
        SlideSettingView subscribe = settings.findViewById(R.id.ssvSubscribe);
        // The switch must start off. If the account were already a provider, the tap would turn it
        // off and the later check would fail.
        assertTrue("already a provider", !subscribe.isChecked());
        // The fast-click window of the woven handlers runs on the wall clock: a user's pause between two taps.
        Thread.sleep(600);
        Finger.tap(settings.findViewById(R.id.vClickSubscribe));
        // Polls for at most 15 s (15_000_000_000 ns), idling 200 ms per round. It stops as soon as
        // the server's answer turns the switch on.
        for (long end = System.nanoTime() + 15_000_000_000L; !subscribe.isChecked() && System.nanoTime() < end; ) Screens.idle(200);
        assertTrue("the switch stayed off", subscribe.isChecked());

        // Then a price: the page sends its whole permission bean, read before subscribing (updatePermission).
        Finger.tap(settings.findViewById(R.id.clPrice));
        // The price page that the price row started.
        Activity price = Screens.openStarted();
        // The price terms (getProtocol) show first; the limit is data.json's "niuGlobalSetting" maxSubscribePrice, 500.
        Screens.waitFor(() -> ((androidx.fragment.app.FragmentActivity) price).getSupportFragmentManager().findFragmentByTag("note") != null);
        ((EditText) price.findViewById(R.id.et_price)).setText("800");
        Finger.tap(price.findViewById(R.id.rtv_sure));
        // 800 is over the 500 limit, so the page stays open and toasts the max-price message
        // formatted with "500".
        assertTrue(Screens.waitFor(() -> Screens.toastShown(price.getString(R.string.mine_trade_account_subscribe_price_max, "500"))));
        ((EditText) price.findViewById(R.id.et_price)).setText("40");
        Finger.tap(price.findViewById(R.id.rtv_sure));
        // 40 is within the limit, so the page finishing is the sign that the price was accepted.
        Screens.waitFor(price::isFinishing);
        settings.finish();
        // Restarting settings with the same action_data bean makes the page load afresh from the
        // server. The checks below therefore read stored values, not the earlier page's state.
        PageJumpUtil.startTradeAccountSettingProviderActivity(settings.getIntent().getSerializableExtra("action_data"));
        Activity again = Screens.openStarted();
        assertTrue(Screens.waitForText(again, "|40|").contains("|40|"));
        assertTrue("the subscription was turned off", ((SlideSettingView) again.findViewById(R.id.ssvSubscribe)).isChecked());
    }
}
