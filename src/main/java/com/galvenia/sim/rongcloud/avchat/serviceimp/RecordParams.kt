/*
 * Groups a channel count, sample rate, config value and temporary file into one immutable value.
 */
package com.galvenia.sim.rongcloud.avchat.serviceimp

import java.io.File

data class RecordParams(val channels: Int, val sampleRate: Int, val config: Int, val tempFile: File)
