/*
 * Event type with no data; only its class identifies it.
 */
package com.evretra.bls.uilib.shortcut

class ShortcutMenuShowEvent()
