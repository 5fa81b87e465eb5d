/*
 * Converts values between the RongCloud call library and the SIM types: session types to
 * conversation types and back, integer media types to CallMediaType and back, disconnect reasons
 * to integer leave reasons, and a RongCallSession to a SIMAVChatIntent. Each conversion is an
 * extension function in the companion object, and the JvmName wrappers at the end offer the same
 * conversions as plain functions. No state is kept; each function only maps its input.
 */
package com.galvenia.sim.rongcloud.utils

import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.constant.SIMSessionType
import io.rong.calllib.RongCallCommon.CallDisconnectedReason
import io.rong.calllib.RongCallCommon.CallMediaType
import io.rong.calllib.RongCallSession
import io.rong.imlib.model.Conversation.ConversationType

class AVConvertUtils {
    companion object {

        /**
         * Only P2P and Team map to a conversation type; every other SIMSessionType becomes NONE,
         * and unlike the Int version this never yields DISCUSSION or CHATROOM.
         */
        fun SIMSessionType.toRCConversationType() = when (this) {
            SIMSessionType.P2P -> ConversationType.PRIVATE
            SIMSessionType.Team -> ConversationType.GROUP
            else -> ConversationType.NONE
        }

        /**
         * Codes 1 to 4 give PRIVATE, DISCUSSION, GROUP and CHATROOM, and toSIMAVSessionType maps
         * them back, so 3 goes to GROUP and returns as 3, while 0 or 7 become NONE and return as
         * 0.
         */
        fun Int.toRCConversationType() = when (this) {
            1 -> ConversationType.PRIVATE
            2 -> ConversationType.DISCUSSION
            3 -> ConversationType.GROUP
            4 -> ConversationType.CHATROOM
            else -> ConversationType.NONE
        }

        /**
         * Only 2 means video; any other value is audio, so with toSIMAVMediaType a 0 comes back as
         * 1.
         */
        fun Int.toRCAvMediaType() = if (this == 2)
            CallMediaType.VIDEO
        else CallMediaType.AUDIO

        /**
         * Chooses the side first, then the reason. KICKED_BY_SERVER, SERVICE_DISCONNECTED,
         * SERVICE_NOT_OPENED, NETWORK_ERROR and REMOTE_NETWORK_ERROR give 1 on both sides once
         * hasConnected is true, and split by side before that; reasons with no arm give 1.
         */
        fun CallDisconnectedReason.toSIMLeaveReason(isCaller: Boolean, hasConnected: Boolean): Int {
            // Caller side before connection: local failures give 2, while remote no-response,
            // network and engine failures give 4, e.g. NETWORK_ERROR with hasConnected false gives
            // 2. NO_RESPONSE and BUSY_LINE have no arm here and fall to 1.
            return if (isCaller) {
                when (this) {
                    CallDisconnectedReason.REMOTE_BUSY_LINE -> 5
                    CallDisconnectedReason.REMOTE_CANCEL -> 3
                    CallDisconnectedReason.REMOTE_REJECT -> 3
                    CallDisconnectedReason.REMOTE_NO_RESPONSE -> 4
                    CallDisconnectedReason.REMOTE_NETWORK_ERROR -> {
                        if (hasConnected) {
                            1
                        } else {
                            4
                        }
                    }
                    CallDisconnectedReason.REMOTE_ENGINE_UNSUPPORTED -> 4

                    CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED -> 6
                    CallDisconnectedReason.REJECTED_BY_BLACKLIST -> 2
                    CallDisconnectedReason.INIT_VIDEO_ERROR -> 2
                    CallDisconnectedReason.ENGINE_UNSUPPORTED -> 2
                    CallDisconnectedReason.REJECT -> 2
                    CallDisconnectedReason.CANCEL -> 2

                    CallDisconnectedReason.KICKED_BY_SERVER -> {
                        if (hasConnected) {
                            1
                        } else {
                            2
                        }
                    }
                    CallDisconnectedReason.SERVICE_DISCONNECTED -> {
                        if (hasConnected) {
                            1
                        } else {
                            2
                        }
                    }
                    CallDisconnectedReason.SERVICE_NOT_OPENED -> {
                        if (hasConnected) {
                            1
                        } else {
                            2
                        }
                    }
                    CallDisconnectedReason.NETWORK_ERROR -> {
                        if (hasConnected) {
                            1
                        } else {
                            2
                        }
                    }
                    else -> 1
                }
            } else {
                // Callee side: 2 and 4 trade places compared with the caller, so remote reasons
                // give 2 and local failures before connection give 4, e.g. NETWORK_ERROR with
                // hasConnected false gives 4. REJECT and CANCEL give 3 and BUSY_LINE gives 5.
                when (this) {
                    CallDisconnectedReason.REMOTE_BUSY_LINE -> 2
                    CallDisconnectedReason.REMOTE_CANCEL -> 2
                    CallDisconnectedReason.REMOTE_REJECT -> 2
                    CallDisconnectedReason.REMOTE_NO_RESPONSE -> 2
                    CallDisconnectedReason.REMOTE_NETWORK_ERROR -> {
                        if (hasConnected) {
                            1
                        } else {
                            2
                        }
                    }
                    CallDisconnectedReason.REMOTE_ENGINE_UNSUPPORTED -> 2
                    CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED -> 6
                    CallDisconnectedReason.REJECTED_BY_BLACKLIST -> 4
                    CallDisconnectedReason.INIT_VIDEO_ERROR -> 4
                    CallDisconnectedReason.ENGINE_UNSUPPORTED -> 4
                    CallDisconnectedReason.NO_RESPONSE -> 4
                    CallDisconnectedReason.REJECT -> 3

                    CallDisconnectedReason.KICKED_BY_SERVER -> {
                        if (hasConnected) {
                            1
                        } else {
                            4
                        }
                    }
                    CallDisconnectedReason.SERVICE_DISCONNECTED -> {
                        if (hasConnected) {
                            1
                        } else {
                            4
                        }
                    }
                    CallDisconnectedReason.SERVICE_NOT_OPENED -> {
                        if (hasConnected) {
                            1
                        } else {
                            4
                        }
                    }
                    CallDisconnectedReason.NETWORK_ERROR -> {
                        if (hasConnected) {
                            1
                        } else {
                            4
                        }
                    }
                    CallDisconnectedReason.CANCEL -> 3

                    CallDisconnectedReason.BUSY_LINE -> 5
                    else -> 1
                }
            }
        }

        /**
         * VIDEO gives 2 and every other media type gives 1.
         */
        fun CallMediaType.toSIMAVMediaType() = if (this == CallMediaType.VIDEO)
            2 else 1

        /**
         * The session type is the integer code from toSIMAVSessionType, not a SIMSessionType;
         * expected members are the participants' user ids in list order, and a null extra becomes
         * an empty string.
         */
        fun RongCallSession.toSTLAvChatIntent(): SIMAVChatIntent {
            return SIMAVChatIntent(
                this.callId,
                this.targetId,
                sessionType = this.conversationType.toSIMAVSessionType(),
                mediaType = this.mediaType.toSIMAVMediaType(),
                sponsor = this.callerUserId,
                expectMembersList = this.participantProfileList.map { it.userId
                }.toMutableList(),
                this.extra ?: ""
            )
        }

        /**
         * Only PRIVATE and GROUP have a SIMSessionType; DISCUSSION, CHATROOM and all others become
         * None.
         */
        fun ConversationType.toSIMSessionType(): SIMSessionType {
            return when (this) {
                ConversationType.PRIVATE -> SIMSessionType.P2P
                ConversationType.GROUP -> SIMSessionType.Team
                else -> SIMSessionType.None
            }
        }

        fun ConversationType.toSIMAVSessionType(): Int {
            return when (this) {
                ConversationType.PRIVATE -> 1
                ConversationType.GROUP -> 3
                ConversationType.DISCUSSION -> 2
                ConversationType.CHATROOM -> 4
                else -> 0
            }
        }

        /*
         * The same conversions called with the value as first argument, as AVConvertUtils.f(value).
         */
        @JvmName("toRCConversationTypeOf")
        fun toRCConversationType(sessionType: Int) = sessionType.toRCConversationType()

        @JvmName("toRCAvMediaTypeOf")
        fun toRCAvMediaType(mediaType: Int) = mediaType.toRCAvMediaType()

        @JvmName("toSIMLeaveReasonOf")
        fun toSIMLeaveReason(reason: CallDisconnectedReason, isCaller: Boolean, hasConnected: Boolean) =
            reason.toSIMLeaveReason(isCaller, hasConnected)

        @JvmName("toSIMAVMediaTypeOf")
        fun toSIMAVMediaType(mediaType: CallMediaType) = mediaType.toSIMAVMediaType()

        @JvmName("toSTLAvChatIntentOf")
        fun toSTLAvChatIntent(callSession: RongCallSession) = callSession.toSTLAvChatIntent()

    }
}
