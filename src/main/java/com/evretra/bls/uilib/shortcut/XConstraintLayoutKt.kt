package com.evretra.bls.uilib.shortcut

/**
 * 添加获取 dispatchTouchEvent 时的事件
 */
