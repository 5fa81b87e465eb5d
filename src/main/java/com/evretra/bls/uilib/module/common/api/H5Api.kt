/*
 * Builds the web page addresses the app opens or shares. Each call reads the H5 table of the
 * current CurLocales instance through the h5 getter, then does one of three things: returns a
 * fixed entry, fills a template with String.format, or appends an id or a path to a base address.
 * Nothing is cached, so a call made after the locales change returns the new address. @JvmStatic
 * on every member lets Java callers write H5Api.getX() without going through INSTANCE.
 */
package com.evretra.bls.uilib.module.common.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultH5API

/**
 * Web page addresses (agreements, detail pages and share links), read from the current
 * CurLocales H5 table on every call so they follow the environment and the language.
 */
object H5Api {

    /**
     * A getter, not a stored value. Each access calls CurLocales.instance() again, which is what
     * lets every result follow a locale switch made at any time.
     */
    private val h5: DefaultH5API get() = CurLocales.instance().API.H5

    @JvmStatic
    fun getUserAgreemend(): String = h5.useragreement

    @JvmStatic
    fun getPrivacyPolicy(): String = h5.privacy

    @JvmStatic
    fun getDown(): String = h5.download

    @JvmStatic
    val vipAgreement: String get() = h5.vipAgreement

    @JvmStatic
    fun getVipPloyDisclaimers(): String = h5.vipPloyDetailDisclaimers

    @JvmStatic
    fun getIndicatorExplain(): String = h5.indexintro

    /**
     * String.format fills the template's placeholders in order, eventId first and then dataType. A
     * null argument prints as "null" under %s. An argument that does not fit a conversion such as
     * %d throws, and too few arguments for the template throw MissingFormatArgumentException. The
     * other templated getters below work the same way.
     */
    @JvmStatic
    fun getCalendarDetail(eventId: Any?, dataType: Any?): String = String.format(h5.calendarDetail, eventId, dataType)

    @JvmStatic
    fun getCalendarReportDetail(id: Any?): String = String.format(h5.calendarReportDetail, id)

    @JvmStatic
    fun getCalendarDividendDetail(id: Any?): String = String.format(h5.calendarDividendDetail, id)

    @JvmStatic
    fun getCalendarStockDetail(id: Any?): String = String.format(h5.calendarStockDetail, id)

    @JvmStatic
    fun getCalendarEventDetail(id: Any?): String = String.format(h5.calendarEventDetail, id)

    @JvmStatic
    fun getVideoDetail(id: Any?): String = String.format(h5.liveDetail, id)

    @JvmStatic
    fun getQuotationDetail(symbolId: Any?): String = String.format(h5.quotationDetail, symbolId)

    @JvmStatic
    fun getSpeculativeSentiment(textType: Any?, id: Any?): String = String.format(h5.speculativeSentiment, textType, id)

    @JvmStatic
    fun getBankrate(rateId: Any?): String = String.format(h5.bankrate, rateId)

    /**
     * The Int parameters fit both a %d and a %s placeholder in the template.
     */
    @JvmStatic
    fun getListPosition(orderType: Int, pairId: Int): String = String.format(h5.listPosition, orderType, pairId)

    @JvmStatic
    fun getSupportResistance(cycle: Int, resistanceType: Int): String = String.format(h5.supportResistance, cycle, resistanceType)

    @JvmStatic
    fun getNewsDetail(newsId: Any?): String = String.format(h5.newsDetail2, newsId)

    @JvmStatic
    fun getInstitutionArticle(newsId: Any?): String = String.format(h5.institutionArticle, newsId)

    @JvmStatic
    fun getAnalystNewsDetail(newsId: Any?): String = String.format(h5.analystNewsDetail, newsId)

    @JvmStatic
    fun getChoiceNewsDetail(newsId: Any?): String = String.format(h5.choiceNewsDetail, newsId)

    @JvmStatic
    fun getReportDetail(reportId: Any?): String = String.format(h5.reportDetail, reportId)

    @JvmStatic
    fun getSymbolRelevant(time: Any?): String = String.format(h5.symbolRelevant, time)

    @JvmStatic
    fun getEconomicIndicators(countryId: Any?, indicatorId: Any?): String = String.format(h5.economicIndicators, countryId, indicatorId)

    /** The invitation page of a user (also the content of the invitation QR code). */
    @JvmStatic
    fun getInvite(uid: Any?): String = String.format(h5.invitation, uid)

    /**
     * Appended rather than formatted: the id goes right after invitationShare, so inviteId 123
     * gives invitationShare followed by "123", and a null inviteId appends the text "null".
     */
    @JvmStatic
    fun getInviteUrl(inviteId: Any?): String = h5.invitationShare + inviteId

    @JvmStatic
    fun getVipPloyMap(strategyId: Any?): String = String.format(h5.vipPloyMap, strategyId)

    @JvmStatic
    fun getPloyDetailShare(strategyId: Any?): String = String.format(h5.vipPloyDetailShare, strategyId)

    @JvmStatic
    fun getSignalDetailShare(signalId: Any?): String = String.format(h5.signalDetailShare, signalId)

    @JvmStatic
    fun getColumnWriterDetailShare(authorId: Any?): String = String.format(h5.columnWriterDetailShare, authorId)

    @JvmStatic
    fun getColumnTopicDetailShare(topicId: Any?): String = String.format(h5.columnTopicDetailShare, topicId)

    /**
     * Plain concatenation onto newsNotice, like getInviteUrl. getNewsRatingShare does the same
     * onto newsRating.
     */
    @JvmStatic
    fun getNewsNoticeShare(newsId: Any?): String = h5.newsNotice + newsId

    @JvmStatic
    fun getNewsRatingShare(newsId: Any?): String = h5.newsRating + newsId

    // Pages the H5 table has no entry for; they sit beside the other trader pages of the V2 host.

    @JvmStatic
    fun getBullCoin(): String = h5.languageH5HostV2 + "/bull-coin"

    /**
     * No separator is added before the path, so the result is languageH5HostV2 immediately
     * followed by "/traders/report".
     */
    @JvmStatic
    fun getTraderReport(): String = h5.languageH5HostV2 + "/traders/report"

    @JvmStatic
    fun getTradersChart(): String = h5.languageH5HostV2 + "/traders/chart"
}
