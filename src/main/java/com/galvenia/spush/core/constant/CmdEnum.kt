/*
 * Command codes; ManufactureToken, the only entry, carries code 1000.
 */
package com.galvenia.spush.core.constant

enum class CmdEnum(val code: Int) {
    ManufactureToken(1000)
}
