/*
 * Call record attachment; toJson hands this object to GsonUtil's shared Gson instance, so the JSON
 * carries channelId, status, type and the duration list.
 */
package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.utils.GsonUtil

/**
 * 音视频通话记录附件
 */
class SIMAvChatAttachment : SIMMsgAttachment {

    var channelId: Long = 0

    /** 结束原因 (1 为正常通话结束) */
    var status: Int = 0

    /** 通话类型 (1 语音, 2 视频) */
    var type: Int = 0

    /** 各参与者的通话时长 */
    var duration: List<SimAVChatDuration>? = null

    override fun toJson(): String {
        return GsonUtil.instance.toJson(this)
    }
}
