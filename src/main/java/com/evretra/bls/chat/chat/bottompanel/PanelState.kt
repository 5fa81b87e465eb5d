package com.evretra.bls.chat.chat.bottompanel

/**
 * 底部面板状态
 */
enum class PanelState {
    /**
     * Constant order sets the ordinals, so reordering changes any ordinal-based use.
     */
    HIDE,       // 隐藏状态（基础状态）
    MORE,       // 更多面板
    KEYBOARD,   // 键盘状态
    EMOJI,      // 表情面板
}
