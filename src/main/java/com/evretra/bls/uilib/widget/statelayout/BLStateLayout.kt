/*
 * Registers empty, loading and network-error state views when the layout is constructed, unless
 * getStateView already returns a view for that state, so that callers only need to supply a retry
 * callback through setRetryListener.
 */
package com.evretra.bls.uilib.widget.statelayout

import android.content.Context
import android.util.AttributeSet

class BLStateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : XStateLayout(
    context, attrs, defStyleAttr
) {

    private var retry: (() -> Unit)? = null

    fun setRetryListener(retry: (() -> Unit)?): BLStateLayout {
        this.retry = retry
        return this
    }

    init {
        if (getStateView(State.EMPTY) == null) {
            addStateView(DataEmptyStateView())
        }
        if (getStateView(State.LOADING) == null) {
            addStateView(LoadingStateView())
        }
        if (getStateView(State.NETWORK_ERROR_CODE) == null) {
            // The lambda reads retry at click time, so a listener set after construction still
            // takes effect.
            addStateView(NetworkErrorStateView {
                retry?.invoke()
            })
        }
    }
}
