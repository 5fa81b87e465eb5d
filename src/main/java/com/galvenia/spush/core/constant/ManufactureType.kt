package com.galvenia.spush.core.constant

/**
 * 平台类型枚举
 */
enum class ManufactureType(val value: Int) {
    //未定义
    UNKNOWN(0),

    //本地
    STL(-100),

    //firebase
    FCM(2),

    //华为
    HUAWEI(3),

    //小米
    XIAOMI(4),

    //VIVO
    VIVO(5),

    //OPPO
    OPPO(6),

    //魅族
    MEIZU(7),
}
