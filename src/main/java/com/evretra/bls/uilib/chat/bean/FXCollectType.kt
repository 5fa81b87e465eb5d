/*
 * Defines integer codes for kinds of collected chat content; SOURCE retention means the annotation
 * is dropped at compile time.
 */
package com.evretra.bls.uilib.chat.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class FXCollectType {
    companion object {
        const val FILE = 1

        const val IMAGE_VIDEO = 2

        const val AUDIO = 3

        const val TEXT = 4

        const val FILE_IMAGE_VIDEO = 5
    }
}
