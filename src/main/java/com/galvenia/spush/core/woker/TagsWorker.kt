package com.galvenia.spush.core.woker

import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.spush.core.constant.AliasTagsActionType
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.repository.PushRepository

/**
 * Runs tag operations (1 add, 2 set, 3 delete, 4 clean, 5 get all) in the background and reports
 * each result with its sequence: the sub code (null when the request failed) and the tags; for
 * get all, the tags the server holds.
 */
object TagsWorker {

    fun enqueueWork(sequence: Int, action: Int, tags: Set<String>? = null) {
        BLThreadUtils.getIoPool().execute {
            val result = PushRepository.tagsOperate(action, tags)
            val body = result.bodyMessage
            val resultTags = if (action == AliasTagsActionType.ACTION_QUERY && body != null && body.isJsonArray) {
                body.asJsonArray.mapNotNull { if (it.isJsonNull) null else it.asString }.toSet()
            } else {
                tags
            }
            SPushManager.onTagOperatorResult(
                sequence,
                if (result.isSuccess()) result.subCode else null,
                resultTags
            )
        }
    }
}
