package com.evretra.bls.uilib.shortcut

/**
 * 快捷菜单
 */
