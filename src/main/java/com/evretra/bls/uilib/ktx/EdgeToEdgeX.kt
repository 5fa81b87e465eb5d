/*
 * Turns on edge-to-edge drawing for an Activity. enable asks each SystemBarStyle whether the UI is
 * dark, and impl then sets the bar colours, turns off the platform contrast scrims and picks the
 * icon tone for each bar.
 */
package com.evretra.bls.uilib.ktx

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Lays the activity out behind the status and navigation bars: the bars take the scrim colour of
 * their style, and their icons turn dark on a light UI and light on a dark one.
 */
object EdgeToEdgeX {

    private val impl: EdgeToEdgeImpl = object : EdgeToEdgeImpl {
        override fun setUp(
            statusBarStyle: SystemBarStyle,
            navigationBarStyle: SystemBarStyle,
            window: Window,
            view: View,
            statusBarIsDark: Boolean,
            navigationBarIsDark: Boolean
        ) {
            // With decor fitting turned off, content is laid out under the bars, so views must
            // apply the insets themselves.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
            window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsDark)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the system may add its own scrim behind the bars; turning that
                // off keeps the chosen colours unchanged.
                window.isStatusBarContrastEnforced = false
                window.isNavigationBarContrastEnforced = false
            }
            WindowInsetsControllerCompat(window, view).run {
                // A light appearance means dark icons, so a dark UI asks for light icons.
                isAppearanceLightStatusBars = !statusBarIsDark
                isAppearanceLightNavigationBars = !navigationBarIsDark
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun enable(
        activity: Activity,
        statusBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
    ) {
        // Dark mode is detected from the decor view's resources, separately for each bar.
        val view = activity.window.decorView
        val res = view.resources
        impl.setUp(
            statusBarStyle, navigationBarStyle, activity.window, view,
            statusBarStyle.detectDarkMode(res), navigationBarStyle.detectDarkMode(res)
        )
    }
}
