package com.evretra.bls.uilib.event

/**
 *
 * 主题更新Event
 */

class UpdateThemeEvent()
