/*
 * Callback interface for call status events such as errors, disconnects, media or network changes
 * and audio levels. Each method has an empty default body, so an implementer overrides only the
 * events it needs.
 */
package com.galvenia.sim.base.bean.avchat

interface SIMAVChatStatusObserver {

    fun onError(errorCode: Int, msg: String) {}
    // 用户断开，reason见SIMAVLeaveReason
    fun onUserDisConnect(userId: String, reason: Int) {}
    //媒体类型变化
    fun onMediaTypeChange(userId: String, changedMediaType: Int) {}
    fun onAudioEnableChange(userId: String, enable: Boolean) {}
    fun onVideoEnableChange(userId: String, enable: Boolean) {}
    //用户连接中
    fun onUserConnecting(userId: String) {}
    //用户已连接
    fun onUserConnected(userId: String, avChatIntent: SIMAVChatIntent) {}
    //网络状态变化
    fun onNetStatusChange(userId: String, isNetStatusGood: Boolean) {}

    /**
     * Gives audio levels for several users in one call, keyed by user ID.
     */
    fun onAudioLevelChange(audioLevelMap: Map<String, Float>) {}

}
