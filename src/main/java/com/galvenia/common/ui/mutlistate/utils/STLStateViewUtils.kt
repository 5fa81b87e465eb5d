/*
 * Checks whether the caller runs on the main thread by comparing Loopers.
 */
@file:JvmName("STLStateViewUtils")

package com.galvenia.common.ui.mutlistate.utils

import android.os.Looper

/**
 * 存放一些相关的工具类
 */

public fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}
