/*
 * Holds one chat message as a mutable record, with enum-backed fields stored as int codes. A new
 * instance counts as local: its serverId is a time-stamped FIM_ placeholder and its status is Fail
 * until updateMessage merges in values such as the server id and status. isLocalMessage reads that
 * prefix to tell the two states apart.
 */
package com.galvenia.sim.fastbull.core.im.db.entity

import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMCustomMessageConfig
import com.galvenia.sim.base.bean.SIMMention
import com.galvenia.sim.base.constant.SIMAttachStatus
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType

    /**
     * 消息实体
     */
    open class IMMessageEntity {
        //消息主键
        var messageId: Long? = null
        /**
         * Computed once per instance at construction, so two entities built in the same
         * millisecond get the same placeholder.
         */
        var serverId = "FIM_" + BLTimeUtils.getNowMills() //发送消息请求成功后服务器返回的serverId
        var fromAccount: String = ""//自己 或者 对方
        var fromNick: String? = null//自己 或者 对方
        var sessionId: String = ""//区分点对点 或 群组 对方userid群id
        var sessionType = SIMSessionType.None.value
        var content: String? = null
        var pushContent: String? = null//推送内容
        var msgType: Int = SIMMsgType.Undefine.value//消息类型
        var msgAttachment: String? = null//消息附件
        var msgStatus: Int = SIMMsgStatus.Fail.value//SIMMsgStatus
        var time: Long? = null
        var remoteExtension: String? = null
        var expansion: String? = null
        var clientMsgId: String? = null
        var customMessageConfig: SIMCustomMessageConfig? = SIMCustomMessageConfig()
        var attachStatus: Int = SIMAttachStatus.Def.value //SIMAttachStatus 附件状态，只有图片，文件、音视频才有；
        var mention: SIMMention? = null //@消息对象

        /**
         * 更新消息
         */
        fun updateMessage(
            messageId: Long? = null,
            serverId: String? = null,
            msgStatus: Int? = null,
            time: Long? = null,
            fromNick: String? = null
        ) {
            // A null argument keeps the current value, so this can overwrite fields but never
            // clear them to null; updateMessage(time = t) changes time alone.
            this.messageId = messageId ?: this.messageId
            this.serverId = serverId ?: this.serverId
            this.msgStatus = msgStatus ?: this.msgStatus
            this.time = time ?: this.time
            this.fromNick = fromNick ?: this.fromNick
        }

        /**
         * serverId 有前缀代表本地
         */
        fun isLocalMessage(): Boolean {
            // True whenever serverId begins with FIM, which holds for the construction default
            // until a value without that prefix replaces it.
            return this.serverId.startsWith("FIM")
        }

        override fun toString(): String {
            return "IMMessageEntity(messageId=$messageId, serverId='$serverId', fromAccount='$fromAccount', fromNick=$fromNick, sessionId='$sessionId', sessionType=$sessionType, content=$content, pushContent=$pushContent, msgType=$msgType, msgAttachment=$msgAttachment, msgStatus=$msgStatus, time=$time, remoteExtension=$remoteExtension, expansion=$expansion, customMessageConfig=$customMessageConfig, attachStatus=$attachStatus, mention=$mention)"
        }


    }
