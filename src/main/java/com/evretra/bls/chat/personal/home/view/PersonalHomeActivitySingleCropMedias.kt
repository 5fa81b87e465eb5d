/*
 * Gets the cropped media list from a crop result Intent by delegating to processCropResult.
 */
package com.evretra.bls.chat.personal.home.view

import android.content.Intent
import com.luck.picture.lib.entity.LocalMedia

/**
 * 裁剪结果获取
 */
suspend fun PersonalHomeActivity.singleCropMedias(data: Intent): List<LocalMedia> {
    return processCropResult(data)
}
