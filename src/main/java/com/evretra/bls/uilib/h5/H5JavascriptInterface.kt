/*
 * Exposes methods that page JavaScript in a WebView can call, and turns each call into an Android
 * action: starting intents from the top activity, opening app pages, posting event-bus events,
 * sharing, or finishing the host activity. JSON-string arguments are parsed here, and their fields
 * are handed to page-jump or helper utilities. An optional Callback, set through setCallback, is
 * asked first by the back, share and postMessage methods, and it can claim the call by returning
 * true. Several UI-facing calls use runOnUiThread, because WebView invokes these methods on a
 * background thread.
 */
package com.evretra.bls.uilib.h5

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import com.evretra.bls.uilib.entity.MarketNewsImageH5Bean
import com.evretra.bls.uilib.event.BeeMarketsLinkEvent
import com.evretra.bls.uilib.event.LinkTPBrokerEvent
import com.evretra.bls.uilib.event.RefreshAccountEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.helper.CustomerServiceHelper
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.BlsFrontServerUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLActivityUtils
import org.json.JSONException
import org.json.JSONObject

class H5JavascriptInterface(val activity: Activity) {
    /**
     * 拦截回调
     */
    abstract class Callback {
        /**
         * Each Boolean hook returns true to mark the call as handled, which skips this class's
         * default action. The defaults return false, so the default action runs whenever a hook is
         * not overridden.
         */
        open fun onBack(): Boolean = false
        open fun onFinish(): Boolean = false
        /**
         * Receives titles from onloadDetailPage and setPageTitle, always on the main thread.
         */
        open fun resetTitle(title: String) {}
        open fun onShare(options: String?): Boolean = false
        open fun postMessage(methodInfo: String?): Boolean = false
    }

    /**
     * Null until setCallback runs. Every use is a safe call, so without a callback the hooks are
     * simply skipped.
     */
    private var callback: Callback? = null
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Opens the URI with ACTION_VIEW from the top activity rather than the host activity. A null
     * string or a missing handler throws, and the exception is only logged.
     */
    @JavascriptInterface
    fun openBrowser(opt: String?) {
        try {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(opt))
            BLActivityUtils.getTopActivity().startActivity(intent)
        } catch (ex: java.lang.Exception) {
            LogUtil.printException(ex)
        }
    }


    /**
     * Parses a URI such as a mailto: link and hands it to sendEmail. A null string fails here and
     * is logged.
     */
    @JavascriptInterface
    fun openEmail(url: String?) {
        try {
            val uri = Uri.parse(url)
            sendEmail(uri)
        } catch (ex: java.lang.Exception) {
            LogUtil.printException(ex)
        }
    }

    fun sendEmail(uri: Uri) {
        try {
            val intent = Intent()
            intent.setAction(Intent.ACTION_SENDTO)
            intent.setData(uri)
            BLActivityUtils.getTopActivity().startActivity(intent)
        } catch (ex: java.lang.Exception) {
            LogUtil.printException(ex)
        }
    }

    /**
     * Opens the login page only when no user is logged in. Otherwise nothing happens.
     */
    @JavascriptInterface
    fun appGoToLogin() {

        val isLogin = LoginUtil.isLogin()
        if (!isLogin) {
            PageJumpUtil.startLogin(0)
        }
    }

    /**
     * Behaves the same as appGoToLogin. Script can call either name.
     */
    @JavascriptInterface
    fun appToLogin() {

        val isLogin = LoginUtil.isLogin()
        if (!isLogin) {
            PageJumpUtil.startLogin(0)
        }
    }

    @Deprecated("see onBack", ReplaceWith("onBack()"))
    @JavascriptInterface
    fun PreviewBack() {
        onBack()
    }

    /**
     * Only when the callback is absent or returns false does the host activity finish.
     */
    @JavascriptInterface
    fun onBack() {
        if (callback?.onBack() == true) {
            return
        }
        activity.finish()

    }

    @JavascriptInterface
    fun previewImg(jsonStr: String?) {
        try {
            EventBusUtil.post(BLJsonUtils.fromJson(jsonStr, MarketNewsImageH5Bean::class.java))
        } catch (ex: java.lang.Exception) {
            LogUtil.printException(ex)
        }


    }

    @Deprecated("see previewImg", ReplaceWith("previewImg(jsonStr)"))
    @JavascriptInterface
    fun PreviewImg(jsonStr: String?) {
        previewImg(jsonStr)
    }

    /**
     * Null or blank input returns at once. Absent keys become empty strings, so {"symbol":"TQQQ"}
     * opens the page with an empty id, marketType and mainType. Fields are passed in the order id,
     * symbol, mainType, marketType.
     */
    @JavascriptInterface
    fun marketDetail(jsonStr: String?) {
        //{"id":"tqqq.OQ-4338BA410774470E97414CF8E5916E13","symbol":"TQQQ","marketType":"1","mainType":"2"}
        if (jsonStr.isNullOrBlank()) {
            return
        }

        try {
            val obj = JSONObject(jsonStr)
            val id = obj.optString("id", "")
            val marketType = obj.optString("marketType")
            val symbol = obj.optString("symbol")
            val mainType = obj.optString("mainType")
            PageJumpUtil.startMarketDetail(id, symbol, mainType, marketType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


    }

    /**
     * The symbol is read from the stockId key. For the sample input, the id is passed as "6076897"
     * and the symbol is empty.
     */
    @JavascriptInterface
    fun financeNewsDetail(jsonStr: String?) {
        //{'id': 6076897, 'stockId': '', 'symbol': ''}
        if (jsonStr.isNullOrBlank()) {
            return
        }
        try {
            val obj = JSONObject(jsonStr)
            val id = obj.optString("id", "")
            val symbol = obj.optString("stockId", "")
            PageJumpUtil.startMarketNews2(id, "1", symbol)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The callback sees the raw options first, even when they are null or blank. Otherwise img,
     * url, title and describe, each defaulting to empty, fill a ShareBean that is shared on the
     * main thread.
     */
    @JavascriptInterface
    fun appShare(options: String?) {
        //{"img":"https://xxx.png","title":"分享标题","url":"https://xxx.png","describe":"描述"}
        if (callback?.onShare(options) == true) {
            return
        }

        if (options.isNullOrBlank()) {
            return
        }
        try {
            val jsonObject = JSONObject(options)
            val shareImg = jsonObject.optString("img", "")
            val shareUrl = jsonObject.optString("url", "")
            val title = jsonObject.optString("title", "")
            val desc = jsonObject.optString("describe", "")
            val shareData = ShareBean(1)
            shareData.title = title
            shareData.content = desc
            shareData.imageUrl = shareImg
            shareData.linkUrl = shareUrl
            activity.runOnUiThread {
                AndroidShareUtils.Share(
                    shareData.type, shareData
                )
            }
        } catch (e: JSONException) {
            LogUtil.printException(e)
        }
    }

    @JavascriptInterface
    fun openCustomerService() {
        activity.runOnUiThread {
            CustomerServiceHelper.chatWithCustomService()
        }
    }

    /**
     * Expects JSON such as {"method":"back"}. Only viewCustomerService, viewFeedback and back are
     * handled, and other names are ignored. Catching Exception covers both bad JSON and failures
     * in the chosen action.
     */
    @JavascriptInterface
    fun postMessage(methodInfo: String?) {
        if (callback?.postMessage(methodInfo) == true) {
            return
        }

        if (methodInfo.isNullOrBlank()) {
            return
        }
        try {
            val json = BLJsonUtils.fromJson(methodInfo, MethodInfo::class.java)

            when (json.method) {
                "viewCustomerService" -> CustomerServiceHelper.chatWithCustomService()
                "viewFeedback"->SimpleRouter.getInstance().startActivity("MINE_FEEDBACK_ACTIVITY",null)
                "back"->activity.finish()
            }
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    /**
     * Reads only the title field, which defaults to empty, and passes it on the main thread.
     * Malformed options are logged.
     */
    @JavascriptInterface
    fun onloadDetailPage(options: String?) {
        //{"title":"活动规则"}
        try {
            val jsonObject = JSONObject(options)
            val title = jsonObject.optString("title", "")

            activity.runOnUiThread {
                callback?.resetTitle(title)
            }
        } catch (ex: java.lang.Exception) {
            LogUtil.printException(ex)
        }
    }


    /**
     * A null title reaches the callback as the text "null", because toString on a null String?
     * yields that.
     */
    @JavascriptInterface
    fun setPageTitle(title: String?) {
        try {
            activity.runOnUiThread {
                callback?.resetTitle(title.toString())
            }
        } catch (ex: java.lang.Exception) {
            LogUtil.printException(ex)
        }
    }

    @JavascriptInterface
    fun setFinished() {
        BlsFlutter.getFlutterBoostBinding().apiChannel.buySuccess()
    }
    /**
     * Posts the data in a BeeMarketsLinkEvent, then closes the page.
     */
    @JavascriptInterface
    fun linkBmSuccess(data: String?){
        EventBusUtil.post(BeeMarketsLinkEvent(data!!))
        activity.finish()
    }

    /**
     * Posts the account refresh event before the link event, then closes the page.
     */
    @JavascriptInterface
    fun linkTPSuccess(){
        EventBusUtil.post(RefreshAccountEvent())
        EventBusUtil.post(LinkTPBrokerEvent())
        activity.finish()
    }

    /**
     * Ignores its argument and only closes the page.
     */
    @JavascriptInterface
    fun createAccount(data: String?){
        activity.finish()
    }

    /**
     * Returns the cached front-server JSON synchronously to the calling script.
     */
    @JavascriptInterface
    fun getFrontServerData():String{
        return BlsFrontServerUtil.getCachedGetHostSuccessJson()
    }

}
