/*
 * Connects the Flutter settings page to native settings over one method channel. Flutter calls
 * come into onMethodCall, which hands each one to a private handler. Those handlers read or change
 * native state (cache, quote colours, language, theme, two system sessions, update check) and
 * reply through the MethodChannel.Result. The public methods go the other way and send native
 * queries or changes to Flutter through invokeMethod. The language and theme handlers finish by
 * calling restartApp or relaunchApp. Every method name comes from the file-private constants at
 * the bottom, so each must match the string the Dart side uses.
 */
package com.evretra.bls.uilib.flutter.channels

import android.content.Intent
import android.text.TextUtils
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.db.dao.FXSystemSessionDao
import com.evretra.bls.uilib.chat.helper.FXSystemSessionHelper
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.locales.type.EnvironmentEnum
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean
import com.evretra.bls.uilib.module.mine.event.LanguageChangeEvent
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.update.AppUpdateDialog
import com.evretra.bls.uilib.utils.AppInfoUtils
import com.evretra.bls.uilib.utils.DataCleanManagerUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLLanguageUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.SIMAVChatBusinessService
import com.galvenia.lib_avchat_ui.avchat.teamavchat.SIMTeamAVChatBusinessService
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 设置Channel
 *
 * flutter与native用于设置页面的数据交互
 */
class SettingChannel(dartExecutor: DartExecutor) : BaseChannel(dartExecutor) {

    /**
     * The Dart side must open a channel with exactly this name to reach the handlers below.
     */
    override fun getChannelName(): String {
        return "fast/bull/setting"
    }

    /**
     * Arguments are cast directly, so a value of the wrong type (such as a String for
     * settingUpDownColor) throws ClassCastException. The settingUpDownColor and settingLanguage
     * branches never call result, and methods not listed here get no call on result at all.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            METHOD_GET_CACHE_SIZE -> {
                getCacheSize(result)
            }
            METHOD_SETTING_CLEAR_CACHE -> {
                cleanCache(result)
            }
            METHOD_SETTING_UP_DOWN_COLOR -> {
                changeUpDownColor(call.arguments as Boolean)
            }
            METHOD_SETTING_LANGUAGE -> {
                settingLanguage(call.arguments as String)
            }
            METHOD_UPDATE_VERSION -> {
                updateVersion(result)
            }
            METHOD_SETTING_FIND_GROUP -> {
                getSettingFindGroup(result)
            }
            METHOD_SETTING_RECOMMEND_FRIEND -> {
                getSettingRecommendFriend(result)
            }
            METHOD_SETTING_ON_FIND_GROUP_CHANGE -> {
                onFindGroupShowChange(call, result)
            }
            METHOD_SETTING_ON_RECOMMEND_FRIEND_CHANGE -> {
                onRecommendFriendShowChange(call, result)
            }
            METHOD_GET_CURRENT_THEME_MODE -> {
                getCurrentThemeMode(result)
            }
            METHOD_CHANGE_NATIVE_THEME_MODE -> {
                changeThemeMode(call, result)
            }
        }
    }


    /**
     * Reports the switch as on when session "1001" has no record or is not marked deleted, so the
     * default with no stored record is true.
     */
    private fun getSettingFindGroup(result: MethodChannel.Result) {
        val findGroupSystemSession = FXSystemSessionDao.findSystemSession("1001")
        result.success(findGroupSystemSession == null || !findGroupSystemSession.isDelete)
    }

    /**
     * Uses the same rule as the find-group query, but for session "1002".
     */
    private fun getSettingRecommendFriend(result: MethodChannel.Result) {
        val recommendFriendSystemSession = FXSystemSessionDao.findSystemSession("1002")
        result.success(recommendFriendSystemSession == null || !recommendFriendSystemSession.isDelete)
    }

    /**
     * 找群显示改变
     */
    private fun onFindGroupShowChange(call: MethodCall, result: MethodChannel.Result) {
        // Only a Boolean true counts as on; null or any other value deletes the session. The reply
        // of null comes after the change is made.
        if (call.arguments == true) {
            FXSystemSessionHelper.addFindGroupSystemSession()
        } else {
            FXSystemSessionHelper.deleteSystemSession("1001")
        }
        result.success(null)
    }

    /**
     * 推荐好友显示改变
     */
    private fun onRecommendFriendShowChange(call: MethodCall, result: MethodChannel.Result) {
        if (call.arguments == true) {
            FXSystemSessionHelper.addRecommendFriendSystemSession()
        } else {
            FXSystemSessionHelper.deleteSystemSession("1002")
        }
        result.success(null)
    }

    /**
     * Expects a JSONObject whose keys are SettingNoticeType constant names, and valueOf throws
     * IllegalArgumentException for any other key. onChannelResult is only called from onSuccess.
     */
    fun getNoticeStatus(onChannelResult: (Map<SettingNoticeType, Boolean>) -> Unit) {
        // 获取当前通知状态
        invokeMethod(METHOD_SETTING_NOTICE_STATUS, null, object : OnChannelResult<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                val map = mutableMapOf<SettingNoticeType, Boolean>()
                result.keys().forEach {
                    map[SettingNoticeType.valueOf(it)] = result.getBoolean(it)
                }
                onChannelResult(map)
            }
        })
    }

    /**
     * 设置通知状态
     */
    fun setNoticeStatus(noticeType: SettingNoticeType, enable: Boolean) {
        // The type is sent as its ordinal, so chatNotice goes out as 2, and reordering the enum
        // changes the numbers Flutter receives.
        val param = mapOf(
            "type" to noticeType.ordinal,
            "value" to enable
        )
        invokeMethod(METHOD_METHOD_SETTING_CHAT_NOTICE, param)
    }

    /**
     * 获取缓存大小
     */
    private fun getCacheSize(result: MethodChannel.Result) {
        // The size is measured with the application context on the calling thread before the reply
        // is sent.
        val cacheSize = DataCleanManagerUtils.getTotalCacheSize(BLAndroidUtils.app())
        result.success(cacheSize);
    }

    /**
     * 清除缓存
     */
    private fun cleanCache(result: MethodChannel.Result) {
        // The dialog and the cache clearing both use whichever activity is on top when the call
        // arrives.
        val topActivity = BLActivityUtils.getTopActivity()
        // The result is answered once, when the dialog is dismissed: true after the positive
        // button cleared the cache, false when it is closed any other way.
        var cleared = false
        BlsAlertDialog(topActivity, 2).builder().setTitle(
            topActivity.resources.getString(R.string.mine_dialog_clear_cache)
        ).setMsg(
            BLStringUtils.getString(R.string.mine_dialog_sure, BLResUtils.getString(R.string.mine_dialog_clear_cache))
        ).setNegativeButton(
            BLResUtils.getString(R.string.common_cancel), null
        ).setPositiveButton(BLResUtils.getString(R.string.common_ok)) {
            // The cache is cleared before cleared is set, so the dismiss reply reports true only
            // after clearAllCache has returned.
            DataCleanManagerUtils.clearAllCache(topActivity)
            cleared = true
        }.setOnDismissListener {
            result.success(cleared)
        }.show()
    }

    /**
     * 切换行情颜色
     */
    private fun changeUpDownColor(isGreenUp: Boolean) {
        // The stored value is 1 for green-up and 0 otherwise. If it already matches (isGreenUp
        // true and state 1, for example), the method returns without saving or posting.
        val state = AppSetUtil.getKlineColor()
        if (isGreenUp && state == 1) {
            return
        } else if (!isGreenUp && state == 0) {
            return
        }
        AppSetUtil.saveKlineColor(if (isGreenUp) {
            1
        } else {
            0
        })
        // The event is a plain String, so subscribers must compare against this exact text.
        EventBus.getDefault().post("MARKET_K_COLOR_CHANGE")
    }

    private fun settingLanguage(locale: String) {
        // "zh_CN" splits into ["zh","CN"] and becomes Locale("zh","CN"). "en" has no second part
        // and becomes Locale("en","").
        val localeArr = locale.split("_")
        val languageTypeByLocal = BLLanguageUtils.getLanguageTypeByLocal(Locale(localeArr[0], if (localeArr.size > 1) {
            localeArr[1]
        } else {
            ""
        }))
        // The locale is stored before the event is posted and the restart is requested, so both of
        // those see the new setting.
        LanguageUtil.setLocale(BLAndroidUtils.app(), languageTypeByLocal)
        EventBusUtil.post(LanguageChangeEvent())
        PageJumpUtil.restartApp(BLAndroidUtils.app())
    }

    private fun updateVersion(result: MethodChannel.Result) {
        // This version code is sent to the server and also compared against the returned
        // appVersionNumber.
        val versionCode: Int = AppInfoUtils.getVersionCode(BLAndroidUtils.app())
        CommonApi.getAppUpdateInfo(versionCode, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Replies with any other subCode show the server message.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The body is parsed only when subCode is "1000000".
                    val appUpdateBean = BLJsonUtils.fromJson<AppUpdateBean>(returnModel.bodyMessage, AppUpdateBean::class.java)
                    // A body that fails to parse, or a server version not above the local one
                    // (local 120 and server 120, for example), shows the up-to-date toast.
                    if (appUpdateBean == null || appUpdateBean.appVersionNumber <= versionCode) {
                        ToastUtil.show(BLResUtils.getString(R.string.mine_about_check_app_latest))
                    } else {
                        AppUpdateDialog(BLActivityUtils.getTopActivity()).builder().setData(appUpdateBean).show()
                    }
                } else {
                    ToastUtil.show(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                ToastUtil.show(strErrMsg)
            }
        })
        // The reply is sent right away, before the request finishes, so Flutter never learns the
        // outcome; the result is shown natively as a toast or a dialog.
        result.success(null)
    }

    /**
     * 切换环境
     */
    fun devSwitchEnvironment(environmentEnum: EnvironmentEnum) {
        // The environment is sent as its ordinal, so its position in EnvironmentEnum is what
        // Flutter reads.
        invokeMethod(METHOD_SWITCH_ENVIRONMENT, environmentEnum.ordinal)
    }

    /**
     * 首页是否显示小牛
     */
    /** Tells Flutter the up/down colour changed (true green-up). */
    fun changeFlutterUpsAndDownsColor(isGreenUp: Boolean) {
        // Uses the same method name that Flutter sends inbound, but here native invokes it on the
        // Dart side.
        invokeMethod(METHOD_SETTING_UP_DOWN_COLOR, isGreenUp)
    }

    /**
     * The Int is forwarded unchanged.
     */
    fun homeIsShowNiu(isShow: Int) {
        invokeMethod(METHOD_HOME_IS_SHOW_NIU, isShow)
    }

    /**
     * 获取 settingReceiver 开关状态，失败时返回 false
     */
    suspend fun getReceiverMode(): Boolean = suspendCoroutine {
        // Each of the three callbacks resumes the continuation. A success holding anything other
        // than a Boolean true, an error, or notImplemented all give false.
        invokeMethod(METHOD_SETTING_RECEIVER, null, object : MethodChannel.Result {
            override fun success(result: Any?) {
                it.resume((result is Boolean && result))
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                it.resume(false)
            }

            override fun notImplemented() {
                it.resume(false)
            }
        })
    }

    /**
     * 获取当前主题
     */
    private fun getCurrentThemeMode(result: MethodChannel.Result) {
        // Theme modes 1 and 2 pass through, and every other value is reported as 0.
        val themeMode = ThemeHelper.getThemeMode()
        var currentTheme = 0
        when (themeMode) {
            1 -> {
                currentTheme = 1
            }
            2 -> {
                currentTheme = 2
            }
        }
        result.success(currentTheme)
    }

    /**
     * 主题切换
     */
    private fun changeThemeMode(call: MethodCall, result: MethodChannel.Result) {
        // The argument must be an Int, or the cast throws. Values 1 and 2 pass through, and
        // anything else is stored as -1.
        val theme = call.arguments as Int
        val themeMode = when (theme) {
            1 -> {
                1
            }
            2 -> {
                2
            }
            else -> {
                -1
            }
        }
        // The order is: save the mode, stop the audio/video services, call relaunchApp, then
        // reply.
        ThemeHelper.changeThemeMode(themeMode)
        stopAvCallService() // 切换主题时停止音视频服务
        BLAppUtils.relaunchApp(true) // 重启APP
        result.success(Unit)
    }

    /**
     * 停止音视频服务
     */
    private fun stopAvCallService() {
        // Both stopService calls go through the current top activity. On Android, stopping a
        // service that isn't running just returns false.
        val intent = Intent()
        intent.setClass(BLAndroidUtils.app(), SIMAVChatBusinessService::class.java)
        BLActivityUtils.getTopActivity().stopService(intent)

        // 群聊
        val teamIntent = Intent()
        teamIntent.setClass(BLAndroidUtils.app(), SIMTeamAVChatBusinessService::class.java)
        BLActivityUtils.getTopActivity().stopService(teamIntent)
    }

    /**
     * 主题切换完成
     */
    fun switchThemeMode(themeMode: Int) {
        // Uses the same mapping as getCurrentThemeMode (1 and 2 kept, others 0), unlike
        // changeThemeMode, which maps others to -1.
        val theme = when (themeMode) {
            1 -> {
                1
            }
            2 -> {
                2
            }
            else -> {
                0
            }
        }
        invokeMethod(METHOD_SWITCH_THEME_MODE, theme)
    }

}

/**
 * These strings must match the Dart channel's method names. METHOD_SETTING_UP_DOWN_COLOR is used
 * both for incoming calls and for outgoing invokes.
 */
private const val METHOD_GET_CACHE_SIZE = "getCacheSize" // 获取缓存大小
private const val METHOD_SETTING_CLEAR_CACHE = "settingClearCache" // 设置清除缓存
private const val METHOD_SETTING_UP_DOWN_COLOR = "settingUpDownColor" // 设置行情颜色
private const val METHOD_SETTING_LANGUAGE = "settingLanguage"   // 设置语言
private const val METHOD_UPDATE_VERSION = "updateVersion"  // 检测更新

private const val METHOD_SETTING_FIND_GROUP = "settingFindGroup"  // 获取找群开关状态
private const val METHOD_SETTING_RECOMMEND_FRIEND = "settingRecommendFriend"  // 获取推荐好友开关状态
private const val METHOD_SETTING_ON_FIND_GROUP_CHANGE = "settingOnFindGroupChange"  // 找群开关改变
private const val METHOD_SETTING_ON_RECOMMEND_FRIEND_CHANGE = "settingOnRecommendFriendChange"  // 推荐好友开关改变
private const val METHOD_SWITCH_ENVIRONMENT = "devSwitchEnvironment"   // 环境切换

private const val METHOD_METHOD_SETTING_CHAT_NOTICE = "settingChatNotice"  // 设置通知状态
private const val METHOD_HOME_IS_SHOW_NIU = "homeIsShowNiu" // 首页是否显示小牛
private const val METHOD_SETTING_NOTICE_STATUS = "settingNoticeStatus"  // 获取通知状态

private const val METHOD_GET_CURRENT_THEME_MODE = "getCurrentThemeMode"  // 当前主题
private const val METHOD_CHANGE_NATIVE_THEME_MODE = "changeNativeThemeMode"  // 切换主题
private const val METHOD_SWITCH_THEME_MODE = "switchThemeMode"   // 主题切换完成
private const val METHOD_SETTING_RECEIVER = "settingReceiver"   // 获取 settingReceiver 开关状态
