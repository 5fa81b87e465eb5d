/*
 * A selectable interest item. showName falls back to an empty string when name is null, so it
 * never returns null.
 */
package com.evretra.bls.chat.personal.about.bean

import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoTradeTypeInterface

data class InterestBean(
    var id: String? = null,
    var interested: Int? = null,
    var name: String? = null,
    override var itemType: Int = 0,
    override var isSelect: Boolean = false
) : PersonalInfoTradeTypeInterface {
    override val showName: String
        get() = name ?: ""

}
