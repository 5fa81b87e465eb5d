/*
 * Inflates layouts for a parent, either asynchronously or directly, without attaching them; the
 * async inflater is created once and reused.
 */
package com.evretra.bls.chat.common.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

class DefaultLayoutInflater : ILayoutInflater {

    private var mInflater: AsyncLayoutInflater? = null

    override fun asyncInflateView(parent: ViewGroup, layoutId: Int, callback: (Int, View) -> Unit) {
        if (mInflater == null) {
            // Built from the application context and the first caller's theme; later calls reuse
            // it.
            mInflater = AsyncLayoutInflater(MyContextThemeWrapper(parent.context.applicationContext, parent.context.theme))
        }
        mInflater?.inflate(layoutId, parent) { view, i, viewGroup -> callback(i, view) }
    }

    override fun inflateView(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
}
