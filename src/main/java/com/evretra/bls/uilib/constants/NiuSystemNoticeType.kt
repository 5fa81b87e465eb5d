/*
 * Plain integer codes for system notice categories, with 0 kept for an undefined type. No IntDef
 * annotation guards them.
 */
package com.evretra.bls.uilib.constants

object NiuSystemNoticeType {

    /**
     * 未定义
     */
    const val UNDEFINE = 0

    /**
     * 社区提醒
     */
    const val COMMUNITY = 1
    /**
     * 爆仓提醒（强平提醒）
     */
    const val LIQUIDATE = 2

    /**
     * 订阅提醒
     */
    const val SUBSCRIBE = 3

    /**
     * 私信
     */
    const val FANS = 4

}
