/*
 * Receives push broadcasts and passes each intent, with this receiver as the callback, to
 * PushActionManager, which chooses which callback method to call. Each callback here has an empty
 * body, so a subclass overrides only the events it needs.
 */
package com.galvenia.spush.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galvenia.spush.core.bean.SCmdMessage
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.bean.SPushMessage
import com.galvenia.spush.core.interfaces.IPushMessageCallback
import com.galvenia.spush.core.manager.PushActionManager
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.ext.log

/**
 * Open so an app can subclass it and register the subclass as its receiver. Its override of
 * onReceive cannot be replaced, so the dispatch path stays the same.
 */
open class SPushMessageReceiver : BroadcastReceiver(), IPushMessageCallback {
    final override fun onReceive(context: Context, intent: Intent) {
        // Logs the intent and its extras before dispatch. When the intent has no extras, the
        // template prints "null".
        SLog.d("SPushMessageReceiver", "onReceive: $intent  \n ${intent.extras?.log()}")
        // Passing this lets PushActionManager call the overridden methods of the concrete
        // subclass.
        PushActionManager.onReceive(context, intent, this)
    }

    /**
     * 接收透传消息回调
     *
     */
    override fun onMessage(context: Context, customMessage: SCustomMessage) {

    }

    /**
     * 通知消息到达回调
     *
     */
    override fun onNotifyMessageArrived(
        context: Context,
        notificationMessage: SNotificationMessage
    ) {

    }

    /**
     * 通知消息点击回调
     *
     */
    override fun onNotifyMessageOpened(
        context: Context,
        notificationMessage: SNotificationMessage
    ) {

    }

    /**
     * 接收透传消息操作结果的回调
     */
    override fun onCommandResult(context: Context, cmdMessage: SCmdMessage) {

    }

    /**
     * 唯一标识token 注册成功后的回调
     *
     */
    override fun onRegister(context: Context, regId: String) {

    }

    /**
     * 接收标签操作结果
     */
    override fun onTagOperatorResult(context: Context, pushMessage: SPushMessage) {

    }

    /**
     * 接收别名操作结果
     */
    override fun onAliasOperatorResult(
        context: Context,
        pushMessage: SPushMessage
    ) {
    }

}
