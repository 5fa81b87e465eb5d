/*
 * Implements every CustomActivityLifecycle callback with an empty body, so it changes nothing.
 * Because the class is open, a subclass overrides only the callbacks it needs, and the class adds
 * no fields of its own to serialize.
 */
package com.galvenia.lib_avchat_ui.avchat.base

import android.app.Activity
import android.content.res.Configuration

/**
 * 默认的通话页面生命周期钩子 (SIMAVChatFacade.buildIntent 未指定时使用): 不做额外处理, 可继承后覆写
 */
open class STLCustomActivityLifecycle : CustomActivityLifecycle {
    override fun onCreate(activity: Activity) {}

    override fun onStart(activity: Activity) {}

    override fun onResume(activity: Activity) {}

    override fun onPause(activity: Activity) {}

    override fun onStop(activity: Activity) {}

    override fun onDestroy(activity: Activity) {}

    override fun onNewIntent(activity: Activity) {}

    override fun onConfigChange(activity: Activity, newConfig: Configuration) {}
}
