/*
 * Defines priority constants for the home screen popups and adds static helpers that open or close
 * the home drawer by posting an event.
 */
package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent
import com.evretra.commonlib.utils.EventBusUtil

object HomePopupController : PopupController() {
    /**
     * 屏蔽
     */
    const val PRIORITY_PERMISSION_REFUSE = 1L
    /**
     * 遮罩+设置
     */
    const val PRIORITY_PERMISSION_FORBID = 2L
    /**
     * These unlabelled priorities keep whole-number steps between their labelled neighbours.
     */
    const val PRIORITY_NAV_SETTING = 3L
    const val PRIORITY_NOTIFICATION_DIALOG = 4L
    const val PRIORITY_MARKET_GUIDE = 5L
    /**
     * 快捷交易指引
     */
    const val PRIORITY_SHORTCUT_GUIDE = 6L
    /**
     * 资金币引导
     */
    const val PRIORITY_CURRENCY_POSSIBILITY = 7L
    /**
     * 单纯指导
     */
    const val PRIORITY_HOME_ACCOUNT_GUIDE = 8L
    /**
     * 指导
     */
    const val PRIORITY_HOME_ACCOUNT_ORDER_GUIDE = 9L
    const val PRIORITY_HOME_ACCOUNT_ORDER_OPERATE_GUIDE = 10L

    @JvmStatic
    fun closeDrawer() {
        // The false flag asks subscribers to close the drawer.
        EventBusUtil.post(HomeOpenDrawerEvent(false))
    }

    @JvmStatic
    fun openDrawer() {
        EventBusUtil.post(HomeOpenDrawerEvent(true))
    }
}
