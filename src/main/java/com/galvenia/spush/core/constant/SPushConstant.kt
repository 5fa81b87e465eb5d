/*
 * Shared SDK constants: keys naming the Xiaomi and Meizu app ID and key values, production and
 * debug endpoints, one-byte command codes for notification, message, receive, login and
 * login-result packets, and packet delimiters. START_FLAG and END_FLAG hold the same byte, so one
 * marker value both opens and closes a packet.
 */
package com.galvenia.spush.core.constant

object SPushConstant {
    const val XIAOMI_APPID = "SPUSH_XIAOMI_APPID"
    const val XIAOMI_APPKEY = "SPUSH_XIAOMI_APPKEY"
    const val MEIZU_APPID = "SPUSH_MEIZU_APPID"
    const val MEIZU_APPKEY = "SPUSH_MEIZU_APPKEY"

    const val SOCKET_URL = "wss://push.push-main.example/ws"
    const val SOCKET_URL_DEBUG = "wss://push.push-staging.example/ws"
    const val HOST = "https://pushapi.push-main.example"
    const val HOST_DEBUG = "https://pushapi-test.push-staging.example"

    /**
     * 指令序号：通知相关
     */
    const val CMD_NOTIFICATION: Byte = 0x01

    /**
     * 指令序号：消息相关
     */
    const val CMD_MESSAGE: Byte = 0x02

    /**
     * 指令序号，本地消息接收
     */
    const val CMD_RECEIVE_MESSAGE: Byte = 0x03

    /**
     * 指令序号，登录
     */
    const val CMD_LOGIN: Byte = 0x04

    /**
     * 指令序号，登录结果返回
     */
    const val CMD_LOGIN_RESULT: Byte = 0x05


    /**
     * 指令：包开始的标志
     */
    const val START_FLAG = 0x2A.toByte()

    /**
     * 指令：包结束的标志
     */
    const val END_FLAG = 0x2A.toByte()


    /**
     * Keys for the data, message ID and extras fields of a push payload.
     */
    const val PUSH_DATA = "data"
    const val PUSH_MSG_ID = "spushMsgId"
    const val PUSH_EXTRAS = "spushExtras"
}
