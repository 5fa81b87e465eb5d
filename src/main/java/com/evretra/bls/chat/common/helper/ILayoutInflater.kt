/*
 * Contract for inflating a layout in a parent's context, asynchronously through a callback or
 * synchronously.
 */
package com.evretra.bls.chat.common.helper

import android.view.View
import android.view.ViewGroup

interface ILayoutInflater {
    fun asyncInflateView(parent: ViewGroup, layoutId: Int, callback: (Int, View) -> Unit)
    fun inflateView(parent: ViewGroup, layoutId: Int): View
}
