/*
 * Maps an integer permission code to one of four enum states.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean

/**
 * 当前账户订阅权限
 */
enum class SubscribePermissionStatus(val index: Int) {
    UNKNOWN(0),

    /** 可退绑退订 */
    ALLOW(1),

    /** 不可退绑退订，此时红点Icon不消失 */
    FORBID(2),

    /** 不可退绑退订，此时红点Icon消失 */
    EXPIRATION_FORBID(3);

    companion object {
        /**
         * Unmatched indexes, such as 5 or -1, yield UNKNOWN rather than throwing.
         */
        fun fromIndex(index: Int) = values().firstOrNull { it.index == index } ?: UNKNOWN
    }
}
