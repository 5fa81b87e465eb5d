package com.evretra.bls;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** A user's finger and eyes on a screen laid out at the test's size: a view is brought into sight as a user would bring it (only a scrolling container moves), then tapped at its middle or checked in reach. */
public final class Finger {
    private Finger() {}

    /** Fails unless the view is shown, has size and lies (after scrolling its containers) inside the window; then taps it there. */
    public static void tap(View view) {
        touch(view, 0);
    }

    /** A long press: fails as {@link #tap} does, then puts the finger down on the view's middle, holds it past the long-press timeout and lifts it. */
    public static void press(View view) {
        touch(view, ViewConfiguration.getLongPressTimeout() + 200);
    }

    private static void touch(View view, long hold) {
        String name = name(view);
        Screens.waitFor(() -> false, 1); // the app's fast-click limit, before the view is sought: a page that still moves is measured as it stands at the tap
        Screens.idle(200);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.idle(200);
        Rect seen = new Rect();
        View window = view.getRootView();
        assertTrue(name + " lies out of the window", view.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, window.getWidth(), window.getHeight()) && seen.width() > 0 && seen.height() > 0);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            if (action == MotionEvent.ACTION_UP && hold > 0) Screens.idle(hold); // the main looper's clock runs while the finger stays down
            MotionEvent e = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, seen.exactCenterX(), seen.exactCenterY(), 0);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
        Screens.idle(200);
    }

    /** The row of a list, as laid out on the page, that shows this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (Screens.texts(list.getChildAt(i)).contains(text + "|")) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " on the page: " + Screens.texts(list));
    }

    /** Scrolls the view into sight, then fails unless it is shown, has a size (and a word, for a text: its text, or an input field's hint) and its middle lies on the screen. */
    public static void reach(View v) {
        String name = name(v);
        Screens.idle(200);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Screens.idle(200);
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        // A hint is the word only of an input field, and only when it says something.
        if (v instanceof TextView) assertTrue(name + " has no word", ((TextView) v).getText().toString().trim().length() > 0
                || v instanceof EditText && ((TextView) v).getHint() != null && ((TextView) v).getHint().toString().trim().length() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        View window = v.getRootView();
        assertTrue(name + " lies outside the window at " + x + "," + y, x >= 0 && x < window.getWidth() && y >= 0 && y < window.getHeight());
        Rect seen = new Rect();
        assertTrue(name + " is hidden by its container", v.getGlobalVisibleRect(seen) && seen.contains(x, y));
    }

    /** Scrolls the view into sight, then fails unless it lies whole in the window, with a word on it. */
    public static void whole(View v) {
        reach(v);
        Rect seen = new Rect();
        assertTrue(name(v) + " is not whole in the window", v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight());
    }

    /** Fails unless both are in reach and the title stands before the value on the value's row. */
    public static void beside(View title, View value) {
        reach(title);
        reach(value);
        int[] t = new int[2], v = new int[2];
        title.getLocationInWindow(t);
        value.getLocationInWindow(v);
        int middle = t[1] + title.getHeight() / 2;
        assertTrue(name(title) + " is not on the row of " + name(value), middle > v[1] && middle < v[1] + value.getHeight());
        assertTrue(name(title) + " does not stand before " + name(value), t[0] + title.getWidth() <= v[0]);
    }

    /** Fails unless the view lies inside the container (a pull-to-refresh layout, say) with the given id. */
    public static void inside(View v, int containerId) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) if (((View) p).getId() == containerId) return;
        throw new AssertionError(name(v) + " is not inside " + v.getResources().getResourceEntryName(containerId));
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }
}
