/*
 * Callback through which the record dialog reports a finished recording or a cancel.
 */
package com.evretra.bls.chat.chat.bottompanel.record

interface RecordController {
    fun send(filePath: String, duration: Long)
    fun cancel()
}
