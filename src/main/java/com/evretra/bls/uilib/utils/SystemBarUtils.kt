/*
 * Hides and shows an activity's status bar using one of three paths chosen by API level: 35 and
 * up, 31 to 34, and 30 or below. On API 31 and above, the window is made to draw edge to edge, and
 * a WindowInsetsControllerCompat hides the status bar; showing it again brings the bar back and
 * makes the decor fit system windows once more. On API 30 and below, the older systemUiVisibility
 * flags are used, together with hiding the framework action bar and toggling fitsSystemWindows on
 * the root view. Each path of showStatusBar undoes what the same path of hideStatusBar sets.
 */
package com.evretra.bls.uilib.utils

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemBarUtils {

    /**
     * Activity 设置隐藏状态栏
     */

    fun hideStatusBar(activity: Activity) {
        val window = activity.window
        // On API 35 and above, every call is inside try/catch, so a failure is only printed and
        // the status bar may stay visible.
        if (Build.VERSION.SDK_INT >= 35) {
            try {
                WindowCompat.setDecorFitsSystemWindows(window, false)

                val controller = WindowInsetsControllerCompat(window, window.decorView)
                // With this behavior, a swipe from the edge shows the hidden bar for a short time,
                // and then it hides again by itself.
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.statusBars())

                // 延迟后再隐藏一次状态栏
                Handler(Looper.getMainLooper()).postDelayed({
                    controller.hide(WindowInsetsCompat.Type.statusBars())
                }, 120)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (Build.VERSION.SDK_INT > 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            val decorView = window.decorView
            run {
                // LAYOUT_FULLSCREEN lets content lay out under the status bar, LAYOUT_STABLE keeps
                // the insets fixed while the bar toggles, and FULLSCREEN hides it. Assigning
                // replaces any flags set before.
                val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN)
                decorView.systemUiVisibility = option
            }
            // The framework action bar is null when the activity has none, and then nothing is
            // hidden.
            val actionBar = activity.actionBar
            if (actionBar != null) {
                actionBar.hide()
            }
            val rootView = decorView.rootView
            if (rootView is ViewGroup) {
                // With this set to true, the root view pads its content for the system bar insets.
                rootView.fitsSystemWindows = true
            }
        }
    }

    /**
     * Reverses hideStatusBar on the same API path.
     */
    fun showStatusBar(activity: Activity) {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= 35) {
            try {
                val decorView = window.decorView
                val controller = WindowInsetsControllerCompat(window, decorView)

                run {
                    controller.show(WindowInsetsCompat.Type.statusBars())
                }

                // Runs after the bar is shown, so content is laid out below the status bar again
                // instead of behind it.
                WindowCompat.setDecorFitsSystemWindows(window, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (Build.VERSION.SDK_INT > 30) {
            val decorView = window.decorView
            val controller = WindowInsetsControllerCompat(window, decorView)

            run {
                controller.show(WindowInsetsCompat.Type.statusBars())
            }

            WindowCompat.setDecorFitsSystemWindows(window, true)
        } else {
            val decorView = window.decorView
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every visibility flag, including any not
            // set by hideStatusBar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            val actionBar = activity.actionBar
            if (actionBar != null) actionBar.show()

            val rootView = decorView.rootView
            if (rootView is ViewGroup) {
                // Set to false here, although hideStatusBar set it to true, so the root view stops
                // padding for insets.
                rootView.fitsSystemWindows = false
            }
        }
    }

}
