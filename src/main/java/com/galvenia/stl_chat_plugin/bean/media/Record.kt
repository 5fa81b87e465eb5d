/*
 * Holds a recording's duration and its audio file string, both with defaults.
 */
package com.galvenia.stl_chat_plugin.bean.media

class Record(
    var duration: Long = 0,
    var audioFile: String? = null
)
