/*
 * Int codes 0 to 7 for how an indicator's settings are chosen: fixed single or multiple choice,
 * custom options, range and drop-down parameter lists, and SMA. The IntDef covers types,
 * properties and parameters, so lint can flag other values in those places.
 */
package com.evretra.bls.market.filter.selectindicators.entity

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@IntDef(
    IndicatorSettingType.type_fixed_single, IndicatorSettingType.type_fixed_double,
    IndicatorSettingType.type_common_custom, IndicatorSettingType.type_special_custom_double_drop,
    IndicatorSettingType.type_special_custom, IndicatorSettingType.type_special_custom_three_drop,
    IndicatorSettingType.type_special_custom_one_drop, IndicatorSettingType.type_sma
)
annotation class IndicatorSettingType {
    companion object {
        const val type_fixed_single = 0 //固定选择项-单选
        const val type_fixed_double = 1 //固定选择项-多选
        const val type_common_custom = 2 //普通自定义选项
        const val type_special_custom_double_drop = 3 //涉及分设的自定义选项
        const val type_special_custom = 4 //前置(含)到后置(不含)的区间指标
        const val type_special_custom_three_drop = 5 //参数下拉列表
        const val type_special_custom_one_drop = 6 //参数下拉列表,每日
        const val type_sma = 7
        /**
         * This is not in the IntDef list, so it is not an accepted setting type value.
         */
        const val total_count = 100
    }
}
