/*
 * Callbacks for a call page's lifecycle, each given the activity. The interface is Serializable so
 * an implementation can travel in an Intent extra, which needs all of its non-transient fields to
 * be serializable too.
 */
package com.galvenia.lib_avchat_ui.avchat.base

import android.app.Activity
import android.content.res.Configuration
import java.io.Serializable

/**
 * 通话页面生命周期钩子, 随启动 Intent (KEY_CUSTOM_ACTIVITY) 传入, 由 [BaseActivity] 在各生命周期回调
 */
interface CustomActivityLifecycle : Serializable {
    fun onCreate(activity: Activity)

    fun onStart(activity: Activity)

    fun onResume(activity: Activity)

    fun onPause(activity: Activity)

    fun onStop(activity: Activity)

    fun onDestroy(activity: Activity)

    fun onNewIntent(activity: Activity)

    fun onConfigChange(activity: Activity, newConfig: Configuration)
}
