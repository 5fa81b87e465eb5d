/*
 * Listener with two hooks, each given an Activity, for foreground and background changes.
 */
package com.galvenia.common.callback;

import android.app.Activity;

public interface OnBLAppStatusChangedListener {

    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
