/*
 * Represents one trading variety by id, type code and name, selectable through the shared option
 * interface.
 */
package com.evretra.bls.chat.personal.info.common.bean

data class PersonalInfoVarietyBean(
    var id: String? = null,
    var typeCode: String? = null,
    var typeName: String? = null,
    override var itemType: Int = 0,
    override var isSelect: Boolean = false
) : PersonalInfoTradeTypeInterface {
    /**
     * A null typeName shows as empty text.
     */
    override val showName: String
        get() = typeName?:""

}
