/*
 * Adds back and share callbacks to IAdListener's hide and enter events.
 */
package com.evretra.bls.uilib.ad.core.interfaces

interface IAdVideoListener : IAdListener {
    /**
     * 退出
     */
    fun onBack()

    fun onShare()
}
