/*
 * Wraps an existing View as a state view: building returns that same View, and showing or hiding
 * only toggles its visibility, ignoring any config.
 */
package com.galvenia.common.ui.mutlistate.target

import android.content.Context
import android.view.View

import com.galvenia.common.ui.mutlistate.base.STLBaseConfig
import com.galvenia.common.ui.mutlistate.core.STLBaseStateView

/**
 * 主要用来处理目标视图
 */

public class STLTargetStateView<config : STLBaseConfig> constructor(private var target: View) :
    STLBaseStateView<config>() {
    override fun buildView(context: Context): View {
        return target
    }

    override fun showView(stateConfig: config?) {
        target.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the target's layout space, so hiding it does not reflow its siblings.
     */
    override fun hideView() {
        target.visibility = View.INVISIBLE
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getType(): Int {
        return 1
    }
}
