/*
 * Maps numeric period ids to period labels for several VIP screens and converts between the two.
 * Parallel id and label lists are zipped by index into insertion-ordered maps while the object
 * initializes. The lookup methods scan those maps linearly and return a fixed default id when no
 * label matches. The performance-page maps take their labels from string resources, which are read
 * once during initialization, and building them overwrites the public reportType and
 * statisticalPeriod properties. Nested source-retained annotation classes repeat the same ids as
 * named constants.
 */
package com.evretra.bls.vip.utils

import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.vip.R
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLStringUtils

/**
 * VIP模块-通用周期处理类
 */
object VipPeriodUtils {
    /**
     * Each label list is paired by position with an id list below, so the label at index i belongs
     * to the id at index i. Reordering one list without the other silently remaps ids.
     */
    private val periodArray = listOf("1D", "1W", "1M", "3M", "6M", "1Y", "YTD")
    private val periodArray1 = listOf("1D", "1W", "1M", "1Y")
    /**
     * Curve periods start at id 3, so "1M" is 3 and "ALL" is 8, matching VipCursePeriodId.
     */
    private val cursePeriodArray = listOf("1M", "3M", "6M", "1Y", "YTD", "ALL")
    private val periodTableArray = listOf("3M", "6M", "1Y", "YTD")
    private val periodArrayId = listOf(1, 2, 3, 4, 5, 6, 7)
    private val periodArrayId1 = listOf(1, 2, 3, 4)
    private val periodArrayTableId = listOf(4, 5, 6, 7)
    private val cursePeriodArrayId = listOf(3, 4, 5, 6, 7, 8)
    @JvmStatic
    val vpiPeriodArrayId: List<Int>
        get() = periodArrayId

    /**
     * The getters return this map by reference, so a caller that mutates it changes it for every
     * other caller.
     */
    private val periodMap = LinkedHashMap<Int, String>()

    private val periodMap1 = LinkedHashMap<Int, String>()

    private val cursePeriodMap = LinkedHashMap<Int, String>()
    /**
     * Zips ids with labels by index, and the size check drops any id that has no label. For
     * example, index 2 gives id 3 with the label "1M".
     */
    init {
        periodArrayId.forEachIndexed { i, id ->
            if (i < periodArray.size) periodMap[id] = periodArray[i]
        }
    }
    init {
        periodArrayId1.forEachIndexed { i, id ->
            if (i < periodArray1.size) periodMap1[id] = periodArray1[i]
        }
    }



    init {
        cursePeriodArrayId.forEachIndexed { i, id ->
            if (i < cursePeriodArray.size) cursePeriodMap[id] = cursePeriodArray[i]
        }
    }

    @JvmStatic
    fun getVpiPeriodArrayMap(): LinkedHashMap<Int, String> = periodMap

    @JvmStatic
    fun getVpiPeriodArray1(): List<String> = periodArray1

    @JvmStatic
    fun getVpiPeriodArrayMap1(): LinkedHashMap<Int, String> = periodMap1

    @JvmStatic
    fun getVpiCursePeriodArray(): List<String> = cursePeriodArray

    @JvmStatic
    fun getVpiPeriodTableArray(): List<String> = periodTableArray

    @JvmStatic
    fun getVpiPeriodArrayTableId(): List<Int> = periodArrayTableId

    @JvmStatic
    fun getVpiCursePeriodArrayMap(): LinkedHashMap<Int, String> = cursePeriodMap

    @JvmStatic
    fun getVpiPeriodArray(): List<String> = periodArray

    @JvmStatic
    fun getVpiPeriodArrayExcept(periodId: Int): List<String> {
        // Walks periodMap in insertion order, so passing 3 yields 1D, 1W, 3M, 6M, 1Y and YTD. An
        // id that is not in the map yields all seven labels.
        val result = ArrayList<String>()
        for (entry in periodMap.entries) {
            if (entry.key == periodId) {
                continue
            }
            result.add(entry.value)
        }
        return result
    }

    /**
     * 获取表格周期的标题（周期名）及子标题（策略/基准）
     */
    @JvmStatic
    fun getVipPeriodTitleAndSubTitle(): Pair<List<String>, List<String>> {
        val list1 = ArrayList<String>()
        val list2 = ArrayList<String>()
        // Each table period fills two columns. The title row gets the period name followed by a
        // blank spacer, and the subtitle row gets strategy followed by baseline, so four periods
        // give eight entries in each list.
        for (periodName in getVpiPeriodTableArray()) {
            list1.add(periodName)
            list1.add(" ")
            list2.add(BLStringUtils.getString(R.string.vip_strategy_ploy))
            list2.add(BLStringUtils.getString(R.string.vip_strategy_baseline))
        }
        return Pair(list1, list2)
    }

    /**
     * 获取基本信息指标详情
     * 如果没有对应周期的数据，自动补空数据
     */
    @JvmStatic
    fun findBasicRatioByPeriod(
        periodId: Int,
        list: List<VipPloyDetailBean.BasicRatio>
    ): VipPloyDetailBean.BasicRatio {
        // Returns the first entry whose period matches. On an empty list or no match it returns a
        // new placeholder built with nulls and the requested id, so callers never receive null.
        for (basicRatio in list) {
            if (basicRatio.period == periodId) {
                return basicRatio
            }
        }
        return  VipPloyDetailBean.BasicRatio(null, periodId, null)
    }

    /**
     * 根据周期名称获取周期id
     */
    @JvmStatic
    fun getPeriodIdByName(periodName: String): Int {
        for (entry in getVpiPeriodArrayMap().entries) {
            if (entry.value == periodName) {
                return entry.key
            }
        }
        // Unknown names fall back to id 1, the 1D period.
        return VipYieldPeriodId.PERIOD_1D
    }
    /**
     * 根据周期名称获取周期id
     */
    @JvmStatic
    fun getPeriodIdByName1(periodName: String): Int {
        for (entry in getVpiPeriodArrayMap1().entries) {
            if (entry.value == periodName) {
                return entry.key
            }
        }
        // Falls back to 2, the 1W id among the distribution ids.
        return VipDistributionPeriodId.PERIOD_1W
    }

    @JvmStatic
    fun getCursePeriodIdByName(periodName: String): Int {
        for (entry in getVpiCursePeriodArrayMap().entries) {
            if (entry.value == periodName) {
                return entry.key
            }
        }
        // Falls back to 3, which is 1M in the curve map.
        return VipYieldPeriodId.PERIOD_1M;
    }

    /**
     * These constants exist only at source level and repeat the ids from the lists above, so they
     * must be kept equal to those lists by hand.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class VipYieldPeriodId {
        companion object {
            const val PERIOD_1D = 1
            const val PERIOD_1W = 2
            const val PERIOD_1M = 3
            const val PERIOD_3M = 4
            const val PERIOD_6M = 5
            const val PERIOD_1Y = 6
            const val PERIOD_YTD = 7
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VipDistributionPeriodId {
        companion object {
            const val PERIOD_1D = 1
            const val PERIOD_1W = 2
            const val PERIOD_1M = 3
            const val PERIOD_1Y = 4
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VipYieldPeriodTableId {
        companion object {
            const val PERIOD_3M = 4
            const val PERIOD_6M = 5
            const val PERIOD_1Y = 6
            const val PERIOD_YTD = 7
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VipCursePeriodId {
        companion object {
            const val PERIOD_1M = 3
            const val PERIOD_3M = 4
            const val PERIOD_6M = 5
            const val PERIOD_1Y = 6
            const val PERIOD_YTD = 7
            const val PERIOD_ALL = 8
        }
    }

    /********************************************绩效页面周期********************************/
    @JvmStatic
    var reportType: List<String> = emptyList()
    @JvmStatic
    var statisticalPeriod: List<String> = emptyList()
    /**
     * Declared before the maps below because the map initializers read these lists while the
     * object initializes. Placed after the maps, they would still be null at that point.
     */
    val reportTypeId = listOf(2, 4)
    val statisticalPeriodId = listOf(2, 3, 4)
    // 报告类型
    private var reportTypeMap = LinkedHashMap<Int, String>().apply {
        // Assigns the public reportType while building the map. This works only because reportType
        // is declared earlier; otherwise its own emptyList initializer would run later and replace
        // these labels.
        reportType = listOf(
                BLStringUtils.getString(R.string.vip_strategy_return_report_week),
                BLStringUtils.getString(R.string.vip_strategy_return_report_month)
        )
        reportTypeId.forEachIndexed { i, id ->
            if (i < reportType.size) this[id] = reportType[i]
        }
    }

    // 统计周期
    private var statisticalPeriodMap = LinkedHashMap<Int, String>().apply {
        statisticalPeriod = listOf(
                BLStringUtils.getString(R.string.vip_strategy_recent_season),
                BLStringUtils.getString(R.string.vip_strategy_recent_half_year),
                BLStringUtils.getString(R.string.vip_strategy_recent_year)
        )
        statisticalPeriodId.forEachIndexed { i, id ->
            if (i < statisticalPeriod.size) this[id] = statisticalPeriod[i]
        }
    }

    /**
     * Reads the string resources on every call and returns a new list, unlike reportType, which
     * keeps the labels read during initialization.
     */
    fun getReportTypeArray(): List<String> = listOf(
            BLStringUtils.getString(R.string.vip_strategy_return_report_week),
            BLStringUtils.getString(R.string.vip_strategy_return_report_month)
    )

    @JvmStatic
    fun getReportTypeArrayMap(): LinkedHashMap<Int, String> = reportTypeMap

    @JvmStatic
    fun getStatisticalPeriodArray(): List<String> = listOf(
            BLStringUtils.getString(R.string.vip_strategy_recent_season),
            BLStringUtils.getString(R.string.vip_strategy_recent_half_year),
            BLStringUtils.getString(R.string.vip_strategy_recent_year)
    )

    @JvmStatic
    fun getStatisticalPeriodMap(): LinkedHashMap<Int, String> = statisticalPeriodMap

    fun getReportTypeIdByName(
            periodName: String,
            reportTypeArrayMap: LinkedHashMap<Int, String>
    ): Int {
        for (entry in reportTypeArrayMap.entries) {
            // Logs each comparison at error level, once for every map entry scanned.
            LogUtil.e("周期切换 = ", entry.value + "--" + periodName)
            if (entry.value == periodName) {
                return entry.key
            }
        }
        // An unmatched name falls back to 4, the monthly id.
        return VipReportTypeId.MONTHLY
    }

    fun getStatisticalPeriodIdByName(
            periodName: String,
            statisticalPeriodMap: LinkedHashMap<Int, String>
    ): Int {
        for (entry in statisticalPeriodMap.entries) {
            if (entry.value == periodName) {
                return entry.key
            }
        }
        // Also falls back to VipReportTypeId.MONTHLY, whose value 4 is the id of the third
        // statistical period label.
        return VipReportTypeId.MONTHLY
    }

    /**
     * WEEKLY and MONTHLY equal the two entries of reportTypeId, in the same order as the week and
     * month labels.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class VipReportTypeId {
        companion object {
            const val WEEKLY= 2

            const val MONTHLY = 4
        }
    }
}
