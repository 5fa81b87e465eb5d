package com.galvenia.sim.base.constant

/**
 * INIT is the first constant, so its ordinal is 0.
 */
enum class SIMSystemNotificationStatus {
    /** 初始状态。 */
    INIT,

    /** 已同意。 */
    PASSED,

    /** 已拒绝。 */
    DECLINED,

    /** 已忽略。 */
    IGNORED,

    /** 已过期。 */
    EXPIRED
}
