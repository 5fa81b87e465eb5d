package com.evretra.bls.chat.picturevideopreview.model

import com.evretra.bls.chat.picturevideopreview.contract.PictureVideoPreviewContract

/**
 * @Description: 图片视频查看的Model 的实现类
 */
class ImpPictureVideoPreviewHomeModel constructor(private val iPresenter: PictureVideoPreviewContract.Presenter) :
    PictureVideoPreviewContract.Model {

}
