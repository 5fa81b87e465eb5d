package com.evretra.bls.uilib.utils.net

import android.app.Activity
import android.content.Context
import android.view.View
import com.galvenia.common.utils.BLNetWorkInfoUtils
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells a page whether the network is reachable: the change listener hears true (connected) or
 * false on onStart and whenever checkNet() runs, e.g. after a request came back.
 */
class NetUnableHelper {

    private var context: Context? = null
    private var listener: ((Boolean) -> Unit)? = null

    fun init(activity: Activity?, view: View?) {
        context = activity?.applicationContext ?: view?.context?.applicationContext
        helpers.add(this)
    }

    fun setChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * False while the page shows its own network error: listeners then hear true (connected), so
     * the notice does not show twice. Setting it checks again at once.
     */
    private var canShow = true

    fun setCanShow(canShow: Boolean) {
        this.canShow = canShow
        onStart()
    }

    fun onStart() {
        val ctx = context ?: return
        listener?.invoke(!canShow || BLNetWorkInfoUtils.isNetworkConnected(ctx))
    }

    fun release() {
        helpers.remove(this)
        listener = null
        context = null
    }

    companion object {
        private val helpers = CopyOnWriteArraySet<NetUnableHelper>()

        /** Checks the network again for every live helper. */
        @JvmStatic
        fun checkNet() {
            helpers.forEach { it.onStart() }
        }
    }
}
