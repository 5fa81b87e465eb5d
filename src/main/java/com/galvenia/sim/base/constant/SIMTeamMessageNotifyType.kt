package com.galvenia.sim.base.constant

/**
 * 群消息提示。
 */
enum class SIMTeamMessageNotifyType {
    /**
     * 接收群消息，并总是提醒。
     */
    All,

    /**
     * 群消息免打扰。
     */
    Mute
}
