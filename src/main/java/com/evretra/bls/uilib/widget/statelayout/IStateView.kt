/*
 * XStateLayout uses this contract to show, hide and remove the view for one state code.
 */
package com.evretra.bls.uilib.widget.statelayout

interface IStateView {

    val state: Int

    fun show(stateLayout: XStateLayout)

    fun hide()

    fun remove(stateLayout: XStateLayout)
}
