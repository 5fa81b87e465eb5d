package com.evretra.bls.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.mine.login.logintype.passwordlogin.interfaces.PasswordLoginMVP;
import com.evretra.bls.mine.login.logintype.passwordlogin.model.ImpEmailLoginModel;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the news, data and video tests share: the next screen the app started, what it shows, a sign-in through the app's own login model. */
public final class NewsScreens {

    private static volatile Throwable crash;
    private static final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> opened = new java.util.ArrayList<>();

    /** After each test: the app's statics outlive Robolectric's reset, so close the screens and sign out. */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
        if (LoginUtil.isLogin()) LoginUtil.clearUserInfo();
        crash = null;
    }

    /** A device on Wi-Fi reports the INTERNET capability, which Robolectric's default network lacks; the app's offline checks read it. */
    private static void online() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities nc = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(nc).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    private static android.app.Application attached;

    /**
     * Robolectric starts each test's clock at the same instant, while the app's statics (the fast-click limit's last tap)
     * keep the previous test's later times; a device's clock only moves on, so move this one past them.
     */
    private static void clockMovesOn() {
        if (attached == RuntimeEnvironment.getApplication()) return;
        attached = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofHours(1));
    }

    private static void catchCrashes() {
        online();
        clockMovesOn();
        // A crash of the app's code on a background thread would end the JVM through its CrashHandler: fail the test with it instead.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (android.util.Log.getStackTraceString(e).contains("com.evretra")) crash = e;
        });
    }

    /** Builds and shows the activity the app just asked the system to start. */
    public static Activity openStarted() {
        catchCrashes();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started no screen", intent);
        try {
            org.robolectric.android.controller.ActivityController<? extends Activity> c =
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** HomeActivity, as the launcher reaches it, switched to the tab of the given id as the app's HomeTabChangeEvent does. */
    public static Activity openHomeTab(int tabId) {
        Activity home = openHome();
        // A user taps the tab a moment after home shows: HomeActivity's tab switch drops calls within 100 ms of the last.
        settle();
        com.evretra.commonlib.utils.EventBusUtil.post(new com.evretra.bls.uilib.module.common.event.HomeTabChangeEvent(tabId));
        return home;
    }

    /** HomeActivity on the news tab (id 1), switched to its sub tab of the given id as the app's TabChangeEvent does. */
    public static Activity openNewsSubTab(int subTabId) {
        Activity home = openHomeTab(1);
        fragmentView(home, com.evretra.bls.news.newsmain.view.NewsMainFragment.class);
        com.evretra.commonlib.utils.EventBusUtil.post(new com.evretra.bls.uilib.module.common.event.TabChangeEvent(1, subTabId));
        return home;
    }

    /** HomeActivity, with the work the app does after its first resume (server time, calendar time zone) done, as before a user opens a screen from it. */
    public static Activity openHome() {
        catchCrashes();
        org.robolectric.android.controller.ActivityController<? extends Activity> c =
                Robolectric.buildActivity(com.evretra.bls.maincontainer.home.view.HomeActivity.class).setup();
        opened.add(c);
        Activity home = c.get();
        waitFor(() -> com.evretra.bls.uilib.utils.BlsTimestampUtil.getInstance().calendarTimeZoneName != null);
        return home;
    }

    /** Lets the app and the server work for 3 s of main-looper time. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    /** Idles the main looper until {@code done} holds (15 s at most). */
    public static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            if (crash != null) throw new AssertionError("the app crashed", crash);
        }
    }

    /** Waits until the view shows {@code text}; returns all its texts, '|'-separated. */
    public static String waitForText(View root, String text) {
        waitFor(() -> texts(root).contains(text));
        return texts(root);
    }

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The first adapter of the given type under {@code v} that holds rows, or null. */
    public static <T> T adapter(View v, Class<T> type) {
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            // The app's list view wraps its adapter for header and footer rows.
            if (a instanceof com.evretra.bls.uilib.widget.listdataview.WrapRecyclerAdapter) a = ((com.evretra.bls.uilib.widget.listdataview.WrapRecyclerAdapter) a).getAdapter();
            if (type.isInstance(a) && a.getItemCount() > 0) return type.cast(a);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T a = adapter(((ViewGroup) v).getChildAt(i), type);
            if (a != null) return a;
        }
        return null;
    }

    /** The titles of the news rows of the first news-list adapter under {@code v}, waiting for them. */
    public static String newsRows(View v) {
        waitFor(() -> adapter(v, com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter.class) != null);
        StringBuilder b = new StringBuilder();
        for (com.evretra.bls.uilib.module.market.db.MarketNewsBean n
                : adapter(v, com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter.class).getDatas()) b.append(n.getTitle()).append('|');
        return b.toString();
    }

    /** The view of the first fragment of the given type anywhere in the activity (waiting for it), or null. */
    public static View fragmentView(Activity a, Class<?> type) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = fragmentView(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager(), type)) != null);
        return found[0];
    }

    private static View fragmentView(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
            View v = fragmentView(f.getChildFragmentManager(), type);
            if (v != null) return v;
        }
        return null;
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

    /** The first RecyclerView under {@code v} whose adapter holds rows, or null. */
    public static RecyclerView filledList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = filledList(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** Signs in with the password login model of the login screen (users in stubs/server/data.json). */
    public static void signIn(String email, String password) {
        PasswordLoginMVP.IPresenter presenter = (PasswordLoginMVP.IPresenter) Proxy.newProxyInstance(
                NewsScreens.class.getClassLoader(), new Class<?>[]{PasswordLoginMVP.IPresenter.class}, (p, m, a) -> null);
        new ImpEmailLoginModel(presenter).p2vPasswordLogin(email, password);
        waitFor(LoginUtil::isLogin);
        assertTrue("sign-in failed", LoginUtil.isLogin());
    }
}
