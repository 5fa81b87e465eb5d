package com.evretra.bls.uilib.entity.market

import androidx.annotation.IntDef

/**
 *@ Function: 数据的类型
 */
@IntDef(
    ValueType.TEXT, ValueType.NUMBER, ValueType.PERCENT_NUMBER, ValueType.FORMAT_NUMBER,
    ValueType.YYYY_MM_dd_HH_mm_ss, ValueType.YYYY_MM_dd_HH_mm,
    ValueType.YYYY_MM_dd, ValueType.YYYY_MM, ValueType.MM_dd, ValueType.YYYY_MM_dd2
)

/**
 * Source retention means only compile-time checks apply. TableItemBean formats unknown codes like
 * TEXT.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ValueType {
    companion object {
        const val TEXT = 1 //文本
        const val NUMBER = 2
        const val PERCENT_NUMBER = 3 //数字 则是一个百分比
        const val FORMAT_NUMBER = 4  //带有单位的数字
        const val YYYY_MM_dd_HH_mm_ss = 5//项目中统一使用的是 yyyy-MM-dd HH:mm:ss 形式
        const val YYYY_MM_dd_HH_mm = 6//项目中统一使用的是 yyyy-MM-dd HH:mm
        const val YYYY_MM_dd = 7//项目中统一使用的是 yyyy-MM-dd
        const val YYYY_MM = 8  //是 yyyy-MM

        const val MM_dd = 9  // 是 月 横线 日  MM-dd
        /**
         * Holds two timestamps joined by "-". They are shown as two dates, with a line break and
         * "~" between them.
         */
        const val YYYY_MM_dd2 = 10  //项目中统一使用的是 yyyy-MM-dd2
    }
}
