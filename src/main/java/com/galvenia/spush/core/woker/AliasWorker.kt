package com.galvenia.spush.core.woker

import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.spush.core.constant.AliasTagsActionType
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.repository.PushRepository

/**
 * Runs alias operations (2 set, 3 delete, 5 get) in the background and reports each result with
 * its sequence: the sub code (null when the request failed) and the alias.
 */
object AliasWorker {

    fun enqueueWork(sequence: Int, action: Int, alias: String? = null) {
        BLThreadUtils.getIoPool().execute {
            val result = PushRepository.aliasOperate(action, alias)
            val resultAlias = when {
                action == AliasTagsActionType.ACTION_QUERY && result.bodyMessage?.isJsonPrimitive == true -> result.bodyMessage?.asString
                action == AliasTagsActionType.ACTION_DELETE -> null
                else -> alias
            }
            SPushManager.onAliasOperatorResult(
                sequence,
                if (result.isSuccess()) result.subCode else null,
                resultAlias
            )
        }
    }
}
