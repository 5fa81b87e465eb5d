/*
 * Holds the message object-name strings as constants, so the code compares against one spelling of
 * each.
 */
package com.galvenia.sim.rongcloud.im.utils

/**
 * @description 对象名称
 */
object RCObjectName {

    /**
     * Comparisons use the string value, not the Kotlin name. Names do not always mirror values:
     * RcCmd holds "RC:RcCmd".
     */
    const val RcInfoNtf = "RC:InfoNtf"

    const val RcCmd = "RC:RcCmd"

    const val RcNtf = "RC:RcNtf"

    const val RcVSTMsg = "RC:VSTMsg"

    const val TxtMsg = "RC:TxtMsg"

    const val SightMsg = "RC:SightMsg"

    const val FileMsg = "RC:FileMsg"

    const val GIFMsg = "RC:GIFMsg"

    const val ImgMsg = "RC:ImgMsg"

    const val HQVCMsg = "RC:HQVCMsg"

    /**
     * The constants from here down use the STL: prefix instead of RC:.
     */
    const val CallEnd = "STL:VCEnd"

    //通知消息
    const val NotificationMessage = "STL:NotificationMessage"

    //消息变化
    const val EventChangeMessage = "STL:EventChangeMessage"

    //启用未读数量消息
    const val EnableUnreadMsg = "STL:EnableUnreadMsg"

    //禁用未读数量消息
    const val UnableUnreadCountMsg = "STL:UnableUnreadCountMsg"
}
