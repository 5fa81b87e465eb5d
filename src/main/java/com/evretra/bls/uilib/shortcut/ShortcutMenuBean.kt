/*
 * Holds one shortcut entry, whose icon and title default from ShortcutMenu by id.
 */
package com.evretra.bls.uilib.shortcut

class ShortcutMenuBean(@ShortcutMenu val menu: Int, val icon: Int = ShortcutMenu.getMenuIcon(menu), val title: String = ShortcutMenu.getMenuTitle(menu)) {
    var isLongText: Boolean = false
}
