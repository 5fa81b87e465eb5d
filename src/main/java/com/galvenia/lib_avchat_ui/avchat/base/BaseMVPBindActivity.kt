package com.galvenia.lib_avchat_ui.avchat.base

/**
 * 绑定 Presenter 的通话页面基类 (P 为页面的 Presenter 类型)
 */
abstract class BaseMVPBindActivity<P> : BaseActivity()
