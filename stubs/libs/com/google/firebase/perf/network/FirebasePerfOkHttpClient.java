/*
 * Stand-in for Firebase Performance (not served by any registry): only the members this app calls.
 * Hands the call to OkHttp as it is; nothing is measured.
 */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
