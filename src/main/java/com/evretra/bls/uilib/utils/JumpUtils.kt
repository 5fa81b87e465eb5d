/*
 * Turns a numeric jump type plus a map of string parameters into navigation: it either opens a
 * screen through PageJumpUtil, BlsFlutterRouter or a helper, or switches tabs. jumpTo converts an
 * incoming URI whose scheme matches the current flavor into such a map and hands it to jump, which
 * may also be called directly. Tab switches post a HomeTabChangeEvent for the main tab, then
 * sticky TabChangeEvents (parent, child) for each level down to the target sub tab. The news types
 * first fetch the article and may fall back to another jump type, so those results arrive later,
 * from a callback. The only shared state is the pair of scheme URIs.
 */
package com.evretra.bls.uilib.utils

import android.net.Uri
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.entity.calendar.CalendarDividendJumpInfo
import com.evretra.bls.uilib.entity.calendar.CalendarReportJumpInfo
import com.evretra.bls.uilib.entity.calendar.CalendarStockJumpInfo
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.helper.CustomerServiceHelper
import com.evretra.bls.uilib.helper.ShareLinkHelper
import com.evretra.bls.uilib.helper.TabConfigManager
import com.evretra.bls.uilib.module.common.event.HomeTabChangeEvent
import com.evretra.bls.uilib.module.common.event.TabChangeEvent
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.news.api.NewsApi
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLStringUtils
import java.io.Serializable

object JumpUtils {

    /**
     * Only the scheme of these URIs is compared in jumpTo, so the "h5" host part plays no role in
     * accepting a link.
     */
    private val PROFILE_URI = Uri.parse("com.tulong.bailunclub://h5")
    private val PROFILE_URI_FBCJ = Uri.parse("com.brokersview.fastbull://h5")

    /**
     * @param type 跳转类型
     */
    @JvmStatic
    /**
     * Brings up the competition tab (22): as a main tab when it is one, otherwise as its sub tab
     * under quotes (5), the same way HomeActivity handles competition targets.
     */
    fun jumpCompetitionTab() {
        if (TabConfigManager.isMainTab(22)) {
            EventBusUtil.post(HomeTabChangeEvent(22))
        } else {
            EventBusUtil.post(HomeTabChangeEvent(5))
            EventBusUtil.postSticky(TabChangeEvent(5, 22))
        }
    }

    /**
     * Brings up the niu tab (23): as a main tab when it is one, otherwise as its sub tab under
     * signal (11), where TabConfigManager places it.
     */
    fun jumpNiuTab() {
        if (TabConfigManager.isMainTab(23)) {
            EventBusUtil.post(HomeTabChangeEvent(23))
        } else {
            EventBusUtil.post(HomeTabChangeEvent(11))
            EventBusUtil.postSticky(TabChangeEvent(11, 23))
        }
    }

    /** Brings up the quotes tab (5). */
    fun jumpQuotesTab() {
        EventBusUtil.post(HomeTabChangeEvent(5))
    }

    /**
     * Dispatches on type; a null type or any value without a branch (for example 1, 13 or 29) does
     * nothing. The "map as Serializable" branches pass the map object itself, so they need a map
     * that is Serializable, like the HashMap built by jumpTo.
     */
    @JvmStatic
    fun jump(type: Int?, map: Map<String, String>) {
        when (type) {
            2 -> PageJumpUtil.startCalendarDetail(map as Serializable)//事件日历
            3 -> PageJumpUtil.startVideoDetail(map["id"])//视频详情
            4 -> PageJumpUtil.startMarketDetail(map["stockId"], map["symbol"], map["mainType"], map["marketType"])//自选行情
            5 -> PageJumpUtil.startSpeculative(map as Serializable)
            6 -> PageJumpUtil.startBankRate(map["id"])//央行利率
            7 -> PageJumpUtil.startPendAndPosition(map as Serializable)//持仓&挂单
            8 -> PageJumpUtil.startSupportResistant(map as Serializable)//压力位/支撑位
            9, 47 -> {
                // The request runs asynchronously, and jump returns before the screen opens.
                // Nothing happens unless subCode equals "1000000"; onError is left empty, so
                // failures are silent.
                NewsApi.getQuotesNewsDetailByNewsId(map["newsId"], "1", object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel) {
                        if (returnModel.subCode == "1000000") {
                            val result = BLJsonUtils.fromJson(
                                returnModel.bodyMessage,
                                MarketNewsBean::class.java
                            )
                            val lang = LanguageUtil.getCurrentLanguageName()
                            // Compares the article's langId with the current language name. On a
                            // mismatch it reroutes to type 35 (the sub tab 1 path) and shows a
                            // toast instead of opening the article.
                            if (result.langId != lang) {
                                jump(35, map)
                                ToastUtil.show(BLStringUtils.getString(R.string.news_language_not_support))
                            } else {
                                PageJumpUtil.startMarketNews(map as Serializable)
                            }
                        }
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

                    }
                })
            }

            10 -> {
                PageJumpUtil.startPairRelative(map["stockId"])
            }

            11 -> PageJumpUtil.startEconimic(map as Serializable)//经济日历详情
            12 -> PageJumpUtil.startRadioProgram(map["id"])//播客

            20 -> PageJumpUtil.startCalendarHomeActivity()//经济日历

            21 -> {
                // Targets sub tab 5 under main tab 5. The main-tab event goes first, and the
                // sub-tab choice is posted sticky so it is kept for a subscriber that registers
                // after the switch.
                val event = TabChangeEvent(5, 5)
                EventBusUtil.post(HomeTabChangeEvent(event.parentTabId))
                EventBusUtil.postSticky(event)
            }

            22 -> PageJumpUtil.jumpMarketListMainPage(map["id"])

            23 -> {
                // createEventBySubTab resolves the parent tab of sub tab 6, which is then used for
                // the main-tab switch.
                val event = TabChangeEvent.createEventBySubTab(6)
                EventBusUtil.post(HomeTabChangeEvent(event.parentTabId))
                EventBusUtil.postSticky(event)
            }

            24 -> {//视频列表页
                PageJumpUtil.jumpVideoListMainPage(map["id"])
            }

            25 -> {
                // Three outcomes: tab 7 is a main tab; tab 7 is a sub tab of a resolved parent; or
                // no parent is found (parentTabId -1), in which case the data activity opens
                // instead of a tab.
                if (TabConfigManager.isMainTab(7)) {
                    EventBusUtil.post(HomeTabChangeEvent(7))
                } else {
                    val event = TabChangeEvent.createEventBySubTab(7)
                    if (event.parentTabId != -1) {
                        EventBusUtil.post(HomeTabChangeEvent(event.parentTabId))
                        EventBusUtil.postSticky(event)
                    } else {
                        PageJumpUtil.startDataActivity()
                    }
                }
            }

            26 -> PageJumpUtil.jumpInstitutionalDataMainPage()
            27 -> PageJumpUtil.jumpCentralBankInterestRateMainPage()//央行利率
            28 -> PageJumpUtil.jumpMacroeconomicsMainPage()
            30 -> PageJumpUtil.jumpSearchMainPage()//搜索页面
            31 -> PageJumpUtil.jumpSearchResultMainPage(map["id"])//搜索结果页面
            32 -> PageJumpUtil.startNewsDetail(map["newsId"])//新闻详情
            33 -> {
                val newsId = map["newsId"]
                // A missing, blank or non-integer newsId (for example "12a") opens nothing.
                if (!newsId.isNullOrBlank())
                    newsId.toIntOrNull()?.let { PageJumpUtil.startReportDetail(it) }//研报详情
            }

            34 -> PageJumpUtil.startFlashListActivity()//快讯
            35 -> {
                val event = TabChangeEvent.createEventBySubTab(1)
                EventBusUtil.post(HomeTabChangeEvent(event.parentTabId))
                EventBusUtil.postSticky(event)
            }

            36 -> {
                PageJumpUtil.toStrategyDetailsV2(map["id"])
            }

            37 -> {
                PageJumpUtil.jumpOpenMine()
            }

            38 -> {
                val event = TabChangeEvent.createEventBySubTab(2)
                EventBusUtil.post(HomeTabChangeEvent(event.parentTabId))
                EventBusUtil.postSticky(event)
            }

            39 -> {
                PageJumpUtil.startColumnList(1)//专栏列表
            }

            40 -> {
                PageJumpUtil.startColumnist()
            }

            41 -> {
                PageJumpUtil.toTopicDetail(map["id"], null)
            }

            42 -> {
                // Only authorType exactly 1 opens the writer page. A missing, non-numeric or any
                // other value opens the analyst page.
                val type = map["authorType"]?.toIntOrNull()
                val authorId = map["id"]
                if (type != 1) {
                    PageJumpUtil.toAnalystDetail(authorId)
                } else {
                    PageJumpUtil.toWriterDetail(authorId)
                }
            }

            43 -> {
                // If tab 8 is itself a main tab, the lookup is expected to return 8 and the
                // intermediate event is skipped. Otherwise, with a parent of 5 for example, this
                // posts HomeTabChangeEvent(5), TabChangeEvent(5, 8), then TabChangeEvent(8, 8).
                val mainTabIdBySub = TabConfigManager.getMainTabIdBySub(8)
                EventBusUtil.post(HomeTabChangeEvent(mainTabIdBySub))
                if (mainTabIdBySub != 8) {
                    EventBusUtil.postSticky(TabChangeEvent(mainTabIdBySub, 8))
                }
                EventBusUtil.postSticky(TabChangeEvent(8, 8))
            }

            45 -> {
                // Same fetch as types 9 and 47, but the language test goes through
                // LanguageUtil.isSameLanguage. A mismatch falls back to type 43, the tab 8 path.
                NewsApi.getQuotesNewsDetailByNewsId(map["newsId"], "1", object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel) {
                        if (returnModel.subCode == "1000000") {
                            val result = BLJsonUtils.fromJson(
                                returnModel.bodyMessage,
                                MarketNewsBean::class.java
                            )
                            val lang = result.langId
                            if (LanguageUtil.isSameLanguage(lang)) {
                                PageJumpUtil.startMarketAnalystNews(map as Serializable)
                            } else {
                                jump(43, map)
                            }
                        }
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    }
                })
            }

            46 -> {
                // Same parent resolution as type 43, but the final sticky event selects child 61
                // under tab 8.
                val mainTabIdBySub = TabConfigManager.getMainTabIdBySub(8)
                EventBusUtil.post(HomeTabChangeEvent(mainTabIdBySub))
                if (mainTabIdBySub != 8) {
                    EventBusUtil.postSticky(TabChangeEvent(mainTabIdBySub, 8))
                }
                EventBusUtil.postSticky(TabChangeEvent(8, 61))
            }

            48 -> {
                // Walks a fixed three-level path: main tab 5, then sub tab 11 inside it, then 83
                // inside 11. The order of the two sticky events follows that depth.
                EventBusUtil.post(HomeTabChangeEvent(5))
                EventBusUtil.postSticky(TabChangeEvent(5, 11))
                EventBusUtil.postSticky(TabChangeEvent(11, 83))
            }

            49 -> PageJumpUtil.toSignalDetailsV2(map["id"])
            50 -> PageJumpUtil.toSignalStatisticsDetail()
            51 -> PageJumpUtil.toSignalStatistics(map["id"])
            52 -> PageJumpUtil.startCalendarDetail(map as Serializable)//事件日历
            53 -> PageJumpUtil.startMarketNews2(map["id"], "1")
            54 -> PageJumpUtil.startAnnounceDetail(map["id"])
            55 -> PageJumpUtil.startRatingDetail(map["id"])

            56 -> PageJumpUtil.startAskTheExpertActivity()
            57 -> PageJumpUtil.startNiuRankListActivity()
            60 -> PageJumpUtil.startTradeAccountListActivity()
            61 -> PageJumpUtil.startNewsFollowList()
            62 -> PageJumpUtil.startCollectListActivity()

            64 -> {
                // A missing or non-numeric userId becomes null. isSimple is true only for the
                // exact string "1".
                BlsFlutterRouter.openPersonalHome(map["userId"]?.toLongOrNull(),map["accountId"],null,null,map["isSimple"]=="1")
            }

            67 -> {
                // Types 67, 68 and 69 fill the same fields into different info classes. symbol
                // comes from getSymbol, and a missing or non-numeric releasedDate becomes null.
                val info = CalendarReportJumpInfo()
                info.id = map["id"]
                info.symbol = getSymbol(map)
                info.stockId = map["stockId"]
                info.mainType = map["mainType"]
                info.marketType = map["marketType"]
                info.releasedDate = map["releasedDate"]?.toLongOrNull()
                PageJumpUtil.startCalendarReport(info)
            }

            68 -> {
                val info = CalendarDividendJumpInfo()
                info.id = map["id"]
                info.symbol = getSymbol(map)
                info.stockId = map["stockId"]
                info.mainType = map["mainType"]
                info.marketType = map["marketType"]
                info.releasedDate = map["releasedDate"]?.toLongOrNull()
                PageJumpUtil.startCalendarDividend(info)
            }

            69 -> {
                val info = CalendarStockJumpInfo()
                info.id = map["id"]
                info.symbol = getSymbol(map)
                info.stockId = map["stockId"]
                info.mainType = map["mainType"]
                info.marketType = map["marketType"]
                info.releasedDate = map["releasedDate"]?.toLongOrNull()
                PageJumpUtil.startCalendarStock(info)
            }

            70 -> {
                // A missing hxqr key gives null, which processQrData ignores.
                processQrData(map["hxqr"])
            }

            71 -> CustomerServiceHelper.chatWithCustomService()
        }
    }


    @JvmStatic
    fun jumpTo(uri: Uri?) {
        LogUtil.d("-->网页唤醒", uri.toString())
        // The accepted scheme depends on the build flavor. A null URI, or one with another scheme,
        // is logged and otherwise ignored.
        val authorizedUri = if (ProjectFlavorUtils.isFBCJ()) PROFILE_URI_FBCJ else PROFILE_URI
        if (uri != null && authorizedUri.scheme == uri.scheme) {
            // A missing or non-numeric type gives null, which jump ignores.
            val type = uri.getQueryParameter("type")?.toIntOrNull()
            val map = HashMap<String, String>()
            // Every query parameter is copied, including "type" itself. A parameter present
            // without a value is stored as "".
            for (key in uri.queryParameterNames.filterNotNull()) {
                map[key] = uri.getQueryParameter(key) ?: ""
            }
            // Defaults language to "0" when it is absent or blank, so downstream pages always find
            // the key.
            if (map["language"].isNullOrBlank()) {
                map["language"] = "0"
            }
            LogUtil.d("--->网页唤醒", map.toString())
            jump(type, map)
        }
    }

    /**
     * Prefers a non-blank symbol. Otherwise it takes the second "_"-separated part of stockId:
     * "x_y_z" gives "y", while "xyz", a blank stockId or a missing stockId gives "".
     */
    private fun getSymbol(map: Map<String, String>): String {
        val symbol = map["symbol"]
        if (!symbol.isNullOrBlank()) {
            return symbol
        }
        val stockId = map["stockId"]
        if (stockId.isNullOrBlank()) {
            return ""
        }
        val list = stockId.split("_")
        if (list.size >= 2) {
            return list[1]
        }
        return ""
    }


    /**
     * Only a String is forwarded to ShareLinkHelper; null and any other type are dropped.
     */
    private fun processQrData(hxqr: Any?) {
        if (hxqr is String) {
            ShareLinkHelper.processInnerShare(hxqr)
        }
    }
}
