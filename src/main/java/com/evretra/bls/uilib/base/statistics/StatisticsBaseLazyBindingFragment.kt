/*
 * Makes lazily bound fragment subclasses call statistics with 0 after each resume and with 1 after
 * each pause, once the superclass has handled the event.
 */
package com.evretra.bls.uilib.base.statistics

import androidx.viewbinding.ViewBinding

import com.evretra.bls.uilib.base.BaseLazyBindingFragment

/**
 * 埋点模块
 */
abstract class StatisticsBaseLazyBindingFragment<BINDING : ViewBinding> : BaseLazyBindingFragment<BINDING>() {

    override fun onResume() {
        super.onResume()
        statistics(0)
    }

    override fun onPause() {
        super.onPause()
        statistics(1)
    }
}
