/*
 * Turns a numeric share type on a CommonShareBean into the text shown for a shared card in chat: a
 * title, a body and a one-line reference title. Each method is a `when` over the SHARE_* codes
 * below. Some codes ignore the bean's own text and use localized resource strings instead. The
 * signal-statistics and speculative codes parse shareValuesDetail as JSON into a bean and build
 * text from its fields. No state is kept, so the methods can be called in any order.
 */
package com.evretra.bls.uilib.chat.bean

import android.text.TextUtils
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.customattachment.CommonShareBean
import com.evretra.bls.uilib.entity.sharecard.SignalShareBean
import com.evretra.bls.uilib.entity.sharecard.SpeculativeShareBean
import com.evretra.bls.uilib.utils.arabic.ArabicUtils
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

class FXCommonShareType {

    companion object {
        /**
         * These codes are matched against CommonShareBean.shareType. Kotlin's `when` takes the
         * first matching branch, so two constants with the same value would make the later branch
         * unreachable.
         */
        const val SHARE_ACCOUNT = 1002 // 账户

        const val SHARE_MARKET = 4 // 市场

        const val SHARE_NEWS = 9 // 推荐新闻

        const val SHARE_SUPPORT_RESISTANT = 8 // 推荐支撑压力

        const val SHARE_GROUP = 1005 // 分享群聊卡片

        // 日历相关
        const val SHARE_CALENDAR = 2 // 日历

        const val SHARE_ECONOMIC = 11

        const val SHARE_CALENDAR_REPORT = 67 //财报日历
        const val SHARE_CALENDAR_STOCK = 69 //股指分红
        const val SHARE_CALENDAR_DIVIDEND = 68 //股票分红
        // 文章相关
        const val SHARE_AUTHOR = 42 // 作者
        const val SHARE_ANALYST_NEWS = 45 // 分析人士观点
        const val SHARE_TOPIC = 41 // 话题


        const val SHARE_APP = 1001 // app 下载

        // 其他数据
        const val SHARE_VIDEO = 3 // 视频

        // 策略入口相关
        const val SHARE_SIGNAL_DETAIL = 49 // 策略详情
        const val SHARE_SIGNAL_STATISTICS = 50 // 信号统计

        // 锁单
        const val SHARE_PEND_POSITION = 7 //订单回显
        const val SHARE_PAIR_RELATIVE = 10 // 货币对相对强弱距离

        // 分享 AI
        const val SHARE_AI = 1004

        // 分享用户卡片
        const val SHARE_USER_CARD = 1003

        // 分享 宏观指标 投机多空
        const val SHARE_SPECULATIVE = 5

        // 分享 宏观指标 银行利率
        const val SHARE_BANK_RATE = 6

        // 分享 宏观指标 评级
        const val SHARE_RATING = 55

        // 分享 市场 公告
        const val SHARE_ANNOUNCE = 54

        // 分享 问答 专家入口
        const val SHARE_EXPERT_ASK = 56


        /**
         * For market, news and AI, and for any type not listed, the passed title is returned with
         * its line breaks removed, so "EUR\nUSD" becomes "EURUSD". The other listed types discard
         * the title and return a fixed resource string. `!!` throws if that lookup yields null.
         */
        fun getShareTitle(shareType: Int, shareTitle: String): String{
            return when(shareType){
                SHARE_MARKET, SHARE_NEWS, SHARE_AI -> shareTitle.replace("\n", "")
                SHARE_PAIR_RELATIVE -> BLResUtils.getString(R.string.uilib_share_dependency)!!
                SHARE_SIGNAL_STATISTICS -> BLResUtils.getString(R.string.signal_statistics)!!
                SHARE_GROUP -> BLResUtils.getString(R.string.fxchat_chat_invite_join_group)!!
                SHARE_PEND_POSITION -> BLResUtils.getString(R.string.fxchat_chat_order_book)!!
                SHARE_SUPPORT_RESISTANT -> BLResUtils.getString(R.string.uilib_share_support)!!
                SHARE_EXPERT_ASK -> BLResUtils.getString(R.string.qa_header_title)!!
                SHARE_APP -> BLResUtils.getString(R.string.global_share_app_title)!!
                SHARE_SPECULATIVE -> BLResUtils.getString(R.string.macrodata_speculative_title)!!
                else -> shareTitle.replace("\n", "")
            }
        }

        /**
         * App, group and expert-ask use resource text, and any unlisted type returns
         * bean.shareContent unchanged. Signal statistics gives "" if parsing fails, while
         * speculative gives just the instrument prefix.
         */
        fun getShareContent(bean: CommonShareBean): String{
            return when(bean.shareType){
                SHARE_APP -> BLResUtils.getString(R.string.uilib_share_swagger)!!
                SHARE_SIGNAL_STATISTICS -> {
                    // shareValuesDetail is turned into a string with toString() before parsing, so
                    // that string must be JSON in the shape of SignalShareBean.
                    val data = BLJsonUtils.fromJson(bean.shareValuesDetail.toString(), SignalShareBean::class.java)
                    if(data != null) {
                        // Uses full-width colon and comma separators. For example, strategyCount
                        // 3, signalCount 12 and totalProfitLoss 150 give "label：3，label：12，label："
                        // followed by "150 points" as returned by setTextNotRtl.
                        BLResUtils.getString(R.string.strategy_count)+"："+data.strategyCount+"，"+BLResUtils.getString(R.string.signal_count)+"："+data.signalCount+"，"+
                        BLResUtils.getString(R.string.vip_strategy_total_profit_loss)+"："+ArabicUtils.setTextNotRtl("${data.totalProfitLoss} points")
                    } else ""
                }
                // The group name is wrapped as " [name]" and passed as the format argument of the
                // detail string.
                SHARE_GROUP -> BLResUtils.getString(R.string.fxchat_chat_join_group_detail, " [${bean.groupName}]")!!
                SHARE_EXPERT_ASK -> BLResUtils.getString(R.string.qa_expert_share_tips)!!
                SHARE_SPECULATIVE -> {
                    val data = BLJsonUtils.fromJson(bean.shareValuesDetail.toString(), SpeculativeShareBean::class.java)
                    if(data != null) {
                        // A percent sign is added only when the value has none, so both "62" and
                        // "62%" reach resetPercentSign as "62%".
                        val bullish = if (data.bullishValue.contains("%")) {
                            GlobalUnitFormatUtils.resetPercentSign(data.bullishValue)
                        } else GlobalUnitFormatUtils.resetPercentSign("${data.bullishValue}%")

                        val bearish = if (data.bearishValue.contains("%")) {
                            GlobalUnitFormatUtils.resetPercentSign(data.bearishValue)
                        } else GlobalUnitFormatUtils.resetPercentSign("${data.bearishValue}%")

                        "XAUUSD "+BLResUtils.getString(R.string.news_unscramble_bullish)+bullish+"，"+BLResUtils.getString(R.string.news_unscramble_bearish)+bearish
                    } else "XAUUSD "
                }
                else -> bean.shareContent
            }
        }

        /**
         * Most branches produce "[category label] " followed by the bean's title. Order book, pair
         * relative and support/resistance append shareContent instead, and any unlisted type
         * yields "". The JSON parsing here mirrors getShareContent, so a format change must be
         * made in both places.
         */
        fun getReferenceTitle(bean: CommonShareBean): String{

            return when(bean.shareType){
                SHARE_EXPERT_ASK -> "[${BLResUtils.getString(R.string.q_a)}] "+BLResUtils.getString(R.string.qa_expert_share_tips)
                SHARE_APP -> "[${BLResUtils.getString(R.string.common_share)}] "+BLResUtils.getString(R.string.fx_common_app_download)
                SHARE_GROUP -> "[${BLResUtils.getString(R.string.fxchat_caht_mail_list_group_chat)}] "+bean.groupName
               // Video is the only branch without square brackets; it gives "label title" joined
               // by a single space.
               SHARE_VIDEO -> {
                   BLResUtils.getString(R.string.fxchat_chat_video_msg_tip)+" "+bean.shareTitle
               }
                SHARE_MARKET -> "[${BLResUtils.getString(R.string.maincontainer_search_market)}] "+bean.shareTitle
                SHARE_TOPIC -> "[${BLResUtils.getString(R.string.column_attention_topic)}] "+bean.shareTitle
                SHARE_AUTHOR -> "[${BLResUtils.getString(R.string.column_attention_author)}] "+bean.shareTitle
                // All four calendar codes share the same bracketed calendar label.
                SHARE_CALENDAR_REPORT, SHARE_CALENDAR_STOCK, SHARE_CALENDAR_DIVIDEND, SHARE_CALENDAR -> "[${BLResUtils.getString(
                    R.string.share_calendar_news_title)}] "+bean.shareTitle
                SHARE_RATING -> "[${BLResUtils.getString(R.string.market_news_rating)}] "+bean.shareTitle
                // Signal statistics ignores the bean entirely and uses two resource strings.
                SHARE_SIGNAL_STATISTICS -> "[${BLResUtils.getString(R.string.vip_strategy_ploy)}] "+BLResUtils.getString(R.string.signal_statistics)
                SHARE_PEND_POSITION -> "[${BLResUtils.getString(R.string.fxchat_chat_order_book)}] "+bean.shareContent
                SHARE_PAIR_RELATIVE -> "[${BLResUtils.getString(R.string.uilib_share_dependency)}] "+bean.shareContent
                SHARE_NEWS -> "[${BLResUtils.getString(R.string.market_news_detail_title)}] "+bean.shareTitle
                SHARE_ANNOUNCE -> "[${BLResUtils.getString(R.string.market_news_announcement)}] "+bean.shareTitle
                SHARE_BANK_RATE -> "[${BLResUtils.getString(R.string.macrodata_category_roi)}] "+bean.shareTitle
                SHARE_ECONOMIC -> "[${BLResUtils.getString(R.string.global_share_economy_index_tip)}] "+bean.shareTitle
                SHARE_SUPPORT_RESISTANT -> "[${BLResUtils.getString(R.string.uilib_share_support)}]  "+bean.shareContent
                SHARE_ANALYST_NEWS -> "[${BLResUtils.getString(R.string.vip_strategy_trading_analytics)}] " +
                        bean.shareTitle
                // The result matches getShareContent's speculative text with "[speculative title]
                // " added in front. If parsing fails, only that prefix and "XAUUSD " remain.
                SHARE_SPECULATIVE -> {
                    val data = BLJsonUtils.fromJson(bean.shareValuesDetail.toString(), SpeculativeShareBean::class.java)
                    if(data != null) {
                        val bullish = if (data.bullishValue.contains("%")) {
                            GlobalUnitFormatUtils.resetPercentSign(data.bullishValue)
                        } else GlobalUnitFormatUtils.resetPercentSign("${data.bullishValue}%")

                        val bearish = if (data.bearishValue.contains("%")) {
                            GlobalUnitFormatUtils.resetPercentSign(data.bearishValue)
                        } else GlobalUnitFormatUtils.resetPercentSign("${data.bearishValue}%")

                        "[${BLResUtils.getString(R.string.macrodata_speculative_title)}] XAUUSD "+BLResUtils.getString(R.string.news_unscramble_bullish)+bullish+"，"+BLResUtils.getString(R.string.news_unscramble_bearish)+bearish
                    } else "[${BLResUtils.getString(R.string.macrodata_speculative_title)}] XAUUSD "
                }

                // Signal detail uses the same strategy label as signal statistics but appends the
                // bean's title.
                SHARE_SIGNAL_DETAIL ->  "[${BLResUtils.getString(R.string.vip_strategy_ploy)}] "+bean.shareTitle
                else -> ""
            }
        }

        /**
         * Joins the published, previous and estimate values as "a,b,c". Any value that is null or
         * empty (TextUtils.isEmpty treats both alike) is replaced by the
         * news_calendar_value_default string. For example, ("1.2", null, "") gives "1.2,D,D",
         * where D is that default. All three parameters default to "", so a call with no arguments
         * returns three defaults. The last slot never carries a trailing comma.
         */
        fun covertCalenderValues(publishValue: String? = "",
                                 preValue: String? = "",
                                 estimateValue: String? = ""): String{
            return  "${if(!TextUtils.isEmpty(publishValue)) "$publishValue," else "${ BLResUtils.getString(R.string.news_calendar_value_default)},"}" +
                    "${if(!TextUtils.isEmpty(preValue)) "$preValue," else "${ BLResUtils.getString(R.string.news_calendar_value_default)},"}" +
                    (if(!TextUtils.isEmpty(estimateValue)) estimateValue else  BLResUtils.getString(R.string.news_calendar_value_default))
        }
    }
}
