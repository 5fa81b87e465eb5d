package com.galvenia.sdks.android

import com.galvenia.any.app.STLAnyAppBase

/**
 * 模块实现入口需要继承该类
 *
 */
class AndroidApp : STLAnyAppBase<AndroidParam>()
