/*
 * Defines integer codes for chart signal types and turns a code into display text. Codes 0 to 22
 * each name one pattern. The KDoc describes 10000, 20000 and 30000 as covering all candle signals,
 * all chart signals and all signals. The SOURCE-retained annotation only marks the set, while the
 * codes themselves are compile-time constants. getName and getDescription are independent lookups
 * over the same codes. Each is a when that returns an empty string for any code it does not list,
 * group codes included.
 */
package com.evretra.bls.market.detail.indicator.bean

import com.evretra.bls.market.R
import com.galvenia.common.utils.BLStringUtils

/**
 * K线(形态) -> 信号检测类型
 * 形态检测-信号类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SignalType {

    /**
     * Each value is a const val and is inlined into callers at compile time, so renumbering one
     * requires every user to be recompiled. Values must also stay distinct, because a when takes
     * the first matching branch and a duplicate would shadow a later one. Declaration order is not
     * numeric: gravestone is 4 and long_legged is 5, and dragonfly is 6 and endocytosis is 7.
     */
    companion object {

        /**
         * 所有K信号
         */
        const val all_candles = 10000

        /**
         * 十字星型
         */
        const val cross = 0

        /**
         * 跳空型
         */
        const val gap = 1

        /**
         * 三白兵型
         */
        const val three_white_soldiers = 2

        /**
         * 三黑鸦型
         */
        const val three_black_crows = 3

        /**
         * 长腿型
         */
        const val long_legged = 5

        /**
         * 墓碑型
         */
        const val gravestone = 4

        /**
         * 吞噬型
         */
        const val endocytosis = 7

        /**
         * 蜻蜓型
         */
        const val dragonfly = 6

        /**
         * 乌云压顶型
         */
        const val dark_cloud_cover = 8

        /**
         * 刺透型
         */
        const val piercing_pattern = 9

        /**
         * 母子型
         */
        const val harami_Pattern = 10

        /**
         * 锤头型
         */
        const val hammer = 11

        /**
         * 上吊线型
         */
        const val hanging_man = 12

        /**
         * 倒锤型
         */
        const val inverted_hammer = 13

        /**
         * 下降三角形
         */
        const val descending_triangle = 14

        /**
         * 上升三角形
         */
        const val ascending_triangle = 15

        /**
         * 对称三角型
         */
        const val symmetrical_triangle = 16

        /**
         * 下降旗型
         */
        const val falling_flag = 17

        /**
         * 上升旗型
         */
        const val rising_flag = 18

        /**
         * 下降楔型
         */
        const val descending_wedge = 19

        /**
         * 上升楔型
         */
        const val rising_wedge = 20

        /**
         * 矩型
         */
        const val rectangle_pattern = 21

        /**
         * 头肩型
         */
        const val head_pattern = 22


        /**
         * 所有趋势信号
         */
        const val all_charts = 20000


        /**
         * 所有信号(K线形态信号 + 趋势线型信号)
         */
        const val all_signals = 30000


        /**
         * Maps a code to its short name through BLStringUtils.getString, using the resource
         * signal_type_nameN whose N equals the code's numeric value. For example, getName(4)
         * matches gravestone and reads signal_type_name4. Group codes and unknown values such as
         * 10000 or -1 fall to else and return an empty string, so an empty result means the code
         * has no name.
         */
        fun getName(type: Int): String {
            return when (type) {
                cross -> {
                    BLStringUtils.getString(R.string.signal_type_name0)
                }
                gap -> {
                    BLStringUtils.getString(R.string.signal_type_name1)
                }
                three_white_soldiers -> {
                    BLStringUtils.getString(R.string.signal_type_name2)
                }
                three_black_crows -> {
                    BLStringUtils.getString(R.string.signal_type_name3)
                }
                gravestone -> {
                    BLStringUtils.getString(R.string.signal_type_name4)
                }
                long_legged -> {
                    BLStringUtils.getString(R.string.signal_type_name5)
                }
                dragonfly -> {
                    BLStringUtils.getString(R.string.signal_type_name6)
                }
                endocytosis -> {
                    BLStringUtils.getString(R.string.signal_type_name7)
                }
                dark_cloud_cover -> {
                    BLStringUtils.getString(R.string.signal_type_name8)
                }
                piercing_pattern -> {
                    BLStringUtils.getString(R.string.signal_type_name9)
                }
                harami_Pattern -> {
                    BLStringUtils.getString(R.string.signal_type_name10)
                }
                hammer -> {
                    BLStringUtils.getString(R.string.signal_type_name11)
                }
                hanging_man -> {
                    BLStringUtils.getString(R.string.signal_type_name12)
                }
                inverted_hammer -> {
                    BLStringUtils.getString(R.string.signal_type_name13)
                }

                // Chart pattern codes 14 to 22 continue the same numbering, with each code reading
                // the name resource that carries its own number.
                descending_triangle -> {
                    BLStringUtils.getString(R.string.signal_type_name14)
                }
                ascending_triangle -> {
                    BLStringUtils.getString(R.string.signal_type_name15)
                }
                symmetrical_triangle -> {
                    BLStringUtils.getString(R.string.signal_type_name16)
                }
                falling_flag -> {
                    BLStringUtils.getString(R.string.signal_type_name17)
                }
                rising_flag -> {
                    BLStringUtils.getString(R.string.signal_type_name18)
                }
                descending_wedge -> {
                    BLStringUtils.getString(R.string.signal_type_name19)
                }
                rising_wedge -> {
                    BLStringUtils.getString(R.string.signal_type_name20)
                }
                rectangle_pattern -> {
                    BLStringUtils.getString(R.string.signal_type_name21)
                }
                // head_pattern (22) is the highest individual code. A new pattern needs a branch
                // here and in getDescription, otherwise both lookups return an empty string for
                // it.
                head_pattern -> {
                    BLStringUtils.getString(R.string.signal_type_name22)
                }
                else -> {
                    ""
                }
            }
        }


        /**
         * Maps a code to longer descriptive text and falls back to an empty string, as getName
         * does. Codes 0, 1 and 4 to 13 read signal_pattern_N resources. three_white_soldiers and
         * three_black_crows read their own named resources, and codes 14 to 22 return fixed
         * literal text instead of a resource lookup.
         */
        fun getDescription(type: Int): String {
            return when (type) {
                cross -> {
                    BLStringUtils.getString(R.string.signal_pattern_0)
                }
                gap -> {
                    BLStringUtils.getString(R.string.signal_pattern_1)
                }
                three_white_soldiers -> {
                    // This code does not use signal_pattern_2. It reads a separately named
                    // description resource, as three_black_crows below also does.
                    BLStringUtils.getString(R.string.signal_pattern_three_white_soldiers_desc)
                }
                three_black_crows -> {
                    BLStringUtils.getString(R.string.signal_pattern_three_black_crows_desc)
                }
                gravestone -> {
                    BLStringUtils.getString(R.string.signal_pattern_4)
                }
                long_legged -> {
                    BLStringUtils.getString(R.string.signal_pattern_5)
                }
                dragonfly -> {
                    BLStringUtils.getString(R.string.signal_pattern_6)
                }
                endocytosis -> {
                    BLStringUtils.getString(R.string.signal_pattern_7)
                }
                dark_cloud_cover -> {
                    BLStringUtils.getString(R.string.signal_pattern_8)
                }
                piercing_pattern -> {
                    BLStringUtils.getString(R.string.signal_pattern_9)
                }
                harami_Pattern -> {
                    BLStringUtils.getString(R.string.signal_pattern_10)
                }
                hammer -> {
                    BLStringUtils.getString(R.string.signal_pattern_11)
                }
                hanging_man -> {
                    BLStringUtils.getString(R.string.signal_pattern_12)
                }
                inverted_hammer -> {
                    BLStringUtils.getString(R.string.signal_pattern_13)
                }

                // From here the branches qualify constants with SignalType, which names the same
                // companion values as the bare names above. They return literals, so this text
                // does not go through BLStringUtils and does not change with the string resources.
                SignalType.descending_triangle -> {
                    "下降三角形"
                }

                SignalType.ascending_triangle -> {
                    "上升三角形"
                }
                SignalType.symmetrical_triangle -> {
                    "对称三角形"
                }
                SignalType.falling_flag -> {
                    "下降旗形"
                }
                SignalType.rising_flag -> {
                    "上升旗形"
                }

                SignalType.descending_wedge -> {
                    "下降楔形"
                }
                SignalType.rising_wedge -> {
                    "上升楔形"
                }
                SignalType.rectangle_pattern -> {
                    "矩形"
                }
                SignalType.head_pattern -> {
                    "头肩"
                }
                else -> {
                    ""
                }
            }
        }

    }
}
