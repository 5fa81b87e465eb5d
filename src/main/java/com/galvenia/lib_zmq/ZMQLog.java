package com.galvenia.lib_zmq;

import android.util.Log;

/**
 * Logcat output of the ZeroMQ tasks, by kind: connection status, subscribe operations, socket
 * monitor events and received data. Received data is logged only while LOG_ENABLE_RECEIVE is on,
 * since it can be very frequent.
 */
public class ZMQLog {

    public static boolean LOG_ENABLE_RECEIVE = false;

    private ZMQLog() {
    }

    public static void logStatus(String tag, String msg) {
        Log.d(tag, "[status] " + msg);
    }

    public static void logOperation(String tag, String msg) {
        Log.d(tag, "[operation] " + msg);
    }

    public static void logMonitor(String tag, String msg) {
        Log.d(tag, "[monitor] " + msg);
    }

    public static void logReceive(String tag, String msg) {
        if (LOG_ENABLE_RECEIVE) {
            Log.d(tag, "[receive] " + msg);
        }
    }
}
