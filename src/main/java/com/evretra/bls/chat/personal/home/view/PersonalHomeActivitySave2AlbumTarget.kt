/*
 * Download target that, once the image file is ready, detects its image type and saves it to the
 * album on the IO dispatcher, then shows a success toast on the main thread.
 */
package com.evretra.bls.chat.personal.home.view

import com.evretra.bls.chat.R
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.util.ImageDownloadTarget
import com.galvenia.common.utils.BLImageUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 保存到相册
 */
class PersonalHomeActivitySave2AlbumTarget : ImageDownloadTarget() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        super.onResourceReady(resource, transition)
        // A new scope that no lifecycle cancels, so the save keeps running even after the screen
        // closes.
        CoroutineScope(Dispatchers.IO).launch {
            //判断图片类型
            val suffix = BLImageUtils.getImageType(resource)
            //保存相册
            BLImageUtils.save2Album(resource, suffix)
            withContext(Dispatchers.Main) {
                ToastUtil.show(R.string.fx_common_image_picker_download_successful)
            }
        }

    }

}
