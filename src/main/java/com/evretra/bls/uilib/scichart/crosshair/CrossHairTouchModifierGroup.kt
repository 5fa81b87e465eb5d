/*
 * Broadcasts crosshair events to every registered Callback so linked charts show, move, hide and
 * time out together. Each dispatch reaches all members, including a sender that is still
 * registered, which is why CrossHairTouchModifier leaves the group while a finger is down. The set
 * ignores duplicate registrations.
 */
package com.evretra.bls.uilib.scichart.crosshair

class CrossHairTouchModifierGroup {
    private val callbacks = mutableSetOf<Callback>()

    fun dispatchMove(px: Float, py: Float) {
        callbacks.forEach {
            it.onMove(px, py)
        }
    }

    /**
     * Carries data values, unlike the pixel overload above, whose receivers convert through their
     * own axes.
     */
    fun dispatchMove(x: Double, y: Double) {
        callbacks.forEach {
            it.setMove(x, y)
        }
    }

    fun dispatchShow() {
        callbacks.forEach {
            it.onShow()
        }
    }

    fun dispatchHide() {
        callbacks.forEach {
            it.onHide()
        }
    }

    fun dispatchDelaying() {
        callbacks.forEach {
            it.onDelaying()
        }
    }

    fun dispatchCancelDelay() {
        callbacks.forEach {
            it.onCancelDelay()
        }
    }

    fun registerCrossHairModifierEventCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun unregisterCrossHairModifierEventCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    fun clear() {
        callbacks.clear()
    }

    interface Callback {
        fun onMove(px: Float, py: Float)

        fun setMove(x: Double, y: Double)

        fun onShow()

        fun onHide()

        fun onDelaying()

        fun onCancelDelay()
    }

}
