/*
 * Two-way chat message channel. Incoming Dart calls are dispatched by method name either to
 * event-bus posts (mention picks, team notify changes) or to helper objects (nickname visibility,
 * file-assistant pinning, friend requests, clearing history); only clearSessionMessages answers
 * the result. The public methods push forward, collect and add-friend requests to Dart, the latter
 * two optionally with a callback for Dart's reply. Method names are file-private constants at the
 * bottom, shared only within this file.
 */
package com.evretra.bls.uilib.flutter.channels

import com.evretra.bls.uilib.chat.helper.FXAddFriendHelper
import com.evretra.bls.uilib.chat.helper.FXSystemSessionHelper
import com.evretra.bls.uilib.chat.helper.FXTeamNickVisibleHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.manager.MentionAll
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.bls.uilib.flutter.event.TeamMessageNotifyStatusChangeEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.stl_chat_plugin.convert.MsgConvert
import com.galvenia.stl_chat_plugin.convert.SessionConvert
import com.galvenia.stl_chat_plugin.utils.JsonUtils
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel


class ChatMessageChannel(dartExecutor: DartExecutor) :
    BaseChannel(dartExecutor) {
    override fun getChannelName(): String {
        return "fast/bull/chat/message"
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            METHOD_MENTION_SELECT_MEMBER -> {
                // A fresh Gson is built with LONG_OR_DOUBLE so whole numbers in untyped fields
                // come back as Long, e.g. 1001 instead of 1001.0, which Gson would otherwise
                // produce as Double.
                EventBusUtil.post(
                    GsonBuilder()
                        .setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                        .create()
                        .fromJson(call.arguments.toString(), MentionMember::class.java)
                );

            }
            METHOD_MENTION_SELECT_ALL -> {
                EventBusUtil.post(
                    JsonUtils.fromJson(call.arguments.toString(), MentionAll::class.java)
                );
            }
            METHOD_GROUP_NICK_VISIBLE_CHANGE -> {
                // Nothing happens when teamId is missing. isShow counts only when it is the
                // Boolean true; null, absent, 1 or "true" all mean hide.
                val teamId = call.argument<String>("teamId")
                teamId?.let {
                    val isShow = call.argument<Any>("isShow") == true
                    FXTeamNickVisibleHelper.changeTeamNickVisible(it, isShow)
                }
            }
            METHOD_CHANGE_FILE_ASSISTANT_TOP_STATE -> {
                changeFileAssistantTopState(call)
            }
            METHOD_ADD_FRIEND_EVENT_CONTROLLER -> {
                // Missing values fall back to empty strings, so the helper is always called.
                val userId = call.argument<String>("userId") ?: ""
                val sessionType = call.argument<String>("sessionType") ?: ""
                FXAddFriendHelper.handleFriendRequestEvent(userId, sessionType)
            }
            METHOD_CLEAR_SESSION_MESSAGES -> {
                clearSessionMessages(call,result)
            }
            METHOD_TEAM_MESSAGE_NOTIFY_STATUS_CHANGE -> {
                val teamId = call.argument<String>("teamId")
                teamId?.let {
                    val isNotify = call.argument<Any>("isNotify") == true
                    EventBusUtil.post(TeamMessageNotifyStatusChangeEvent(it,isNotify))
                }
            }
        }
    }

    private fun clearSessionMessages(call: MethodCall, result: MethodChannel.Result) {
        // sessionId must be present: the !! below throws before the helper runs if it is absent.
        // sessionType is read as an Int code and converted into the SDK session type.
        val sessionId = call.argument<String>("sessionId")
        val sessionType = call.argument<Int>("sessionType")
        val sessionTypeEnum = SessionConvert.convertTo(sessionType)
        SIMMessageHelper.clearSessionMessages(sessionId!!, sessionTypeEnum, object : SIMCallBack<Boolean> {
            // The Boolean from the helper is not checked; any success callback reports success to
            // Dart.
            override fun onSuccess(data: Boolean) {
                result.success(Unit)
            }

            override fun onFail(code: Int, msg: String?) {
                // The numeric code becomes the error code string, and the message is used both as
                // message and as details.
                result.error(code.toString(),msg,msg)
            }
        })
    }

    /**
     * <p>转发消息</p>
     *
     * @param message 要转发的消息
     */
    fun forwardMessage(message: SIMMessage) {
        // The converted message is wrapped in a one-element list, so Dart receives a JSON array.
        invokeMethod(METHOD_FORWARD, listOf(MsgConvert.convertTo(message)))
    }

    /**
     * <p>转发收藏</p>
     *
     * @param collection 收藏内容的 json
     */
    fun forwardCollection(collection: String) {
        invokeMethod(METHOD_FORWARD_COLLECTION, collection)
    }

    /**
     * <p>添加收藏</p>
     *
     * @param message 要添加的消息
     * @param onChannelResult 回调
     */
    fun collectionMessage(message: SIMMessage, onChannelResult: OnChannelResult<String>? = null) {
        invokeMethod(METHOD_COLLECTION, MsgConvert.convertTo(message), onChannelResult)
    }

    /**
     * <p>添加好友</p>
     *
     * @param friendId 好友id
     * @param onChannelResult 回调
     */
    fun performAddFriend(friendId: Int, onChannelResult: OnChannelResult<Int>? = null) {
        // The id is sent as text, e.g. 42 becomes "42", which invokeMethod passes through
        // unchanged.
        invokeMethod(METHOD_PERFORM_ADD_FRIEND, friendId.toString(), onChannelResult)
    }

    private fun changeFileAssistantTopState(call: MethodCall) {
        // Only a Boolean true pins the session; any other value, including a missing key, removes
        // the pin.
        val isTop = call.argument<Any>("isTop") == true
        if (isTop) {
            FXSystemSessionHelper.addStickTopSession("1003")
        } else {
            FXSystemSessionHelper.deleteStickTopSession("1003")
        }
    }


}

/**
 * Names of calls Dart sends to this channel; the strings must match the Dart side exactly.
 */
private const val METHOD_MENTION_SELECT_MEMBER = "mention_select_member"
private const val METHOD_MENTION_SELECT_ALL = "mention_select_all"
private const val METHOD_GROUP_NICK_VISIBLE_CHANGE = "groupNickVisibleChange"
private const val METHOD_CHANGE_FILE_ASSISTANT_TOP_STATE = "changeFileAssistantTopState"
private const val METHOD_ADD_FRIEND_EVENT_CONTROLLER = "addFriendEventController"

/**
 * Names of calls this channel sends to Dart.
 */
private const val METHOD_FORWARD = "forward"
private const val METHOD_COLLECTION = "collection"
private const val METHOD_FORWARD_COLLECTION = "forwardCollection"
private const val METHOD_PERFORM_ADD_FRIEND = "performAddFriend"

private const val METHOD_CLEAR_SESSION_MESSAGES = "clearSessionMessages"

private const val METHOD_TEAM_MESSAGE_NOTIFY_STATUS_CHANGE = "teamMessageNotifyStatusChange"
