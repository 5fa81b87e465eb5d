/*
 * Contract for queueing lifecycle-bound popup requests, removing them and advancing.
 */
package com.evretra.bls.uilib.helper

import androidx.lifecycle.Lifecycle

/**
 * App 多个弹窗管理
 */
interface IPopupController {
    fun request(lifecycle: Lifecycle, request: PopupRequest)
    fun remove(request: PopupRequest)
    fun doNext()
}
