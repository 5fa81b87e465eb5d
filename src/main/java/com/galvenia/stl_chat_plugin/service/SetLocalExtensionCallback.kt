/*
 * Fixes SimpleSimCallback2 to Boolean results for a channel result, with null as its second
 * argument.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class SetLocalExtensionCallback(result: STLMethodChannelResult) :
    SimpleSimCallback2<Boolean>(result, null)
