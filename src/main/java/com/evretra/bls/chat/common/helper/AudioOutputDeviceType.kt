/*
 * Limits an Int to the two output routes, Receiver (0) and Speaker (1), so lint can flag other
 * values; the annotation is kept in source only.
 */
package com.evretra.bls.chat.common.helper

import androidx.annotation.IntDef

/**
 * desc:声音输出设备类型
 */

@IntDef(AudioOutputDeviceType.Speaker, AudioOutputDeviceType.Receiver)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
annotation class AudioOutputDeviceType {
    companion object {
        const val Receiver = 0
        const val Speaker = 1
    }
}
