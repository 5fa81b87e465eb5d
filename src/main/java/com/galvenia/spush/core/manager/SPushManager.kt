/*
 * Public entry point of the push SDK, held as a process-wide singleton. init stores the
 * application context and config and starts the long-connection worker. The connection then calls
 * login, and the server reply reaches loginCallBack, which records the registration id and only
 * then starts the vendor channel. Alias and tag calls are queued to workers, with results returned
 * through onAliasOperatorResult and onTagOperatorResult. Incoming messages and notifications go to
 * PushActionManager for broadcast.
 */
package com.galvenia.spush.core.manager

import android.app.Application
import android.content.Context

import com.galvenia.common.utils.BLDeviceUtils
import com.galvenia.spush.core.badge.SBadge
import com.galvenia.spush.core.bean.LoginInfo
import com.galvenia.spush.core.bean.SCmdMessage
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.bean.SPushConfig
import com.galvenia.spush.core.bean.SPushMessage
import com.galvenia.spush.core.constant.AliasTagsActionType
import com.galvenia.spush.core.constant.CmdEnum
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.interfaces.ISPush
import com.galvenia.spush.core.netty.NettyWorker
import com.galvenia.spush.core.repository.PushRepository
import com.galvenia.spush.core.utils.NotificationUtils
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.observeForeverHttp
import com.galvenia.spush.core.utils.sendMsg
import com.galvenia.spush.core.utils.toJson
import com.galvenia.spush.core.woker.AliasWorker
import com.galvenia.spush.core.woker.TagsWorker

import io.netty.channel.ChannelHandlerContext

object SPushManager : ISPush {

    private const val TAG = "SPushManager"

    private var application: Application? = null

    /**
     * Throws until init has run, so loginCallBack, which reads it, needs init first.
     */
    private val context: Context
        get() = application ?: throw Exception("请先调用init()")

    /**
     * Guards init against a second run and gates bindManufacturerToken; it is set last, after the
     * worker and badge setup.
     */
    @Volatile
    private var isInit = false

    /**
     * Read by other managers, such as NettyMessageReceiverManager for enableCustomNotification;
     * only init assigns it.
     */
    var pushConfig: SPushConfig? = null
        private set

    /**
     * In-memory copy of the id from the latest successful login; null until then.
     */
    private var regId: String? = null

    /**
     * Shortcut that builds a default config from the app id alone.
     */
    override fun init(context: Context, appId: String) {
        init(context, SPushConfig.Builder(appId).build())
    }

    override fun init(context: Context, config: SPushConfig) {
        // Later calls are ignored, even with a different config.
        if (isInit) return
        SLog.i(TAG, "init SPush, version: 1.0.2.10-SNAPSHOT , AppId: ${config.appId}")

        // The cast throws ClassCastException if the application context is not an Application.
        application = context.applicationContext as Application
        pushConfig = config

        // 启动长链接
        NettyWorker.enqueueWorker(context, config)

        if (pushConfig!!.enableBadge) {
            SBadge.init()
            SBadge.cleanBadge()
        }

        isInit = true
    }

    /**
     * Uses the in-memory value first, then the persisted one from PushRepository, so a previous
     * session's id is sent at login before the server confirms a new one.
     */
    override fun getRegistrationId(): String = regId ?: PushRepository.regId

    /**
     * @param sequence The seq identify, which is given by user.
     *                 Result will return the seq identify to identify callback for request.
     */
    override fun setAlias(sequence: Int, alias: String) {
        AliasWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_SET, alias)
    }

    override fun deleteAlias(sequence: Int) {
        AliasWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_DELETE)
    }

    override fun getAlias(sequence: Int) {
        AliasWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_QUERY)
    }

    /**
     * Tag operations differ only in the action type passed to TagsWorker; clean and query send no
     * tags.
     */
    override fun setTags(sequence: Int, tags: Set<String>) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_SET, tags)
    }

    override fun addTags(sequence: Int, tags: Set<String>) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_ADD, tags)
    }

    override fun deleteTags(sequence: Int, tags: Set<String>) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_DELETE, tags)
    }

    override fun cleanTags(sequence: Int) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_CLEAN)
    }

    override fun getAllTags(sequence: Int) {
        TagsWorker.enqueueWork(sequence, AliasTagsActionType.ACTION_QUERY)
    }

    /**
     * Stored values override the built-in defaults in getHost and getWebSocketUrl from then on.
     */
    override fun setHost(host: String, webSocketUrl: String) {
        PushRepository.saveHost(host, webSocketUrl)
    }

    fun getHost(): String {
        val host = PushRepository.host
        // A blank stored value counts as unset. For example, an empty host with isDebug true gives
        // the test address, and with no config gives the release one.
        return when {
            !host.isNullOrBlank() -> host
            pushConfig?.isDebug == true -> "https://pushapi-test.service.example"
            else -> "https://pushapi.service.example"
        }
    }

    fun getWebSocketUrl(): String {
        val webSocketUrl = PushRepository.webSocketUrl
        return when {
            !webSocketUrl.isNullOrBlank() -> webSocketUrl
            pushConfig?.isDebug == true -> "wss://push-test.service.example/ws"
            else -> "wss://push.service.example/ws"
        }
    }

    /**
     * Wraps the result with the caller's sequence and hands it to TagAliasOperatorManager.
     */
    fun onTagOperatorResult(sequence: Int, code: String?, tags: Set<String>? = null) {
        TagAliasOperatorManager.onTagOperatorResult(SPushMessage(sequence, code, tags = tags))
    }

    fun onAliasOperatorResult(sequence: Int, code: String?, alias: String? = null) {
        TagAliasOperatorManager.onAliasOperatorResult(
            SPushMessage(
                sequence,
                code,
                alias = alias
            )
        )
    }

    /**
     * Login is command 4 on the given channel, carrying appId (empty if no config), the current
     * regId, the device id and the model. Nothing is sent when ctx is null.
     */
    fun login(ctx: ChannelHandlerContext?) {
        SLog.d(TAG, "SPush start login...")
        ctx?.sendMsg(
            4,
            LoginInfo(
                appId = pushConfig?.appId ?: "",
                regId = getRegistrationId(),
                deviceKey = BLDeviceUtils.getDeviceUniqueId(),
                deviceName = BLDeviceUtils.getModel()
            ).toJson()
        )
    }

    fun loginCallBack(regId: String?) {
        // Null or blank ids mean no successful login and leave all state unchanged.
        if (regId.isNullOrBlank()) return

        // login success
        SLog.i(TAG, "SPush login success, regId: $regId")

        this.regId = regId
        // Persisting the id lets getRegistrationId return it after a restart. After this, the
        // vendor channel is registered, so it starts only once login has succeeded.
        PushRepository.saveRegId(regId)

        // 初始化厂商推送
        ManufacturerPushManager.register(context)
    }

    fun bindManufacturerToken(manufactureType: ManufactureType, token: String) {
        if (!isInit) {
            SLog.e(TAG, "bindManufacturerToken: spush 还未初始化")
            return
        }

        // The token is first reported to the app as an SCmdMessage broadcast, before and
        // independent of the server result.
        SCmdMessage(CmdEnum.ManufactureToken, null).also {
            it.setManufacturerCmdData(manufactureType = manufactureType, token = token)
        }.also {
            PushActionManager.onCommandResult(it)
        }

        // The third callback repeats the whole bind with the same type and token, including the
        // broadcast above.
        PushRepository
            .bindManufactureToken(manufactureType = manufactureType, token = token)
            .observeForeverHttp(
                { SLog.i(TAG, "bindManufacturerToken success") },
                { SLog.e(TAG, "bindManufacturerToken failure: $it") },
                { bindManufacturerToken(manufactureType, token) }
            )
    }

    /**
     * The default false means broadcast only; the Netty path passes true unless custom
     * notifications are enabled.
     */
    fun onNotifyMessageArrived(
        notificationMessage: SNotificationMessage?,
        isNeedSendNotify: Boolean = false
    ) {
        // The app is told first; a system notification follows only when requested and the message
        // is non-null.
        PushActionManager.onNotifyMessageArrived(notificationMessage)

        // notification message receiver
        if (isNeedSendNotify && notificationMessage != null) {
            NotificationUtils.sendNotify(notificationMessage)
        }
    }

    /**
     * Only broadcasts the opened notification; nothing else is done here.
     */
    fun onNotifyMessageOpened(notificationMessage: SNotificationMessage?) {
        PushActionManager.onNotifyMessageOpened(notificationMessage)
    }

    fun onMessage(customMessage: SCustomMessage?) {
        PushActionManager.onMessage(customMessage)
    }

}
