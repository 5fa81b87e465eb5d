package com.evretra.bls.uilib.helper

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.SingleMimeType
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
import androidx.annotation.ChecksSdkIntAtLeast

/**
 * Contract that opens a picker for several images or videos and returns the chosen Uris. The
 * picker is taken from the first available of: the system photo picker, the system fallback
 * picker, the GMS picker, then the document picker.
 */
class BLPickMultipleVisualMedia : ActivityResultContract<BLPickVisualMediaRequest, List<Uri>>() {

    /**
     * Create an [Intent] to launch a photo picker that allows selecting multiple items.
     *
     * @param context Context
     * @param input the [BLPickVisualMediaRequest] which wraps the [VisualMediaType],
     * the [maxItems], and [mimeTypes] associated with this request.
     */
    override fun createIntent(context: Context, input: BLPickVisualMediaRequest): Intent {
        val mimeTypes = input.mimeTypes
        // The branch order sets the preference. Each later picker is tried only when every earlier
        // one is missing.
        return if (isSystemPickerAvailable()) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = getVisualMimeType(input.mediaType)
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, input.maxItems)

                if (mimeTypes != null) {
                    // Passes the requested mime types on to the picker for finer-grain filtering.
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
            }
        } else if (isSystemFallbackPickerAvailable(context)) {
            // The availability check just above resolved this same intent. If the activity is gone
            // by now, checkNotNull throws IllegalStateException.
            val fallbackResolveInfo = checkNotNull(getSystemFallbackPicker(context))
            val fallbackActivityInfo = fallbackResolveInfo.activityInfo
            Intent("androidx.activity.result.contract.action.PICK_IMAGES").apply {
                component = ComponentName(
                    fallbackActivityInfo.applicationInfo.packageName,
                    fallbackActivityInfo.name,
                )
                type = getVisualMimeType(input.mediaType)
                // This picker reads its item limit from the GMS extra key, not from
                // MediaStore.EXTRA_PICK_IMAGES_MAX.
                putExtra(
                    GMS_EXTRA_PICK_IMAGES_MAX,
                    input.maxItems,
                )
                if (mimeTypes != null) {
                    // Passes the requested mime types on to the picker for finer-grain filtering.
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
            }
        } else if (isGmsPickerAvailable(context)) {
            // The GMS picker gets no intent type, only the item limit and mime types.
            val gmsResolveInfo = checkNotNull(getGmsPicker(context))
            val gmsActivityInfo = gmsResolveInfo.activityInfo
            Intent(GMS_ACTION_PICK_IMAGES).apply {
                component = ComponentName(
                    gmsActivityInfo.applicationInfo.packageName,
                    gmsActivityInfo.name,
                )
                putExtra(
                    GMS_EXTRA_PICK_IMAGES_MAX,
                    input.maxItems,
                )
                if (mimeTypes != null) {
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
            }
        } else {
            // No photo picker available, fall back to the document picker.
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = getVisualMimeType(input.mediaType)
                // The document picker gets no item limit, so maxItems is not enforced on this
                // path.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                // For images and videos there is no single mime type, so the type becomes */*
                // and the accepted types are passed via EXTRA_MIME_TYPES.
                if (this.type == null) {
                    type = "*/*"
                    val knownMimeTypes =
                        mimeTypes ?: arrayOf("image/*", "video/*")
                    putExtra(Intent.EXTRA_MIME_TYPES, knownMimeTypes)
                } else if (mimeTypes != null) {
                    // Passes the requested mime types on to the picker for finer-grain filtering.
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
            }
        }
    }

    /**
     * Parse the photo picker result.
     *
     * @param resultCode the result code returned by the activity.
     * @param intent the result intent holding the selected [Uri]s.
     * @return a [List] of [Uri]s of the selected items, empty if nothing was selected.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): List<Uri> {
        // Any result code other than RESULT_OK, cancel included, gives an empty list even if the
        // intent carries Uris.
        val resultIntent = if (resultCode == Activity.RESULT_OK) intent else null
        return resultIntent?.getClipDataUris() ?: emptyList()
    }

    companion object {
        const val GMS_ACTION_PICK_IMAGES = "com.google.android.gms.provider.action.PICK_IMAGES"
        const val GMS_EXTRA_PICK_IMAGES_MAX = "com.google.android.gms.provider.extra.PICK_IMAGES_MAX"

        fun getVisualMimeType(input: VisualMediaType): String? =
            when (input) {
                is ImageOnly -> "image/*"
                is VideoOnly -> "video/*"
                is SingleMimeType -> input.mimeType
                // No single mime type covers images and videos.
                is ImageAndVideo -> null
            }

        @ChecksSdkIntAtLeast(Build.VERSION_CODES.TIRAMISU)
        fun isSystemPickerAvailable(): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                    (
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                                    SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
                            )

        // Check for SystemUi photo picker app in this device.
        fun isSystemFallbackPickerAvailable(context: Context) =
            getSystemFallbackPicker(context) != null

        /**
         * MATCH_SYSTEM_ONLY limits the match to system apps. Returns null when none handles the
         * intent.
         */
        fun getSystemFallbackPicker(context: Context) =
            context.packageManager.resolveActivity(
                Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY,
            )

        // Check for GMS photo picker app in this device
        fun isGmsPickerAvailable(context: Context) = getGmsPicker(context) != null

        fun getGmsPicker(context: Context) =
            context.packageManager.resolveActivity(
                Intent(GMS_ACTION_PICK_IMAGES),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY,
            )

        fun Intent.getClipDataUris(): List<Uri> {
            // Use a LinkedHashSet to maintain any ordering that may be
            // present in the ClipData
            val resultSet = LinkedHashSet<Uri>()
            // A single pick may arrive only in data, and several picks arrive in clipData. Both
            // are merged here.
            data?.let { data ->
                resultSet.add(data)
            }
            val clipData = clipData
            if (clipData == null && resultSet.isEmpty()) {
                return emptyList()
            } else if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    // ClipData items without a Uri are skipped.
                    if (uri != null) {
                        resultSet.add(uri)
                    }
                }
            }
            // The set drops duplicates. If data also appears in clipData, it is listed once, in
            // first position.
            return ArrayList(resultSet)
        }
    }
}
