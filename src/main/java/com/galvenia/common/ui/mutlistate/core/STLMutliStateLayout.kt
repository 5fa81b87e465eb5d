/*
 * Puts a FrameLayout in the target view's place and stacks every state view plus the target inside
 * it, showing one at a time by class key. init must run once before any other call: it replaces
 * the target in its parent, adds each state view and registers the target under its own wrapper
 * class. Last, it selects the target. lastKey tracks the current state view, but dialogs never
 * change it.
 */
package com.galvenia.common.ui.mutlistate.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import com.galvenia.common.ui.mutlistate.MULTI_STATE_TYPE_CUSTOM_DIALOG
import com.galvenia.common.ui.mutlistate.MULTI_STATE_TYPE_CUSTOM_UI
import com.galvenia.common.ui.mutlistate.MULTI_STATE_TYPE_TARGET_UI
import com.galvenia.common.ui.mutlistate.base.STLBaseConfig
import com.galvenia.common.ui.mutlistate.target.STLTargetStateView
import com.galvenia.common.ui.mutlistate.utils.isMainThread

class STLMutliStateLayout<config : STLBaseConfig>(context: Context) : FrameLayout(context) {

    private var lastKey: Class<out STLStateView<out STLBaseConfig>>? = null
    private lateinit var mMutliStateViews: HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>>

    fun init(
        mutliStateViews: HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>>,
        targetView: View,
    ) {
        mMutliStateViews = mutliStateViews
        initSelf(targetView)
        for ((_, value) in mutliStateViews) {
            addStateView(value)
        }
        val targetStateView = STLTargetStateView<config>(targetView)
        // This stores the target under its wrapper's runtime class, so callers select it with
        // STLTargetStateView::class.java.
        mMutliStateViews[targetStateView.javaClass] = targetStateView as STLStateView<config>
        addStateView(targetStateView)
        changeStateView(targetStateView.javaClass)

    }

    private fun initSelf(targetView: View) {
        // The layout goes in at the target's old index and takes over its layout params; the
        // target then fills the layout (-1 means MATCH_PARENT).
        val parent = targetView.parent as ViewGroup
        val childCount = parent.childCount
        var index = 0
        for (i in 0 until childCount) {
            if (parent[i] == targetView) {
                index = i
                break
            }
        }
        val layoutParams = targetView.layoutParams
        parent.removeView(targetView)
        parent.addView(this, index, layoutParams)
        targetView.layoutParams = ViewGroup.LayoutParams(-1, -1)
    }

    private fun addStateView(stateView: STLStateView<config>) {
        // If buildView returns null, that state view adds nothing to the layout.
        stateView.buildView(context)?.let { addView(it) }
    }

    fun changeStateView(
        key: Class<out STLStateView<out STLBaseConfig>>,
        config: config? = null,
    ) {
        // When called off the main thread, the switch is posted, so it happens after this call
        // returns.
        if (isMainThread()) {
            showStateView(key, config)
        } else {
            post { showStateView(key, config) }
        }
    }

    private fun showStateView(
        key: Class<out STLStateView<out STLBaseConfig>>,
        config: config? = null,
    ) {
        val isSame = lastKey == key
        // 重复切换到同一个界面视图时不处理
        if (isSame) {
            // Selecting the current custom UI or target view again does nothing, and any config
            // passed with it is dropped.
            if (mMutliStateViews[key]?.getType() == MULTI_STATE_TYPE_CUSTOM_UI) return
            else if (mMutliStateViews[key]?.getType() == MULTI_STATE_TYPE_TARGET_UI) return
        }
        // 判断是不是个Dialog弹出框
        if (mMutliStateViews[key]?.getType() == MULTI_STATE_TYPE_CUSTOM_DIALOG) {
            // A dialog-type view is shown over the current state; no view is hidden and lastKey
            // stays the same.
            mMutliStateViews[key]?.showView(config)
            return
        }
        // If the key is not registered, every view is hidden and lastKey keeps its old value.
        for ((entryKey, value) in mMutliStateViews) {
            if (entryKey == key) {
                lastKey = key
                value.showView(config)
            } else value.hideView()
        }
    }

    fun getLastStateView(): STLStateView<config> {
        // This throws if no non-dialog view has been shown yet, for example while init's first
        // switch is still posted.
        return mMutliStateViews[lastKey]!!
    }

    fun getAllStateView(): HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>> {
        return mMutliStateViews
    }

}
