/*
 * Fragment version of the call page lifecycle hooks, with no onNewIntent counterpart. Serializable
 * so an implementation can be put in fragment arguments; its non-transient fields must be
 * serializable as well.
 */
package com.galvenia.lib_avchat_ui.avchat.base

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * 通话页面 Fragment 生命周期钩子, 随 arguments (KEY_CUSTOM_ACTIVITY) 传入, 由 [BaseFragment] 回调
 */
interface CustomFragmentLifecycle : Serializable {
    fun onCreate(fragment: Fragment)

    fun onStart(fragment: Fragment)

    fun onResume(fragment: Fragment)

    fun onPause(fragment: Fragment)

    fun onStop(fragment: Fragment)

    fun onDestroy(fragment: Fragment)

    fun onConfigChange(fragment: Fragment, newConfig: Configuration)
}
