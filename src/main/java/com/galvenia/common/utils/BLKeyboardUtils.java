/*
 * Provides two soft-keyboard helpers. One hides the keyboard for a view's window. The other
 * watches the decor view's layout passes and reports each change between open and closed. Each
 * listener registered by the watcher keeps its own last state, so only changes reach the caller.
 */
package com.galvenia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class BLKeyboardUtils {

    public interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int height);
    }

    public static void hideKeyboard(View view) {
        // A null view is ignored, and so is a missing input service.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Watches the activity's visible frame and reports when the soft keyboard opens or closes,
     * with its height in pixels (0 when closed).
     */
    public static void addOnKeyBoardVisibleListener(Activity activity, final IKeyBoardVisibleListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastVisible = false;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int rootHeight = decorView.getHeight();
                // The keyboard height is the part of the decor view below the visible frame, for
                // example a root of 2000 with rect.bottom 1200 gives 800.
                int keyboardHeight = rootHeight - rect.bottom;
                // Gaps no taller than a quarter of the root height count as closed: with a 2000
                // root, 800 is open but 400 is not.
                boolean visible = keyboardHeight > rootHeight / 4;
                // Because lastVisible starts false, no callback fires while the keyboard stays
                // closed, and repeated layouts with the same state are dropped.
                if (visible != lastVisible) {
                    lastVisible = visible;
                    if (listener != null) listener.onSoftKeyBoardVisible(visible, visible ? keyboardHeight : 0);
                }
            }
        });
    }
}
