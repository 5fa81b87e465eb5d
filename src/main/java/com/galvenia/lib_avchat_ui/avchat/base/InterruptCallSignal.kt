package com.galvenia.lib_avchat_ui.avchat.base

/**
 * @description 中断
 */
open class InterruptCallSignal
