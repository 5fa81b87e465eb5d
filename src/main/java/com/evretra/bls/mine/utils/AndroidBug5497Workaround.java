package com.evretra.bls.mine.utils;

import android.app.Activity;

/**
 * Keeps the content of a full-screen web page above the soft keyboard (the keyboard does not
 * resize such windows by itself); the resizing is uilib's.
 */
public final class AndroidBug5497Workaround {

    private AndroidBug5497Workaround() {
    }

    public static void assistActivity(Activity activity) {
        com.evretra.bls.uilib.utils.AndroidBug5497Workaround.assistActivity(activity);
    }
}
