package com.galvenia.spush.core.bean

import com.galvenia.spush.core.constant.CmdEnum
import com.galvenia.spush.core.constant.ManufactureType

/**
 * The result of a command (see [CmdEnum]) with its data.
 */
data class SCmdMessage(
    val cmd: CmdEnum,
    var extra: Map<String, Any?>?
) {
    /**
     * Data of [CmdEnum.ManufactureToken]: the vendor channel and its token.
     */
    fun setManufacturerCmdData(manufactureType: ManufactureType, token: String) {
        extra = mapOf(
            "manufactureType" to manufactureType.value,
            "token" to token
        )
    }
}
