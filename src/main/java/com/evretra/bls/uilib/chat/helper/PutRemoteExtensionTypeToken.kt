/*
 * Gson type token that captures Map<Any, Any> for generic deserialization.
 */
package com.evretra.bls.uilib.chat.helper

import com.google.gson.reflect.TypeToken

class PutRemoteExtensionTypeToken : TypeToken<Map<Any, Any>>()
