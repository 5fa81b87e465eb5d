/*
 * Loads the localized help entries for market technical indicators from a bundled asset JSON and
 * looks entries up by id. getHelpBeanData picks one asset path from the current language type code
 * and parses it with the shared Gson instance into HelpExplainBean objects. getExplainById scans
 * that list for a matching id. Each bean reads its text by fixed position in helpContent. Nothing
 * is cached, so every lookup rereads and reparses the asset.
 */
package com.evretra.bls.market.setting.helper.entity

import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.ResourceUtils
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * The text getters read helpContent by position: index 1 is the summary, 2 and 3 a rule title and
 * its content, 4 and 5 a method title and its content. Each pair stays blank unless the list holds
 * both of its entries, so a list of size 3 gives a summary but an empty rule title.
 */
data class HelpExplainBean(
    @SerializedName("helpContent")
    val helpContent: List<HelpContent>? = null,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("isMain")
    val isMain: Boolean = false,
    @SerializedName("title")
    val title: String = ""
) {
    /**
     * 简介
     */
    val summary: String
        get() = helpContent?.let { if (it.size < 2) "" else helpContent[1].value } ?: ""

    /**
     * 应用法则的标题
     */
    val applicationRuleTitle: String
        get() = helpContent?.let { if (it.size < 4) "" else helpContent[2].value } ?: ""

    /**
     * 应用法则的内容
     */
    val applicationRule: String
        get() = helpContent?.let { if (it.size < 4) "" else helpContent[3].value } ?: ""

    /**
     * 计算方法的标题
     */
    val calculationMethodTitle: String
        get() = helpContent?.let { if (it.size < 6) "" else helpContent[4].value } ?: ""

    /**
     * 计算方法的内容
     */
    val calculationMethod: String
        get() = helpContent?.let { if (it.size < 6) "" else helpContent[5].value } ?: ""

    companion object {
        /**
         * Asset paths, one per language, read only by getHelpBeanData.
         */
        private const val JSON_EN = "news/help/行情技术指标-英文.json"
        private const val JSON_ZH = "news/help/行情技术指标-简中.json"
        private const val JSON_TW = "news/help/行情技术指标-繁中.json"
        private const val JSON_AR = "news/help/行情技术指标-阿拉伯.json"
        private const val JSON_FR = "news/help/行情技术指标-法语.json"
        private const val JSON_IN = "news/help/行情技术指标-印尼语.json"
        private const val JSON_IT = "news/help/行情技术指标-意大利语.json"
        private const val JSON_JA = "news/help/行情技术指标-日语.json"
        private const val JSON_KO = "news/help/行情技术指标-韩语.json"
        private const val JSON_MA = "news/help/行情技术指标-马来语.json"
        private const val JSON_PT = "news/help/行情技术指标-葡萄牙语.json"
        private const val JSON_RU = "news/help/行情技术指标-俄语.json"
        private const val JSON_TAI = "news/help/行情技术指标-泰语.json"
        private const val JSON_TR = "news/help/行情技术指标-土耳其语.json"
        private const val JSON_YUE = "news/help/行情技术指标-越南语.json"
        private const val JSON_ES = "news/help/行情技术指标-西班牙.json"


        /**
         * 获取帮助解释列表
         */
        @JvmStatic
        fun getHelpBeanData(): List<HelpExplainBean> {

            // 按当前语言类型选择对应的资源文件
            val helpJson = when (LanguageUtil.getCurrentLanguageType()) {
                // Each language type code loads the asset of the matching constant. A code not
                // listed here, such as 10, falls to else and loads the same file as code 1.
                1 -> ResourceUtils.readAssets2String(JSON_ZH)
                2 -> ResourceUtils.readAssets2String(JSON_TW)
                3 -> ResourceUtils.readAssets2String(JSON_EN)
                4 -> ResourceUtils.readAssets2String(JSON_YUE)
                5 -> ResourceUtils.readAssets2String(JSON_TAI)
                6 -> ResourceUtils.readAssets2String(JSON_AR)
                7 -> ResourceUtils.readAssets2String(JSON_FR)
                8 -> ResourceUtils.readAssets2String(JSON_IT)
                9 -> ResourceUtils.readAssets2String(JSON_IN)
                11 -> ResourceUtils.readAssets2String(JSON_MA)
                12 -> ResourceUtils.readAssets2String(JSON_KO)
                13 -> ResourceUtils.readAssets2String(JSON_JA)
                14 -> ResourceUtils.readAssets2String(JSON_ES)
                15 -> ResourceUtils.readAssets2String(JSON_PT)
                16 -> ResourceUtils.readAssets2String(JSON_RU)
                17 -> ResourceUtils.readAssets2String(JSON_TR)
                else -> ResourceUtils.readAssets2String(JSON_ZH)
            }
            // A parse exception is printed and replaced by an empty list, so callers see no
            // entries instead of a crash.
            return try {
                BvGsonParse.getGSON().fromJson(
                    helpJson,
                    object : TypeToken<List<HelpExplainBean>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                arrayListOf()
            }
        }

        /**
         * These ids are compared with the id field of parsed entries in getExplainById.
         */
        const val EXPLAIN_ID_MA = 0

        const val EXPLAIN_ID_BOLL = 1

        const val EXPLAIN_ID_MACD = 2

        const val EXPLAIN_ID_KDJ = 3

        const val EXPLAIN_ID_RSI = 4

        const val EXPLAIN_ID_SAR = 5

        const val EXPLAIN_ID_EMA = 6

        const val EXPLAIN_ID_ARBR = 7

        const val EXPLAIN_ID_CR = 8

        const val EXPLAIN_ID_DMA = 9

        const val EXPLAIN_ID_DMI = 10

        const val EXPLAIN_ID_ATR = 11

        const val EXPLAIN_ID_SuperTrend = 12

        /**
         * 获取帮助解释
         */
        @JvmStatic
        fun getExplainById(explainId: Int): HelpExplainBean {
            // Linear scan of a freshly parsed list. The first entry with a matching id wins, so a
            // later duplicate id in the JSON is never returned.
            getHelpBeanData().forEach { explainBean ->
                if (explainBean.id == explainId) {
                    return explainBean
                }
            }
            // An unknown id or an empty list yields a default bean whose text getters all return
            // empty strings.
            return HelpExplainBean()
        }
    }
}
