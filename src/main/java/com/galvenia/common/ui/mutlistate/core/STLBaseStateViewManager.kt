package com.galvenia.common.ui.mutlistate.core

import android.view.View
import com.galvenia.common.ui.mutlistate.base.STLBaseConfig

abstract class STLBaseStateViewManager<config : STLBaseConfig> {

    private lateinit var stateLayout: STLMutliStateLayout<config>

    /**
     * Must return at least one view. Its keys are the classes later passed to changeStateView.
     */
    abstract fun initStateView(): HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>>

    /**
     * init MutliStateLayout
     * targetView is a view instance that you need Swap State
     * stateConfigList supply your custom configuration
     * if yourCustomState has be used config
     */
    fun init(
        targetView: View,
        stateConfigList: HashMap<Class<out STLStateView<out STLBaseConfig>>, config>? = null
    ): STLBaseStateViewManager<config> {
        val stateViews = initStateView()
        if (stateViews == null || stateViews.size == 0) {
            throw RuntimeException("Custom StateView Index Must More Than Zero")
        }
        // A config whose class has no matching state view is ignored.
        if (stateConfigList != null) {
            for (inputStateView in stateConfigList) {
                for (stateView in stateViews) {
                    if (stateView.key == inputStateView.key) {
                        stateView.value.setConfig(inputStateView.value)
                    }
                }
            }
        }
        // Wraps targetView in place, so targetView must already have a parent.
        stateLayout = STLMutliStateLayout<config>(targetView.context)
        stateLayout.init(stateViews, targetView)
        return this
    }

    /**
     * you can supply yourCustomConfig when custom stateView has init
     */
    fun putConfig(
        clazz: Class<out STLStateView<out STLBaseConfig>>,
        config: config,
    ): STLBaseStateViewManager<config> {
        // Throws before init. A config stored before the view's first show is applied then.
        // Afterwards only a config passed to changeStateView reaches changeView.
        getAllStateView().forEach {
            if (it.key == clazz) {
                it.value.setConfig(config)
            }
        }
        return this
    }

    /**
     * change StateView by yourCustomStateViewClass
     * if you supply config and you set custom stateView has be used again
     * you configuration is failure when this call has invoke
     */
    fun changeStateView(
        key: Class<out STLStateView<out STLBaseConfig>>,
        config: config? = null,
    ) {
        // Callable off the main thread; in that case the switch is posted.
        stateLayout.changeStateView(key, config)
    }

    /**
     * Throws before init.
     */
    fun getLastStateView() = stateLayout.getLastStateView()

    fun getAllStateView(): HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>> {
        return stateLayout.getAllStateView()
    }

}
