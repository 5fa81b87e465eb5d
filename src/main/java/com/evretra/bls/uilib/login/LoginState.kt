/*
 * Holds one process-wide, mutable int code in actionTag, starting at ACTION_DEFAULT; ActionTag
 * only groups the allowed codes as constants.
 */
package com.evretra.bls.uilib.login

/**
 * 登录状态
 */
object LoginState {
    @JvmField
    var actionTag = ActionTag.ACTION_DEFAULT

    interface ActionTag{
        companion object {
            /**
             * 无意图执行
             */
            const val ACTION_DEFAULT=0

            /**
             * 信号订阅
             */
            const val ACTION_SIGNAL_SUBSCRIBE=11
            /**
             * 订阅 -> 订阅
             */
            const val ACTION_SUBSCRIBE_SUBSCRIBE=12

            /**
             * 产出详情
             */
            const val ACTION_YIELD_DETAIL=13
        }
    }
}
