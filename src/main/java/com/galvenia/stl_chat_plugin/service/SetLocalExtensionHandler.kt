/*
 * Stores a map as JSON in the first message of a looked-up list and saves it through
 * updateIMMessage, which reports back via SetLocalExtensionCallback. An absent or empty list fails
 * the result instead.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class SetLocalExtensionHandler(
    private val result: STLMethodChannelResult,
    private val extension: Map<*, *>
) : (List<SIMMessage>?) -> Unit {

    override fun invoke(list: List<SIMMessage>?) {
        when {
            list.isNullOrEmpty() -> result.onFail("-1", "can not get msg to revoke")
            else -> list.firstOrNull()?.let { message ->
                message.localExtension = GsonUtil.instance.toJson(extension)
                SIMClient.getService(SIMMsgService::class.java)
                    .updateIMMessage(message, SetLocalExtensionCallback(result))
            }
        }
    }
}
