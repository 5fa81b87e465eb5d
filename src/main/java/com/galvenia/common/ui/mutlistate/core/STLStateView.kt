/*
 * Contract each state view fulfils: build its View, show it with an optional config, hide it, and
 * expose its config, layout id and type.
 */
package com.galvenia.common.ui.mutlistate.core

import android.content.Context
import android.view.View

import com.galvenia.common.ui.mutlistate.base.STLBaseConfig

/**
 * STLStateView 需要自行实现的接口
 */
public interface STLStateView<config : STLBaseConfig> {
    public fun buildView(context: Context): View?

    public fun showView(stateConfig: config? = null)

    public fun hideView()

    public fun getConfig(): config?
    public fun setConfig(stateConfig: config?)

    public fun getLayoutId(): Int

    public fun getType(): Int
}
