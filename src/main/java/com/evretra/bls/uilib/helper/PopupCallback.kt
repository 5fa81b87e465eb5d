/*
 * Single-method callback that PopupController invokes to display a request, passing itself in.
 */
package com.evretra.bls.uilib.helper

fun interface PopupCallback {
    fun show(controller: PopupController)
}
