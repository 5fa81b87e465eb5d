/*
 * Shared string constants, read as Constant.InvalidParams without creating an instance.
 */
package com.galvenia.stl_chat_plugin.constant

class Constant {
    companion object {
        const val InvalidParams = "invalid Params"
    }
}
