/*
 * Declares the callbacks through which SPush hands the app its registration id, custom messages,
 * notification arrivals and openings, alias and tag results, and command results, each with a
 * Context.
 */
package com.galvenia.spush.core.interfaces

import android.content.Context
import com.galvenia.spush.core.bean.SCmdMessage
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.bean.SPushMessage

/**
 * What the app hears from SPush (through its SPushMessageReceiver).
 */
interface IPushMessageCallback {

    fun onRegister(context: Context, regId: String)

    fun onMessage(context: Context, customMessage: SCustomMessage)

    fun onNotifyMessageArrived(context: Context, notificationMessage: SNotificationMessage)

    fun onNotifyMessageOpened(context: Context, notificationMessage: SNotificationMessage)

    fun onAliasOperatorResult(context: Context, pushMessage: SPushMessage)

    fun onTagOperatorResult(context: Context, pushMessage: SPushMessage)

    /**
     * cmdMessage names the finished command, with its data in extra, such as the vendor channel
     * and token for ManufactureToken.
     */
    fun onCommandResult(context: Context, cmdMessage: SCmdMessage)
}
