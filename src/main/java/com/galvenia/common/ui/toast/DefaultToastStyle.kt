package com.galvenia.common.ui.toast

/**
 * 默认 Toast 样式使用 open 修饰
 * 方便提供给使用方继承
 */
public open class DefaultToastStyle : AbstractToastStyle()
