/*
 * Throttles clicks: each singleOnClick listener first asks fastClick whether the last accepted
 * click was at most 500 ms ago, then runs either the listener or, if one is given, the repeat
 * callback.
 */
package com.evretra.bls.uilib.utils

import android.view.View

/**
 * Top-level and shared by every view, so a click accepted on one view blocks clicks on any other
 * view for the next 500 ms.
 */
private var lastClickTime: Long = 0L
fun View.fastClick(): Boolean {
    val currentTimeMillis = System.currentTimeMillis()
    val isQuickly = currentTimeMillis - lastClickTime <= 500L
    return if (isQuickly) {
        true
    } else {
        // Only accepted clicks move the window, so rapid taps cannot extend it forever.
        lastClickTime = currentTimeMillis
        false
    }
}

fun View.singleOnClick(listener: (View) -> Unit, repeatCallback: (() -> Unit)? = null) {
    setOnClickListener {
        val isFast = fastClick()
        if (isFast) repeatCallback?.invoke() else listener(it)
    }
}

fun View.singleOnClick(listener: View.OnClickListener, repeatCallback: (() -> Unit)? = null) {
    setOnClickListener {
        val isFast = fastClick()
        if (isFast) repeatCallback?.invoke() else listener.onClick(it)
    }
}

fun View.singleOnClick(listener: View.OnClickListener) {
    setOnClickListener {
        if (fastClick()) return@setOnClickListener
        listener.onClick(it)
    }
}
