/*
 * Turns an ended or missed call session into a termination message and inserts it into the local
 * conversation as a successful message. The missed-call listener passes insertEndMessage a fresh
 * message with the connected flag off, and insertEndMessage can also be called directly with a
 * message. It fills in the media type and reason, builds a nested JSON extra holding call id,
 * duration, caller and connected flag, sets a direction, then wraps the message and inserts it at
 * the call's end time.
 */
package com.galvenia.sim.rongcloud.avchat.serviceimp

import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.bean.SIMMsgExtension
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.helper.MessageHelper
import com.galvenia.sim.rongcloud.im.msg.ext.CallSTerminateMessageExt
import io.rong.calllib.RongCallCommon
import io.rong.calllib.RongCallMissedListener
import io.rong.calllib.RongCallSession
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imlib.model.Message
import kotlin.math.max

object CallEndHandle {

    /**
     * Missed calls are recorded with hasConnected false and an empty CallSTerminateMessage for
     * insertEndMessage to fill.
     */
    val missedCallListener =
        RongCallMissedListener { session, reason ->
            insertEndMessage(session, CallSTerminateMessage(), reason, false)
        }

    fun insertEndMessage(
        callSession: RongCallSession,
        callMessage: CallSTerminateMessage,
        reason: RongCallCommon.CallDisconnectedReason,
        hasConnected: Boolean
    ) {

        // activeTime stays 0 when the call never connected, so the duration is then counted from
        // when the call started.
        val startTime =
            if (callSession.activeTime == 0L) callSession.startTime else callSession.activeTime
        val endTime = callSession.endTime

        callMessage.mediaType = callSession.mediaType
        callMessage.reason = reason

        // Duration is at least 1000 ms: with start 5000 and end 5400 the 400 ms gap becomes 1000,
        // and a zero start or end also gives 1000.
        val msgExt = SIMMsgExtension()
        // 时长
        msgExt.extra = GsonUtil.instance.toJson(
            CallSTerminateMessageExt(
                callSession.callId,
                if (endTime == 0L || startTime == 0L) 1000L else max(endTime - startTime, 1000L),
                callSession.callerUserId,
                hasConnected
            )
        )

        // The extension JSON is stored as a string inside the SIMMsgExtension, which is then
        // serialized again into the message's extra.
        callMessage.extra = GsonUtil.instance.toJson(msgExt)
        // Only the REMOTE_* reasons listed here mark the message "MT"; any other reason, such as a
        // local hangup or cancel, gives "MO".
        callMessage.direction = if (reason in arrayOf(
                RongCallCommon.CallDisconnectedReason.REMOTE_CANCEL,
                RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP,
                RongCallCommon.CallDisconnectedReason.REMOTE_REJECT,
                RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE,
                RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE,
                RongCallCommon.CallDisconnectedReason.REMOTE_ENGINE_UNSUPPORTED,
                RongCallCommon.CallDisconnectedReason.REMOTE_NETWORK_ERROR,
            )
        ) {
            "MT"
        } else {
            "MO"
        }
        // When this user placed the call, the message is passed through MessageHelper.withUserInfo
        // before wrapping; for received calls it is wrapped as it is.
        val rcMessage = if (callSession.selfUserId == callSession.callerUserId) {
            val outRcMessage = Message.obtain(
                callSession.targetId,
                callSession.conversationType,
                MessageHelper.withUserInfo(callMessage)
            )
            RCIMMessage(outRcMessage)
        } else {
            val inRcMessage = Message.obtain(
                callSession.targetId,
                callSession.conversationType,
                callMessage
            )
            RCIMMessage(inRcMessage)
        }

        // The caller is recorded as sender on either side of the call, and the timestamp is the
        // end time, or the start time when no end time was set.
        MessageHelper.insertLocalMessage(
            rcMessage,
            callSession.callerUserId,
            SIMMsgStatus.Success,
            if (callSession.endTime == 0L) callSession.startTime else callSession.endTime
        )
    }
}
