package com.evretra.bls.uilib.shortcut

/**
 * 自定义快捷菜单引导
 */
class ShortcutMenuGuideEvent
