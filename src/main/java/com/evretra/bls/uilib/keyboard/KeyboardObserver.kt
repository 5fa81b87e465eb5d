/*
 * Watches an Activity's window for the soft keyboard by hooking a global layout listener onto its
 * decor view. On each layout pass it reads the root window insets and passes the open state and
 * height to every registered callback. The Activity is held weakly. Nothing is reported until
 * watch has succeeded on an existing window.
 */
package com.evretra.bls.uilib.keyboard

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 监听 Activity 软键盘的打开/关闭 (由窗口的输入法 insets 判断), [watch] 开始, [unwatch] 停止.
 */
class KeyboardObserver private constructor(
    activity: Activity,
    /** watch 时是否立即回调一次当前状态 */
    private val notifyOnWatch: Boolean
) {

    /** 键盘状态回调, height 为键盘高度 (关闭时为 0) */
    interface Callback {
        fun onKeyboardChange(open: Boolean, height: Int)
    }

    private val activityRef = WeakReference(activity)
    /**
     * Copy-on-write, so a callback may add or remove callbacks while dispatch is running.
     */
    private val callbacks = CopyOnWriteArrayList<Callback>()
    private var watchedView: View? = null
    /**
     * Null means nothing has been reported yet, so the first check after watch always dispatches.
     */
    private var lastOpen: Boolean? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { check() }

    fun addCallback(callback: Callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    /**
     * 开始监听
     * @return Activity 已不在或还没有窗口时为 false
     */
    fun watch(): Boolean {
        val activity = activityRef.get() ?: return false
        if (activity.isFinishing) return false
        val decor = activity.window?.decorView ?: return false
        // Watching the same decor again does nothing; a different decor replaces the old hook.
        if (watchedView === decor) return true
        unwatch()
        decor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        watchedView = decor
        lastOpen = null
        if (notifyOnWatch) check()
        return true
    }

    /**
     * 停止监听
     */
    fun unwatch() {
        // Removing a listener from a ViewTreeObserver that is no longer alive throws, hence the
        // isAlive check.
        watchedView?.viewTreeObserver?.let { if (it.isAlive) it.removeOnGlobalLayoutListener(layoutListener) }
        watchedView = null
    }

    private fun check() {
        val view = watchedView ?: return
        val insets = ViewCompat.getRootWindowInsets(view) ?: return
        val open = insets.isVisible(WindowInsetsCompat.Type.ime())
        val height = if (open) {
            // Height above the navigation bar: an IME inset of 900 with a navigation inset of 120
            // gives 780.
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        } else 0
        // Repeated closed states are dropped, but an open keyboard is reported on every layout
        // pass, so height changes still reach the callbacks.
        if (lastOpen == open && !open) return
        lastOpen = open
        // Negative heights are reported as 0.
        for (callback in callbacks) callback.onKeyboardChange(open, height.coerceAtLeast(0))
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, notifyOnWatch: Boolean): KeyboardObserver = KeyboardObserver(activity, notifyOnWatch)
    }
}
