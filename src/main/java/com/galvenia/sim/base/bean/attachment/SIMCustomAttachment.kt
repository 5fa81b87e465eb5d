/*
 * Base attachment for custom business message types; it keeps the SIMCustomMsgType passed in and
 * serializes to an empty string by default.
 */
package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.constant.SIMCustomMsgType

/**
 * 自定义业务类型的附件对象
 *
 * @param type [SIMCustomMsgType]
 */
open class SIMCustomAttachment(val type: SIMCustomMsgType) : SIMMsgAttachment {

    /**
     * 转为 JSON
     *
     * 注：若未重写该方法，默认返回空
     */
    override fun toJson(): String {
        // Subclasses with content must override this to produce JSON.
        return ""
    }

}
