package com.evretra.bls.news;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Screens;

/** What the news, data, video and chat tests share beyond Screens: home and its tabs, the fragments and lists on them. */
public final class NewsScreens {

    /** HomeActivity, as the launcher reaches it, switched to the tab of the given id as the app's HomeTabChangeEvent does. */
    public static Activity openHomeTab(int tabId) {
        return switchTab(openHome(), tabId);
    }

    /** Home on the given tab as a new user reaches it on a first start: the quotes tab's guide over home tapped away first. */
    public static Activity openHomeTabPastGuide(int tabId) {
        Activity home = openHome();
        Screens.homeGuideAway(home);
        return switchTab(home, tabId);
    }

    private static Activity switchTab(Activity home, int tabId) {
        // A user taps the tab a moment after home shows: HomeActivity's tab switch drops calls within 100 ms of the last.
        Screens.idle(3000);
        com.evretra.commonlib.utils.EventBusUtil.post(new com.evretra.bls.uilib.module.common.event.HomeTabChangeEvent(tabId));
        return home;
    }

    /** HomeActivity on the news tab (id 1), switched to its sub tab of the given id as the app's TabChangeEvent does. */
    public static Activity openNewsSubTab(int subTabId) {
        return newsSubTab(openHomeTab(1), subTabId);
    }

    /** Home, already on the news tab (id 1), switched to its sub tab of the given id. */
    public static Activity newsSubTab(Activity home, int subTabId) {
        fragmentView(home, com.evretra.bls.news.newsmain.view.NewsMainFragment.class);
        com.evretra.commonlib.utils.EventBusUtil.post(new com.evretra.bls.uilib.module.common.event.TabChangeEvent(1, subTabId));
        return home;
    }

    /** HomeActivity, with the work the app does after its first resume (server time, calendar time zone) done, as before a user opens a screen from it. */
    public static Activity openHome() {
        Activity home = Screens.open(com.evretra.bls.maincontainer.home.view.HomeActivity.class, null);
        Screens.waitFor(() -> com.evretra.bls.uilib.utils.BlsTimestampUtil.getInstance().calendarTimeZoneName != null);
        return home;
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
        Screens.waitFor(() -> adapter(v, com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter.class) != null);
        StringBuilder b = new StringBuilder();
        for (com.evretra.bls.uilib.module.market.db.MarketNewsBean n
                : adapter(v, com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter.class).getDatas()) b.append(n.getTitle()).append('|');
        return b.toString();
    }

    /** The view of the first fragment of the given type anywhere in the activity (waiting for it), or null. */
    public static View fragmentView(Activity a, Class<?> type) {
        View[] found = new View[1];
        Screens.waitFor(() -> (found[0] = fragmentView(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager(), type)) != null);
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

    /** The first RecyclerView under {@code v} whose adapter holds rows, or null. */
    public static RecyclerView filledList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = filledList(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
