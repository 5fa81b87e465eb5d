@file:JvmName("CustomAttachParserKt")

package com.evretra.bls.uilib.chat.customattachment

private const val TAG = "CustomAttachParser"

/**
 * Top-level keys of the packed attachment JSON, shared by packData and parse.
 */
const val KEY_TYPE = "type"

const val KEY_DATA = "data"
