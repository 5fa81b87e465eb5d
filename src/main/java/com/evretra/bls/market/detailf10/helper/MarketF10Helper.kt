/*
 * Turns an F10 route bean into something to show or fetch for one stock. It launches a routed
 * activity, returns a Fragment or a View, builds an HTTP request, or formats a raw field value for
 * display. The screen builders all pass the stock id under "action_tag" and the route bean under
 * "action_data". Fragments receive these as a Bundle, and views receive them through initData. The
 * choice of screen depends on the bean's level, layoutType and labelId, where each labelId is
 * compared as an exact string against the constants below. Everything lives in the companion
 * object and keeps no state between calls.
 */
package com.evretra.bls.market.detailf10.helper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.evretra.bls.market.R
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.page.company.info.MarketF10CompanyInfoView
import com.evretra.bls.market.detailf10.page.finance.composition.MarketF10CompositionView
import com.evretra.bls.market.detailf10.page.finance.detail.MarketF10FinanceDetailFragment
import com.evretra.bls.market.detailf10.page.finance.indicator.MarketF10KeyIndicatorView
import com.evretra.bls.market.detailf10.page.finance.report.MarketF10ReportView
import com.evretra.bls.market.detailf10.page.news.view.MarketF10NewsFragment
import com.evretra.bls.market.detailf10.template.contents.MarketF10ContentsView
import com.evretra.bls.market.detailf10.template.contents.MarketF10TableContentView
import com.evretra.bls.market.detailf10.template.tab.MarketF10ScrollFragment
import com.evretra.bls.market.detailf10.template.tab.MarketF10TabFragment
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.xutils.http.HttpRequestParam

class MarketF10Helper {

    companion object {

        /**
         * Label ids are matched as whole strings, so "3_2" and "3_2_2" are different routes and a
         * prefix never matches a longer id.
         */
        const val INFO = "1"

        const val CHART = "2"

        const val TECH = "4"


        const val INFO_NEWS = "1_1"

        const val INFO_ANNOUNCEMENTS = "1_2"

        const val INFO_RATINGS = "1_3"

        private const val FINANCE_INDICATOR_MAIN = "3_2"//主要指标

        private const val FINANCE_REPORT_MAIN = "3_8"//报表主页

        private const val FINANCE_COMPOSITION_MAIN = "3_3"//主页构成

        private const val FINANCE_INDICATOR = "3_2_2"//主要指标详情

        private const val FINANCE_REPORT_INCOME = "3_5_1"//利润表图表

        private const val FINANCE_REPORT_INCOME_TABLE = "3_5_2"//利润表表格

        private const val FINANCE_REPORT_BALANCE = "3_6_1"//资产负债表图表

        private const val FINANCE_REPORT_BALANCE_TABLE = "3_6_2"//资产负债表表格

        private const val FINANCE_REPORT_MAIN_DETAIL = "3_6_4"//主页报表主要指标


        private const val COMPANY_INFO_MAIN = "5_7" //基本情况

        private const val COMPANY_INFO = "5_7_1" // 公司资料

        private const val COMPANY_SUBSIDIARIES = "5_7_2" //子公司

        private const val COMPANY_AFFILIATES = "5_7_3" //关联公司


        private const val COMPANY_EXECUTIVE_MAIN = "5_8" //董监高

        private const val COMPANY_EXECUTIVE = "5_8_1" //高管信息

        private const val COMPANY_INSIDER = "5_8_2" //内部人员交易信息


        private const val COMPANY_ACTION_MAIN = "5_9" //历史企业行动

        private const val COMPANY_SHARE_BONUS = "5_9_1" //股息派发

        private const val COMPANY_SHARE_SPLIT_MERGE = "5_9_2" //分拆合并


        private const val COMPANY_SHAREHOLDER_MAIN = "5_10" //股权概况

        private const val COMPANY_SHAREHOLDER_HOLD = "5_10_1" //股东持仓


        /**
         * Both values go in with putSerializable under the same keys that getFragment uses, and
         * SimpleRouter then starts the activity registered as "MARKET_F10_DETAIL_ACTIVITY".
         */
        fun startDetailActivity(stockId: String, routeBean: MarketF10RouteBean) {
            val bundle = Bundle()
            bundle.putSerializable("action_tag", stockId)
            bundle.putSerializable("action_data", routeBean)
            SimpleRouter.getInstance().startActivity("MARKET_F10_DETAIL_ACTIVITY", bundle)
        }

        /**
         * Builds the same bundle as startDetailActivity and differs only in the route name handed
         * to SimpleRouter.
         */
        fun startTableDetailActivity(stockId: String, routeBean: MarketF10RouteBean) {
            val bundle = Bundle()
            bundle.putSerializable("action_tag", stockId)
            bundle.putSerializable("action_data", routeBean)
            SimpleRouter.getInstance().startActivity("MARKET_F10_TABLE_DETAIL_ACTIVITY", bundle)
        }


        /**
         * Every branch attaches the same bundle, so the returned fragment can read the stock id
         * and route bean from its arguments.
         */
        fun getFragment(stockId: String, routeBean: MarketF10RouteBean): Fragment {
            val bundle = Bundle()
            bundle.putSerializable("action_tag", stockId)
            bundle.putSerializable("action_data", routeBean)
            // Level 1 picks the fragment by layoutType and level 2 picks it by labelId. Any other
            // level skips both blocks and reaches the scroll-fragment fallback.
            when (routeBean.level) {
                1 -> {
                    // A layoutType other than 1 or 2 matches neither branch, so level 1 with
                    // layoutType 3, for example, gets the scroll fragment at the end.
                    when (routeBean.layoutType) {
                        1 -> {
                            return MarketF10TabFragment().apply { arguments = bundle }
                        }
                        2 -> {

                            return MarketF10ScrollFragment().apply { arguments = bundle }
                        }
                    }
                }
                2 -> {
                    // Only the three info labels and the two finance table labels are matched
                    // here. A level-2 bean with labelId "3_2", for example, falls through to the
                    // scroll fragment.
                    when (routeBean.labelId) {
                        INFO_ANNOUNCEMENTS, INFO_NEWS, INFO_RATINGS -> {
                            return MarketF10NewsFragment().apply { arguments = bundle }
                        }
                        FINANCE_REPORT_BALANCE_TABLE, FINANCE_REPORT_INCOME_TABLE -> {
                            return MarketF10FinanceDetailFragment().apply { arguments = bundle }
                        }

                    }
                }
            }
            // This default covers every level/layoutType/labelId combination not returned above.
            return MarketF10ScrollFragment().apply { arguments = bundle }
        }

        /**
         * isFull 为 true 时表格显示全部数据，否则只显示 5 条
         */
        fun getView(context: Context, stockId: String, routeBean: MarketF10RouteBean, isFull: Boolean): View {
            // Only the table views read isFull. Finance report, indicator and composition views
            // get stockId and routeBean alone, while the two contents-view groups differ only in
            // the boolean they pass: true for finance, false for company.
            when (routeBean.labelId) {
                FINANCE_REPORT_INCOME, FINANCE_REPORT_BALANCE, FINANCE_REPORT_MAIN_DETAIL -> {//利润表、资产负债图表,//3_6_4 主页的主要指标
                    return MarketF10ReportView(context).apply { initData(stockId, routeBean) }
                }

                FINANCE_INDICATOR -> {//3_2_2 主要指标
                    return MarketF10KeyIndicatorView(context).apply { initData(stockId, routeBean) }
                }

                FINANCE_COMPOSITION_MAIN -> {//3_3 主页公司构成
                    return MarketF10CompositionView(context).apply { initData(stockId, routeBean) }
                }

                FINANCE_INDICATOR_MAIN,//主要指标
                FINANCE_REPORT_MAIN -> {//报表
                    return MarketF10ContentsView(context).apply { initData(stockId, routeBean, true) }
                }

                COMPANY_INFO_MAIN,//基本情况
                COMPANY_EXECUTIVE_MAIN,//董监高
                COMPANY_ACTION_MAIN,//历史企业行动
                COMPANY_SHAREHOLDER_MAIN -> {//股权概况
                    return MarketF10ContentsView(context).apply { initData(stockId, routeBean, false) }
                }

                COMPANY_INFO -> {//公司资料
                    return MarketF10CompanyInfoView(context).apply { initData(stockId, routeBean) }
                }

                COMPANY_SUBSIDIARIES, COMPANY_AFFILIATES,//关联公司
                COMPANY_EXECUTIVE, COMPANY_INSIDER,//高管信息 内部人员交易信息
                COMPANY_SHARE_BONUS, COMPANY_SHARE_SPLIT_MERGE,//股息派发 分拆合并
                COMPANY_SHAREHOLDER_HOLD -> {//股东持仓
                    return MarketF10TableContentView(context).apply {
                        if (isFull) {
                            initData(stockId, routeBean)
                        } else {
                            // Matches the KDoc, which says the table shows only 5 rows when isFull
                            // is false.
                            initData(stockId, routeBean, 5)
                        }
                    }
                }
            }
            // A labelId matched by no branch gets the small empty-state layout. With a null root,
            // layout params from the layout's root element are not applied, so the caller's
            // container decides its size.
            return LayoutInflater.from(context).inflate(R.layout.uilib_layout_state_empty_small, null)
        }


        /**
         * When method is 1, the request is built with mode 2 and every map entry becomes a query
         * parameter through toString, so {"page": 1} adds page=1. Any other method uses mode 1 and
         * serializes the whole map as one JSON body. A null map adds neither.
         */
        fun initHttpRequestParam(method: Int, methodPath: String, map: Map<String, Any>?): HttpRequestParam {
            // The URL is the current master host and methodPath joined with no separator inserted.
            val requestParam = HttpRequestParam(CurLocales.instance().API.curHost.MasterHost + methodPath, if (method == 1) 2 else 1)
            map?.let {
                if (method == 1) {
                    it.forEach { entry ->
                        requestParam.addQuery(entry.key, entry.value.toString())
                    }

                } else {//post

                    requestParam.addBody(it.toJson())
                }
            }
            return requestParam
        }


        /**
         * 数据格式化
         * */
        fun formatValue(type: Int?, value: Any?): String {


            // A null value returns the placeholder "- -" before any type code is looked at.
            if (value == null) {
                return "- -"
            }

            try {
                // A null or unlisted type takes the else branch and is shown as a string, just
                // like types 1 and 2.
                return when (type) {
                    1, 2 -> {

                        value.toString().run {
                            if (this.isBlank()) {
                                "- -"
                            } else {
                                this
                            }
                        }
                    }
                    3 -> {//百分比
                        // getDoubleValue throws on a non-numeric string, for example "abc". The
                        // catch below then turns that into "- -".
                        NumberUtils.formatPercent(getDoubleValue(value), 2)
                    }
                    4 -> {//带单位的数字
                        // The double is scaled and given a unit suffix by getVolStr.
                        getVolStr(getDoubleValue(value))
                    }
                    5 -> {//时间 年月日时分秒
                        // getTime turns the value into epoch milliseconds before it is formatted,
                        // and it does the same for every date type below.
                        BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatYMDHms())
                    }
                    6 -> {//时间 年月日时分
                        BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatYMDHm())
                    }
                    7 -> {//时间 年月日
                        BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatYMD())
                    }
                    8 -> {//时间 年月
                        BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatYM())
                    }
                    9 -> {//时间 月日
                        BLDateFormat.formatTime(getTime(value), BLDateFormat.getFormatMd())
                    }
                    10 -> {//时间 年月日 - 年月日
                        // A value of "1600000000-1700000000" splits into two second-level
                        // timestamps, and each is formatted as year-month-day with "~" between
                        // them. A value with no "-" gives null as the second part, which getTime
                        // turns into 0.
                        val split = value.toString().split("-")
                        return if (split.isEmpty()) {
                            "- -"
                        } else {
                            "${BLDateFormat.formatTime(getTime(split.getOrNull(0)), BLDateFormat.getFormatYMD())}" +
                                    "~${BLDateFormat.formatTime(getTime(split.getOrNull(1)), BLDateFormat.getFormatYMD())}"
                        }
                    }
                    else -> {//默认string
                        value.toString().run {
                            if (this.isBlank()) {
                                "- -"
                            } else {
                                this
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any parse or format exception is logged here, and the method then returns "- -"
                // below.
                LogUtil.printException(e)
            }
            return "- -"
        }

        /**
         * A String is parsed with toLong, so "1.5" throws. Double and Float are truncated, and any
         * other type, null included, leaves time at 0.
         */
        private fun getTime(value: Any?): Long {
            var time = 0L
            when (value) {
                is String -> {
                    time = value.toLong()
                }
                is Long -> {
                    time = value
                }
                is Double -> {
                    time = value.toLong()
                }
                is Int -> {
                    time = value.toLong()
                }
                is Float -> {
                    time = value.toLong()
                }
            }
            // 10 位及以下视为秒级时间戳，转换为毫秒
            return if (time.toString().length > 10) {
                // A 13-digit value such as 1700000000000 is already in milliseconds and is
                // returned unchanged, while 1700000000 has 10 digits and becomes 1700000000000.
                time
            } else {
                time * 1000
            }
        }


        /**
         * Unlisted types are parsed from their toString form. A null value reaches that else
         * branch and throws, because "null" is not a number.
         */
        private fun getDoubleValue(value: Any?): Double {
            return when (value) {
                is String -> {
                    value.toDouble()
                }
                is Double -> {
                    value
                }
                is Long -> {
                    value.toDouble()
                }
                is Int -> {
                    value.toDouble()
                }
                is Float -> {
                    value.toDouble()
                }
                else -> {
                    value.toString().toDouble()
                }
            }
        }


        /**
         * The value is divided by the scale that UnitUtil picks for it, formatted with two
         * decimals, and followed by the unit that UnitUtil gives for that scale.
         */
        private fun getVolStr(value: Double?): String {
            if (value == null) {
                return "- -"
            }
            val scale = UnitUtil.getScale(value)
            val unitByScale = UnitUtil.getUnitByScale(scale)
            val format = getFormat(value, scale)
            return "$format$unitByScale"
        }

        private fun getFormat(value: Double, scale: Double): String {
            // The division happens before formatting, so the two decimals apply to the scaled
            // number and not to the raw value.
            return BlsFormat.format("%.2f", value / scale)
        }

    }


}
