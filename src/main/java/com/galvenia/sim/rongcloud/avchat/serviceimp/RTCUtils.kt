/*
 * Divides audio level readings by 10 to get a fraction: a level of 7 gives 0.7, and a null or
 * non-numeric string counts as 0.
 */
package com.galvenia.sim.rongcloud.avchat.serviceimp

object RTCUtils {

    private val MAX_VOLUME = 10F

    fun parseAudioLevelPercent(level: Int): Float {
        return level / MAX_VOLUME
    }

    fun parseAudioLevelPercent(level: String): Float {
        return parseAudioLevelPercent(parseAudioLevel(level))
    }

    fun parseAudioLevel(level: String?): Int {
        return level?.toIntOrNull() ?: 0
    }
}
