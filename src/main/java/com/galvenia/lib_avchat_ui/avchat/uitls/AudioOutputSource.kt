/*
 * Three int constants for audio output routes, with an IntDef so lint checks that annotated ints
 * use these values.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import androidx.annotation.IntDef
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@IntDef(
    flag = true,
    value = [AudioOutputSource.SPEAKER, AudioOutputSource.RECEIVER, AudioOutputSource.HEADSET]
)
@Retention(RetentionPolicy.SOURCE)
annotation class AudioOutputSource {
    companion object {
        const val SPEAKER = 1
        const val RECEIVER = 2
        const val HEADSET = 3
    }
}
