/*
 * Builds chat share payloads: each create method turns a ShareBean plus screen-specific ids into a
 * CommonShareBean tagged with an FXCommonShareType, wraps it in a CommonShareAttachment and
 * returns that attachment as JSON. Every builder follows the same order: fill the bean with the
 * raw link, pass the link through urlAddQueryParameter to append shareType and the non-empty ids,
 * write the result back into both the caller's ShareBean.linkUrl and the bean's shareLink, then
 * serialize. A missing image falls back to the shared logo through getImageOrLogo. The object also
 * holds two mutable process-wide values, linkLangId and jumpFromShare.
 */
package com.evretra.bls.uilib.widget.share

import android.net.Uri
import android.text.TextUtils
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.bean.FXCommonShareType
import com.evretra.bls.uilib.chat.customattachment.CommonShareAttachment
import com.evretra.bls.uilib.chat.customattachment.CommonShareBean
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.entity.sharecard.CalendarShareBean
import com.evretra.bls.uilib.entity.sharecard.MarketShareBean
import com.evretra.bls.uilib.entity.sharecard.SignalShareBean
import com.evretra.bls.uilib.entity.sharecard.SpeculativeShareBean
import com.evretra.bls.uilib.utils.toJson
import com.galvenia.common.utils.BLResUtils
import java.net.URLEncoder
import kotlin.jvm.JvmStatic

object FxShareCommonHelper {

    /**
     * Lives on the singleton, so one value is shared by every caller in the process; starts at -1.
     */
    var linkLangId = -1  //切换语言
    /**
     * Process-wide flag that starts false; like linkLangId, a write here is seen by every caller.
     */
    var jumpFromShare: Boolean = false //是否通过分享跳转的


    /**
     * app分享
     */
    @JvmStatic
    fun createShareApp(shareBean: ShareBean): String {
        // Title and body come from string resources, not from shareBean; only the image and link
        // are taken from it.
        val share = CommonShareBean(
            shareTitle = BLResUtils.getString(R.string.global_share_app_title),
            shareContent = BLResUtils.getString(R.string.uilib_share_swagger),
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_APP,
            shareLink = shareBean.linkUrl ?: ""
        )
        // No paramsList is passed, so the default empty list applies and only shareType is
        // appended. The rewritten link goes back onto the caller's ShareBean and into
        // share.shareLink, because the constructor above saw only the raw link.
        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl)
        share.shareLink = shareBean.linkUrl

        // toJson is called on the attachment, not on the bean, so the returned string carries the
        // attachment's own structure around the bean.
        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 财经日历详情分享
     */
    @JvmStatic
    fun createCalendarDetailShare(
        shareBean: ShareBean,
        calendarType: Int,
        calendarId: String = "",
        unscrambleId: String = "",
        releasedDate: Long,
        stockId: String = "",
        mainType: String = "",
        marketType: String = "",
        symbol: String = "",
        calendarShareBean: CalendarShareBean? = null
    ): String {
        // Newlines become spaces so a multi-line title reads as one line; content keeps its
        // newlines.
        val title = (shareBean.title ?: "").replace("\n", " ")
        val content = shareBean.content ?: ""

        // calendarShareBean is optional; when it is null, shareValuesDetail is the empty string
        // rather than JSON.
        val share = CommonShareBean(
            shareTitle = title,
            shareContent = content,
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_CALENDAR,
            shareLink = shareBean.linkUrl ?: "",
            shareValues = shareBean.shareValues ?: "",
            calendarId = calendarId,
            calendarType = calendarType,
            unscrambleId = unscrambleId,
            releasedDate = releasedDate,
            stockId = stockId,
            symbol = symbol,
            mainType = mainType,
            marketType = marketType,
            shareValuesDetail = calendarShareBean?.toJson() ?: ""
        )

        // List order is the order of the appended query parameters. releasedDate and calendarType
        // are numbers, so their strings are never empty and always appear; the string ids default
        // to "" and are dropped when empty. Example: only stockId "5" given, releasedDate 0,
        // calendarType 2 yields shareType, then stockId=5, releasedDate=0 and calendarType=2.
        val methodParams = mutableListOf(
            Pair("stockId", stockId),
            Pair("calendarId", calendarId),
            Pair("unscrambleId", unscrambleId),
            Pair("releasedDate", releasedDate.toString()),
            Pair("mainType", mainType),
            Pair("marketType", marketType),
            Pair("calendarType", calendarType.toString()),
            Pair("symbol", symbol)
        )

        // Replacing linkUrl on the caller's ShareBean means the caller sees the rewritten link
        // after this returns.
        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl
        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 视频分享
     */
    @JvmStatic
    fun createVideoShare(shareBean: ShareBean, videoId: Int, langId: Int): String {
        // langId is stored as shareLanguage, and videoId is converted to a string to match the
        // bean field.
        val share = CommonShareBean(
            shareTitle = shareBean.title ?: "",
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_VIDEO,
            shareLink = shareBean.linkUrl ?: "",
            shareLanguage = langId,
            videoId = videoId.toString()
        )

        // Both values come from Ints, so both parameters are always appended, including a langId
        // of -1.
        val methodParams = mutableListOf(
            Pair("shareLanguage", langId.toString()),
            Pair("videoId", videoId.toString())
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl
        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 行情详情页面分享
     */
    @JvmStatic
    fun createMarketShare(
        shareBean: ShareBean,
        stockId: String, symbol: String, mainType: String, marketType: String, marketShareBean: MarketShareBean, dataPlatform: String
    ): String {
        val title = (shareBean.title ?: "").replace("\n", " ")
        val content = shareBean.content ?: ""
        // shareValues is passed as is, without the empty-string fallback other builders use, and
        // marketShareBean is required, so shareValuesDetail always holds JSON.
        val share = CommonShareBean(
            shareTitle = title,
            shareContent = content,
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_MARKET,
            shareLink = shareBean.linkUrl ?: "",
            shareValues = shareBean.shareValues,
            stockId = stockId,
            symbol = symbol,
            mainType = mainType,
            marketType = marketType,
            dataPlatform = dataPlatform,
            shareValuesDetail = marketShareBean.toJson()
        )

        // Any of these five strings left empty by the caller is still stored in the bean but
        // omitted from the link.
        val methodParams = mutableListOf(
            Pair("stockId", stockId),
            Pair("symbol", symbol),
            Pair("mainType", mainType),
            Pair("marketType", marketType),
            Pair("dataPlatform", dataPlatform)
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl
        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }


    /**
     * 多空情绪分享
     */
    @JvmStatic
    fun createSpeculativeSentimentShare(shareBean: ShareBean, speculativeShareBean: SpeculativeShareBean): String {
        // The title is a fixed resource string; the caller's title is ignored.
        val share = CommonShareBean(
            shareTitle = BLResUtils.getString(R.string.macrodata_speculative_title),
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_SPECULATIVE,
            shareLink = shareBean.linkUrl ?: "",
            shareValues = shareBean.shareValues ?: "",
            shareValuesDetail = speculativeShareBean.toJson()
        )

        // An empty list means the link gains only the shareType parameter.
        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, ArrayList())
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 银行利率分享
     */
    @JvmStatic
    fun createBankRateShare(shareBean: ShareBean, calendarShareBean: CalendarShareBean?): String {
        // Keeps the text after the first '-'. Example: "Central Bank-Prime Rate" splits into two
        // parts and the title becomes "Prime Rate"; "A-B-C" gives "B"; a title with no '-' yields
        // one part and is used whole.
        val titleList = shareBean.title.split("-") //取第二部分
        val title = (if(titleList.size > 1) titleList[1] else shareBean.title ?: "").replace("\n", " ")
        // Unlike the title, newlines in content are removed outright rather than turned into
        // spaces.
        val content = (shareBean.content ?: "").replace("\n", "")

        val share = CommonShareBean(
            shareTitle = title,
            shareContent = content,
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_BANK_RATE,
            shareLink = shareBean.linkUrl ?: "",
            bankId = shareBean.shareId,
            shareValues = shareBean.shareValues ?: "",
            shareValuesDetail = calendarShareBean?.toJson() ?: ""
        )
        // bankId is copied from shareBean.shareId through the bean; if it is empty the link
        // carries only shareType.
        val methodParams = mutableListOf( Pair("bankId", share.bankId))

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl
        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 我的挂单与持仓分享
     */
    @JvmStatic
    fun createPendAndPositionShare(shareBean: ShareBean): String {
        val title = (shareBean.title ?: "").replace("\n", " ")
        // shareContent is taken without a null fallback, unlike most builders here.
        val share = CommonShareBean(
            shareTitle = title,
            shareContent = shareBean.content,
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_PEND_POSITION,
            shareLink = shareBean.linkUrl ?: ""
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, ArrayList())
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    @JvmStatic
    fun createSupportResistanceShare(shareBean: ShareBean): String {
        // Title is a fixed resource string; only content, image and link come from shareBean, and
        // no ids are added to the link.
        val share = CommonShareBean(
            shareTitle = BLResUtils.getString(R.string.uilib_share_support),
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_SUPPORT_RESISTANT,
            shareLink = shareBean.linkUrl ?: ""
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, ArrayList())
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 市场新闻/分析师观点
     */
    @JvmStatic
    fun createMarketNewsShare(shareBean: ShareBean, isAnalystNews:Boolean, langId: Int): String {
        shareBean.content.trimStart(*charArrayOf())
        val title = (shareBean.title ?: "").replace("\n", " ")
        val content = shareBean.content ?: ""
        // The analyst flag only switches the share type; fields and link parameters are the same
        // for both kinds.
        val type = if (isAnalystNews) FXCommonShareType.SHARE_ANALYST_NEWS else FXCommonShareType.SHARE_NEWS
        val share = CommonShareBean(
            shareTitle = title,
            shareContent = content,
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = type,
            shareLink = shareBean.linkUrl ?: "",
            shareLanguage = langId,
            newsId = shareBean.shareId
        )
        // langId is always appended; newsId only when shareBean.shareId is non-empty.
        val methodParams = mutableListOf(
            Pair("shareLanguage", langId.toString()),
            Pair("newsId", share.newsId)
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 品种关联
     */
    @JvmStatic
    fun createPairRelativeShare(shareBean: ShareBean): String {
        // shareId is stored as stockId here, and that same value is the only extra link parameter.
        val share = CommonShareBean(
            shareTitle = BLResUtils.getString(R.string.uilib_share_dependency),
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_PAIR_RELATIVE,
            shareLink = shareBean.linkUrl ?: "",
            stockId = shareBean.shareId ?: "",
            shareValues = shareBean.shareValues ?: ""
        )

        val methodParams = mutableListOf( Pair("stockId", share.stockId))

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 宏观数据
     */
    @JvmStatic
    fun createEconomicShare(shareBean: ShareBean, calendarShareBean: CalendarShareBean?): String {
        //countryId   metricsId
        var countryId = ""
        var metricsId = ""
        // Only a non-empty link is parsed; otherwise both ids stay empty, which also keeps them
        // out of the rewritten link.
        if (!TextUtils.isEmpty(shareBean.linkUrl)) {
            // Parsing starts after the last '/', so only the final path segment is used;
            // lastIndexOf returns -1 when there is no '/', and substring(0) then takes the whole
            // link.
            val index = shareBean.linkUrl.lastIndexOf('/')
            val data = shareBean.linkUrl.substring(index + 1).split(*charArrayOf())
            // Fewer than two pieces leaves both ids empty; when there are more, only the first two
            // are kept.
            if (data.size > 1) {
                countryId = data[0]
                metricsId = data[1]
            }
        }

        // shareTitle is passed without a null fallback, while content has its newlines removed.
        val share = CommonShareBean(
            shareTitle = shareBean.title,
            shareContent = (shareBean.content ?: "").replace("\n", ""),
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_ECONOMIC,
            shareLink = shareBean.linkUrl ?: "",
            shareValues = shareBean.shareValues ?: "",
            countryId = countryId,
            metricsId = metricsId,
            shareValuesDetail = calendarShareBean?.toJson() ?: ""
        )

        // countryId precedes metricsId in the link; either is skipped when parsing left it empty.
        val methodParams = mutableListOf(
            Pair("countryId", share.countryId),
            Pair("metricsId", share.metricsId)
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 行情专栏主题详情   columnId
     */
    @JvmStatic
    fun createColumnTopicDetailShare(shareBean: ShareBean, columnId: String): String {
        val title = (shareBean.title ?: "").replace("\n", " ")
        val share = CommonShareBean(
            shareTitle = title,
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_TOPIC,
            shareLink = shareBean.linkUrl ?: "",
            columnId = columnId
        )

        // columnId may be empty, in which case only shareType is appended.
        val methodParams = mutableListOf( Pair("columnId", share.columnId))

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 行情专栏作家详情
     */
    @JvmStatic
    fun createColumnWriterDetailShare(shareBean: ShareBean, columnId: String, authorType: Int): String {
        val title = (shareBean.title ?: "").replace("\n", " ")
        val share = CommonShareBean(
            shareTitle = title,
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_AUTHOR,
            shareLink = shareBean.linkUrl ?: "",
            columnId = columnId,
            authorType = authorType.toString()
        )

        // authorType was converted from an Int, so it is always appended; columnId only when
        // non-empty.
        val methodParams = mutableListOf(
            Pair("columnId", share.columnId),
            Pair("authorType", share.authorType)
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }


    /**
     * 交易信号详情
     */
    @JvmStatic
    fun createSignalDetailShare(shareBean: ShareBean, signalId: String): String {
        val title = (shareBean.title ?: "").replace("\n", " ")
        val share = CommonShareBean(
            shareTitle = title,
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_SIGNAL_DETAIL,
            shareLink = shareBean.linkUrl ?: "",
            signalId = signalId
        )

        // signalId is the only extra link parameter and is dropped when empty.
        val methodParams = mutableListOf( Pair("signalId", share.signalId))

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }


    /**
     * 交易信号数据统计
     */
    @JvmStatic
    fun createSignalStatisticsShare(shareBean: ShareBean, signShareBean: SignalShareBean): String {
        // Unlike most builders, newlines in the title are kept.
        val title = (shareBean.title ?: "")
        // shareValuesDetail always holds JSON because signShareBean is non-null.
        val share = CommonShareBean(
            shareTitle = title,
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_SIGNAL_STATISTICS,
            shareLink = shareBean.linkUrl ?: "",
            shareValuesDetail = signShareBean.toJson()
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, ArrayList())
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 问答分享
     */
    @JvmStatic
    fun createExpertAskShare(shareBean: ShareBean): String {
        // No ids here: title, content, image and link come from shareBean, and the link only gains
        // shareType.
        val share = CommonShareBean(
            shareTitle = shareBean.title ?: "",
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_EXPERT_ASK,
            shareLink = shareBean.linkUrl ?: ""
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, ArrayList())
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 公告
     */
    @JvmStatic
    fun createAnnounceShare(shareBean: ShareBean, marketBean: MarketF10NewsDetailParamsBean? = null): String {
        // Without marketBean, methodPath is empty and methodType is 0.
        val share = CommonShareBean(
            shareTitle = shareBean.title ?: "",
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_ANNOUNCE,
            shareLink = shareBean.linkUrl ?: "",
            newsId = shareBean.shareId ?: "",
            methodPath = marketBean?.methodPath ?: "",
            methodType = marketBean?.method ?: 0
        )

        // methodType is always appended, as "0" when marketBean is null; methodPath and newsId are
        // dropped when empty.
        val methodParams = mutableListOf(
            Pair("newsId", share.newsId),
            Pair("methodPath", share.methodPath),
            Pair("methodType", share.methodType.toString())
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * 出评
     */
    @JvmStatic
    fun createRatingShare(shareBean: ShareBean, marketBean: MarketF10NewsDetailParamsBean? = null): String {
        // Same as createAnnounceShare plus marketType, which is filled from marketBean's marketId.
        val share = CommonShareBean(
            shareTitle = shareBean.title ?: "",
            shareContent = shareBean.content ?: "",
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_RATING,
            shareLink = shareBean.linkUrl ?: "",
            newsId = shareBean.shareId ?: "",
            methodPath = marketBean?.methodPath ?: "",
            methodType = marketBean?.method ?: 0,
            marketType = marketBean?.marketId ?: ""
        )

        // marketType is appended last and only when marketBean supplied a non-empty marketId.
        val methodParams = mutableListOf(
            Pair("newsId", share.newsId),
            Pair("methodPath", share.methodPath),
            Pair("methodType", share.methodType.toString()),
            Pair("marketType", share.marketType)
        )

        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, methodParams)
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }


    /**
     * 群分享
     */
    fun createGroupData(shareBean: ShareBean, groupName: String): String {
        // Lacks @JvmStatic, so Java callers reach it through the object's INSTANCE. Title and
        // content are passed without null fallbacks.
        val share = CommonShareBean(
            shareTitle = shareBean.title,
            shareContent = shareBean.content,
            shareImg = getImageOrLogo(shareBean.imageUrl ?: ""),
            shareType = FXCommonShareType.SHARE_GROUP,
            shareLink = shareBean.linkUrl ?: "",
            groupName = groupName
        )

        // groupName stays in the bean only; the link gains just shareType.
        shareBean.linkUrl = urlAddQueryParameter(share.shareType, shareBean.linkUrl, ArrayList())
        share.shareLink = shareBean.linkUrl

        val attachment = CommonShareAttachment()
        attachment.commonShareBean = share
        return attachment.toJson()
    }

    /**
     * Appends shareType first, then each pair in list order, skipping pairs whose value is empty;
     * keys are not checked. Uri.Builder encodes each key and value it appends, and buildUpon keeps
     * any query already in url. Example: url "news/7", shareType 3 and
     * [("newsId","12"),("methodPath","")] build news/7?shareType=3&newsId=12 before the final
     * regex step.
     */
    fun urlAddQueryParameter(shareType: Int, url: String, paramsList: List<Pair<String, String>> = ArrayList<Pair<String, String>>()): String {
        val uriBuilder = Uri.parse(url).buildUpon()
        uriBuilder.appendQueryParameter("shareType", shareType.toString())
        paramsList.forEach {
            if (!TextUtils.isEmpty(it.second))
                uriBuilder.appendQueryParameter(it.first, it.second)
        }
        // The built string then goes through a regex replacement in which each match is
        // URL-encoded as UTF-8, and that result is returned.
        return uriBuilder.build().toString().replace(Regex("")) { value ->
            URLEncoder.encode(value.value, "UTF-8")
        }
    }

    /**
     * 没图片时取默认 logo
     */
    private fun getImageOrLogo(imgUrl: String): String {
        // TextUtils.isEmpty treats null and "" alike, and callers already map null to "". The logo
        // is fetched even when the image URL ends up being used.
        val empty = TextUtils.isEmpty(imgUrl)
        val logo = ShareHelper.getLogo()
        return if (empty) logo else imgUrl
    }


}
