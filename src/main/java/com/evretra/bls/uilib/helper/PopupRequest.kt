/*
 * One queued popup: an id for replacement and targeted display, a sort priority and the display
 * callback; the controller attaches the lifecycle.
 */
package com.evretra.bls.uilib.helper

import androidx.lifecycle.Lifecycle

class PopupRequest(
    val id: Long = System.currentTimeMillis(),
    val priority: Long,
    var callback: PopupCallback
) {

    /**
     * 请求所处的生命周期控制器
     */
    internal var lifecycle: Lifecycle? = null

    class Builder {

        /**
         * With the millisecond time as id, requests built in the same millisecond share an id, so
         * the controller treats the later one as a replacement.
         */
        private var id: Long = System.currentTimeMillis()
        private var priority: Long = id
        private var callback: PopupCallback = PopupCallback {
            it.doNext()
        }

        fun setId(id: Long): Builder {
            this.id = id
            return this
        }

        fun setPriority(priority: Long): Builder {
            this.priority = priority
            return this
        }

        fun setPopupCallback(call: PopupCallback): Builder {
            this.callback = call
            return this
        }

        fun build(): PopupRequest {
            return PopupRequest(id, priority, callback)
        }
    }
}
