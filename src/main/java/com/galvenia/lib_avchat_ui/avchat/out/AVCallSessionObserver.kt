/*
 * Callback that AVCallSessionManager calls with each new, possibly null, session.
 */
package com.galvenia.lib_avchat_ui.avchat.out

import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent

/**
 * 通话状态
 *
 */
interface AVCallSessionObserver {

    fun onAVCallSessionChange(callingIntent: SIMAVChatIntent?)

}
