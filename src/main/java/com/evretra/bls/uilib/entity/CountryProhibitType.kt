package com.evretra.bls.uilib.entity

/**
 * 国家/地区选择时的限制类型. 本 App 不按国家限制选择, 所以当前类型为 [NONE].
 */
object CountryProhibitType {
    /** 不限制 */
    const val NONE = 0

    /** 本 App 使用的限制类型 */
    const val curAppCountryProhibitType = NONE
}
