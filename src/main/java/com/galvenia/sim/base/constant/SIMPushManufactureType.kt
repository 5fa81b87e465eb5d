package com.galvenia.sim.base.constant

/**
 * 推送平台
 */
enum class SIMPushManufactureType(val value: Int) {
    /** 未知的 */
    UNKNOWN(0),

    /** stl 自有推送 */
    STL(-100),

    /** google */
    FCM(2),

    /** 华为 */
    HUAWEI(3),

    /** 小米 */
    XIAOMI(4),

    /** VIVO */
    VIVO(5),

    /** OPPO */
    OPPO(6),

    /** 魅族 */
    MEIZU(7)
}
