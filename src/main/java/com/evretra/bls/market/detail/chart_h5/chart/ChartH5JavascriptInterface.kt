/*
 * Bridges JavaScript in a chart web page to native Android code: each @JavascriptInterface method
 * takes a JSON string (or nothing) from the page, parses it, and then forwards a typed value to
 * the Callback, opens a page through PageJumpUtil, or returns a string to the script. The host
 * sets callback, activity and routeBean on this object; until callback is set, the forwarding
 * methods do nothing. Most parsing sits in try/catch blocks, so bad input from the page is logged
 * and dropped. Android calls bridge methods on the WebView's own background thread, not the UI
 * thread, so Callback implementations receive calls there.
 */
package com.evretra.bls.market.detail.chart_h5.chart

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.util.Base64
import android.webkit.JavascriptInterface

import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean
import com.evretra.bls.market.marketmocktrading.bean.OrderResponse
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.constants.FileConstant
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.flutter.channels.OnShareResultListener
import com.evretra.bls.uilib.flutter.channels.ShareResult
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.OrderEventCT4
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.BlsFrontServerUtil
import com.evretra.bls.uilib.utils.FileUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.calendar.CalendarAlarmUtils
import com.evretra.bls.uilib.utils.calendar.AlarmEntry
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.helper.FBAnalysisEventHelper
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionForbid
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLTimeUtils

import java.io.File
import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class ChartH5JavascriptInterface {
    /**
     * Used by saveImage and by the permission settings dialog; when null, requestPermissionRefuse
     * shows nothing.
     */
    var activity: Context? = null
    private var callback: Callback? = null
    /**
     * Read only by getRouterData, which serializes it for the page.
     */
    var routeBean: Serializable? = null

    fun setCallback(call: Callback?) {
        callback = call
    }

    /**
     * Expects {"isChartTouch":bool}; true becomes 1, and false or a missing key becomes 0. Only
     * JSONException is caught here.
     */
    @JavascriptInterface
    fun onChartTouchDown(data: String?) {
        LogUtil.d("TAG", "--->onChartTouchDown=$data")
        if (!data.isNullOrBlank()) {
            try {
                val json = JSONObject(data)
                val isChartTouch = json.optBoolean("isChartTouch", false)
                callback?.onChartTouchDown(if (isChartTouch) 1 else 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing when already logged in, so repeated calls from the page are harmless.
     */
    @JavascriptInterface
    fun toLogin() {
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(0)
        }
    }

    /**
     * Falls back to the generic help center on blank input, on a parse failure, or when
     * isMultipleChart is false or missing; only true opens the specific help article built below.
     */
    @JavascriptInterface
    fun toHelpCenter(data: String?) {
        LogUtil.d("TAG", "--->toHelpCenter=$data")
        if (!data.isNullOrBlank()) {
            try{
                val json = JSONObject(data)
                val isMultipleChart = json.optBoolean("isMultipleChart", false)
                if (isMultipleChart) {
                    // The article id and the native/statusBarHeight flags are fixed; only the
                    // host, language tag, theme mode and the shared query parameters vary.
                    val url = "${CurLocales.instance().API.curHost.fxNiuH5Host}/${LanguageUtil.getH5LanguageTag()}/help/detail?" +
                            "id=167&native=true&statusBarHeight=0&isDark=${ThemeHelper.getH5ThemeMode()}&${BlsFrontServerUtil.getCommonH5HostQueryParam()}"
                    PageJumpUtil.startCommonH5Web(url, false, true, false, false)
                } else {
                    PageJumpUtil.startHelpCenterH5()
                }
            } catch (e: Exception) {
                LogUtil.printException(e)
                PageJumpUtil.startHelpCenterH5()
            }
        } else {
            PageJumpUtil.startHelpCenterH5()
        }
    }

    /**
     * The whole string must deserialize as a BaseStockBean; if it fails, the callback is not
     * called.
     */
    @JavascriptInterface
    fun changeStock(data: String?) {
        LogUtil.d("TAG", "--->changeStock=$data")
        if (!data.isNullOrBlank()) {
            try {
                val stock = BLJsonUtils.fromJson(data, BaseStockBean::class.java)
                callback?.changeStock(stock)
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }
    }

    /**
     * Only null is rejected here, so a blank string reaches JSONObject, throws, and is logged. A
     * missing "open" key is treated as false.
     */
    @JavascriptInterface
    fun switchReplay(data: String?) {
        LogUtil.d("TAG", "--->switchReplay=$data")
        if (data != null) {
            try {
                val json = JSONObject(data)
                val isOpen = json.optBoolean("open", false)
                callback?.switchReplay(isOpen)
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }
    }

    /**
     * A missing fullType key gives 0.
     */
    @JavascriptInterface
    fun chartFullScreen(data: String?) {
        LogUtil.d("TAG", "--->chartFullScreen=$data")
        if (data != null) {
            try {
                val json = JSONObject(data)
                val fullType = json.optInt("fullType")
                callback?.chartFullScreen(fullType)
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }
    }

    @JavascriptInterface
    fun trading() {
        callback?.trading()
    }

    /**
     * The page's demoTrading name maps to the callback's onMockTrade.
     */
    @JavascriptInterface
    fun demoTrading() {
        callback?.onMockTrade()
    }

    @JavascriptInterface
    fun orderList() {
        callback?.orderList()
    }

    @JavascriptInterface
    fun toQuestion() {
        PageJumpUtil.startAskTheExpertActivity()
    }

    /**
     * Logged-out users are sent to login instead of the share page.
     */
    @JavascriptInterface
    fun advancedChartShare() {
        if (LoginUtil.isLogin()) {
            PageJumpUtil.startShareFreeUseActivity()
        } else {
            PageJumpUtil.startLogin(0)
        }
    }

    @JavascriptInterface
    fun addAlarm() {
        callback?.addAlarm()
    }

    /**
     * Always returns a string: "" when routeBean is null or serializes to null.
     */
    @JavascriptInterface
    fun getRouterData(): String {
        var data = ""
        routeBean?.let { data = toJson(it)?:"" }
        return data
    }

    /**
     * Passes the raw string on unparsed; the callback interprets it.
     */
    @JavascriptInterface
    fun navigateTo(data: String?) {
        LogUtil.d("TAG", "--->navigateTo=$data")
        if (!data.isNullOrBlank()) {
            callback?.navigateTo(data)
        }
    }


    /**
     * Expects {"type":n,"data":...}. Only type 1 adds a reminder; any other value, including a
     * missing type (0), deletes. optString yields JSON text whether "data" is a nested object or a
     * string, so both forms parse as AnnouncementF10Bean.
     */
    @JavascriptInterface
    fun setCalendarReminder(data: String?) {
        if (!data.isNullOrBlank()) {
            try {
                val json = JSONObject(data)
                val type = json.optInt("type")
                val bean = BLJsonUtils.fromJson(json.optString("data"), AnnouncementF10Bean::class.java)
                if (type == 1) {
                    addRemind(bean)
                } else {
                    delRemind(bean)
                }
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }
    }

    /**
     * Takes a JSON array of announcements, sets each item's isCalendar by checking whether an
     * alarm with its showTitle exists, and returns the re-serialized list. Null or blank input, or
     * any failure, returns the input unchanged.
     */
    @JavascriptInterface
    fun getAnnouncementAddedStatus(data: String?): String? {
        var result: String? = data
        if (!data.isNullOrBlank()) {
            try {
                val list = BLJsonUtils.fromJsonToList(data, AnnouncementF10Bean::class.java)
                list.forEach {
                    it.isCalendar = CalendarAlarmUtils.isExistAlarm(it.showTitle)
                }
                result = BLJsonUtils.toJson(list)
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * The alarm is stored under showTitle, and delRemind and isExistAlarm look it up by the same
     * title, so the title is the matching key. Both methods share permission request code 1.
     */
    @RequestPermission(permissions = [Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR], request = 1)
    fun addRemind(item: AnnouncementF10Bean) {
        CalendarAlarmUtils.addCalendar(AlarmEntry(content = item.showTitle, time = item.showTimestamp))
    }

    @RequestPermission(permissions = [Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR], request = 1)
    fun delRemind(item: AnnouncementF10Bean) {
        CalendarAlarmUtils.delEvent(item.showTitle)
    }

    /**
     * Ignores the request code and prompts the user to enable the calendar permission in settings.
     */
    @RequestPermissionRefuse
    private fun requestPermissionRefuse(request: Int) {
        activity?.let { context ->
            PermissionHelper(context).openSettingDialog(BLResUtils.getString(R.string.uilib_permission_calendar))
        }
    }

    /**
     * Gives a forbidden result the same settings dialog as a refusal.
     */
    @RequestPermissionForbid
    private fun requestPermissionForbid(request: Int) {
        requestPermissionRefuse(request)
    }

    /**
     * Expects {"base64":"data:<type>;base64,<payload>"}. split(",")[1] takes the payload after the
     * data-URL comma; input with no comma throws an index error, which is caught below.
     */
    @JavascriptInterface
    fun saveImage(data: String?) {
        LogUtil.d("TAG", "--->saveImage")
        data?: return
        try {
            val base64 = JSONObject(data).optString("base64")
            val imageBytes = Base64.decode(base64.split(",")[1], Base64.DEFAULT)
            // If the bytes are not an image, decodeByteArray returns null, and the non-null Bitmap
            // declaration throws. The catch then logs it.
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // uptimeMillis gives each save a distinct file name within one boot.
            FileUtils.saveImageToGallery(activity, bitmap, "chart_${SystemClock.uptimeMillis()}.jpg")
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    /**
     * Only a successful share with a non-null ext string reaches the callback; failures are
     * silent.
     */
    @JavascriptInterface
    fun appShare(options: String) {
        AndroidShareUtils.shareFromH5(options, object : OnShareResultListener {
            override fun onShareResult(result: ShareResult) {
                if (result.isSuccess) {
                    result.ext?.let {
                        callback?.setShareReplayContent(it);
                    }
                }
            }
        })
    }

    /**
     * selected == 1 means add; any other value or a missing key means remove. A missing varietyId
     * becomes "".
     */
    @JavascriptInterface
    fun modifyOptional(data: String?) {
        LogUtil.d("TAG", "--->modifyOptional=$data")
        if (!data.isNullOrBlank()) {
            try {
                val json = JSONObject(data)
                val selected = json.optInt("selected", 0)
                val varietyId = json.optString("varietyId")
                callback?.modifyOptional(varietyId, selected == 1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Parses in two stages: the outer AddOrder, then its data string as an OrderResponse. The
     * state field is not read.
     */
    @JavascriptInterface
    fun addOrderItem(data: String?) {
        LogUtil.d("TAG", "--->addOrderItem=$data")
        if (!data.isNullOrBlank()) {
            try {
                val orderData: AddOrder = BLJsonUtils.fromJson(data, AddOrder::class.java)
                val order = BLJsonUtils.fromJson(orderData.data, OrderResponse::class.java)
                // Null when there is no current account; that null is passed into toOrderInfo.
                val ct4AccountId = AccountOrderManager.currentAccount?.ct4AccountId
                // Delivers the order to event-bus subscribers instead of the Callback.
                EventBusUtil.post(OrderEventCT4(order.toOrderInfo(ct4AccountId, false)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Takes a bare data URL, not JSON. It writes a PNG named with the current milliseconds under
     * FileConstant.IMAGE and returns its path, or "" if decoding or saving fails.
     */
    @JavascriptInterface
    fun onImageBase64Received(data: String): String {
        val file = File(FileConstant.IMAGE, "${BLTimeUtils.getNowMills()}.png")
        try {
            val bitmap = BLImageUtils.bytes2Bitmap(Base64.decode(data.split(",")[1], Base64.DEFAULT))
            BLFileUtils.createOrExistsFile(file)
            if (!BLImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) return ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return file.path
    }

    /**
     * Forwards the raw string without parsing.
     */
    @JavascriptInterface
    fun changePrice(data: String) {
        callback?.onChangePrice(data)
    }

    /**
     * 打点的log， 要解析json串： { event: "事件名", data:{...} }
     * {
     *   "event": "chart_tab",
     *   "data":{
     *       "newtab":"1day",
     *       "oldtab":"5min",
     *   }
     * }
     */
    @JavascriptInterface
    fun logEvent(json: String) {
        // A missing data object is sent as an empty map.
        val logEvent = BvGsonParse.GSON.fromJson(json, H5LogEvent::class.java)
        FBAnalysisEventHelper.logEvent(logEvent.event, logEvent.data ?: emptyMap())
    }

    /*
    {
        "avatar": "xxxx",
        "nickName": "son",
        "userId": {
            "fxAccountId": 12345
        },
        "memberExpireTime": 1746778673
    }
     */
    @JavascriptInterface
    fun getUserInfo(): String {
        // Logged-out users get an empty JSON object, so the page always receives valid JSON.
        if (!LoginUtil.isLogin()) return "{}"
        // Becomes 0 when any link in the chain is null.
        val fxCode: Long = LoginUtil.getUiaMode()?.fxchatModel?.fxCode ?: 0L
        val fxUserInfo = H5ChartUserInfo.FxUserInfo(fxCode = fxCode)
        val headImage = LoginUtil.getHeadImage()
        val nickName = LoginUtil.getNickName()
        val memberExpireTime = LoginUtil.getUserMemberExpireTime()
        val infoBean = H5ChartUserInfo(
            userHeadImage = headImage,
            nickName = nickName,
            fxUserInfo = fxUserInfo,
            memberExpireTime = memberExpireTime
        )
        return BLJsonUtils.toJson(infoBean)
    }

    /**
     * Returns the cached JSON text as it is.
     */
    @JavascriptInterface
    fun getFrontServerData(): String = BlsFrontServerUtil.getCachedGetHostSuccessJson()

    /**
     * Acts only on the FBCJ flavor. For example, {"close":12.5} sends "12.5" to onChangePrice; a
     * missing close gives NaN, which is sent as "NaN".
     */
    @JavascriptInterface
    fun onCrossKlineClose(data: String?) {
        if (data.isNullOrBlank()) return
        if (ProductFlavorsManager.isFBCJ()) {
            LogUtil.d("TAG", "--->modifyOptional=$data")
            try {
                val json = JSONObject(data)
                val close = json.optDouble("close")
                callback?.onChangePrice(close.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Implemented by the host screen; each method receives the typed result of one bridge call.
     */
    interface Callback {
        fun onChartTouchDown(isChartTouch: Int)
        fun changeStock(stock: BaseStockBean)
        fun switchReplay(open: Boolean)
        fun trading()
        fun orderList()
        fun chartFullScreen(fullType: Int)
        fun setShareReplayContent(shareData: String)
        fun addAlarm()
        fun navigateTo(data: String)
        fun modifyOptional(varietyId: String, selected: Boolean)
        fun onChangePrice(price: String)
        fun onMockTrade()
    }

}
