/*
 * Supplies the shared lifecycle that XStateLayout drives through IStateView for state views. A
 * view either comes from the constructor or is created lazily on the first show, inflated from
 * layoutId by default. That first show adds the view to the layout with the shared params and
 * calls onAttach. Every later show or hide then toggles visibility and calls onShow or onHide.
 * Subclasses change behaviour through createView and the open hooks.
 */
package com.evretra.bls.uilib.widget.statelayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

open class BaseStateView() : IStateView {

    /**
     * The size setters update these params, and addView uses them, so a size set before the first
     * show applies when the view is added.
     */
    protected val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    protected var layoutId: Int = 0
        private set

    private var mState: Int = -1

    private var view: View? = null

    override val state: Int
        get() = mState

    private var attach = false

    constructor(layoutId: Int, state: Int) : this() {
        this.layoutId = layoutId
        this.mState = state
    }

    constructor(view: View, state: Int) : this() {
        this.view = view
        this.mState = state
    }

    final override fun show(stateLayout: XStateLayout) {
        view = view ?: createView(stateLayout.context)
        if (!attach) {
            attach = true
            if (stateLayout.indexOfChild(view) == -1) {
                stateLayout.addView(view, params)
            }
            onAttach()
        }
        view?.visibility = View.VISIBLE
        onShow()
    }

    final override fun hide() {
        view?.visibility = View.GONE
        onHide()
    }

    override fun remove(stateLayout: XStateLayout) {
        if (attach && stateLayout.indexOfChild(view) != -1) {
            stateLayout.removeView(view)
            onDetach()
        }
    }

    protected open fun onShow() {}

    protected open fun onHide() {}

    protected open fun onAttach() {}

    protected open fun onDetach() {}

    /**
     * This default serves the layoutId constructor. The no-argument constructor leaves layoutId at
     * 0, so subclasses built with it override this method.
     */
    protected open fun createView(context: Context): View {
        return LayoutInflater.from(context).inflate(layoutId, null)
    }

    fun setViewWidth(width: Int) {
        params.width = width
        view?.layoutParams = params
    }

    fun setViewHeight(height: Int) {
        params.height = height
        view?.layoutParams = params
    }

    fun setViewWidthAndHeight(width: Int, height: Int) {
        params.width = width
        params.height = height
        view?.layoutParams = params
    }

    /**
     * Pads the state view once it exists (callers pad it right after showing the state).
     */
    fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPaddingRelative(start, top, end, bottom)
    }
}
