/*
 * Each check matches case-insensitively against either Build.MANUFACTURER or Build.BRAND, so Honor
 * and Redmi devices count as their parent vendor. A null field is treated as empty and matches
 * nothing.
 */
package com.galvenia.lib_avchat_ui.avchat.comm.permission.floatWindow

import android.os.Build

/**
 * Describe: 按 Build.MANUFACTURER / BRAND 判断手机厂商 (悬浮窗权限按厂商处理)
 */
object ManufacturerInfoUtils {

    private fun isBrand(vararg names: String): Boolean {
        val manufacturer = Build.MANUFACTURER ?: ""
        val brand = Build.BRAND ?: ""
        return names.any { manufacturer.equals(it, true) || brand.equals(it, true) }
    }

    fun isHuawei() = isBrand("huawei", "honor")

    fun isXiaomi() = isBrand("xiaomi", "redmi")

    fun isMeizu() = isBrand("meizu")

    fun isOppo() = isBrand("oppo")
}
