/*
 * Picks the view holder class for a message. Text and Tip messages are chosen by message type
 * alone. Every other message is looked up by its attachment's runtime class in a registry that
 * init fills once. If the exact class has no entry, the lookup climbs to the superclass, or else
 * to a matching interface, until a registered type is found, and falls back to
 * MsgViewHolderUnknown. allViewHolders lists every class the lookup can return.
 */
package com.evretra.bls.chat.chat.viewholder

import com.evretra.bls.uilib.chat.customattachment.AVCallTeamTipAttachment
import com.evretra.bls.uilib.chat.customattachment.AccountAttachment
import com.evretra.bls.uilib.chat.customattachment.AlbumAttachment
import com.evretra.bls.uilib.chat.customattachment.ChartShareAttachment
import com.evretra.bls.uilib.chat.customattachment.ChatRoomManagerChangeAttachment
import com.evretra.bls.uilib.chat.customattachment.ChatRoomTranslateAttachment
import com.evretra.bls.uilib.chat.customattachment.ChatroomMuteAttachment
import com.evretra.bls.uilib.chat.customattachment.CustomTipAttachment
import com.evretra.bls.uilib.chat.customattachment.ExpressionAttachment
import com.evretra.bls.uilib.chat.customattachment.LinkShareAttachment
import com.evretra.bls.uilib.chat.customattachment.MessageReferenceAttachment
import com.evretra.bls.uilib.chat.customattachment.NiuMorningPaperAttachment
import com.evretra.bls.uilib.chat.customattachment.SuperChatRoomAnnouncementAttachment
import com.evretra.bls.uilib.chat.customattachment.TeamAnnouncementAttachment
import com.evretra.bls.uilib.chat.customattachment.UserCardAttachment
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.attachment.SIMAudioAttachment
import com.galvenia.sim.base.bean.attachment.SIMAvChatAttachment
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.bean.attachment.SIMNotificationAttachment
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.constant.SIMMsgType

object MsgViewHolderFactory {
    /**
     * Keyed by exact attachment class. Several keys can share one holder; MsgViewHolderCustomTip
     * serves four attachment types.
     */
    private val viewHolders = mutableMapOf<Class<out SIMMsgAttachment>, Class<out MsgViewHolderBase>>()

    /**
     * Runs once when the object is first accessed, so every registration exists before the first
     * lookup.
     */
    init {
        register(SIMImageAttachment::class.java, MsgViewHolderPicture::class.java)
        register(SIMNotificationAttachment::class.java, MsgViewHolderNotification::class.java)
        register(SIMAudioAttachment::class.java, MsgViewHolderAudio::class.java)
        register(SIMAvChatAttachment::class.java, MsgViewHolderAVCall::class.java)
        register(SIMRevokeMessageAttachment::class.java, MsgViewHolderRevoke::class.java)
        register(SIMVideoAttachment::class.java, MsgViewHolderVideo::class.java)
        register(SIMFileAttachment::class.java, MsgViewHolderFile::class.java)
        register(
            ExpressionAttachment::class.java,
            MsgViewHolderExpression::class.java
        )
        register(
            UserCardAttachment::class.java,
            MsgViewHolderUserCard::class.java
        )
        register(AccountAttachment::class.java, MsgViewHolderAccount::class.java)
        register(AVCallTeamTipAttachment::class.java, MsgViewHolderCustomTip::class.java)
        register(CustomTipAttachment::class.java, MsgViewHolderCustomTip::class.java)
        register(
            ChatRoomTranslateAttachment::class.java,
            MsgViewHolderChatRoomTranslate::class.java
        )
        register(
            ChatroomMuteAttachment::class.java,
            MsgViewHolderCustomTip::class.java
        )
        register(
            ChatRoomManagerChangeAttachment::class.java,
            MsgViewHolderCustomTip::class.java
        )
        register(
            TeamAnnouncementAttachment::class.java,
            MsgViewHolderTeamAnnouncement::class.java
        )
        register(SuperChatRoomAnnouncementAttachment::class.java, MsgViewHolderSuperChatRoomAnnouncement::class.java)
        register(
            NiuMorningPaperAttachment::class.java,
            MsgViewHolderNiuMorningPaper::class.java
        )
        register(
            AlbumAttachment::class.java,
            MsgViewHolderAlbum::class.java
        )
        register(
            LinkShareAttachment::class.java,
            MsgViewHolderLinkShare::class.java
        )
        register(MessageReferenceAttachment::class.java, MsgViewHolderMessageReference::class.java)
        register(ChartShareAttachment::class.java, MsgViewHolderChartShare::class.java)
    }

    /**
     * 消息类型对应的 ViewHolder的注册方法
     */
    private fun register(attach: Class<out SIMMsgAttachment>, viewHolder: Class<out MsgViewHolderBase>) {
        // A second call with the same attachment class replaces the earlier holder.
        viewHolders[attach] = viewHolder
    }

    /**
     * 消息内容类型对应 MsgViewHolderBase 的获取方法
     */
    fun getViewHolderByType(message: SIMMessage): Class<out MsgViewHolderBase> {
        // These two types skip the attachment lookup, even when the message carries an attachment.
        when (message.msgType) {
            SIMMsgType.Text -> return MsgViewHolderText::class.java
            SIMMsgType.Tip -> return MsgViewHolderTip::class.java
            else -> {}
        }
        var viewHolder: Class<out MsgViewHolderBase>? = null
        //根据 className 一级级去寻找自定义的 ViewHolder 的注册信息
        var clazz: Class<out SIMMsgAttachment>? = message.msgAttachment?.javaClass
        // Example: take an attachment class that extends SIMImageAttachment but has no entry of
        // its own. The first pass misses it, getSuperClass returns SIMImageAttachment, and the
        // second pass returns MsgViewHolderPicture. The nearest registered ancestor wins.
        while (viewHolder == null && clazz != null) {
            viewHolder = viewHolders[clazz]
            if (viewHolder == null) {
                clazz = getSuperClass(clazz)
            }
        }
        return viewHolder ?: MsgViewHolderUnknown::class.java
    }

    /**
     * 自定义消息 viewholder 的可见列表
     */
    val allViewHolders: List<Class<out MsgViewHolderBase>>
        get() {
            // Built fresh on each access. Duplicates are not removed, so MsgViewHolderCustomTip
            // appears four times.
            val vhList: MutableList<Class<out MsgViewHolderBase>> = ArrayList()
            vhList.addAll(viewHolders.values)
            vhList.add(MsgViewHolderUnknown::class.java)
            vhList.add(MsgViewHolderText::class.java)
            vhList.add(MsgViewHolderTip::class.java)
            return vhList
        }

    /**
     * 获得该类的父类，向上找一级，如果实现了接口，还需遍历所有的接口
     */
    private fun getSuperClass(derived: Class<out SIMMsgAttachment>): Class<out SIMMsgAttachment>? {
        // The superclass is taken only if it is itself assignable to SIMMsgAttachment. Otherwise,
        // for example when it is Object, the search moves on to the interfaces.
        val superClass: Class<*>? = derived.superclass
        if (superClass != null && SIMMsgAttachment::class.java.isAssignableFrom(superClass)) {
            // The cast is unchecked because of generic erasure; the isAssignableFrom test above is
            // what guarantees the type.
            return superClass as? Class<out SIMMsgAttachment>
        }
        // Only interfaces declared directly on this class are checked. The first one assignable to
        // SIMMsgAttachment, in declaration order, is returned.
        val interfaces = derived.interfaces
        for (i in interfaces.indices) {
            val interfaceClass = SIMMsgAttachment::class.java
            if (interfaceClass.isAssignableFrom(interfaces[i])) {
                return interfaces[i] as? Class<out SIMMsgAttachment>
            }
        }
        // Returning null ends the walk in getViewHolderByType, which then falls back to
        // MsgViewHolderUnknown.
        return null
    }
}
