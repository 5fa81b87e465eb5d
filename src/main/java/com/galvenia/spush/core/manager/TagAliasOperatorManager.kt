/*
 * Logs each alias or tag operation result, then forwards it unchanged to PushActionManager, which
 * delivers it to the app.
 */
package com.galvenia.spush.core.manager

import com.galvenia.spush.core.bean.SPushMessage
import com.galvenia.spush.core.utils.SLog

/**
 * Passes the results of alias and tag operations on to the app.
 */
internal object TagAliasOperatorManager {

    private const val TAG = "TagAliasOperatorManager"

    fun onTagOperatorResult(pushMessage: SPushMessage) {
        SLog.d(TAG, "onTagOperatorResult: $pushMessage")
        PushActionManager.onTagOperatorResult(pushMessage)
    }

    fun onAliasOperatorResult(pushMessage: SPushMessage) {
        SLog.d(TAG, "onAliasOperatorResult: $pushMessage")
        PushActionManager.onAliasOperatorResult(pushMessage)
    }
}
