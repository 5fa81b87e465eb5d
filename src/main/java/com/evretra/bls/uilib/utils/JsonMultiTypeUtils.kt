/*
 * Tries to parse a JSON string as each given class in turn and returns the first successful
 * result.
 */
package com.evretra.bls.uilib.utils

import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils

object JsonMultiTypeUtils {
    /**
     * 针对一个解析类型产生的解析异常，或是可能产生的多种解析类型的解析，
     * 选择正确的解析类型
     */
    @JvmStatic
    fun from(json: String?, vararg clz: Class<*>): Any? {
        if (json == null) return null
        var any: Any? = null
        for (cls in clz) {
            try {
                any = BLJsonUtils.fromJson(json, cls)
            } catch (ex: Exception) {
                LogUtil.i("JsonMultiTypeUtils", "非当前解析类型：" + cls.name)
                continue
            }
            // A parse that returns without throwing ends the loop, even if its result is null. A
            // null string, no classes, or all classes failing yield null.
            break
        }
        return any
    }
}
