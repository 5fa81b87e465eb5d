/*
 * Event that carries the chosen theme constant through EventBus.
 */
package com.evretra.bls.uilib.style

class BLSThemeChangeEvent(
    var theme: @BLSTheme Int)
