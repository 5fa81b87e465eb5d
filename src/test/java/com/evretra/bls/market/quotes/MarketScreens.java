package com.evretra.bls.market.quotes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evretra.bls.mine.login.logintype.passwordlogin.interfaces.PasswordLoginMVP;
import com.evretra.bls.mine.login.logintype.passwordlogin.model.ImpEmailLoginModel;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.galvenia.common.fastcheck.AndroidAopFastClickLimitCut;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the market tests share: the next screen the app started, the texts it shows, a sign-in through the app's own login model. */
public final class MarketScreens {

    private static volatile Throwable crash;
    private static final List<Activity> opened = new ArrayList<>();

    /** After each test: the app's statics outlive Robolectric's reset, so finish the screens and sign out. */
    public static void closeAll() {
        for (Activity a : opened) a.finish();
        opened.clear();
        if (LoginUtil.isLogin()) LoginUtil.clearUserInfo();
        crash = null;
        // The fast-click window is a static stamp on the wall clock; each test starts with no window open.
        for (Class<?> limit : new Class<?>[]{AopFastClickLimit.class, AndroidAopFastClickLimitCut.class}) {
            try {
                Field last = limit.getDeclaredField("mLastTime");
                last.setAccessible(true);
                last.setLong(null, 0L);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Builds and shows the activity the app just asked the system to start. */
    public static Activity openStarted() {
        // A crash on a background thread would end the JVM through the app's CrashHandler: fail the test with it instead.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (Log.getStackTraceString(e).contains("com.evretra")) crash = e;
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started no screen", intent);
        try {
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            opened.add(screen.get());
            return screen.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the screen shows {@code text} (15 s at most); returns all texts shown, '|'-separated. */
    public static String waitForText(Activity activity, String text) {
        String shown = "";
        for (long end = System.currentTimeMillis() + 15_000; !shown.contains(text) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            shown = texts(activity.getWindow().getDecorView());
            if (crash != null) throw new AssertionError("the app crashed", crash);
        }
        return shown;
    }

    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The first view of {@code type} on the screen, or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Signs in with the password login model of the login screen (users in stubs/server/data.json). */
    public static void signIn(String email, String password) {
        StringBuilder answer = new StringBuilder();
        PasswordLoginMVP.IPresenter presenter = (PasswordLoginMVP.IPresenter) Proxy.newProxyInstance(
                MarketScreens.class.getClassLoader(), new Class<?>[]{PasswordLoginMVP.IPresenter.class},
                (p, m, a) -> answer.append(m.getName()).append(a == null ? "" : java.util.Arrays.toString(a)) == null ? null : null);
        new ImpEmailLoginModel(presenter).p2vPasswordLogin(email, password);
        for (long end = System.currentTimeMillis() + 15_000; !LoginUtil.isLogin() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("sign-in failed: " + answer, LoginUtil.isLogin());
    }

    /** Lets the app and the server work for {@code millis} of main-looper time. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }
}
