/*
 * Renders a MarketNewsBean into HTML by filling a string template with the bean as JSON plus
 * display settings, either loading the result into a WebView or pushing the same values into an
 * already loaded page through a JavaScript call. The isAnalyst flag picks the analyst template and
 * argument order, or the regular one. genUrl builds the web address of an article. The methods
 * marked @JavascriptInterface are what the page calls back: they parse a JSON string and open
 * screens, share, or hand the event to a listener field that callers set beforehand.
 */
package com.evretra.bls.uilib.news

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.evretra.bls.uilib.entity.MarketNewsH5Bean2
import com.evretra.bls.uilib.entity.MarketNewsImageH5Bean
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.BlsTimestampUtil
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

object NewsWebViewHelper {
    private const val APP_TYPE = "2"

    /**
     * The setter is renamed on the JVM so the generated property setter does not clash with the
     * explicit setFontSizeNewsClickListener function below; the same applies to the other two
     * listeners.
     */
    @set:JvmName("fontSizeNewsClickListenerValue")
    var fontSizeNewsClickListener: (() -> Unit)? = null

    @set:JvmName("onCommentListenerValue")
    var onCommentListener: ((newsId: String) -> Unit)? = null

    /** Setter forms for the callers that write setX { ... }. */
    fun setFontSizeNewsClickListener(listener: (() -> Unit)?) {
        fontSizeNewsClickListener = listener
    }

    fun setOnCommentListener(listener: ((newsId: String) -> Unit)?) {
        onCommentListener = listener
    }

    fun setOnCollectionListener(listener: ((String, Boolean) -> Unit)?) {
        onCollectionListener = listener
    }

    /**
     * 填充数据
     */
    fun webViewLoadData(webView: WebView, bean: MarketNewsBean) {
        // Routes on bean.isAnalyst because the two page kinds use different templates with
        // different argument orders.
        if (bean.isAnalyst) {
            webViewLoadAnalysis(webView, bean)
        } else {
            webViewLoad(webView, bean)
        }
    }

    fun webViewLoad(webView: WebView, bean: MarketNewsBean) {
        try {
            webView.loadDataWithBaseURL(
                "file:///android_asset/news/", fillNewsData(
                    WebViewHelper.newsHtmlTemplate,
                    bean
                ), "text/html", "UTF-8", null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    /**
     * @param template  H5文件的模板字符串
     * @param bean  需要展示的新闻
     * @return  H5页面字符串
     */
    private fun fillNewsData(template: String, bean: MarketNewsBean): String {
        val language = LanguageUtil.getCurrentLanguageName()
        // The zone offset is negated before it is passed to the page.
        val timezone = -BlsTimestampUtil.getInstance().timeZone
        // Wrapped in double quotes so the host appears as a string literal when formatted into the
        // template or JavaScript call.
        val imgUrl = "\"" + CurLocales.instance().API.curHost.ImgDownLoadHost + "\""

        val newsDetail = MarketNewsH5Bean2(
            bean.title,
            bean.pubTime,
            bean.source,
            bean.summary,
            bean.website,
            bean.content,
            bean.memberStatus.toString(),
            bean.authorList,
            bean.commentStatus,
            bean.newsId,
            bean.favourStatus,
            bean.brief,
            bean.imageInfoModel
        ).apply {
            // The !! throws NullPointerException when showNewsType is null; callers' catch blocks
            // then log it and nothing is loaded.
            showNewsType = bean.showNewsType!!
            stockModelList = bean.stockModelList
            topicColumnList = bean.topicColumnList
            hasCalendar = bean.hasCalendar
            commentCount = bean.commentCount
        }

        val width = ScreenUtil.px2dp(ScreenUtil.getWidth().toFloat())

        // Ten values, in this order: width in dp, news JSON, app type, language, timezone, the
        // constant true, quoted image host, font size level, theme mode, and "1" for
        // red-up-green-down or "2" otherwise; the template's placeholders must follow the same
        // order.
        return template.format(
            width.toString(), newsDetail.toJson(), APP_TYPE, language, timezone, true, imgUrl,
            FontSizeAdjustmentDialog.getCurSizeLevel(), ThemeHelper.getH5ThemeMode().toString(),
            if (MarketUiHelper.getInstance().isRedUpGreenDown) "1" else "2"
        )
    }

    /**
     * 填充分析师新闻模板
     */
    private fun fillAnalysisData(template: String, bean: MarketNewsBean): String {
        val language = LanguageUtil.getCurrentLanguageName()
        val timezone = -BlsTimestampUtil.getInstance().timeZone
        val imgUrl = "\"" + CurLocales.instance().API.curHost.ImgDownLoadHost + "\""

        val width = ScreenUtil.px2dp(ScreenUtil.getWidth().toFloat())
        // Same ten slots as fillNewsData but in a different order: the constant true is absent, a
        // pip flag ("2" when AiSignalHelper.isPip, else "1") sits after the font size, and the
        // theme comes last after the colour flag.
        return template.format(
            width.toString(), bean.toJson(), APP_TYPE, language, timezone, imgUrl,
            FontSizeAdjustmentDialog.getCurSizeLevel(), if (AiSignalHelper.isPip) "2" else "1",
            if (MarketUiHelper.getInstance().isRedUpGreenDown) "1" else "2",
            ThemeHelper.getH5ThemeMode().toString()
        )
    }


    /**
     * 刷新分析师新闻
     */
    fun webViewLoadAnalysis(webView: WebView, bean: MarketNewsBean) {
        try {
            webView.loadDataWithBaseURL(
                "file:///android_asset/news/",
                fillAnalysisData(WebViewHelper.analystNewsHtmlTemplate, bean),
                "text/html",
                "UTF-8",
                null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    /**
     * 网页已经加载后网页 执行js
     */
    fun bindAnalysisData(webView: WebView, bean: MarketNewsBean) {
        try {
            // Reuses fillAnalysisData with a ten-placeholder JavaScript call as the template, so
            // the page must already define window.analystHtmlText; the result of the call is
            // ignored.
            webView.evaluateJavascript(
                fillAnalysisData(
                    "javascript:window.analystHtmlText(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s);", bean
                ), null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }

    }


    fun bindData(webView: WebView, bean: MarketNewsBean) {
        try {
            // Reuses fillNewsData with a ten-placeholder call to window.setHtmlText, updating a
            // page already loaded from the news template without reloading it.
            webView.evaluateJavascript(
                fillNewsData(
                    "javascript:window.setHtmlText(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s);", bean
                ), null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    fun genUrl(bean: MarketNewsBean): String {
        // For newsId "123", optType 1, isPip false and theme mode 0, with showNewsType 1 and
        // isOriginal 0, the result is hostV2 + "/news-detail/123?apptype=1&pointorpip=1&isDark=0".
        val append = bean.newsId + "?apptype=" + bean.optType +
                "&pointorpip=" + (if (AiSignalHelper.isPip) 2 else 1) +
                "&isDark=" + ThemeHelper.getH5ThemeMode()

        val hostV2 = CurLocales.instance().API.H5.getLanguageH5HostV2()
        // Type 2 and type 5 take their own paths; for any other type, including null, isOriginal
        // == 1 selects "/newsdetail/" and everything else "/news-detail/".
        val pathStr = when (bean.showNewsType) {
            2 -> "/analyst-article/"//分析师文章
            5 -> "/institution-article/"//机构文章
            else -> {
                if (bean.isOriginal == 1) {
                    "/newsdetail/"// 原创文章
                } else {
                    "/news-detail/"// 非原创文章
                }
            }
        }
        return hostV2 + pathStr + append
    }


    /**
     * 图片在线预览
     * @param jsonStr
     * {
     *     "currentPosition": 当前图片在链表中的位置,
     *     "picList": [图片链接列表]
     * }
     */
    @JavascriptInterface
    fun PreviewImg(jsonStr: String) {
        // The parsed image list is broadcast on the event bus rather than handled here; a
        // subscriber is expected to open the preview.
        EventBusUtil.post(
            BLJsonUtils.fromJson(
                jsonStr, MarketNewsImageH5Bean::class.java
            )
        )
    }

    /**
     * 作者详情跳转
     * @param jsonStr  id 作者ID
     * @param jsonStr  type 2: 分析师 非2:作者详情
     */
    @JavascriptInterface
    fun WriterDetail(jsonStr: String?) {
        // Android calls JavascriptInterface methods on a WebView background thread. getInt and
        // getString throw JSONException when "type" or "id" is missing, so the jump is skipped and
        // the exception printed.
        if (jsonStr.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(jsonStr)
            val type = jsonObject.getInt("type")
            if (type == 2) {
                PageJumpUtil.toAnalystDetail(jsonObject.getString("id"))
            } else {
                PageJumpUtil.toWriterDetail(jsonObject.getString("id"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     *交易专题跳转
     * @param jsonStr id 交易专题ID
     * {"id":"000001"} 交易专题
     */
    @JavascriptInterface
    fun TopicDetail(jsonStr: String?) {
        if (jsonStr.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(jsonStr)
            val bundle = Bundle()
            // The topic id goes into the bundle under "action_tag" and the route name selects the
            // topic detail activity.
            bundle.putString("action_tag", jsonObject.getString("id"))
            SimpleRouter.getInstance().startActivity("NEWS_COLUMN_TOPIC_DETAIL_ACTIVITY", bundle)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     *评论详情页面跳转
     * @param jsonStr {"id": 新闻ID}
     */
    @JavascriptInterface
    fun commentDetail(jsonStr: String) {
        // The listener call is handed to SimpleTask.post2MainUIThread instead of running on the
        // bridge thread; if no listener is set, the event is dropped.
        if (TextUtils.isEmpty(jsonStr)) return
        try {
            val jsonObject = JSONObject(jsonStr)
            val newsId = jsonObject.getString("id")
            SimpleTask.post2MainUIThread {
                onCommentListener?.invoke(newsId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 收藏或取消收藏新闻
     * {"id","type"}
     *@param type 1 收藏，其他 取消收藏
     *
     */
    @JavascriptInterface
    fun collectionNews(jsonStr: String?) {
        if (jsonStr.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(jsonStr)
            val newsId = jsonObject.optString("id")
            // optString and optInt return "" and 0 for missing keys, so a missing type counts as
            // uncollect and the listener gets false.
            val type = jsonObject.optInt("type")
            SimpleTask.post2MainUIThread {
                onCollectionListener?.invoke(newsId, type == 1)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 分享
     * @param jsonStr 参数
     * {
     *     "id": "VIP4970381",
     *     "type": 1,
     *     "pic": 图片链接,
     *     "hrefText": "/CCC601B9AFECC50F",
     *     "title": "2",
     *     "brief": "1"
     * }
     * pic 当type = 2 时，用当前站点logo。 反之使用pic的图片
     */
    @JavascriptInterface
    fun shearDetail(jsonStr: String?) {
        if (jsonStr.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(jsonStr)
            val briefStr = jsonObject.optString("brief")
            // A blank brief is passed through; otherwise it is Base64-decoded, read as a String
            // with the platform charset and URL-decoded as UTF-8, falling back to the raw value if
            // any step throws. The title goes through the same steps.
            val brief = if (briefStr.isNullOrBlank()) {
                briefStr
            } else {
                try {
                    URLDecoderX.decode(
                        String(
                            Base64.decode(
                                briefStr, Base64.DEFAULT
                            )
                        ), Charsets.UTF_8
                    )
                } catch (e: Exception) {
                    LogUtil.printException(e)
                    briefStr
                }
            }
            val hrefText = jsonObject.optString("hrefText")
            val title = jsonObject.optString("title")
            val titleStr = if (title.isNullOrBlank()) {
                title
            } else {
                try {
                    URLDecoderX.decode(
                        String(
                            Base64.decode(
                                title, Base64.DEFAULT
                            )
                        ), Charsets.UTF_8
                    )
                } catch (e: Exception) {
                    LogUtil.printException(e)
                    title
                }
            }
            val type = jsonObject.optInt("type")
            var pic = jsonObject.optString("pic")
            val shareBean = ShareBean(1)
            shareBean.title = titleStr
            shareBean.content = brief
            // hrefText is appended to the H5 host unchanged, so it is expected to start with a
            // path separator.
            shareBean.linkUrl = CurLocales.instance().API.curHost.H5Host + hrefText
            // Type 2 always shares the site logo; any other type uses "pic" and falls back to the
            // logo only when pic is blank.
            if (type != 2) {
                //使用新闻配图
                if (pic.isNullOrBlank()) {
                    pic = ShareHelper.getLogo()
                }
            } else {
                //使用Logo
                pic = ShareHelper.getLogo()
            }

            shareBean.imageUrl = pic
            AndroidShareUtils.Share(shareBean.type, shareBean)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 市场(黄金)详情跳转
     * @param jsonStr 市场参数
     * {
     *     "id": "000001",
     *     "marketType": 0,
     *     "symbol": "XAUUSD",
     *     "mainType": ...
     * }
     */
    @JavascriptInterface
    fun marketDetail(jsonStr: String?) {
        if (jsonStr.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(jsonStr)
            // optString already returns "" for a missing key, so orEmpty changes nothing here; the
            // id is passed as the first argument to startMarketDetail, in the same order
            // stockDetail uses.
            val marketType = jsonObject.optString("marketType").orEmpty()

            val trainingClass = jsonObject.optString("id")
            val symbol = jsonObject.optString("symbol")
            val mainType = jsonObject.optString("mainType")
            PageJumpUtil.startMarketDetail(trainingClass, symbol, mainType, marketType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 股票详情跳转
     * 参数：{"id", "marketType", "mainType", "symbol"}
     */
    @JavascriptInterface
    fun stockDetail(jsonStr: String?) {
        if (jsonStr.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(jsonStr)
            val id = jsonObject.optString("id")
            val marketType = jsonObject.optString("marketType")
            val mainType = jsonObject.optString("mainType")
            val symbol = jsonObject.optString("symbol")
            PageJumpUtil.startMarketDetail(id, symbol, mainType, marketType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * 字体调整
     */
    @JavascriptInterface
    fun fontSizeNews(jsonStr: String) {
        // The JSON argument is ignored; the page only signals that the font size control was
        // tapped, and the dialog itself is up to the listener.
        SimpleTask.post2MainUIThread {
            fontSizeNewsClickListener?.invoke()
        }
    }

    /**
     * 财经日历
     */
    @JavascriptInterface
    fun calendarTop(jsonStr: String) {
        // The argument is ignored, and unlike the listener callbacks this jump is called directly
        // on the bridge thread.
        PageJumpUtil.startCalendarHomeActivity()
    }


    /**
     * 收藏监听
     */
    @set:JvmName("onCollectionListenerValue")
    var onCollectionListener: ((String, Boolean) -> Unit)? = null
}
