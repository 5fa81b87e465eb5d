/*
 * Connects a Flutter method channel to the SIM messaging SDK under the host name "message".
 * onMethodCall routes each incoming call to a handler that reads the argument map, often turns ids
 * or uids into SDK messages through queryMessageByMsgId or queryMessageByMsgUId, then calls
 * SIMMsgService and replies through STLMethodChannelResult, mostly via SimpleSimCallback2. Events
 * flow the other way once _subscribeMsgService has registered the observer and lambda fields:
 * status, progress, new messages, recalls, receipts, expansion changes and filter questions are
 * pushed to Dart as JSON. _unsubscribeMsgService passes the same instances back with false or
 * null, and every push reads channel with ?. so events are dropped while it is null.
 */
package com.galvenia.stl_chat_plugin.service

import android.os.Handler
import android.os.Looper
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.utils.BLog
import com.galvenia.sim.base.bean.SIMAttachmentProgress
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgReceipt
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.SIMTeamMsgReceipt
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.base.service.SIMTeamServiceObserver
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.bean.msg.STLChatQueryMessageParams
import com.galvenia.stl_chat_plugin.bean.msg.STLMessageForwardParams
import com.galvenia.stl_chat_plugin.convert.MsgConvert
import com.galvenia.stl_chat_plugin.convert.SessionConvert
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import com.galvenia.stl_chat_plugin.utils.JsonUtils
import io.flutter.plugin.common.MethodCall

class STLMessageService : STLService() {

    val HOST = "message"

    override val host: String
        get() = HOST

    /**
     * Names from here down are matched against call.method in onMethodCall, except SEND_STATUS,
     * SEND_PROCESS and the ON_ and OBSERVE_ names, which are only used as outgoing method names in
     * invokeMethod.
     */
    val _METHOD_CHANNEL_SEND_MESSAGE = "sendMessage"
    val _METHOD_CHANNEL_INSERT_LOCAL_MESSAGE = "insertLocalMessage"
    val _METHOD_CHANNEL_RESEND_MESSAGE = "resendMessage"
    val _METHOD_CHANNEL_QUERY_MESSAGE = "queryMessage"
    val _METHOD_CHANNEL_GET_MESSAGES = "getMessages"
    val _METHOD_CHANNEL_FETCH_MESSAGE = "fetchMessage"
    val _METHOD_CHANNEL_DELETE_ALL_MESSAGE = "deleteAllMessage"
    val _METHOD_CHANNEL_START_CHAT = "startChat"
    val _METHOD_CHANNEL_SEND_STATUS = "sendStatus"
    val _METHOD_CHANNEL_SEND_PROCESS = "sendProcess"
    val _METHOD_CHANNEL_SUBSCRIBE_MESSAGE_SERVICE = "subscribeService"
    val _METHOD_CHANNEL_UNSUBSCRIBE_MESSAGE_SERVICE = "unsubscribeService"
    val _METHOD_CHANNEL_DELETE_MESSAGE = "deleteMessage"
    val _METHOD_CHANNEL_DELETE_REMOTE_MESSAGE = "deleteRemoteMessage"
    val _METHOD_CHANNEL_ON_RECEIVE_MESSAGE = "onReceiveMessage"
    val _METHOD_CHANNEL_FORWARD_MESSAGE = "forward"
    val _METHOD_CHANNEL_SET_MESSAGE_HAS_READED = "setMessageRead"
    val _METHOD_CHANNEL_REVOKE_MESSAGE = "revokeMessage"
    val _METHOD_CHANNEL_ON_MESSAGE_REVOKE = "onMessageRevoke"
    val _METHOD_CHANNEL_ON_MESSAGE_FILTER = "onMessageFilter"
    val _METHOD_CHANNEL_SEARCH_ALL_SESSION = "searchAllSession"
    val _METHOD_CHANNEL_SEARCH_SESSION = "searchSession"
    val _METHOD_CHANNEL_SET_LOCAL_EXTENSION = "setLocalExtension"
    val _METHOD_CHANNEL_DOWNLOAD_ATTACHMENT = "downloadAttachment"
    val _METHOD_CHANNEL_SEND_MESSAGE_RECEIPT = "sendMessageReceipt"
    val _METHOD_CHANNEL_SEND_TEAM_MESSAGE_RECEIPT = "sendTeamMessageReceipt"
    val _METHOD_CHANNEL_QUERY_TEAM_MESSAGE_RECEIPT_DETAIL = "queryTeamMessageReceiptDetail"
    val _METHOD_CHANNEL_ON_MESSAGE_RECEIPT_RECEIVE = "onReceiveMessageReceipt"
    val _METHOD_CHANNEL_ON_TEAM_MESSAGE_RECEIPT_RECEIVE = "onReceiveTeamMessageReceipt"
    val _METHOD_SET_MESSAGE_CONTENT_USER_EXTRA = "setMessageContentUserExtra"
    val _METHOD_CHANNEL_OBSERVE_MESSAGE_EXPANSION_CHANGE = "observeMessageExpansionChange"

    /**
     * Makes one invokeMethod call per changed message rather than one per batch. The call runs on
     * whatever thread the SDK uses, because it is not posted to the main looper.
     */
    val statusObserver = SIMObserver<List<SIMMessage>> { t ->
        val list = t.map { MsgConvert.convertTo(it) }
        // Send to the method channel as status tracking
        list.forEach {
            channel?.invokeMethod(_METHOD_CHANNEL_SEND_STATUS, JsonUtils.toJson(it))
        }
    }

    val attachmentProgressObserver =
        SIMObserver<SIMAttachmentProgress> { t ->
            BLog.i("IChat", "get db to update status")
            val msgStatus = MsgConvert.convertTo(t.message)
            // Dividing by 100.0 keeps the result in floating point even if process is an integer,
            // so a process of 45 becomes 0.45 rather than 0.
            msgStatus.progress = (t.process / 100.0)
            channel?.invokeMethod(_METHOD_CHANNEL_SEND_PROCESS, JsonUtils.toJson(msgStatus))
        }

    /**
     * Posts to the main looper before calling the channel. The whole batch goes out as one JSON
     * list, so Dart gets a single onReceiveMessage call per SDK callback.
     */
    val receiveObserver = SIMObserver<List<SIMMessage>> { t ->
        Handler(Looper.getMainLooper()).post {
            channel?.invokeMethod(
                _METHOD_CHANNEL_ON_RECEIVE_MESSAGE,
                JsonUtils.toJson(
                    t.map { MsgConvert.convertTo(it) }.toList()
                )
            )
        }
    }

    /**
     * The recall notification is converted and sent on the SDK's calling thread, without posting
     * to the main looper.
     */
    val revokeMsgObserver = SIMObserver<SIMRecallNotification> { t ->
        channel?.invokeMethod(_METHOD_CHANNEL_ON_MESSAGE_REVOKE, JsonUtils.toJson(MsgConvert.convertTo(t)))
    }

    /**
     * The SDK hands over a message and a callback. The lambda switches to the UI thread and asks
     * Dart through onMessageFilter. The reply is passed on only if it is a Boolean; null or any
     * other type gives false, and the second invokeMethod callback also answers false.
     */
    private val messageFilter: (SIMMessage, (Boolean) -> Unit) -> Unit = { item, callback ->
        BLThreadUtils.runOnUiThread {
            channel?.invokeMethod(
                _METHOD_CHANNEL_ON_MESSAGE_FILTER,
                JsonUtils.toJson(MsgConvert.convertTo(item)),
                { data, _, _ -> callback(data as? Boolean ?: false) },
                { _, _ -> callback(false) }
            )
        }
    }

    /**
     * The receipt beans are serialized as they are, with no MsgConvert step, so Dart sees whatever
     * field layout JsonUtils produces for SIMMsgReceipt.
     */
    private val messageReceipt: (List<SIMMsgReceipt>) -> Unit = {
        channel?.invokeMethod(
            _METHOD_CHANNEL_ON_MESSAGE_RECEIPT_RECEIVE,
            JsonUtils.toJson(it)
        )
    }

    /**
     * Like messageReceipt, the team receipt list is serialized directly without conversion and
     * sent on the calling thread.
     */
    private val teamMsgReceipt: (List<SIMTeamMsgReceipt>) -> Unit ={
        channel?.invokeMethod(
            _METHOD_CHANNEL_ON_TEAM_MESSAGE_RECEIPT_RECEIVE,
            JsonUtils.toJson(it)
        )
    }

    /**
     * Follows the same pattern as receiveObserver: one post to the main looper, then the whole
     * converted batch as one JSON list.
     */
    private val messageExpansionChangeObserver = SIMObserver<List<SIMMessage>> { t ->
        Handler(Looper.getMainLooper()).post {
            channel?.invokeMethod(
                _METHOD_CHANNEL_OBSERVE_MESSAGE_EXPANSION_CHANGE,
                JsonUtils.toJson(t.map { MsgConvert.convertTo(it) }.toList())
            )
        }
    }

    /**
     * super.onMethodCall runs first for every call. A method name that matches no branch gets no
     * reply from this when. Handlers that cast arguments with as throw ClassCastException if Dart
     * sends another shape.
     */
    override fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {
        super.onMethodCall(call, result)

        when (call.method) {
            _METHOD_CHANNEL_QUERY_MESSAGE -> _queryHistoryMessageWithParams(call.arguments,result)
            _METHOD_CHANNEL_GET_MESSAGES -> getMessages(call.arguments, result)
            _METHOD_CHANNEL_FETCH_MESSAGE -> _fetchHistoryMessage(call.arguments, result)
            _METHOD_CHANNEL_SEND_MESSAGE -> _sendMsg(call.arguments, result)
            _METHOD_CHANNEL_INSERT_LOCAL_MESSAGE -> insertLocalMessage(call.arguments, result)
            _METHOD_CHANNEL_RESEND_MESSAGE -> resendMsg(call.arguments, result)
            _METHOD_CHANNEL_DELETE_ALL_MESSAGE -> _deleteAllMsg(call.arguments, result)
            _METHOD_CHANNEL_START_CHAT -> _startChat(call.arguments, result)
            _METHOD_CHANNEL_SUBSCRIBE_MESSAGE_SERVICE -> _subscribeMsgService(result)
            _METHOD_CHANNEL_UNSUBSCRIBE_MESSAGE_SERVICE -> _unsubscribeMsgService(result)
            _METHOD_CHANNEL_DELETE_MESSAGE -> _deleteMsg(call.arguments, result)
            _METHOD_CHANNEL_DELETE_REMOTE_MESSAGE -> deleteRemoteMsg(call.arguments,result)
            _METHOD_CHANNEL_FORWARD_MESSAGE -> _forwardMessage(call.arguments, result)
            _METHOD_CHANNEL_SET_MESSAGE_HAS_READED -> _setMsgHasRead(call.arguments, result)
            _METHOD_CHANNEL_REVOKE_MESSAGE -> _revokeMessage(call.arguments, result)
            _METHOD_CHANNEL_DOWNLOAD_ATTACHMENT -> _downloadAttachment(call.arguments, result)
            _METHOD_CHANNEL_SEARCH_ALL_SESSION -> searchAllSession(call.arguments, result)
            _METHOD_CHANNEL_SEARCH_SESSION -> searchSession(call.arguments,result)
            _METHOD_CHANNEL_SET_LOCAL_EXTENSION -> setLocalExtension(call.arguments,result)
            _METHOD_CHANNEL_SEND_MESSAGE_RECEIPT -> sendMessageReceipt(call.arguments, result)
            _METHOD_CHANNEL_SEND_TEAM_MESSAGE_RECEIPT -> sendTeamMessageReceipt(call.arguments, result)
            _METHOD_CHANNEL_QUERY_TEAM_MESSAGE_RECEIPT_DETAIL -> queryTeamMessageReceiptDetail(call.arguments, result)
            // The argument must be a bare String, not a map; the cast throws otherwise.
            _METHOD_SET_MESSAGE_CONTENT_USER_EXTRA -> setMessageContentUserExtra(call.arguments as String,result)
        }
    }

    /**
     * Success is reported as soon as the SDK call returns, because no callback is taken from the
     * SDK here.
     */
    private fun setMessageContentUserExtra(extra: String, result: STLMethodChannelResult) {
        SIMClient.getService(SIMMsgService::class.java).setMessageContentUserExtra(extra)
        result.onSuccess(null)
    }

    private fun queryTeamMessageReceiptDetail(arguments: Any?, result: STLMethodChannelResult) {
        val map = arguments as Map<*, *>
        map["msgUId"] ?: return

        // The uid is wrapped in a one-element list. QueryTeamReceiptDetailHandler is passed where
        // a (List<SIMMessage>?) -> Unit is expected, so it gets the lookup result, or null, and
        // must answer result itself.
        queryMessageByMsgUId(listOf(map["msgUId"] as String), QueryTeamReceiptDetailHandler(result))
    }

    private fun sendTeamMessageReceipt(arguments: Any?, result: STLMethodChannelResult) {
        val map = arguments as Map<*, *>
        map["msgUIdList"] ?: return

        // The cast to List<String> is unchecked. Receipts go to every message found; an empty id
        // list reaches the handler as null and is answered as not found.
        queryMessageByMsgUId(map["msgUIdList"] as List<String>, SendTeamMessageReceiptHandler(result))
    }

    private fun sendMessageReceipt(arguments: Any?, result: STLMethodChannelResult) {
        val map = arguments as Map<*, *>
        map["msgUId"] ?: return

        // The lookup is by uid, not by local message id. Only the first message found gets a
        // receipt; an empty or null result is answered with "message not found".
        queryMessageByMsgUId(listOf(map["msgUId"] as String)) { list ->
            if (list.isNullOrEmpty()) {
                result.onFail(msg = "message not found")
            } else {
                SIMClient.getService(SIMMsgService::class.java)
                    .sendMessageReceipt(list.first(), SimpleSimCallback2(result, null))
            }
        }
    }

    private fun _downloadAttachment(arguments: Any?, result: STLMethodChannelResult) {
        // Unlike the receipt handlers, arguments here is the bare local message id string and the
        // lookup is by message id. Only the first match is downloaded.
        queryMessageByMsgId(listOf(arguments as String)) { list ->
            if (list.isNullOrEmpty()) {
                result.onFail(msg = "message not found")
            } else {
                SIMClient.getService(SIMMsgService::class.java)
                    .downloadAttachment(list.first(), SimpleSimCallback2(result, null))
            }
        }
    }

    /**
     * Each observer is registered with true, and _unsubscribeMsgService passes the same field
     * instances with false. Keeping them as fields rather than building them per call lets both
     * methods refer to the same objects.
     */
    fun _subscribeMsgService(result: STLMethodChannelResult) {
        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeMsgStatus(statusObserver, true)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeAttachmentProgress(attachmentProgressObserver, true)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeReceiveMessage(receiveObserver, true)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeRecallMessage(revokeMsgObserver, true)

        // The filter is installed by setting it rather than with a flag; _unsubscribeMsgService
        // removes it by passing null.
        SIMClient.getService(SIMMsgService::class.java)
            .registerIMMessageFilterAsync(messageFilter)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeMessageReceipt(messageReceipt,true)

        SIMClient.getService(SIMTeamServiceObserver::class.java)
            .observeTeamMessageReceipt(teamMsgReceipt,true)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeMessageExpansionChange(messageExpansionChangeObserver,true)

        // Success is reported right after the registration calls return, with no confirmation
        // awaited from the SDK.
        result.onSuccess(null)
    }

    fun _unsubscribeMsgService(result: STLMethodChannelResult) {
        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeMsgStatus(statusObserver, false)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeAttachmentProgress(attachmentProgressObserver, false)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeReceiveMessage(receiveObserver, false)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeRecallMessage(revokeMsgObserver, false)

        // Passing null is what removes the filter set by _subscribeMsgService.
        SIMClient.getService(SIMMsgService::class.java)
            .registerIMMessageFilterAsync(null)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeMessageReceipt(messageReceipt,false)

        SIMClient.getService(SIMTeamServiceObserver::class.java)
            .observeTeamMessageReceipt(teamMsgReceipt,false)

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeMessageExpansionChange(messageExpansionChangeObserver,false)

        result.onSuccess(null)
    }

    fun _sendMsg(argus: Any?, result: STLMethodChannelResult) {
        // MsgConvert.convertTo returns null when the map cannot be built into a message, and that
        // case is answered with "build msg fail". No converter is given to SimpleSimCallback2.
        if (argus is Map<*, *>) {
            MsgConvert.convertTo(argus)?.let { msg ->
                SIMClient.getService(SIMMsgService::class.java)
                    .sendMessage(msg, SimpleSimCallback2(result, null))
            } ?: run { result.onFail(msg = "build msg fail") }
        }
    }

    private fun insertLocalMessage(argus: Any?, result: STLMethodChannelResult) {
        val map = argus as Map<String, Any>
        val msg = MsgConvert.convertTo(map)
        // msgStatus must arrive as an Int even though the local name says string.
        // MsgConvert.convertToSTLMsgStatus maps it to the SDK status.
        val strStatus = map["msgStatus"] as Int
        val status = MsgConvert.convertToSTLMsgStatus(strStatus)
        // toString() is called on a nullable value, so a missing fromAccount key becomes the text
        // "null", not a null reference.
        val fromAccount = map["fromAccount"].toString()
        msg?.let {
            SIMClient.getService(SIMMsgService::class.java)
                .insertLocalMessage(it,fromAccount, status, SimpleSimCallback2(result, null))
        }
    }

    private fun resendMsg(argus: Any?, result: STLMethodChannelResult) {
        val map = argus as Map<String, Any>
        val msgId = map["msgId"] as String
        // The message is first looked up by local id; ResendMsgHandler gets the lookup result, or
        // null, and answers result.
        queryMessageByMsgId(listOf(msgId), ResendMsgHandler(result))
    }

    fun _queryHistoryMessageWithParams(argus: Any?, result: STLMethodChannelResult) {
        // JsonUtils.fromMap builds the params bean from the map. A null result is answered with
        // "invalid Params" before any SDK call.
        val params = JsonUtils.fromMap(argus as Map<*, *>, STLChatQueryMessageParams::class.java)
        if (params == null) {
            result.onFail(msg = "invalid Params")
            return
        }

        // The anchor is an empty message built from sessionId, session type and anchorTime, so
        // paging starts at a time rather than at a stored message.
        val anchor = _getAnchor(params)
        SIMClient.getService(SIMMsgService::class.java).getHistoryMessages(
            anchor,
            MsgConvert.convertTo(params.msgTypeList).toTypedArray(),
            params.limit,
            MsgConvert.convertToQueryDirection(params.stlQueryDirection),
            SimpleSimCallback2(result, { list: List<SIMMessage> -> list.map { MsgConvert.convertTo(it) } })
        )
    }

    /**
     * Works like _queryHistoryMessageWithParams, with the same time-based anchor, limit and
     * direction, but without the message-type filter.
     */
    private fun getMessages(argus: Any?, result: STLMethodChannelResult) {
        val params = JsonUtils.fromMap(argus as Map<*, *>, STLChatQueryMessageParams::class.java)
        if (params == null) {
            result.onFail(msg = "invalid Params")
            return
        }
        val anchor = _getAnchor(params)
        SIMClient.getService(SIMMsgService::class.java).getMessages(
            anchor,
            params.limit,
            MsgConvert.convertToQueryDirection(params.stlQueryDirection),
            SimpleSimCallback2(result, { list: List<SIMMessage> -> list.map { MsgConvert.convertTo(it) } })
        )
    }

    /**
     * Fetches history from the server. If anchorMessageId is set, the stored message with that id
     * becomes the anchor; if it is not found, or no id is given, the time-based anchor from
     * _getAnchor is used. For example, an unknown id "m1" with anchorTime 1000 falls back to an
     * empty message at time 1000.
     */
    fun _fetchHistoryMessage(argus: Any?, result: STLMethodChannelResult) {
        val params = JsonUtils.fromMap(argus as Map<*, *>, STLChatQueryMessageParams::class.java)
        if (params == null) {
            result.onFail(msg = "invalid Params")
            return
        }
        params.anchorMessageId?.let {
            queryMessageByMsgId(listOf(it)) { list ->
                if (list.isNullOrEmpty()) {
                    _fetchHistoryMessage(_getAnchor(params),params,result)
                } else {
                    _fetchHistoryMessage(list.first(), params, result)
                }
            }
        } ?: run {
            _fetchHistoryMessage(_getAnchor(params), params, result)
        }
    }


    /**
     * Overload that runs once the anchor is known. The remote result is converted message by
     * message with MsgConvert before the reply.
     */
    fun _fetchHistoryMessage(msg: SIMMessage, params: STLChatQueryMessageParams, result: STLMethodChannelResult) {
        SIMClient.getService(SIMMsgService::class.java).getRemoteHistoryMessages(
            msg,
            params.limit,
            MsgConvert.convertToQueryDirection(params.stlQueryDirection),
            callback = SimpleSimCallback2(result, { list: List<SIMMessage> -> list.map { MsgConvert.convertTo(it) } })
        )
    }

    /**
     * createEmptyMessage is called with sessionId, the converted sessionType and anchorTime. Every
     * query and fetch uses this when it has no stored anchor message.
     */
    fun _getAnchor(params: STLChatQueryMessageParams): SIMMessage =
        SIMClient.getService(SIMMsgService::class.java)
            .createEmptyMessage(
                params.sessionId,
                SessionConvert.convertTo(params.sessionType),
                params.anchorTime
            )

    /**
     * sessionType arrives as an Int and is mapped by SessionConvert. DeleteAllMsgCallback answers
     * result.
     */
    fun _deleteAllMsg(argus: Any?, result: STLMethodChannelResult) {
        val map = argus as Map<String, Any>
        val sessionId = map["sessionId"] as String
        val sessionType = map["sessionType"] as Int
        SIMClient.getService(SIMMsgService::class.java).clearSessionMessages(
            sessionId,
            SessionConvert.convertTo(sessionType),
            DeleteAllMsgCallback(result)
        )
    }

    private fun _deleteMsg(arguments: Any?, result: STLMethodChannelResult) {
        val params = arguments as Map<String, Any>
        val messageIds = params["messageIdList"] as ArrayList<String>
        // The handler deletes what was found and replies with the requested ids once the delete
        // succeeds.
        queryMessageByMsgId(messageIds, DeleteMsgHandler(result, messageIds))
    }

    /**
     * messageIdList must arrive as an ArrayList of Strings. An empty list reaches the handler as
     * null without any SDK call.
     */
    private fun deleteRemoteMsg(arguments: Any?, result: STLMethodChannelResult) {
        val params = arguments as Map<String, Any>
        val messageIds = params["messageIdList"] as ArrayList<String>
        // As with local delete, the reply carries the requested ids, not only those found.
        queryMessageByMsgId(messageIds, DeleteRemoteMsgHandler(result, messageIds))
    }

    private fun _forwardMessage(arguments: Any?, result: STLMethodChannelResult) {
        // The nullable cast lets null arguments through to JsonUtils.fromMap instead of throwing
        // here.
        val params = arguments as Map<*, *>?
        val forwardParams = JsonUtils.fromMap(params, STLMessageForwardParams::class.java)
        // Forwarding goes ahead only with at least one target. The source message is looked up by
        // msgId, and ForwardMessageHandler gets both the lookup result and the parsed params.
        if (forwardParams?.forwardTargetList != null && forwardParams.forwardTargetList.isNotEmpty()) {
            queryMessageByMsgId(listOf(forwardParams.msgId), ForwardMessageHandler(result, forwardParams))
            return
        }
        result.onFail("invalid Params")
    }

    /**
     * The map is still cast and read, so a badly shaped argument throws before the reply; a
     * well-formed call always gets the fixed failure message.
     */
    fun _startChat(argus: Any?, result: STLMethodChannelResult) {
        val map = argus as Map<String, Any>
        val sessionId = map["sessionId"] as String
        val sessionType = map["sessionType"] as Int
        result.onFail(msg = "没有融云实现")
    }


    /**
     * The message is found by local id first; SetMsgHasReadHandler gets the result, or null, and
     * answers.
     */
    private fun _setMsgHasRead(arguments: Any?, result: STLMethodChannelResult) {
        val params = arguments as Map<String, Any>
        val messageId = params["messageId"] as String
        queryMessageByMsgId(listOf(messageId), SetMsgHasReadHandler(result))
    }

    /**
     * Revocation looks the message up by local id and hands the result, or null, to
     * RevokeMessageHandler.
     */
    fun _revokeMessage(argus: Any?, result: STLMethodChannelResult) {
        val map = argus as Map<String, Any>
        val messageId = map["messageId"] as String
        queryMessageByMsgId(listOf(messageId), RevokeMessageHandler(result))
    }

    /**
     * Shared lookup for every id-based handler. An empty list calls onResult(null) at once without
     * reaching the SDK, so each handler must treat null the same as not found. Otherwise
     * QueryMessageByMsgIdCallback passes the SDK result on to onResult.
     */
    fun queryMessageByMsgId(msgIdList: List<String>, onResult: ((List<SIMMessage>?) -> Unit)) {
        if (msgIdList.isEmpty()) {
            onResult(null)
        } else {
            SIMClient.getService(SIMMsgService::class.java)
                .queryMessagesByMessageId(msgIdList, QueryMessageByMsgIdCallback(onResult))
        }
    }

    /**
     * Mirrors queryMessageByMsgId but looks up by uid through queryMessageListByUuid, with the
     * same null reply for an empty list.
     */
    fun queryMessageByMsgUId(msgUIdList: List<String>, onResult: ((List<SIMMessage>?) -> Unit)) {
        if (msgUIdList.isEmpty()) {
            onResult(null)
        } else {
            SIMClient.getService(SIMMsgService::class.java)
                .queryMessageListByUuid(msgUIdList, QueryMessageByMsgUIdCallback(onResult))
        }
    }

    private fun searchAllSession(arguments: Any?, result: STLMethodChannelResult) {
        // toString() on the raw argument means a null argument searches for the text "null".
        // SearchAllSessionConverter shapes the success data.
        val keyword = arguments.toString()
        SIMClient.getService(SIMMsgService::class.java)
            .searchAllSession(keyword, 0, SimpleSimCallback2(result, SearchAllSessionConverter))
    }

    private fun searchSession(arguments: Any?, result: STLMethodChannelResult) {
        val params = arguments as Map<String, Any>
        // The sessionId value is passed as the account argument of searchSession. sessionType is
        // an Int converted by SessionConvert.
        val toAccount = params["sessionId"] as String
        val sessionType = params["sessionType"] as Int
        val keyword = params["keyword"] as String

        SIMClient.getService(SIMMsgService::class.java)
            .searchSession(toAccount,SessionConvert.convertTo(sessionType),keyword, SimpleSimCallback2(result, SearchSessionConverter))
    }


    private fun setLocalExtension(arguments: Any?, result: STLMethodChannelResult) {
        val params = arguments as Map<String, Any>
        val id = params["messageId"] as String
        // The extension map is cast without checking its key and value types, then passed with the
        // found message to SetLocalExtensionHandler.
        val map = params["extension"] as Map<*, *>

        queryMessageByMsgId(
            listOf(id), SetLocalExtensionHandler(result, map)
        )
    }
}
