package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.constant.SIMNotificationType
import com.galvenia.sim.base.utils.SIMLog
import org.json.JSONObject

/**
 * 提示消息（[SIMMsgType.Notification]）的附件类，可以转换为对应群组的子类。
 */
abstract class SIMNotificationAttachment(val type: SIMNotificationType) : SIMMsgAttachment {

    companion object {


        /**
         * 根据 json 获取通知类型子类。
         * @param json json 字符串数据
         * @return [SIMNotificationAttachment] 不支持的情况会返回 null
         */
        fun obtain(json: String): SIMNotificationAttachment? =
            obtain(JSONObject(json))


        /**
         * 根据 JSON 获取通知类型子类
         *
         * @param json JSON
         * @return [SIMNotificationAttachment] 为空，则表示无附件
         */
        fun obtain(json: JSONObject): SIMNotificationAttachment? {
            // The wire value is the enum ordinal, so reordering SIMNotificationType changes the
            // mapping; an out-of-range number is treated as unsupported and returns null.
            val type = SIMNotificationType.values().getOrNull(json.getInt("type")) ?: run {
                SIMLog.e("未知提示消息类型 ：$json")
                return null
            }
            val attachment = when (type) {
                // These member-change types share one attachment shape and differ only in type.
                SIMNotificationType.AcceptInvite,
                SIMNotificationType.InviteMember,
                SIMNotificationType.AddTeamManager,
                SIMNotificationType.KickMember,
                SIMNotificationType.TransferOwner,
                SIMNotificationType.PassTeamApply,
                SIMNotificationType.RemoveTeamManager -> SIMMemberChangeAttachment(type)
                SIMNotificationType.LeaveTeam -> SIMLeaveTeamAttachment(type)
                SIMNotificationType.MuteTeamMember -> SIMMuteMemberAttachment(type)
                SIMNotificationType.UpdateTeam -> SIMUpdateTeamAttachment(type)
                SIMNotificationType.DismissTeam -> SIMDismissAttachment(type)
                else -> {
                    SIMLog.e("未知提示消息类型 ：$json")
                    null
                }
            }
            // Subclasses get only the nested "data" string; a missing key throws JSONException,
            // while unsupported types skip parsing and return null.
            attachment?.parse(json.getString("data"))
            return attachment
        }

    }

    /**
     * 解析消息内容
     *
     * @param json
     */
    abstract fun parse(json: String)

    /**
     * 转为 JSON
     *
     * 注：通知消息内容不可重写该方法，默认返回空
     */
    override fun toJson(): String =
        ""

}
