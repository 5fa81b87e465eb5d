/*
 * Covers sign-in paths that cannot finish on a device without a carrier token or third-party apps.
 * One-tap login must start LoginActivity, finish itself and leave nobody signed in. After
 * HomeActivity has fetched the login config, the login page must show five buttons, and each of
 * the four third-party ones must show the uninstall toast, with no sign-in and the page still
 * open. Fixed waits give the server requests time to finish.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.maincontainer.home.view.HomeActivity;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.mine.login.onekeylogin.OneKeyLoginActivity;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** One-tap login and the Google/Facebook/Zalo/WeChat buttons, on a device without their apps or a carrier token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class ThirdPartyLoginTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void oneTapLoginWithoutACarrierTokenFallsBackToTheLoginPage() {
        PageJumpUtil.startAuthLogin(0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OneKeyLoginActivity page = Robolectric.buildActivity(OneKeyLoginActivity.class, intent).setup().get();
        // peekNextStartedActivity looks without taking, so the next line can still consume and
        // check the fallback Intent.
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Finishing comes after the fallback start, so it is waited for separately.
        assertTrue(Screens.waitFor(page::isFinishing, 10));
        assertFalse(LoginUtil.isLogin());
    }

    @Test
    public void serverListsTheSignInButtonsAndEachThirdPartyOneNeedsItsApp() {
        Robolectric.buildActivity(HomeActivity.class).setup(); // the start fetches the login config (getLoginInit)
        // The wait always runs its full limit, so the login config is loaded before the login page
        // reads it.
        Screens.waitFor(() -> false, 3);
        PageJumpUtil.startLogin(0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Screens.waitFor(() -> false, 1);
        ViewGroup buttons = page.findViewById(R.id.ll_btn);
        assertEquals(5, buttons.getChildCount()); // loginMenus of data.json: phone/email, Google, Facebook, Zalo, WeChat
        // The agreement box is ticked before the button taps.
        page.<android.widget.CheckBox>findViewById(R.id.checkBox).setChecked(true);
        // Starts at 1 to skip child 0, the phone/e-mail button, leaving four taps.
        for (int i = 1; i < 5; i++) Screens.tap(buttons.getChildAt(i));
        Screens.waitFor(() -> false, 1);
        // Counts shown toasts whose view is a TextView with the uninstall text; 4 means one per
        // third-party button.
        assertEquals("not each refused", 4, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> t.getView() instanceof TextView && page.getString(R.string.common_uninstall_tips).contentEquals(((TextView) t.getView()).getText())).count());
        assertFalse(LoginUtil.isLogin());
        assertFalse(page.isFinishing());
    }
}
