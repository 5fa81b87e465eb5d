package com.evretra.bls;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.app.hubert.guide.model.GuideLayout;
import com.evretra.bls.mine.login.logintype.passwordlogin.interfaces.PasswordLoginMVP;
import com.evretra.bls.mine.login.logintype.passwordlogin.model.ImpEmailLoginModel;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.CheckButtonUtil;
import com.galvenia.common.fastcheck.AndroidAopFastClickLimitCut;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLActivityUtils;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;

/** What the tests share: the screens the app starts, what they show, waits for the app and the server, a sign-in, a user's tap. */
public final class Screens {

    private static volatile Throwable crash;
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private static android.app.Application attached;

    /** After each test: the app's statics outlive Robolectric's reset, so close the screens, sign out, and open no fast-click window. */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
        for (Activity top = BLActivityUtils.getTopActivity(); top != null; top = BLActivityUtils.getTopActivity()) top.finish();
        LoginUtil.clearUserInfo();
        crash = null;
        // The fast-click window is a static stamp on the wall clock (the woven limits' and CheckButtonUtil's).
        for (Class<?> limit : new Class<?>[]{AopFastClickLimit.class, AndroidAopFastClickLimitCut.class, CheckButtonUtil.class}) {
            for (Field last : limit.getDeclaredFields()) if (last.getName().startsWith("mLast") || last.getName().startsWith("lastTime")) try {
                last.setAccessible(true);
                last.setLong(null, 0L);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Builds and shows the activity the app just asked the system to start. */
    public static Activity openStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started no screen", intent);
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds and shows a screen (closed by closeAll), on a device that is online and whose clock moves on. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A device on Wi-Fi reports the INTERNET capability, which Robolectric's default network lacks; the app's offline checks read it.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(nc).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
        // Robolectric starts each test's clock at the same instant, while the app's statics keep the previous test's later
        // SystemClock times; a device's clock only moves on, so move this one past them.
        if (attached != RuntimeEnvironment.getApplication()) ShadowSystemClock.advanceBy(Duration.ofHours(1));
        attached = RuntimeEnvironment.getApplication();
        catchCrashes();
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * A crash of the app's code (com.evretra, and its IM core com.galvenia.sim) on a background thread would end the JVM
     * through its CrashHandler: fail the test with it instead.
     */
    static void catchCrashes() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (Log.getStackTraceString(e).matches("(?s).*\\bcom\\.(evretra|galvenia\\.sim)\\..*")) crash = e;
        });
    }

    /** Runs the main looper, and real time for the app's HTTP threads, until {@code done} holds (at most the given seconds). */
    public static boolean waitFor(BooleanSupplier done, int seconds) {
        for (long end = System.currentTimeMillis() + seconds * 1000L; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            if (crash != null) break;
        }
        if (crash != null) throw new AssertionError("the app crashed", crash);
        return done.getAsBoolean();
    }

    public static boolean waitFor(BooleanSupplier done) {
        return waitFor(done, 15);
    }

    /**
     * Advances the main looper's clock by {@code millis}, with a little real time for the app's HTTP threads. The app's
     * fast-click limit reads the wall clock, which this hardly moves: a second tap needs {@link #tap}.
     */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    /** Draws {@code frames} frames of the root, 16 ms of the main looper apart: scrollers and flings (computeScroll) move only as frames are drawn. */
    public static void drawFrames(View root, int frames) {
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(frame);
        }
    }

    /** A user's tap, which comes later than the app's fast-click limit (500 ms of wall-clock time) after the one before. */
    public static void tap(View view) {
        waitFor(() -> false, 1);
        view.performClick();
    }

    /** Lets the app answer the last action, then waits until the view shows {@code text} (15 s at most); returns all its texts, '|'-separated. */
    public static String waitForText(View root, String text) {
        idle(200);
        waitFor(() -> texts(root).contains(text));
        return texts(root);
    }

    public static String waitForText(Activity screen, String text) {
        return waitForText(screen.getWindow().getDecorView(), text);
    }

    /** Where the view lies in its window. */
    public static Rect place(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The first view of the given type under {@code v}, or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** The texts of every row of a list as its adapter builds them (the test window is too short to lay them all out). */
    @SuppressWarnings("unchecked")
    public static List<List<String>> rowTexts(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(row, p);
            List<String> texts = new ArrayList<>();
            collect(row.itemView, texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Whether a toast with this text was shown (ToastUtils shows its text in a TextView of its own). */
    public static boolean toastShown(String text) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() instanceof TextView && text.contentEquals(((TextView) t.getView()).getText())) return true;
        }
        return false;
    }

    /** Lets home do what it does on a first run (its watchlist starts the nav wizard, NavSettingActivity) and sets the screens it started aside, as a user who left them. */
    public static void leaveFirstRunScreens() {
        idle(3000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * A first visit lays the quotes tab's guide over home's window: a new user taps its button, reads its second page's
     * notice, then taps the shortcut button that page highlights.
     */
    public static void homeGuideAway(Activity home) {
        View window = home.getWindow().getDecorView();
        waitFor(() -> window.findViewById(com.evretra.bls.uilib.R.id.rtv_next) != null && window.findViewById(com.evretra.bls.uilib.R.id.rtv_next).isShown());
        Finger.tap(window.findViewById(com.evretra.bls.uilib.R.id.rtv_next));
        String second = home.getString(com.evretra.bls.uilib.R.string.uilib_guide_shortcut_menu);
        ArrayList<View> notice = new ArrayList<>();
        waitFor(() -> { window.findViewsWithText(notice, second, View.FIND_VIEWS_WITH_TEXT); return !notice.isEmpty(); });
        Finger.whole(notice.get(0));
        Finger.tap(home.findViewById(com.evretra.bls.maincontainer.R.id.iv_shortcut_menu));
        waitFor(() -> !texts(window).contains(second));
    }

    /**
     * A first visit may lay guides (GuideLayout), one after another, over the page: a new user's finger on each one's mask
     * takes it away. Waits up to {@code seconds} for the first; returns how many were tapped away.
     */
    public static int tapGuidesAway(Activity page, int seconds) {
        View window = page.getWindow().getDecorView();
        idle(1000);
        waitFor(() -> find(window, GuideLayout.class) != null, seconds);
        int taps = 0;
        for (GuideLayout guide; taps < 3 && (guide = find(window, GuideLayout.class)) != null; taps++) {
            Finger.tap(guide);
            GuideLayout tapped = guide;
            waitFor(() -> !tapped.isShown(), 2);
        }
        return taps;
    }

    /** Signs in as a user of stubs/server/data.json through the login screen's password model (MineApi.passwordLogin, LoginUtil.saveUserInfo). */
    public static void signIn(String email, String password) {
        StringBuilder answer = new StringBuilder();
        PasswordLoginMVP.IPresenter presenter = (PasswordLoginMVP.IPresenter) Proxy.newProxyInstance(Screens.class.getClassLoader(),
                new Class<?>[]{PasswordLoginMVP.IPresenter.class}, (p, m, a) -> {
                    answer.append(m.getName()).append(a == null ? "" : java.util.Arrays.toString(a));
                    return null;
                });
        new ImpEmailLoginModel(presenter).p2vPasswordLogin(email, password);
        waitFor(() -> answer.length() > 0);
        assertTrue("sign-in failed: " + answer, answer.toString().equals("m2pLoginSuccess") && LoginUtil.isLogin());
    }
}
