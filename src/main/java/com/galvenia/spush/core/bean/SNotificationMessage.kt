package com.galvenia.spush.core.bean

import com.galvenia.spush.core.constant.ManufactureType

/**
 * 通知栏消息实体类对象定义
 */
class SNotificationMessage(
    messageId: String,
    manufactureType: ManufactureType,
    title: String? = null,
    message: String? = null,
    extras: String? = null,
    val largeIcon: String? = null,
) : SCustomMessage(
    messageId = messageId,
    title = title,
    message = message,
    extras = extras,
    manufactureType = manufactureType
)
