/*
 * Relays chat SDK custom notifications to local listeners through one shared observer, which is
 * registered with the message service when the first listener joins and dropped when the last
 * leaves.
 */
package com.evretra.bls.uilib.chat.customnotification

import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.sdk.SIMClient
import org.json.JSONObject

object FxChatCustomNotificationHelper {

    private val notificationListenerSet = mutableSetOf<(Int, String) -> Unit>()

    private val customNotificationObserver: (SIMCustomNotification) -> Unit = { notification ->
        notification.content?.let {
            if (it.isNotBlank()) {
                JSONObject(it).apply {
                    // optInt gives 0 when customType is absent; each listener still receives the
                    // whole raw JSON text.
                    optInt("customType").let { type ->
                        notificationListenerSet.forEach { listener ->
                            listener(type, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregistering needs the same lambda instance that was registered, and registering that
     * instance twice keeps only one entry.
     */
    fun observeCustomNotification(register: Boolean, listener: (type: Int, data: String) -> Unit) {
        if (register) {
            // Checked before adding, so the SDK observer is registered only for the first
            // listener.
            if (notificationListenerSet.isEmpty()) {
                SIMClient.getService(SIMMsgServiceObserve::class.java)
                    .observeCustomNotification(true, customNotificationObserver)
            }
            notificationListenerSet.add(listener)
        } else {
            notificationListenerSet.remove(listener)
            if (notificationListenerSet.isEmpty()) {
                SIMClient.getService(SIMMsgServiceObserve::class.java)
                    .observeCustomNotification(false, customNotificationObserver)
            }
        }
    }
}
