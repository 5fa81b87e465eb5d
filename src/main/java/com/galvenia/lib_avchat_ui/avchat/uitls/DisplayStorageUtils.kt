/*
 * Reports free space on external storage in units of one million bytes.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import android.os.Environment

object DisplayStorageUtils {
    val displayStorageResidueSize: Long
        get() = Environment.getExternalStorageDirectory().freeSpace / 1000000
}
