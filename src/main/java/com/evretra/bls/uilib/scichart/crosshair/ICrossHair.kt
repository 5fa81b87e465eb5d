/*
 * Same three callbacks as CrossHairTouchModifier.EventCallback: move in data values, show and
 * hide.
 */
package com.evretra.bls.uilib.scichart.crosshair

interface ICrossHair {
    fun onMove(x: Double, y: Double)

    fun onShow()

    fun onHide()
}
