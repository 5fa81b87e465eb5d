package com.evretra.bls.uilib.chat.manager

import com.evretra.bls.uilib.chat.customattachment.ChatRoomTranslateAttachment
import com.evretra.bls.uilib.chat.customattachment.MessageReferenceAttachment
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.utils.toJson
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.sim.base.bean.SIMMention
import com.galvenia.sim.base.bean.SIMMentionType
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.bean.attachment.SIMCustomAttachment
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMCustomMsgType
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.sdk.SIMClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object MentionManager {
    //占位符
    val placeHolder = '\u00A0'

    //接口中表示@对象的key
    val msgExtensionMentionKey = "mentionToUserId"

    //接口中表示@对象身份的key
    val msgExtensionMentionUserTypeKey = "mentionUserType"

    //带颜色的字符串正则表达式，用于渲染格式
    val mentionRex = "\\[@.*?\\]".toRegex()
    val showRex = "$placeHolder@.*?$placeHolder".toRegex()
    val showFormat = "$placeHolder@%s$placeHolder"

    //页面显示字符串与对应id mapper缓存
    val mentionToMemberMap: MutableMap<String, SIMUserInfo?> = LinkedHashMap()

    var mentionFlow = MutableStateFlow<MutableSet<String>>(mutableSetOf())

    val mainScope = MainScope()

    const val spFile = "mentionFile"

    const val spKey = "sessionIdList"

    var chattingSessionId = ""

    fun listenMsgReceive() {
        mentionFlow.value.addAll(getMentionListFromSp())
        updateFlow(mentionFlow.value)
        val receiveObserver = object : SIMObserver<List<SIMMessage>> {
            override fun onEvent(data: List<SIMMessage>) {
                for (message in data) {

                    if (message.msgAttachment is SIMCustomAttachment && (message.msgAttachment as SIMCustomAttachment).type == SIMCustomMsgType.RevokeMessage) {
                        mentionFlow.value.remove(message.sessionId)
                        updateFlow(mentionFlow.value)
                        updateMentionList(mentionFlow.value.toList())
                        continue
                    }
                    if (message.mention == null || message.fromAccount == FXUserHelper.accountId) continue
                    val userId = FXUserHelper.accountId

                    when {
                        message.mention?.mentionType == SIMMentionType.All -> {
                            if (chattingSessionId != message.sessionId) {
                                mentionFlow.value.add(message.sessionId)
                                updateFlow(mentionFlow.value)
                                updateMentionList(mentionFlow.value.toList())
                            }
                        }
                        message.mention?.mentionType == SIMMentionType.Part -> if (message.mention?.mentionAccounts?.contains(
                                userId
                            ) == true
                        ) {
                            if (chattingSessionId != message.sessionId) {
                                mentionFlow.value.add(message.sessionId)
                                updateFlow(mentionFlow.value)
                                updateMentionList(mentionFlow.value.toList())
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeReceiveMessage(receiveObserver, true)
    }

    //必须手动更新
    fun updateFlow(data: MutableSet<String>) {
        mainScope.launch {
            if (data == mentionFlow.value) {
                mentionFlow.emit(data.toMutableSet())
            } else {
                mentionFlow.emit(data)
            }
        }
    }

    fun markEnterChat(contractId: String) {
        chattingSessionId = contractId
        removeRollCall(contractId)
    }

    fun markLeaveChat() {
        chattingSessionId = ""
    }

    fun cacheMentionMember(replaceContent: String, userInfo: SIMUserInfo?) {
        mentionToMemberMap[replaceContent] = userInfo
    }

    fun buildMentionAndExtension(textMsg: SIMMessage) {
        val remoteExtension: MutableMap<String, Any?>? = if (textMsg.remoteExtension == null) {
            mutableMapOf()
        } else {
            GsonUtil.getInstance()
                .fromJson(textMsg.remoteExtension, MutableMap::class.java) as MutableMap<String, Any?>?
        }

        val displayNameToEntity = mentionToMemberMap.entries.associate {
            val name = it.key.substring(1, it.key.length - 1)
            "[${name}]" to it.value
        }
        val mentionAccountList = mutableListOf<String>()
        val mention = SIMMention(SIMMentionType.None, emptyList())

        val finalMentionList = mutableListOf<String>()
        var content = textMsg.content
        if (textMsg.msgAttachment != null) {
            when (textMsg.msgAttachment) {
                is ChatRoomTranslateAttachment -> {
                    content = (textMsg.msgAttachment as ChatRoomTranslateAttachment).content ?: ""
                }
                is MessageReferenceAttachment -> {
                    content =
                        (textMsg.msgAttachment as MessageReferenceAttachment).referenceData.content
                }
                else -> {
                }
            }
        }
        val rex = mentionRex.findAll(content)
        rex.forEach {
            val group = it.groups[0]
            group?.let { matchGroup ->
                finalMentionList.add(matchGroup.value)
                val simUserInfo = displayNameToEntity[matchGroup.value]
                if (simUserInfo != null) {
                    if (mention.mentionType != SIMMentionType.All) {
                        mention.mentionType = SIMMentionType.Part
                    }
                    mentionAccountList.add(simUserInfo.accountId)
                } else {
                    //其他人@全员
                    if (displayNameToEntity.containsKey(matchGroup.value)) {
                        mention.mentionType = SIMMentionType.All
                    }
                }
            }
        }

        if (finalMentionList.isNotEmpty()) {
            remoteExtension!![msgExtensionMentionKey] = finalMentionList.associateWith {
                val simUserInfo = displayNameToEntity[it]
                simUserInfo?.let { info -> SIMUserInfoHelper.getFxUserId(info) } ?: 0
            }
            remoteExtension[msgExtensionMentionUserTypeKey] = finalMentionList.associateWith {
                val simUserInfo = displayNameToEntity[it]
                simUserInfo?.let { info -> SIMUserInfoHelper.getUserType(info) }
            }.filterValues { it != null }
        }

        mention.mentionAccounts = mentionAccountList
        textMsg.mention = mention
        textMsg.remoteExtension = GsonUtil.getInstance().toJson(remoteExtension)
    }


    private fun removeRollCall(contractId: String) {
        mentionFlow.value.remove(contractId)
        updateFlow(mentionFlow.value)
        updateMentionList(mentionFlow.value.toList())
    }

    fun updateMentionList(data: List<String>) {
        BLSpUtils.getInstance().putString(spFile, spKey, data.toJson())
    }

    fun getMentionListFromSp(): List<String> {
        val listStr = BLSpUtils.getInstance().getString(spFile, spKey)
        return if (listStr.isNullOrBlank()) {
            emptyList()
        } else {
            BLJsonUtils.fromJsonToList(
                listStr,
                String::class.java
            )
        }
    }

    fun wrapContent(content: String): String {
        val builder = StringBuilder(content)
        val rex = showRex.findAll(content)
        rex.forEach {
            val group = it.groups[0]
            group?.let { matchGroup ->
                if (mentionToMemberMap.containsKey(matchGroup.value)) {
                    builder.setCharAt(matchGroup.range.first, '[')
                    builder.setCharAt(matchGroup.range.last, ']')
                }
            }
        }

        return builder.toString()
    }

    fun addMentionSessionList(data: List<String>) {
        data.forEach {
            if (chattingSessionId != it) {
                mentionFlow.value.add(it)
            }
        }
        updateFlow(mentionFlow.value)
        updateMentionList(mentionFlow.value.toList())
    }
}
