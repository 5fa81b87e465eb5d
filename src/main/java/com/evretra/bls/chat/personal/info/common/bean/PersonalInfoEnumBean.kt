/*
 * Wraps one enumerated option as a selectable entry, carrying its ids, type and selection flag.
 */
package com.evretra.bls.chat.personal.info.common.bean

data class PersonalInfoEnumBean(
    var enumId : Int? = null ,
    var enumValue : String? = null ,
    var enumTypeId : Int? = null ,
    var enumValueId : String? = null,
    override var itemType : Int = 0 ,
    override var isSelect : Boolean = false
) :PersonalInfoTradeTypeInterface {
    /**
     * A null enumValue shows as empty text.
     */
    override val showName: String
        get() = enumValue ?: ""

}
