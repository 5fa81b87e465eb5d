/*
 * Holds the current call session in a process-wide companion object and pushes each change to
 * registered observers. getCallingSession() returns null until notifyAVCallSession() is first
 * called.
 */
package com.galvenia.lib_avchat_ui.avchat.out

import com.google.gson.Gson
import com.galvenia.common.utils.BLog
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent

/**
 * 保存当前音视频会话管理
 */
class AVCallSessionManager {

    companion object {
        private var callingIntent: SIMAVChatIntent? = null

        /**
         * Being a set, an observer registered twice is held once and removed by one unregister
         * call.
         */
        private val observerSet = hashSetOf<AVCallSessionObserver>()

        @Volatile
        var callingCode: Long = 0

        fun getCallingSession(): SIMAVChatIntent? {
            return callingIntent
        }

        fun notifyAVCallSession(callingIntent: SIMAVChatIntent?) {
            BLog.d("avcall", "---- " + Gson().toJson(callingIntent))
            // The intent is stored before observers are called, so any observer calling
            // getCallingSession() sees the new value.
            AVCallSessionManager.callingIntent = callingIntent
            observerSet.forEach {
                it.onAVCallSessionChange(callingIntent)
            }
        }

        fun registerAVCallSessionChange(register:Boolean,observer: AVCallSessionObserver){
            if(register) observerSet.add(observer) else observerSet.remove(observer)
        }
    }
}
