/*
 * Relays keyboard changes, as onOpen or onClose, from any KeyboardObserver it is added to, to
 * every SoftKeyboardCallback registered with this process-wide object.
 */
package com.evretra.bls.uilib.keyboard

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 全局软键盘回调中转: 作为 [KeyboardObserver.Callback] 挂到观察者上, 把打开/关闭转发给所有登记的 [SoftKeyboardCallback].
 * 键盘保持打开而高度变化时也会再回调 onOpen.
 */
object SoftKeyboardGlobal : KeyboardObserver.Callback {

    interface SoftKeyboardCallback {
        fun onOpen(height: Int)

        fun onClose()
    }

    private val callbacks = CopyOnWriteArrayList<SoftKeyboardCallback>()

    @JvmStatic
    fun addSoftKeyboardCallback(callback: SoftKeyboardCallback) {
        // Registering the same callback twice still yields one call per change.
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    @JvmStatic
    fun removeSoftKeyboardCallback(callback: SoftKeyboardCallback) {
        callbacks.remove(callback)
    }

    override fun onKeyboardChange(open: Boolean, height: Int) {
        for (callback in callbacks) {
            if (open) callback.onOpen(height) else callback.onClose()
        }
    }
}
