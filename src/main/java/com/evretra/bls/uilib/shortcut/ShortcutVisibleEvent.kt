/*
 * Event type holding a single Boolean, visible, for its subscribers.
 */
package com.evretra.bls.uilib.shortcut

class ShortcutVisibleEvent(val visible: Boolean)
