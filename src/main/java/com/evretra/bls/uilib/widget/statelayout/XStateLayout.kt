package com.evretra.bls.uilib.widget.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows either its content (the children it was given) or one of its state views: loading, empty,
 * error, network error or any other registered IStateView, looked up by its state code.
 */
open class XStateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val stateViews = LinkedHashMap<Int, IStateView>()

    /**
     * The children present before any state view was first shown; they form the content.
     */
    private var contentViews: List<View>? = null

    /**
     * The state codes whose views have been shown; only those are hidden (a view is built on its first show).
     */
    private val shownStates = HashSet<Int>()

    var currentState: Int = State.CONTENT
        private set

    val isContent: Boolean
        get() = currentState == State.CONTENT

    /**
     * Registers a state view under its state code; one registered earlier under the same code is
     * removed.
     */
    fun addStateView(stateView: IStateView): XStateLayout {
        stateViews.remove(stateView.state)?.remove(this)
        shownStates.remove(stateView.state)
        stateViews[stateView.state] = stateView
        return this
    }

    fun getStateView(state: Int): BaseStateView? {
        return stateViews[state] as? BaseStateView
    }

    /**
     * Sets the height of every registered state view.
     */
    fun setViewHeight(height: Int) {
        stateViews.values.forEach { (it as? BaseStateView)?.setViewHeight(height) }
    }

    private fun contentViews(): List<View> {
        return contentViews ?: (0 until childCount).map { getChildAt(it) }.also { contentViews = it }
    }

    fun showContent() {
        contentViews()
        stateViews.forEach { (key, view) -> if (key in shownStates) view.hide() }
        contentViews().forEach { it.visibility = View.VISIBLE }
        currentState = State.CONTENT
    }

    /**
     * Hides the content and every other state view and shows the one registered under state; with
     * no view for that state, only the content is hidden.
     */
    fun showStateView(state: Int) {
        if (state == State.CONTENT) {
            showContent()
            return
        }
        contentViews().forEach { it.visibility = View.GONE }
        stateViews.forEach { (key, view) -> if (key != state && key in shownStates) view.hide() }
        stateViews[state]?.let { it.show(this); shownStates.add(state) }
        currentState = state
    }

    fun showLoading() = showStateView(State.LOADING)

    fun showEmpty() = showStateView(State.EMPTY)

    fun showError() = showStateView(State.ERROR)

    /**
     * Network error page; isServerError shows the server-error text and image instead.
     */
    @JvmOverloads
    fun showNetError(isServerError: Boolean = false) {
        (stateViews[State.NETWORK_ERROR_CODE] as? NetworkErrorStateView)?.setError(isServerError)
        showStateView(State.NETWORK_ERROR_CODE)
    }

    companion object {

        /**
         * Puts the view inside a new BLStateLayout, in the view's place and with its layout
         * params, so its loading, empty and network error pages show where it was. retry runs on
         * the retry button of the error page.
         */
        @JvmStatic
        @JvmOverloads
        fun default(view: View, retry: (() -> Unit)? = null): XStateLayout {
            val layout = BLStateLayout(view.context)
            layout.setRetryListener(retry)
            val parent = view.parent as? ViewGroup
            if (parent != null) {
                val index = parent.indexOfChild(view)
                val params = view.layoutParams
                parent.removeView(view)
                parent.addView(layout, index, params)
            }
            layout.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            return layout
        }

        /**
         * As default, for a view whose state pages should take only the height their content
         * needs.
         */
        @JvmStatic
        @JvmOverloads
        fun default_(view: View, retry: (() -> Unit)? = null): XStateLayout {
            val layout = default(view, retry)
            layout.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            return layout
        }
    }
}
