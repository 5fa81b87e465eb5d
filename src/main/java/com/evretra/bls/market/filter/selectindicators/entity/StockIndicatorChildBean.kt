/*
 * Models one selectable stock-screening indicator: its bounds, field metadata, period choices and
 * two lists of Value options, each holding the user's entries in valueList. A Value's valueType
 * decides two things. It decides how resetValue clears those entries. It also decides how
 * indicationName turns them into display text, by matching the codes stored in each ValueX against
 * the Value's Condition and Position lists. UnitHelp formats the numeric lower/upper range for the
 * range-style types 2 and 4.
 */
package com.evretra.bls.market.filter.selectindicators.entity

import com.evretra.bls.market.filter.selectindicators.util.UnitHelp

/**
 * Implements IndicatorChildItemBean, and values and allValues are separate mutable lists that
 * nothing in this class keeps in sync.
 */
data class StockIndicatorChildBean(
    /**
     * 最大值
     */
    val max:Double,
    /**
     * 最小值
     */
    val min:Double,
    /**
     * 是否可以多选
     */
    val multipleChoice:Boolean,
    /**
     * 指标名称
     */
    val name:String,
    /**
     * 指标类型 1.通用 2.形态识别
     */
    val property:Int,
    /**
     * 1.基础指标 2.技术指标 3.涨停反复封板 4.涨停 5.涨停反复炸板 6.涨停、炸板
     */
    val catalogueType:Int,
    /**
     * 值字段名
     */
    val fieldName:String,
    /**
     * 值类型  1.字符串 2.日期 3.数值 4.百分比 5.最大连续个数 6.封板时间排序  7.封板时间 8.自定义 9.形态自定义 10.周期
     */
    val fieldType:Int,
    /**
     * 字段单位（1（元）2（手）3（股）4（%）6（倍）7（天）8 时 9 分 10 次 12 秒）
     */
    val fieldUnit:Int,
    val fieldPeriod: Period,
    val values:MutableList<Value>,
    val allValues:MutableList<Value>
) : IndicatorChildItemBean {

    /**
     * Every instance reports the same item type, 1, whatever its fields hold.
     */
    override val itemType: Int get() {
        return 1
    }

    /**
     * Groups the PeriodBean choices offered for period types and period units; nothing in this
     * class reads them.
     */
    data class Period(
        val periodTypes: List<PeriodBean>,
        val periodUnits: List<PeriodBean>,
    )

    /**
     * One option of the indicator, whose valueList, isSetting and isClick are mutable, so the same
     * instance carries the user's current edit state until resetValue is called.
     */
    data class Value(
        val valueType:Int,
        val code:String,
        val conditions: List<Condition>,
        val icon: String,
        val name: String,
        val nameFirst:String,
        /**
         *  0.不修改 1.A+ 2.A同行 3.A描述 4.A数字 5.B计算模块
         */
        val nameGroup: Int,
        /**
         * 指标值id
         */
        val optionId: Long,
        val parentCode:String,
        val positions: List<Position>,
        var valueList: MutableList<ValueX>,
        var isSetting: Boolean = false,
        var isClick: Boolean = false
    ) {

        /**
         * Uses "*" when nameFirst is empty or only whitespace, so "" and "  " both give "*" while
         * "A" gives "A".
         */
        val groupTag: String
            get() {
                return if (nameFirst.isBlank()) "*" else nameFirst
            }

        /**
         * Marks the value as not set and clears entered data by valueType; isClick is left as it
         * is, and valueTypes other than 2 to 7 keep their valueList unchanged.
         */
        fun resetValue() {
            isSetting = false
            when (valueType) {
                // Range types keep their single row and only null the inner values of the first
                // row's bounds, so the row object and its codes survive for reuse; a null bound is
                // skipped.
                2 -> {
                    if (valueList.isNotEmpty()) {
                        if (valueList[0].lower != null) {
                            valueList[0].lower!!.value = null
                        }
                        if (valueList[0].upper != null) {
                            valueList[0].upper!!.value = null
                        }
                    }
                }

                // These types hold one row per chosen condition combination, so removing every row
                // is the reset.
                3, 5, 6, 7 -> {
                    if (valueList.isNotEmpty()) {
                        valueList.clear()
                    }
                }

                4 -> {
                    if (valueList.isNotEmpty()) {
                        // Nothing in this class defines -1, so after a reset indicationName only
                        // finds a period name if some Condition has code -1; otherwise that name
                        // is "".
                        valueList[0].periodType = -1
                        if (valueList[0].lower != null) {
                            valueList[0].lower!!.value = null
                        }
                        if (valueList[0].upper != null) {
                            valueList[0].upper!!.value = null
                        }
                    }
                }
            }
        }

        /**
         * Builds the label shown for this value: types 3, 5, 6 and 7 join their rows with commas,
         * types 2 and 4 format the first row's range, and any other type, or an empty row list for
         * 3, 5, 6 or 7, falls back to name.
         */
        val indicationName: String
            get() {
                when (valueType) {
                    3, 6, 7 -> {
                        if (valueList.isNotEmpty()) {
                            val stringBuilder: StringBuilder =
                                StringBuilder()
                            for (x in valueList) {
                                val sub_stringBuilder = StringBuilder()
                                // The conditions loop has no break, so if two Conditions share a
                                // code the later one wins, and firstOption and secondOption may
                                // resolve to the same Condition.
                                var firstOptionIndex = -1
                                var secondOptionIndex = -1
                                val conditionsSize: Int = conditions.size
                                for (y in 0..<conditionsSize) {
                                    if (conditions[y].code == x.firstOption) {
                                        firstOptionIndex = y
                                    }
                                    if (conditions[y].code == x.secondOption) {
                                        secondOptionIndex = y
                                    }
                                }
                                var positionIndex = -1
                                val size: Int = positions.size
                                // Positions stop at the first matching code, unlike the conditions
                                // loop above.
                                for (y in 0..<size) {
                                    if (positions[y].code == x.position) {
                                        positionIndex = y
                                        break
                                    }
                                }
                                // Parts are appended with no separator in the order first
                                // condition, its param, position, second condition, its param, and
                                // any code without a match is silently omitted. Example:
                                // Conditions "A" with son "X" and "B" with son "Y", plus Position
                                // "P", give "AXPBY".
                                if (firstOptionIndex != -1) { //A等于
                                    sub_stringBuilder.append(conditions[firstOptionIndex].name)
                                    val code: Int =
                                        conditions[firstOptionIndex].sonCondition.size
                                    for (y in 0..<code) {
                                        if (conditions[firstOptionIndex].sonCondition[y]
                                                .code == x.firstParam
                                        ) { //A开
                                            sub_stringBuilder.append(conditions[firstOptionIndex].sonCondition[y].name)
                                            break
                                        }
                                    }
                                }
                                if (positionIndex != -1) { //C或
                                    sub_stringBuilder.append(positions[positionIndex].name)
                                }
                                if (secondOptionIndex != -1) { //B等于
                                    sub_stringBuilder.append(conditions[secondOptionIndex].name)
                                    val code: Int =
                                        conditions[secondOptionIndex].sonCondition.size
                                    for (y in 0..<code) {
                                        if (conditions[secondOptionIndex].sonCondition[y]
                                                .code == x.secondParam
                                        ) { //B开
                                            sub_stringBuilder.append(conditions[secondOptionIndex].sonCondition[y].name)
                                            break
                                        }
                                    }
                                }
                                // The comma depends only on whether earlier text exists. Rows
                                // rendering "AX", "" and "BY" give "AX", then "AX,", then
                                // "AX,,BY". An empty first row adds nothing and no comma.
                                if (stringBuilder.isNotEmpty()) {
                                    stringBuilder.append(",")
                                }
                                stringBuilder.append(sub_stringBuilder)
                            }
                            return stringBuilder.toString()
                        }
                    }

                    // Same row rendering as types 3, 6 and 7, except each side also appends the
                    // sonCondition2 name matched by its way code after its param name.
                    5 -> {
                        if (valueList.isNotEmpty()) {
                            val stringBuilder: StringBuilder =
                                StringBuilder()
                            for (x in valueList) {
                                val sub_stringBuilder = StringBuilder()
                                var firstOptionIndex = -1
                                var secondOptionIndex = -1
                                val conditionsSize: Int = conditions.size
                                for (y in 0..<conditionsSize) {
                                    if (conditions[y].code == x.firstOption) {
                                        firstOptionIndex = y
                                    }
                                    if (conditions[y].code == x.secondOption) {
                                        secondOptionIndex = y
                                    }
                                }
                                var positionIndex = -1
                                val size: Int = positions.size
                                for (y in 0..<size) {
                                    if (positions[y].code == x.position) {
                                        positionIndex = y
                                        break
                                    }
                                }
                                if (firstOptionIndex != -1) { //A等于
                                    sub_stringBuilder.append(conditions[firstOptionIndex].name)
                                    val code: Int =
                                        conditions[firstOptionIndex].sonCondition.size
                                    for (y in 0..<code) {
                                        if (conditions[firstOptionIndex].sonCondition[y]
                                                .code == x.firstParam
                                        ) { //A开
                                            sub_stringBuilder.append(conditions[firstOptionIndex].sonCondition[y].name)
                                            break
                                        }
                                    }
                                    // sonCondition2 entries are matched against firstWay, which
                                    // only this branch reads.
                                    val code2: Int =
                                        conditions[firstOptionIndex].sonCondition2.size
                                    for (i in 0..<code2) {
                                        if (conditions[firstOptionIndex].sonCondition2[i]
                                                .code == x.firstWay
                                        ) { //A高
                                            sub_stringBuilder.append(
                                                conditions[firstOptionIndex].sonCondition2[i].name
                                            )
                                            break
                                        }
                                    }
                                }
                                if (positionIndex != -1) { //C或
                                    sub_stringBuilder.append(positions[positionIndex].name)
                                }
                                if (secondOptionIndex != -1) { //B等于
                                    sub_stringBuilder.append(conditions[secondOptionIndex].name)
                                    val code: Int =
                                        conditions[secondOptionIndex].sonCondition.size
                                    for (y in 0..<code) {
                                        if (conditions[secondOptionIndex].sonCondition[y]
                                                .code == x.secondParam
                                        ) { //B开
                                            sub_stringBuilder.append(conditions[secondOptionIndex].sonCondition[y].name)
                                            break
                                        }
                                    }
                                    // The second side mirrors the first, matching sonCondition2
                                    // against secondWay.
                                    val code2: Int =
                                        conditions[secondOptionIndex].sonCondition2.size
                                    for (i in 0..<code2) {
                                        if (conditions[secondOptionIndex].sonCondition2[i]
                                                .code == x.secondWay
                                        ) { //B高
                                            sub_stringBuilder.append(
                                                conditions[secondOptionIndex].sonCondition2[i].name
                                            )
                                            break
                                        }
                                    }
                                }
                                if (stringBuilder.isNotEmpty()) {
                                    stringBuilder.append(",")
                                }
                                stringBuilder.append(sub_stringBuilder)
                            }
                            return stringBuilder.toString()
                        }
                    }

                    // Reads valueList[0] without a size check, so type 4 expects at least one row
                    // to exist, which resetValue preserves.
                    4 -> {
                        var periodName = ""
                        val size: Int = conditions.size
                        for (y in 0..<size) {
                            // No break here, so the last Condition whose code equals periodType
                            // supplies the name; with no match the label starts with a space.
                            if (conditions[y].code == valueList[0].periodType) {
                                periodName = conditions[y].name
                            }
                        }
                        // Result is the period name, a space, then the range text
                        // UnitHelp.buildNumber produces from the two bounds as read by
                        // UnitHelp.getValue.
                        return (periodName + " " + UnitHelp.buildNumber(
                            UnitHelp.getValue(
                                valueList[0].lower
                            ), UnitHelp.getValue(valueList[0].upper)
                        ))
                    }

                    // Type 2 gives only the formatted range of the first row, with no period name,
                    // and also needs at least one row.
                    2 -> {
                        return UnitHelp.buildNumber(
                            UnitHelp.getValue(valueList[0].lower),
                            UnitHelp.getValue(valueList[0].upper)
                        )
                    }
                }
                // Reached for unlisted types and for types 3, 5, 6 and 7 when valueList is empty.
                return name
            }
    }

    /**
     * A Condition's code is compared with ValueX firstOption, secondOption and periodType. Its
     * sonCondition codes are compared with the params, and its sonCondition2 codes with the way
     * values. checked is not read in this class.
     */
    data class Condition(
        val name: String,
        val code: Int,
        val checked: Boolean,
        val sonCondition: List<SonCondition>,
        val sonCondition2: List<SonCondition>,
    )

    /**
     * A Position contributes only its name, found by matching code against ValueX.position; its
     * own sonCondition lists are not read by indicationName.
     */
    data class Position(
        val code: Int,
        val name: String,
        val sonCondition: List<SonCondition>,
        val sonCondition2: List<SonCondition>,
    )

    /**
     * One entered row of a Value. The codes in it are resolved against the owning Value's
     * conditions and positions. The bounds are nullable, and resetValue clears their inner value
     * rather than the reference. equality, optionId, property, periodUnit and the row's own
     * valueType are not read in this class.
     */
    data class ValueX(
        /**
         * 下限值
         */
        val lower: InputEntity?,
        /**
         * 上限值
         */
        val upper: InputEntity?,
        /**
         * 等于值
         */
        val equality: InputEntity?,
        val optionId: Long,
        val firstOption: Int,
        val firstParam: Int,
        val firstWay: Int,
        /**
         * 周期类型
         */
        var periodType: Int,
        val position: Int,
        /**
         * 陆续 不连续 连续
         */
        var property: Int,
        val secondOption: Int,
        val secondParam: Int,
        val secondWay: Int,
        /**
         * 值类型  2.自定义 3.形态自定义 4.周期 5.最大连续个数 6.封板时间排序  7.封板时间
         */
        var valueType: Int,
        var periodUnit: Int? = null,
    )
}
