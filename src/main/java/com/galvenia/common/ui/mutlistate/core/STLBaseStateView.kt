/*
 * A state view that is inflated lazily from a ViewStub of getLayoutId(). buildView must run before
 * showView or hideView. The first showView inflates the layout, and later calls only change
 * visibility, which the stub passes on to the inflated view. A stored config reaches changeView on
 * the first show and whenever a new config is passed.
 */
package com.galvenia.common.ui.mutlistate.core

import android.content.Context
import android.view.View
import android.view.ViewStub
import com.galvenia.common.ui.mutlistate.base.STLBaseConfig

abstract class STLBaseStateView<config : STLBaseConfig> : STLStateView<config> {

    private var isFirstConfig = true

    private lateinit var mViewStub: ViewStub
    private var mRealView: View? = null

    private var mStateConfig: config? = null

    override fun buildView(context: Context): View {
        mViewStub = ViewStub(context, getLayoutId())
        return mViewStub
    }

    override fun hideView() {
        mViewStub.visibility = View.GONE
    }

    override fun showView(stateConfig: config?) {
        if (mRealView == null) mRealView = mViewStub.inflate()
        else mViewStub.visibility = View.VISIBLE

        // For example, setConfig(a) followed by showView(null) applies a once. A later
        // showView(null) leaves the view unchanged, while showView(b) stores b and applies it.
        if (isFirstConfig || stateConfig != null) {
            if (stateConfig != null) mStateConfig = stateConfig
            if (mStateConfig != null) changeView(mRealView!!, mStateConfig!!)
            isFirstConfig = false
        }
    }

    override fun getConfig() = mStateConfig

    override fun setConfig(stateConfig: config?) {
        mStateConfig = stateConfig
    }

    open fun changeView(v: View, stateConfig: config) {}
}
