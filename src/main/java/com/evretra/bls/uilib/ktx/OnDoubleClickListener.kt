/*
 * Fires the callback on the second of two clicks less than DOUBLECLICK_GAP apart, timing each
 * click with the elapsed-realtime clock; the extension installs it as the view's click listener.
 */
package com.evretra.bls.uilib.ktx

import android.os.SystemClock
import android.view.View

private const val DOUBLECLICK_GAP:Long = 200

private class OnDoubleClickListener(
    val listener: (() -> Unit),
): View.OnClickListener {
    private var lastTimeClick:Long = 0
    override fun onClick(v: View) {
        val currentTimeClick = SystemClock.elapsedRealtime()
        // Every click updates the timestamp, so clicks at 0, 150 and 300 ms fire twice.
        if(currentTimeClick - lastTimeClick < DOUBLECLICK_GAP){
            listener.invoke()
        }
        lastTimeClick = currentTimeClick
    }
}

/** Two clicks within 200 ms run the listener. */
fun View.setOnDoubleClickListener(listener: () -> Unit) = setOnClickListener(OnDoubleClickListener(listener))
