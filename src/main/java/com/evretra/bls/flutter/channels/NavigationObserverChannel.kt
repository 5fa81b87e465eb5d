/*
 * Listens on a JSON method channel for Flutter navigation events and parses each call's arguments
 * into a Route. It passes the method name and route to an optional callback, then reports didPush
 * as a page start and didPop as a page end to the analysis manager, using the current top
 * activity. The handler is registered once, in init. A callback set later applies only to calls
 * that arrive after it is set.
 */
package com.evretra.bls.flutter.channels

import android.content.Context
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MethodChannel

class NavigationObserverChannel(dartExecutor: DartExecutor) {
    private val channel by lazy {
        MethodChannel(
            dartExecutor,
            "flutter/navigation/observer",
            JSONMethodCodec.INSTANCE
        )
    }

    private var onNavigationObserver: ((String, Route) -> Unit)? = null

    fun setOnNavigationObserver(onNavigationObserver: (String, Route) -> Unit) {
        this.onNavigationObserver = onNavigationObserver;
    }

    /**
     * Arguments are turned into a string with toString and then parsed as JSON. Methods other than
     * didPush and didPop reach only the callback.
     */
    private val defaultHandler = MethodChannel.MethodCallHandler { call, result ->
        val route = BLJsonUtils.fromJson<Route>(
            call.arguments.toString(),
            Route::class.java
        )
        val method = call.method
        onNavigationObserver?.invoke(method, route)
        if (method == NavigationObserverMethod.didPush) {
            StlAnalysisManager.getInstance()
                .onPageStart(BLActivityUtils.getTopActivity() as Context?, route.route)
        } else if (method == NavigationObserverMethod.didPop) {
            StlAnalysisManager.getInstance()
                .onPageEnd(BLActivityUtils.getTopActivity() as Context?, route.route)
        }
    }

    /**
     * This block must stay below defaultHandler, because property initializers run in declaration
     * order; placed earlier, it would register a null handler.
     */
    init {
        channel.setMethodCallHandler(defaultHandler)
    }
}
