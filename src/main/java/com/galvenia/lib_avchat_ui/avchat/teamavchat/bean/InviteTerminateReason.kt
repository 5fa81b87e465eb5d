/*
 * Integer codes for why a call invitation ended, from undefine (0) to timeout (3).
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.bean

/**
 * 挂断原因
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class InviteTerminateReason {
    companion object {
        /**
         * 未定义，正常挂断
         */
        const val undefine = 0
        /**
         * 拒绝（忙|接受前挂断|接受后挂断）
         */
        const val reject = 1
        /**
         * 忙（信令拒绝）
         */
        const val busy = 2
        /**
         * 超时未接
         */
        const val timeout = 3
    }
}
