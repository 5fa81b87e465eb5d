/*
 * Carries a picked item's nullable Uri and path, plus an optional thumbnail path.
 */
package com.evretra.bls.uilib.helper

import android.net.Uri

data class PickMediaResult(val uri: Uri?, val path: String?, val thumbPath: String? = null)
