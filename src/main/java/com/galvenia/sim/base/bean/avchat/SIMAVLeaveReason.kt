/*
 * Integer codes for why a user left a call, given as the reason in onUserDisConnect and numbered
 * one to six.
 */
package com.galvenia.sim.base.bean.avchat

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class SIMAVLeaveReason {
    companion object {
        // 通话完成
        const val Complete = 0x01
        // 对端取消
        const val Canceled = 0x02
        // 拒接
        const val Rejected = 0x03
        // 超时
        const val Timeout = 0x04
        // 占线
        const val Busy = 0x05

        /**
         * The call was accepted by another client.
         */
        const val AcceptByOtherClient = 0x06
    }
}
