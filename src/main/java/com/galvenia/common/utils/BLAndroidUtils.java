package com.galvenia.common.utils;

import android.app.Application;

/**
 * Holds the Application that the common library reads its context from. Set once with init
 * (BaseApplication, the Flutter plugins and the SDK facades call it); later calls replace it.
 */
public class BLAndroidUtils {

    private static Application sApp;

    public static void init(Application app) {
        if (app != null) {
            sApp = app;
        }
    }

    public static Application app() {
        return sApp;
    }
}
