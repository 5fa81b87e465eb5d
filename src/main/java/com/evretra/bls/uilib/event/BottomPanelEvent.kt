package com.evretra.bls.uilib.event

/*
* 底部面板入口按钮点击
 * action-> 操作类型
 * receiverStr-> 接收来源，用于区分不同页面的底部面板
* */
data class BottomPanelEvent(@BottomPanelAction val action: Int, val receiverStr: String)
