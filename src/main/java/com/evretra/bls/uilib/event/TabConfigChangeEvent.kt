package com.evretra.bls.uilib.event

/**
 * 主页 tab 配置改变, tabId 为改变的 tab, -1 为整体改变
 */
class TabConfigChangeEvent(val tabId: Int)
