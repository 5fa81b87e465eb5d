/*
 * Forwards ultra-group message change events from the RongCloud channel client to MessageHelper.
 * Expansion updates are passed on as received. For recalls, only messages whose content is a
 * RecallNotificationMessage are passed on, and this happens on the UI thread. Modifications are
 * ignored. setOnRecallMessageListener installs or clears the single listener on ChannelClient.
 */
package com.galvenia.sim.rongcloud.im.helper

import com.galvenia.common.utils.BLThreadUtils
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage

object SuperTeamHelper {
    private val superTeamMessageChangeListener = object : IRongCoreListener.UltraGroupMessageChangeListener {
        override fun onUltraGroupMessageExpansionUpdated(list: MutableList<Message>?) {
            // A null list is ignored; expansion callbacks run on whatever thread the client uses,
            // unlike recalls.
            list?.let {
                MessageHelper.sendMessageExpansionChangeCallback(list)
            }
        }

        // Intentionally empty, so modified messages produce no callback.
        override fun onUltraGroupMessageModified(messages: MutableList<Message>?) {
        }

        override fun onUltraGroupMessageRecalled(messages: MutableList<Message>?) {
            BLThreadUtils.runOnUiThread {
                messages?.forEach { message ->
                    val content = message.content
                    if (content is RecallNotificationMessage) {
                        MessageHelper.sendRecallMessageCallback(message, content)
                    }
                }
            }
        }

    }

    fun setOnRecallMessageListener(register: Boolean) {
        if(register) {
            ChannelClient.getInstance().setUltraGroupMessageChangeListener(superTeamMessageChangeListener)
        } else {
            // Clearing the listener also stops expansion updates, since one listener handles both.
            ChannelClient.getInstance().setUltraGroupMessageChangeListener(null)
        }
    }

}
