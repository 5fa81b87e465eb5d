/*
 * Callbacks a share UI invokes for copy, more and chat actions.
 */
package com.evretra.bls.uilib.dialog

interface OnShareListener {
    fun onClickCopy()
    fun onClickMore()
    fun onClickShareChat()

}
