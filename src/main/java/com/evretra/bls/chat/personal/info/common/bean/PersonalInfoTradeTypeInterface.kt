/*
 * Common contract for selectable options: a display name, an item type and a selection state.
 */
package com.evretra.bls.chat.personal.info.common.bean

interface PersonalInfoTradeTypeInterface {
     val showName : String
     var itemType : Int
     var isSelect : Boolean
}
