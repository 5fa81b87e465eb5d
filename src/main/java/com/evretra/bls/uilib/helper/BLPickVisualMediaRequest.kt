package com.evretra.bls.uilib.helper

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType

/**
 * Request object used as a parameter to the [BLPickMultipleVisualMedia] contract.
 *
 * @param maxItems the maximum number of items to return in the content picker.
 *
 * @param mediaType A VisualMediaType to specify the type of media that can let
 * the user select.
 *
 * @param mimeTypes Set this parameter to limit with specific MIME types the media
 * that the user can select.
 */
data class BLPickVisualMediaRequest @JvmOverloads constructor(
    val maxItems: Int,
    val mediaType: VisualMediaType,
    val mimeTypes: Array<String>? = null
)
