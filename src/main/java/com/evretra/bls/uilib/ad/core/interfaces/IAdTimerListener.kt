/*
 * Countdown callbacks: remaining milliseconds on each tick, then a finish event.
 */
package com.evretra.bls.uilib.ad.core.interfaces

interface IAdTimerListener {


    /**
     * 倒计时结束
     */
    fun onFinish()

    /**
     * 倒计时，返回毫秒差
     */
    fun onTick(millisUntilFinished: Long)
}
