/*
 * Adapts CountDownTimer to IAdTimerListener with a one-second tick. It passes each tick's
 * remaining milliseconds and the finish call through unchanged.
 */
package com.evretra.bls.uilib.ad.widget

import android.os.CountDownTimer
import com.evretra.bls.uilib.ad.core.interfaces.IAdTimerListener

/**
 * 广告倒计时: 每秒回调剩余毫秒, 结束时回调 onFinish
 */
class AdCoutDownTimer(private val listener: IAdTimerListener, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        listener.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        listener.onFinish()
    }
}
