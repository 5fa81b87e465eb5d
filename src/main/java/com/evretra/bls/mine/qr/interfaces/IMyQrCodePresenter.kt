/*
 * Defines the presenter calls: view requests for a personal, refreshed or group QR code, and model
 * callbacks that report success with the parsed bean or failure with a message.
 */
package com.evretra.bls.mine.qr.interfaces

import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.chat.entity.QrCodeBean

interface IMyQrCodePresenter : IBasePresenter {

    /**
     * v层获取二维码
     */
    fun v2pCreateQrCode()

    /**
     * m层推送成功结果
     */
    fun m2pCreateQrCodeSuccess(reset: Int, bean: QrCodeBean)

    /**
     * m层推送失败结果
     */
    fun m2pCreateQrCodeFail(msg: String)

    /**
     * v层刷新二维码
     */
    fun v2pRestQrCode()

    fun v2pCreateGroupQrCode(groupId:String)

}
