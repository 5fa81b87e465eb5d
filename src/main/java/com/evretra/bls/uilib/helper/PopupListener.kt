/*
 * Optional hooks, all no-ops by default, for a popup being shown, a popup completing and the queue
 * going idle.
 */
package com.evretra.bls.uilib.helper

interface PopupListener {

    /**
     * 一个请求即将显示
     */
    fun onShow(request: PopupRequest) {}

    /**
     * [request]正在显示的请求执行完毕
     */
    fun onComplete(request: PopupRequest) {}

    /**
     * 所有的队列请求已经消费完毕，且没有等待的或正在执行的请求时触发
     */
    fun onIdle() {}
}
