/*
 * Relays RongCloud chatroom lifecycle events (joining, joined, reset, quit, destroyed, error) to
 * registered OnlineStatusChangedObserver instances. A single SDK advanced-action listener is
 * installed when the first observer registers and cleared when the last one unregisters. Each
 * callback passes the event to every observer in the set, turning destroy types and error codes
 * into their SIM forms.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.service.OnlineStatusChangedObserver
import com.galvenia.sim.base.service.SIMChatRoomDestroyType
import com.galvenia.sim.base.service.SIMChatroomServiceObserve
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.chatroom.base.RongChatRoomClient
import java.util.concurrent.CopyOnWriteArraySet

class RCChatroomServiceObserve : SIMChatroomServiceObserve {

    /**
     * Copy-on-write, so callbacks can iterate the set while observers are added or removed.
     */
    private val inRoomStateObserverSet = CopyOnWriteArraySet<OnlineStatusChangedObserver>()

    override fun observeOnlineStatusChanged(
        register: Boolean,
        observer: OnlineStatusChangedObserver
    ) {
        if (register) {
            // Checked before adding, so the listener is set only on the empty-to-one transition;
            // adding an observer that is already present leaves the set unchanged.
            if (inRoomStateObserverSet.isEmpty()) {
                RongChatRoomClient.setChatRoomAdvancedActionListener(object :
                        RongChatRoomClient.ChatRoomAdvancedActionListener {
                        override fun onJoining(chatRoomId: String) {
                            inRoomStateObserverSet.forEach {
                                it.onJoining(chatRoomId)
                            }
                        }

                        override fun onJoined(chatRoomId: String) {
                            inRoomStateObserverSet.forEach {
                                it.onJoined(chatRoomId)
                            }
                        }

                        override fun onReset(chatRoomId: String) {
                            inRoomStateObserverSet.forEach {
                                it.onReset(chatRoomId)
                            }
                        }

                        override fun onQuited(chatRoomId: String) {
                            inRoomStateObserverSet.forEach {
                                it.onQuited(chatRoomId)
                            }
                        }

                        override fun onDestroyed(
                            chatRoomId: String,
                            destroyType: IRongCoreEnum.ChatRoomDestroyType
                        ) {
                            inRoomStateObserverSet.forEach {
                                it.onDestroyed(chatRoomId, destroyType.toSIMChatRoomDestroyType())
                            }
                        }

                        override fun onError(
                            chatRoomId: String,
                            error: IRongCoreEnum.CoreErrorCode?
                        ) {
                            inRoomStateObserverSet.forEach {
                                // A null error becomes code "-1" with an empty message; the
                                // numeric code is passed on as a string.
                                it.onError(chatRoomId, (error?.code ?: -1).toString(), error?.msg ?: "")
                            }
                        }
                    })
            }
            inRoomStateObserverSet.add(observer)
        } else {
            inRoomStateObserverSet.remove(observer)
            // Unregistering an observer that was never added still clears the listener if the set
            // is empty.
            if (inRoomStateObserverSet.isEmpty()) {
                RongChatRoomClient.setChatRoomAdvancedActionListener(null)
            }
        }
    }
}

/**
 * Maps MANUAL and AUTO to their SIM values; any other destroy type becomes Unknown.
 */
fun IRongCoreEnum.ChatRoomDestroyType.toSIMChatRoomDestroyType(): SIMChatRoomDestroyType {
    return when(this) {
        IRongCoreEnum.ChatRoomDestroyType.MANUAL -> SIMChatRoomDestroyType.Manual
        IRongCoreEnum.ChatRoomDestroyType.AUTO -> SIMChatRoomDestroyType.Auto
        else -> SIMChatRoomDestroyType.Unknown
    }
}
