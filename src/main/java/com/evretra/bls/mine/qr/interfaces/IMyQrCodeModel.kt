/*
 * Declares the model-side request that asks the backend to create a QR code.
 */
package com.evretra.bls.mine.qr.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.chat.entity.CreateQrCodeInfo

interface IMyQrCodeModel : IBaseModel {

    /**
     * 请求创建二维码
     */
    fun p2mCreateQrCode(info: CreateQrCodeInfo)

}
